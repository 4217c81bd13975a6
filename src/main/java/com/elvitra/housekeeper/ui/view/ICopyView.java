/*
 * Marker view that adds nothing beyond the BaseView contract.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.base.BaseView;

public interface ICopyView extends BaseView {
}
