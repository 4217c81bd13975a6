/*
 * Stand-in for GSYVideoPlayer 6 (com.shuyu.gsyvideoplayer), which no registry serves for the support
 * library: a plain player on android.widget.VideoView. What a player reports about playback.
 */
package com.shuyu.gsyvideoplayer.listener;

/**
 * The library's interface has many more callbacks, such as onPlayError and onClickResume.
 */
public interface VideoAllCallBack {
    /** Each call gets the url and, as objects[0], the title. */
    void onPrepared(String url, Object... objects);

    void onClickStartError(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
