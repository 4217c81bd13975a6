/*
 * Connects the activity's view fields to the views in its layout and clears them again later. The
 * one-argument constructor uses the window's decor view as the root, so it only finds views after
 * the activity's content view is set. The two-argument constructor looks up each id under the
 * given root and casts the view to the field's type. unbind drops the activity reference and sets
 * every bound field to null.
 */
package com.elvitra.housekeeper.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitra.housekeeper.R;
import com.youth.banner.Banner;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is null after unbind.
   */
  private ShopDetailActivity target;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under the root or the view is not of the
    // given type, and the quoted text names the field in that error.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shopAddress'", TextView.class);
    target.shopPhone = Utils.findRequiredViewAsType(source, R.id.shop_phone, "field 'shopPhone'", TextView.class);
    target.btnGoGoods = Utils.findRequiredViewAsType(source, R.id.btn_go_goods, "field 'btnGoGoods'", TextView.class);
    target.btnCallPhone = Utils.findRequiredViewAsType(source, R.id.btn_call_phone, "field 'btnCallPhone'", TextView.class);
    target.tvShopQq = Utils.findRequiredViewAsType(source, R.id.tv_shop_qq, "field 'tvShopQq'", TextView.class);
    target.tvShopWechat = Utils.findRequiredViewAsType(source, R.id.tv_shop_wechat, "field 'tvShopWechat'", TextView.class);
    target.shopTitleMain = Utils.findRequiredViewAsType(source, R.id.shop_title_main, "field 'shopTitleMain'", TextView.class);
    target.tvShopMainTag = Utils.findRequiredViewAsType(source, R.id.tv_shop_main_tag, "field 'tvShopMainTag'", TextView.class);
    target.tvShopNoreImages = Utils.findRequiredViewAsType(source, R.id.tv_shop_more_images, "field 'tvShopNoreImages'", TextView.class);
    target.tvShopMainDetail = Utils.findRequiredViewAsType(source, R.id.tv_shop_main_detail, "field 'tvShopMainDetail'", TextView.class);
    target.shopShowDetail = Utils.findRequiredViewAsType(source, R.id.shop_show_detail, "field 'shopShowDetail'", TextView.class);
    target.rvShopPhoto = Utils.findRequiredViewAsType(source, R.id.rv_shop_photo, "field 'rvShopPhoto'", RecyclerView.class);
    target.rvShopComment = Utils.findRequiredViewAsType(source, R.id.rv_shop_comment, "field 'rvShopComment'", RecyclerView.class);
    target.tvShopCollection = Utils.findRequiredViewAsType(source, R.id.tv_shop_collection, "field 'tvShopCollection'", ImageView.class);
    target.tvShopShare = Utils.findRequiredViewAsType(source, R.id.tv_shop_share, "field 'tvShopShare'", ImageView.class);
    target.tvShopPay = Utils.findRequiredViewAsType(source, R.id.tv_shop_pay, "field 'tvShopPay'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target. Clearing target before the
    // fields also means this binding cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the activity holds no views after
    // unbinding.
    target.homeBanner = null;
    target.shopName = null;
    target.shopAddress = null;
    target.shopPhone = null;
    target.btnGoGoods = null;
    target.btnCallPhone = null;
    target.tvShopQq = null;
    target.tvShopWechat = null;
    target.shopTitleMain = null;
    target.tvShopMainTag = null;
    target.tvShopNoreImages = null;
    target.tvShopMainDetail = null;
    target.shopShowDetail = null;
    target.rvShopPhoto = null;
    target.rvShopComment = null;
    target.tvShopCollection = null;
    target.tvShopShare = null;
    target.tvShopPay = null;
    target.swipeRefreshLayout = null;
  }
}
