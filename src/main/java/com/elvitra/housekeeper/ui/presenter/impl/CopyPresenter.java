/*
 * Empty presenter for ICopyView that adds nothing to RxPresenter; Dagger creates it through the
 * injectable no-argument constructor.
 */
package com.elvitra.housekeeper.ui.presenter.impl;

import com.elvitra.housekeeper.ui.presenter.ICopyPresenter;
import com.elvitra.housekeeper.ui.presenter.RxPresenter;
import com.elvitra.housekeeper.ui.view.ICopyView;

import javax.inject.Inject;

public class CopyPresenter extends RxPresenter<ICopyView> implements ICopyPresenter{

    @Inject
    public CopyPresenter() {
    }
}
