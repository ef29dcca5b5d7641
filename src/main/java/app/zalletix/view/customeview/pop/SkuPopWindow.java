/*
 * Shows a bottom popup where the user picks a product's specification values and quantity, then
 * passes the chosen commodity to a listener for add-to-cart, buy or single purchase. Spec rows
 * come from getSpecInfo and are bound by GoodsPropertyAdapter, which stores each row's tag views
 * in mTextViews. A tag click runs onSkuClick, which updates the picks in sam, recomputes each
 * row's allowed values in sams (addProperty), restyles the tags (initStatus) and, once every row
 * has a value, looks up the matching stock SKU (get). A matched SKU becomes shopBean and drives
 * the image, title, price, stock cap and buttons through checkPromotion, setOtherData and
 * diffGroupBuy. The button set follows the tag name given at construction or through
 * setButtonShow.
 */
package app.zalletix.view.customeview.pop;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ShopPriceCenter;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.PicEntity;
import app.zalletix.entity.resulte.PriceConfig;
import app.zalletix.entity.resulte.StoreCommodityDetailVoBean;
import app.zalletix.presenter.shopcart.AddShopCartModule;
import app.zalletix.view.controls.ChangeNumEditView;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.zpage.prodetails.eat.EatWhatPicOrVideoActivity;
import app.draleria.bussinessutils.base.BasePopupWindow;
import app.draleria.bussinessutils.utils.GlideUtils;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import cn.hotapk.fastandrutils.utils.FToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * sku
 */

public class SkuPopWindow extends BasePopupWindow implements ChangeNumEditView.OnEditNumChangeListener, View.OnClickListener {
    private RecyclerView recycler_view;
    private ChangeNumEditView et_change_num;
    private TextView tv_goods_title;
    private PriceTagsView priceTagsView;
    private ImageView iv_goods_phone;
    private TextView tv_limitBuyNum;
    private ImageView iv_close;
    private Button btn_add_cart;
    private Button btn_buy;
    private Button self_buy;
    private TextView btn_enabled;
    /**
     * Product shown by the popup. setCheckSku can replace it, but mAttributes and mStockGoods keep
     * the lists taken from the constructor's product.
     */
    private CategoryCommoditiesResult.ListBean goodsDetails;
    private Activity mActivity;
    /**
     * Quantity sent with every cart or buy request. It starts at 1, follows the stepper callbacks
     * and is forced back to 1 when the matched SKU has commodity type 99.
     */
    private int quantity = 1;
    /**
     * Current picks, mapping spec row index to chosen value. Rows without a pick have no key, so
     * sam.size() is the number of rows picked.
     */
    private HashMap<Integer, String> sam = new HashMap<>();
    /**
     * Values each spec row may still take given the current picks. addProperty rebuilds it and
     * initStatus reads it to enable or grey out tags.
     */
    private SimpleArrayMap<Integer, List<String>> sams = new SimpleArrayMap<>();
    /**
     * SKU matched by a complete selection, or null while some row is unpicked. When set, its store
     * and commodity ids replace the product's in every request.
     */
    private StoreCommodityDetailVoBean shopBean;
    /**
     * Shared match counter for addProperty's scans. Each scan expects it to be 0 and resets it
     * afterwards.
     */
    private int index = 0;
    /**
     * Stock of the product or of the matched SKU, used as the quantity cap when no presale limit
     * applies.
     */
    private int stock;
    /**
     * When true, addProperty empties every row's allowed list before refilling it. onSkuClick sets
     * it whenever fewer than two rows are picked, and only setCheckSku clears it again.
     */
    private boolean isClear = false;
    /**
     * Set by checkPromotion from a type 4 promotion. Together with limitBuyNum they decide whether
     * the stepper is capped by the promotion limit instead of by stock.
     */
    private boolean isPreSale, isOverLimitAvailable;
    /**
     * Purchase limit from the presale promotion. A value of -1 is passed over, and stock caps the
     * quantity instead.
     */
    private int limitBuyNum;
    /**
     * True until the first SKU match after the popup is shown. That match's skuDesc becomes
     * mDefaultSkuDesc, and later matches only update mChangedSkuDesc, so diffGroupBuy can tell
     * whether the user moved away from the first SKU.
     */
    private boolean isSkuFirst = true;
    private String mDefaultSkuDesc = "", mChangedSkuDesc = "";
    /**
     * Only the first setCheckSku call delays its replay of the recommended picks.
     */
    private boolean isFirstLoad = true;
    private LinearLayout llBuy;
    /**
     * Member level read from the stored customer info. Values 1, 2 and 3 select different
     * ShopPriceCenter price layouts; any other value leaves the plain price.
     */
    private int vipType;
    /**
     * Price styling shared by every ShopPriceCenter call. The constructor sets its original-price
     * sizes to 12.
     */
    private PriceConfig priceConfig;
    /**
     * 记录规格属性标签引用
     */
    private TextView[][] mTextViews;
    /**
     * 按钮展示类型
     * groupBuy 拼团购物
     * selfBuy  单独购物
     * buyNow   立即购物
     */
    private String mTagName;
    /**
     * Divider shown only when the product has both spec rows and stock SKUs.
     */
    private View view_line;
    /**
     * 属性标签数据源
     */
    private List<CategoryCommoditiesResult.ListBean.SpecInfoBean> mAttributes;
    /**
     * 规格属性数据源
     */
    private List<CategoryCommoditiesResult.ListBean.StockGoodsBean> mStockGoods;

    /**
     * Receiver of cart, buy and dismiss events. The click handlers check it for null, but the
     * dismiss callback calls it directly, so it must be non-null whenever the matched SKU can
     * differ from the product.
     */
    private OnSkuPopBuyListener onSkuPopAddCartListener;

