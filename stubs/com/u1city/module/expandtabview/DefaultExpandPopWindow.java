/*
 * Stand-in for the maker's u1city module library (not served): the drop-down of one tab of an
 * ExpandTabView: a first menu list and, when enabled, a second list of the chosen item's
 * sub-items. Choosing the last level writes the item's text on the tab, closes the drop-down and
 * calls refresh(). The screen gives the row texts and the sub-items by overriding the on...
 * methods.
 * Private fields are named u1... so that they do not hide the names the app's subclasses use.
 */
package com.u1city.module.expandtabview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import java.util.List;

public abstract class DefaultExpandPopWindow extends PopupWindow {

    private final ToggleButton u1Tab;
    private final ListView u1FirstList;
    private final ListView u1SecondList;
    private final View u1Footer;
    private final ExpandMenuAdapter u1FirstAdapter;
    private final ExpandMenuAdapter u1SecondAdapter;
    private boolean u1SecondMenuEnable;

    public DefaultExpandPopWindow(Context context, ToggleButton tab) {
        super(context);
        this.u1Tab = tab;
        u1FirstAdapter = new ExpandMenuAdapter(new ExpandMenuAdapter.TextProvider() {
            @Override
            public String textOf(int position) {
                return onGetFirstMenuItemText(position);
            }
        });
        u1SecondAdapter = new ExpandMenuAdapter(new ExpandMenuAdapter.TextProvider() {
            @Override
            public String textOf(int position) {
                return onGetSecondMenuItemText(position);
            }
        });

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout lists = new LinearLayout(context);
        lists.setOrientation(LinearLayout.HORIZONTAL);
        lists.setBackgroundColor(Color.WHITE);
        int maxHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.5f);
        u1FirstList = new ListView(context);
        u1SecondList = new ListView(context);
        u1FirstList.setAdapter(u1FirstAdapter);
        u1SecondList.setAdapter(u1SecondAdapter);
        lists.addView(u1FirstList, new LinearLayout.LayoutParams(0, maxHeight, 1f));
        lists.addView(u1SecondList, new LinearLayout.LayoutParams(0, maxHeight, 1f));
        u1SecondList.setVisibility(View.GONE);
        root.addView(lists, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        u1Footer = new View(context);
        u1Footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(u1Footer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (12 * context.getResources().getDisplayMetrics().density)));

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (DefaultExpandPopWindow.this.u1Tab != null) DefaultExpandPopWindow.this.u1Tab.setChecked(false);
            }
        });

        u1FirstList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                u1FirstAdapter.setSelectedId(position);
                u1FirstAdapter.setIsItemOnClick(true);
                List<?> subs = u1SecondMenuEnable ? getSecondMenuItems(u1FirstAdapter.getItem(position)) : null;
                if (subs != null && !subs.isEmpty()) {
                    u1SecondAdapter.setItems(subs);
                    u1SecondAdapter.setSelectedId(-1);
                    u1SecondList.setVisibility(View.VISIBLE);
                } else {
                    u1SecondAdapter.setItems(null);
                    u1SecondAdapter.setSelectedId(-1);
                    choose(onGetFirstMenuItemText(position));
                }
            }
        });
        u1SecondList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                u1SecondAdapter.setSelectedId(position);
                choose(onGetSecondMenuItemText(position));
            }
        });
    }

    private void choose(String text) {
        if (u1Tab != null && text != null) {
            u1Tab.setText(text);
            u1Tab.setTextOn(text);
            u1Tab.setTextOff(text);
        }
        dismiss();
        refresh();
    }

    // ---- set by the screen ----

    /** The first menu, and the text of the item to show as selected ("" keeps the selection, at first the first item). */
    public void setFirstMenuItems(List<?> items, String selectedText) {
        u1FirstAdapter.setItems(items);
        if (selectedText != null && !selectedText.isEmpty()) {
            for (int i = 0; i < u1FirstAdapter.getCount(); i++) {
                if (selectedText.equals(onGetFirstMenuItemText(i))) {
                    u1FirstAdapter.setSelectedId(i);
                    break;
                }
            }
        }
    }

    public void setSecondMenuEnable(boolean enable) {
        u1SecondMenuEnable = enable;
        if (!enable) u1SecondList.setVisibility(View.GONE);
    }

    /** The drawable below the lists (a shadow); tapping it closes the drop-down. */
    public void setFooterBackgroundRes1(int drawableResId) {
        u1Footer.setBackgroundResource(drawableResId);
    }

    public ExpandMenuAdapter getFirstMenuAdapter() {
        return u1FirstAdapter;
    }

    public ExpandMenuAdapter getSecondMenuAdapter() {
        return u1SecondAdapter;
    }

    // ---- given by the screen ----

    public abstract String onGetFirstMenuItemText(int position);

    public String onGetSecondMenuItemText(int position) {
        Object item = u1SecondAdapter.getItem(position);
        return item == null ? "" : String.valueOf(item);
    }

    /** The sub-items of a first-menu item; none unless overridden. */
    public List getSecondMenuItems(Object firstMenuItem) {
        return null;
    }

    /** Called after a choice; the screen reloads with it. */
    public abstract void refresh();
}
