/*
 * Shows the detail page of an item bought with points and runs its redemption. initData loads the
 * details through the presenter, by commodity id or else by coupon number, and showProIntegral
 * stores them in proData and sets the labels, the button state and which detail section shows.
 * After that, the button takes one of two routes. Coupon items confirm in a dialog, submit an
 * order and pay it with points (onOrderSuccess, then onIntegralPaySuccess); other items check out
 * and continue in ConfirmOrderActivity. proData must be set before any later callback, and orderNo
 * and isDeliveryCoupon carry state from submission to the success screen.
 */
package app.zalletix.zpage.integral;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.dialog.InvoiceConfirmDialog;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.entity.resulte.PayModule;
import app.zalletix.entity.resulte.ProIntegralDetailVo;
import app.zalletix.presenter.confirmorder.BuyShopNowModule;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.presenter.platinum.PayPlatinumModule;
import app.zalletix.proxy.ConfirmDataProxy;
import app.zalletix.zpage.confirmorder.ConfirmOrderActivity;
import app.zalletix.zpage.integral.contact.ProIntegralContact;
import app.zalletix.zpage.integral.presenter.ProIntegralPresenter;
import app.zalletix.zpage.integral.widget.Layout_ProIntegral;
import app.zalletix.zpage.integral.widget.ProIntegralBannerLayout;
import app.zalletix.zpage.prodetails.DetailsHelper;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;

import java.util.Collections;
import java.util.List;

/**
 * Acts as the presenter's view: details, HTML content, checkout, order and payment results all
 * come back through the overridden callbacks below.
 */
