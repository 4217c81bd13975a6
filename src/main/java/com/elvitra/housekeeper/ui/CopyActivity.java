/*
 * A bare MVP screen: the activity component injects its CopyPresenter, the layout is
 * activity_copy, and setTitleGoBack gets an empty title, so the bar carries no text of its own.
 */
package com.elvitra.housekeeper.ui;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.ui.presenter.impl.CopyPresenter;
import com.elvitra.housekeeper.ui.view.ICopyView;

/**
 * The template of a screen with a presenter: a title bar and nothing else.
 */
public class CopyActivity extends BaseMvpActivity<CopyPresenter> implements ICopyView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setTitleGoBack("");
    }
}
