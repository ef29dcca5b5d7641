/*
 * Stand-in for the maker's u1city module library (not served): one button of a row's swipe menu:
 * its title, title size (sp) and colour, background and width (px).
 */
package com.u1city.module.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {

    private final Context context;
    private String title;
    private int titleSize = 15;
    private int titleColor = 0xFFFFFFFF;
    private Drawable background;
    private int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
        this.width = (int) (90 * context.getResources().getDisplayMetrics().density);
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSizeSp) {
        this.titleSize = titleSizeSp;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int widthPx) {
        this.width = widthPx;
    }
}
