/*
 * Binds each @BindView field of GoodsDetailActivity to the view with the matching id under a root
 * view, and clears every field again on unbind. The constructor must run after the layout is set,
 * and unbind can succeed only once per binding.
 */
package com.elvitra.housekeeper.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.widgets.ContentWrappingViewPager;
import com.youth.banner.Banner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  /**
   * Uses the window's decor view as the root. The activity's content view therefore has to be set
   * before this runs, or the lookups below fail.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted text names the field in that error. Each id here matches the @BindView annotation on
    // the same field in the activity.
    target.vpGoodsPhotos = Utils.findRequiredViewAsType(source, R.id.vp_goods_photos, "field 'vpGoodsPhotos'", Banner.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_comment_title, "field 'tvCommentCount'", TextView.class);
    target.tvCommentMore = Utils.findRequiredViewAsType(source, R.id.tv_goods_comment_more, "field 'tvCommentMore'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsSales = Utils.findRequiredViewAsType(source, R.id.tv_goods_sales, "field 'tvGoodsSales'", TextView.class);
    target.tvShippingAddress = Utils.findRequiredViewAsType(source, R.id.tv_goods_send_local, "field 'tvShippingAddress'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_goods_tip_send_price, "field 'tvFreight'", TextView.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_goods_tip_server_value, "field 'tvTerms'", TextView.class);
    target.tabLayoutGoods = Utils.findRequiredViewAsType(source, R.id.tabs_goods, "field 'tabLayoutGoods'", TabLayout.class);
    target.ivShopImage = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImage'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopGo = Utils.findRequiredViewAsType(source, R.id.tv_shop_to_detail, "field 'tvShopGo'", TextView.class);
    target.ivGoodsPay = Utils.findRequiredViewAsType(source, R.id.iv_goods_pay, "field 'ivGoodsPay'", ImageView.class);
    target.ivGoodsHelper = Utils.findRequiredViewAsType(source, R.id.iv_goods_helper, "field 'ivGoodsHelper'", ImageView.class);
    target.tvGetCoupon = Utils.findRequiredViewAsType(source, R.id.tv_goods_show_coupon, "field 'tvGetCoupon'", TextView.class);
    target.ivGoodsCollection = Utils.findRequiredViewAsType(source, R.id.iv_goods_collection, "field 'ivGoodsCollection'", ImageView.class);
    target.viewPagerGoods = Utils.findRequiredViewAsType(source, R.id.vp_goods, "field 'viewPagerGoods'", ContentWrappingViewPager.class);
  }

  /**
   * Clears target before anything else, so a second call hits the null check and throws instead of
   * clearing the fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views. Code that runs
    // after unbind sees null in all of these fields.
    target.vpGoodsPhotos = null;
    target.rvComments = null;
    target.swipeRefreshLayout = null;
    target.tvCommentCount = null;
    target.tvCommentMore = null;
    target.tvGoodsPrice = null;
    target.tvGoodsTitle = null;
    target.tvGoodsName = null;
    target.tvGoodsSales = null;
    target.tvShippingAddress = null;
    target.tvFreight = null;
    target.tvTerms = null;
    target.tabLayoutGoods = null;
    target.ivShopImage = null;
    target.tvShopName = null;
    target.tvShopGo = null;
    target.ivGoodsPay = null;
    target.ivGoodsHelper = null;
    target.tvGetCoupon = null;
    target.ivGoodsCollection = null;
    target.viewPagerGoods = null;
  }
}
