/*
 * Adds one fixed title row to a vlayout DelegateAdapter page, inflated from
 * item_pay_invalid_title. Nothing is bound, because the row carries no data.
 */
package app.zalletix.zpage.pay.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.zpage.decoration.Decoration;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * 支付页失效商品区的标题行（高 48dp）
 */
public class PayInvalidTitleAdapter extends DelegateAdapter.Adapter<PayInvalidTitleAdapter.ViewHolder> {

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(Decoration.createView(parent.getContext(), R.layout.item_pay_invalid_title, parent, false));
    }

    /**
     * Nothing to bind: all of the row's content comes from its layout.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Always exactly one row. This adapter holds no list and its count never changes.
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
