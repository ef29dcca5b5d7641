/*
 * Renders a single store header row showing the store title and an optional label pill. The pill
 * is styled one way for the exact label "仅自提" and another way for any other text. The title and
 * label are fixed when the adapter is built.
 */
package app.zalletix.zpage.cartnew.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.zpage.decoration.Decoration;
import app.draleria.bussinessutils.utils.StringUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

/**
 * There are no setters, so changing the title or label means creating a new adapter.
 */
public class CartStoreAdapter extends DelegateAdapter.Adapter<CartStoreAdapter.StoreViewHolder> {

    private String title;
    private String label;

    public CartStoreAdapter(String title, String label) {
        this.title = title;
        this.label = label;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();

        // Adds Decoration.getDp15() padding on the left and right, with none at the top or bottom.
        singleLayoutHelper.setPadding(Decoration.getDp15(), 0, Decoration.getDp15(), 0);

        return singleLayoutHelper;
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_store, parent, false));
    }

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        holder.tv_store_name.setText(title);
        // An empty label hides the pill completely, so no stale text from a recycled row remains
        // visible.
        if (!StringUtils.isEmpty(label)) {
            holder.tv_cart_lable.setVisibility(View.VISIBLE);
            holder.tv_cart_lable.setText(label);
            // Only an exact match with "仅自提" gets bg_main_color_20p with tv_color_222 text. Any
            // other label gets the gradient background with white text.
            if (StringUtils.isEquals("仅自提", label)) {
                holder.tv_cart_lable.setBackgroundResource(R.drawable.bg_main_color_20p);
                holder.tv_cart_lable.setTextColor(holder.tv_store_name.getContext().getResources().getColor(R.color.tv_color_222));
            } else {
                holder.tv_cart_lable.setBackgroundResource(R.drawable.bg_rd_gradient_cart_name);
                holder.tv_cart_lable.setTextColor(holder.tv_store_name.getContext().getResources().getColor(R.color.white));
            }
        } else {
            holder.tv_cart_lable.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * The fields are looked up with findViewById, so they are null if the inflated layout lacks
     * either id.
     */
    public static class StoreViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_store_name;
        public TextView tv_cart_lable;

        public StoreViewHolder(View itemView) {
            super(itemView);
            tv_store_name = itemView.findViewById(app.zalletix.draleria.R.id.tv_store_name);
            tv_cart_lable = itemView.findViewById(app.zalletix.draleria.R.id.tv_cart_lable);
        }
    }
}
