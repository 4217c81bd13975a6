/*
 * Stand-in for GSYVideoPlayer 6 (com.shuyu.gsyvideoplayer), which no registry serves for the support
 * library: a plain player on android.widget.VideoView. A VideoAllCallBack that does nothing, to override in part.
 */
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
