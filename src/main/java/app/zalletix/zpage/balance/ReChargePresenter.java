/*
 * Supplies the data and actions behind the top-up screen. getRecharge loads the amount rules,
 * builds one card view and one tab title per rule and replaces the default amount array, so tab
 * and page index map straight to an amount; on any failure it falls back to the defaults. reCharge
 * creates a balance order from a channel and an amount and hands the returned order number to
 * ThirdPayProxy. The proxy's result callbacks are then relayed to the view, and a cancel sets the
 * flag the view checks before it asks for a result query.
 */
package app.zalletix.zpage.balance;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.ReChargeRequest;
import app.zalletix.entity.resulte.ReChargeResult;
import app.zalletix.entity.resulte.RechargeDetailEntity;
import app.zalletix.entity.resulte.ThirdPayResultBean;
import app.zalletix.proxy.TabProxy;
import app.zalletix.proxy.ThirdPayProxy;
import app.zalletix.remote.NetFactory;
import app.draleria.bussinessutils.utils.ListUtils;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ReChargePresenter extends BaseNPresenter implements ReChargeContract.Presenter, ThirdPayProxy.PayResultListener {


    /**
     * Amounts by page index; the values set here are used until a successful load replaces them
     * with the server's amounts, in the same order as the cards.
     */
    private String[] itemArray = new String[]{"300", "500", "1000", "2000", "5000"};
    private RxAppCompatActivity activity;
    private ReChargeContract.View view;
    private Gson gson;
    private TabProxy tabProxy;
    private ThirdPayProxy thirdPayProxy;
    private HashMap<String, Object> payModule;
    /**
     * Card views handed to the view; it is created on first use and each createRechargeItem call
     * appends one view.
     */
    private List<View> list;
    /**
     * Parsed once from the stored customer info; reCharge reads the phone number from it.
     */
    private LoginResult.CustomerInfoBean customerInfoBean;
    /**
     * Set by onPayCancel and reset at the start of every reCharge, so a cancel counts only for the
     * current attempt.
     */
    private boolean isCustomerCancel = false;

    /**
     * The order number from the recharge response is appended to this path to form the payment
     * request URL.
     */
    public static final String requestPath = "/api/orders/app/orders/pay/balance-recharge/";

    public ReChargePresenter(ReChargeContract.View view, RxAppCompatActivity activity) {
        this.activity = activity;
        this.view = view;
        gson = new Gson();
        thirdPayProxy = new ThirdPayProxy();
        // Registers this presenter for the proxy's payment-result callbacks below.
        thirdPayProxy.setPayResultListener(this);
        customerInfoBean = gson.fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
    }


    @Override
    public void initTab(MagicIndicator mTabRecharge, ViewPager mViewPager) {

        //初始化tab
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(activity);
        titleView.setNormalColor(activity.getResources().getColor(R.color
                .tv_color_999));
        titleView.setSelectedColor(activity.getResources().getColor(R.color
                .support_color));
        // Sizes here are raw pixels: 22 px title text and a 40 by 6 px indicator with a 3 px
        // corner radius.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22);
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(activity);
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineWidth(40);
        linePagerIndicator.setLineHeight(6);
        linePagerIndicator.setYOffset(22);
        linePagerIndicator.setColors(activity.getResources().getColor(R.color.balance_tab_color));
        linePagerIndicator.setRoundRadius(3);
        tabProxy = new TabProxy.Builder().addContext(activity).addMagicIndicator(mTabRecharge).addViewPager(mViewPager)
                .addIPagerTitleView(titleView).addIPagerIndicator(linePagerIndicator).addIsAdjustMode(false).build();
        tabProxy.setIndexObserver(new BaseObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
                super.onNext(integer);
                // Each tab selection updates the pay button label with that index's amount.
                view.dealConfirm(getCurrentAmount(integer));
            }
        });
    }

    @SuppressLint("InflateParams")
    @Override
    public void createRechargeItem(String amount, String tip, String limit) {
        // The list is never cleared, so cards from every call build up in the same list.
        if (null == list) {
            list = new ArrayList<>();
        }

        // Inflated with no parent; the pager adapter attaches it later.
        View item = LayoutInflater.from(activity).inflate(R.layout.view_recharge, null);
        TextView tvAmount = item.findViewById(R.id.reChargeAmount);
        TextView tvTip = item.findViewById(R.id.reChargeTip);
        TextView tvLimit = item.findViewById(R.id.limit);
       // An empty limit hides the limit label; "3" shows as "限送3次".
       if (TextUtils.isEmpty(limit)){
           tvLimit.setVisibility(View.GONE);
       }else {
           tvLimit.setVisibility(View.VISIBLE);
           tvLimit.setText("限送"+limit+"次");
       }
        tvAmount.setText(amount);
        tvTip.setText(tip);
        list.add(item);
    }


    @Override
    public String getCurrentAmount(int position) {
        // An index past the array end yields an empty string instead of throwing.
        return position < itemArray.length ? itemArray[position] : "";
    }

    @Override
    public void reCharge(String  channel, String amount) {

        // The loading dialog is hidden on success through onDealCancel and on error through the
        // view's onError.
        view.showLoadingDialog();
        isCustomerCancel = false;
        // The endpoint takes a list, so the single order is wrapped in one.
        List<ReChargeRequest> list = new ArrayList<>();
        ReChargeRequest reChargeRequest = new ReChargeRequest();
        reChargeRequest.setOrderSource(4);
        reChargeRequest.setStoreId(Constants.getStoreId());
        reChargeRequest.setOrderType(21);
        // Converts yuan to fen as a rounded integer string: "300" gives "30000" and "0.5" gives
        // "50". amount must parse as a number; an empty string makes parseDouble throw.
        String money_str = "" + (int) Math.round(Double.parseDouble(amount.trim()) * 100);
        reChargeRequest.setBalanceAccountRecharge(new ReChargeRequest.BalanceAccountRecharge(customerInfoBean.getPhone(), money_str));
        list.add(reChargeRequest);
        Log.e("ReChargePresenter",list.toString());
        NetFactory.SERVICE_API_2.reCharge(list)
                .subscribe(new BSuccessObserver<BaseResultEntity<ReChargeResult>>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity<ReChargeResult> result) {
                        // Hides the loading dialog before the order is checked or payment starts.
                        onDealCancel();
                        ReChargeResult resultData = result.getData();
                        // A response without data is reported with the server's message and goes
                        // no further.
                        if (null == resultData) {
                            onDealError("",result.getMsg());
                            return;
                        }
                        // The map is reused between attempts, and both keys are overwritten each
                        // time.
                        if (null == payModule) {
                            payModule = new HashMap<>();
                        }
                        payModule.put("payChannel", channel);
                        payModule.put("serviceType", App.getContext().getString(R.string.RECHARGE_BALANCE));
                        thirdPayProxy.startDealPayByUrl(payModule,channel, requestPath + resultData.getOrderNo(), activity, Constants.getToken());

                    }

                    @Override
                    public void onError(Throwable e) {
                        onDealError("",e.getMessage());
                    }
                });
    }



    @Override
    public void getRecharge(String channelNo) {
        NetFactory.SERVICE_API.getRechargeDetail(channelNo)
                .subscribe(data -> {
                    if (null == data){
                        defaultGetRechargeError();
                        return;
                    }
                    // With no data or no rules, the default amounts are shown instead.
                    List<RechargeDetailEntity.FeedbackAmountRules> rules = data.getFeedbackAmountRules();
                    if (ListUtils.isEmpty(rules)) {
                        defaultGetRechargeError();
                    } else {
                        List<String> titleList = new ArrayList<>();
                        List<String> amountList = new ArrayList<>();
                        for (int i = 0; i <rules.size() ; i++) {
                            StringBuilder sb = new StringBuilder();
                            RechargeDetailEntity.FeedbackRule feedbackRule = rules.get(i).getFeedbackRule();
                            // The tip stays empty when a rule has no feedback part.
                            String tip = "";
                            if (null != feedbackRule) {
                                if (!TextUtils.isEmpty(feedbackRule.getBALANCE())){
                                    sb.append("送");
                                    sb.append(feedbackRule.getBALANCE());
                                    sb.append("元");
                                    sb.append("、");
                                }
                                if (!TextUtils.isEmpty(feedbackRule.getCUSTOMERVIP())){
                                    sb.append("送");
                                    sb.append(feedbackRule.getCUSTOMERVIP());
                                    sb.append("天会员");
                                    sb.append("、");
                                }
                                if (!TextUtils.isEmpty(feedbackRule.getINTEGRAL())){
                                    sb.append("送");
                                    sb.append(feedbackRule.getINTEGRAL());
                                    sb.append("积分");
                                    sb.append("、");
                                }
                                if (!TextUtils.isEmpty(feedbackRule.getCOUPON())){
                                    sb.append("送红包");
                                    sb.append("【");
                                    sb.append(feedbackRule.getCOUPON());
                                    sb.append("】");
                                    sb.append("、");
                                }
                                tip = sb.toString();
                                // Strips the trailing separator: balance "50" and membership "30"
                                // build "送50元、送30天会员、", which becomes "送50元、送30天会员".
                                tip = tip.endsWith("、")?tip.substring(0, tip.lastIndexOf("、")):tip;
                            }
                            // A missing rule counts as limit 0, so only a positive limit is shown.
                            int limitationAmount = null!=feedbackRule?feedbackRule.getLimitationAmount():0;
                            String limit;
                            if (limitationAmount>0) {
                                limit = "" + limitationAmount;
                            }else{
                                limit = "";
                            }
                            createRechargeItem(rules.get(i).getRechargeAmount(),tip,limit);
                            titleList.add(rules.get(i).getRechargeAmount() + "元");
                            amountList.add(rules.get(i).getRechargeAmount());
                        }
                        if (!ListUtils.isEmpty(amountList)) {
                           // Replacing the array keeps getCurrentAmount in step with the cards
                           // just built.
                           itemArray  = amountList.toArray(new String[amountList.size()]);
                        }
                        // Titles reach the tab strip only if initTab ran first.
                        if (null != tabProxy) {
                            tabProxy.setTitleList(titleList);
                        }
                        // The server remark becomes the tip text, so an empty remark hides the
                        // instructions row.
                        view.showData(list, data.getRemark());

                    }
                }, throwable -> defaultGetRechargeError());

    }


    /**
     * Builds a card with no tip or limit and a "元" title for each entry in the current array, then
     * shows them with no remark.
     */
    private void defaultGetRechargeError() {
        List<String> titleList = new ArrayList<>();
        if (itemArray != null) {
            for (int i = 0; i < itemArray.length; i++) {
                createRechargeItem(itemArray[i], "", "");
                titleList.add(itemArray[i] + "元");
            }
        }
        if (null != tabProxy) {
            tabProxy.setTitleList(titleList);
        }
        if (null != view) {
            view.showData(list, "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides any loading dialog left open, and releases the tab proxy if initTab created one.
        view.hintLoadingDialog();
        if (null != tabProxy) tabProxy.destroy();
    }


    @Override
    public void onDealOnNext(String tradeNo) {
        view.hintLoadingDialog();
        // The view keeps this trade number so the result dialog can query it later.
        view.dealTradeNo(tradeNo);
    }

    @Override
    public void onDealError(String errorCode, String message) {
         view.onError(message);
    }

    @Override
    public void onDealCancel() {
        view.hintLoadingDialog();
    }

    @Override
    public void onPaySuccess() {
        view.dealPaySuccess();
    }

    @Override
    public void onPayCancel() {
        // Only sets the flag; the view reads it on resume and then skips the result dialog.
        isCustomerCancel = true;
    }

    @Override
    public void onPayFail() {
        // A failed payment opens the result dialog, if its conditions hold, so the user can query
        // the result.
        view.dealPayFail();
    }

    @Override
    public void onThirdPaySuccess() {
        view.dealPaySuccess();
    }

    @Override
    public void onThirdPayFailed() {
        view.dealThirdPayFailed();
    }

    @Override
    public void onThirdPayUnknown(ThirdPayResultBean resultBean) {
        // Passes the trade number on; the view's handler opens the failure page.
        view.dealThirdPayKnown(resultBean.getTradeNo());
    }



    public boolean getIsYinLianPay() {
        // False when no proxy exists, which keeps the result dialog from opening.
        return thirdPayProxy != null && thirdPayProxy.isYinLianPay();
    }

    public void queryThirdPayResult(String tradeNo) {
        thirdPayProxy.queryThirdPayResult(tradeNo);
    }

    public boolean isCustomerCancel() {
        return isCustomerCancel;
    }
}
