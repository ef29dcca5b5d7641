/*
 * Shows a store category's commodities as two kinds of row: type 0 commodity cards, each bound
 * through the CommodityDealProxy builder chain, and type 1 rows that hold a horizontal strip of
 * related items. When adding a commodity to the cart succeeds, convertEveryoneBuyModule requests
 * related items for that commodity and inserts one strip row right after it. showEveryoneBuyModule
 * and everyoneBuyList hold that state, so only one strip exists per data set, and setNewData
 * clears them. Binding the strip row reads the source commodity from the row above, sizes three
 * cells from the list width, and fills a nested ClassifyShopEveryoneBuyAdapter that shares this
 * adapter's image request options.
 */
package app.zalletix.zpage.store.adapter;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.PictureDealCenter;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.PromotionTextConfig;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.remote.NetFactory;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.PlaceholderDrawable;
import app.zalletix.view.customeview.StockView;
import app.zalletix.view.customeview.SubscriptView;
import app.zalletix.view.customeview.TAGFlowLayout;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.store.activity.EveryoneBuyMoreProductActivity;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.MapFactory;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.buried.point.BPSDK;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreClassifyShopAdapter extends BaseMultiItemQuickAdapter<CategoryCommoditiesResult.ListBean, BaseViewHolder> {

    private StoreClassifyShopAdapter.addShopCart mAddShopCart;

    /**
     * Promotion text settings, created on the first bind and reused for every commodity row, with
     * the content size set to 12 each time.
     */
    private PromotionTextConfig config;
    private int mPos;

    /**
     * Items from the last accepted related-items response; the strip row binds from this list, so
     * it has to be set before the placeholder row is inserted, as onNext does.
     */
    private List<CategoryCommoditiesResult.ListBean> everyoneBuyList;
    /**
     * True once a strip row has been inserted; later responses are dropped until setNewData resets
     * it.
     */
    private boolean showEveryoneBuyModule = false;
    /**
     * Image options (center crop plus 6dp rounded corners), built lazily on the first commodity
     * bind and also read by the nested strip adapter.
     */
    private RequestOptions requestOptions;

    public StoreClassifyShopAdapter(List<CategoryCommoditiesResult.ListBean> data) {
        super(data);
        // Layouts keyed by item type: 0 for a commodity card, 1 for the strip row.
        addItemType(0, R.layout.item_store_classify_fragment_shop);
        addItemType(1, R.layout.item_store_classify_fragment_shop_everyone_buy_list);
    }

    @Override
    public void setNewData(List<CategoryCommoditiesResult.ListBean> data) {
        // Clearing the strip state first lets a fresh data set show a strip again after its next
        // add-to-cart.
        showEveryoneBuyModule = false;
        everyoneBuyList = null;
        super.setNewData(data);
    }

    private void convertEveryoneBuyModule(BaseViewHolder helper) {
        //获取一下每日一荐数据
        String storeCommodityId = getData().get(helper.getLayoutPosition()).getStoreCommodityId();
        Map<String, Object> params = new HashMap<>();
        params.put("storeCommodityId", storeCommodityId);
        params.put("isAddUse", true);
        NetFactory.SERVICE_API.getPeopleBuyOfClassify(params)
                .subscribe(new BaseObserver<List<CategoryCommoditiesResult.ListBean>>() {
                    @Override
                    public void onNext(List<CategoryCommoditiesResult.ListBean> list) {
                        super.onNext(list);
                        // A null or empty response adds nothing, and the flag stays false, so a
                        // later add-to-cart can try again.
                        if (list == null || list.isEmpty()) {
                            return;
                        }
                        // Only the first accepted response per data set inserts a strip, so adding
                        // several commodities to the cart in a row still leaves a single strip.
                        if (showEveryoneBuyModule) {
                            return;
                        } else {
                            // The list is stored before addData so that the new row's bind in
                            // setShowEveryoneBuyModule finds it.
                            everyoneBuyList = list;
                            showEveryoneBuyModule = true;
                            CategoryCommoditiesResult.ListBean listBean = new CategoryCommoditiesResult.ListBean();
                            listBean.setItemType(true);
                            // The placeholder goes directly after the triggering commodity.
                            // setShowEveryoneBuyModule relies on this because it reads the source
                            // id from position - 1. The position is the one laid out: the cart's refresh
                            // (onNeedfresh) may leave the adapter position unknown (-1) until the next layout.
                            addData(helper.getLayoutPosition() + 1, listBean);
                        }
                    }
                });
    }


    /**
     * Spaces the cells inside the strip: only the item at adapter position 1, the middle of three,
     * gets 10dp on both sides, which forms the gaps between cells; every other item gets none.
     */
    private RecyclerView.ItemDecoration everyoneBuyItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Without an adapter the child's position cannot be resolved, so no offsets are
            // applied.
            if (parent.getAdapter() == null) {
                return;
            }
            int position = parent.getChildAdapterPosition(view);
            switch (position) {
                case 1:
                    outRect.left = Decoration.getDp10();
                    outRect.right = Decoration.getDp10();
                    break;
                default:
                    outRect.left = 0;
                    outRect.right = 0;
            }
        }
    };

    private void setShowEveryoneBuyModule(BaseViewHolder helper) {
        // The strip row sits right after the commodity that triggered it, so the row above gives
        // the source id for the look-more screen.
        String storeCommodityId = getData().get(helper.getAdapterPosition() - 1).getStoreCommodityId();
        int showCount = 3;
        // Three cells share the list width minus a 15dp margin on each side and four 10dp gaps;
        // for example, a 1080px list at 3x density (15dp = 45px, 10dp = 30px) gives (1080 - 90 -
        // 120) / 3 = 290px per cell.
        int itemWidth = (getRecyclerView().getMeasuredWidth() - Decoration.getDp15() * 2 - Decoration.getDp10() * 4) / showCount;
        ClassifyShopEveryoneBuyAdapter adapter = new ClassifyShopEveryoneBuyAdapter(itemWidth);
        // The look-more link appears only when there are more than three items; with four items,
        // three cells show plus the link.
        helper.setGone(R.id.lookMore, everyoneBuyList.size() > showCount);
        RecyclerView recyclerView = helper.getView(com.luck.picture.lib.R.id.recyclerView);
        // The click listener is attached only while the link is visible, and the lambda captures
        // the source id from this bind.
        if (helper.getView(R.id.lookMore).getVisibility() == View.VISIBLE) {
            helper.getView(R.id.lookMore).setOnClickListener(view -> EveryoneBuyMoreProductActivity.Companion.start(mContext, storeCommodityId));
        }
        // Removing before adding keeps a single decoration on the recycled strip, so the offsets
        // are not applied twice when the row rebinds.
        recyclerView.removeItemDecoration(everyoneBuyItemDecoration);
        recyclerView.addItemDecoration(everyoneBuyItemDecoration);
        //数据
        if (everyoneBuyList.size() > showCount) {
            adapter.setNewData(everyoneBuyList.subList(0, showCount));
        } else {
            adapter.setNewData(everyoneBuyList);
        }
        // A new nested adapter is created and set on every bind of the strip row.
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryCommoditiesResult.ListBean bean) {
        // Strip rows skip all of the commodity binding below.
        int itemType = bean.getItemType();
        if (itemType == 1) {  //每日一荐
            setShowEveryoneBuyModule(helper);
            return;
        }

        ImageView commodityPic = helper.getView(app.zalletix.draleria.R.id.commodityPic);
        DecorationTextView commodityName = helper.getView(app.zalletix.draleria.R.id.commodityName);
        ImageView sellOut = helper.getView(app.zalletix.draleria.R.id.sellOut);

        TAGFlowLayout promotionFlowLayout = helper.getView(app.zalletix.draleria.R.id.commodityTag);
        StockView stockView = helper.getView(app.zalletix.draleria.R.id.togetherCount);
        TextView tvTogetherGroupCount = helper.getView(app.zalletix.draleria.R.id.goTogether);
        LinearLayout llEarnMoney = helper.getView(app.zalletix.draleria.R.id.earnLayout);
        TextView tvEarnMoney = helper.getView(app.zalletix.draleria.R.id.earnMoney);
        SubscriptView startOrPromotion = helper.getView(app.zalletix.draleria.R.id.commodityPicSub);
        TextView startShop = helper.getView(app.zalletix.draleria.R.id.startShop);
        TextView extraPromotionData = helper.getView(app.zalletix.draleria.R.id.extraPromotionData);
        TextView tvSalePoint = helper.getView(app.zalletix.draleria.R.id.salePoint);
        TextView tvResemblance = helper.getView(R.id.findResemblance);
        PriceTagsView priceTagsView = helper.getView(app.zalletix.draleria.R.id.commodityPrice);
        ImageView addCommodityToCart = helper.getView(app.zalletix.draleria.R.id.addCommodityToCart);
        // The name styling is reapplied on every bind because holders are recycled between rows.
        commodityName.setMaxLines(2)
                .setTextSize(14, 10)
                .setTextColor(R.color.dk_color_333333, R.color.white)
                .create();
        if (config == null) {
            config = new PromotionTextConfig();
        }
        config.setContentTextSize(12f);

        // Trims a five-character commission to four characters, so "1.234" becomes "1.23"; other
        // lengths pass through unchanged, and the value has to be non-null here.
        if (bean.getMembersCommission().length() == 5) {
            bean.setMembersCommission(bean.getMembersCommission().substring(0, 4));//小数点后不展示到千分位
        }

        if (requestOptions == null) {
            requestOptions = PictureDealCenter.createRequestOptions(new CenterCrop(),
                    new RoundedCorners(Decoration.getDistance(R.dimen.dp_6)));
        }

        // The chain fills every view of the card from this bean; the add-cart observer passed to
        // it is the only place where this adapter reacts to a cart result.
        CommodityDealProxy.getDefault()
                .with(helper.itemView.getContext())
                .loadData(bean)
                .settingPrice(priceTagsView, 14, 12, 16, 20, 14)
                .settingPromotionText(config)
                .dealCommodityPic(commodityPic, requestOptions, null, 160, 160)
                .dealSubscript(startOrPromotion)
                .isShowNearlyBuy(true)
                .isNeedDealEstimatePrice(true)
                .dealPromotion(promotionFlowLayout, null, commodityName, false, true, 8, false)
                .dealSellout(sellOut)
                .dealFindResemblanceWhenSellout(tvResemblance, bean.getCommodityName())
                .dealShareEarn(llEarnMoney, tvEarnMoney)
                .showWithPriority(startOrPromotion, llEarnMoney, null)
                .dealAddCommodityToCart(addCommodityToCart, bean.isAllowedAddCart(), bean.isAllowedPurchase())
                .addDefaultCommodityClick(addCommodityToCart, bean)
                .addDefaultAddCartClick(addCommodityToCart, commodityPic, bean, null, true,
                        new BaseObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean result) {
                                super.onNext(result);

                                HashMap<String, Object> map = MapFactory.ofObjectMap();
                                map.put("商品名称", bean.getCommodityName());
                                map.put("商品ID", bean.getCommodityId());
                                BPSDK.getInstance().track(mContext, "cat_commodity_add-cart_click", map);


                                //触发每日一荐
                                convertEveryoneBuyModule(helper);
                            }
                        })
                .settingStockAndSale(true, false)
                .dealSpecialByPromotion(tvTogetherGroupCount, stockView, addCommodityToCart, extraPromotionData, null)
                .dealStartShop(bean, startShop, addCommodityToCart, commodityPic)
                .dealCommoditySalePoint(tvSalePoint)
                .dealPrice(priceTagsView, true, 1, 8);
    }


    public void setOnAddShopCart(StoreClassifyShopAdapter.addShopCart addShopCart) {
        this.mAddShopCart = addShopCart;
    }

    /**
     * Appends straight to the backing list without notifying, so the new rows show only after a
     * later notify or refresh.
     */
    public void setDataList(List<CategoryCommoditiesResult.ListBean> list) {
        this.getData().addAll(list);
    }

    public interface addShopCart {
        void onAddShopCart(View view, CategoryCommoditiesResult.ListBean bean, ImageView specialView);
    }

    @Override
    public int getItemViewType(int position) {
        // Records the last position the RecyclerView asked about before the type lookup.
        mPos = position;
        return super.getItemViewType(position);
    }

    public String getCategoryCode(int pos) {
        // Empty data yields an empty string; otherwise pos has to be in range, or List.get throws.
        if (!ListUtils.isEmpty(getData()))
            return getData().get(pos).getAssociateCategoryCode();
        else
            return "";
    }

    /**
     * 设置Fragment 索引
     */
    public int setCategoryCode(String categoryCode) {
        // Counts the rows whose associate category code equals the argument; for example, codes
        // [A, A, B] with "A" give 2. categoryCode has to be non-null because equals is called on
        // it.
        int index = 0;
        for (int i = 0; i < getData().size(); i++) {
            if (categoryCode.equals(getData().get(i).getAssociateCategoryCode())) {
                index++;
            }
        }
        return index;


    }

    public void setShowEveryoneBuyModule(int accessibleQuantity) {

    }

    /**
     * 分类-每日一荐
     */
    class ClassifyShopEveryoneBuyAdapter extends BaseQuickAdapter<CategoryCommoditiesResult.ListBean, BaseViewHolder> {
        /**
         * Request size for the picture; it is overwritten with 244 on each bind.
         */
        private int picHw = 170;
        private PlaceholderDrawable placeholderDrawable;
        private int itemWidth;

        /**
         * itemWidth is the pixel side of each square picture, computed by the outer adapter from
         * the list width.
         */
        public ClassifyShopEveryoneBuyAdapter(int itemWidth) {
            super(R.layout.item_store_classify_fragment_shop_everyone_buy);
            this.itemWidth = itemWidth;
        }

        @Override
        protected void convert(BaseViewHolder helper, CategoryCommoditiesResult.ListBean bean) {
            ImageView commodityPic = helper.getView(app.zalletix.draleria.R.id.commodityPic);
            DecorationTextView commodityName = helper.getView(app.zalletix.draleria.R.id.commodityName);
            PriceTagsView priceTagsView = helper.getView(app.zalletix.draleria.R.id.commodityPrice);

            ImageView addCommodityToCart = helper.getView(app.zalletix.draleria.R.id.addCommodityToCart);
            ConstraintLayout commodityParentLayout = helper.getView(app.zalletix.draleria.R.id.commodityParent);
            ImageView sellOut = helper.getView(app.zalletix.draleria.R.id.sellOut);
            LinearLayout llEarnMoney = helper.getView(app.zalletix.draleria.R.id.earnLayout);
            TextView tvEarnMoney = helper.getView(app.zalletix.draleria.R.id.earnMoney);
            TextView tvTag = helper.getView(R.id.tag);
            SubscriptView startOrPromotion = helper.getView(app.zalletix.draleria.R.id.commodityPicSub);

            // The image is requested at 244x244 while the view itself is laid out as an itemWidth
            // square.
            picHw = 244;
            if (placeholderDrawable == null) {
                placeholderDrawable = Decoration.createPlaceholderDrawable(helper.itemView.getContext());
            }
            // New layout params on each bind replace any constraints the layout file set on the
            // picture.
            commodityPic.setLayoutParams(new ConstraintLayout.LayoutParams(itemWidth, itemWidth));
            commodityName.setTextSize(12, 9)
                    .setCustomerPadding(R.dimen.dp_2, R.dimen.dp_1)
                    .setMaxLines(2).setMinLines(2)
                    .create();
            // For a null bean only the lookups and styling above run, so the recycled views keep
            // their previous content.
            if (bean != null) {
                CommodityDealProxy.getDefault()
                        .with(helper.itemView.getContext())
                        .loadData(bean)
                        .settingPrice(priceTagsView, 10, 10, 10, 14, 10)
                        .dealCommodityPic(commodityPic, requestOptions, placeholderDrawable, picHw, picHw)
                        .dealSubscript(startOrPromotion)
                        .dealAddCommodityToCart(addCommodityToCart, bean.isAllowedAddCart(), bean.isAllowedPurchase())
                        .dealSellout(sellOut)
                        .dealShareEarn(llEarnMoney, tvEarnMoney)
                        .dealSpecialTag(tvTag)
                        .showWithPriority(startOrPromotion, llEarnMoney, tvTag)
                        .addDefaultCommodityClick(commodityParentLayout, bean, null, null)
                        .addDefaultAddCartClick(addCommodityToCart, commodityPic, bean, null, true, null)
                        .isShowNearlyBuy(false)
                        .dealPromotion(null, null, commodityName, false, false, 6, true)
                        .dealPrice(priceTagsView, false, 1);
                // These two settings run after the chain, so they apply on top of its own price
                // handling: the VIP-normal style is set and the source text is hidden.
                priceTagsView.setVipNormal();
                priceTagsView.getSourceText().setVisibility(View.GONE);
            }
        }
    }
}
