/*
 * Draws the refund section of an order screen from a RefundAccountBean and an OrderBean. The model
 * constructor stores both and calls initView, which inflates the layout and runs initData. When a
 * model is present, initData sets the modify button, picks the refund amount, then shows one of
 * three layouts: both sections hidden for account type 14, the return-back breakdown, or the
 * normal refund type and account rows. Tapping modify records the money or goods id, starts a
 * server fetch of the account and opens the edit screen at once. A successful fetch replaces
 * refundModel and re-runs initData on the same inflated view.
 */
package app.zalletix.view.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.RefundAccountBean;
import app.zalletix.utils.OrderRefundUtil;

import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;
import com.u1city.module.net.Logger;

import java.text.DecimalFormat;

public class RefundTypeView extends LinearLayout implements View.OnClickListener {
    /**
     * Money text always has two decimals, e.g. 3 becomes "3.00" and 12.5 becomes "12.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    private View view;
    private Context mContext;
    private RefundAccountBean refundModel;
    /**
     * Set by getRefundAccountById before its request starts, so onClick can pass it to the edit
     * screen in the same tap.
     */
    private String goodsOrMoneyId = "";
    private OrderBean order;

    /**
     * The other two constructors end here and leave mContext, refundModel and order unset, so only
     * the model constructor fills the view.
     */
    public RefundTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RefundTypeView(Context context, RefundAccountBean refundModel, OrderBean order) {
        this(context, null);
        this.mContext = context;
        this.refundModel = refundModel;
        this.order = order;
        initView();
    }

    public RefundTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** initView **/
   public void initView() {
        // 初始化布局
        view = View.inflate(mContext, R.layout.activity_refund_type, this);
        // 初始化数据
        initData();
    }

    /** set modify btn **/
    private void setModifyBtn(boolean hasAccount, boolean isAfterSaleClosed) {
        // The modify view gets this click listener each time the button state is set, including
        // after a refetch.
        TextView modifyTv = (TextView) view.findViewById(R.id.refund_type_modify_tv);
        modifyTv.setOnClickListener(this);
        // The prompt case needs all of these: info still incomplete, a refund amount above 0, and
        // no return-back. The button is then shown but disabled, so the user cannot reach the edit
        // screen.
        if (refundModel != null && OrderRefundUtil.needsCompleteInfo(refundModel) && refundModel.getRefundMoney() > 0 &&!refundModel.isEnableReturnBack()) {
            // 未申请退款信息
            modifyTv.setVisibility(VISIBLE);
            modifyTv.setText("请先完善退款信息");
            modifyTv.setEnabled(false);
            // Only the prompt stays visible, so half-filled account details are not shown.
            view.findViewById(R.id.refund_type_context_rl).setVisibility(GONE);
        } else if (!refundModel.isEnableReturnBack() && isAfterSaleClosed) {
            // 允许修改售后
            modifyTv.setVisibility(VISIBLE);
            // Editing is offered only without return-back and when initData's closed flag holds,
            // i.e. order return-goods status 1 and account type not 2. The content section is left
            // as it was.
            modifyTv.setText("修改");
            modifyTv.setEnabled(true);
        } else {
            // 不许修改售后
            modifyTv.setVisibility(GONE);
            view.findViewById(R.id.refund_type_context_rl).setVisibility(VISIBLE);
        }
    }

    /**
     * from order info
     * set refund money
     **/
    private void setRefundMoney() {
        double refundMoney = 0;
        // The goods id is checked first, so an order with both ids takes the return amount. An
        // order with neither keeps 0.
        if (!StringUtils2.isEmpty(order.getGoodsId())) {
            // 退货
            refundMoney = refundModel.getReturnMoney();
        } else if (!StringUtils2.isEmpty(order.getMoneyId())) {
            // 退款
            refundMoney = refundModel.getRefundMoney();
        }
        // The chosen amount goes only to the debug log here.
        Logger.debug("RefundTypeView", "refundModel: " + refundModel + " -- refundMoney:" + refundMoney);
    }

