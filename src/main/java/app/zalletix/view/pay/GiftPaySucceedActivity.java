/*
 * Shows the result after paying for a gift order and lets the buyer share the gift. initData reads
 * the order number and asks the server for the payment result. On success it marks isSucceed,
 * posts a live-show event when a live id is present and fills the success text. A failure that
 * needs a retry reposts runnable 1.5s later, up to a fixed count. Code "002" opens the pay-failed
 * screen, and other failures show the server message. Back navigation always opens the order list
 * and finishes the stack.
 */
package app.zalletix.view.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.center.ActivityNavigator;
import app.zalletix.center.ActivityStackManager;
import app.zalletix.center.CenterNavigator;
import app.zalletix.center.ShareHelper;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.liveShow.LiveEventBean;
import app.zalletix.model.javabean.pay.PaySuccessBean;
import app.zalletix.model.modelWork.work.ShareLinkBuilder;
import app.zalletix.view.RealBaseActivity;

import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;
import com.u1city.module.net.Logger;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.ShareManager;

import org.greenrobot.eventbus.EventBus;

public class GiftPaySucceedActivity extends RealBaseActivity implements View.OnClickListener {

    private LinearLayout mSucceedPartLl;//支付成功部分
    private TextView mGiftPaySucceedTv1;
    private TextView mGiftPaySucceedTv2;
    private LinearLayout mStep3Ll;

    //启动参数
    private String orderNo = ""; //订单号

    /**
     * Filled on each response and read by the share button, which needs it to be non-null.
     */
    private PaySuccessBean paySuccessBean;
    private String orderId = "";

