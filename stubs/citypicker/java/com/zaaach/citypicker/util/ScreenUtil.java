/*
 * Stand-in for CityPicker 2.0 (com.zaaach.citypicker), which no registry serves: screen measures.
 */
package com.zaaach.citypicker.util;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtil {

    /** The height of the system navigation bar in pixels, 0 where the system names none. */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
