/*
 * Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview), which no registry serves: told the
 * indexes each time a wheel turns.
 */
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
