/*
 * Shows the result page after an order payment or a points exchange by querying the server for the
 * pay result of the order number passed in the intent. initData reads pageType and the order
 * number and starts the query. onSuccess copies money id, refund method, store id, group times and
 * delivery flags into shared fields, then builds the order, group-buy or store-pickup views before
 * initPage picks the title and block by pageType. While the server asks for a retry, failures are
 * re-queried every 1.5 seconds through a Handler-posted Runnable, code 002 hands off to
 * PayFailedActivity, and isSucceed stops the polling.
 */
package app.zalletix.view.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.center.ActivityNavigator;
import app.zalletix.center.ActivityStackManager;
import app.zalletix.center.CenterNavigator;
import app.zalletix.center.ShareHelper;
import app.zalletix.center.ViewStyler;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.liveShow.LiveEventBean;
import app.zalletix.model.javabean.pay.PaySuccessBean;
import app.zalletix.model.modelWork.work.ShareLinkBuilder;
import app.zalletix.utils.CountDownUtil;
import app.zalletix.view.MainActivity;
import app.zalletix.view.RealBaseActivity;
import app.zalletix.view.integral.IntegralParadiseActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.businessframe.framework.model.cache.image.DisplayOptions;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;
import com.u1city.module.net.Logger;

import java.text.DecimalFormat;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.ShareManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付成功
 */
public class PaySucceedActivity extends RealBaseActivity implements View.OnClickListener {
    private DisplayImageOptions options = DisplayOptions.createOptions(R.drawable.list_loading_goods2);

    /**
     * Overpayment notice: shown and made clickable only when the result marks the payment as
     * excess, and its click opens a refund screen chosen by refundMethod.
     */
    public TextView tvExcessPaymentText;

    /**
     * initData overwrites it from the intent, and the success callback moves an order payment (0)
     * to 2 when it belongs to a group buy, which initPage handles in its last branch.
     */
    private int pageType = 0;    //0 订单支付成功；1 兑换成功

    private String orderNo = "";    //支付需要的订单号

    /**
     * Set only from a successful result; the order-detail buttons pass it on, so before that it is
     * empty.
     */
    private String orderId = "";
    /**
     * Filled from the success body or, on code 002, from the failure response; refund screens
     * receive it as a string.
     */
    public int moneyId;

