/*
 * Stand-in for the maker's u1city module library (not served): one row of a SwipeMenuListView:
 * the adapter's row view over the menu buttons; moving the row left uncovers the buttons.
 */
package com.u1city.module.swipemenulistview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

class SwipeMenuLayout extends FrameLayout {

    interface OnButtonClick {
        void onButtonClick(SwipeMenuLayout row, int index);
    }

    private View content;
    private final LinearLayout menuView;
    private SwipeMenu menu;
    private int menuWidth;
    private int offset;
    int position;

    SwipeMenuLayout(Context context) {
        super(context);
        menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
    }

    View getContent() {
        return content;
    }

    void setContent(View view) {
        if (view == content) return;
        if (content != null) removeView(content);
        content = view;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int height = lp != null && lp.height > 0 ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setTranslationX(-offset);
    }

    SwipeMenu getMenu() {
        return menu;
    }

    void setMenu(SwipeMenu newMenu, final OnButtonClick click) {
        menu = newMenu;
        menuView.removeAllViews();
        menuWidth = 0;
        if (newMenu == null) return;
        List<SwipeMenuItem> items = newMenu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.getTitle());
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            button.setTextColor(item.getTitleColor());
            if (item.getBackground() != null) button.setBackground(item.getBackground());
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) click.onButtonClick(SwipeMenuLayout.this, index);
                }
            });
            menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
            menuWidth += item.getWidth();
        }
    }

    int getMenuWidth() {
        return menuWidth;
    }

    int getOffset() {
        return offset;
    }

    void setOffset(int newOffset) {
        offset = Math.max(0, Math.min(menuWidth, newOffset));
        if (content != null) content.setTranslationX(-offset);
    }

    boolean isOpen() {
        return offset > 0;
    }

    void open() {
        setOffset(menuWidth);
    }

    void close() {
        setOffset(0);
    }
}
