/*
 * Adds a presenter to BaseActivity through the onViewReady hook. Injection and attachment happen
 * before getIntentData and the layout step, so every later setup step can use mPresenter. Each
 * subclass must implement BaseView, because the activity is cast to it when attached.
 */
package com.elvitra.housekeeper.base;

import com.elvitra.housekeeper.app.App;
import com.elvitra.housekeeper.di.component.ActivityComponent;
import com.elvitra.housekeeper.di.component.DaggerActivityComponent;
import com.elvitra.housekeeper.di.module.ActivityModule;
import com.elvitra.housekeeper.ui.presenter.RxPresenter;

import javax.inject.Inject;

/**
 * A screen with a presenter: the presenter is injected and attached before initView, and detached
 * (cancelling its requests) when the screen is destroyed.
 */
public abstract class BaseMvpActivity<T extends RxPresenter> extends BaseActivity {
    @Inject
    protected T mPresenter;

    /**
     * Each subclass calls getActivityComponent().inject(this).
     */
    protected abstract void initInject();

    /**
     * Builds a new component on each call, with this activity bound through ActivityModule on top
     * of the shared app component.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(App.getInstance().getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    @Override
    @SuppressWarnings("unchecked")
    void onViewReady() {
        // After injection mPresenter is set; it stays null only if the subclass does not inject.
        initInject();
        if (mPresenter != null) {
            // The cast fails with a ClassCastException if the subclass does not implement
            // BaseView.
            mPresenter.attachView((BaseView) this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // Detached before super.onDestroy, so the presenter lets go of the view before this
            // screen's subscriptions are disposed.
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