public class ProDetailIntegralActivity extends BaseActivity implements ProIntegralContact.View {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_myIntegral)
    TextView tvMyIntegral;
    @BindView(R.id.tv_converttime)
    TextView tv_converttime;
    @BindView(R.id.btn_yes)
    Button btnYes;
    @BindView(R.id.pro_integral)
    Layout_ProIntegral pro_integral;
    @BindView(R.id.tv_purchase)
    TextView tvPurchase;
    @BindView(R.id.pro_banner)
    ProIntegralBannerLayout mBannerLayout;
    @BindView(R.id.pro_webview)
    WebView mWebView;
    @BindView(R.id.fl_empty)
    FrameLayout mFlEmpty;
    @BindView(R.id.exchange_use_title)
    TextView mExchangeUseTitle;
    @BindView(R.id.tv_exchange_use)
    TextView mTvExchangeUse;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.tvLineOffTip)
    TextView tvLineOffTip;

    private ProIntegralPresenter presenter;
    /**
     * Holds the details from the last showProIntegral call. It stays null until then and is read
     * by the button, the dialog and each success callback.
     */
    private ProIntegralDetailVo proData;
    /**
     * Set in onOrderSuccess so that onIntegralPaySuccess can pass the order number to the success
     * screen for items without a coupon.
     */
    private String orderNo;
    /**
     * Raised only in the dialog path when the item name contains the freight word, and never
     * cleared. It is handed to the coupon success screen.
     */
    private boolean isDeliveryCoupon = false;

    /**
     * Opens the page for a commodity id, which initData prefers over a coupon number.
     */
    public static void start(Context context, String commodityId) {
        Intent intent = new Intent(context, ProDetailIntegralActivity.class);
        intent.putExtra("commodityId", commodityId);
        context.startActivity(intent);
    }

    /**
     * Opens the page for a coupon number, which initData uses only when no commodityId extra is
     * present.
     */
    public static void startCoupon(Context context, String couponNo) {
        Intent intent = new Intent(context, ProDetailIntegralActivity.class);
        intent.putExtra("couponNo", couponNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_pro_detail_integral, R.layout.title_default);
    }

    @Override
    public void initData() {
        super.initData();
        tv_title.setText("商品详情");
        String commodityId = getIntent().getStringExtra("commodityId");
        String couponNo = getIntent().getStringExtra("couponNo");
        presenter = new ProIntegralPresenter(this, this);
        // A null or empty commodityId sends couponNo to the coupon lookup, even when couponNo is
        // itself null.
        if (!TextUtils.isEmpty(commodityId)) {
            presenter.getGoodsDetails(commodityId, Constants.getStoreId(), this);
        } else {
            presenter.getGoodsDetailsCoupon(couponNo, Constants.getStoreId(), this);
        }
        btnYes.setOnClickListener(v -> {
            // Clicks before the details arrive do nothing. Only a non-empty couponNo takes the
            // dialog path, as the layout choice below and the success routing also test for
            // a non-empty value.
            if (proData != null) {
                if (!TextUtils.isEmpty(proData.getCouponNo())) {
                    showConfirmDialog();
                } else {
                    presenter.checkout(assemblyParam(proData), this);
                }
            }
        });
    }

    /**
     * Asks the user to confirm paying the points shown on screen. On confirm, it builds a one-item
     * order of quantity 1 for the coupon, with source "4" and type "12", and submits it; the order
     * result comes back through onOrderSuccess.
     */
    private void showConfirmDialog() {
        InvoiceConfirmDialog dialog = new InvoiceConfirmDialog(this);
        dialog.setObserver(proData.getCommodityName(), tvIntegral.getText().toString(), new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                if (proData.getCommodityName().contains("运费")) {
                    isDeliveryCoupon = true;
                }
                PayPlatinumModule module = new PayPlatinumModule();
                PayPlatinumModule.VipCommodityBean vipCommodityBean = new PayPlatinumModule.VipCommodityBean();
                vipCommodityBean.setCouponNo(proData.getCouponNo());
                vipCommodityBean.setQuantity(1);
                module.setChannelNo(App.getContext().getString(R.string.easy_channel_no));
                module.setOrderSource("4");
                module.setOrderType("12");
                module.setOrderItems(Collections.singletonList(vipCommodityBean));
                presenter.sumitOrders(Collections.singletonList(module));
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showProIntegral(ProIntegralDetailVo data) {
        proData = data;
        tvIntegral.setText(proData.getIntegral() + "");
        tvMyIntegral.setText("可用积分" + proData.getCustomerIntegralNum());
        // Sales add real and virtual redemptions, e.g. 12 + 30 shows 销量42.
        tvStock.setText("销量" + (proData.getHasConvertNum() + proData.getVirtualConvertNum()));
        tvName.setText(proData.getCommodityName());
        mBannerLayout.bindIntegralBannerData(data);
        // The offline-use tip is updated only when a per-user limit exists; otherwise it keeps its
        // layout state.
        if (proData.getLimitConvertNum() > 0) {
            tvPurchase.setVisibility(View.VISIBLE);
            tvPurchase.setText("限兑" + proData.getLimitConvertNum() + "件");
            if (proData.getCouponUseType() != null
                    && proData.getCouponUseType().equals("2")) {
                tvLineOffTip.setVisibility(View.VISIBLE);
            } else {
                tvLineOffTip.setVisibility(View.GONE);
            }
        }
        tv_converttime.setText(proData.getConvertEndTime());
        if (proData.getStock() == 0) {
            btnYes.setText("已抢光,敬请期待");
            btnYes.setEnabled(false);
        }
        // A null balance skips this check. The balance arrives as text and is parsed for the
        // comparison, e.g. "80" against a price of 100 disables the button.
        if (proData.getCustomerIntegralNum() != null && Integer.parseInt(proData.getCustomerIntegralNum()) < proData.getIntegral()) {
            btnYes.setText("积分不足");
            btnYes.setEnabled(false);
        }
        // A limit of 0 means no limit. With a limit of 2 and 2 already redeemed, the button is
        // disabled.
        if (proData.getLimitConvertNum() != 0 && proData.getCustomerConvertNum() >= proData.getLimitConvertNum()) {
            btnYes.setText("该商品每个用户限兑" + proData.getLimitConvertNum() + "件,您已超兑");
            btnYes.setEnabled(false);
        }
        // Coupon items use the custom widget and hide the detail block. Other items request the
        // HTML description through getH5 and show the redemption notes only when there are any.
        if (!TextUtils.isEmpty(proData.getCouponNo())) {
            pro_integral.setVisibility(View.VISIBLE);
            pro_integral.bindData(proData);
            llDetails.setVisibility(View.GONE);
        } else {
            llDetails.setVisibility(View.VISIBLE);
            presenter.getH5(String.valueOf(data.getStoreCommodityId()));
            if (!StringUtils.isEmpty(data.getConvertExplain())) {
                mExchangeUseTitle.setVisibility(View.VISIBLE);
                mTvExchangeUse.setVisibility(View.VISIBLE);
                mTvExchangeUse.setText(data.getConvertExplain());
            } else {
                mExchangeUseTitle.setVisibility(View.GONE);
                mTvExchangeUse.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onH5Success(String h5Content) {
        if (!TextUtils.isEmpty(h5Content) && mWebView != null) {
            mFlEmpty.setVisibility(View.GONE);
            mWebView.loadDataWithBaseURL(null, DetailsHelper.getInstance().getHtmlData(h5Content), "text/html", "utf-8", "http://www.baidu.com/");//加载html页面的内容
        } else {
            mFlEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheckoutSuccess(BuyShopNowModule buyShopNowModule, List<ConfirmShopBean> result) {
        Intent intent = new Intent(this, ConfirmOrderActivity.class);
        ConfirmDataProxy.getInstance().putConfirmData(result.get(0));
        intent.putExtra("buyNowModule", buyShopNowModule);
        /**
         * 是否是c2m
         */
        intent.putExtra("type", !StringUtils.isEmpty(proData.getC2mSupplierId()));
        intent.putExtra("confirmType", "buyNow");
        startActivity(intent);
    }

    @Override
    public void onOrderSuccess(ConfirmSuccessBean data) {
        if (data != null) {
            PayModule module = new PayModule();
            module.setPayChannel("INTEGRAL");
            orderNo = data.getOrderNo();
            presenter.getPayIntegral(module, data.getOrderNo());
        }
    }

    /**
     * 支付成功
     */
    @Override
    public void onIntegralPaySuccess() {
        ToastCenter.init().showCenter("支付成功");
        if (proData != null) {
            if (!TextUtils.isEmpty(proData.getCouponNo())) {
                VipCadSuccessActivity.startCoupon(this, proData, isDeliveryCoupon);
            } else {
                VipCadSuccessActivity.start(this, true, orderNo, proData);
            }
        }
        finishAnimation();
    }

    /**
     * Builds a buy-now request of quantity 1 from the item plus the app-wide address, delivery
     * config and customer location, with type fixed at "2".
     */
    private BuyShopNowModule assemblyParam(ProIntegralDetailVo data) {
        BuyShopNowModule manualSubmitOrderInfo = new BuyShopNowModule();
        manualSubmitOrderInfo.setCommodityId(data.getCommodityId() + "");
        manualSubmitOrderInfo.setCommodityType(data.getCommodityType());
        manualSubmitOrderInfo.setStoreId(data.getStoreId() + "");
        manualSubmitOrderInfo.setQuantity(1);
        manualSubmitOrderInfo.setAddressId(App.getContext().addressId);
        manualSubmitOrderInfo.setDeliveryConfigId(MatchedStoreInfoHelper.Companion.getINSTANCE().getDeliveryConfigId());
        manualSubmitOrderInfo.setLat(App.getContext().customerLat + "");
        manualSubmitOrderInfo.setLng(App.getContext().customerLng + "");
        manualSubmitOrderInfo.setType("2");
        // Tests only for null, so an empty couponNo is still copied here along with couponId.
        if (data.getCouponNo() != null) {
            manualSubmitOrderInfo.setCouponId(data.getCouponId());
            manualSubmitOrderInfo.setCouponNo(data.getCouponNo());
        }
        return manualSubmitOrderInfo;
    }

}
