/*
 * A TextView tab whose refresh sets text, colour and icon from the checked state, while onDraw
 * paints a 3dp left bar in the selected colour.
 */
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for VerticalTabLayout's TabView (q.rorbin.verticaltablayout 1.2.5, not served): one tab,
 * showing its title (with the badge number), its icon and, while checked, a bar on its left edge.
 */
public class TabView extends TextView implements ITabView {

    private final Paint mIndicatorPaint = new Paint();
    private TabTitle mTitle = new TabTitle.Builder().build();
    private TabIcon mIcon;
    private TabBadge mBadge;
    private boolean mChecked;

    public TabView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public void bind(TabTitle title, TabIcon icon, TabBadge badge, int background) {
        if (title != null) {
            mTitle = title;
        }
        mIcon = icon;
        mBadge = badge;
        if (background != 0) {
            setBackgroundResource(background);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitle.textSize);
        refresh();
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        refresh();
    }

    public boolean isChecked() {
        return mChecked;
    }

    private void refresh() {
        setText(mBadge != null && mBadge.badgeNumber > 0 ? mTitle.content + " (" + mBadge.badgeNumber + ")" : mTitle.content);
        setTextColor(mChecked ? mTitle.selectedColor : mTitle.normalColor);
        if (mIcon != null) {
            setCompoundDrawablesWithIntrinsicBounds(0, mChecked ? mIcon.selectedIcon : mIcon.normalIcon, 0, 0);
        }
        setSelected(mChecked);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mChecked) {
            mIndicatorPaint.setColor(mTitle.selectedColor);
            canvas.drawRect(0, 0, Math.round(3 * getResources().getDisplayMetrics().density), getHeight(), mIndicatorPaint);
        }
    }
}
