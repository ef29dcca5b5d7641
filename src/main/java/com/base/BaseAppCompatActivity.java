/*
 * Gives activities one call that creates the page, may hide the action bar and sets the layout. It
 * also stores the title type so getTitleType can report it later.
 */
package com.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity 基类：onCreate(savedInstanceState, layoutId, titleType) 创建页面并设置布局
 */
public class BaseAppCompatActivity extends AppCompatActivity {

    /** 没有标题栏 */
    public static final int TITLE_TYPE_NONE = 0;

    private int titleType = TITLE_TYPE_NONE;

    /**
     * @param layoutId  页面布局
     * @param titleType 标题栏样式，TITLE_TYPE_NONE 为不要系统标题栏
     */
    protected void onCreate(Bundle savedInstanceState, int layoutId, int titleType) {
        super.onCreate(savedInstanceState);
        this.titleType = titleType;
        // Only TITLE_TYPE_NONE hides the bar, and only when the theme supplies one; any other
        // value leaves it as it is.
        if (titleType == TITLE_TYPE_NONE && getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(layoutId);
    }

    public int getTitleType() {
        return titleType;
    }

    /**
     * 关闭页面
     */
    public void finishAnimation() {
        finish();
    }
}
