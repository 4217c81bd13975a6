/*
 * Shows one business-circle post passed in the intent extra "data", lets the user praise, report
 * and comment on it, and lists its comments. getIntentData must run before initView, because
 * initView reads the post's fields to fill the header and passes its id to the presenter's
 * getComments. The presenter answers by calling initComment with the fetched page, and calls
 * commentSuccess after addComment. The post object is shared state read by every click handler in
 * initEvent; each request sends the post id, and praise and comment requests also send the
 * signed-in user's id from ConfigUtil.
 */
package com.elvitra.housekeeper.ui.circle;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvitra.housekeeper.FetchCommentsQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.bean.BusinessCircle;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.ui.home.adapter.CommentAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.circle.CircleDetailPresenter;
import com.elvitra.housekeeper.ui.view.ICircleDetailView;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class CircleDetailActivity extends BaseMvpActivity<CircleDetailPresenter> implements ICircleDetailView {
    @BindView(R.id.iv_user_pic)
    ImageView ivUserPic;
    @BindView(R.id.tv_user_name)
    TextView  tvUserName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.nine_grid)
    NineGridView nineGrid;
    @BindView(R.id.tv_comment_num)
    TextView  tvCommentNum;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_praise_num)
    AppCompatCheckBox  tvPraiseNum;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.iv_send)
    ImageView ivSend;

    private CommentAdapter mAdapter;

    /**
     * The post being shown. It is set once from the intent, so the header, the comment fetch and
     * every action use the same id.
     */
    private BusinessCircle.Data data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // The caller must put a Serializable BusinessCircle.Data under the key "data";
        // getSerializableExtra returns null when the key is absent.
        data = (BusinessCircle.Data) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initView() {
        mTitle.setTitleGoBack("详情");
        ImageLoaderManager.loadCircleImage(mContext, data.getUserPic(), ivUserPic);
        tvUserName.setText(data.getUserName());
        tvPraiseNum.setText(String.valueOf(data.getPraiseNum()));
        tvPraiseNum.setChecked(data.isHasStared());
        tvContent.setText(data.getContent());
        // The all_comment string is a format pattern, filled here with the post's stored comment
        // count; initComment later overwrites it with the server total.
        tvCommentNum.setText(String.format(getResources().getString(R.string.all_comment), data.getCommentNum()));
        nineGrid.setAdapter(new NineGridViewClickAdapter(mContext, data.getImages()));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .color(getResources().getColor(R.color.global_line))
                .sizeResId(R.dimen.divider)
                .build());
        mAdapter = new CommentAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Comments load asynchronously, so the list stays empty until the presenter calls
        // initComment.
        mPresenter.getComments(data.getId());
    }

    @Override
    protected void initEvent() {
        tvReport.setOnClickListener(view -> {
            // When ViewUtil.isFastDoubleClick reports a rapid repeat tap, the click is dropped and
            // no report request is sent.
            if(ViewUtil.isFastDoubleClick()){
                return;
            }
            mPresenter.reportBusinessCircle(data.getId());
        });
        // Toggle the praise on the server and update the shown count locally
        tvPraiseNum.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The request carries no checked state, so the server call works as a toggle: each
            // checked change sends one switch request, whichever way it goes.
            mPresenter.switchBusinessFeed(ConfigUtil.getConfig().getUserInfo().getId(), data.getId());
            // The count is read back from the checkbox's own text rather than from the post, so it
            // follows earlier toggles on this screen. For example, text "5" becomes 6 when checked
            // and 5 again when unchecked, without waiting for any server reply.
            int num = Integer.parseInt(tvPraiseNum.getText().toString());
            if (isChecked) {
                num++;
            } else {
                num--;
            }
            tvPraiseNum.setText(String.valueOf(num));
        });
        ivSend.setOnClickListener(view -> {
            if(ViewUtil.isFastDoubleClick()){
                return;
            }
            // Only a completely empty string is rejected; text made only of whitespace is still
            // sent.
            String content = etComment.getText().toString().intern();
            if(content.isEmpty()){
                return;
            }
            // The input is cleared only when the presenter calls commentSuccess, so the typed text
            // stays if the send does not succeed.
            mPresenter.addComment(ConfigUtil.getConfig().getUserInfo().getId(), data.getId(), content);
        });
        ivUserPic.setOnClickListener(view -> {
            // The avatar URL is passed as both arguments of the preview call.
            ImagePreviewActivity.showImagePreview(CircleDetailActivity.this, data.getUserPic(), data.getUserPic());
        });
    }

    @Override
    public void initComment(FetchCommentsQuery.Comments data) {
        // setNewData replaces the whole list rather than appending, so each call shows only the
        // returned page.
        mAdapter.setNewData(data.list());
        // The header uses the server's page total; for example, a total of 12 fills the
        // all_comment pattern with 12.
        tvCommentNum.setText(String.format(getResources().getString(R.string.all_comment), data.pageInfo().total()));
    }

    @Override
    public void commentSuccess() {
        etComment.setText("");
    }

    @Override
    public void loadError(String msg) {

    }
}