    /**
     * 退款
     */
    private void handleRefundTypeView(RefundAccountBean bean) {
        boolean hasWallect = OrderRefundUtil.hasWallet(bean);
        boolean hasAccount = OrderRefundUtil.hasAccount(bean);
        Logger.debug("RefundTypeView", "hasWallect:" + hasWallect + " -- hasAccount:" + hasAccount);
        // Account type 14 takes priority over the return-back flag. Both sections are hidden and
        // nothing below is filled.
        if (bean.getAccountType() == 14) {
            view.findViewById(R.id.activity_refund_type_normal_rl).setVisibility(GONE);
            view.findViewById(R.id.activity_refund_type_back_track_ll).setVisibility(GONE);
        } else if (bean.isEnableReturnBack()) { // 显示原路退回信息
            view.findViewById(R.id.activity_refund_type_normal_rl).setVisibility(GONE);
            view.findViewById(R.id.activity_refund_type_back_track_ll).setVisibility(VISIBLE);
            handleBackTrack(bean);
        } else { // 展示退款方式和账户信息
            view.findViewById(R.id.activity_refund_type_normal_rl).setVisibility(VISIBLE);
            view.findViewById(R.id.activity_refund_type_back_track_ll).setVisibility(GONE);
            // hasAccount may be widened inside for account types 6 and 7. Account details are then
            // filled by type.
            handleNormalRefundType(hasWallect, hasAccount);
            handleNormalRefundAccount();
        }
    }

    /** 原路退回 **/
    private void handleBackTrack(RefundAccountBean bean) {
        if (bean == null) {
            return;
        }

        LinearLayout refund_type_back_track_ll = (LinearLayout) view.findViewById(R.id.activity_refund_type_back_track_ll);
        // The visibility check is repeated here so the method gives the same result when called on
        // its own, including for type 14.
        if (bean.isEnableReturnBack() && bean.getAccountType() != 14) {
            refund_type_back_track_ll.setVisibility(VISIBLE);
        } else {
            refund_type_back_track_ll.setVisibility(GONE);
        }

        // 标示位
        boolean hasWallect = bean.getAccountAmount() > 0;
        // These flags come from the amounts, not from OrderRefundUtil. The wallet part shows when
        // the account amount is above 0 and the original-account part when the extra amount is
        // above 0. A tip line shows only when its part is shown and its text is not empty.
        boolean hasAccount = bean.getExtraAmount() > 0;
        boolean hasWallectTips = !StringUtils2.isEmpty(bean.getRetundByAccountAmountTips());
        boolean hasMethodTips = !StringUtils2.isEmpty(bean.getRefundMethodTips());
        boolean hasMoneyTips = !StringUtils2.isEmpty(bean.getReceiveAccountMoneyTips());

        // Left padding is always 15dp. The 10dp bottom padding is added only when the
        // original-account part is shown.
        int left15dp = ScreenUtils.dpToPx(mContext, 15);
        int bottom10dp = ScreenUtils.dpToPx(mContext, 10);
        if (hasAccount) {
            refund_type_back_track_ll.setPadding(left15dp, 0, 0, bottom10dp);
        } else {
            refund_type_back_track_ll.setPadding(left15dp, 0, 0, 0);
        }

        // Amounts and tips are written even when their views are hidden. The divider after this
        // part appears only when both the wallet and account parts are visible.
        TextView backtrack_wallet_payment_tv = (TextView) view.findViewById(R.id.refund_apply_backtrack_wallet_payment_tv);
        TextView backtrack_wallet_notice_tv = (TextView) view.findViewById(R.id.refund_apply_backtrack_wallet_notice_tv);
        backtrack_wallet_payment_tv.setVisibility(hasWallect ? View.VISIBLE : View.GONE);
        backtrack_wallet_notice_tv.setVisibility(hasWallect && hasWallectTips ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.refund_apply_backtrack_wallet_tv).setVisibility(hasWallect ? View.VISIBLE : View.GONE);
        backtrack_wallet_payment_tv.setText("¥" + df.format(bean.getAccountAmount()));
        StringUtils2.setText(backtrack_wallet_notice_tv, bean.getRetundByAccountAmountTips());

        // border view
        view.findViewById(R.id.backtrack_border_view).setVisibility(hasWallect && hasAccount ? View.VISIBLE : View.GONE);

        TextView backtrack_account_payment_tv = (TextView) view.findViewById(R.id.refund_apply_backtrack_account_payment_tv);
        TextView backtrack_method_tips_tv = (TextView) view.findViewById(R.id.refund_apply_backtrack_method_tips_tv);
        TextView backtrack_money_tips_tv = (TextView) view.findViewById(R.id.refund_apply_backtrack_money_tips_tv);
        // 退款金额到原账户
        view.findViewById(R.id.refund_apply_backtrack_account_tv).setVisibility(hasAccount ? View.VISIBLE : View.GONE);
        backtrack_account_payment_tv.setVisibility(hasAccount ? View.VISIBLE : View.GONE);
        backtrack_method_tips_tv.setVisibility(hasAccount && hasMethodTips ? View.VISIBLE : View.GONE);
        backtrack_money_tips_tv.setVisibility(hasAccount && hasMoneyTips ? View.VISIBLE : View.GONE);

        backtrack_account_payment_tv.setText("¥" + df.format(bean.getExtraAmount()));
        StringUtils2.setText(backtrack_method_tips_tv, bean.getRefundMethodTips());
        StringUtils2.setText(backtrack_money_tips_tv, bean.getReceiveAccountMoneyTips());
    }

