/*
 * Stand-in for GSYVideoPlayer 6 (com.shuyu.gsyvideoplayer), which no registry serves for the support
 * library: a plain player on android.widget.VideoView. Turns the screen: on a click, and, while
 * enabled, when the device itself is turned between portrait and landscape.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {

    private final Activity activity;
    private final OrientationEventListener listener;
    private boolean landscape;
    /** The way the device was last held: 1 portrait, 2 landscape, 0 not known yet. */
    private int deviceState;

    public OrientationUtils(Activity activity, GSYVideoPlayer player) {
        this.activity = activity;
        // The listener starts disabled until setEnable(true), whereas the library enables its
        // listener as soon as it is made.
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int orientation) {
                int state = orientation < 0 ? deviceState
                        : orientation < 30 || orientation > 330 ? 1
                        : (orientation > 60 && orientation < 120) || (orientation > 240 && orientation < 300) ? 2
                        : deviceState;
                if (state != deviceState) {
                    // only a turn of the device counts, so a click's choice holds until the next turn
                    if (deviceState != 0) {
                        setLandscape(state == 2);
                    }
                    deviceState = state;
                }
            }
        };
    }

    public void setEnable(boolean enable) {
        if (enable) {
            listener.enable();
        } else {
            listener.disable();
        }
    }

    /** Switches between portrait and landscape. */
    public void resolveByClick() {
        setLandscape(!landscape);
    }

    /** Back to portrait; returns the delay before the screen has turned (0). */
    public int backToProtVideo() {
        if (landscape) {
            setLandscape(false);
        }
        return 0;
    }

    public void releaseListener() {
        listener.disable();
    }

    private void setLandscape(boolean land) {
        landscape = land;
        // Either sideways hold gives plain landscape here, where the library uses reverse
        // landscape for one.
        activity.setRequestedOrientation(land ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