    public String mStoreId;
    private PaySuccessBean paySuccessBean;
    /**
     * 1 leads to the screen where the user completes refund details, any other value to the refund
     * money detail screen.
     */
    private int refundMethod;//退款方式
    /**
     * Both this and serverTime come from the raw response and feed
     * CountDownUtil.getRemainingMillis; if either is empty no countdown starts.
     */
    private String endPayTime;//拼团结束时间
    private String serverTime;//系统时间
    private boolean isCashOnDelivery;//true:货到付款,false:其它
    private boolean isCityDelivery;//是否为同城配送
    /**
     * Created with the activity on its thread, so retries posted here run the query on that
     * thread's looper.
     */
    final Handler handler = new Handler();
    /**
     * Counts Runnable retries and is never reset, so the retry budget covers the whole life of the
     * screen.
     */
    public int runCount = 0;
    /**
     * Set true on any final outcome (success, code 002 or another non-retry failure); the Runnable
     * checks it to stop polling.
     */
    public boolean isSucceed = false;
    /**
     * Formats the order amount with two decimals, e.g. 12.5 becomes 12.50.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_pay_succeed, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.ibt_back).setOnClickListener(this);
        tvExcessPaymentText = (TextView)findViewById(R.id.tv_excessPaymentText);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // Read before the query because the success callback builds order details only when it is
        // 0.
        pageType = intent.getIntExtra("pageType", 0);
        orderNo = intent.getStringExtra("ORDER_PAY_SUCCEED_PARAM_ORDERNO");
        getPaySuccessInfo();

    }

    /**
     * Does nothing when not logged in: no request, no loading indicator and no retry.
     */
    public void getPaySuccessInfo() {
        if (AppSession.isLogin()) {
            startLoading();
            ApiManager.getInstance().queryPayResult(AppSession.getCustomerId(), orderNo, new HttpCallback(this, false, false) {
                @Override
                public void onSuccess(ApiResponse apiResponse) throws Exception {
                    JsonParser jsonParser = new JsonParser<PaySuccessBean>();
                    // These fields are copied before isSuccess is checked, so they are updated
                    // even when the body reports no success.
                    paySuccessBean = (PaySuccessBean) jsonParser.parse(apiResponse.getData(), PaySuccessBean.class);
                    moneyId = paySuccessBean.getMoneyId();
                    refundMethod = paySuccessBean.getRefundMethod();
                    mStoreId = paySuccessBean.getStoreId();
                    endPayTime = apiResponse.getString("groupEndTime");
                    serverTime = apiResponse.getString("serverTime");
                    isCashOnDelivery = paySuccessBean.isCashOnDelivery();
                    isCityDelivery = paySuccessBean.isCityDelivery();
                    if (apiResponse.isSuccess()) {
                        isSucceed = true;
                        orderId = paySuccessBean.getOrderId();
                        // Order-specific content is built only for pageType 0; an exchange (1)
                        // goes straight to initPage.
                        if (pageType == 0) {
                            // A live id that parses to a positive number (0 is the fallback) marks
                            // a live-show purchase, announced on the default EventBus.
                            if (NumberParser.parseOrDefault(0, paySuccessBean.getLiveId()) > 0) {
                                Logger.debug("LiveId == " + paySuccessBean.getLiveId());
                                EventBus.getDefault().post(new LiveEventBean(1, "LIVE_PAY_SUCCESS"));
                            }
                            initPaySucceedMessage(paySuccessBean);
                            // A non-empty group activity id switches to the group-buy layout
                            // (pageType 2); only non-group orders get the store-pickup code
                            // display.
                            if (!StringUtils2.isEmpty(paySuccessBean.getGroupActivityId())) {
                                pageType = 2;
                                initGroupOnMessage(paySuccessBean);
                            }else {//是否显示门店自提码
                                showIsStorePick(paySuccessBean);
                            }
                        }
                        // Runs after the type-specific views so that pageType already reflects a
                        // group buy.
                        initPage();
                    }
                }

                @Override
                public void onFailure(ApiResponse apiResponse) {
                    super.onFailure(apiResponse);
                    try {
                        // The Runnable posted here re-runs this query after 1500 ms, so a server
                        // that keeps asking for a retry is polled until runCount passes 10.
                        if (apiResponse.needRetry()) {    //    需要重试的   再次请求
                            handler.postDelayed(runnable, 1500);
                        } else if (apiResponse.getCode().equals("002")) {
                            isSucceed = true;
                            int orderId = apiResponse.getInt("orderId");
                            moneyId = apiResponse.getInt("moneyId");
                            double refundMoney = apiResponse.getDouble("refundMoney");
                            startPayFailed(orderId, moneyId, refundMoney, refundMethod);
                        } else {
                            // Any other failure ends polling and only shows the server message.
                            isSucceed = true;
                            ToastUtils.show(PaySucceedActivity.this, apiResponse.getMessage());
                        }
                    } catch (Exception e) {
                        Logger.error("", e);
                    }
                }

                @Override
                public void onProgress(int progress) {

                }

            });
        }
    }

    /**设置门店自提码显示*/
    private void showIsStorePick(PaySuccessBean bean) {
        TextView titleTip = (TextView) findViewById(R.id.tv_mind_pay_succeed);
        TextView zitiCodeTv = (TextView) findViewById(R.id.pay_succeed_store_code_tv);
        TextView zitiCodeBtn = (TextView) findViewById(R.id.pay_succeed_store_code_check_tv);

        // Without a pickup code the plain success tip shows; with one, the tip is replaced by the
        // code text and a check button that opens order detail.
        if (StringUtils2.isEmpty(bean.getStorePickedUpCode())){
            titleTip.setVisibility(View.VISIBLE);
            zitiCodeTv.setVisibility(View.GONE);
            zitiCodeBtn.setVisibility(View.GONE);
        }else {
            zitiCodeBtn.setVisibility(View.VISIBLE);
            zitiCodeTv.setVisibility(View.VISIBLE);
            titleTip.setVisibility(View.GONE);
            String textHint = "您的门店自提码为" + bean.getStorePickedUpCode();
            // The 8-character prefix stays uncoloured, so only the code is highlighted; for code
            // 123456 the span runs from 8 to 14.
            zitiCodeTv.setText(SpanUtils.highlight(textHint, getResources().getColor(R.color.main_color), 8, textHint.length()));
            zitiCodeBtn.setOnClickListener(this);
        }
    }

