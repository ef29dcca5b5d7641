/*
 * Stand-in for the maker's u1city androidframe library (not served): one entry of a menu (a title
 * and an icon resource), as a presenter builds them for a menu view.
 */
package com.u1city.androidframe.customView;

public class MenuItem {

    private String title;
    private int iconResId;

    public MenuItem() {
    }

    public MenuItem(String title, int iconResId) {
        this.title = title;
        this.iconResId = iconResId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }
}