    /** 售后方式 **/
    private void handleNormalRefundType(boolean hasWallect, boolean hasAccount) {
        //判断是否有账户
        hasAccount = hasAccount || refundModel.getAccountType() == 7 || refundModel.getAccountType() == 6;

        /* payment info **/
        TextView wallect_payment_tv = (TextView) view.findViewById(R.id.activity_refund_type_wallect_payment_tv);
        // On entry hasAccount has been forced true for account types 6 and 7 even when
        // OrderRefundUtil found no account. Both amounts are formatted with df, e.g. "¥0.00" for
        // an amount of 0.
        wallect_payment_tv.setText("¥" + df.format(refundModel.getAccountAmount()));
        TextView account_payment_tv = (TextView) view.findViewById(R.id.activity_refund_type_account_payment_tv);
        account_payment_tv.setText("¥" + df.format(refundModel.getExtraAmount()));

        // wallect
        view.findViewById(R.id.activity_refund_type_wallect_tv).setVisibility(hasWallect ? View.VISIBLE : View.GONE);
        // The divider below becomes INVISIBLE, not GONE, unless both rows show, so its space is
        // kept.
        wallect_payment_tv.setVisibility(hasWallect ? View.VISIBLE : View.GONE);

        // border
        view.findViewById(R.id.info_border_view).setVisibility(hasWallect && hasAccount ? View.VISIBLE : View.INVISIBLE);

        // account
        view.findViewById(R.id.activity_refund_type_info_ll).setVisibility(hasAccount ? View.VISIBLE : View.GONE);
        // The account info block and its amount share the same flag.
        account_payment_tv.setVisibility(hasAccount ? View.VISIBLE : View.GONE);
    }

