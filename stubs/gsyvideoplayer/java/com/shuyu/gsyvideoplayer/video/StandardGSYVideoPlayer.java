/*
 * Stand-in for GSYVideoPlayer 6 (com.shuyu.gsyvideoplayer), which no registry serves for the support
 * library: a plain player on android.widget.VideoView. The standard player view, as the app's
 * layouts name it.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
