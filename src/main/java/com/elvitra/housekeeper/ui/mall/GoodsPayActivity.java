/*
 * Confirm-order screen for buying one goods type from one shop. It loads the user's default
 * address and the goods detail through OrderPresenter, shows price times quantity, lets the user
 * change the address and pick a coupon, then submits one order. The launch values typeId, shopId
 * and number come in as intent extras in getIntentData and must be set before initView fires its
 * two queries. The presenter answers through initAddress, initProductView and initShopView.
 * initProductView sets moneyOrigin, which every coupon recalculation and refreshMoney start from.
 * Address and coupon choices return from other screens as event-bus events bound to this
 * activity's lifecycle, and the pay button sends addressId, typeId, number and curCouponId to
 * createOrder.
 */
package com.elvitra.housekeeper.ui.mall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvitra.housekeeper.CreateOrderMutation;
import com.elvitra.housekeeper.CreateTransferMutation;
import com.elvitra.housekeeper.PayOrderMutation;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.RetrieveGoodsDetailInfoQuery;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.events.AddressEvent;
import com.elvitra.housekeeper.events.CouponEvent;
import com.elvitra.housekeeper.events.hander.EventBusHandler;
import com.elvitra.housekeeper.events.hander.EventCenter;
import com.elvitra.housekeeper.type.OrderGood;
import com.elvitra.housekeeper.type.OrderItem;
import com.elvitra.housekeeper.ui.presenter.impl.order.OrderPresenter;
import com.elvitra.housekeeper.ui.view.IOrderView;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.elvitra.housekeeper.utils.MathMoney;
import com.elvitra.housekeeper.utils.ViewUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

public class GoodsPayActivity extends BaseMvpActivity<OrderPresenter> implements IOrderView {

    @BindView(R.id.tv_name) TextView    tvName;
    @BindView(R.id.tv_phone) TextView   tvPhone;
    @BindView(R.id.tv_address) TextView tvAddress;
    @BindView(R.id.rl_address) RelativeLayout rlAddress;
    @BindView(R.id.tv_address_empty_tip) TextView emptyAddress;
    @BindView(R.id.tv_shop_name) TextView tvShopName;
    @BindView(R.id.tv_goods_show_coupon) TextView    tvGoodsShowCoupon;
    @BindView(R.id.iv_goods_image) ImageView         ivGoodsImage;
    @BindView(R.id.tv_goods_name) TextView           tvGoodsName;
    @BindView(R.id.tv_goods_price) TextView          tvGoodsPrice;
    @BindView(R.id.tv_goods_number) TextView         tvGoodsNumber;
    @BindView(R.id.tv_goods_tip_send_type) TextView  tvGoodsTipSendType; //运费
    @BindView(R.id.tv_goods_tip_coupon) TextView    tvGoodsTipCoupon; //优惠卷
    @BindView(R.id.tv_goods_tip_total) TextView      tvGoodsTipTotal;
    @BindView(R.id.tv_order_desc) TextView tvOrderDesc;
    @BindView(R.id.tv_go_pay) TextView     tvGoPay;
    @BindView(R.id.rl_bottom) RelativeLayout  rlBottom;

    /**
     * Address id sent with the order. It is null until initAddress runs, and it is empty when the
     * user has no address; in that case it is still passed on as is.
     */
    private String addressId;
    private String typeId;
    private String shopId;
    /**
     * Quantity is kept as a string. It is shown directly and multiplied into moneyOrigin, and it
     * is parsed with Integer.parseInt only when paying, so a non-numeric value is caught there and
     * only the loading dialog is hidden.
     */
    private String number;