    /**
     * 售后账户 信息
     */
    private void handleNormalRefundAccount() {
        TextView infoTv = (TextView) view.findViewById(R.id.activity_refund_type_info_tv);
        TextView accountTv = (TextView) view.findViewById(R.id.activity_refund_type_account_tv);
        TextView numTv = (TextView) view.findViewById(R.id.activity_refund_type_num_tv);
        TextView nameTv = (TextView) view.findViewById(R.id.activity_refund_type_name_tv);

        int accountType = refundModel.getAccountType();
        // Cases 0 and 3 fill the account and real-name lines, with the name in numTv and nameTv
        // hidden. Cases 1 and 4 show bank name, holder and card number. Cases 6 and 7 hide all
        // three detail lines. Any other type leaves the texts and visibility as they already were.
        switch (accountType) {
            case 0:
            case 3:
                // 支付宝
                infoTv.setText("退回原支付宝支付账户");
                setText(accountTv, refundModel.getAlipayAccount(), "支付宝账号：");//支付宝账号
                setText(numTv, refundModel.getAlipayRealName(), "姓名：");//支付宝姓名
                accountTv.setVisibility(VISIBLE);
                numTv.setVisibility(VISIBLE);
                nameTv.setVisibility(GONE);
                break;
            case 1:
            case 4:
                // 银行卡
                infoTv.setText("退款至银行卡");
                setText(accountTv, refundModel.getBankName(), "开户银行：");//开户银行
                setText(nameTv, refundModel.getBankRealName(), "持卡人姓名：");//持卡人姓名
                accountTv.setVisibility(VISIBLE);
                nameTv.setVisibility(VISIBLE);
                numTv.setVisibility(VISIBLE);
                setText(numTv, refundModel.getBankCardNo(), "银行卡卡号：");//银行卡卡号
                break;
            case 7:
            case 6:
                //微信账户
                infoTv.setText("退回原微信支付账户");
                accountTv.setVisibility(GONE);
                nameTv.setVisibility(GONE);
                numTv.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    /**
     * An empty value shows the label alone. Otherwise label and value are joined and passed to
     * SpanUtils.colorSpan with the dark text color and the label length, e.g. 3 for "姓名：".
     */
    private void setText(TextView nameTv, String realName, String name) {
        if (StringUtils2.isEmpty(realName)) {
            nameTv.setText(name);
        } else {
            nameTv.setText(SpanUtils.colorSpan(name + realName,
                    getResources().getColor(R.color.dark_text_color), name.length()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refund_type_modify_tv:
                // The fetch is asynchronous, so the edit screen gets the current refundModel, not
                // the fetched one. It does get the id set synchronously inside the call.
                // "refund_type_from" is fixed to 2 for this entry point.
                getRefundAccountById();
                Intent toEditRefundActivity = new Intent(mContext,RefundModifyTypeActivity.class);
                toEditRefundActivity.putExtra("refund_type_from", 2);
                toEditRefundActivity.putExtra("refund_account_model", refundModel);
                toEditRefundActivity.putExtra("return_goods_id", goodsOrMoneyId);
                mContext.startActivity(toEditRefundActivity);
                break;
        }
    }

    /**
     * 初始化数据
     */
    public void initData() {

        // Without a model nothing is drawn and the layout keeps its defaults. The order must be
        // set, because its return-goods status feeds the closed flag.
        if (refundModel != null){
            //初始化 售后数据
            setModifyBtn(OrderRefundUtil.hasAccount(refundModel), order.getReturnGoodsStatus() == 1 && refundModel.getAccountType() !=2 );
            //设置售后金额
            setRefundMoney();
            handleRefundTypeView(refundModel);
        }

    }

    /**
     * 根据订单id和订单类型获取售后信息
     */
    public void getRefundAccountById() {
        String moneyId = order.getMoneyId();
        String returnGoodsId = order.getGoodsId();
        String customerId = order.getCustomerId();
        int refundOrderTag;
        String orderId = "";
        // A money id gives tag 2 and a goods id gives tag 1. The money id wins here, the opposite
        // of setRefundMoney's order. orderId is always sent as an empty string.
        if (!StringUtils2.isEmpty(moneyId)) {
            refundOrderTag = 2;
            goodsOrMoneyId = moneyId;
        } else {
            refundOrderTag = 1;
            goodsOrMoneyId = returnGoodsId;
        }
        // mContext must be an Activity for both the callback and the intent write below.
        ApiManager.ApiManager().fetchRefundAccount(customerId, refundOrderTag, goodsOrMoneyId, orderId, new HttpCallback((Activity) mContext) {
            @Override
            public void onSuccess(ApiResponse response) {
                JsonParser<RefundAccountBean> parser = new JsonParser<>();
                // The new model is also stored in the host activity's intent under the key the
                // edit screen uses. Then initData redraws without inflating again.
                refundModel = parser.parse(response.getData(), RefundAccountBean.class);
                ((Activity) mContext).getIntent().putExtra("refund_account_model", refundModel);
                initData();
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }
}