    /**
     * 初始化拼团信息
     */
    private void initGroupOnMessage(PaySuccessBean paySuccessBean) {
        TextView needPeopleTv = (TextView) findViewById(R.id.pay_succeed_need_peopleNum_tv);
        TextView goDetailTv = (TextView) findViewById(R.id.pay_succeed_go_detail_tv);
        TextView timeTv = (TextView) findViewById(R.id.pay_succeed_grouponTimeTip_tv);
        // Every group-buy result replaces the normal order and continue-shopping buttons with the
        // invite and group-home buttons.
        findViewById(R.id.btn_order_pay_succeed).setVisibility(View.GONE);
        findViewById(R.id.btn_shopping_pay_succeed).setVisibility(View.GONE);
        Button btnInviteFriend = (Button) findViewById(R.id.btn_invite_pay_succeed);
        Button btnGoTogetherGroupHome = (Button) findViewById(R.id.btn_go_shopping_pay_succeed);
        btnInviteFriend.setVisibility(View.VISIBLE);
        btnGoTogetherGroupHome.setVisibility(View.VISIBLE);
        btnInviteFriend.setOnClickListener(this);
        btnGoTogetherGroupHome.setOnClickListener(this);
        ViewStyler.getInstance().styleGroupButton(btnInviteFriend);
        ViewStyler.getInstance().styleSecondaryButton(btnGoTogetherGroupHome);

        // Status 1 means the group is still forming: the share screen opens at once, the server
        // tip shows and the countdown runs; any other status is shown as complete, and the invite
        // button is relabelled to open pickup or order details, matching onClick.
        if (paySuccessBean.getGroupStatus() == 1) {//拼团中：邀请好友按钮
            showShareDialog(paySuccessBean);

            timeTv.setVisibility(View.VISIBLE);
            StringUtils2.setText(needPeopleTv, paySuccessBean.getGroupStatusTips());
            payCountdown(timeTv);
        } else {//已结束：按钮跳转到订单详情页面
            timeTv.setVisibility(View.GONE);
            StringUtils2.setText(needPeopleTv, "达到参团人数，拼团成功！");
            //显示查看提货信息
            if (!StringUtils2.isEmpty(paySuccessBean.getStorePickedUpCode())){
                btnInviteFriend.setText("查看提货信息");
            }else {
                btnInviteFriend.setText("查看订单");
            }
        }
        if (isCashOnDelivery){
        }
        goDetailTv.setOnClickListener(this);
    }

    //拼团支付倒计时
    private void payCountdown(final TextView countdownView) {
        CountDownUtil countDownUtil = new CountDownUtil();
        long millisUntilFinished = 0;
        // With either time missing, the zero text is shown and no timer starts; onFinish shows the
        // same zero text.
        if (!StringUtils2.isEmpty(serverTime) && !StringUtils2.isEmpty(endPayTime)) {
            millisUntilFinished = countDownUtil.getRemainingMillis(serverTime, endPayTime);
            countDownUtil.setListener(new CountDownUtil.CountdownListener() {
                @Override
                public void onTick(CharSequence timeStr) {
                    countdownView.setText("该订单为拼团订单，" + timeStr + " 后未达到参团人数将取消");
                }

                @Override
                public void onFinish() {
                    countdownView.setText("该订单为拼团订单，00:00:00 后未达到参团人数将取消");
                }
            });
            countDownUtil.start(millisUntilFinished, 1000, 3);
        } else {

            countdownView.setText("该订单为拼团订单，00:00:00 后未达到参团人数将取消");
        }
    }

