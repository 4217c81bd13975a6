/*
 * Makes the status bar transparent and lets the window's content extend beneath it, on Lollipop
 * and later only.
 */
package com.elvitra.housekeeper.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Status bar handling.
 */
public class StatusBarUtil {

    /**
     * Makes the status bar transparent and lays the content out under it; the title bar then adds
     * the status bar height to its own (see TitleUtil).
     */
    public static void hintStatusBar(Activity activity) {
        // setStatusBarColor needs API 21, so older systems keep their normal status bar and
        // layout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
