package app.zalletix.dialog.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.common.utils.BusinessUtils;
import app.zalletix.entity.resulte.DiscountResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单优惠明细：每行为优惠名称和优惠金额（显示为 -¥x）
 */
public class DiscountAdapter extends RecyclerView.Adapter<SimpleRowViews.RowHolder> {

    private final List<DiscountResult> list = new ArrayList<>();

    public void setList(List<DiscountResult> data) {
        list.clear();
        if (data != null) list.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SimpleRowViews.RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SimpleRowViews.RowHolder(SimpleRowViews.row(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleRowViews.RowHolder holder, int position) {
        DiscountResult result = list.get(position);
        holder.left.setText(result.getName());
        holder.right.setText("-¥" + BusinessUtils.getInstance().getPrice(result.getPrice()));
        holder.right.setTextColor(SimpleRowViews.MAIN_COLOR);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
