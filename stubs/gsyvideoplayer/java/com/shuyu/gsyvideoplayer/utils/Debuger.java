/*
 * Stand-in for GSYVideoPlayer 6 (com.shuyu.gsyvideoplayer), which no registry serves for the support
 * library: a plain player on android.widget.VideoView. Its log.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    /**
     * Always logs here; the library logs only after Debuger.enable().
     */
    public static void printfLog(String log) {
        Log.d("GSYVideoPlayer", log);
    }
}
