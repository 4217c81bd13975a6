/*
 * Base fragment that inflates its layout and binds its views in onCreateView, with the subclass's
 * initView as the last step, and releases the bindings when the view is destroyed.
 */
package com.elvitra.housekeeper.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment: inflates getLayoutId() into rootView, binds the views, then initView.
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    /**
     * Set only in onCreateView; onDestroyView expects it to be set.
     */
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected void initView(LayoutInflater inflater) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView(inflater);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super drops the references to the destroyed view's widgets, so the
        // fragment, which can outlive its view, does not keep them.
        unbinder.unbind();
    }
}
