package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.gongwen.marqueen.util.OnItemClickListener;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Stand-in for marqueen's MarqueeView (com.gongwen:marqueelibrary 1.1.3, not served): shows the
 * views of its MarqueeFactory one after another, each scrolling up into place, and reports taps.
 */
public class MarqueeView<T extends View, E> extends ViewFlipper implements Observer {

    private static final int INTERVAL = 3000;
    private MarqueeFactory<T, E> mFactory;
    private OnItemClickListener<T, E> mOnItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The interval and the slide are fixed, and this overrides any android:flipInterval the
        // layout gives, which ViewFlipper's constructor has just read; marqueen's own view takes
        // its animations and their duration from layout attributes.
        setFlipInterval(INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        if (mFactory != null) {
            mFactory.deleteObserver(this);
        }
        mFactory = factory;
        factory.addObserver(this);
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void update(Observable observable, Object arg) {
        refresh();
    }

    private void refresh() {
        stopFlipping();
        removeAllViews();
        List<T> views = mFactory.getMarqueeViews();
        List<E> data = mFactory.getData();
        for (int i = 0; i < views.size(); i++) {
            T view = views.get(i);
            final int position = i;
            view.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClickListener(view, data.get(position), position);
                }
            });
            addView(view);
        }
        if (views.size() > 1) {
            startFlipping();
        }
    }
}
