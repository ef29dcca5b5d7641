/*
 * Shows a membership card sold for points and pays for it. initData reads the store, commodity id
 * and number from the intent, creates the presenters and the dialog once, and loads the details;
 * showProIntegral keeps them and sets the labels and the button state. The button opens the
 * confirm dialog, whose confirm submits a one-item order through ProIntegralPresenter. Once the
 * order is reported through openPlatinumMember, VipCadDetailPresenter pays it, and the pay
 * callbacks open the success screen with the kept order number. After a payment succeeds, customer
 * info is fetched again and getCustomersInfo rewrites the cached profile.
 */
package app.zalletix.zpage.integral;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.dialog.InvoiceConfirmDialog;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.entity.resulte.CustomersInfoResult;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.PayModule;
import app.zalletix.entity.resulte.ProIntegralDetailVo;
import app.zalletix.presenter.confirmorder.BuyShopNowModule;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.presenter.platinum.PayPlatinumModule;
import app.zalletix.presenter.store.CustomersInfoPresenter;
import app.zalletix.presenter.store.CustomersInfoView;
import app.zalletix.zpage.integral.contact.ProIntegralContact;
import app.zalletix.zpage.integral.contact.VipCadDetailContact;
import app.zalletix.zpage.integral.presenter.ProIntegralPresenter;
import app.zalletix.zpage.integral.presenter.VipCadDetailPresenter;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

/**
 * Serves as the view for three presenters; the empty callbacks leave those events without effect
 * on this page.
 */
