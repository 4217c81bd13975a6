/*
 * Binds the views of a title-bar layout, found by id under a given root view, and configures them
 * through chainable setters that each return this. The constructor installs the toolbar as the
 * activity's support action bar and hides its built-in title so only the custom title view shows.
 * It also sets the toolbar's height to include the status bar. The setters only touch the cached
 * views, so all of them need the constructor to have found R.id.toolbar. The activity is kept so
 * drawable and color resources can be resolved and so the back and close actions can finish it.
 */
package com.elvitra.housekeeper.utils;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.widgets.CenterTextView;

public class TitleUtil {
    /**
     * Default back arrow drawable, used by setTitle(String) and both setTitleGoBack overloads.
     */
    private int backResId = R.drawable.ic_arrow_left;

    private AppCompatActivity mActivity;
    private CenterTextView mTvLeft;

    private FrameLayout mSearchBar;
    private EditText mEtSearch;
    private ImageView mClearEtSearch;

    private CenterTextView mTvClose;

    private TextView mTvTitle;
    private CenterTextView mTvSubRight;
    private CenterTextView mTvRight;
    private Toolbar mToolbar;
    private View mViewLine;

    public TitleUtil(AppCompatActivity activity, View rootView) {
        mToolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        // Without a toolbar the constructor returns before caching any other view or the activity,
        // leaving those fields null, so the setters should only be used on layouts that include
        // R.id.toolbar.
        if (mToolbar == null) {
            return;
        }
        mTvLeft = (CenterTextView) rootView.findViewById(R.id.tv_left);

        mEtSearch = (EditText) rootView.findViewById(R.id.et_search);
        mClearEtSearch = (ImageView) rootView.findViewById(R.id.cp_clear_all);
        mSearchBar = (FrameLayout) rootView.findViewById(R.id.fl_search_bar);

        mTvClose = (CenterTextView) rootView.findViewById(R.id.tv_close);

        mTvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        mTvSubRight = (CenterTextView) rootView.findViewById(R.id.tv_sub_right);
        mTvRight = (CenterTextView) rootView.findViewById(R.id.tv_right);
        mViewLine = rootView.findViewById(R.id.view_line);
        mActivity = activity;
        StatusBarUtil.hintStatusBar(activity);
        // The height is the status bar height plus the title_height dimension, cast to int after
        // the addition, so a fractional dimension is truncated: for example 72 px plus 131.25 px
        // gives 203 px.
        setTitleHeight((int) (ViewUtil.getStatusBarHeight(mActivity) + mActivity.getResources().getDimension(R.dimen.title_height)));
        activity.setSupportActionBar(mToolbar);
        // Turns off the action bar's own title so that only mTvTitle shows the title text.
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);

    }

    /**
     * Shows the search bar and wires its clear button; call it once per instance, since each call
     * adds another TextWatcher.
     */
    public void initSearchBar() {
        this.mSearchBar.setVisibility(View.VISIBLE);
        this.mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text, so emptying it, including
                // through the clear button, hides the icon again.
                if (s.length() > 0) {
                    mClearEtSearch.setVisibility(View.VISIBLE);
                } else {
                    mClearEtSearch.setVisibility(View.GONE);
                }
            }
        });
        this.mClearEtSearch.setOnClickListener(v -> mEtSearch.setText(""));
    }

    public TitleUtil setLeftText(String msg) {
        mTvLeft.setText(msg);
        return this;
    }

    public EditText getEtSearch() {
        return mEtSearch;
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so setBounds to its minimum size
     * is needed first or the icon would have no size; every icon setter below repeats this step.
     */
    public TitleUtil setLeftIcon(int icon) {
        Drawable drawable = ContextCompat.getDrawable(mActivity, icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvLeft.setCompoundDrawables(drawable, null, null, null);
        return this;
    }


    public TitleUtil setLeftOnClickListener(@Nullable View.OnClickListener listener) {
        mTvLeft.setOnClickListener(listener);
        return this;
    }

    /**
     * Either shows the close view wired to finish the activity, or hides it and drops its
     * listener.
     */
    public TitleUtil setCloseVisible(boolean visible) {
        mTvClose.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            mTvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.finish();
                }
            });
        } else {
            mTvClose.setOnClickListener(null);
        }
        return this;
    }

    /**
     * Makes the close view visible whatever setCloseVisible did before, and uses the given
     * listener in place of finishing the activity.
     */
    public TitleUtil setCloseOnClickListener(@Nullable View.OnClickListener listener) {
        mTvClose.setVisibility(View.VISIBLE);
        mTvClose.setOnClickListener(listener);
        return this;
    }

    /**
     * Unlike setTitle(int), this overload also puts the default back arrow on the left view, but
     * it attaches no click listener.
     */
    public TitleUtil setTitle(String title) {
        mTvTitle.setText(title);
        setLeftIcon(backResId);
        return this;
    }

    public TitleUtil setTitleImg(int resId) {
        Drawable drawable = ContextCompat.getDrawable(mActivity, resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvTitle.setCompoundDrawables(drawable, null, null, null);
        return this;
    }

    /**
     * Takes a resolved color int, not a resource id, and leaves the sub-right view's color
     * unchanged.
     */
    public TitleUtil setTitleTextColor(@ColorInt int color) {
        mTvLeft.setTextColor(color);
        mTvClose.setTextColor(color);
        mTvTitle.setTextColor(color);
        mTvRight.setTextColor(color);
        return this;
    }

    public TitleUtil setBottomLineHidden(boolean hide) {
        mViewLine.setVisibility(hide ? View.GONE : View.VISIBLE);
        return this;
    }

    public TitleUtil setTitleBackground(@DrawableRes int bg) {
        mToolbar.setBackgroundResource(bg);
        return this;
    }

    public TitleUtil setTitleBackgroundColor(@ColorInt int color) {
        mToolbar.setBackgroundColor(color);
        return this;
    }

    /**
     * Reuses the toolbar's current layout params and reassigns them so the new pixel height is
     * applied; the constructor calls this before any other setter.
     */
    public TitleUtil setTitleHeight(int height) {
        ViewGroup.LayoutParams layoutParams = mToolbar.getLayoutParams();
        layoutParams.height = height;
        mToolbar.setLayoutParams(layoutParams);
        return this;
    }

    public TitleUtil setTitle(int resId) {
        mTvTitle.setText(resId);
        return this;
    }

    public TitleUtil setSubRightText(String text) {
        mTvSubRight.setText(text);
        return this;
    }

    public TitleUtil setSubRightTextSize(int textSize) {
        // The size is read in sp, so 14 matches textSize="14sp" in XML.
        mTvSubRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return this;
    }

    public TitleUtil setSubRightDrawablePadding(int drawablePadding) {
        mTvSubRight.setCompoundDrawablePadding(drawablePadding);
        return this;
    }

    /**
     * Takes a color resource id and resolves it through the activity, unlike setTitleTextColor,
     * which takes a color int.
     */
    public TitleUtil setSubRightTextColor(int resId) {
        mTvSubRight.setTextColor(ContextCompat.getColor(mActivity, resId));
        return this;
    }

    public TitleUtil setSubRightIcon(int icon) {
        Drawable drawable = ContextCompat.getDrawable(mActivity, icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvSubRight.setCompoundDrawables(drawable, null, null, null);
        return this;
    }

    /**
     * Puts the icon at the end of mTvRight. Like setRightIcon and setRightLeftAndRightIcon, it
     * replaces all of mTvRight's compound drawables, so the last of these calls wins.
     */
    public TitleUtil setRightRightIcon(int icon) {
        Drawable drawable = ContextCompat.getDrawable(mActivity, icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvRight.setCompoundDrawables(null, null, drawable, null);
        return this;
    }

    public TitleUtil setRightLeftAndRightIcon(int leftIcon, int rightIcon) {
        Drawable leftDrawable = ContextCompat.getDrawable(mActivity, leftIcon);
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        Drawable rightDrawable = ContextCompat.getDrawable(mActivity, rightIcon);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        mTvRight.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
        return this;
    }

    public TitleUtil setSubRightBackGround(int backGround) {
        mTvSubRight.setBackgroundResource(backGround);
        return this;
    }

    public TitleUtil setSubRightOnClickListener(View.OnClickListener listener) {
        mTvSubRight.setOnClickListener(listener);
        return this;
    }

    public TitleUtil setSubRightPadding(int left, int top, int right, int bottom) {
        mTvSubRight.setPadding(left, top, right, bottom);
        return this;
    }

    public TitleUtil setSubRightSize(int width, int height) {
        // The cast requires mTvSubRight's parent to be a RelativeLayout. CENTER_VERTICAL is added
        // so the view stays centred after its size changes. Sizes are pixels or the MATCH_PARENT
        // and WRAP_CONTENT constants.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvSubRight.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mTvSubRight.setLayoutParams(layoutParams);
        return this;
    }

    public TitleUtil setRightText(String text) {
        mTvRight.setText(text);
        return this;
    }

    public TitleUtil setRightIcon(int icon) {
        Drawable drawable = ContextCompat.getDrawable(mActivity, icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvRight.setCompoundDrawables(drawable, null, null, null);
        return this;
    }

    public TitleUtil setRightTextColor(@ColorRes int resId) {
        mTvRight.setTextColor(ContextCompat.getColor(mActivity, resId));
        return this;
    }

    public TitleUtil setRightTextSize(int textSize) {
        mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return this;
    }

    public TitleUtil setRightBackGround(int backGround) {
        mTvRight.setBackgroundResource(backGround);
        return this;
    }

    public TitleUtil setRightPadding(int left, int top, int right, int bottom) {
        mTvRight.setPadding(left, top, right, bottom);
        return this;
    }

    public TitleUtil setRightSize(int width, int height) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvRight.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mTvRight.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * The margin is in pixels; only the right margin changes, and the other params of mTvRight are
     * kept.
     */
    public TitleUtil setRightMargin(int margin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvRight.getLayoutParams();
        layoutParams.rightMargin = margin;
        mTvRight.setLayoutParams(layoutParams);
        return this;
    }

    public TitleUtil setRightOnClickListener(View.OnClickListener listener) {
        mTvRight.setOnClickListener(listener);
        return this;
    }


    /**
     * Sets a back arrow that finishes the activity, then the title text; setTitle(String) applies
     * the same arrow again.
     */
    public TitleUtil setTitleGoBack(String title) {
        setLeftIcon(backResId).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        }).setTitle(title);
        return this;
    }

    /**
     * Same as the String overload, but it also sets a fixed left label, and setTitle(int) leaves
     * the left icon as set here.
     */
    public TitleUtil setTitleGoBack(int resId) {
        setLeftIcon(backResId).setLeftText("返回").setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        }).setTitle(resId);
        return this;
    }

    /**
     * Returns the toolbar found in the constructor, or null if the root view had none.
     */
    public Toolbar getToolbar() {
        return mToolbar;
    }


}