    /**
     * Captures the product, its spec rows and stock SKUs, and the button mode. It sizes
     * mTextViews, reads the member level and then fills the views through setData. mTextViews
     * stays null when the product has no spec rows.
     */
    public SkuPopWindow(Activity context, CategoryCommoditiesResult.ListBean goodsDetails, String tagName, OnSkuPopBuyListener onSkuPopAddCartListener) {
        super(context, R.layout.pop_sku_filtrate, R.layout.pop_sku_filtrate);
        this.goodsDetails = goodsDetails;
        this.mActivity = context;
        this.onSkuPopAddCartListener = onSkuPopAddCartListener;
        this.mTagName = tagName;
        mAttributes = goodsDetails.getSpecInfo();
        mStockGoods = goodsDetails.getStockGoods();
        if (!ListUtils.isEmpty(mAttributes)) {
            // Each row starts as a zero-length array until the adapter binds that row and stores
            // its tags, so styling done before binding touches nothing in that row.
            mTextViews = new TextView[mAttributes.size()][0];
        }
        // Customer info is parsed from the stored JSON string. Its nested vip type object is
        // dereferenced directly on the next line, so it must be present.
        final LoginResult.CustomerInfoBean customerInfo = new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);

        vipType = customerInfo.getVipType().getVipType();

        priceConfig = new PriceConfig();
        priceConfig.setOriginalPriceUnderlineTextSize(12);
        priceConfig.setOriginalPriceTextSize(12);

