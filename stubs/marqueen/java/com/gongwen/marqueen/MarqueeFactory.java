package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Stand-in for marqueen's MarqueeFactory (com.gongwen:marqueelibrary 1.1.3, not served): turns
 * each data item into a view, and tells the MarqueeView that shows them when the data change.
 */
public abstract class MarqueeFactory<T extends View, E> extends Observable {

    protected Context mContext;
    private final List<E> mData = new ArrayList<>();
    private final List<T> mViews = new ArrayList<>();

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> data) {
        mData.clear();
        mViews.clear();
        for (E item : data) {
            mData.add(item);
            mViews.add(generateMarqueeItemView(item));
        }
        setChanged();
        notifyObservers();
    }

    public List<E> getData() {
        return mData;
    }

    public List<T> getMarqueeViews() {
        return mViews;
    }
}
