/*
 * One cell of a menu grid: a title, an image resource, an optional category id and a red-dot flag.
 */
package com.elvitra.housekeeper.bean;

/**
 * One entry of a menu grid; id is the category it opens, when it opens one.
 */
public class Menus {
    /**
     * Stays 0 when the two-argument constructor is used, which marks an entry that opens no
     * category.
     */
    private int id;
    private String title;
    private int resId;
    /**
     * Starts false; it is changed only through setShowDot after the item is built.
     */
    private boolean showDot;

    public Menus(int id, String title, int resId) {
        this.id = id;
        this.title = title;
        this.resId = resId;
    }

    /**
     * For entries with no category; id is left at its default of 0.
     */
    public Menus(String title, int resId) {
        this.title = title;
        this.resId = resId;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getResId() {
        return resId;
    }

    public boolean isShowDot() {
        return showDot;
    }

    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
    }
}
