/*
 * Shows the comments for one item, whose id arrives as the typeId extra, with pull-to-refresh and
 * a box for posting a new comment. initView gives the presenter the id, the adapter and the
 * RecyclerView, then asks it for the first load. setComments and getCommentsError both end the
 * refresh spinner. Sending posts the text under the current user's id through the presenter, and a
 * failed post shows a toast.
 */
package com.elvitra.housekeeper.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;

import com.elvitra.housekeeper.FetchCommentsQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.ui.home.adapter.CommentAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.home.CommentPresenter;
import com.elvitra.housekeeper.ui.view.ICommentView;
import com.elvitra.housekeeper.utils.ToastUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class CommentListActivity extends BaseMvpActivity<CommentPresenter> implements ICommentView, SwipeRefreshLayout.OnRefreshListener {

    String typeId;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Starts this screen, putting the item id under the typeId key that getIntentData reads back.
     */
    public static void show(Activity activity, String id) {
        Intent intent = new Intent(activity, CommentListActivity.class);
        intent.putExtra("typeId", id);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate: the keyboard starts hidden, and the window pans rather than
        // resizes when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();

        typeId = getIntent().getStringExtra("typeId");
    }

    @Override
    protected void initView() {
        super.initView();

        mTitle.setTitleGoBack("评论详情");

        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        RecyclerView rvComment = findViewById(R.id.rv_comment);
        rvComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvComment.setHasFixedSize(true);
        rvComment.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .color(getResources().getColor(R.color.global_line))
                        .sizeResId(R.dimen.divider)
                        .build());

        CommentAdapter commentAdapter = new CommentAdapter();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The id and the adapter/list pair are handed to the presenter before the first
        // refreshPage call is made.
        mPresenter.setTypeId(typeId);
        mPresenter.initPageAdapter(commentAdapter, rvComment);
        mPresenter.refreshPage();
        // The spinner is switched on by hand for the first load, because setRefreshing(true) does
        // not call onRefresh. setComments or getCommentsError switches it off.
        mSwipeRefreshLayout.setRefreshing(true);

        EditText etContent = findViewById(R.id.et_comment);
        findViewById(R.id.iv_send).setOnClickListener(v -> {
            // An empty box only shows a toast and nothing is sent.
            if (TextUtils.isEmpty(etContent.getText().toString())) {
                ToastUtil.showToast("请输入内容");
                return;
            }
            // Uses the logged-in user's id from ConfigUtil; a failed post comes back through
            // addCommentsError.
            mPresenter.addComment(
                    ConfigUtil.getConfig().getUserInfo().getId(),
                    typeId, etContent.getText().toString());
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads through the presenter's refreshPage.
        mPresenter.refreshPage();
    }

    @Override
    public void setComments(FetchCommentsQuery.Comments comments) {
        // The comments argument is not read here; this callback only stops the spinner and hides
        // the keyboard.
        mSwipeRefreshLayout.setRefreshing(false);

        hideInput();
    }

    @Override
    public void getCommentsError(String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void addCommentsError(String error) {
        // The error text is not shown; a fixed toast is used instead, and the keyboard is hidden.
        ToastUtil.showToast("发布失败");
        hideInput();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_list;
    }
}
