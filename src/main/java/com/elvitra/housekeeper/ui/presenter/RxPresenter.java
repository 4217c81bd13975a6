/*
 * Base presenter pairing one attached view with the Rx subscriptions its requests start.
 * attachView stores the view and addSubscribe collects the disposables. detachView drops the view
 * and disposes everything collected, so no result reaches a view that has gone away.
 */
package com.elvitra.housekeeper.ui.presenter;

import com.elvitra.housekeeper.base.BaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base presenter: holds the attached view and the requests it started, so that detaching the view
 * cancels them and no callback reaches a dead view.
 */
public class RxPresenter<T extends BaseView> {
    protected T mView;
    /**
     * Created on demand by addSubscribe and set back to null by detachView.
     */
    private CompositeDisposable mCompositeDisposable;

    public void attachView(T view) {
        this.mView = view;
    }

    public void detachView() {
        // mView is null from here on, until attachView is called again.
        this.mView = null;
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            // A view attached again later starts with a fresh container.
            mCompositeDisposable = null;
        }
    }

    protected void addSubscribe(Disposable disposable) {
        // Lazy creation also makes subscriptions added after a detach go into a new container
        // rather than a disposed one, which would dispose them at once.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }
}
