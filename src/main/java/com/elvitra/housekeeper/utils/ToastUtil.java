/*
 * Shows short toasts centred on screen from any thread, and keeps only the latest toast in a
 * static field. register must be called first, because toasts and string resources are built from
 * the saved application context. Calls made off the main thread are moved onto it with RxJava
 * before loadToast runs.
 */
package com.elvitra.housekeeper.utils;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class ToastUtil {
    private static Toast toast;
    private static Context mContext;

    public static void register(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * 显示在UI线程
     */
    public static void showToast(String msg) {
        // Matching loopers mean the caller is already on the main thread, so the toast is shown
        // directly.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            loadToast(msg);
        } else {
            // Emits the message once and delivers it to the consumer on the Android main thread.
            Observable.just(msg)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String s) throws Exception {
                            loadToast(s);
                        }
                    });
        }
    }

    private static void loadToast(String s) {
        // Cancels any toast on screen and clears the field first, so a new message replaces the
        // old one at once.
        cancelToast();
        if (toast == null) {
            toast = Toast.makeText(mContext, s, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(s);
        }
        toast.show();
    }

    public static void showToast(int resId) {
        showToast(mContext.getString(resId));

    }

    /**
     * Does nothing when no toast exists; otherwise cancels it and clears the field so the next
     * show builds a new one.
     */
    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
