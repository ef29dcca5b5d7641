/*
 * Shows promotion goods as a two-column grid of cards and runs the buy and add-to-cart flow from
 * each card's button. getView fills a recycled card from the PromotionGoodsBean at its position.
 * Tapping the card opens goods detail. Tapping the button fetches product detail, then either
 * shows the shared ProSkuDialog or buys one unit at once. The dialog calls back buyNow or addCart;
 * both first run checkItemBuy, then either add to the cart or open the H5 purchase page. proId,
 * proType and proDetailModel are set by the last button tap and read by every later step.
 */
package app.zalletix.view.homepage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.center.ActivityStackManager;
import app.zalletix.center.CenterNavigator;
import app.zalletix.center.ViewStyler;
import app.zalletix.core.App;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.homepage.PromotionGoodsBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.modelWork.scan.GoodsTagModelWork;
import app.zalletix.utils.DiscountFormatter;
import app.zalletix.view.groupOn.GroupTipsDialog;
import app.zalletix.view.productDetail.ProSkuDialog;

import com.u1city.androidframe.common.FastClickGuard;
import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.common.image.ImageLoadHelper;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.framework.model.analysis.JsonAnalyzer;
import com.u1city.businessframe.framework.model.cache.image.ImageUrlBuilder;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.base.U1CityAdapter;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 商品列表适配器
 */
public class FullCutGoodsAdapter extends U1CityAdapter<PromotionGoodsBean> implements View.OnClickListener,ProSkuDialog.IProSkuOperatorListener {
    private DecimalFormat df = new DecimalFormat("0.00");
    private GoodsTagModelWork goodsTagModelWork;
    private Context mContext;
    private Activity mActivity;
    private LayoutInflater mInflater;
    /**
     * Store id sent with every request, put into the H5 purchase query and passed to goods detail
     * navigation.
     */
    private String storeId;
    /**
     * One guard shared by all buy buttons, so quick taps on different cards are filtered too.
     */
    private FastClickGuard fastClickGuard = new FastClickGuard();
    /**
     * A single dialog reused for every item; its data is replaced on each successful detail fetch.
     */
    private ProSkuDialog proSelectSkuDialog;
    /**
     * Detail of the last fetched item, read later by limitOneNoSku, buy, addCartData and
     * getBugH5Params, so those rely on a fetch having succeeded first.
     */
    private ProDetailBean proDetailModel;
    /**
     * Id and item type of the last tapped item, set in onClick and sent by buy and addCartData in
     * place of the detail's own values.
     */
    private String proId, proType;

    /**
     * The context is cast to Activity here and in the callbacks, so the adapter must be created
     * with an Activity.
     */
    public FullCutGoodsAdapter(Context context, String storeId) {
        super();
        this.mContext = context;
        mActivity = (Activity) mContext;
        proSelectSkuDialog = new ProSkuDialog((Activity)mContext);
        proSelectSkuDialog.setIProSkuOperatorListener(this);
        mInflater = LayoutInflater.from(mContext);
        goodsTagModelWork = GoodsTagModelWork.getInstance(mContext);
        this.storeId = storeId;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cards keep earlier state, so each block below must set visibility in every
        // branch it handles.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_fullcut_goods_view, null);
        }

