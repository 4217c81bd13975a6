package com.gongwen.marqueen.util;

import android.view.View;

/**
 * Stand-in for marqueen's OnItemClickListener (com.gongwen:marqueelibrary 1.1.3, not served):
 * told which item of a MarqueeView was tapped.
 */
public interface OnItemClickListener<V extends View, E> {

    void onItemClickListener(V mView, E mData, int mPosition);
}
