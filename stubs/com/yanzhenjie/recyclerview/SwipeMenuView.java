/*
 * Stand-in for the SwipeRecyclerView library (com.yanzhenjie.recyclerview.SwipeMenuView): the strip of
 * buttons on one side of a SwipeMenuLayout row. createMenu builds one button per SwipeMenuItem (icon
 * over text on its background) and reports a tap on a button of an open row to the listener.
 */
package com.yanzhenjie.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SwipeMenuView extends LinearLayout implements View.OnClickListener {

    private RecyclerView.ViewHolder mAdapterViewHolder;
    private Controller mController;
    private OnItemMenuClickListener mItemClickListener;

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * @param direction SwipeRecyclerView.LEFT_DIRECTION or RIGHT_DIRECTION, handed to the listener
     */
    public void createMenu(RecyclerView.ViewHolder viewHolder, SwipeMenu swipeMenu, Controller controller,
                           int direction, OnItemMenuClickListener itemClickListener) {
        removeAllViews();
        this.mAdapterViewHolder = viewHolder;
        this.mController = controller;
        this.mItemClickListener = itemClickListener;

        List<SwipeMenuItem> items = swipeMenu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            LayoutParams params = new LayoutParams(item.getWidth(), item.getHeight());
            params.weight = item.getWeight();
            params.setMargins(item.getMargin(), item.getMargin(), item.getMargin(), item.getMargin());

            LinearLayout button = new LinearLayout(getContext());
            button.setId(i);
            button.setGravity(Gravity.CENTER);
            button.setOrientation(VERTICAL);
            button.setLayoutParams(params);
            button.setBackground(item.getBackground());
            button.setOnClickListener(this);
            addView(button);

            button.setTag(new SwipeMenuBridge(controller, direction, i));

            if (item.getImage() != null) {
                ImageView icon = new ImageView(getContext());
                icon.setImageDrawable(item.getImage());
                button.addView(icon);
            }
            if (!TextUtils.isEmpty(item.getText())) {
                TextView title = new TextView(getContext());
                title.setText(item.getText());
                title.setGravity(Gravity.CENTER);
                if (item.getTextSize() > 0) {
                    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSize());
                }
                if (item.getTextAppearance() != 0) {
                    title.setTextAppearance(item.getTextAppearance());
                }
                if (item.getTitleColor() != null) {
                    title.setTextColor(item.getTitleColor());
                }
                if (item.getTextTypeface() != null) {
                    title.setTypeface(item.getTextTypeface());
                }
                button.addView(title);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (mItemClickListener == null || !(tag instanceof SwipeMenuBridge)) {
            return;
        }
        SwipeMenuBridge menuBridge = (SwipeMenuBridge) tag;
        // only the buttons of a row whose menu is out answer
        if (mController != null && !mController.isMenuOpen()) {
            return;
        }
        int adapterPosition = mAdapterViewHolder != null ? mAdapterViewHolder.getAdapterPosition() : RecyclerView.NO_POSITION;
        menuBridge.mAdapterPosition = adapterPosition;
        mItemClickListener.onItemClick(menuBridge, adapterPosition);
    }
}
