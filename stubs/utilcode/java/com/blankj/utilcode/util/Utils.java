package com.blankj.utilcode.util;

import android.app.Application;

/**
 * Part of the stand-in for AndroidUtilCode (com.blankj:utilcode 1.2x, not served for the support
 * library): the running Application, looked up through ActivityThread, so the app need not hand
 * it over.
 */
final class Utils {

    private Utils() {
    }

    static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running Application", e);
        }
    }
}
