/*
 * Shows a bottom popup where the shopper picks one value for each product spec, sets a quantity,
 * and then adds to cart or buys. The constructor reads the product's spec rows and stock
 * combinations, fills in the image, price, stock and quantity limits, and builds one row of value
 * chips per spec through GoodsPropertyAdapter. Tapping a chip runs onSkuClick, which records the
 * pick in sam, rebuilds the still-reachable values in sams, restyles every chip and, once every
 * spec has a value, matches the picks against the stock combinations to set shopBean. A resolved
 * SKU then redraws price, stock, quantity range and the visible buttons from mTagName and the
 * SKU's promotions. Button taps build an AddShopCartModule for OnSkuPopBuyListener and dismiss;
 * dismissing restores window alpha and reports the resolved SKU ids.
 */
package app.zalletix.view.customeview.pop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.Convert;
import app.zalletix.common.utils.DisplayUtils;
import app.zalletix.common.utils.NumUtils;
import app.zalletix.common.utils.ProductStockUtils;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.PicEntity;
import app.zalletix.entity.resulte.PriceConfig;
import app.zalletix.entity.resulte.StoreCommodityDetailVoBean;
import app.zalletix.presenter.shopcart.AddShopCartModule;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.view.controls.ChangeNumEditView;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.zpage.commission.util.LogNUtil;
import app.zalletix.zpage.commission.util.SoftKeyBoardListener;
import app.zalletix.zpage.login.imagesafe.util.DisplayUtil;
import app.zalletix.zpage.prodetails.eat.EatWhatPicOrVideoActivity;
import app.draleria.bussinessutils.base.BasePopupWindow;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.PicassoUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SkuPop extends BasePopupWindow implements View.OnClickListener {

    /**
     * Chip views for each spec row, indexed like mAttributes. The constructor gives every row an
     * empty array, and the adapter replaces a row with its newly built chips each time it binds
     * it, so initStatus always styles the chips now on screen. Stays null when the product has no
     * spec rows.
     */
    private TextView[][] mTextViews;
    private DecorationTextView tv_goods_title;
    private TextView tv_limitBuyNum, tv_sku_tips;
    private Activity mActivity;
    private ChangeNumEditView et_change_num;
    private PriceTagsView tv_goods_price_un;
    private ImageView iv_goods_phone;
    private Button btn_add_cart;
    private ImageView iv_close;
    private RecyclerView recycler_view;
    private LinearLayout sku_root;
    private LinearLayout llBuy;
    private TextView btn_enabled;
    private Button btn_buy;
    private Button self_buy;
    private TextView tv_hand_price;
    private View view_line;
    private TextView tv_boost_tag;

    /**
     * Quantity sent by add-to-cart and single purchase. The number widget's callbacks and limitNum
     * keep it in step; buy-now reads the widget's count instead.
     */
    private int quantity = 1;
    /**
     * Starts as the product's own limit, and limitNum overwrites it with the promotion-aware
     * limit. onClick enforces it only when it is above zero, so -1 or 0 means no cap.
     */
    private int limitBuyNum = -1;
    /**
     * Stock of the product, and of the SKU once one resolves. limitNum reads this field rather
     * than its argument's stock.
     */
    private int stock;
    private CategoryCommoditiesResult.ListBean goodsDetails;
    private OnSkuPopBuyListener onSkuPopAddCartListener;
    private String mTagName;
    private List<CategoryCommoditiesResult.ListBean.SpecInfoBean> mAttributes;
    private List<CategoryCommoditiesResult.ListBean.StockGoodsBean> mStockGoods;

    /**
     * One picked value per spec row, keyed by row index. get() treats the selection as complete
     * only when its size equals the number of spec rows.
     */
    private HashMap<Integer, String> sam = new HashMap<>();//选择的具体属性集合
    /**
     * For each spec row index, the values that can still be combined with the current picks,
     * rebuilt by addProperty. initStatus enables only these chips, and put() uses them to decide
     * whether a tap keeps the other picks.
     */
    private SimpleArrayMap<Integer, List<String>> sams = new SimpleArrayMap<>();//可用的属性集合
    /**
     * Scratch match counter shared by every comparison loop in addProperty. Each check adds
     * matches to it and it is set back to 0 afterwards; a missing reset would carry counts into
     * the next combination.
     */
    private int index = 0;
    /**
     * When true, addProperty starts every row of sams from an empty list. onSkuClick sets it
     * whenever fewer than two values are picked, and only setCheckSku sets it back to false.
     */
    private boolean isClear = false;
    private PriceConfig priceConfig;
    /**
     * Stock combination that get() matched. It stays null until every spec row has a value, and
     * once set it supplies ids, price, image and stock.
     */
    private StoreCommodityDetailVoBean shopBean;
    /**
     * True until a SKU resolves after the popup was last dismissed. The first resolved SKU's
     * description goes into both fields below and later ones only into mChangedSkuDesc, so
     * diffGroupBuy can tell the first SKU from a changed one.
     */
    private boolean isSkuFirst = true;
    private String mDefaultSkuDesc = "";
    private String mChangedSkuDesc = "";
    /**
     * Height cap for the content root, read once from the application context when the class
     * loads; SkuOnGlobalLayoutListener clamps to it.
     */
    private static final int MAX_WIDGET_HEIGHT = App.getContext().getResources().getDimensionPixelSize(R.dimen.dp_500);
    private SkuOnGlobalLayoutListener skuOnGlobalLayoutListener;
    /**
     * True until setCheckSku has run once; only that first run delays its replay of the preset
     * values.
     */
    private boolean isFirstLoad = true;
    /**
     * Set by checkPromotion when a type 10 promotion is present. diffGroupBuy then keeps
     * add-to-cart hidden and forces a single buy button.
     */
    private boolean isDepositPreSale = false;

    /**
     * @param context
     * @param goodsDetails        商品详情
     * @param tagName             类型
     * @param onSkuPopBuyListener 加购/购买回调
     */
    public SkuPop(Activity context, CategoryCommoditiesResult.ListBean goodsDetails, String tagName, OnSkuPopBuyListener onSkuPopBuyListener) {
        // setData and setWidgetMaxHeight below use the view fields, so those views must already be
        // bound when this super call returns.
        super(context, R.layout.pop_sku, R.style.PopAnim);
        this.goodsDetails = goodsDetails;
        // Reading the limit first means a null goodsDetails fails here. limitNum later replaces
        // this value.
        limitBuyNum = goodsDetails.getCommodityLimitBuyNum();
        mActivity = context;
        this.onSkuPopAddCartListener = onSkuPopBuyListener;
        this.mTagName = tagName;

        // These two lists stay fixed for the popup's life; setCheckSku swaps goodsDetails but not
        // them.
        mAttributes = goodsDetails.getSpecInfo();
        mStockGoods = goodsDetails.getStockGoods();

        // Each row starts as an empty array so that initStatus can loop over rows whose chips the
        // adapter has not built yet.
        if (!ListUtils.isEmpty(mAttributes)) {
            mTextViews = new TextView[mAttributes.size()][0];
        }

        LoginResult.CustomerInfoBean info = new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
        int vipData = info.getVipType().getVipType();
        priceConfig = new PriceConfig();
        priceConfig.setOriginalPriceUnderlineTextSize(12);//原价下划线
        priceConfig.setOriginalPriceTextSize(12);//原价文字
        setData();
        setWidgetMaxHeight();
    }

    /**
     * Only the first call registers the height cap. Any later call removes that listener (on Jelly
     * Bean and above) and never adds it back, so a second call leaves no cap.
     */
    private void setWidgetMaxHeight() {

        if (skuOnGlobalLayoutListener != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                sku_root.getViewTreeObserver().removeOnGlobalLayoutListener(skuOnGlobalLayoutListener);
            }
        } else {
            skuOnGlobalLayoutListener = new SkuOnGlobalLayoutListener();
            sku_root.getViewTreeObserver().addOnGlobalLayoutListener(skuOnGlobalLayoutListener);
        }

    }

    @Override
    public void initView() {
        // Some ids come from app.zalletix.draleria.R and some from the app's own R. onClick
        // switches on the same id classes, so the two must change together.
        sku_root = mContentView.findViewById(R.id.sku_root);
        recycler_view = mContentView.findViewById(app.zalletix.draleria.R.id.recycler_view);
        et_change_num = mContentView.findViewById(R.id.et_change_num);
        tv_goods_title = mContentView.findViewById(R.id.tv_goods_title);
        tv_goods_price_un = mContentView.findViewById(R.id.tv_goods_price_un);
        iv_goods_phone = mContentView.findViewById(R.id.iv_goods_phone);
        tv_limitBuyNum = mContentView.findViewById(R.id.tv_limitBuyNum);
        tv_sku_tips = mContentView.findViewById(R.id.tv_sku_tips);
        iv_close = mContentView.findViewById(app.zalletix.draleria.R.id.iv_close);
        btn_add_cart = mContentView.findViewById(app.zalletix.draleria.R.id.btn_add_cart);
        btn_enabled = mContentView.findViewById(R.id.btn_enabled);
        llBuy = mContentView.findViewById(R.id.ll_buy);
        btn_buy = mContentView.findViewById(R.id.buy_now);
        self_buy = mContentView.findViewById(R.id.self_buy);
        view_line = mContentView.findViewById(R.id.view_line);
        tv_hand_price = mContentView.findViewById(R.id.tv_hand_price);
        tv_boost_tag = mContentView.findViewById(R.id.tv_boost_tag);
        tv_goods_price_un.setPriceSize(16, 24, 20);
        tv_goods_price_un.setOrientation(LinearLayout.HORIZONTAL);
        tv_goods_price_un.setOriginalPriceMargin(0, 0, 0, 0);

        tv_goods_title.setTextColor(R.color.tv_color_black, R.color.white).setTextSize(15, 11).boldContent();
    }

    @Override
    public void initListener() {
        // Keeps quantity equal to the widget's value after each minus or plus tap.
        et_change_num.setOnEditNumChangeListener(new ChangeNumEditView.OnEditNumChangeListener() {
            @Override
            public void onReduceNumClick(EditText editText, int newNum) {
                // A negative result is replaced by the first entry of getNumWithPromotion, the
                // same start quantity that limitNum uses. It is written back with the cursor at
                // the end of the text.
                if (newNum < 0) {
                    newNum = CommodityDealProxy.getDefault().getNumWithPromotion(goodsDetails)[0];
                    et_change_num.setText(String.valueOf(newNum));
                    et_change_num.getEditNumEt().setSelection(String.valueOf(newNum).length());
                }
                quantity = newNum;
            }

            @Override
            public void onIncreaseNumClick(EditText editText, int newNum) {
                quantity = newNum;
            }

            // Shown when a plus tap is refused. The message depends on whether the cart already
            // holds the product, looked up by goodsDetails' store commodity id rather than the
            // resolved SKU's.
            @Override
            public void onAddTipClick() {
                if (ProductStockUtils.getInstance().getCartItemNum(goodsDetails.getStoreCommodityId()) > 0)
                    ToastCenter.init().showCenter("超出限购数量，无法继续添加");
                else
                    ToastCenter.init().showCenter("限购" + limitBuyNum + "件，超出部分无法添加");
            }
        });
        iv_close.setOnClickListener(this);
        btn_add_cart.setOnClickListener(this);
        iv_goods_phone.setOnClickListener(this);
        btn_buy.setOnClickListener(this);
        self_buy.setOnClickListener(this);
        // Resets the description tracking so the next resolved SKU counts as the default again,
        // restores full window alpha, and reports ids only when a SKU was resolved.
        setOnDismissListener(() -> {
            isSkuFirst = true;
            mDefaultSkuDesc = null;
            mChangedSkuDesc = null;

            //为了展示出底层页面的内容
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = 1f;
            ((Activity) mContext).getWindow().setAttributes(lp);

            if (shopBean != null) {
                onSkuPopAddCartListener.onSkuDismiss(String.valueOf(shopBean.getCommodityId()), String.valueOf(shopBean.getStoreCommodityId()));
            }
        });

        if (mContext instanceof Activity) {
            // Hides the spec list while the keyboard is up, leaving room to type a quantity; this
            // applies only to products with spec rows.
            SoftKeyBoardListener.setListener((Activity) mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {
                    if (goodsDetails != null) {
                        if (goodsDetails.getSpecInfo() == null || goodsDetails.getSpecInfo().size() <= 0) {
                            return;
                        }
                        recycler_view.setVisibility(View.GONE);
                    }
                }

                @Override
                public void keyBoardHide(int height) {
                    if (goodsDetails != null && goodsDetails.getSpecInfo() != null && goodsDetails.getSpecInfo().size() > 0) {
                        recycler_view.setVisibility(View.VISIBLE);
                    }

                    // An empty or too-small quantity is raised to the promotion start quantity;
                    // with a start of 3, typing 1 or clearing the field gives 3. A number too
                    // large for an int makes parseInt throw, which is caught, and the text stays
                    // as typed.
                    try {
                        String s = et_change_num.getEditNumEt().getText().toString();
                        int num = StringUtils.isEmpty(s) ? 0 : Integer.parseInt(s);
                        int startNum = CommodityDealProxy.getDefault().getNumWithPromotion(goodsDetails)[0];
                        if (StringUtils.isEmpty(s) || num < startNum) {
                            et_change_num.getEditNumEt().setText(String.valueOf(startNum));
                            et_change_num.getEditNumEt().setSelection(et_change_num.getEditNumEt().getText().length());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // Lets the popup window resize when the soft keyboard opens instead of being covered by
        // it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Shows add-to-cart, buy and single-purchase buttons for a caller-chosen mode and stores that
     * mode for the later SKU logic. An unknown tag changes no button but is still stored.
     */
    public void setButtonShow(String tagName) {
        this.mTagName = tagName;
        switch (mTagName) {
            case "addCart":
                btn_add_cart.setVisibility(View.VISIBLE);
                btn_buy.setVisibility(View.GONE);
                self_buy.setVisibility(View.GONE);
                break;
            case "normalAll":
                btn_add_cart.setVisibility(View.VISIBLE);
                btn_buy.setVisibility(View.VISIBLE);
                self_buy.setVisibility(View.GONE);
                break;
            case "buyNow":
            case "solitaire":
                btn_buy.setVisibility(View.VISIBLE);
                btn_add_cart.setVisibility(View.GONE);
                self_buy.setVisibility(View.GONE);
                // A resolved SKU is copied into a ListBean through a JSON round trip so the same
                // price proxy can redraw from it; without one, the product itself is used.
                CategoryCommoditiesResult.ListBean bean1 = (shopBean != null) ? Convert.fromJson(Convert.toJson(shopBean), CategoryCommoditiesResult.ListBean.class) : goodsDetails;
                CommodityDealProxy.getDefault().with(App.getContext())
                        .settingPrice(tv_goods_price_un, 15, 15, 16, 24, 20)
                        .loadData(bean1)
                        .dealPrice(tv_goods_price_un, false, 0, View.GONE);
                break;
            case "selfBuy":
                self_buy.setVisibility(View.VISIBLE);
                self_buy.setText("单独购买 ¥" + goodsDetails.getSinglePurchasePrice());
                btn_buy.setVisibility(View.GONE);
                btn_add_cart.setVisibility(View.GONE);
                // Single purchase shows its own price with the original price hidden, matching the
                // selfBuy branch in setData.
                tv_goods_price_un.setText(goodsDetails.getSinglePurchasePrice());
                tv_goods_price_un.hideSourcePrice();
                break;
            case "groupAll":
                btn_buy.setVisibility(View.VISIBLE);
                self_buy.setVisibility(View.VISIBLE);
                self_buy.setText("单独购买 ¥" + goodsDetails.getSinglePurchasePrice());
                btn_add_cart.setVisibility(View.GONE);
                break;
            case "groupBuy":
                btn_buy.setVisibility(View.VISIBLE);
                btn_add_cart.setVisibility(View.GONE);
                self_buy.setVisibility(View.GONE);
                //加载拼团样式
                for (CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean infosBean : goodsDetails.getPromotionSummaryInfos()) {
                    if (infosBean.getPromotionType() == 8) {
                        btn_buy.setText(infosBean.getGroupBuyInfo().getGroupBuyNumber() + "人团:¥" + goodsDetails.getFinalPrice());
                    }
                }
                CategoryCommoditiesResult.ListBean bean2 = (shopBean != null) ? Convert.fromJson(Convert.toJson(shopBean), CategoryCommoditiesResult.ListBean.class) : goodsDetails;
                CommodityDealProxy.getDefault().with(App.getContext())
                        .settingPrice(tv_goods_price_un, 15, 15, 16, 24, 20)
                        .loadData(bean2)
                        .dealPrice(tv_goods_price_un, false, 0, View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Replays preset spec values as if they were tapped. Picks are cleared and every row gets an
     * empty reachable list; then onSkuClick runs for each getSpecNameValues entry in order, with
     * its index used as the spec row. Because every list starts empty, later replayed taps keep
     * earlier picks only when addProperty found the value reachable.
     */
    public void setCheckSku(CategoryCommoditiesResult.ListBean goodsDetails) {
        this.goodsDetails = goodsDetails;
        sam.clear();
        sams.clear();
        isClear = false;
        if (mAttributes == null) return;
        for (int i = 0; i < mAttributes.size(); i++) {
            List<String> values = new ArrayList<>();
            sams.put(i, values);
        }

        // Only the first call posts the replay 350 ms later on the current thread's Looper.
        // initStatus styles the mTextViews rows, which hold chips only after the adapter has bound
        // them.
        if (isFirstLoad) {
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

    /**
     * 给弹出框赋值
     */
    private void setData() {
        // Order matters here. stock is stored before checkPromotion and limitNum because limitNum
        // reads the field to set the quantity range.
        PicassoUtils.loadImage(mContext, goodsDetails.getCommodityUrl(), iv_goods_phone);

        CommodityDealProxy commodityDealProxy = CommodityDealProxy.getDefault().with(App.getContext())
                .settingPrice(tv_goods_price_un, 15, 15, 16, 24, 20)
                .loadData(goodsDetails)
                .dealPromotion(null, null, tv_goods_title, false, false, 0, false);
        // mTagName comes from the constructor and must not be null here.
        if (mTagName.equals("selfBuy")) {//单独购买   规定其价格为单独购买价格且不显示市场价
            tv_goods_price_un.setText(goodsDetails.getSinglePurchasePrice());
            tv_goods_price_un.hideSourcePrice();
        } else {
            commodityDealProxy.dealPrice(tv_goods_price_un, false, 0, View.GONE);
        }


        stock = goodsDetails.getStock();
        checkPromotion(stock, goodsDetails.getPromotionSummaryInfos());
        limitNum(goodsDetails);
        tv_limitBuyNum.setText("(库存: " + stock + "件)");
        et_change_num.getEditNumEt().setHint("1");
        lightOff((Activity) mContext);

        // The divider shows only when both spec rows and stock combinations exist, the same test
        // that checkIsSku makes.
        if (!ListUtils.isEmpty(mAttributes) && !ListUtils.isEmpty(mStockGoods)) {
            view_line.setVisibility(View.VISIBLE);
        }

        setAdapter();
        et_change_num.setNormalEnAble();

    }

    private void setAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(App.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(manager);

        // One row per getSpecInfo entry; binding a row fills the matching mTextViews slot.
        GoodsPropertyAdapter adapter = new GoodsPropertyAdapter(R.layout.item_search_filtrate_list, goodsDetails.getSpecInfo());
        recycler_view.setAdapter(adapter);
    }

    public void show(View view) {
        lightOff((Activity) mContext);
        // Anchored at the bottom of the window that holds view, with no offset.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case app.zalletix.draleria.R.id.btn_add_cart:
                //规格
                if (shopBean == null) {
                    ToastCenter.init().showCenter("请选择完整的商品规格");
                    return;
                }
                int cartNum = ProductStockUtils.getInstance().getCartItemNum(String.valueOf(shopBean.getStoreCommodityId()));
                //限购
                if (limitBuyNum > 0) {
                    if (cartNum >= limitBuyNum) {
                        ToastCenter.init().showCenter("已超限购数,加购失败");
                        return;
                    }

                    if (mTagName.equals("normalAll")) {
                        if (quantity + cartNum > limitBuyNum) {
                            quantity = this.limitBuyNum - cartNum;
                            ToastCenter.init().showCenter("限购" + limitBuyNum + "件,超出部分无法添加");
                        }
                    }
                }

                if (null != onSkuPopAddCartListener) {
                    AddShopCartModule module = new AddShopCartModule();
                    module.setStoreId(shopBean.getStoreId() + "");
                    module.setCommodityId(shopBean.getCommodityId() + "");
                    module.setCartType(1);
                    module.setQuantity(quantity);
                    //json转化为列表商品
                    CategoryCommoditiesResult.ListBean bean = Convert.fromJson(Convert.toJson(shopBean), CategoryCommoditiesResult.ListBean.class);
                    onSkuPopAddCartListener.onSkuAddCartClick(iv_goods_phone, module, bean);
                }
                dismiss();
                break;
            case R.id.buy_now:
                // Ids come from shopBean only when checkIsSku is true; otherwise they come from
                // goodsDetails. The quantity is read from the widget, and isGroupGoods reflects
                // the last checkPromotion or diffGroupBuy run.
                AddShopCartModule module = new AddShopCartModule();
                //规格
                boolean hasSpec = checkIsSku();
                if (hasSpec) {
                    if (shopBean == null) {
                        ToastCenter.init().showCenter("请选择完整的商品规格");
                        return;
                    }
                    module.setStoreId(shopBean.getStoreId() + "");
                    module.setCommodityId(shopBean.getCommodityId() + "");
                } else {
                    module.setStoreId(goodsDetails.getStoreId());
                    module.setCommodityId(goodsDetails.getCommodityId());
                }
                module.setCartType(1);
                module.setQuantity(et_change_num.getCount());
                module.setLinkedPages(goodsDetails.getLinkedPages());
                if (null != onSkuPopAddCartListener) {
                    // The last argument false marks a group or normal buy; self_buy passes true.
                    onSkuPopAddCartListener.onSkuBuyClick(module, isGroupGoods, false);
                }
                dismiss();
                break;
            case app.zalletix.draleria.R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_goods_phone:
                // Opens the picture viewer with a one-item list that holds the resolved SKU's
                // image, or the product image before a SKU resolves.
                PicEntity picEntity = new PicEntity();
                if (shopBean != null) {
                    picEntity.setUrl(shopBean.getCommodityUrl());
                } else {
                    picEntity.setUrl(goodsDetails.getCommodityUrl());
                }
                ArrayList<PicEntity> lists = new ArrayList<>();
                lists.add(picEntity);
                Intent intent = new Intent();
                intent.setClass(mContext, EatWhatPicOrVideoActivity.class);
                intent.putParcelableArrayListExtra("picture", lists);
                if (mContext instanceof BaseActivity) {
                    ((BaseActivity) mContext).startActivity(intent, false);
                } else {
                    mContext.startActivity(intent);
                }
                break;

            case R.id.self_buy:
                // Works like buy-now, except that the quantity comes from the field, no linked
                // pages are set and the listener is told it is a single purchase.
                AddShopCartModule module1 = new AddShopCartModule();
                //规格
                boolean hasSpec1 = checkIsSku();
                if (hasSpec1) {
                    if (shopBean == null) {
                        ToastCenter.init().showCenter("请选择完整的商品规格");
                        return;
                    }
                    module1.setStoreId(shopBean.getStoreId() + "");
                    module1.setCommodityId(shopBean.getCommodityId() + "");
                } else {
                    module1.setStoreId(goodsDetails.getStoreId());
                    module1.setCommodityId(goodsDetails.getCommodityId());
                }
                module1.setCartType(1);
                module1.setQuantity(quantity);
                if (null != onSkuPopAddCartListener) {
                    onSkuPopAddCartListener.onSkuBuyClick(module1, isGroupGoods, true);
                }
                dismiss();
                break;
        }
    }

    private boolean checkIsSku() {
        // True only when both spec info and stock combinations are non-empty; the buy buttons then
        // require a resolved SKU.
        return !ListUtils.isEmpty(goodsDetails.getSpecInfo()) && !ListUtils.isEmpty(goodsDetails.getStockGoods());
    }

    /**
     * 创建textView
     *
     * @param text
     * @param holder
     * @return
     */
    public TextView getTextView(final String text, final BaseViewHolder holder) {
        // Builds one chip in the unselected style. The margins and padding are raw pixels except
        // for a 10dp end margin.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        final TextView tv = new TextView(mContext);
        lp.setMargins(0, 20, DisplayUtil.dip2px(App.getContext(), 10f), 10);
        tv.setPadding(40, 20, 40, 20);
        tv.setTextSize(13);
        tv.setBackgroundResource(R.drawable.bg_20dp_unselected_sku);
        tv.setTextColor(mContext.getResources().getColor(R.color.tv_color_666));
        tv.setLayoutParams(lp);
        tv.setText(text);

        tv.setOnClickListener(v -> {
            // Reads the row position at tap time, so onSkuClick gets the row's current index.
            // Chips that initStatus disabled do not run this listener, because disabled views do
            // not perform clicks.
            onSkuClick(holder.getLayoutPosition(), text);
        });

        return tv;
    }

    /**
     * sku点击
     *
     * @param text
     */
    private void onSkuClick(int layoutPosition, String text) {
        // Resets the buttons to the plain buy and add-to-cart layout. get() and its promotion
        // checks redraw them only when the picks resolve to a SKU, so a partial pick keeps this
        // layout.
        btn_enabled.setVisibility(View.GONE);
        llBuy.setVisibility(View.VISIBLE);
        self_buy.setVisibility(View.GONE);
        btn_buy.setVisibility(View.VISIBLE);
        btn_buy.setText("立即购买");
        btn_add_cart.setVisibility(View.VISIBLE);
        tv_hand_price.setVisibility(View.GONE);
        //处理点击sku 返回选项的逻辑
        put(layoutPosition, text);
        // With zero or one pick the reachable lists are rebuilt from scratch. For example, after
        // deselecting the only pick, every list ends up empty and initStatus re-enables all chips.
        if (sam.size() < 2) {
            isClear = true;
        }
        addProperty(layoutPosition);
        //设置状态，可用/不可用
        initStatus();
        //设置结果
        get();
        // The quantity widget is re-enabled once a full selection has matched a combination.
        if (shopBean != null) {
            et_change_num.setNormalEnAble();
        }
        // buyNow and solitaire never show add-to-cart, even after the SKU logic has redrawn the
        // buttons.
        if (mTagName.equals("solitaire") || mTagName.equals("buyNow")) {
            btn_add_cart.setVisibility(View.GONE);
        }

    }

    /**
     * 去多条件重复选择的商品
     *
     * @param position
     */
    private void addProperty(int position) {
        // Goes over the stock combinations, and a combination adds its values when it agrees with
        // the picks that matter for a row. Position j in goodsInfo is compared with spec row j, so
        // every combination must list its values in spec-row order. With isClear the lists start
        // empty; otherwise values are added on top of earlier ones.
        if (isClear) {//在只选择一个的情况时会出现，因为初始化设置没法完整遍历所有情况
            for (int i = 0; i < mAttributes.size(); i++) {
                List<String> values = new ArrayList<>();
                sams.put(i, values);
            }
        }
        // With no combinations nothing is added, so after a reset every unpicked chip ends up
        // disabled.
        if ((mStockGoods == null || mStockGoods.size() == 0)) return;
        for (int i = 0; i < mStockGoods.size(); i++) {
            boolean isAvailable = false;//表示可用
            List<StoreCommodityDetailVoBean.SpecNameValuesBean> attris = mStockGoods.get(i).getGoodsInfo();
            // One pick. Specs Color and Size, pick Color=Red, combinations Red/S, Red/M and
            // Blue/S: the two Red combinations match, so the Size list becomes S and M and Size L
            // is disabled.
            if (sam.size() == 1) {//依次把所有其他属性添加到可选，把自己排除
                for (int j = 0; j < attris.size(); j++) {//所有属性都判断
                    String value = attris.get(j).getSpecValue();//当前属性值
                    Set<Integer> keys = sam.keySet();
                    for (int i1 : keys) {
                        String cur = sam.get(i1);
                        if (i1 == j && cur.equals(value))
                            index++;
                    }
                    if (index == keys.size()) {
                        isAvailable = true;
                    }
                }
                index = 0;

                if (isAvailable) {
                    for (int j = 0; j < attris.size(); j++) {
                        String value = attris.get(j).getSpecValue();
                        List<String> values = sams.get(j);
                        if (!values.contains(value))
                            values.add(value);

                        // The picked row also gets every value it declares, so the shopper can
                        // still switch within that row.
                        if (sam.get(j) != null) {
                            for (int k = 0; k < mAttributes.get(j).getSpecValues().size(); k++) {
                                String key = mAttributes.get(j).getSpecValues().get(k);
                                if (!values.contains(key))
                                    values.add(key);
                            }
                        }
                    }
                }
            } else if (sam.size() == 2) {//依次把所有属性相对应的添加，把自己排除
                for (int k = 0; k < mAttributes.size(); k++) {
                    // The availability test here does not depend on k, so with several unpicked
                    // rows it repeats the same additions; the contains checks prevent duplicates.
                    if (sam.get(k) == null) {//空的属性不能拿来判断可用
                        for (int j = 0; j < attris.size(); j++) {
                            String value = attris.get(j).getSpecValue();//当前属性值
                            Set<Integer> keys = sam.keySet();
                            for (int i1 : keys) {
                                String cur = sam.get(i1);
                                if (i1 == j && cur.equals(value))
                                    index++;
                            }
                            if (index == keys.size()) {
                                isAvailable = true;
                            }
                        }
                        index = 0;
                        if (isAvailable) {
                            for (int j = 0; j < attris.size(); j++) {
                                String value = attris.get(j).getSpecValue();
                                List<String> values = sams.get(j);
                                if (!values.contains(value))
                                    values.add(value);
                            }
                        }
                        isAvailable = false;
                        continue;
                    }
                    // Works on a copy of the picks without row k, so sam itself is untouched.
                    // Values are added only to picked rows, so unpicked rows rely on the branch
                    // above.
                    HashMap<Integer, String> cam = createMap(sam);
                    cam.remove(k);
                    for (int j = 0; j < attris.size(); j++) {
                        String value = attris.get(j).getSpecValue();//当前属性值
                        if (sam.get(j) != null) {
                            Set<Integer> keys = cam.keySet();
                            for (int i1 : keys) {
                                String cur = cam.get(i1);
                                if (i1 == j && cur.equals(value))
                                    index++;
                            }
                            if (index == keys.size()) {
                                isAvailable = true;
                            }
                        }
                    }
                    index = 0;
                    if (isAvailable) {
                        for (int j = 0; j < attris.size(); j++) {
                            if (sam.get(j) != null) {
                                String value = attris.get(j).getSpecValue();
                                List<String> values = sams.get(j);
                                if (!values.contains(value))
                                    values.add(value);
                            }
                        }
                    }
                    isAvailable = false;
                }
            } else {
                // Zero picks, or three or more. For each picked row, combinations matching all the
                // other picks add all their values. With three rows all picked, each row gets the
                // alternatives that fit the other two.
                for (int k : sam.keySet()) {
                    HashMap<Integer, String> cam = createMap(sam);
                    cam.remove(k);
                    for (int j = 0; j < attris.size(); j++) {
                        String value = attris.get(j).getSpecValue();//当前属性值
                        Set<Integer> keys = cam.keySet();
                        for (int i1 : keys) {
                            String cur = cam.get(i1);
                            if (i1 == j && cur.equals(value))
                                index++;
                        }
                        if (index == keys.size()) {
                            isAvailable = true;
                        }
                    }
                    index = 0;
                    if (isAvailable) {

                        for (int j = 0; j < attris.size(); j++) {
                            String value = attris.get(j).getSpecValue();
                            List<String> values = sams.get(j);
                            if (!values.contains(value))
                                values.add(value);
                        }
                    }
                    isAvailable = false;
                }
            }
        }
    }

    /**
     * 复制一个map
     *
     * @param sam
     * @return
     */
    private HashMap<Integer, String> createMap(HashMap<Integer, String> sam) {
        // Shallow copy, so removing a key from the result leaves sam as it was.
        HashMap<Integer, String> cam = new HashMap<>();
        Set<Integer> keys = sam.keySet();
        for (int i : keys) {
            cam.put(i, sam.get(i));
        }
        return cam;
    }

    /**
     * 初始化时状态都置为可用，有选择后遍历所有商品，排除重复属性，排除已选属性，剩下不包含其余属性的都为不可用
     */
    private void initStatus() {
        // With no picks every chip is enabled and unselected, whatever sams holds.
        if (sam.size() == 0) {
            for (int j = 0; j < mAttributes.size(); j++) {
                for (TextView tv : mTextViews[j]) {
                    tv.setEnabled(true);
                    tv.setBackgroundResource(R.drawable.bg_20dp_unselected_sku);
                    tv.setTextColor(mContext.getResources().getColor(R.color.tv_color_666));
                }
            }
        } else {
            for (int j = 0; j < mAttributes.size(); j++) {
                // Each row needs a list in sams; after the first tap these lists come from the
                // isClear reset in addProperty or from setCheckSku.
                List<String> values = sams.get(j);
                String key = sam.get(j);
                for (TextView tv : mTextViews[j]) {
                    String tvValue = tv.getText().toString();
                    // The picked chip is highlighted and its enabled state is left as it was.
                    // Other chips are enabled when reachable and shown disabled in grey otherwise.
                    if (!TextUtils.isEmpty(key) && key.equals(tvValue)) {
                        tv.setBackgroundResource(R.drawable.bg_20dp_selected_sku);
                        tv.setTextColor(mContext.getResources().getColor(R.color.color_orange));
                    } else {
                        if (values.contains(tvValue)) {
                            tv.setEnabled(true);
                            tv.setBackgroundResource(R.drawable.bg_20dp_unselected_sku);
                            tv.setTextColor(mContext.getResources().getColor(R.color.tv_color_666));
                        } else {
                            tv.setEnabled(false);
                            tv.setBackgroundResource(R.drawable.bg_20dp_unselected_sku);
                            tv.setTextColor(mContext.getResources().getColor(R.color.tv_color_b2));
                        }
                    }
                }
            }
        }
    }


    /**
     * 存储值，被选情况
     *
     * @param position
     * @param text
     */
    public void put(int position, String text) {
        // Tapping the picked value again deselects it. Tapping another value in a picked row
        // replaces the pick without checking whether it is reachable.
        String key = sam.get(position);
        if (!TextUtils.isEmpty(key)) {
            if (key.equals(text)) {
                sam.remove(position);
            } else {
                sam.put(position, text);
            }
        } else {
            // Tapping an unreachable value in an unpicked row starts over. For example, with Red
            // picked and Size reachable as S and M, tapping L clears Red and leaves only L.
            List<String> values = sams.get(position);
            if (values != null && !values.contains(text)) {
                sam.clear();//这个if放在前面如果不先进行put操作，那么values就是空的
            }
            sam.put(position, text);
        }
    }

    /**
     * 遍历所有属性值的组合，商品库存所有来源
     */
    public void get() {
        // A SKU is resolved only when every spec has a value; otherwise shopBean is cleared and
        // the buttons reset by onSkuClick stand. The picked values are joined, each prefixed with
        // its length, and compared with each combination's goodsInfo values joined the same way.
        if (sam.size() != mAttributes.size()) {
            shopBean = null;
            return;
        }
        // The length prefixes keep joins apart: Red with S gives "3:Red1:S", while Re with dS
        // gives "2:Re2:dS", though both read "RedS" without prefixes. A match also needs sam's
        // entry order to line up with goodsInfo's order.
        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<Integer, String>> entrys = sam.entrySet();
        for (Map.Entry<Integer, String> entry : entrys) {
            sb.append(entry.getValue().length()).append(':').append(entry.getValue());
        }
        if ((mStockGoods == null || mStockGoods.size() == 0)) return;
        for (int i = 0; i < mStockGoods.size(); i++) {
            CategoryCommoditiesResult.ListBean.StockGoodsBean bean = mStockGoods.get(i);
            StringBuilder sbnew = new StringBuilder();
            for (int j = 0; j < bean.getGoodsInfo().size(); j++) {
                String value = bean.getGoodsInfo().get(j).getSpecValue();
                sbnew.append(value.length()).append(':').append(value);
            }
            // The first matching combination wins, and the loop stops there.
            if (StringUtils.isEquals(sbnew.toString(), sb.toString())) {
                shopBean = mStockGoods.get(i).getBean();
                tv_limitBuyNum.setText("(库存: " + shopBean.getStock() + "件)");
                // The first SKU resolved after opening is the default that diffGroupBuy compares
                // later SKUs with.
                if (isSkuFirst) {
                    mDefaultSkuDesc = shopBean.getSkuDesc();
                    mChangedSkuDesc = shopBean.getSkuDesc();
                    isSkuFirst = false;
                } else {
                    mChangedSkuDesc = shopBean.getSkuDesc();
                }

                // checkPromotion runs first because it resets isGroupGoods and isDepositPreSale,
                // which diffGroupBuy reads and refines.
                checkPromotion(shopBean.getStock(), shopBean.getPromotionSummaryInfos());
                // This limitNum call still sees the previous stock field. setOtherData stores the
                // SKU's stock and calls limitNum again, so the final range uses the SKU's stock.
                limitNum(Convert.fromJson(Convert.toJson(shopBean), CategoryCommoditiesResult.ListBean.class));
                setOtherData();
                diffGroupBuy(shopBean);
                return;
            }
        }

    }

    /**
     * Passed to onSkuBuyClick as the group flag. checkPromotion sets it for a type 8 promotion and
     * diffGroupBuy recomputes it for the resolved SKU.
     */
    boolean isGroupGoods = false;

    //多规格商品 判断是否为拼团 改变立即购买样式
    private void diffGroupBuy(StoreCommodityDetailVoBean bean) {
        // Zero stock returns early with isGroupGoods false, leaving the sold-out layout that
        // checkPromotion drew.
        isGroupGoods = false;
        if (bean.getStock() == 0) return;
        for (int i = 0; i < bean.getPromotionSummaryInfos().size(); i++) {
            CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean infosBean = bean.getPromotionSummaryInfos().get(i);
            // A type 8 promotion makes the SKU a group buy. Add-to-cart and the disabled label are
            // hidden, and the labels then depend on whether this is the first resolved SKU.
            if (infosBean.getPromotionType() == 8) {
                isGroupGoods = true;
                llBuy.setVisibility(View.VISIBLE);
                btn_add_cart.setVisibility(View.GONE);
                btn_enabled.setVisibility(View.GONE);
                // Until both descriptions are known the labels are left alone; only the visibility
                // set above applies.
                if (TextUtils.isEmpty(mDefaultSkuDesc) || TextUtils.isEmpty(mChangedSkuDesc)) {
                    continue;
                }
                // The first SKU follows the popup mode. groupBuy shows a group label, selfBuy
                // shows only single purchase with its price, and groupAll shows both when
                // getBuyType allows buying alone.
                if (mDefaultSkuDesc.equals(mChangedSkuDesc)) {
                    if (mTagName.equals("groupBuy")) {
                        btn_buy.setText(infosBean.getGroupBuyInfo().getGroupBuyNumber() + "人团:¥" + bean.getFinalPrice());
                        self_buy.setVisibility(View.GONE);

                    } else if (mTagName.equals("selfBuy")) {
                        btn_buy.setVisibility(View.GONE);
                        self_buy.setVisibility(View.VISIBLE);
                        self_buy.setText("单独购买:¥" + bean.getSinglePurchasePrice());
                        tv_goods_price_un.setText(bean.getSinglePurchasePrice());
                        tv_goods_price_un.hideSourcePrice();

                    } else if (mTagName.equals("groupAll")) {
                        btn_buy.setVisibility(View.VISIBLE);
                        // For example, at a final price of 49 this reads "发起拼团" over ¥49, with the
                        // single-purchase price on a second button; both use the 24px size
                        // converted to sp.
                        if (infosBean.getGroupBuyInfo().getBuyType()) {//可单独购买
                            btn_buy.setText("发起拼团 \n ¥" + bean.getFinalPrice());
                            btn_buy.setTextSize(DisplayUtils.px2sp(24));
                            self_buy.setVisibility(View.VISIBLE);
                            self_buy.setTextSize(DisplayUtils.px2sp(24));
                            self_buy.setText("单独购买 \n ¥" + bean.getSinglePurchasePrice());
                        } else {
                            btn_buy.setText(infosBean.getGroupBuyInfo().getGroupBuyNumber() + "人团:¥" + bean.getFinalPrice());
                            self_buy.setVisibility(View.GONE);
                        }
                    } else {
                        btn_buy.setText(infosBean.getGroupBuyInfo().getGroupBuyNumber() + "人团:¥" + bean.getFinalPrice());
                        self_buy.setVisibility(View.GONE);
                    }
                } else {
                    // A changed SKU always shows the group label. Only groupAll and normalAll add
                    // single purchase, and only when getBuyType allows it.
                    btn_buy.setVisibility(View.VISIBLE);
                    btn_buy.setText(infosBean.getGroupBuyInfo().getGroupBuyNumber() + "人团:¥" + bean.getFinalPrice());
                    self_buy.setVisibility(View.GONE);
                    if (mTagName.equals("groupAll") || mTagName.equals("normalAll")) {
                        if (infosBean.getGroupBuyInfo().getBuyType()) {//可单独购买
                            self_buy.setVisibility(View.VISIBLE);
                            self_buy.setText("单独购买 ¥" + bean.getSinglePurchasePrice());
                        } else {
                            self_buy.setVisibility(View.GONE);
                        }

                    }
                }
            }
        }

        if (!isGroupGoods) {
            // A SKU without a group promotion gets mode-based buttons. Both branches keep
            // add-to-cart hidden for deposit presale products.
            if (!TextUtils.isEmpty(mDefaultSkuDesc) && !TextUtils.isEmpty(mChangedSkuDesc)) {
                if (mDefaultSkuDesc.equals(mChangedSkuDesc)) {
                    if (mTagName.equals("addCart")) {
                        btn_add_cart.setVisibility(View.VISIBLE);
                        self_buy.setVisibility(View.GONE);
                        btn_buy.setVisibility(View.GONE);

                    } else if (mTagName.equals("groupAll")) {
                        btn_buy.setVisibility(View.VISIBLE);
                        btn_buy.setText("立即购买");
                        if (!isDepositPreSale) {
                            btn_add_cart.setVisibility(View.VISIBLE);
                        }
                        self_buy.setVisibility(View.GONE);

                    } else if (mTagName.equals("groupBuy") || mTagName.equals("selfBuy") || mTagName.equals("buyNow")) {
                        btn_buy.setVisibility(View.VISIBLE);
                        btn_buy.setText("立即购买");
                        btn_add_cart.setVisibility(View.GONE);
                        self_buy.setVisibility(View.GONE);
                    } else if (mTagName.equals("solitaire")) {
                        btn_buy.setVisibility(View.VISIBLE);
                        btn_buy.setText("我要接龙");
                        btn_add_cart.setVisibility(View.GONE);
                        self_buy.setVisibility(View.GONE);

                    }
                } else {
                    switch (mTagName) {
                        case "addCart":
                            btn_add_cart.setVisibility(View.VISIBLE);
                            self_buy.setVisibility(View.GONE);
                            btn_buy.setVisibility(View.GONE);
                            break;
                        case "normalAll":
                        case "groupAll":
                        case "selfBuy":
                            btn_buy.setVisibility(View.VISIBLE);
                            btn_buy.setText("立即购买");
                            if (!isDepositPreSale) {
                                btn_add_cart.setVisibility(View.VISIBLE);
                            }
                            self_buy.setVisibility(View.GONE);

                            break;
                        default:
                            btn_buy.setVisibility(View.VISIBLE);
                            btn_buy.setText(mTagName.equals("solitaire") ? "我要接龙" : "立即购买");
                            btn_add_cart.setVisibility(View.GONE);
                            self_buy.setVisibility(View.GONE);
                            break;
                    }
                }
            }
            // Deposit presale is applied last, so whatever the mode it ends with one buy button
            // and no add-to-cart.
            if (isDepositPreSale) {//处理定金预售商品
                btn_buy.setVisibility(View.VISIBLE);
                btn_buy.setText("立即购买");
                btn_add_cart.setVisibility(View.GONE);
                self_buy.setVisibility(View.GONE);
            }

        }

    }

    private void setOtherData() {
        // Redraws image, title promotion and price from the resolved SKU, then stores its stock
        // before limitNum reads it.
        PicassoUtils.loadImage(mContext, shopBean.getCommodityUrl(), iv_goods_phone);
        CategoryCommoditiesResult.ListBean bean = Convert.fromJson(Convert.toJson(shopBean), CategoryCommoditiesResult.ListBean.class);
        CommodityDealProxy.getDefault().with(App.getContext())
                .settingPrice(tv_goods_price_un, 15, 15, 16, 24, 20)
                .loadData(bean)
                .dealPromotion(null, null, tv_goods_title, false, false, 0, false)
                .dealPrice(tv_goods_price_un, false, 0, View.GONE);
        stock = shopBean.getStock();
        tv_limitBuyNum.setText("(库存: " + stock + "件)");
        limitNum(bean);
    }

    /**
     * 判断特殊商品类别
     *
     * @param stock
     * @param promotionSummaryInfos
     */
    public void checkPromotion(int stock, List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> promotionSummaryInfos) {
        // Flags and the buy button's enabled state are reset on every call, so nothing carries
        // over from an earlier SKU.
        isGroupGoods = false;
        isDepositPreSale = false;
        btn_buy.setEnabled(true);
        tv_boost_tag.setVisibility(View.GONE);
        // Only a stock of exactly zero shows the sold-out label; any other value takes the
        // in-stock path.
        if (stock != 0) {
            if (ListUtils.isEmpty(promotionSummaryInfos)) {
                llBuy.setVisibility(View.VISIBLE);
                btn_enabled.setVisibility(View.GONE);
                tv_hand_price.setVisibility(View.GONE);
                if (mTagName.equals("groupAll") || mTagName.equals("normalAll")) {
                    btn_buy.setVisibility(View.VISIBLE);
                    btn_buy.setText("立即购买");
                    btn_add_cart.setVisibility(View.VISIBLE);
                    self_buy.setVisibility(View.GONE);

                } else if (mTagName.equals("solitaire")) {
                    btn_buy.setVisibility(View.VISIBLE);
                    btn_buy.setText("我要接龙");
                    btn_add_cart.setVisibility(View.GONE);
                    self_buy.setVisibility(View.GONE);

                } else if (mTagName.equals("groupBuy") || mTagName.equals("selfBuy") || mTagName.equals("buyNow")) {
                    btn_buy.setVisibility(View.VISIBLE);
                    btn_buy.setText("立即购买");
                    btn_add_cart.setVisibility(View.GONE);
                    self_buy.setVisibility(View.GONE);
                }
            } else {
                // Entries are read in list order. A type 4 presale returns at once with not
                // started (status 1), running (status 2) or ended, so entries after it are
                // ignored.
                for (int j = 0; j < promotionSummaryInfos.size(); j++) {
                    CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean bean = promotionSummaryInfos.get(j);
                    if (bean.getPromotionType() == 4) {//说明预售
                        if (promotionSummaryInfos.get(j).getStatus() == 1) {//预售未开始
                            btn_enabled.setVisibility(View.VISIBLE);
                            llBuy.setVisibility(View.GONE);
                            btn_enabled.setText("预售未开始");
                            return;
                        } else if (promotionSummaryInfos.get(j).getStatus() == 2) {//预售进行中
                            btn_enabled.setVisibility(View.GONE);
                            llBuy.setVisibility(View.VISIBLE);
                            return;
                        } else {//预售已结束
                            btn_enabled.setVisibility(View.VISIBLE);
                            llBuy.setVisibility(View.GONE);
                            btn_enabled.setText("预售已结束");
                            return;
                        }
                    } else if (bean.getPromotionType() == 8) {//判断是否拼团
                        isGroupGoods = true;

                    } else if (bean.getPromotionType() == 10) {//判断有无定金预售
                        // Type 10 shows the hand price, using the SKU's final price when it has
                        // one and the product's otherwise. Buying is enabled only while the
                        // deposit info's status is 2.
                        isDepositPreSale = true;
                        btn_buy.setVisibility(View.VISIBLE);
                        btn_buy.setText(mTagName.equals("solitaire") ? "我要接龙" : "立即购买");
                        btn_add_cart.setVisibility(View.GONE);
                        self_buy.setVisibility(View.GONE);
                        tv_hand_price.setVisibility(View.VISIBLE);
                        if (shopBean != null && !TextUtils.isEmpty(shopBean.getFinalPrice())) {
                            dealHandPrice(shopBean.getFinalPrice());
                        } else {
                            dealHandPrice(goodsDetails.getFinalPrice());

                        }
                        if (bean.getDepositPreSaleInfo().getStatus() != 2) {//定金预售未开始，或者不可用状态，都不能购买
                            btn_buy.setEnabled(false);
                        } else {
                            btn_buy.setEnabled(true);
                        }
                    } else if (bean.getPromotionType() == 12) {
                        tv_boost_tag.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            btn_enabled.setVisibility(View.VISIBLE);
            btn_enabled.setText("已售罄");
            llBuy.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes "到手¥" at 12dp, the integer part at 18dp and the rest except the last character at
     * 14dp. For "29.90", the text "到手¥29.90" has 8 characters: "29" spans 3 to 5, ".9" spans 5 to
     * 7, and the final 0 keeps the view's size.
     */
    private void dealHandPrice(String price) {
        tv_hand_price.setText("到手¥" + price);
        tv_hand_price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        SpannableStringBuilder style;

        style = new SpannableStringBuilder(tv_hand_price.getText().toString());
        style.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(12)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//字体大小
        String[] split = price.split("\\.");
        style.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(18)), 3, 3 + split[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//字体大小
        if (3 + split[0].length() < tv_hand_price.length() - 1) {
            style.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(14)), 3 + split[0].length(), tv_hand_price.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//字体大小
        }
        tv_hand_price.setText(style);
    }


    /**
     * 限购数字
     *
     * @param beanT
     */
    private void limitNum(CategoryCommoditiesResult.ListBean beanT) {
        // With no stock, the widget is pinned to exactly 1 and no tips are shown or cleared.
        if (stock <= 0) {
            et_change_num.setNumConstraint(1, 1);
            return;
        }
        // getNumWithPromotion returns start quantity, limit and a fixed-price flag in that order;
        // a fixed-price item ignores the limit.
        int cartNum = ProductStockUtils.getInstance().getCartItemNum(beanT.getStoreCommodityId());
        int limitStart = CommodityDealProxy.getDefault().getNumWithPromotion(beanT)[0];
        limitBuyNum = CommodityDealProxy.getDefault().getNumWithPromotion(beanT)[1];
        boolean isFixPrice = CommodityDealProxy.getDefault().getNumWithPromotion(beanT)[2] == 1;
        tv_sku_tips.setVisibility(View.GONE);
        LogNUtil.error("limitBuyNum限购数: " + limitBuyNum);
        et_change_num.setNumConstraint(1, stock);
        // For example, limit 10, 2 in the cart and stock 50 in addCart mode give a range of 1 to
        // 8, and a full cart gives 1 to 1. Stock below the cap lowers it further.
        if (limitBuyNum > 0 && !isFixPrice) {//正常限购
            int max = limitBuyNum;
            if (mTagName.equals("addCart")) {
                if (cartNum < limitBuyNum)
                    max = limitBuyNum - cartNum;
                else max = 1;
            }
            if (stock < max)//如果库存小于限购，取库存
                max = stock;
            tv_sku_tips.setVisibility(View.VISIBLE);
            tv_sku_tips.setText("(限购" + NumUtils.formatNum(String.valueOf(limitBuyNum)) + "件)");
            et_change_num.setNumConstraint(1, max);
        }

        // A start quantity is appended to the limit tip, so "(限购10件)" becomes "(限购10件  3件起购)".
        if (limitStart > 0) {//限起购
            if (tv_sku_tips.getVisibility() == View.VISIBLE) {
                tv_sku_tips.setText(tv_sku_tips.getText().toString().replace(")", "  ") + NumUtils.formatNum(String.valueOf(limitStart)) + "件起购)");
            } else {
                tv_sku_tips.setVisibility(View.VISIBLE);
                tv_sku_tips.setText("(" + NumUtils.formatNum(String.valueOf(limitStart)) + "件起购)");
            }

            // If the start is above stock, the tips stay and the earlier range and quantity are
            // kept.
            if (limitStart > stock) return;

            int amountNum = limitStart;
            // In addCart mode the start is reduced by what the cart holds, to at least 1; the
            // upper bound here is the full limit or the stock, without the cart adjustment.
            if (mTagName.equals("addCart")) {
                if (cartNum < limitStart)
                    amountNum = limitStart - cartNum;
                else amountNum = 1;
            }
            quantity = amountNum;
            et_change_num.setText(String.valueOf(amountNum));
            et_change_num.setNumConstraint(amountNum, stock);
            if (limitBuyNum > 0 && !isFixPrice) {
                int max = limitBuyNum;
                if (stock < max)//如果库存小于限购，取库存
                    max = stock;
                et_change_num.setNumConstraint(amountNum, max);
            }
        } else {
            et_change_num.setText("1");
            quantity = 1;
        }


    }

    /**
     * 商品信息适配器
     */
    class GoodsPropertyAdapter extends BaseQuickAdapter<CategoryCommoditiesResult.ListBean.SpecInfoBean, BaseViewHolder> {

        /**
         * Rows bind the SpecInfoBean entries in list order, so a row's layout position is the spec
         * index used by sam, sams and mTextViews.
         */
        public GoodsPropertyAdapter(int layoutResId, List<CategoryCommoditiesResult.ListBean.SpecInfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CategoryCommoditiesResult.ListBean.SpecInfoBean item) {
            helper.setText(app.zalletix.draleria.R.id.tv_name, item.getSpecName());
            if (helper.getLayoutPosition() == goodsDetails.getSpecInfo().size() - 1) {
                helper.getView(R.id.view).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.view).setVisibility(View.VISIBLE);
            }

            FlowLayout flowLayout = helper.getView(R.id.flow_flag);
            // Chips are rebuilt on every bind; clearing first keeps a rebound row from holding
            // duplicates.
            flowLayout.removeAllViews();

            final List<String> values = item.getSpecValues();
            TextView[] tvs = new TextView[values.size()];
            for (int i = 0; i < values.size(); i++) {
                String text = values.get(i);
                TextView tv = getTextView(text, helper);
                flowLayout.addView(tv);
                tvs[i] = tv;
            }
            // Replacing the slot means the new chips start unstyled until the next initStatus run.
            mTextViews[helper.getLayoutPosition()] = tvs;
        }
    }

    /**
     * Callbacks for add-to-cart, buying (with group and single-purchase flags) and dismissal,
     * which carries the resolved SKU's commodity and store commodity ids.
     */
    public interface OnSkuPopBuyListener {
        void onSkuAddCartClick(View view, AddShopCartModule module, CategoryCommoditiesResult.ListBean bean);

        void onSkuBuyClick(AddShopCartModule module, boolean isGroup, boolean isIndividual);

        void onSkuDismiss(String categoriesCommodityId, String storeCommodityId);
    }

    /**
     * Stays registered, so it runs after every layout pass of the tree and clamps again whenever
     * the content grows.
     */
    class SkuOnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            int skuRootHeight = sku_root.getHeight();
            // For example, content measuring 700px against a 600px cap is set to 600px and laid
            // out again; shorter content is left as it is.
            if (sku_root.getHeight() > MAX_WIDGET_HEIGHT) {
                sku_root.getLayoutParams().height = MAX_WIDGET_HEIGHT;
                sku_root.requestLayout();
            }
        }
    }
}
