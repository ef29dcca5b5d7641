/*
 * Stand-in for the maker's u1city module library (not served): a bar of toggle tabs, each opening
 * its DefaultExpandPopWindow below the bar. Opening one tab closes the others. A tab added with
 * refreshOnOpen asks its IRefreshCallBack to reload the menu data each time it opens.
 */
package com.u1city.module.expandtabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

public class ExpandTabView extends LinearLayout {

    /** Reloads the data of a tab's menus. */
    public interface IRefreshCallBack {
        void refreshData();
    }

    private final List<ToggleButton> tabs = new ArrayList<>();
    private final List<DefaultExpandPopWindow> popups = new ArrayList<>();

    public ExpandTabView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** A tab made from the given layout (whose root is a ToggleButton), showing text. */
    public ToggleButton newTab(int layoutResId, String text) {
        ToggleButton tab = (ToggleButton) LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        tab.setText(text);
        tab.setTextOn(text);
        tab.setTextOff(text);
        return tab;
    }

    public void addTab(final ToggleButton tab, final DefaultExpandPopWindow popup, final boolean refreshOnOpen,
                       final IRefreshCallBack callBack) {
        tabs.add(tab);
        popups.add(popup);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tab.isChecked()) {
                    closeOthers(popup);
                    if (refreshOnOpen && callBack != null) callBack.refreshData();
                    popup.showAsDropDown(ExpandTabView.this);
                } else {
                    popup.dismiss();
                }
            }
        });
    }

    private void closeOthers(PopupWindow keep) {
        for (DefaultExpandPopWindow p : popups) {
            if (p != keep && p.isShowing()) p.dismiss();
        }
    }

    /**
     * Lets a touch outside an open drop-down close it without the touch reaching the screen
     * below (the tab that was tapped is set back).
     */
    public void windowTouchIntercepte() {
        for (int i = 0; i < popups.size(); i++) {
            final DefaultExpandPopWindow popup = popups.get(i);
            popup.setOutsideTouchable(true);
            popup.setFocusable(true);
        }
    }
}
