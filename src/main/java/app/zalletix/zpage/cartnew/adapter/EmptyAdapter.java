/*
 * Supplies one vlayout section for the empty cart. onCreateLayoutHelper gives a single-item layout
 * with side padding, and onCreateViewHolder inflates the row. Each bind looks up the go-shopping
 * button and sets its click to open the home screen.
 */
package app.zalletix.zpage.cartnew.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.zpage.decoration.Decoration;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

/**
 * 购物车为空时的占位行：空状态图、提示文字和“去逛逛”按钮，按钮回到首页。
 * Always one row; the cart puts it in place of the coupon header when it has no sections.
 */
public class EmptyAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        SingleLayoutHelper helper = new SingleLayoutHelper();
        // Decoration.getDp10 padding on the left and right, and none on the top or bottom.
        helper.setPadding(Decoration.getDp10(), 0, Decoration.getDp10(), 0);
        return helper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmptyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_empty, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView goShopping = holder.itemView.findViewById(R.id.tv_go_shopping);
        // The null check lets a layout without the button still bind; the listener is set again on
        // every bind.
        if (goShopping != null) {
            goShopping.setOnClickListener(v -> UIHelper.startHome(v.getContext()));
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at one, matching the single-item layout helper.
        return 1;
    }

    /**
     * Holds no view references, so each bind looks the button up again.
     */
    static class EmptyHolder extends RecyclerView.ViewHolder {
        EmptyHolder(View itemView) {
            super(itemView);
        }
    }
}