public class VipCadDetailActivity extends BaseActivity implements ProIntegralContact.View, VipCadDetailContact.View,
        CustomersInfoView {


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
    @BindView(R.id.tv_purchase)
    TextView tvPurchase;
    @BindView(R.id.exchange_use_title)
    TextView mExchangeUseTitle;
    @BindView(R.id.tv_exchange_use)
    TextView mTvExchangeUse;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;

    private ProIntegralPresenter presenter;

    /**
     * Holds the latest details. It is null until showProIntegral receives data, which the confirm
     * callback checks before building an order.
     */
    private ProIntegralDetailVo proIntegralDetailVo;

    /**
     * Created once and reused; each button press sets a fresh observer before showing the dialog.
     */
    private InvoiceConfirmDialog dialog;

    /**
     * Set in openPlatinumMember and passed to the success screen by both pay outcomes.
     */
    private String orderNo;

    VipCadDetailPresenter cadDetailPresenter;
    private CustomersInfoPresenter customersInfoPresenter;
    String commodityNo;

    /**
     * Each extra is read back in initData.
     */
    public static void start(Context context, String storeId, String commodityId, String commodityNo) {
        Intent intent = new Intent(context, VipCadDetailActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("commodityId", commodityId);
        intent.putExtra("commodityNo", commodityNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_vip_cad, R.layout.title_default);
    }

    @Override
    public void initData() {
        super.initData();
        tv_title.setText("商品详情");
        String storeId = getIntent().getStringExtra("storeId");
        String commodityId = getIntent().getStringExtra("commodityId");
        commodityNo = getIntent().getStringExtra("commodityNo");
        // The null checks create each presenter and the dialog only once, even if initData runs
        // again.
        if (presenter == null) {
            presenter = new ProIntegralPresenter(this, this);
        }
        if (dialog == null) {
            dialog = new InvoiceConfirmDialog(this);
        }
        if (cadDetailPresenter == null) {
            cadDetailPresenter = new VipCadDetailPresenter(this);
        }
        presenter.getGoodsDetails(commodityId, storeId, this);
        btnYes.setOnClickListener(v -> {
            // The dialog shows the name and points as currently displayed. A press before the
            // details arrive shows the layout text, and the confirm then returns early.
            dialog.setObserver(tvName.getText().toString(), tvIntegral.getText().toString(),
                    new BaseObserver<String>() {
                        @Override
                        public void onNext(String s) {
                            super.onNext(s);
                            if (proIntegralDetailVo == null) {
                                return;
                            }
                            // Submits one card at quantity 1, with source "4" and type "12",
                            // identified by the coupon number from the details.
                            PayPlatinumModule module = new PayPlatinumModule();
                            PayPlatinumModule.VipCommodityBean vipCommodityBean = new PayPlatinumModule.VipCommodityBean();
                            vipCommodityBean.setCouponNo(proIntegralDetailVo.getCouponNo());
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
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showProIntegral(ProIntegralDetailVo data) {
        if (data != null) {
            proIntegralDetailVo = data;
            if (data.getLimitConvertNum() > 0) {
                tvPurchase.setVisibility(View.VISIBLE);
                tvPurchase.setText("限兑" + proIntegralDetailVo.getLimitConvertNum() + "件");
            }
            tv_converttime.setText(data.getConvertEndTime());
            tvIntegral.setText(data.getIntegral() + "");
            btnYes.setText("立即支付" + data.getIntegral() + "积分");
            tvMyIntegral.setText("可用积分" + data.getCustomerIntegralNum());
            // Hides the sales line when nothing has sold: 0 hides it, while 7 shows 销量:7.
            tvStock.setVisibility(data.getSoldNum() == 0 ? View.GONE : View.VISIBLE);
            tvStock.setText("销量:" + data.getSoldNum());
            tvName.setText(data.getCommodityName());
            if (data.getStock() == 0) {
                btnYes.setText("已抢光,敬请期待");
                btnYes.setEnabled(false);
            }
            // A null balance skips this check; e.g. "50" against a price of 80 disables the
            // button.
            if (data.getCustomerIntegralNum() != null && Integer.parseInt(data.getCustomerIntegralNum()) < data.getIntegral()) {
                btnYes.setText("积分不足");
                btnYes.setEnabled(false);
            }
            //限兑
            if (data.getLimitConvertNum() != 0 && data.getCustomerConvertNum() >= data.getLimitConvertNum()) {
                // The over-limit text depends on the membership type from the login cache: type 1
                // cannot open, type 2 cannot renew. Any other type keeps the earlier text but the
                // button is still disabled.
                LoginResult.CustomerInfoBean customerInfo = LoginManager.getInstance().getUserInfo();
                if (customerInfo.getVipType().getVipType() == 1) {
                    btnYes.setText("已超限购，无法开通");
                } else if (customerInfo.getVipType().getVipType() == 2) {
                    btnYes.setText("已超限购，无法续费");
                }
                btnYes.setEnabled(false);
            }
            //使用须知
            if (!StringUtils.isEmpty(data.getConvertExplain())) {
                llDetails.setVisibility(View.VISIBLE);
                mExchangeUseTitle.setVisibility(View.VISIBLE);
                mTvExchangeUse.setVisibility(View.VISIBLE);
                mTvExchangeUse.setText(data.getConvertExplain());
            } else {
                // With no notes, the whole details block hides along with its title and text.
                llDetails.setVisibility(View.GONE);
                mExchangeUseTitle.setVisibility(View.GONE);
                mTvExchangeUse.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCheckoutSuccess(BuyShopNowModule buyShopNowModule, List<ConfirmShopBean> result) {

    }

    /**
     * 提交订单 成功
     *
     * @param data
     */
    @Override
    public void openPlatinumMember(ConfirmSuccessBean data) {
        if (data != null) {
            PayModule module = new PayModule();
            module.setPayChannel("INTEGRAL");
            orderNo = data.getOrderNo();
            cadDetailPresenter.getPayIntegral(module, data.getOrderNo());
        }
    }

    @Override
    public void onIntegralPaySuccess() {
        ToastCenter.init().showCenter("支付成功");
        if (customersInfoPresenter == null) {
            customersInfoPresenter = new CustomersInfoPresenter(this);
        }
        customersInfoPresenter.getCustomersInfo(this);
        VipCadSuccessActivity.start(this, true, orderNo, proIntegralDetailVo);
        finishAnimation();
    }

    @Override
    public void onIntegralPayError() {
        VipCadSuccessActivity.start(this, false, orderNo, proIntegralDetailVo);
        finishAnimation();
    }

    @Override
    public void onH5Success(String h5Content) {

    }

    @Override
    public void onOftenBuyData(CategoryCommoditiesResult result) {

    }

    @Override
    public void onOrderSuccess(ConfirmSuccessBean data) {

    }

    @Override
    public void getCustomersInfo(CustomersInfoResult data) {
        LoginResult.CustomerInfoBean customerInfoBean = new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
        LoginResult.CustomerInfoBean.VipType vipType = customerInfoBean.getVipType();
        vipType.setVipType(Integer.valueOf(data.getCustomerVipInfoDto().getCustomerVipType()));
        vipType.setVipName("白金会员");
        customerInfoBean.setEconomicalMoney(data.getCustomerVipInfoDto().getEconomicalMoney());
        customerInfoBean.setVipExpireTime(data.getCustomerVipInfoDto().getExpireTime());
        customerInfoBean.setVipType(vipType);
        Constants.cacheInfo(new Gson().toJson(customerInfoBean));
    }
}
