/*
 * Shows the cart's invalid items as one vlayout section: a title row with a clear-all action, item
 * rows, and, when there is more than one item, a footer that switches between a collapsed and a
 * full list. The constructor builds both lists around the same title and footer beans.
 * currentDealList points at the list on screen, and getItemCount, getItemViewType and
 * onBindViewHolder all read it. Deleting and changing quantities go through the CartNPresenter
 * passed to bindP; until bindP is called, those taps send nothing.
 */
package app.zalletix.zpage.cartnew.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.ShopPriceCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.entity.resulte.ShoppingCartBean;
import app.zalletix.presenter.shopcart.ModityCartShopModule;
import app.zalletix.view.customeview.dialog.ShopCartDeleteDialog;
import app.zalletix.zpage.cartnew.presenter.CartNPresenter;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.search.SearchResultActivity;
import app.zalletix.zpage.shopcart.StatusHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.buried.point.BPSDK;

import java.util.ArrayList;
import java.util.List;

public class ExpiredCommodityAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private CartNPresenter cartNPresenter;
    private List<ShoppingCartBean.InvalidPartitionBean> data;
    private List<ShoppingCartBean.InvalidPartitionBean> maxShowList;
    /**
     * Either data or maxShowList; the footer click swaps between them.
     */
    private List<ShoppingCartBean.InvalidPartitionBean> currentDealList;
    /**
     * Footer state; starts collapsed, so maxShowList is shown first when it exists.
     */
    private boolean isExpand = false;
    /**
     * Built lazily on the first clear tap and reused for every later tap.
     */
    private ShopCartDeleteDialog mCartDeleteDialog;
    /**
     * Number of items shown while collapsed; a footer is added only when there are more items than
     * this.
     */
    private static final int max = 1;

    private static final int TITLE = 0;
    private static final int CONTENT = 1;
    private static final int FOOTER = 2;

    /**
     * A null list leaves every list null, so the section has zero rows. An empty list gives data =
     * [title] and shows only the title. Example with items a, b, c: data becomes [title, a, b, c,
     * footer], maxShowList becomes [title, a, footer], and the collapsed section has 3 rows, or 5
     * when expanded.
     */
    public ExpiredCommodityAdapter(List<ShoppingCartBean.InvalidPartitionBean> dataList) {
        if (dataList != null) {
            // The items are copied into a new list, so later adds or removes on the caller's list
            // do not change this section.
            data = new ArrayList<>();
            data.addAll(dataList);
            ShoppingCartBean.InvalidPartitionBean dataTitle = new ShoppingCartBean.InvalidPartitionBean();
            dataTitle.setLayoutType(TITLE);
            ShoppingCartBean.InvalidPartitionBean dataFooter = new ShoppingCartBean.InvalidPartitionBean();
            dataFooter.setLayoutType(FOOTER);
            data.add(0, dataTitle);
            if (dataList.size() > max) {
                maxShowList = new ArrayList<>();
                maxShowList.add(dataTitle);
                maxShowList.addAll(dataList.subList(0, max));
                maxShowList.add(dataFooter);
                data.add(dataFooter);
                currentDealList = maxShowList;
            } else {
                // With at most one item there is no footer and maxShowList stays null, so no
                // collapse toggle can be reached.
                currentDealList = data;
            }
        }
    }


    public void bindP(CartNPresenter presenter) {
        this.cartNPresenter = presenter;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        final LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        // Padding is horizontal only, Decoration.getDp10() on each side.
        int margin = Decoration.getDp10();
        layoutHelper.setPadding(margin, 0, margin, 0);
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TITLE) {
            return new ExpiredTitleAdapter(Decoration.createView(parent.getContext(), R.layout.item_cart_commodity_expire_title, parent, false));
        } else if (viewType == FOOTER) {
            return new FooterViewHolder(Decoration.createView(parent.getContext(), R.layout.view_failure_footer, parent, false));
        }
        return new ExpiredCommodityViewHolder(Decoration.createView(parent.getContext(), R.layout.item_shop_cart_fragment_item_exception_new, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // No list means nothing to bind; getItemCount is 0 in that case anyway.
        if (currentDealList == null) {
            return;
        }
        if (holder instanceof ExpiredTitleAdapter) {
            ((ExpiredTitleAdapter) holder).clear.setOnClickListener(view -> {
                if (mCartDeleteDialog == null) {
                    mCartDeleteDialog = new ShopCartDeleteDialog(context);
                    mCartDeleteDialog.setListener(() -> {
                        // Ids are read when the dialog confirms, not when it was built, and from
                        // data, so hidden collapsed items are deleted too.
                        List<String> ids = getAllIds();
                        if (cartNPresenter != null && !ids.isEmpty()) {
                            cartNPresenter.deleteShopCartItems(ids);
                        }
                    });
                }
                // Stops repeated taps from showing the dialog again while it is open.
                if (!mCartDeleteDialog.isShowing())
                    mCartDeleteDialog.show();
            });
        } else if (holder instanceof ExpiredCommodityViewHolder) {
            ExpiredCommodityViewHolder itemHolder = (ExpiredCommodityViewHolder) holder;
            // Positions index currentDealList directly; the title takes position 0, so items start
            // at 1.
            ShoppingCartBean.InvalidPartitionBean time = currentDealList.get(position);
            if (time != null) {
                StatusHelper.getInstance().update(time.getItemId(), false);
                // The same dimension is used for width and height, so the picture is loaded
                // square.
                int distance = Decoration.getDistance(R.dimen.dp_100);
                Decoration.dealPic(context, time.getPicUrl(), itemHolder.icon, distance, distance, null, null);
                if (itemHolder.commodityName != null) {
                    itemHolder.commodityName.setText(time.getCommodityName());
                }
                ShoppingCartBean.InvalidPartitionBean.InvalidDetailBean detail = time.getInvalidDetail();
                if (detail != null && !TextUtils.isEmpty(detail.getInvalidReason())) {
                    itemHolder.reason.setVisibility(View.VISIBLE);
                    itemHolder.reason.setText(detail.getInvalidReason());
                    // Type 5 keeps the quantity controls at full opacity and hides the similar
                    // button. Any other type dims the reason to half alpha, hides the quantity
                    // controls and shows the similar button.
                    if (detail.getInvalidType() != 5) {
                        itemHolder.reason.setAlpha(0.5f);
                        itemHolder.addSubLayout.setVisibility(View.GONE);
                        itemHolder.tv_similar.setVisibility(View.VISIBLE);
                    } else {
                        itemHolder.reason.setAlpha(1.0f);
                        itemHolder.addSubLayout.setVisibility(View.VISIBLE);
                        itemHolder.tv_similar.setVisibility(View.GONE);
                    }
                } else {
                    itemHolder.reason.setVisibility(View.GONE);
                }
                if (itemHolder.commodityNum != null) {
                    itemHolder.commodityNum.setText(String.valueOf(time.getQuantity()));
                }
                // The lambda captures this bind's bean. Example: quantity 1 sends 0, while
                // quantity 0 gives -1 and sends nothing.
                itemHolder.subtract.setOnClickListener(view -> {
                    int quantity = time.getQuantity() - 1;
                    if (quantity >= 0 && cartNPresenter != null) {
                        ModityCartShopModule module = new ModityCartShopModule();
                        module.setItemId(time.getItemId());
                        module.setQuantity(quantity);
                        module.setStoreId(time.getStoreId());
                        cartNPresenter.changeShopItemCount(module, false);
                    }
                });
                itemHolder.tv_similar.setOnClickListener(view -> {
                    // The event is tracked before the name check, so a tap counts even when no
                    // search opens.
                    BPSDK.getInstance().track(context, "cart_similartities_click");
                    if (!TextUtils.isEmpty(time.getCommodityName())) {
                        SearchResultActivity.start(context, time.getCommodityName(), true);
                    }
                });
                itemHolder.constraint.setOnClickListener(view -> {
                    // Needs the row's context to be an Activity, or the cast throws
                    // ClassCastException; the id is turned into a String by concatenation.
                    UIHelper.startGoodsDetail((Activity) context, "" + time.getStoreCommodityId());
                });
            }
        } else if (holder instanceof FooterViewHolder) {
            // The label is set again from isExpand on each bind, so a recycled footer shows the
            // current state.
            if (isExpand) {
                ((FooterViewHolder) holder).failureMoreContent.setText("收起");
                ((FooterViewHolder) holder).failureMoreContent.setCompoundDrawables(null, null, ShopPriceCenter.getInstance().getDrawable(context, R.drawable.more_collapse), null);
            } else {
                ((FooterViewHolder) holder).failureMoreContent.setText("查看更多");
                ((FooterViewHolder) holder).failureMoreContent.setCompoundDrawables(null, null, ShopPriceCenter.getInstance().getDrawable(context, R.drawable.more_unflod), null);
            }
            ((FooterViewHolder) holder).failureMore.setOnClickListener(view -> {
                if (!isExpand) {
                    isExpand = true;
                    ((FooterViewHolder) holder).failureMoreContent.setText("收起");
                    ((FooterViewHolder) holder).failureMoreContent.setCompoundDrawables(null, null, ShopPriceCenter.getInstance().getDrawable(context, R.drawable.more_collapse), null);
                    // Expanding shows title, every item and footer.
                    currentDealList = data;
                } else {
                    isExpand = false;
                    ((FooterViewHolder) holder).failureMoreContent.setText("查看更多");
                    ((FooterViewHolder) holder).failureMoreContent.setCompoundDrawables(null, null, ShopPriceCenter.getInstance().getDrawable(context, R.drawable.more_unflod), null);
                    currentDealList = maxShowList;
                }
                // A full refresh is needed because the row count changes, for example from 3 to 5,
                // and positions after the first item now point to different beans.
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Collects item ids in data order, leaving out the title and footer beans by layout type; only
     * beans whose type equals CONTENT are included. data is null only when the section has no
     * title row, so the clear action cannot reach this method with null data.
     */
    public List<String> getAllIds() {
        List<String> list = new ArrayList<>();
        for (ShoppingCartBean.InvalidPartitionBean bean : data) {
            if (bean.getLayoutType() == CONTENT) {
                list.add(bean.getItemId());
            }
        }
        return list;
    }

    @Override
    public int getItemCount() {
        if (currentDealList != null) {
            return currentDealList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (currentDealList != null) {
            // Each row's view type is its bean's layout type, so the title and footer beans decide
            // their own holders.
            return currentDealList.get(position).getLayoutType();
        }
        // Reached only without a list, when the count is already 0.
        return super.getItemViewType(position);
    }

    /**
     * Title ViewHolder
     */
    class ExpiredTitleAdapter extends RecyclerView.ViewHolder {
        @BindView(app.zalletix.draleria.R.id.clear)
        TextView clear;

        public ExpiredTitleAdapter(View itemView) {
            super(itemView);
            // Fills the clear field through the matching _ViewBinding class, which throws if the
            // view is missing.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * footerViewHolder
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(app.zalletix.draleria.R.id.failureMore)
        ConstraintLayout failureMore;
        @BindView(app.zalletix.draleria.R.id.failureMoreContent)
        TextView failureMoreContent;

        /**
         * Binds failureMore and failureMoreContent; both must be in view_failure_footer.
         */
        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 商品ViewHolder
     */
    class ExpiredCommodityViewHolder extends RecyclerView.ViewHolder {
        /**
         * This id is the only one in the row taken from app.zalletix.R; the rest come from the
         * draleria R.
         */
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
        @BindView(app.zalletix.draleria.R.id.tv_similar)
        TextView tv_similar;
        @BindView(app.zalletix.draleria.R.id.addSubLayout)
        LinearLayout addSubLayout;
        @BindView(app.zalletix.draleria.R.id.constraint)
        ConstraintLayout constraint;

        /**
         * Binding throws unless all nine views exist in the row layout with these types.
         */
        public ExpiredCommodityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