    /**
     * Launches the screen; the three extra keys must match those read in getIntentData.
     */
    public static void show(Activity activity, String typeId, String shopId, String number) {
        Intent intent = new Intent(activity, GoodsPayActivity.class);
        intent.putExtra("typeId", typeId);
        intent.putExtra("shopId", shopId);
        intent.putExtra("number", number);
        activity.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        typeId = getIntent().getStringExtra("typeId");
        shopId = getIntent().getStringExtra("shopId");
        number = getIntent().getStringExtra("number");
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setTitleGoBack("确认订单");
        // Both queries depend on the intent extras already being read. Their results arrive later
        // through initAddress, initProductView and initShopView.
        mPresenter.getDefaultAddress(ConfigUtil.getConfig().getUserInfo().getId());
        mPresenter.queryGoodsDetail(ConfigUtil.getConfig().getUserInfo().getId(), typeId, shopId);
    }

    @Override
    public void payOrderResult(PayOrderMutation.PayOrder payOrder) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void payTransferResult(CreateTransferMutation.CreateTransfer createTransfer) {

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        rlAddress.setOnClickListener(v -> {
            // The AddressEvent handler is registered before the address list opens, so the chosen
            // address can come back to initAddress.
            registerEventBust();
            AddressActivity.show(this);
        });
        tvGoodsShowCoupon.setOnClickListener(v -> {
            // The second argument is false here and true in the coupon listener below; only that
            // listener binds a CouponEvent handler.
            CouponDialogFragment.newInstance(shopId, false)
                    .show(getSupportFragmentManager(), CouponDialogFragment.class.getName());
        });
        tvGoodsTipCoupon.setOnClickListener(v -> {
            EventCenter.bindContainerAndHandler(getThisLifecycle(), new EventBusHandler<CouponEvent>() {
                @Override
                @Subscribe
                public void onBaseEvent(CouponEvent event) {
                    try {
                        // A coupon applies only when the pre-coupon amount reaches its threshold,
                        // truncated by intValue(): moneyOrigin "29.50" against 30 fails, "30.00"
                        // passes. The discount is taken from moneyOrigin rather than the current
                        // amount, so picking another coupon replaces the earlier one instead of
                        // stacking.
                        if (event.getCoupon() != null &&
                                (Double.parseDouble(moneyOrigin)) >= event.getCoupon().biggerThan().intValue()) {
                            curCouponId = event.getCoupon().id();
                            String sub = MathMoney.sub(moneyOrigin, String.valueOf(event.getCoupon().discount()));
                            refreshMoney(sub);
                            tvGoodsTipCoupon.setText(String.format("满%s元减%s元优惠券", event.getCoupon().biggerThan(), event.getCoupon().discount()));
                        } else {
                            // A null coupon or an unmet threshold restores the undiscounted amount
                            // and clears the id sent with the order.
                            curCouponId = null;
                            refreshMoney(moneyOrigin);
                            tvGoodsTipCoupon.setText("领券");
                        }
                    } catch (Exception e) {
                        // Parse failures fall back to the same reset, for example moneyOrigin
                        // still being null before the product has loaded.
                        e.printStackTrace();
                        curCouponId = null;
                        refreshMoney(moneyOrigin);
                        tvGoodsTipCoupon.setText("领券");
                    }
                }
            }).tryToRegisterIfNot();
            // The dialog opens after the handler is bound, so a selection made in it is received.
            CouponDialogFragment.newInstance(shopId, true)
                    .show(getSupportFragmentManager(), CouponDialogFragment.class.getName());
        });
        tvGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The loading dialog is hidden by createOrderResult or loadDataError, or in
                    // the catch below if building the order throws.
                    ViewUtil.showLoading(GoodsPayActivity.this, "请稍后...");
                    ArrayList<OrderItem> orders = new ArrayList<>();
                    ArrayList<OrderGood> goods = new ArrayList<>();
                    // One order item holding one goods line: typeId with the parsed quantity, plus
                    // curCouponId, which may be null.
                    goods.add(OrderGood.builder()
                            .goodId(typeId) //默认商品种类
                            .quantity(Integer.parseInt(number))
                            .build());
                    orders.add(OrderItem.builder()
                            .couponId(curCouponId)
                            .goodArr(goods)
                            .build());
                    mPresenter.createOrder(ConfigUtil.getConfig().getUserInfo().getId(),
                            addressId, orders);
                } catch (Exception e) {
                    e.printStackTrace();
                    ViewUtil.hideLoading();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initAddress(@NotNull String addressId, @NotNull String name, @NotNull String phone, @NotNull String province, @NotNull String city, @NotNull String address) {
        // The id is stored even when empty, so a later order uses whatever address was last
        // delivered.
        this.addressId = addressId;
        // An empty id means no address: the tip is shown and the three text fields are cleared.
        if(!TextUtils.isEmpty(addressId)) {
            tvName.setText(name);
            tvPhone.setText(phone);
            tvAddress.setText(String.format("%s %s %s", province, city, address));
            emptyAddress.setVisibility(View.GONE);
        } else {
            emptyAddress.setVisibility(View.VISIBLE);
            tvName.setText("");
            tvPhone.setText("");
            tvAddress.setText("");
        }
    }

    /**
     * Price times quantity as a money string, before any coupon; every coupon recalculation starts
     * from this value.
     */
    String moneyOrigin;
    /**
     * Id of the applied coupon, or null when none is applied; it is copied into the OrderItem when
     * paying.
     */
    String curCouponId;
    @SuppressLint("SetTextI18n")
    @Override
    public void initProductView(RetrieveGoodsDetailInfoQuery.Product product) {
        ImageLoaderManager.loadImage(this, product.cover(), ivGoodsImage);
        tvGoodsName.setText(product.name());
        tvGoodsPrice.setText(String.valueOf(product.goodSalePrice()));
        tvGoodsNumber.setText(number);
        tvGoodsTipSendType.setText(product.freight());
        // This is the only place moneyOrigin is set, so coupon handling that runs before this
        // callback finds it null.
        moneyOrigin = MathMoney.mul(String.valueOf(product.goodSalePrice()), number);
        refreshMoney(moneyOrigin);
    }

    /**
     * Last amount passed to refreshMoney.
     */
    private String moneyCur;
    @SuppressLint("SetTextI18n")
    final void refreshMoney(String money) {
        moneyCur = money;
        tvGoodsTipTotal.setText(Html.fromHtml(String.format("共%s件商品  小计  <font color='#FF6401'>¥%s</font>", number, money)));
        tvOrderDesc.setText(String.format("实付款：¥%s", money));
    }

    @Override
    public void initShopView(RetrieveGoodsDetailInfoQuery.Shop shop) {
        tvShopName.setText(shop.name());
    }

    @Override
    public void createOrderResult(CreateOrderMutation.Order order) {
        // Hidden first, so the dialog closes even if opening the next screen fails.
        ViewUtil.hideLoading();
        try {
            // Amount handed on is totalCount minus the discount; a non-numeric totalCount or null
            // discount is caught and the next screen is not opened.
            GoodsPayOrderActivity.show(this, order.id(),
                    MathMoney.sub(order.totalCount(), order.discount().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadDataError(String error) {
        // Ends the loading started by the pay button; the error text itself is not shown.
        ViewUtil.hideLoading();
    }

    private void registerEventBust() {
        // The handler is tied to this activity's lifecycle through EventCenter.
        EventCenter.bindContainerAndHandler(getThisLifecycle(), new EventBusHandler<AddressEvent>() {
            @SuppressLint("SetTextI18n")
            @Override
            @Subscribe
            public void onBaseEvent(AddressEvent event) {
                // An empty event only tells the address list that an address was saved.
                if (!TextUtils.isEmpty(event.getAddressId())) {
                    initAddress(event.getAddressId(), event.getName(), event.getPhone(), event.getProvince(), event.getCity(), event.getAddress());
                }
            }
        }).tryToRegisterIfNot();
    }

    @Override
    public void showNetErrorMsg(String info) {

    }
}
