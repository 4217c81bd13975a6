/*
 * Supplies the tab count and each tab's parts.
 */
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

/**
 * Stand-in for VerticalTabLayout's TabAdapter (q.rorbin.verticaltablayout 1.2.5, not served):
 * what the tab layout asks of each tab. A null badge, icon or title, or a background of 0, means none.
 */
public interface TabAdapter {

    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    /** A drawable resource for the tab's background, or 0. */
    int getBackground(int position);
}
