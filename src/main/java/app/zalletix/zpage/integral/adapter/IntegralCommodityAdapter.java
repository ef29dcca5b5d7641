/*
 * Shows a page-loaded list of points-mall goods in a vlayout section whose LayoutHelper the caller
 * supplies. The owner fills it with setDataList for the first page and addDataList for each later
 * one. Binding renders the picture, the name, the points text built by integralText and a sold-out
 * badge. A tap routes to a detail screen chosen by which identifier the item carries.
 */
package app.zalletix.zpage.integral.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.utils.GlideNUtils;
import app.zalletix.entity.resulte.IntegralCommodityEntity;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.integral.ProDetailIntegralActivity;
import app.zalletix.zpage.integral.VipCadDetailActivity;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城一个分类的商品（两列）：图片、名称、所需积分（另加的钱）、售罄；点击进入积分商品、积分券或会员卡的详情。
 */
public class IntegralCommodityAdapter extends DelegateAdapter.Adapter<IntegralCommodityAdapter.IntegralCommodityViewHolder> {

    /**
     * Returned unchanged from onCreateLayoutHelper, so the caller's helper decides how this
     * section is laid out within the DelegateAdapter.
     */
    private final LayoutHelper layoutHelper;
    /**
     * The adapter's own list. Both setters copy element references into it, so later edits to the
     * caller's list do not reach the screen without another call.
     */
    private final List<IntegralCommodityEntity> dataList = new ArrayList<>();

    public IntegralCommodityAdapter(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    /**
     * Replaces the goods shown; null shows none.
     */
    public void setDataList(List<IntegralCommodityEntity> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the next page; null or empty changes nothing.
     */
    public void addDataList(List<IntegralCommodityEntity> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // The insert range starts at the old size. For example, 20 items plus a page of 10 reports
        // 10 inserted at positions 20 to 29, so existing rows stay put.
        int start = dataList.size();
        dataList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public IntegralCommodityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IntegralCommodityViewHolder(Decoration.createView(parent.getContext(), R.layout.item_integral_commodity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IntegralCommodityViewHolder holder, int position) {
        IntegralCommodityEntity entity = dataList.get(position);
        GlideNUtils.loadRoundRectIcon(holder.pic, entity.getPicUrl());
        holder.name.setText(entity.getCommodityName());
        holder.integral.setText(integralText(entity));
        // Any stock of zero or below shows the badge. Visibility is set both ways because held
        // views are reused.
        holder.sellOut.setVisibility(entity.getStock() <= 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // The listener captures this item's entity and is replaced on each bind. A coupon
            // number wins over a membership-card number, which wins over a plain goods id. For
            // plain goods the store commodity id is used when present, else the commodity id.
            if (!TextUtils.isEmpty(entity.getCouponNo())) {
                ProDetailIntegralActivity.startCoupon(v.getContext(), entity.getCouponNo());
            } else if (!TextUtils.isEmpty(entity.getVipCommodityNo())) {
                VipCadDetailActivity.start(v.getContext(), Constants.getStoreId(), entity.getCommodityId(), entity.getVipCommodityNo());
            } else {
                String id = TextUtils.isEmpty(entity.getStoreCommodityId()) ? entity.getCommodityId() : entity.getStoreCommodityId();
                ProDetailIntegralActivity.start(v.getContext(), id);
            }
        });
    }

    /**
     * "120积分", or "120积分+¥9.9" when money is added.
     */
    private static String integralText(IntegralCommodityEntity entity) {
        // Integral 120 with price "10.00" gives "120积分+¥10": stripTrailingZeros alone yields 1E+1,
        // and toPlainString writes it as 10. A price of "0", a negative price, or text that is not
        // a number leaves just "120积分".
        String text = entity.getIntegral() + "积分";
        String price = entity.getPrice();
        if (!TextUtils.isEmpty(price)) {
            try {
                if (new BigDecimal(price).compareTo(BigDecimal.ZERO) > 0) {
                    text += "+¥" + new BigDecimal(price).stripTrailingZeros().toPlainString();
                }
            } catch (NumberFormatException ignored) {
                // not a number: no money part
            }
        }
        return text;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class IntegralCommodityViewHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView name;
        final TextView integral;
        final View sellOut;

        IntegralCommodityViewHolder(@NonNull View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.commodityPic);
            name = itemView.findViewById(R.id.commodityName);
            integral = itemView.findViewById(R.id.integral);
            sellOut = itemView.findViewById(R.id.sellOut);
        }
    }
}
