/*
 * Looks up seven views of PlayerDetailActivity by resource id and stores them in its fields, then
 * clears those fields on unbind. The one-argument constructor uses the activity's window decor
 * view as the search root and delegates to the two-argument one. Unbind has to follow binding and
 * may run only once.
 */
package com.elvitra.housekeeper.ui.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitra.housekeeper.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class PlayerDetailActivity_ViewBinding implements Unbinder {
    private PlayerDetailActivity target;

    @UiThread
    public PlayerDetailActivity_ViewBinding(PlayerDetailActivity target) {
        // The decor view is the top of the window's hierarchy, so every view of the content layout
        // can be found below it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayerDetailActivity_ViewBinding(PlayerDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another class. The
        // quoted field name is used only in that error message.
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend'", ImageView.class);
        target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayerDetailActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etComment = null;
        target.ivSend = null;
        target.detailPlayer = null;
        target.tvCommentNum = null;
        target.mRecyclerView = null;
        target.tvVideoTitle = null;
        target.ivMore = null;
    }
}
