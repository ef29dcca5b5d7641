/*
 * Fills a two-column staggered section of a vlayout list with recommended products. Each picture
 * is made square, with its side derived from the screen width once in the constructor. A
 * CommodityDealProxy chain fills the rest of the item from the product bean: price, picture,
 * promotions, sold-out state, share earnings, and the add-to-cart button and click. A successful
 * add to cart shows a toast and posts the integer 9 on AppEventBus. setData swaps the list without
 * notifying, while addData appends and refreshes the whole section.
 */
package app.zalletix.zpage.cartnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.event.AppEventBus;
import app.zalletix.entity.PromotionTextConfig;
import app.zalletix.entity.resulte.AddShopBeanRequest;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.listener.OnAddShopCartListener;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.TAGFlowLayout;
import app.zalletix.zpage.decoration.Decoration;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CartForYouAdapter extends DelegateAdapter.Adapter<CartForYouAdapter.ForUViewHolder> {
    /**
     * Held by reference to whatever setData was given, and addData appends to that same list
     * object.
     */
    private List<CategoryCommoditiesResult.ListBean> categoryList = new ArrayList<>();
    /**
     * Side of the square picture in pixels: screen width minus two dp15 margins and two dp5
     * margins, halved. For example, on a 1080 px screen with dp15 = 45 px and dp5 = 15 px, this
     * gives (1080 - 90 - 30) / 2 = 480.
     */
    private int picHeight = 0;
    /**
     * Created on the first bind and reused; every bind sets max ems to 8 and content text size to
     * 12 again.
     */
    private PromotionTextConfig config;
    private HashMap<String, Object> map;
    private Context mContext;

    public CartForYouAdapter(Context context) {
        mContext = context;
        picHeight = (Decoration.screenWidth() - Decoration.getDp15() * 2 - Decoration.getDp5() * 2) / 2;
    }

    /**
     * Swaps the list reference without notifying, so the caller must trigger the refresh.
     */
    public void setData(List<CategoryCommoditiesResult.ListBean> data) {
        categoryList = data;
    }

    /**
     * For a null list this returns a new empty list, so changes made to it never reach the
     * adapter.
     */
    public List<CategoryCommoditiesResult.ListBean> getData() {
        return categoryList == null ? new ArrayList<>() : categoryList;
    }

    public void addData(List<CategoryCommoditiesResult.ListBean> data) {
        // Appends to the current list object, which must therefore be non-null and growable.
        categoryList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        StaggeredGridLayoutHelper layoutHelper = new StaggeredGridLayoutHelper(2);
        // Section padding is dp5 on the left and dp15 on the right, with none above or below.
        layoutHelper.setPadding(Decoration.getDp5(), 0, Decoration.getDp15(), 0);
        return layoutHelper;
    }

    @Override
    public ForUViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foru, parent, false);
        return new ForUViewHolder(view);
    }


    /**
     * Built on the first bind and shared by all items: a center crop followed by corners rounded
     * by dp_6.
     */
    private RequestOptions requestOptions;

    @Override
    public void onBindViewHolder(ForUViewHolder holder, int position) {
        // The coupon label shows as soon as any promotion is not multiply-coupon, and hides when
        // every promotion is multiply-coupon or there are none. Example: for flags [true, false],
        // the first pass hides the label and the second shows it and breaks.
        List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> promotionSummaryInfos = categoryList.get(position).getPromotionSummaryInfos();
        if (!ListUtils.isEmpty(promotionSummaryInfos)) {
            for (int i = 0; i < promotionSummaryInfos.size(); i++) {
                if (!promotionSummaryInfos.get(i).isMultiplyCoupon()) {
                    holder.coupon.setVisibility(View.VISIBLE);
                    holder.coupon.setText("不可用券");
                    break;
                } else {
                    holder.coupon.setVisibility(View.GONE);
                }
            }
        } else {
            holder.coupon.setVisibility(View.GONE);
        }
        if (requestOptions == null) {
            requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Decoration.getDistance(R.dimen.dp_6)));
        }
        // New params on every bind force the picture to a picHeight square, replacing any size
        // taken from the layout.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(picHeight, picHeight);
        holder.commodityPic.setLayoutParams(layoutParams);

        Context context = holder.itemView.getContext();
        // Sets the name view's line limit, colours, sizes and padding before the proxy chain fills
        // in the name.
        holder.commodityName.
                setMaxLines(2)
                .setTextColor(R.color.tv_color_black, R.color.white)
                .setTextSize(15f, 11f)
                .setCustomerPadding(R.dimen.dp_2, R.dimen.dp_1)
                .create();
        if (config == null)
            config = new PromotionTextConfig();
        config.setMaxEms(8);
        config.setContentTextSize(12f);
        holder.coupon.setTextSize(12);
        CategoryCommoditiesResult.ListBean listBean = categoryList.get(position);
        // A null bean skips the whole proxy chain, so only the coupon label, picture size and name
        // styling are set for that row.
        if (listBean != null) {
            // The chain fills every remaining view from listBean; the item click is tagged with
            // the source "cartForU".
            CommodityDealProxy.getDefault()
                    .with(context)
                    .loadData(listBean)
                    .settingPrice(holder.commodityPrice, 14f, 12f, 16, 20, 16)
                    .settingPromotionText(config)
                    .dealCommodityPic(holder.commodityPic, requestOptions, null, 336)
                    .dealAddCommodityToCart(holder.addCommodityToCart, listBean.isAllowedAddCart(), listBean.isAllowedPurchase())
                    .dealSellout(holder.sellOut)
                    .dealShareEarn(holder.earnLayout, holder.earnMoney)
                    .isShowNearlyBuy(true)
                    .dealPromotion(holder.commodityTag, null, holder.commodityName, false, false, 6, false)
                    .addSearchCommodityClick(holder.commodityParent, listBean, "cartForU")
                    .addDefaultAddCartClickForU(holder.addCommodityToCart, holder.commodityPic, listBean, null, false, new OnAddShopCartListener() {
                        @Override
                        public void onSuccess(AddShopBeanRequest addShopBeanRequest) {
                            ToastCenter.init().showCenter("加入购物车成功");
                            AppEventBus.getInstance().post(9);
                        }

                        @Override
                        public void onFail() {

                        }
                    })
                    .dealPrice(holder.commodityPrice, false, 1);
        }
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the base type, so every item in this section shares one view type.
        return super.getItemViewType(position);
    }

    public static class ForUViewHolder extends RecyclerView.ViewHolder {
        @BindView(app.zalletix.draleria.R.id.commodityPic)
        ImageView commodityPic;
        @BindView(R.id.tag)
        TextView tag;
        @BindView(app.zalletix.draleria.R.id.sellOut)
        ImageView sellOut;
        @BindView(app.zalletix.draleria.R.id.commodityName)
        DecorationTextView commodityName;
        @BindView(app.zalletix.draleria.R.id.commodityTag)
        TAGFlowLayout commodityTag;
        @BindView(app.zalletix.draleria.R.id.coupon)
        TextView coupon;
        @BindView(app.zalletix.draleria.R.id.earnLayout)
        LinearLayout earnLayout;
        @BindView(app.zalletix.draleria.R.id.earnMoney)
        TextView earnMoney;
        @BindView(app.zalletix.draleria.R.id.commodityPrice)
        PriceTagsView commodityPrice;
        @BindView(app.zalletix.draleria.R.id.togetherCount)
        TextView togetherCount;
        @BindView(app.zalletix.draleria.R.id.addCommodityToCart)
        ImageView addCommodityToCart;
        @BindView(R.id.discountTag)
        TextView discountTag;
        @BindView(app.zalletix.draleria.R.id.commodityParent)
        ConstraintLayout commodityParent;

        public ForUViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields. tag and discountTag use app.zalletix.R ids,
            // and the rest use draleria ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
