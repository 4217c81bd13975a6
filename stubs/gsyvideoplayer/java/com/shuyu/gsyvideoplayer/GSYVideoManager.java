/*
 * Stand-in for GSYVideoPlayer 6 (com.shuyu.gsyvideoplayer), which no registry serves for the support
 * library: a plain player on android.widget.VideoView. Knows the full-window player that is showing, if any.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {

    private static GSYVideoPlayer fullWindowPlayer;

    public static void setFullWindowPlayer(GSYVideoPlayer player) {
        fullWindowPlayer = player;
    }

    /** Leaves the full-window player shown in this context; false when there is none. */
    public static boolean backFromWindowFull(Context context) {
        if (fullWindowPlayer == null || fullWindowPlayer.getContext() != context) {
            return false;
        }
        fullWindowPlayer.quitWindowFullscreen();
        return true;
    }
}
