/*
 * Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview), which no registry serves: told the
 * chosen indexes when the picker is submitted.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
