/*
 * Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview), which no registry serves: an option
 * that gives the text a wheel shows for it.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
