/*
 * Connects AccessoriesActivity's annotated view fields to views in its layout and clears them
 * again. The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor looks up each id under the given root and fails if a view is missing or, for typed
 * fields, is of another class. unbind nulls every field and drops the target, so a later call
 * finds no target.
 */
package com.elvitra.housekeeper.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.widgets.CommButton;
import com.elvitra.housekeeper.widgets.CommInputLayout;

public class AccessoriesActivity_ViewBinding implements Unbinder {
  private AccessoriesActivity target;

  @UiThread
  public AccessoriesActivity_ViewBinding(AccessoriesActivity target) {
    // Binding from the decor view means the activity's content view must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccessoriesActivity_ViewBinding(AccessoriesActivity target, View source) {
    this.target = target;

    target.inputAccessories = Utils.findRequiredViewAsType(source, R.id.input_accessories, "field 'inputAccessories'", CommInputLayout.class);
    target.inputNumber = Utils.findRequiredViewAsType(source, R.id.input_number, "field 'inputNumber'", CommInputLayout.class);
    target.inputCategory = Utils.findRequiredViewAsType(source, R.id.input_category, "field 'inputCategory'", CommInputLayout.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    target.ivExistingPhoto = Utils.findRequiredViewAsType(source, R.id.fiv, "field 'ivExistingPhoto'", ImageView.class);
    // existingPhotoLayout and ivDeletePhoto are plain View fields, so only the view's presence is
    // checked and no type cast is made.
    target.existingPhotoLayout = Utils.findRequiredView(source, R.id.rlfff_root, "field 'existingPhotoLayout'");
    target.ivDeletePhoto = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDeletePhoto'");
    target.btnPublish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'btnPublish'", CommButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessoriesActivity target = this.target;
    // A second unbind, or one after the bindings were cleared, throws here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputAccessories = null;
    target.inputNumber = null;
    target.inputCategory = null;
    target.rvPhotos = null;
    target.ivExistingPhoto = null;
    target.existingPhotoLayout = null;
    target.ivDeletePhoto = null;
    target.btnPublish = null;
  }
}
