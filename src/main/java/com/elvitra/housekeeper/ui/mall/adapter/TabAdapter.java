/*
 * Supplies the vertical tab bar with one text-only tab per category, using the category name as
 * the title.
 */
package com.elvitra.housekeeper.ui.mall.adapter;

import com.elvitra.housekeeper.SubCategoriesQuery;

import java.util.List;

import q.rorbin.verticaltablayout.widget.TabView;

/**
 * Tabs of the vertical category bar: one text tab per category, no badge, icon or background.
 */
public class TabAdapter implements q.rorbin.verticaltablayout.adapter.TabAdapter {

    /**
     * The list is kept by reference, not copied, so the caller's later changes show up in the
     * count and titles.
     */
    private final List<SubCategoriesQuery.Category> categories;

    public TabAdapter(List<SubCategoriesQuery.Category> categories) {
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public TabView.TabBadge getBadge(int position) {
        // Null means this tab has no badge; getIcon does the same for icons.
        return null;
    }

    @Override
    public TabView.TabIcon getIcon(int position) {
        return null;
    }

    @Override
    public TabView.TabTitle getTitle(int position) {
        // The position indexes straight into the list, so it must be below getCount.
        return new TabView.TabTitle.Builder().setContent(categories.get(position).name()).build();
    }

    @Override
    public int getBackground(int position) {
        // 0 means no background resource.
        return 0;
    }
}
