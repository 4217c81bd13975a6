/*
 * Looks up each view field of GoodsPayActivity by its layout id under a root view and writes it
 * into the activity; unbind later sets every one of them back to null. The ids and view types here
 * must match the activity's BindView fields and the layout it inflates.
 */
package com.elvitra.housekeeper.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitra.housekeeper.R;

public class GoodsPayActivity_ViewBinding implements Unbinder {
  private GoodsPayActivity target;

  @UiThread
  public GoodsPayActivity_ViewBinding(GoodsPayActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsPayActivity_ViewBinding(GoodsPayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under the root or the view is not of the
    // given type; the quoted text names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.emptyAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_empty_tip, "field 'emptyAddress'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvGoodsShowCoupon = Utils.findRequiredViewAsType(source, R.id.tv_goods_show_coupon, "field 'tvGoodsShowCoupon'", TextView.class);
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    target.tvGoodsTipSendType = Utils.findRequiredViewAsType(source, R.id.tv_goods_tip_send_type, "field 'tvGoodsTipSendType'", TextView.class);
    target.tvGoodsTipCoupon = Utils.findRequiredViewAsType(source, R.id.tv_goods_tip_coupon, "field 'tvGoodsTipCoupon'", TextView.class);
    target.tvGoodsTipTotal = Utils.findRequiredViewAsType(source, R.id.tv_goods_tip_total, "field 'tvGoodsTipTotal'", TextView.class);
    target.tvOrderDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_desc, "field 'tvOrderDesc'", TextView.class);
    target.tvGoPay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPayActivity target = this.target;
    // A second unbind finds target null and throws, so the bindings are cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call is detected.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; they must not be used after
    // this point.
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.emptyAddress = null;
    target.tvShopName = null;
    target.tvGoodsShowCoupon = null;
    target.ivGoodsImage = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNumber = null;
    target.tvGoodsTipSendType = null;
    target.tvGoodsTipCoupon = null;
    target.tvGoodsTipTotal = null;
    target.tvOrderDesc = null;
    target.tvGoPay = null;
    target.rlBottom = null;
  }
}
