/*
 * Lists invalid cart items with picture, name, reason and a stepper block, and folds long lists.
 * When the list has more than three entries, getItemCount adds a footer row after the first three.
 * Tapping the footer flips isExpand, and notifyDataSetChanged makes getItemCount and
 * getItemViewType show every entry plus the footer, or fold back. Binding an item also records it
 * as unchecked in the shared StatusHelper.
 */
package app.zalletix.zpage.shopcart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.ShopPriceCenter;
import app.zalletix.entity.resulte.ShoppingCartBean;
import app.zalletix.entity.resulte.ShoppingCartBean.InvalidPartitionBean.InvalidDetailBean;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.shopcart.StatusHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class FailureShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference. isCanLoadMore is computed from its size only in the constructor, so later
     * changes to the list do not add or remove the footer.
     */
    private List<ShoppingCartBean.InvalidPartitionBean> data;
    /**
     * Number of entries shown while folded.
     */
    private static final int max = 3;
    private boolean isCanLoadMore = false;
    private boolean isExpand = false;
    /**
     * Serves both as the footer view type and as the one extra row counted for it; other rows use
     * the default type 0.
     */
    private static final int FOOTER = 1;
    private Fragment fragment;
    private int storeId;

    public FailureShopAdapter(List<ShoppingCartBean.InvalidPartitionBean> data) {

        this.data = data;

        if (data!=null && data.size() > max) {
            isCanLoadMore = true;
        }
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The footer type gets the fold layout; every other type gets the item layout.
        if (viewType == FOOTER) {

            return new FooterViewHolder(Decoration.createView(parent.getContext(), R.layout.view_failure_footer, parent, false));

        } else {

            return new ViewHolder(Decoration.createView(parent.getContext(), R.layout.item_shop_cart_fragment_item_exception_new, parent, false));

        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        // position maps straight onto data, and stays in range because the footer, when present,
        // always sits after the last shown entry.
        if (holder instanceof ViewHolder) {
            if (data == null) {
                return;
            }
            final ViewHolder viewHolder = (ViewHolder) holder;

            final ShoppingCartBean.InvalidPartitionBean item = data.get(position);

            if (item == null) {
                return;
            }
            // Each bound invalid item is stored as unchecked under its item id.
            StatusHelper.getInstance().update(item.getItemId(), false);
            Decoration.dealPic(context, item.getPicUrl(), viewHolder.icon, Decoration.getDistance(R.dimen.dp_100), Decoration.getDistance(R.dimen.dp_100),
                    null,null);

            if (viewHolder.commodityName != null) {
                viewHolder.commodityName.setText(item.getCommodityName());

            }
            InvalidDetailBean invalidDetail = item.getInvalidDetail();

            // Without a reason, both reason and stepper are hidden. With one, only invalidType 5
            // shows the stepper and a full-opacity reason; every other type shows the reason
            // dimmed to half opacity.
            if (invalidDetail == null ||TextUtils.isEmpty(invalidDetail.getInvalidReason())){
                viewHolder.reason.setVisibility(View.GONE);
                viewHolder.addSubLayout.setVisibility(View.GONE);

            }else {
                viewHolder.reason.setVisibility(View.VISIBLE);
                viewHolder.reason.setText(invalidDetail.getInvalidReason());
                if (invalidDetail.getInvalidType() != 5){
                    viewHolder.reason.setAlpha(0.5f);
                    viewHolder.addSubLayout.setVisibility(View.GONE);
                }else {
                    viewHolder.reason.setAlpha(1.0f);
                    viewHolder.addSubLayout.setVisibility(View.VISIBLE);
                }
            }

            if (viewHolder.commodityNum != null) {
                viewHolder.commodityNum.setText(String.valueOf(item.getQuantity()));

            }
            viewHolder.subtract.setOnClickListener(v -> item.getQuantity());
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).failureMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click flips isExpand and swaps the footer text and right drawable;
                    // notifyDataSetChanged then rebuilds the rows from the new count. Each bind
                    // sets a fresh listener, replacing the previous one.
                    if (!isExpand) {
                        isExpand = true;
                        ((FooterViewHolder) holder).failureMoreContent.setText("收起");
                        ((FooterViewHolder) holder).failureMoreContent.setCompoundDrawables(null, null, ShopPriceCenter.getInstance().getDrawable(context, R.drawable.more_collapse), null);
                    } else {
                        isExpand = false;
                        ((FooterViewHolder) holder).failureMoreContent.setText("查看更多");
                        ((FooterViewHolder) holder).failureMoreContent.setCompoundDrawables(null, null, ShopPriceCenter.getInstance().getDrawable(context, R.drawable.more_unflod), null);

                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        // Example with five entries: folded gives 3 + 1 = 4 rows and expanded gives 5 + 1 = 6.
        // With two entries there is no footer and the count is 2; a null list gives 0.
        if (data == null)
            return 0;

        if (isCanLoadMore) {

            return !isExpand ? (max + FOOTER) : data.size() + FOOTER;
        }

        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last row, and exists only when loading more is enabled.
        if (data != null && isCanLoadMore && position == getItemCount() - 1) {
            return FOOTER;
        }
        return super.getItemViewType(position);
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor; every bound id must exist in the
     * item layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.failure)
        TextView failure;
        @BindView(app.zalletix.draleria.R.id.iv_item_shop_cart_fragment_item_exception_icon)
        ImageView icon;
        @BindView(app.zalletix.draleria.R.id.commodityName)
        TextView commodityName;
        @BindView(app.zalletix.draleria.R.id.cev_item_shop_cart_fragment_item_exception_reason)
        TextView reason;
        @BindView(app.zalletix.draleria.R.id.subtract)
        ImageView subtract;
        @BindView(app.zalletix.draleria.R.id.commodityNum)
        TextView commodityNum;
        @BindView(app.zalletix.draleria.R.id.addSubLayout)
        LinearLayout addSubLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Bound the same way; failureMore takes the tap and failureMoreContent shows the label and
     * arrow.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(app.zalletix.draleria.R.id.failureMore)
        ConstraintLayout failureMore;
        @BindView(app.zalletix.draleria.R.id.failureMoreContent)
        TextView failureMoreContent;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
