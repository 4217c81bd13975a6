/*
 * Presenter fragment whose setup is split across the fragment callbacks. Injection runs once in
 * onCreate, attachment happens on each onCreateView, and detachment happens on each onDestroyView,
 * so a fragment on the back stack can attach and detach many times with one presenter. initEvent
 * runs in onViewCreated, after BaseFragment has run initView. mLifecycle is replaced whenever the
 * view is destroyed, so a new view always starts with a fresh set of watchers.
 */
package com.elvitra.housekeeper.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvitra.housekeeper.app.App;
import com.elvitra.housekeeper.di.component.DaggerFragmentComponent;
import com.elvitra.housekeeper.di.component.FragmentComponent;
import com.elvitra.housekeeper.di.module.FragmentModule;
import com.elvitra.housekeeper.events.hander.ActivityFragmentLifecycle;
import com.elvitra.housekeeper.events.hander.Lifecycle;
import com.elvitra.housekeeper.ui.presenter.RxPresenter;

import javax.inject.Inject;

/**
 * A fragment with a presenter. The presenter is injected once, attached while the fragment has a
 * view (before initView) and detached when the view goes; initEvent runs after initView.
 */
public abstract class BaseMvpFragment<T extends RxPresenter> extends BaseFragment {
    @Inject
    protected T mPresenter;
    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Context mContext;
    /**
     * One per view: handlers bound to it hold the view's widgets, so they go with the view.
     */
    private ActivityFragmentLifecycle mLifecycle = new ActivityFragmentLifecycle();

    /**
     * Each subclass calls getFragmentComponent().inject(this).
     */
    protected abstract void initInject();

    protected void initEvent() {
    }

    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(App.getInstance().getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    public Lifecycle getThisLifecycle() {
        return mLifecycle;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so subclasses have a Context even in callbacks where getContext may not be
        // available.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, not onCreateView, so a view that is created again reuses the same
        // injected presenter.
        initInject();
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Attached before super inflates the layout and calls initView, so initView can already
        // talk to the presenter.
        if (mPresenter != null) {
            mPresenter.attachView((BaseView) this);
        }
        // BaseFragment inflates, binds, and calls initView here.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated follows onCreateView, so initEvent always sees the bound views that
        // initView prepared.
        initEvent();
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycle.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mLifecycle.onStop();
    }

    @Override
    public void onDestroyView() {
        // The old watchers are destroyed, and a new lifecycle takes their place for the next view,
        // because the old one is finished.
        mLifecycle.onDestroy();
        mLifecycle = new ActivityFragmentLifecycle();
        if (mPresenter != null) {
            // Detached before super, so the presenter stops touching the view before it goes.
            mPresenter.detachView();
        }
        super.onDestroyView();
    }
}
