/*
 * A small popup menu with a delete item, shown from an order's action bar. It wraps its content,
 * closes on outside taps and measures its content in the constructor. Tapping delete closes the
 * menu and then calls the listener if one is set.
 */
package app.zalletix.zpage.order.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.zalletix.R;

/**
 * 订单操作栏“更多”弹出的菜单（删除订单）。内容在构造时已量好大小，调用方据此把它弹在按钮上方。
 */
public class OrderMorePop extends PopupWindow {

    private OnDeleteClickListener mListener;

    public OrderMorePop(Context context) {
        super(context);
        View content = LayoutInflater.from(context).inflate(R.layout.pop_order_more, null, false);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is set, even a transparent one, because older platform versions do not
        // close the window on outside touches without it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        // Measured now so the caller can place the menu above its anchor before it is shown.
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        content.findViewById(R.id.tv_more_delete).setOnClickListener(v -> {
            // Dismissed first, so the menu closes whether or not a listener is set.
            dismiss();
            if (mListener != null) {
                mListener.onDeleteClick();
            }
        });
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.mListener = listener;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick();
    }
}
