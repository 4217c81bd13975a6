/*
 * Binds the five form views of AddressDetailActivity to its fields by resource id and clears them
 * again on unbind. A binding instance holds its target until unbind, and it can be unbound only
 * once.
 */
package com.elvitra.housekeeper.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.widgets.CommInputLayout;

public class AddressDetailActivity_ViewBinding implements Unbinder {
  private AddressDetailActivity target;

  @UiThread
  public AddressDetailActivity_ViewBinding(AddressDetailActivity target) {
    // With no explicit root, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressDetailActivity_ViewBinding(AddressDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing from the
    // layout or the view has another type.
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", CommInputLayout.class);
    target.inputMobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'inputMobile'", CommInputLayout.class);
    target.inputArea = Utils.findRequiredViewAsType(source, R.id.input_area, "field 'inputArea'", CommInputLayout.class);
    target.inputAddress = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'inputAddress'", CommInputLayout.class);
    target.cbIsdefault = Utils.findRequiredViewAsType(source, R.id.cb_is_default, "field 'cbIsdefault'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressDetailActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.inputName = null;
    target.inputMobile = null;
    target.inputArea = null;
    target.inputAddress = null;
    target.cbIsdefault = null;
  }
}