    /**
     * 初始化提示数据
     */
    private void initPaySucceedMessage(PaySuccessBean paySuccessBean){
        // IsExcessPayment 1 reveals the notice; its wording follows the bean's refund method,
        // matching the refund screen the click opens.
        if (paySuccessBean.getIsExcessPayment()==1) {
            tvExcessPaymentText.setVisibility(View.VISIBLE);
            tvExcessPaymentText.setOnClickListener(this);
            String textHint;
            if (paySuccessBean.getRefundMethod() == 1){
                textHint = "订单实际金额已修改，多余的支付金额将退款。请及时完善退款信息>>";
            }else {
                textHint = "订单实际金额已修改，多余的支付金额将退款。请及时查看>>";
            }
            // 创建SpannableString对象
            SpannableString msp = new SpannableString(textHint);
            // Index 21 is just past the full stop ending the first sentence, so only the trailing
            // call to action is coloured.
            msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_color)), 21, textHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvExcessPaymentText.setText(msp);
        }
        ((TextView) findViewById(R.id.tv_orderid_pay_succeed)).setText("订单编号：" + paySuccessBean.getOrderNo());
        ((TextView) findViewById(R.id.tv_money_pay_succeed)).setText("订单金额：¥" + df.format(paySuccessBean.getPayment()));
        ((TextView) findViewById(R.id.tv_points_pay_succeed)).setText("购物积分：" + paySuccessBean.getPointNum());
        ((TextView) findViewById(R.id.tv_mind2_pay_succeed)).setText("提示：购物积分将在发货20天后发放至您的" + getResources().getString(R.string.app_name) + "账户。");
    }

    /**
     * 根据状态初始化页面
     */
    public void initPage() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setTextSize(20);
        LinearLayout llytOrderSucceed = (LinearLayout) findViewById(R.id.llyt_order_succeed);
        LinearLayout llytExchangeSucceed = (LinearLayout) findViewById(R.id.llyt_exchange_succeed);

        // pageType 0 shows the order block, 1 the exchange block, and any other value (2 for group
        // buys) the order block plus the group-buy panel.
        if (pageType == 0) {
            tvTitle.setText("支付成功");
            llytOrderSucceed.setVisibility(View.VISIBLE);
            // A gift order of type 1 swaps the order and shopping buttons for a share-the-gift
            // button; other orders wire the two standard buttons.
            if (paySuccessBean.getIsGift() && paySuccessBean.getGiftOrderType().equals("1")) {
                findViewById(R.id.btn_order_pay_succeed).setVisibility(View.GONE);
                findViewById(R.id.btn_shopping_pay_succeed).setVisibility(View.GONE);
                findViewById(R.id.mSendToOtherShareBtn).setVisibility(View.VISIBLE);
                findViewById(R.id.mSendToOtherShareBtn).setOnClickListener(this);
            } else {
                findViewById(R.id.btn_order_pay_succeed).setOnClickListener(this);
                findViewById(R.id.btn_shopping_pay_succeed).setOnClickListener(this);
            }
        } else if (pageType == 1) {
            tvTitle.setText("兑换成功");
            llytExchangeSucceed.setVisibility(View.VISIBLE);
            findViewById(R.id.btn_OrderDetail).setOnClickListener(this);
            findViewById(R.id.btn_ShowOtherProduct).setOnClickListener(this);
        } else {
            tvTitle.setText("支付成功");
            llytOrderSucceed.setVisibility(View.VISIBLE);
            findViewById(R.id.pay_success_groupon_rl).setVisibility(View.VISIBLE);
        }
        // Runs last, so for cash on delivery it overrides the headline and the points tip set
        // earlier by initPaySucceedMessage.
        if (isCashOnDelivery){
            ((TextView)findViewById(R.id.tv_pay_succeed)).setText("订单确认成功");
            ((TextView) findViewById(R.id.tv_mind2_pay_succeed)).setText("提示：购物积分将在订单完成后发放至您的" + getResources().getString(R.string.app_name) + "账户。");
        }
    }

    /**
     * Returns without navigating for a null bean; otherwise opens goods detail by local item id
     * and the store id as a string.
     */
    private void gotoGoodsDetail(GoodsBean mGoodsBean) {
        if(mGoodsBean == null){
            return;
        }
        CenterNavigator.openGoodsDetail(this, mGoodsBean.getLocalItemId(), mGoodsBean.getStoreId() + "");
    }

    public void startPayFailed(int orderId, int moneyId, double payment, int refundMethod) {
        Intent intent = new Intent();
        intent.putExtra("order_id", orderId);
        intent.putExtra("money_id", moneyId);
        // Passed by plain string concatenation, not the two-decimal format: 12.5 becomes "12.5",
        // and PayFailedActivity highlights by that string's length.
        intent.putExtra("Payment", payment + "");
        intent.putExtra("refundMethod", refundMethod);//退款方式
        intent.setClass(this, PayFailedActivity.class);
        startActivity(intent, true);
        finishAnimation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                // Closes this screen first, then, when launched from H5, opens the order and main
                // tabs.
                finishAnimation();
                openOrderListIfFromH5();
                break;
            case R.id.btn_OrderDetail://查看订单
                CenterNavigator.openOrderDetail(this, orderId, "0");
                break;
            case R.id.btn_ShowOtherProduct://逛更多
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(PaySucceedActivity.this, IntegralParadiseActivity.class);
                startActivity(intent, true);
                break;
            case R.id.tv_excessPaymentText:
                if(refundMethod == 1){
                    CenterNavigator.openRefundDetail(this, 4, moneyId+"", true, true);
                }else{
                    CenterNavigator.openRefundMoneyDetail(this, moneyId+"", true);
                }
                break;
            case R.id.pay_succeed_go_detail_tv:
                CenterNavigator.openGroupDetail(this, paySuccessBean.getGroupDetailId(), paySuccessBean.getGroupStatus());
                break;
            case R.id.pay_succeed_store_code_check_tv://查看提货信息
                CenterNavigator.openOrderDetail(this, orderId, "0");
                break;
            case R.id.mSendToOtherShareBtn://分享礼包
                // The title falls back to a fixed gift name and the sender to the user's mobile
                // number when no nickname is set. The landing URL carries the order id, store id
                // and current customer id and is wrapped by ShareLinkBuilder. A default image is
                // used unless the result supplies one.
                String shareTitle = "惊喜大礼包";
                if (!StringUtils2.isEmpty(paySuccessBean.getShareTitle())) {
                    shareTitle = paySuccessBean.getShareTitle();
                }
                String userNick = AppSession.userInfo.getMobile();
                if (!StringUtils2.isEmpty(AppSession.userInfo.getUserNick())) {
                    userNick = AppSession.userInfo.getUserNick();
                }
                String shareContent = userNick + "为您送上一份" + shareTitle + ",快来领取。";
                String shareURl = String.format("%s/easyPromotionGiftShare?tradeId=%s&storeId=%s&shareAgentId=%s&app=1",
                        AppSession.getBaseUrl(),
                        paySuccessBean.getOrderId(),
                        paySuccessBean.getStoreId(),
                        AppSession.getCustomerId() + "");
                String shareImgPath = "http://media.example/images/gift_share_default.png";
                if (!StringUtils2.isEmpty(paySuccessBean.getShareGiftImgUrl())) {
                    shareImgPath = paySuccessBean.getShareGiftImgUrl();
                }
                ShareContent content = new ShareContent();
                content.setTitle(shareContent);
                content.setContent("打开礼包，填写收货地址完成领取吧!");
                content.setImageUrl(shareImgPath);
                content.setTargetUrl(ShareLinkBuilder.build(shareURl));
                Platform[] platforms = ShareHelper.getPlatforms(content);
                ShareManager.getInstance().share(this, content, platforms, null, null);
                break;
            case R.id.btn_order_pay_succeed://查看订单
                CenterNavigator.openOrderDetail(this, orderId, "0");
                break;
            case R.id.btn_shopping_pay_succeed://继续购物
                ActivityNavigator.openMainPage(this);
                ActivityStackManager.getInstance().finishAll();
                finishAnimation();
                break;
            case R.id.btn_invite_pay_succeed://邀请好友
                // Status 1 reopens the share screen; any other status opens order detail, matching
                // the label set in initGroupOnMessage.
                if (paySuccessBean.getGroupStatus() == 1) {
                    showShareDialog(paySuccessBean);
                } else {
                    CenterNavigator.openOrderDetail(this, orderId, "0");
                }
                break;
            case R.id.btn_go_shopping_pay_succeed:
                startActivity(new Intent(PaySucceedActivity.this, MainActivity.class), true);
                sendBroadcast(new Intent("ACTION_TO_HOME_FRAGMENT"));
                ActivityStackManager.getInstance().finishAll();
                break;
        }
    }

    /**
     * Needs at least one entry in the group item list and a guide bean on the logged-in user. The
     * first item's title and picture, the surplus count and the guide's store id go to the share
     * screen.
     */
    public void showShareDialog(PaySuccessBean paySuccessBean) {
        CenterNavigator.openShareGroup(this,paySuccessBean.getGroupDetailId(),paySuccessBean.getSurplusNum(),paySuccessBean.getCustomerRoleTypeLabel(),
                AppSession.userInfo.getGuideBean().getStoreId(),paySuccessBean.getGroupItemList().get(0).getTitle(),paySuccessBean.getGroupItemList().get(0).getPicUrl());
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Removing the pending retry keeps a delayed query from running after the screen is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super runs first, then the H5 check may open the tabs.
        super.onBackPressed();
        openOrderListIfFromH5();
    }

    private void openOrderListIfFromH5(){
        // Acts only when EXTRA_FROM_H5 is true: it opens order tab 2, then main tabs 0, 1 and 2 in
        // that order, with selectTab last, and clears the stack.
        if(getIntent().getBooleanExtra("EXTRA_FROM_H5", false)){
            CenterNavigator.openOrderTab(this, 2);
            int selectTab = 2;
            ActivityNavigator.openTab(this, 0);
            ActivityNavigator.openTab(this, 1);
            ActivityNavigator.openTab(this, selectTab);
            ActivityStackManager.getInstance().finishAll();
        }
    }

    /**
     * Each run stops once a final result has arrived, or, while runCount is at most 10, re-queries
     * and counts up. Runs with runCount 0 through 10 give at most 11 retries; after that it does
     * nothing, and since only onFailure posts it again, polling ends.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {

            if (isSucceed) {
                handler.removeCallbacks(this);
            } else if (runCount <= 10) {
                getPaySuccessInfo();
                runCount++;
            }
        }

    };
}