        LinearLayout activityLl = (LinearLayout) convertView.findViewById(R.id.activity_full_cut_activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Even positions form the left column (10dp outer left, 7dp inner right) and odd positions
        // mirror it.
        if (position % 2 == 0) {
            layoutParams.setMargins(ScreenUtils.dip2px(mContext, 10.0F), 0, ScreenUtils.dip2px(mContext, 7.0F), 0);
        } else {
            layoutParams.setMargins(ScreenUtils.dip2px(mContext, 7.0F), 0, ScreenUtils.dip2px(mContext, 10.0F), 0);
        }
        activityLl.setLayoutParams(layoutParams);

        convertView.setOnClickListener(onClickListener);
        // Position tag read back by onClickListener to find the item.
        convertView.setTag(R.id.tag_position, position);

        PromotionGoodsBean model = getModels().get(position);
        boolean isGift = model.getIsGift() == 1 ? true : false;

        ImageView goods_pic = (ImageView) convertView.findViewById(R.id.goods_pic);
        TextView discountTV = (TextView) convertView.findViewById(R.id.discount);
        RelativeLayout discountRl = (RelativeLayout) convertView.findViewById(R.id.discount_rl);
        TextView title = (TextView) convertView.findViewById(R.id.title);
        TextView member_price_tv = (TextView) convertView.findViewById(R.id.member_price);
        TextView price_tv = (TextView) convertView.findViewById(R.id.price_tv);
        ImageView goods_attribute = (ImageView) convertView.findViewById(R.id.goods_attribute);
        ImageView goods_state = (ImageView) convertView.findViewById(R.id.goods_state);
        TextView is_pre_sale = (TextView)convertView.findViewById(R.id.is_pre_sale);
        Button btnBuyNow = (Button) convertView.findViewById(R.id.btn_bugnow);

        // Gifts hide the button; only non-gift buttons get the listener and the position tag that
        // onClick reads.
        if (isGift) {//类型为赠品
            btnBuyNow.setVisibility(View.GONE);
        } else {
            btnBuyNow.setVisibility(View.VISIBLE);
            btnBuyNow.setOnClickListener(this);
            btnBuyNow.setTag(R.id.tag_position, position);
        }

        if (!StringUtils2.isEmpty(model.getPicUrl())) {
            // Square image of half the screen minus 30dp, e.g. a 1080px screen at density 3 gives
            // (1080 - 90) / 2 = 495px.
            int itemWidth = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, 30.0F)) / 2;
            goods_pic.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemWidth));
            String url = ImageUrlBuilder.build(mContext, model.getPicUrl(), 400);
            ImageLoadHelper.getInstance().displayImage(url, R.drawable.list_loading_goods2, goods_pic);
        }

        if (!StringUtils2.isEmpty(model.getDiscount())) {
            String discount = DiscountFormatter.format(model.getDiscount());
            // The badge is hidden when the formatter returns empty or "0".
            if(StringUtils2.isEmpty(discount) || discount.equalsIgnoreCase("0")){
                discountRl.setVisibility(View.GONE);
            }else{
                discountTV.setText(discount + "折\n特惠");
                discountRl.setVisibility(View.VISIBLE);
            }
        } else {
            discountRl.setVisibility(View.GONE);
        }

        if (!StringUtils2.isEmpty(model.getTitle())) {
            if("1".equals(model.getIsPreSale())){
                // Two full-width spaces indent the title of presale items, the case in which the
                // is_pre_sale label is shown.
                title.setText("　　"+model.getTitle());
            }else{
                title.setText(model.getTitle());
            }

        }

        if (!isGift && !StringUtils2.isEmpty("" + model.getIsPreSale())) {
            // Presale items buy at once; other items add to the cart.
            if("1".equals(model.getIsPreSale())){
                btnBuyNow.setText("立即购买");
                is_pre_sale.setVisibility(View.VISIBLE);
            }else{
                btnBuyNow.setText("加入购物车");
                is_pre_sale.setVisibility(View.GONE);
            }
        }

        if (!StringUtils2.isEmpty("" + model.getMemberPrice())) {
            member_price_tv.setText("¥" + model.getMemberPrice());
        }

        if (!StringUtils2.isEmpty("" + model.getPrice())) {
            price_tv.setText("¥" + model.getPrice());
            // The original price is struck through beside the member price.
            price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        }

        // Compared as strings, so when both prices read the same, e.g. "99.0", only the member
        // price shows.
        if (("" + model.getMemberPrice()).equals("" + model.getPrice())) {
            price_tv.setVisibility(View.GONE);
        } else {
            price_tv.setVisibility(View.VISIBLE);
        }

        if (!StringUtils2.isEmpty("" + model.getItemTradeType())) {
            String crossBorderIconPath = goodsTagModelWork.getTypeOneIcon();
            String globalIconPath = goodsTagModelWork.getTypeTwoIcon();

            // Trade types 1 and 2 show the matching badge from GoodsTagModelWork after it adjusts
            // the badge's layout params; other types hide it.
            if (model.getItemTradeType() == 1) {
                goods_attribute.setVisibility(View.VISIBLE);
                goodsTagModelWork.setTypeOneParams(goods_attribute.getLayoutParams());
                ImageLoadHelper.getInstance().displayImage(crossBorderIconPath, goods_attribute);

            } else if (model.getItemTradeType() == 2) {
                goods_attribute.setVisibility(View.VISIBLE);
                goodsTagModelWork.setTypeTwoParams(goods_attribute.getLayoutParams());
                ImageLoadHelper.getInstance().displayImage(globalIconPath, goods_attribute);

            } else {
                goods_attribute.setVisibility(View.GONE);
            }
        }


        if (!StringUtils2.isEmpty("" + model.getItemStatus())) {
            // 商品状态：1下架，2无货
            if (model.getItemStatus() == 1) {
                goods_state.setImageResource(R.drawable.ic_yixiajia);
                goods_state.setVisibility(View.VISIBLE);
                ViewStyler.getInstance().setDisabledStyle(btnBuyNow);
                btnBuyNow.setClickable(false);
            } else if (model.getItemStatus() == 2) {
                goods_state.setImageResource(R.drawable.ic_sale_out);
                goods_state.setVisibility(View.VISIBLE);
                ViewStyler.getInstance().setDisabledStyle(btnBuyNow);
                btnBuyNow.setClickable(false);
            } else {
                ViewStyler.getInstance().setEnabledStyle(btnBuyNow);
                btnBuyNow.setClickable(true);
                goods_state.setVisibility(View.GONE);
            }
        }

        // Runs for gifts too, which the earlier presale block skips; values other than "1" and "0"
        // leave the label as it was.
        if (!StringUtils2.isEmpty(""+model.getIsPreSale())) {
            if("1".equals(model.getIsPreSale())){
                is_pre_sale.setVisibility(View.VISIBLE);
            }else if("0".equals(model.getIsPreSale())){
                is_pre_sale.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bugnow:
                // Taps that the guard rejects are ignored.
                if (!fastClickGuard.isFastClick()) {
                    int position = (Integer) v.getTag(R.id.tag_position);
                    PromotionGoodsBean data = (PromotionGoodsBean) getItem(position);
                    getProDetailData(v,data);
                    // Set here and read by the dialog callbacks, which run after the detail
                    // response.
                    proId = data.getLocalItemId();
                    proType = data.getItemType()+"";
                }
                break;
        }
    }

    /**
     * Requests product detail for the tapped item with the customer, store and stored customer
     * coordinates; on success it loads proDetailModel into the dialog. Failures show the server
     * message and errors are ignored.
     */
    private void getProDetailData(final View v, PromotionGoodsBean data) {
        Map<String, String> params = new HashMap<>();
        params.put("CustomerId", String.valueOf(AppSession.getCustomerId()+""));
        params.put("ItemId", data.getLocalItemId());
        params.put("ItemType",  data.getItemType()+"");
        params.put("StoreId", storeId);
        params.put("Longitude", String.valueOf(App.getContext().customerLng));
        params.put("Latitude", String.valueOf(App.getContext().customerLat));
        HttpCallback callback = new HttpCallback((Activity) mContext, true) {
            @Override
            public void onSuccess(ApiResponse response) {
                JsonAnalyzer<ProDetailBean> analyzer = new JsonAnalyzer<>();
                proDetailModel = analyzer.parse(response.getResult(), ProDetailBean.class);
                proSelectSkuDialog.setProData(proDetailModel, 0);
                // Presale uses button state 2 and non-presale state 1, in which case the dialog is
                // always shown.
                if(1 == proDetailModel.getIsPreSale()){
                    proSelectSkuDialog.setBtnState(2);
                    // && binds tighter than ||, so the dialog shows if the item has SKU props or a
                    // group limit other than 1; a presale item with no SKUs and a limit of 1 is
                    // bought at once.
                    if(proDetailModel.getSkuProps() != null
                            && proDetailModel.getSkuProps().length != 0
                            || proDetailModel.getGroupLimitQuantity() != 1){
                        proSelectSkuDialog.show();
                    }else{
                        // The tapped card button is passed as the button that buy binds.
                        buy(limitOneNoSku(), (Button) v);
                    }
                }else{
                    proSelectSkuDialog.setBtnState(1);
                    proSelectSkuDialog.show();
                }

            }

            @Override
            public void onFailure(ApiResponse response) {
                ToastUtils.show(mActivity, response.getMessage());
            }

            @Override
            public void onError(int errorCode) {

            }
        };
        callback.setShowProgress(false);

        ApiManager.getInstance().getProductDetail(params, callback);
    }

    @Override
    public void buyNow(Map<String, String> map, Button buyButton) {
        buy(map,buyButton);
    }

    @Override
    public void addCart(Map<String, String> map, Button addCartButton) {
        addCartData(map, addCartButton);
    }

    /**
     * Two steps: checkItemBuy with the selection, then on success addToCart with the same data
     * plus StoreNo. IsVerifyExistGroupOrder is "1" only when the dialog's operation type is 3.
     */
    private void addCartData(final Map<String, String> params, Button btn) {
        Map<String, String> cartParams = new HashMap<>();
        cartParams.put("CustomerId", String.valueOf(AppSession.getCustomerId()+""));
        cartParams.put("ItemId", proId);
        cartParams.put("ItemType", proType);
        cartParams.put("ItemCount", params.get("PRONNUM"));
        cartParams.put("SkuId",  params.get("SELECTSKUID"));
        cartParams.put("StoreId", storeId);
        if(proSelectSkuDialog.getOperatottpeType() == 3){
            cartParams.put("IsVerifyExistGroupOrder", "1");
        }else{
            cartParams.put("IsVerifyExistGroupOrder", "0");
        }

        HttpCallback callback = new HttpCallback((Activity) mContext,true) {
            @Override
            public void onSuccess(ApiResponse response) {
                // Rebuilt rather than reusing cartParams, because addToCart also needs StoreNo
                // from proDetailModel.
                Map<String, String> addCartParams = new HashMap<>();
                addCartParams.put("CustomerId", String.valueOf(AppSession.getCustomerId()+""));
                addCartParams.put("ItemId", proId);
                addCartParams.put("ItemType", proType);
                addCartParams.put("StoreNo", proDetailModel.getStoreNo());
                addCartParams.put("StoreId", storeId);
                addCartParams.put("ItemCount", params.get("PRONNUM"));
                addCartParams.put("SkuId",  params.get("SELECTSKUID"));
                if(proSelectSkuDialog.getOperatottpeType() == 3){
                    addCartParams.put("IsVerifyExistGroupOrder", "1");
                }else{
                    addCartParams.put("IsVerifyExistGroupOrder", "0");
                }
                HttpCallback callback = new HttpCallback((Activity) mContext, true) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        ToastUtils.show(mActivity, "加入购物车成功");
                        // The shared cart badge count and cart list are refreshed after a
                        // successful add.
                        ActivityStackManager.getInstance().updateCartCount();
                        ActivityStackManager.getInstance().refreshCartList();

                    }
                    @Override
                    public void onError(int errorCode) {

                    }
                };

                ApiManager.getInstance().addToCart(addCartParams, callback);
            }

            @Override
            public void onError(int errorCode) {

            }

            @Override
            public void onFailure(ApiResponse response) {
                // Only code "001" shows its message; other failure codes are silent.
                if (response.getCode().equals("001")) {
                    ToastUtils.show(mContext, response.getMessage());
                }
            }
        }.bindButton(btn);
        ApiManager.getInstance().checkItemBuy(cartParams, callback);
    }

    /**
     * Builds the same map keys the dialog would return, for one unit with SKU id "0" and no SKU
     * names.
     */
    private Map<String, String> limitOneNoSku() {
        Map<String, String> params = new HashMap<>();
        params.put("PRONNUM", "1");
        params.put("SELECTSKUID", "0");
        params.put("SELECTSKUNAMEGROUP", "");
        //团购商品
        if (!StringUtils2.isEmpty(proDetailModel.getGroupActivityId())) {
            params.put("SELECTSKUPRICE", proDetailModel.getGroupPrice());
        } else {
            params.put("SELECTSKUPRICE", proDetailModel.getMemberPrice());
        }
        params.put("SELECTSKUIDGRISPROMOTION", String.valueOf(proDetailModel.getIsPromotion()));
        return params;
    }

    /**
     * Checks whether the item can be bought; on success it logs the buy event and opens the buy
     * page with getBugH5Params. Operation type 3 also sends the detail's GroupActivityId.
     */
    private void buy(final Map<String, String> params, final Button btn) {
        Map<String, String> buyNow = new HashMap<>();
        buyNow.put("CustomerId", String.valueOf(AppSession.getCustomerId()+""));
        buyNow.put("ItemId", proId);
        buyNow.put("ItemType", proType);
        buyNow.put("ItemCount", params.get("PRONNUM"));
        buyNow.put("SkuId",  params.get("SELECTSKUID"));
        buyNow.put("StoreId", storeId);
        if(proSelectSkuDialog.getOperatottpeType() == 3){
            buyNow.put("GroupActivityId", proDetailModel.getGroupActivityId());
            buyNow.put("IsVerifyExistGroupOrder", "1");
        }else{
            buyNow.put("IsVerifyExistGroupOrder", "0");
        }

        HttpCallback callback=new HttpCallback((Activity) mContext,false,false) {
            @Override
            public void onSuccess(ApiResponse response) {
                MobclickAgent.onEvent(mContext, "goodsDetailBuyEvent");
                String url = getBugH5Params(params);
                CenterNavigator.startBuyPage((BaseActivity)mContext,url);
            }

            @Override
            public void onError(int errorCode) {

            }

            @Override
            public void onFailure(ApiResponse response) {
                String url = getBugH5Params(params);
                // Codes "001" and "004" show a centered toast. Codes "005" to "008" open
                // GroupTipsDialog with modes 0, 2, 1 and 3, the purchase query and the response
                // result. Other codes do nothing.
                if (response.getCode().equals("001")||response.getCode().equals("004")) {
                    ToastUtils.showCenter(mActivity,response.getMessage());
                } else if (response.getCode().equals("005")) {
                    new GroupTipsDialog(mActivity).setProData(proDetailModel,0,url,response.getResult());
                } else if(response.getCode().equals("006")){
                    new GroupTipsDialog(mActivity).setProData(proDetailModel,2,url,response.getResult());
                }else if(response.getCode().equals("007")){
                    new GroupTipsDialog(mActivity).setProData(proDetailModel,1,url,response.getResult());
                }else if(response.getCode().equals("008")){
                    new GroupTipsDialog(mActivity).setProData(proDetailModel,3,url,response.getResult());
                }
            }
        }.bindButton(btn);
        ApiManager.getInstance().checkItemBuy(buyNow,callback);
    }

    /**
     * Builds the query for one cart item, e.g. PRONNUM 2 and SKU 55 give
     * "storeCartItems[0].checked=true&storeCartItems[0].addQuantity=2&storeCartItems[0].skuId=55&…&storeId=…".
     */
    private String getBugH5Params(Map<String, String> params){
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(String.format("storeCartItems[0].checked=%s","true"));
        stringBuffer.append(String.format("&storeCartItems[0].addQuantity=%s",params.get("PRONNUM")));
        stringBuffer.append(String.format("&storeCartItems[0].skuId=%s",params.get("SELECTSKUID")));
        stringBuffer.append(String.format("&storeCartItems[0].tmallShopId=%s",proDetailModel.getBusinessId()));
        stringBuffer.append(String.format("&storeCartItems[0].localItemId=%s",proDetailModel.getLocalItemId()));
        stringBuffer.append(String.format("&storeId=%s",storeId));
        // Only item type 1 gets isCrossBorder and isPromotion; other types stop at storeId.
        if(proDetailModel.getItemType() == 1){
            stringBuffer.append(String.format("&storeCartItems[0].isCrossBorder=%s",proDetailModel.getIsCrossBorderProduct()));
            if(StringUtils2.isEmpty(proDetailModel.getGroupActivityId())){//非团购
                // Non-group items default isPromotion to "1" when the map has no
                // SELECTSKUIDGRISPROMOTION.
                stringBuffer.append(String.format("&isPromotion=%s", params.get("SELECTSKUIDGRISPROMOTION") == null ? "1" : params.get("SELECTSKUIDGRISPROMOTION")));
            }else{
                // Group items bought with operation type 3 carry the group activity id and
                // isPromotion 1; otherwise the map's value is passed as is.
                if (proSelectSkuDialog.getOperatottpeType() == 3) {
                    stringBuffer.append(String.format("&groupActivityId=%s",proDetailModel.getGroupActivityId()));
                    stringBuffer.append(String.format("&isPromotion=%s", "1"));
                }else{
                    stringBuffer.append(String.format("&isPromotion=%s", params.get("SELECTSKUIDGRISPROMOTION")));
                }
            }
        }
        return stringBuffer.toString();
    }

    /**
     * 商品列表点击事件
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Integer position = (Integer) v.getTag(R.id.tag_position);
            PromotionGoodsBean models = (PromotionGoodsBean) getItem(position);
            if (models != null) {
                String localItemId = models.getIsGift() == 1 ? models.getBusinessItemId() : models.getLocalItemId();
                CenterNavigator.startGoodsDetail((Context) (BaseActivity) mContext, localItemId, storeId);
            }
        }
    };

}
