/*
 * Screen helpers that keep static state shared by every caller: a single loading dialog at a time
 * and a single last-tap time for the double-tap guard. Toasts and the status bar height are passed
 * through. Showing a dialog first hides the previous one, and a hide requested from another thread
 * is moved to the main looper.
 */
package com.elvitra.housekeeper.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

/**
 * The app-wide loading dialog, the double-tap guard, toasts and the status bar height.
 */
public class ViewUtil {

    /**
     * Held statically so presenters can hide it without a reference to the screen. Only one is
     * shown at a time: showing a new one closes the old one.
     */
    private static ProgressDialog loadingDialog;

    /**
     * Taps closer together than this count as one.
     */
    private static final long FAST_CLICK_MILLIS = 500;
    /**
     * One time shared by every view, so a tap on one button also blocks a tap on another within
     * the interval. It starts at 0, so the first tap is always accepted.
     */
    private static long lastClickTime;

    public static void showDefaultLoading(Activity activity) {
        showLoading(activity, "加载中...");
    }

    /**
     * The dialog can be closed with back, since some error paths never hide it.
     */
    public static void showLoading(Activity activity, String msg) {
        showLoading(activity, msg, true);
    }

    public static void showLoading(Activity activity, String msg, boolean cancelable) {
        hideLoading();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setMessage(msg);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * Safe to call from any thread, and when nothing is shown.
     */
    public static void hideLoading() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(ViewUtil::hideLoading);
            return;
        }
        ProgressDialog dialog = loadingDialog;
        // The field is cleared before dismissing, so a second hide finds nothing and a failed
        // dismiss leaves no stale dialog behind.
        loadingDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the screen's window is already gone
                e.printStackTrace();
            }
        }
    }

    /**
     * True when this tap follows the last accepted one within FAST_CLICK_MILLIS; such a tap is
     * dropped by the caller and does not restart the interval.
     */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        // Example: taps at 1000, 1300 and 1600 ms. The first is accepted and the second dropped
        // (300 < 500). The third is accepted because it is measured from 1000, not from the
        // dropped 1300.
        if (now - lastClickTime < FAST_CLICK_MILLIS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Height of the system status bar in pixels, 0 when the system does not say.
     */
    public static int getStatusBarHeight(Activity activity) {
        // getIdentifier returns 0 when the platform has no such dimension, which gives the 0
        // result.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
