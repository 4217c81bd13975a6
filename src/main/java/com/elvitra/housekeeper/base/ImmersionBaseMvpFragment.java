/*
 * Merges the three ways a fragment can become visible or hidden into one flag, so the subclass
 * hooks run only when the result changes: the user-visible hint, show and hide, and resume and
 * pause.
 */
package com.elvitra.housekeeper.base;

import android.content.Intent;

import com.elvitra.housekeeper.ui.presenter.RxPresenter;

/**
 * A fragment that styles the status bar itself and learns when it is shown or hidden, whether by
 * show/hide (tab host) or as a ViewPager page. initImmersionBar runs each time it becomes visible.
 */
public abstract class ImmersionBaseMvpFragment<T extends RxPresenter> extends BaseMvpFragment<T> {
    /**
     * Starts false, so the first resume while the fragment is visible counts as a change and fires
     * onVisible.
     */
    private boolean visible;

    public void initImmersionBar() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    private void dispatchVisible(boolean nowVisible) {
        // Repeated states are ignored; for example, onResume followed by setUserVisibleHint(true)
        // calls onVisible only once.
        if (nowVisible == visible) {
            return;
        }
        visible = nowVisible;
        if (nowVisible) {
            initImmersionBar();
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onResume the view may not exist; onResume dispatches then.
        if (isResumed()) {
            // Both conditions are needed: a ViewPager page that is current but hidden by its host
            // still counts as invisible.
            dispatchVisible(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            // Hidden pages that are not the current ViewPager page stay invisible after being
            // shown again.
            dispatchVisible(!hidden && getUserVisibleHint());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is where a state change from before the resume finally gets dispatched.
        dispatchVisible(getUserVisibleHint() && !isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        // A paused fragment always counts as invisible, so coming back through onResume fires
        // onVisible again.
        dispatchVisible(false);
    }
}