        // setData writes to the view fields, so initView must already have assigned them by this
        // point.
        setData();
    }

    @Override
    public void initView() {
        // Binds each view field from mContentView. The other methods use these fields without null
        // checks.
        recycler_view = (RecyclerView) mContentView.findViewById(R.id.recycler_view);
        et_change_num = (ChangeNumEditView) mContentView.findViewById(R.id.et_change_num);
        tv_goods_title = (TextView) mContentView.findViewById(R.id.tv_goods_title);
        priceTagsView = (PriceTagsView) mContentView.findViewById(R.id.tv_goods_price_un);
        iv_goods_phone = (ImageView) mContentView.findViewById(R.id.iv_goods_phone);
        tv_limitBuyNum = (TextView) mContentView.findViewById(R.id.tv_limitBuyNum);
        iv_close = (ImageView) mContentView.findViewById(R.id.iv_close);
        btn_add_cart = (Button) mContentView.findViewById(R.id.btn_add_cart);
        btn_enabled = (TextView) mContentView.findViewById(R.id.btn_enabled);
        llBuy = (LinearLayout) mContentView.findViewById(R.id.ll_buy);
        btn_buy = (Button) mContentView.findViewById(R.id.buy_now);
        self_buy = (Button) mContentView.findViewById(R.id.self_buy);
        view_line = mContentView.findViewById(R.id.view_line);

        // Price sizes 14, 18 and 18, laid out horizontally with no margin before the original
        // price.
        priceTagsView.setPriceSize(14, 18, 18);
        priceTagsView.setOrientation(LinearLayout.HORIZONTAL);
        priceTagsView.setOriginalPriceMargin(0, 0, 0, 0);

    }

    @Override
    public void initListener() {
        // The popup itself handles stepper changes and the close, add-cart, image, buy and
        // single-buy clicks. Each spec tag gets its own listener in getTextView.
        et_change_num.setOnEditNumChangeListener(this);
        iv_close.setOnClickListener(this);
        btn_add_cart.setOnClickListener(this);
        iv_goods_phone.setOnClickListener(this);
        btn_buy.setOnClickListener(this);
        self_buy.setOnClickListener(this);

        // On dismiss the SKU history is reset so the next showing records a fresh default, and the
        // activity window's alpha returns to 1. If the last matched SKU is a different commodity
        // from the product, the listener gets its ids. Example: with product id 10 and a last
        // match whose commodity id is 12, the call is onSkuDismiss("12", that SKU's store
        // commodity id).
        setOnDismissListener(() -> {
            isSkuFirst = true;
            mDefaultSkuDesc = null;
            mChangedSkuDesc = null;
            WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
            params.alpha = 1f;
            ((Activity) mContext).getWindow().setAttributes(params);
            // The SKU's numeric commodity id is turned into a string before it is compared with
            // the product's id.
            if (null != shopBean && !StringUtils.isEquals("" + shopBean.getCommodityId(), goodsDetails.getCommodityId())) {
                onSkuPopAddCartListener.onSkuDismiss(String.valueOf(shopBean.getCommodityId()), String.valueOf(shopBean.getStoreCommodityId()));
            }
        });
    }

    /**
     * @param popTagName tag  唯一参考值
     */
    public void setButtonShow(String popTagName) {
        // The tag is stored first so that later updates in checkPromotion and diffGroupBuy use the
        // same mode.
        mTagName = popTagName;

        // Switching on a null string throws, as with any Java string switch. An unknown tag
        // changes nothing except the stored name.
        switch (popTagName) {
            case "buyNow":
                btn_buy.setVisibility(View.VISIBLE);
                btn_add_cart.setVisibility(View.GONE);
                self_buy.setVisibility(View.GONE);

                // buyNow and groupBuy reset the price view to the final price with the original
                // price beside it.
                priceTagsView.setText(goodsDetails.getFinalPrice());
                priceTagsView.setSourceText(goodsDetails.getSourcePrice());
                break;
            case "groupBuy":
                btn_buy.setVisibility(View.VISIBLE);
                btn_add_cart.setVisibility(View.GONE);
                self_buy.setVisibility(View.GONE);
                // Each type 8 promotion rewrites the button as group size plus final price, so
                // with several such promotions the last one wins. Example: group size 3 and price
                // 59 give "3人团:¥59".
                for (CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean infosBean : goodsDetails.getPromotionSummaryInfos()) {
                    if (infosBean.getPromotionType() == 8) {
                        btn_buy.setText(infosBean.getGroupBuyInfo().getGroupBuyNumber() + "人团:¥" + goodsDetails.getFinalPrice());
                    }
                }
                priceTagsView.setText(goodsDetails.getFinalPrice());
                priceTagsView.setSourceText(goodsDetails.getSourcePrice());
                break;
            // addCart, normalAll and groupAll only change visibility and leave the price as it was
            // shown before.
            case "addCart":
                btn_add_cart.setVisibility(View.VISIBLE);
                btn_buy.setVisibility(View.GONE);
                self_buy.setVisibility(View.GONE);
                break;
            case "selfBuy":
                self_buy.setVisibility(View.VISIBLE);
                // Single purchase shows its own price and hides the original price.
                self_buy.setText("单独购买 ¥" + goodsDetails.getSinglePurchasePrice());
                btn_buy.setVisibility(View.GONE);
                btn_add_cart.setVisibility(View.GONE);
                priceTagsView.setText(goodsDetails.getSinglePurchasePrice());
                priceTagsView.hideSourcePrice();
                break;
            case "normalAll":
                btn_add_cart.setVisibility(View.VISIBLE);
                btn_buy.setVisibility(View.VISIBLE);
                self_buy.setVisibility(View.GONE);
                break;
            case "groupAll":
                btn_buy.setVisibility(View.VISIBLE);
                self_buy.setVisibility(View.VISIBLE);
                btn_add_cart.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 查看推荐SKU
     */
    public void setCheckSku(final CategoryCommoditiesResult.ListBean goodsDetails) {
        // Replays a recommended combination as if each value had been tapped. It clears the picks
        // and allowed lists and gives every row an empty list. It then calls onSkuClick for each
        // entry of getSpecNameValues, using the entry's list index as the row index.
        this.goodsDetails = goodsDetails;
        sam.clear();
        sams.clear();
        isClear = false;
        // Products without spec rows skip the replay.
        if (null != mAttributes) {
            for (int i = 0; i < mAttributes.size(); i++) {
                List<String> list = new ArrayList<>();
                sams.put(i, list);
            }
            // The first replay waits 350 ms so the adapter can bind the rows and fill mTextViews.
            // Before binding, the rows are empty arrays and initStatus would style nothing. Later
            // calls run at once.
            if (isFirstLoad) {
                // Handler() uses the calling thread's looper, so this method must run on a thread
                // that has one, normally the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < goodsDetails.getSpecNameValues().size(); i++) {
                            onSkuClick(i, goodsDetails.getSpecNameValues().get(i).getSpecValue());
                        }
                    }
                }, 350);
            } else {
                for (int i = 0; i < goodsDetails.getSpecNameValues().size(); i++) {
                    onSkuClick(i, goodsDetails.getSpecNameValues().get(i).getSpecValue());
                }
            }
            isFirstLoad = false;
        }
    }

    /**
     * Fills the popup from the product itself, before any SKU has been matched.
     */
    private void setData() {
        GlideUtils.loadImage(mContext, goodsDetails.getCommodityUrl(), iv_goods_phone);
        tv_goods_title.setText(goodsDetails.getCommodityName());
        // selfBuy shows the single-purchase price; the other modes show the final price with the
        // original price beside it. equals is called on mTagName, so the tag must not be null.
        if (mTagName.equals("selfBuy")) {
            priceTagsView.setText(goodsDetails.getSinglePurchasePrice());
            priceTagsView.hideSourcePrice();
        } else {
            priceTagsView.setText(goodsDetails.getFinalPrice());
            priceTagsView.setSourceText(goodsDetails.getSourcePrice());
        }
        // The member level then reformats the price view through ShopPriceCenter. Only levels 1 to
        // 3 do this.
        switch (vipType) {
            case 1: //普通会员
                ShopPriceCenter.getInstance().dealOrdinary(!ListUtils.isEmpty(goodsDetails.getPromotionSummaryInfos()), goodsDetails.getFinalPrice(),
                        goodsDetails.getSourcePrice(), goodsDetails.getPriceMap().get_$2(), priceTagsView, false, priceConfig);
                break;
            case 2:
                ShopPriceCenter.getInstance().dealBJ(goodsDetails.getFinalPrice(), goodsDetails.getSourcePrice(),
                        priceTagsView, priceConfig);
                break;
            case 3:
                ShopPriceCenter.getInstance().dealHJ(goodsDetails.getFinalPrice(), goodsDetails.getSourcePrice(), priceTagsView, priceConfig);
                break;
            default:
                break;
        }
        stock = goodsDetails.getStock();
        checkPromotion(stock, goodsDetails.getPromotionSummaryInfos());
        // The quantity is capped by the presale limit only when a type 4 promotion was found, its
        // limit is not -1 and over-limit buying is off; otherwise stock caps it. Example: with
        // stock 50 and a limit of 2 the range is 1 to 2, and with a limit of -1 it is 1 to 50.
        // This check must follow checkPromotion, which sets these flags.
        if (isPreSale && limitBuyNum != -1 && !isOverLimitAvailable) {
            et_change_num.setNumConstraint(1, limitBuyNum);
        } else {
            et_change_num.setNumConstraint(1, stock);
        }
        tv_limitBuyNum.setText("(库存: " + stock + "件)");
        lightOff((Activity) mContext);
        if (!ListUtils.isEmpty(mAttributes) && !ListUtils.isEmpty(mStockGoods)) {
            view_line.setVisibility(View.VISIBLE);
        }
        setAdapter();
        // Commodity type 99 locks the stepper. onSkuClick does the same and forces quantity 1 when
        // the matched SKU has this type.
        if (goodsDetails.getCommodityType() == 99) {
            et_change_num.setOtherTypeDisAble();
        } else {
            et_change_num.setNormalEnAble();
        }
    }


    /**
     * Builds a vertical list with one row per spec, bound from the product's current spec list.
     */
    private void setAdapter() {
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(App.getContext());
        recyclerViewLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(recyclerViewLayoutManager);
        GoodsPropertyAdapter filtrateAdapter = new GoodsPropertyAdapter(R.layout.item_search_filtrate_list, goodsDetails.getSpecInfo());
        recycler_view.setAdapter(filtrateAdapter);
    }

    /**
     * Anchors the popup to the bottom of the given view's window, with no offset.
     */
    public void show(View rl) {
        lightOff((Activity) mContext);
        showAtLocation(rl, Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_add_cart:
                // Goods with spec rows and stock goods need a matched SKU to be added to the cart.
                // Without one the toast shows and the popup stays open.
                if (checkIsSku() && null == shopBean) {
                    FToastUtils.init().setGrivity(Gravity.CENTER).show("请选择完整的商品规格");
                    return;
                }
                // The request is built only when a listener is set, but the popup closes either
                // way. SKU products send the matched SKU's store and commodity ids; other products
                // send the product's own ids.
                if (onSkuPopAddCartListener != null) {
                    AddShopCartModule addShopCartModule = new AddShopCartModule();
                    if (checkIsSku()) {
                        addShopCartModule.setStoreId("" + shopBean.getStoreId());
                        addShopCartModule.setCommodityId(shopBean.getCommodityId() + "");
                    } else {
                        addShopCartModule.setStoreId(goodsDetails.getStoreId());
                        addShopCartModule.setCommodityId(goodsDetails.getCommodityId());
                    }
                    // Cart type 1 and the current stepper quantity, as for the buy buttons.
                    addShopCartModule.setCartType(1);
                    addShopCartModule.setQuantity(quantity);
                    onSkuPopAddCartListener.onSkuAddCartClick(addShopCartModule);
                }
                dismiss();
                break;
            // Buy now and single buy build the same request and differ only in the isSelfBuy flag,
            // which is false here and true for self_buy. On a SKU product with an incomplete
            // selection, the toast asks the user to pick every spec and the popup stays open.
            case R.id.buy_now:
                AddShopCartModule addShopCartModule = new AddShopCartModule();
                if (checkIsSku()) {
                    if (null == shopBean) {
                        FToastUtils.init().setGrivity(Gravity.CENTER).show("请选择完整的商品规格");
                        return;
                    }
                    addShopCartModule.setStoreId("" + shopBean.getStoreId());
                    addShopCartModule.setCommodityId("" + shopBean.getCommodityId());
                } else {
                    addShopCartModule.setStoreId(goodsDetails.getStoreId());
                    addShopCartModule.setCommodityId(goodsDetails.getCommodityId());
                }
                addShopCartModule.setCartType(1);
                addShopCartModule.setQuantity(quantity);
                if (null != onSkuPopAddCartListener) {
                    onSkuPopAddCartListener.onSkuBuyClick(addShopCartModule, false);
                }
                dismiss();
                break;
            // Opens the picture viewer with a one-item list. It uses the matched SKU's image when
            // there is one, otherwise the product's image.
            case R.id.iv_goods_phone:
                PicEntity en = new PicEntity();
                if (null != shopBean) {
                    en.setUrl(shopBean.getCommodityUrl());
                } else {
                    en.setUrl(goodsDetails.getCommodityUrl());
                }

                ArrayList<PicEntity> picEntities = new ArrayList<>();
                picEntities.add(en);
                Intent intent = new Intent();
                intent.setClass(mContext, EatWhatPicOrVideoActivity.class);
                intent.putParcelableArrayListExtra("picture", picEntities);
                // BaseActivity supplies its own startActivity overload that takes a flag; other
                // contexts use the plain call.
                if (mContext instanceof BaseActivity) {
                    ((BaseActivity) mContext).startActivity(intent, false);
                } else {
                    mContext.startActivity(intent);
                }

                break;
            case R.id.self_buy:
                AddShopCartModule addShopCartModule1 = new AddShopCartModule();
                if (checkIsSku()) {
                    if (null == shopBean) {
                        FToastUtils.init().setGrivity(Gravity.CENTER).show("请选择完整的商品规格");
                        return;
                    }
                    addShopCartModule1.setStoreId("" + shopBean.getStoreId());
                    addShopCartModule1.setCommodityId("" + shopBean.getCommodityId());
                } else {
                    addShopCartModule1.setStoreId(goodsDetails.getStoreId());
                    addShopCartModule1.setCommodityId(goodsDetails.getCommodityId());
                }
                addShopCartModule1.setCartType(1);
                addShopCartModule1.setQuantity(quantity);
                if (null != onSkuPopAddCartListener) {
                    onSkuPopAddCartListener.onSkuBuyClick(addShopCartModule1, true);
                }
                dismiss();
                break;
        }
    }

    /**
     * A product counts as having SKUs only when it has both spec rows and stock SKUs. The check
     * reads goodsDetails, so a product passed to setCheckSku decides the result.
     */
    private boolean checkIsSku() {
        return !ListUtils.isEmpty(goodsDetails.getSpecInfo()) && !ListUtils.isEmpty(goodsDetails.getStockGoods());
    }

    /**
     * quantity takes the stepper's value after each minus or plus tap.
     */
    @Override
    public void onReduceNumClick(EditText editText, int currentNum) {
        quantity = currentNum;
    }

    @Override
    public void onIncreaseNumClick(EditText editText, int currentNum) {
        quantity = currentNum;
    }

    /**
     * 规格属性列表适配器
     */
    class GoodsPropertyAdapter extends BaseQuickAdapter<CategoryCommoditiesResult.ListBean.SpecInfoBean, BaseViewHolder> {

        public GoodsPropertyAdapter(int layoutResId,
                                    @Nullable List<CategoryCommoditiesResult.ListBean.SpecInfoBean> data) {
            super(layoutResId, data);
        }

        /**
         * Builds one spec row: its name, a divider unless it is the last row, and a fresh set of
         * tag views that replaces any from an earlier bind. The new tags are stored in mTextViews
         * at the row's layout position, so later styling targets the most recently bound views.
         */
        @Override
        protected void convert(BaseViewHolder holder, CategoryCommoditiesResult.ListBean.SpecInfoBean item) {
            TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            tv_name.setText(item.getSpecName());
            if (holder.getLayoutPosition() == (goodsDetails.getSpecInfo().size() - 1)) {
                holder.getView(R.id.view).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.view).setVisibility(View.VISIBLE);
            }
            FlowLayout tagFlowLayout = (FlowLayout) holder.getView(R.id.flow_flag);
            tagFlowLayout.removeAllViews();
            List<String> attributesItem = item.getSpecValues();
            TextView[] textViews = new TextView[attributesItem.size()];
            for (int i = 0; i < attributesItem.size(); i++) {
                String property = attributesItem.get(i);
                TextView textView = getTextView(property, holder);
                tagFlowLayout.addView(textView);
                textViews[i] = textView;
            }
            // 存储每个规格对应的标签引用
            mTextViews[holder.getLayoutPosition()] = textViews;
        }
    }

    /**
     * Creates an unpicked tag with the default background and grey text. The margins and padding
     * are raw pixels.
     */
    public TextView getTextView(final String title, final BaseViewHolder holder) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView tv = new TextView(mContext);
        lp.setMargins(10, 10, 10, 10);
        tv.setPadding(40, 20, 40, 20);
        tv.setBackgroundResource(R.drawable.bg_rd_main_fe_12p);
        tv.setTextColor(mContext.getResources().getColor(R.color.tv_color_666));
        tv.setLayoutParams(lp);
        tv.setText(title);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's layout position is read at tap time, not at creation, so the click
                // reports the row the tag currently sits in.
                onSkuClick(holder.getLayoutPosition(), title);
            }
        });
        return tv;
    }

    /**
     * Handles one tag pick, whether tapped or replayed by setCheckSku. The order matters: put
     * updates sam, addProperty recomputes sams from it, initStatus styles the tags from both, and
     * get matches a SKU against the final sam.
     */
    private void onSkuClick(int position, String title) {
        put(position, title);
        // With zero or one picks, the allowed lists are rebuilt from empty.
        if (sam.size() < 2) {
            isClear = true;
        }
        addProperty(position);
        initStatus();
        get();
        // A type 99 SKU is limited to one per order: the stepper is locked at 1, the label adds
        // the limit, add-cart is hidden and buy is shown.
        if (null != shopBean) {
            if (shopBean.getCommodityType() == 99) {
                et_change_num.setOtherTypeDisAble();
                et_change_num.setText("1");
                quantity = 1;
                tv_limitBuyNum.setText("(库存: " + shopBean.getStock() + "件,每单限买一件)");
                btn_add_cart.setVisibility(View.GONE);
                btn_buy.setVisibility(View.VISIBLE);
            } else {
                et_change_num.setNormalEnAble();
            }
        }
    }

    /**
     * 根据已选规格计算每个规格下可选的属性值
     */
    private void addProperty(int position) {
        // When isClear is false, the new values are merged into the lists left by earlier calls
        // instead of replacing them.
        if (isClear) {
            for (int i = 0; i < mAttributes.size(); i++) {
                List<String> list = new ArrayList<>();
                sams.put(i, list);
            }
        }
        // Scans every stock SKU's goodsInfo, where entry j is the SKU's value for spec row j. A
        // SKU matches when its values equal the picks being checked, which is counted in index
        // against the number of those picks.
        for (int i = 0; i < mStockGoods.size(); i++) {
            CategoryCommoditiesResult.ListBean.StockGoodsBean stockGoodsBean = mStockGoods.get(i);
            List<StoreCommodityDetailVoBean.SpecNameValuesBean> goodsInfo = stockGoodsBean.getGoodsInfo();
            boolean flag = false;
            // With one pick, each SKU containing it adds its values to every row, and the picked
            // row also gets all of its own values so the pick can be switched. Example: rows Color
            // [Red, Blue] and Size [S, M] with SKUs Red/S and Blue/M. Picking Red gives Color
            // {Red, Blue} and Size {S}, so M is greyed out.
            if (sam.size() == 1) {
                for (int j = 0; j < goodsInfo.size(); j++) {
                    StoreCommodityDetailVoBean.SpecNameValuesBean goodsInfoBean = goodsInfo.get(j);
                    String tabValue = goodsInfoBean.getSpecValue();
                    Set<Integer> keySet = sam.keySet();
                    for (Iterator<Integer> iterator = keySet.iterator(); iterator.hasNext();
                            ) {
                        Integer key = iterator.next();
                        String arr = sam.get(key);
                        if (key == j && arr.equals(tabValue)) {
                            index++;
                        }
                    }
                    if (index == keySet.size()) {
                        flag = true;
                    }
                }
                // index is a field, so it is reset after each scan so that the next SKU's count
                // starts from zero.
                index = 0;
                if (flag) {
                    for (int j = 0; j < goodsInfo.size(); j++) {
                        String tabValue = goodsInfo.get(j).getSpecValue();
                        List<String> list = sams.get(j);
                        if (!list.contains(tabValue)) {
                            list.add(tabValue);
                        }
                        if (sam.get(j) != null) {
                            for (int k = 0; k < mAttributes.get(j).getSpecValues().size(); k++) {
                                String tabValue1 = mAttributes.get(j).getSpecValues().get(k);
                                if (!list.contains(tabValue1)) {
                                    list.add(tabValue1);
                                }
                            }
                        }
                    }
                }
            } else if (sam.size() == 2) {
                // With two picks, for an unpicked row, SKUs matching both picks add their values
                // to every row. For a picked row, SKUs matching the other pick add values only to
                // the picked rows. Each picked row therefore offers values that still fit the
                // other pick: with Red and S picked and a SKU Blue/S present, Blue stays enabled.
                for (int k = 0; k < mAttributes.size(); k++) {
                    if (sam.get(k) == null) {
                        for (int j = 0; j < goodsInfo.size(); j++) {
                            StoreCommodityDetailVoBean.SpecNameValuesBean goodsInfoBean = goodsInfo.get(j);
                            String tabValue = goodsInfoBean.getSpecValue();
                            Set<Integer> keySet = sam.keySet();
                            for (Iterator<Integer> iterator = keySet.iterator(); iterator.hasNext();
                                    ) {
                                Integer key = iterator.next();
                                String arr = sam.get(key);
                                if (key == j && arr.equals(tabValue)) {
                                    index++;
                                }
                            }
                            if (index == keySet.size()) {
                                flag = true;
                            }
                        }
                        index = 0;
                        if (flag) {
                            for (int m = 0; m < goodsInfo.size(); m++) {
                                String tabValue = goodsInfo.get(m).getSpecValue();
                                List<String> list = sams.get(m);
                                if (!list.contains(tabValue)) {
                                    list.add(tabValue);
                                }
                            }
                            flag = false;
                        }
                    } else {
                        HashMap<Integer, String> otherSelected = createMap(sam);
                        otherSelected.remove(k);
                        for (int j = 0; j < goodsInfo.size(); j++) {
                            if (sam.get(j) != null) {
                                StoreCommodityDetailVoBean.SpecNameValuesBean goodsInfoBean = goodsInfo.get(j);
                                String tabValue = goodsInfoBean.getSpecValue();
                                Set<Integer> keySet = otherSelected.keySet();
                                for (Iterator<Integer> iterator = keySet.iterator(); iterator.hasNext();
                                        ) {
                                    Integer key = iterator.next();
                                    String arr = otherSelected.get(key);
                                    if (key == j && arr.equals(tabValue)) {
                                        index++;
                                    }
                                }
                                if (index == keySet.size()) {
                                    flag = true;
                                }
                            }
                        }
                        index = 0;
                        if (flag) {
                            for (int m = 0; m < goodsInfo.size(); m++) {
                                if (sam.get(m) != null) {
                                    String tabValue = goodsInfo.get(m).getSpecValue();
                                    List<String> list = sams.get(m);
                                    if (!list.contains(tabValue)) {
                                        list.add(tabValue);
                                    }
                                }
                            }
                            flag = false;
                        }
                    }
                }
            } else {
                // With zero, three or more picks, for each picked row, SKUs matching all the other
                // picks add their values to every row. Example: with Red, S and Cotton picked, SKU
                // Blue/S/Cotton matches the picks other than Color's, so Blue joins Color's list.
                // With no picks the loop does nothing, so lists that were just reset stay empty.
                for (Integer k : sam.keySet()) {
                    HashMap<Integer, String> otherSelected = createMap(sam);
                    otherSelected.remove(k);
                    for (int j = 0; j < goodsInfo.size(); j++) {
                        StoreCommodityDetailVoBean.SpecNameValuesBean goodsInfoBean = goodsInfo.get(j);
                        String tabValue = goodsInfoBean.getSpecValue();
                        Set<Integer> keySet = otherSelected.keySet();
                        for (Iterator<Integer> iterator = keySet.iterator(); iterator.hasNext();
                                ) {
                            Integer key = iterator.next();
                            String arr = otherSelected.get(key);
                            if (key == j && arr.equals(tabValue)) {
                                index++;
                            }
                        }
                        if (index == keySet.size()) {
                            flag = true;
                        }
                    }
                    index = 0;
                    if (flag) {
                        for (int m = 0; m < goodsInfo.size(); m++) {
                            String tabValue = goodsInfo.get(m).getSpecValue();
                            List<String> list = sams.get(m);
                            if (!list.contains(tabValue)) {
                                list.add(tabValue);
                            }
                        }
                        flag = false;
                    }
                }
            }
        }
    }

    /**
     * 复制一份已选规格
     */
    private HashMap<Integer, String> createMap(HashMap<Integer, String> sam) {
        // A separate copy is needed so that removing one row to get "the other picks" leaves sam
        // untouched.
        HashMap<Integer, String> map = new HashMap<>();
        Set<Integer> integers = sam.keySet();
        for (Iterator<Integer> iterator = integers.iterator(); iterator.hasNext();
                ) {
            Integer key = iterator.next();
            String s = sam.get(key);
            map.put(key, s);
        }
        return map;
    }

    /**
     * 初始化标签可选状态
     */
    private void initStatus() {
        // 尚未选择
        if (sam.size() == 0) {
            // With nothing picked, every tag is enabled with the default look, whatever sams
            // holds.
            for (int i = 0; i < mAttributes.size(); i++) {
                TextView[] textViews = mTextViews[i];
                for (TextView textView : textViews) {
                    // 默认均可选
                    textView.setEnabled(true);
                    textView.setBackgroundResource(R.drawable.bg_rd_main_fe_12p);
                    textView.setTextColor(mContext.getResources().getColor(R.color.tv_color_666));
                }
            }
        } else {
            // In each row, the picked value gets the orange highlight and keeps its enabled state.
            // Values in the row's allowed list are enabled; the rest are disabled and greyed so
            // they cannot be tapped. This needs mTextViews and a list in sams for every row.
            for (int i = 0; i < mAttributes.size(); i++) {
                List<String> list = sams.get(i);
                String select = sam.get(i);
                TextView[] textViews = mTextViews[i];
                for (TextView textView : textViews) {
                    String title = textView.getText().toString();
                    // 已选标签变色
                    if (!TextUtils.isEmpty(select) && select.equals(title)) {
                        textView.setBackgroundResource(R.drawable.bg_rd_ff_ff_8p);
                        textView.setTextColor(mContext.getResources().getColor(R.color.color_orange));
                    } else if (list.contains(title)) {
                        textView.setEnabled(true);
                        textView.setBackgroundResource(R.drawable.bg_rd_main_fe_12p);
                        textView.setTextColor(mContext.getResources().getColor(R.color.tv_color_666));
                    } else {
                        textView.setEnabled(false);
                        textView.setBackgroundResource(R.drawable.bg_rd_main_fe_12p);
                        textView.setTextColor(mContext.getResources().getColor(R.color.tv_color_b2));
                    }
                }
            }
        }
    }

    /**
     * Toggles a row's pick: choosing the picked value again clears it, and another value replaces
     * it. For an unpicked row, a value missing from that row's allowed list first drops every
     * other pick, so the new combination starts from this value alone. Example: with {Color: Red}
     * and Size's list {S}, putting M for Size leaves only {Size: M}. Rows with no list yet keep
     * the other picks, and an empty string counts as no pick.
     */
    public void put(int position, String title) {
        String str = sam.get(position);
        if (!TextUtils.isEmpty(str)) {
            if (str.equals(title)) {
                sam.remove(position);
            } else {
                sam.put(position, title);
            }
        } else {
            List<String> list = sams.get(position);
            if (list != null && !list.contains(title)) {
                sam.clear();
            }
            sam.put(position, title);
        }
    }


    public void get() {
        // Only a complete selection, one pick per row, is looked up; anything less clears
        // shopBean.
        if (sam.size() == mAttributes.size()) {
            StringBuilder choose = new StringBuilder();
            for (Map.Entry<Integer, String> entry : sam.entrySet()) {
                choose.append(entry.getValue().length()).append(':').append(entry.getValue());
            }
            // Selected values and each SKU's goodsInfo values are joined, each prefixed with its
            // length, and compared, so the selection must come out in row order. Example: Red in
            // row 0 and S in row 1 give "3:Red1:S", which matches a SKU whose goodsInfo is [Red, S].
            for (int i = 0; i < mStockGoods.size(); i++) {
                CategoryCommoditiesResult.ListBean.StockGoodsBean stockGoodsBean = mStockGoods.get(i);
                StringBuilder select = new StringBuilder();
                for (int j = 0; j < stockGoodsBean.getGoodsInfo().size(); j++) {
                    String value = stockGoodsBean.getGoodsInfo().get(j).getSpecValue();
                    select.append(value.length()).append(':').append(value);
                }
                if (StringUtils.isEquals(select.toString(), choose.toString())) {
                    // The first matching SKU wins. It becomes shopBean and updates the stock
                    // label, quantity cap, description history, promotion state, displayed product
                    // and buttons.
                    shopBean = mStockGoods.get(i).getBean();
                    tv_limitBuyNum.setText("(库存: " + shopBean.getStock() + "件)");
                    // This cap uses presale flags left from the previous check. setOtherData
                    // repeats the cap after checkPromotion has read this SKU's promotions.
                    if (isPreSale && limitBuyNum != -1 && !isOverLimitAvailable) {
                        et_change_num.setNumConstraint(1, limitBuyNum);
                    } else {
                        et_change_num.setNumConstraint(1, shopBean.getStock());
                    }
                    if (isSkuFirst) {
                        mDefaultSkuDesc = shopBean.getSkuDesc();
                        mChangedSkuDesc = shopBean.getSkuDesc();
                        isSkuFirst = false;
                    } else {
                        mChangedSkuDesc = shopBean.getSkuDesc();
                    }
                    // The order matters: checkPromotion sets the presale flags and the buy row's
                    // visibility, setOtherData then caps the quantity with those flags, and
                    // diffGroupBuy adjusts the buttons last, overriding checkPromotion for
                    // group-buy SKUs.
                    checkPromotion(shopBean.getStock(), shopBean.getPromotionSummaryInfos());
                    setOtherData();
                    diffGroupBuy(shopBean);
                    return;
                }
            }
        } else {
            shopBean = null;
        }
    }

    private void diffGroupBuy(StoreCommodityDetailVoBean shopBean) {
        // Sold-out SKUs return at once, keeping the sold-out state set by checkPromotion.
        if (shopBean.getStock() == 0) {
            return;
        }
        boolean isGroupGoods = false;
        for (int i = 0; i < shopBean.getPromotionSummaryInfos().size(); i++) {
            CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean promotionSummaryInfosBean = shopBean.getPromotionSummaryInfos().get(i);
            // A type 8 promotion marks a group-buy SKU: the buy row is shown and add-cart is
            // hidden. The labels change only when both descriptions are known.
            if (promotionSummaryInfosBean.getPromotionType() == 8) {
                isGroupGoods = true;
                llBuy.setVisibility(View.VISIBLE);
                btn_add_cart.setVisibility(View.GONE);
                btn_enabled.setVisibility(View.GONE);
                if (TextUtils.isEmpty(mDefaultSkuDesc) || TextUtils.isEmpty(mChangedSkuDesc)) {
                    continue;
                }
                // While the user is still on the first matched SKU, the label follows the mode.
                // Example: groupBuy with group size 2 and SKU price 19.9 shows "2人团:¥19.9".
                if (mDefaultSkuDesc.equals(mChangedSkuDesc)) {
                    if (mTagName.equals("groupBuy")) {
                        btn_buy.setText(promotionSummaryInfosBean.getGroupBuyInfo().getGroupBuyNumber() + "人团:¥" + shopBean.getFinalPrice());
                        self_buy.setVisibility(View.GONE);
                    } else if (mTagName.equals("selfBuy")) {
                        btn_buy.setVisibility(View.GONE);
                        self_buy.setVisibility(View.VISIBLE);
                        self_buy.setText("单独购买:¥" + goodsDetails.getSinglePurchasePrice());
                        priceTagsView.setText(goodsDetails.getSinglePurchasePrice());
                        priceTagsView.hideSourcePrice();
                    } else if (mTagName.equals("groupAll")) {
                        btn_buy.setVisibility(View.VISIBLE);
                        // A true buyType shows both a "start group" button and a "buy alone"
                        // button, each on two lines.
                        if (promotionSummaryInfosBean.getGroupBuyInfo().getBuyType()) {
                            btn_buy.setText("发起拼团 \n ¥" + shopBean.getFinalPrice());
                            self_buy.setVisibility(View.VISIBLE);
                            self_buy.setText("单独购买 \n ¥" + goodsDetails.getSinglePurchasePrice());
                        } else {
                            btn_buy.setText(promotionSummaryInfosBean.getGroupBuyInfo().getGroupBuyNumber() + "人团:¥" + shopBean.getFinalPrice());
                            self_buy.setVisibility(View.GONE);
                        }
                    } else {
                        btn_buy.setText(promotionSummaryInfosBean.getGroupBuyInfo().getGroupBuyNumber() + "人团:¥" + shopBean.getFinalPrice());
                        self_buy.setVisibility(View.GONE);
                    }
                } else {
                    // Once the SKU differs from the first match, single buy is hidden in every
                    // mode and the price view shows this SKU's final and original prices.
                    btn_buy.setVisibility(View.VISIBLE);
                    btn_buy.setText(promotionSummaryInfosBean.getGroupBuyInfo().getGroupBuyNumber() + "人团:¥" + shopBean.getFinalPrice());
                    self_buy.setVisibility(View.GONE);
                    if (mTagName.equals("groupAll") || mTagName.equals("normalAll")) {
                        self_buy.setVisibility(View.GONE);
                    }
                    priceTagsView.setText(shopBean.getFinalPrice());
                    priceTagsView.setSourceText(shopBean.getSourcePrice());
                }
            }
        }
        // For SKUs without group buying, add-cart-only mode shows just add-cart, and the buying
        // modes show "buy now". groupAll also keeps add-cart while the user is still on the first
        // SKU, and normalAll changes nothing in that case.
        if (!isGroupGoods) {
            if (TextUtils.isEmpty(mDefaultSkuDesc) || TextUtils.isEmpty(mChangedSkuDesc)) {
                return;
            }
            if (mDefaultSkuDesc.equals(mChangedSkuDesc)) {
                if (mTagName.equals("groupAll")) {
                    btn_buy.setVisibility(View.VISIBLE);
                    btn_buy.setText("立即购买");
                    btn_add_cart.setVisibility(View.VISIBLE);
                    self_buy.setVisibility(View.GONE);
                } else if (mTagName.equals("groupBuy") || mTagName.equals("selfBuy") || mTagName.equals("buyNow")) {
                    btn_buy.setVisibility(View.VISIBLE);
                    btn_buy.setText("立即购买");
                    btn_add_cart.setVisibility(View.GONE);
                    self_buy.setVisibility(View.GONE);
                } else if (mTagName.equals("addCart")) {
                    btn_add_cart.setVisibility(View.VISIBLE);
                    self_buy.setVisibility(View.GONE);
                    btn_buy.setVisibility(View.GONE);
                }
            } else {
                if (mTagName.equals("addCart")) {
                    btn_add_cart.setVisibility(View.VISIBLE);
                    self_buy.setVisibility(View.GONE);
                    btn_buy.setVisibility(View.GONE);
                } else {
                    btn_buy.setVisibility(View.VISIBLE);
                    btn_buy.setText("立即购买");
                    btn_add_cart.setVisibility(View.GONE);
                    self_buy.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 筛选出当前选择规格的相应的商品信息
     */
    private void setOtherData() {
        // Switches the image, title and price to the matched SKU, reapplies the member-level price
        // layout, and updates the stock, quantity cap and stock label. It relies on checkPromotion
        // having run first for the same SKU.
        GlideUtils.loadImage(mContext, shopBean.getCommodityUrl(), iv_goods_phone);
        tv_goods_title.setText(shopBean.getCommodityName());
        priceTagsView.setText(shopBean.getFinalPrice());
        priceTagsView.setSourceText(shopBean.getSourcePrice());
        switch (vipType) {
            case 1: //普通会员
                ShopPriceCenter.getInstance().dealOrdinary(!ListUtils.isEmpty(shopBean.getPromotionSummaryInfos()), shopBean.getFinalPrice(),
                        shopBean.getSourcePrice(), shopBean.getPriceMap().get_$2(), priceTagsView, false, priceConfig);
                break;
            case 2:
                ShopPriceCenter.getInstance().dealBJ(shopBean.getFinalPrice(), shopBean.getSourcePrice(), priceTagsView, priceConfig);
                break;
            case 3:
                ShopPriceCenter.getInstance().dealHJ(shopBean.getFinalPrice(), shopBean.getSourcePrice(), priceTagsView, priceConfig);
                break;
            default:
                break;
        }
        stock = shopBean.getStock();
        if (isPreSale && limitBuyNum != -1 && !isOverLimitAvailable) {
            et_change_num.setNumConstraint(1, limitBuyNum);
        } else {
            et_change_num.setNumConstraint(1, stock);
        }
        tv_limitBuyNum.setText("(库存: " + stock + "件)");
    }

    public void checkPromotion(int stock, List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> infosBean) {
        // Stock 0 shows "sold out" and hides the buy row. It returns before the presale flags are
        // reset, so they keep their earlier values.
        if (stock == 0) {
            btn_enabled.setVisibility(View.VISIBLE);
            llBuy.setVisibility(View.GONE);
            btn_enabled.setText("已售罄");
        } else {
            isPreSale = false;
            if (!ListUtils.isEmpty(infosBean)) {
                // Only the first type 4 (presale) promotion counts. It stores the limit and the
                // over-limit flag, and any status other than 1 or 2 is treated as ended. A
                // non-empty list without a type 4 entry changes no visibility here.
                for (int i = 0; i < infosBean.size(); i++) {
                    CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean promotionSummaryInfosBean = infosBean.get(i);
                    if (promotionSummaryInfosBean.getPromotionType() == 4) {
                        isPreSale = true;
                        limitBuyNum = promotionSummaryInfosBean.getLimitBuyNum();
                        isOverLimitAvailable = promotionSummaryInfosBean.isOverLimitAvailable();
                        // 1未开始 2进行中 3结束
                        if (promotionSummaryInfosBean.getStatus() == 1) {
                            btn_enabled.setVisibility(View.VISIBLE);
                            llBuy.setVisibility(View.GONE);
                            btn_enabled.setText("预售未开始");
                            return;
                        } else if (promotionSummaryInfosBean.getStatus() == 2) {
                            btn_enabled.setVisibility(View.GONE);
                            llBuy.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            btn_enabled.setVisibility(View.VISIBLE);
                            llBuy.setVisibility(View.GONE);
                            btn_enabled.setText("预售已结束");
                            return;
                        }
                    }
                }
            } else {
                // With no promotions, the buy row is shown and the buttons follow the mode.
                // addCart, or any other tag, keeps its current buttons.
                llBuy.setVisibility(View.VISIBLE);
                btn_enabled.setVisibility(View.GONE);

                if (mTagName.equals("groupAll") || mTagName.equals("normalAll")) {
                    btn_buy.setVisibility(View.VISIBLE);
                    btn_buy.setText("立即购买");
                    btn_add_cart.setVisibility(View.VISIBLE);
                    self_buy.setVisibility(View.GONE);
                } else if (mTagName.equals("groupBuy") || mTagName.equals("selfBuy") || mTagName.equals("buyNow")) {
                    btn_buy.setVisibility(View.VISIBLE);
                    btn_buy.setText("立即购买");
                    btn_add_cart.setVisibility(View.GONE);
                    self_buy.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Callbacks from the popup. isSelfBuy is true only for the single-buy button. onSkuDismiss
     * reports the last matched SKU's commodity id and store commodity id when its commodity
     * differs from the product shown.
     */
    public interface OnSkuPopBuyListener {
        void onSkuAddCartClick(AddShopCartModule addShopCartModule);

        void onSkuBuyClick(AddShopCartModule addShopCartModule, boolean isSelfBuy);

        void onSkuDismiss(String commodityId, String storeCommodityId);
    }
}