    public String mStoreId;
    public int moneyId;
    private TextView shareToOtherTv;
    /**
     * Taken from the last parsed response and forwarded to the pay-failed screen. It stays 0 if no
     * response was parsed first.
     */
    private int refundMethod;/** TO startPayFailed **/

    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState, R.layout.activity_gift_pay_succeed_activity, R.layout.title_default);
    }

    @Override
    protected void onDestroy() {
        // Setting the flag and removing the pending post stop any retry from fetching after the
        // screen is gone.
        isSucceed = true;
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Runs after the default back handling, so every back press ends at the order list.
        openOrderListIfFromH5();
    }

    @Override
    public void initView() {
        super.initView();

        TextView titleTv = (TextView) findViewById(R.id.tv_title);
        titleTv.setText("支付成功");

        findViewById(R.id.ibt_back).setOnClickListener(this);

        shareToOtherTv = (TextView) findViewById(R.id.shareToOtherTv);
        shareToOtherTv.setOnClickListener(this);

        mGiftPaySucceedTv1 = (TextView) findViewById(R.id.mGiftPaySucceedTv1);
        mGiftPaySucceedTv2 = (TextView) findViewById(R.id.mGiftPaySucceedTv2);

        mStep3Ll = (LinearLayout) findViewById(R.id.mStep3Ll);

        mSucceedPartLl = (LinearLayout) findViewById(R.id.mSucceedPartLl);
    }

    @Override
    public void initData() {
        super.initData();

        // The order number is used both in the request and in the success text.
        orderNo = getIntent().getStringExtra("ORDER_PAY_SUCCEED_PARAM_ORDERNO");

        //查数据
        getPaySucceedInfo();
    }

    /**
     * 查数据
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isSucceed) {
                handler.removeCallbacks(this);
                return;
            }
            if (runCount <= 10) {
                getPaySucceedInfo();
                runCount++;
            }
        }
    };
    public int runCount = 0;
    public boolean isSucceed = false;//是否支付成功

    /**
     * 发送请求获取交易单详情
     */
    private void getPaySucceedInfo() {
        // When not logged in no request is made and the screen stays empty.
        if (AppSession.isLogin()) {
            startLoading();

            ApiManager.ApiManager().fetchPaySucceedInfo(AppSession.getCustomerId(), orderNo, new HttpCallback(this, false, false) {
                @Override
                public void onSuccess(ApiResponse response) throws Exception {
                    JsonParser<PaySuccessBean> jsonParser = new JsonParser<>();
                    // The body is parsed and its ids read before isSuccess is checked, so they are
                    // updated even on a response that is not a success.
                    paySuccessBean = jsonParser.parse(response.getData(), PaySuccessBean.class);
                    moneyId = paySuccessBean.getMoneyId();
                    refundMethod = paySuccessBean.getRefundMethod();
                    mStoreId =paySuccessBean.getStoreId();
                    if (response.isSuccess()) {
                        isSucceed = true;
                        orderId = paySuccessBean.getOrderId();
                        //直播
                        int liveId = NumberParser.parseInt(0, paySuccessBean.getLiveId());
                        if (liveId > 0) {
                            Logger.info("LiveId == " + paySuccessBean.getLiveId());
                            EventBus.getDefault().post(new LiveEventBean(1, "LIVE_PAY_SUCCESS"));
                        }
                        // Also stops the loading indicator started above.
                        initPaySucceedMessage(paySuccessBean);
                    }
                }

                @Override
                public void onFailure(ApiResponse response) {
                    super.onFailure(response);
                    stopLoading();
                    try {
                        // isSucceed stays false here, so the posted runnable will fetch again.
                        if (response.isNeedRetry()) {
                            handler.postDelayed(runnable, 1500);
                        } else if (response.getCode().equals("002")) {
                            isSucceed = true;
                            // This local orderId shadows the field. The moneyId field is
                            // overwritten from the failure body.
                            int orderId = response.getInt("orderId");
                            moneyId = response.getInt("moneyId");
                            double refundMoney = response.getDouble("refundMoney");
                            startPayFailed(orderId,moneyId,refundMoney,refundMethod);
                        } else {
                            isSucceed = true;
                            ToastUtils.showToast(GiftPaySucceedActivity.this, response.getMessage());
                        }
                    } catch (Exception e) {
                        // Errors from reading the failure body are only logged, so the screen
                        // stays as it was.
                        Logger.error("", e);
                    }
                }

                @Override
                public void onError(int state) {
                    // No retry is scheduled on a transport error, only the loading indicator
                    // stops.
                    stopLoading();
                }
            });
        }
    }

    /**
     * 支付异常跳转
     */
    public void startPayFailed(int orderId,int moneyId,double refundMoney,int refundMethod) {
        Intent intent1 = new Intent();
        intent1.putExtra("order_id", orderId);
        intent1.putExtra("money_id", moneyId);
        // The refund amount travels as plain text without df-style formatting, e.g. 12.5 becomes
        // "12.5".
        intent1.putExtra("Payment", "" + refundMoney);
        intent1.putExtra("refundMethod", refundMethod);
        intent1.setClass(this, PayFailedActivity.class);
        startActivity(intent1,true);
        // The success screen closes after handing off to the failed screen.
        finishAnimation();
    }

    /**
     * 初始化支付成功信息
     */
    private void initPaySucceedMessage(PaySuccessBean paySuccessBean) {

        //订单编号TV
        String orderNumberTxt = "订单" + orderNo + "已成功支付";

        SpannableStringBuilder style = new SpannableStringBuilder(orderNumberTxt);
        // Coloring starts at index 2, after "订单", and runs to the end. E.g. order "A1" gives
        // "订单A1已成功支付" of length 9 with chars 2 to 8 colored.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_color)), 2, orderNumberTxt.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mGiftPaySucceedTv1.setText(style);

        String receiveStr = "请点击下方按钮\"赠送好友\"";
        SpannableStringBuilder style2 = new SpannableStringBuilder(receiveStr);
        // "请点击下方按钮" is 7 characters, so the color starts at the opening quote of the button name.
        style2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_color)), 7, receiveStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mGiftPaySucceedTv2.setText(style2);

        TextView textviewPayToast = (TextView) findViewById(R.id.textView5);
        String str = "亲，您送出的礼物若在7天内未领取，礼物会自动转入"+"\"我的礼物库\"，14天未领取，相应金额将原路退回付款账户。";
        textviewPayToast.setText(str);

        // Both parts are made visible only here, once data has arrived.
        mStep3Ll.setVisibility(View.VISIBLE);
        mSucceedPartLl.setVisibility(View.VISIBLE);

        stopLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                // Closes this screen and then takes the same route back to the order list as the
                // system back key.
                finishAnimation();
                openOrderListIfFromH5();//回订单列表
                break;
            case R.id.shareToOtherTv:
                String shareTitle = "惊喜大礼包";
                // Falls back to the fixed gift title when the server sends none.
                if (!StringUtils2.isEmpty(paySuccessBean.getShareTitle())){
                    shareTitle = paySuccessBean.getShareTitle();
                }

                String mobileNumber = AppSession.currentUser.getMobile();
                String customerName = AppSession.currentUser.getUserNick();
                // The nickname is used when set, otherwise the mobile number.
                // AppSession.currentUser must be non-null here.
                if (!StringUtils2.isEmpty(customerName)){
                    customerName = AppSession.currentUser.getUserNick();
                }else {
                    customerName = mobileNumber;
                }
                String share = customerName + "为您送上一份" + shareTitle+",快来领取。";
                // Filled in order with base URL, order id, store id and customer id. app=1 is
                // fixed.
                String httpUrl = "%s/easyPromotionGiftShare?tradeId=%s&storeId=%s&shareAgentId=%s&app=1";

                String url = String.format(httpUrl, AppSession.getBaseUrl(), paySuccessBean.getOrderId(), paySuccessBean.getStoreId(), AppSession.getCustomerId() + "");
                String shareImgUrl;
                // A fixed image is used when the response has no share image.
                if (StringUtils2.isEmpty(paySuccessBean.getShareGiftImgUrl())){
                    shareImgUrl = "http://cdn.example/images/gift_share.png";
                }else {
                    shareImgUrl = paySuccessBean.getShareGiftImgUrl();
                }

                ShareContent shareContent = new ShareContent();
                shareContent.setTitle(share);
                shareContent.setContent("打开礼包，填写收货地址完成领取吧!");
                shareContent.setImageUrl(shareImgUrl);
                // The target link is passed through ShareLinkBuilder before sharing.
                shareContent.setTargetUrl(ShareLinkBuilder.build(url));
                Platform[] platforms = ShareHelper.getPlatforms(shareContent);
                ShareManager.getInstance().share(this, shareContent, platforms, null, null);
                break;
        }
    }

    /**
     * 从H5跳转的，回订单列表
     */
    private void openOrderListIfFromH5() {
        // No check of the launch source is made. The order list opens with 2, tabs 0, 1 and 2 are
        // visited in that order, then every activity on the stack is finished.
        CenterNavigator.openOrderList(this, 2);
        ActivityNavigator.navigateToTab(this, 0);
        ActivityNavigator.navigateToTab(this, 1);
        ActivityNavigator.navigateToTab(this, 2);
        ActivityStackManager.getInstance()
                .finishAll();
    }

}
