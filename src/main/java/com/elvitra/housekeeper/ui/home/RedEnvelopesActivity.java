/*
 * Shows one red packet and lets the user grab it. getIntentData reads the packet id, initView
 * starts a load through onRefresh, and the presenter answers with initReadDetail on success or
 * loadError on failure. Pull-to-refresh repeats the same load. Tapping tvGive asks the presenter
 * to grab the packet, and success is reported through grabRedPacketSuccess.
 */
package com.elvitra.housekeeper.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elvitra.housekeeper.GrabRedPacketMutation;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.RedPacketQuery;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.ui.presenter.impl.home.RedEnvelopesPresenter;
import com.elvitra.housekeeper.ui.view.IRedPackageDetailView;
import com.elvitra.housekeeper.utils.DateTools;
import com.elvitra.housekeeper.utils.ViewUtil;

public class RedEnvelopesActivity extends BaseMvpActivity<RedEnvelopesPresenter> implements IRedPackageDetailView, SwipeRefreshLayout.OnRefreshListener {
  /**
   * Taken from the "redPacketId" extra and used unchanged for both the detail load and the grab
   * request; null if the extra was not supplied.
   */
  private String redPacketId;

  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.tv_content)
  TextView tvContent;
  @BindView(R.id.tv_number)
  TextView tvNumber;
  @BindView(R.id.tv_give)
  TextView tvGive;
  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout mSwipeRefreshLayout;

  public static void show(Activity context, String redPacketId) {

    Intent intent = new Intent(context, RedEnvelopesActivity.class);
    intent.putExtra("redPacketId", redPacketId);
    context.startActivity(intent);
  }

  @Override
  protected void initInject() {
    getActivityComponent().inject(this);
  }

  @Override
  protected void getIntentData() {
    redPacketId = getIntent().getStringExtra("redPacketId");
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_red_envelopes;
  }

  @Override
  protected void initView() {

    mTitle.setTitleGoBack("红包");
    mSwipeRefreshLayout.setOnRefreshListener(this);

    // The first load reuses the refresh handler, so the initial fetch and a pull-to-refresh take
    // the same path.
    onRefresh();
  }

  @Override
  protected void initEvent() {
    // Each tap sends another grab request. The presenter hides the loading shown here when the
    // request ends, whether it succeeds or fails.
    tvGive.setOnClickListener(view -> {
      ViewUtil.showLoading(this, "");
      mPresenter.grabRedPacket(redPacketId);
    });
  }

  @Override
  public void onRefresh() {
    mPresenter.getPackageDetail(redPacketId);
  }

  @Override
  public void initReadDetail(RedPacketQuery.RedPacket redPackage) {
    mSwipeRefreshLayout.setRefreshing(false);
    tvName.setText(redPackage.shop().name());
    // createdAt comes back as a numeric string; a non-numeric value makes parseLong throw
    // NumberFormatException.
    tvTime.setText(DateTools.getDateTime(Long.parseLong(redPackage.createdAt())));
    tvContent.setText(redPackage.description());
    // The quantity is formatted into the redpacket string resource, so the resource must contain a
    // matching format specifier.
    tvNumber.setText(String.format(getString(R.string.redpacket), redPackage.quantity()));
    // The grab button is made visible only after details have loaded at least once.
    if (tvGive.getVisibility() != View.VISIBLE) {
      tvGive.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void grabRedPacketSuccess(GrabRedPacketMutation.Data data) {
    // Only a toast is shown; the packet details are not reloaded after a successful grab.
    ViewUtil.showToast("领取成功");
  }

  @Override
  public void loadError(String message) {
    // Ends the spinner on any presenter error, including a failed grab, and shows the message as a
    // toast.
    mSwipeRefreshLayout.setRefreshing(false);
    ViewUtil.showToast(message);
  }

}
