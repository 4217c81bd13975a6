/*
 * Connects the activity's view fields to views in its layout and later clears them. The
 * one-argument constructor searches under the window's decor view. The two-argument constructor
 * fills each field with a lookup that requires the view by id and type, so a missing or wrongly
 * typed view fails when binding starts instead of at first use. unbind sets every field back to
 * null and may succeed only once.
 */
package com.elvitra.housekeeper.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.widgets.CommButton;
import com.elvitra.housekeeper.widgets.CommInputLayout;

public class PublishRFQAndQuoteActivity_ViewBinding implements Unbinder {
  private PublishRFQAndQuoteActivity target;

  @UiThread
  public PublishRFQAndQuoteActivity_ViewBinding(PublishRFQAndQuoteActivity target) {
    // Searching from the decor view finds layout views only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishRFQAndQuoteActivity_ViewBinding(PublishRFQAndQuoteActivity target,
      View source) {
    this.target = target;

    // The layout ids do not always match the field names, e.g. input_audi fills inputVehicleSeries
    // and input_type fills inputVehicleModel, so rename either side with care.
    target.inputVehicleSeries = Utils.findRequiredViewAsType(source, R.id.input_audi, "field 'inputVehicleSeries'", CommInputLayout.class);
    target.inputVehicleModel = Utils.findRequiredViewAsType(source, R.id.input_type, "field 'inputVehicleModel'", CommInputLayout.class);
    target.inputAccessories = Utils.findRequiredViewAsType(source, R.id.input_accessories, "field 'inputAccessories'", CommInputLayout.class);
    target.accessoriesDetailView = Utils.findRequiredView(source, R.id.rl_accessories, "field 'accessoriesDetailView'");
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    target.btnPublish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'btnPublish'", CommButton.class);
    target.ivAcImage = Utils.findRequiredViewAsType(source, R.id.iv_ac_image, "field 'ivAcImage'", ImageView.class);
    target.tvAcTitle = Utils.findRequiredViewAsType(source, R.id.tv_ac_title, "field 'tvAcTitle'", TextView.class);
    target.tvAcType = Utils.findRequiredViewAsType(source, R.id.tv_ac_type, "field 'tvAcType'", TextView.class);
    target.tvAcNumber = Utils.findRequiredViewAsType(source, R.id.tv_ac_number, "field 'tvAcNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishRFQAndQuoteActivity target = this.target;
    // A second call to unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fields, so it no longer holds on to
    // the activity.
    this.target = null;

    target.inputVehicleSeries = null;
    target.inputVehicleModel = null;
    target.inputAccessories = null;
    target.accessoriesDetailView = null;
    target.etDesc = null;
    target.tvCount = null;
    target.rvPhotos = null;
    target.btnPublish = null;
    target.ivAcImage = null;
    target.tvAcTitle = null;
    target.tvAcType = null;
    target.tvAcNumber = null;
  }
}
