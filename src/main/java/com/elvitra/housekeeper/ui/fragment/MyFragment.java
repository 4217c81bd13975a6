/*
 * The header starts from the stored user and is then refreshed from the server through the
 * presenter, whose result lands in updateUserView or updateError. initEvent wires the Mine menus
 * and order shortcuts to their screens through a double-click filter, and binds an UpdateUserEvent
 * handler to this view's lifecycle that repeats the same refresh.
 */
package com.elvitra.housekeeper.ui.fragment;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseActivity;
import com.elvitra.housekeeper.base.ImmersionBaseMvpFragment;
import com.elvitra.housekeeper.bean.UserInfo;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.events.UpdateUserEvent;
import com.elvitra.housekeeper.events.hander.EventBusHandler;
import com.elvitra.housekeeper.events.hander.EventCenter;
import com.elvitra.housekeeper.ui.home.MyFavoriteActivity;
import com.elvitra.housekeeper.ui.home.PublishActivity;
import com.elvitra.housekeeper.ui.home.SettingActivity;
import com.elvitra.housekeeper.ui.mall.AddressActivity;
import com.elvitra.housekeeper.ui.mine.AccountBindActivity;
import com.elvitra.housekeeper.ui.mine.CouponActivity;
import com.elvitra.housekeeper.ui.mine.OrderListActivity;
import com.elvitra.housekeeper.ui.mine.PhoneRecordActivity;
import com.elvitra.housekeeper.ui.mine.SendRedEnvelopesActivity;
import com.elvitra.housekeeper.ui.mine.TransactionActivity;
import com.elvitra.housekeeper.ui.mine.UsersActivity;
import com.elvitra.housekeeper.ui.mine.WithdrawBindActivity;
import com.elvitra.housekeeper.ui.presenter.impl.home.MyPresenter;
import com.elvitra.housekeeper.ui.view.IMyView;
import com.elvitra.housekeeper.utils.EmptyUtil;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.elvitra.housekeeper.utils.ToastUtil;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.elvitra.housekeeper.widgets.MineMenu;
import com.gyf.immersionbar.ImmersionBar;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * The Mine tab: the profile header (avatar, name, balance), reloaded when the profile is saved, and
 * the way into the user's orders and the other Mine screens.
 */
public class MyFragment extends ImmersionBaseMvpFragment<MyPresenter> implements IMyView {

    @Inject
    MyPresenter myPresenter;

    private ImageView ivAvatar;
    private TextView tvName;
    private TextView tvBalance;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        ivAvatar = rootView.findViewById(R.id.iv_avatar);
        tvName = rootView.findViewById(R.id.tv_name);
        tvBalance = rootView.findViewById(R.id.tv_balance);
        // The stored user first, then the server's profile.
        updateUserView(ConfigUtil.getConfig().getUserInfo());
        refreshUser();
    }

    @Override
    protected void initEvent() {
        // Each launcher below takes a BaseActivity, so the host must be one, or this cast throws
        // ClassCastException.
        BaseActivity activity = (BaseActivity) getActivity();
        bindMenu(R.id.menu_order, () -> OrderListActivity.show(activity, 0));
        // Tab i of the order list, after 全部.
        int[] statuses = {R.id.tv_order_pending, R.id.tv_order_wait_ship, R.id.tv_order_wait_receipt,
                R.id.tv_order_wait_evaluation, R.id.tv_order_wait_refund};
        for (int i = 0; i < statuses.length; i++) {
            // The status shortcuts open list tabs 1 to 5: the second shortcut, tv_order_wait_ship
            // at i = 1, opens tab 2, while the order menu opens tab 0.
            int index = i + 1;
            rootView.findViewById(statuses[i]).setOnClickListener(v -> OrderListActivity.show(activity, index));
        }
        bindMenu(R.id.menu_favorite, () -> MyFavoriteActivity.show(activity));
        bindMenu(R.id.menu_coupon, () -> CouponActivity.show(activity));
        bindMenu(R.id.menu_address, () -> AddressActivity.show(activity));
        bindMenu(R.id.menu_account_bind, () -> AccountBindActivity.show(activity));
        bindMenu(R.id.menu_withdraw, () -> WithdrawBindActivity.show(activity));
        bindMenu(R.id.menu_transaction, () -> TransactionActivity.show(activity));
        bindMenu(R.id.menu_users, () -> UsersActivity.show(activity));
        bindMenu(R.id.menu_phone_record, () -> PhoneRecordActivity.show(activity));
        bindMenu(R.id.menu_send_red_packet, () -> SendRedEnvelopesActivity.show(activity));
        bindMenu(R.id.menu_publish, () -> startActivity(PublishActivity.class));
        bindMenu(R.id.menu_setting, () -> SettingActivity.show(activity));

        // SettingActivity posts it once the new name or avatar is saved.
        EventCenter.bindContainerAndHandler(getThisLifecycle(), new EventBusHandler<UpdateUserEvent>() {
            @Override
            @Subscribe
            public void onBaseEvent(UpdateUserEvent event) {
                refreshUser();
            }
        }).tryToRegisterIfNot();
    }

    private void bindMenu(int id, MineMenu.OnClickCallBack callBack) {
        ((MineMenu) rootView.findViewById(id)).setOnclickListener(() -> {
            // A tap that follows the previous one too closely, by ViewUtil's own timing, is
            // dropped, so a double tap opens one screen.
            if (!ViewUtil.isFastDoubleClick()) {
                callBack.onClick();
            }
        });
    }

    private void refreshUser() {
        UserInfo userInfo = ConfigUtil.getConfig().getUserInfo();
        // Without a stored user there is no id to ask for, so no request is sent and the header
        // keeps what it shows.
        if (userInfo != null) {
            mPresenter.getUserInfo(userInfo.getId());
        }
    }

    @Override
    public void initImmersionBar() {
        // titleBarMarginTop pushes the user header below the status bar, which is drawn white with
        // dark text.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .titleBarMarginTop(rootView.findViewById(R.id.ll_user))
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    public void updateUserView(UserInfo userInfo) {
        // A null user leaves the current header as it is rather than blanking it.
        if (userInfo == null) {
            return;
        }
        ImageLoaderManager.loadCircleImage(mContext, userInfo.getProfilePicture(), ivAvatar);
        tvName.setText(userInfo.getName());
        // The total fee goes through EmptyUtil.isEmptyToReplace with 0d as the fallback, and %s
        // then prints it with its own toString, with no fixed decimals.
        tvBalance.setText(String.format("余额：¥%s", EmptyUtil.isEmptyToReplace(userInfo.getTotalFee(), 0d)));
    }

    @Override
    public void updateError(String msg) {
        ToastUtil.showToast(msg);
    }
}
