/*
 * Lists order items that were not turned into an order, as one vertical block inside a vlayout
 * DelegateAdapter page. The constructor copies the given items into the adapter's own list, and
 * nothing here changes that list afterwards, so the row count stays fixed. Each bind sets the row
 * background from type, loads the picture through Decoration and fills the text fields. An empty
 * spec is hidden, and an empty reason gets a default text.
 */
package app.zalletix.zpage.pay.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.zpage.decoration.Decoration;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 下单时已失效、没有生成订单的商品（每行高 97dp）：图片、名称、规格、数量和失效原因。
 * type 1 用在弹框里（白底），2 用在支付页里（灰底，与页面区分）。
 */
public class InvalidateItemsAdapter extends DelegateAdapter.Adapter<InvalidateItemsAdapter.ViewHolder> {

    /**
     * Only the value 1 selects a white background; any other value gets background_color.
     */
    private final int type;
    private final List<ConfirmSuccessBean.OrderItemDtos> items = new ArrayList<>();

    public InvalidateItemsAdapter(int type, List<ConfirmSuccessBean.OrderItemDtos> items) {
        this.type = type;
        // A null list gives an empty adapter instead of a failure.
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear helper stacks the rows one per line inside this block of the page.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(Decoration.createView(parent.getContext(), R.layout.item_pay_invalidate_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ConfirmSuccessBean.OrderItemDtos item = items.get(position);
        holder.itemView.setBackgroundResource(type == 1 ? R.color.white : R.color.background_color);
        Decoration.dealPic(holder.itemView.getContext(), item.getPicUrl(), holder.pic, 160, 160, Decoration.createRequestOptions(), null);
        holder.name.setText(item.getCommodityName());
        holder.spec.setText(item.getSpecDesc());
        // The text is set before the visibility check, so a reused row never keeps an old spec.
        // GONE instead of INVISIBLE means an empty spec leaves no blank line.
        holder.spec.setVisibility(TextUtils.isEmpty(item.getSpecDesc()) ? View.GONE : View.VISIBLE);
        // A quantity of 3 shows as x3.
        holder.num.setText("x" + item.getQuantity());
        // A null or empty reason falls back to a fixed message, so the reason line is never blank.
        holder.reason.setText(TextUtils.isEmpty(item.getInvalidReason()) ? "商品已失效" : item.getInvalidReason());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the five views once for each created row, so binding does not search the view tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView name;
        final TextView spec;
        final TextView num;
        final TextView reason;

        ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.ivInvalidatePic);
            name = itemView.findViewById(R.id.tvInvalidateName);
            spec = itemView.findViewById(R.id.tvInvalidateSpec);
            num = itemView.findViewById(R.id.tvInvalidateNum);
            reason = itemView.findViewById(R.id.tvInvalidateReason);
        }
    }
}
