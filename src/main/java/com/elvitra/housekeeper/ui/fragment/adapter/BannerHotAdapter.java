/*
 * Feeds a marquee with one plain TextView per hot item, each showing that item's title. Each view
 * is created fresh per item with default TextView styling.
 */
package com.elvitra.housekeeper.ui.fragment.adapter;

import android.content.Context;
import android.widget.TextView;

import com.elvitra.housekeeper.HotQuery;
import com.gongwen.marqueen.MarqueeFactory;

public class BannerHotAdapter<E extends HotQuery.Hot> extends MarqueeFactory<TextView, E> {

    public BannerHotAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public TextView generateMarqueeItemView(E data) {
        TextView tv = new TextView(mContext);
        tv.setText(data.title());
        return tv;
    }

}
