/*
 * Binds the detail screen's views onto the fields of a RFQAndQuoteDetailActivity and wires its
 * submit button to the activity's onViewClicked. The constructor looks up every view by id in a
 * source view and assigns it straight into the activity's fields, so those fields are usable as
 * soon as construction returns. unbind reverses this: it nulls every field and detaches the click
 * listener so the views and the activity stop referencing each other. Each instance supports
 * exactly one unbind; a second call throws.
 */
package com.elvitra.housekeeper.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.widgets.CommButton;
import com.elvitra.housekeeper.widgets.CommInputLayout;

public class RFQAndQuoteDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private RFQAndQuoteDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view that received it.
   */
  private View submitButtonView;

  @UiThread
  public RFQAndQuoteDetailActivity_ViewBinding(RFQAndQuoteDetailActivity target) {
    // With no explicit source, views are searched from the window's decor view, so the activity's
    // content must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RFQAndQuoteDetailActivity_ViewBinding(final RFQAndQuoteDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'recyclerView'", RecyclerView.class);
    target.inputPrice = Utils.findRequiredViewAsType(source, R.id.input_price, "field 'inputPrice'", CommInputLayout.class);
    // Bound as a plain View with no type check, so any view class with this id is accepted.
    target.inputPhotosView = Utils.findRequiredView(source, R.id.input_photos, "field 'inputPhotosView'");
    target.inputRvPhotos = Utils.findRequiredViewAsType(source, R.id.input_rv_photos, "field 'inputRvPhotos'", RecyclerView.class);
    target.inputDesc = Utils.findRequiredViewAsType(source, R.id.input_desc, "field 'inputDesc'", CommInputLayout.class);
    // A single lookup serves both the field and the click handler, and the description names both
    // in case the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", CommButton.class);
    submitButtonView = view;
    // Butter Knife's debouncing listener drops further taps until the main thread has handled the
    // current one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.rvOffers = Utils.findRequiredViewAsType(source, R.id.rv_offers, "field 'rvOffers'", RecyclerView.class);
    target.acIvImage = Utils.findRequiredViewAsType(source, R.id.ac_iv_image, "field 'acIvImage'", ImageView.class);
    target.acTvName = Utils.findRequiredViewAsType(source, R.id.ac_tv_name, "field 'acTvName'", TextView.class);
    target.acTvTipCate = Utils.findRequiredViewAsType(source, R.id.ac_tv_tip_cate, "field 'acTvTipCate'", TextView.class);
    target.acTvNumber = Utils.findRequiredViewAsType(source, R.id.ac_tv_number, "field 'acTvNumber'", TextView.class);
    target.acRl = Utils.findRequiredViewAsType(source, R.id.ac_rl, "field 'acRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RFQAndQuoteDetailActivity target = this.target;
    // The local copy lets the fields be cleared after this.target is nulled, and the null check
    // makes a second unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.ivCall = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvType = null;
    target.tvMode = null;
    target.tvDesc = null;
    target.tvTime = null;
    target.recyclerView = null;
    target.inputPrice = null;
    target.inputPhotosView = null;
    target.inputRvPhotos = null;
    target.inputDesc = null;
    target.btnSubmit = null;
    target.rvOffers = null;
    target.acIvImage = null;
    target.acTvName = null;
    target.acTvTipCate = null;
    target.acTvNumber = null;
    target.acRl = null;

    // Removing the listener breaks the link from the button back to the activity held by the
    // anonymous listener.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
