/*
 * Runs the order payment screen: it reads the confirmed order from the launching intent, shows the
 * amount and a countdown, and lets the user pay by account balance, sj balance, stored-value card,
 * a third-party channel, or balance mixed with a third-party channel. Checkbox, card and channel
 * listeners keep those choices mutually exclusive and refresh the confirm button text through
 * dealConfirmContent. Pressing confirm picks a channel and amount and hands them to
 * PayOrderPresenter.dealBalancePayAndThirdPay. The presenters answer through the view callbacks
 * (dealBalanceResult, dealTradeNo, dealPaySuccess, dealPayFail, dealPayUnknown, onError,
 * getIsPay), which route to result pages by orderType.
 */
package app.zalletix.zpage.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.SpManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.common.utils.TextSizeUtils;
import app.zalletix.dialog.LimitingDialog;
import app.zalletix.entity.resulte.PayMethodConfig;
import app.zalletix.entity.resulte.PetCardEntity;
import app.zalletix.entity.resulte.ThirdPayResultBean;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.presenter.pay.PayPresenter;
import app.zalletix.presenter.pay.PayView;
import app.zalletix.proxy.StoredValueProxy;
import app.zalletix.view.controls.CountDownTimeView;
import app.zalletix.view.customeview.PayMethodView;
import app.zalletix.view.customeview.PwdEditText;
import app.zalletix.view.customeview.StoredValueView;
import app.zalletix.view.customeview.dialog.HintDialog;
import app.zalletix.view.customeview.dialog.LoadingDialog;
import app.zalletix.view.customeview.dialog.PayPageInvalidateItemsDialog;
import app.zalletix.view.customeview.dialog.ThirdPayExceptionDialog;
import app.zalletix.zpage.balance.BalanceActivity;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.giftscard.activity.GiftPayFailActivity;
import app.zalletix.zpage.giftscard.activity.GiftPaySuccessActivity;
import app.zalletix.zpage.me.activity.EditPayPasswordActivity;
import app.zalletix.zpage.order.activity.OrderListActivity;
import app.zalletix.zpage.pay.adapter.InvalidateItemsAdapter;
import app.zalletix.zpage.pay.adapter.PayInvalidTitleAdapter;
import app.zalletix.zpage.pay.dialog.PayLockDialog;
import app.zalletix.zpage.shopcart.event.ShoppingCartEvent;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.utils.MapFactory;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.buried.point.BPSDK;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 确认支付页
 */
public class PayActivity extends BaseActivity implements CountDownTimeView.OnCountDownTimeListener,
        CompoundButton.OnCheckedChangeListener, PayOrderContract.View, PwdEditText.OnTextInputListener,
        PayView, PwdEditText.OnTextChangedListener, PayMethodView.PayMethodCheckListener, StoredValueProxy.OnCheckedListener {
    /**
     * ButterKnife injects these views by id; the title and recycler ids come from R classes of
     * other modules, matching the shared title layout passed to onCreate.
     */
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.orderPayTime)
    CountDownTimeView orderPayTime;
    @BindView(R.id.needPay)
    TextView needPay;
    @BindView(R.id.balanceCheck)
    CheckBox balanceCheck;
    @BindView(R.id.tv_current_balance)
    TextView tv_current_balance;
    @BindView(R.id.tv_input_hint)
    TextView tvInputHint;
    /**
     * Account balance password field; this activity receives both its completed input (onComplete)
     * and each text change (onTextChanged).
     */
    @BindView(R.id.balancePayPassword)
    PwdEditText balancePayPassword;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.orderPayConfirm)
    Button orderPayConfirm;
    /**
     * Third-party channel picker; it is cleared with reset whenever an exclusive method is chosen,
     * and its getCurrentChannel feeds both plain and mixed payments.
     */
    @BindView(R.id.thirdPayMethod)
    PayMethodView thirdPayMethod;
    @BindView(R.id.storedValueView)
    StoredValueView storedValueView;
    @BindView(R.id.balanceLayout)
    LinearLayout balanceLayout;
    @BindView(R.id.balancePasswordLayout)
    RelativeLayout balancePasswordLayout;
    /**
     * Row for the sj balance; the config observer hides it when sj pay is off or the balance is
     * not above zero.
     */
    @BindView(R.id.sjBalanceLayout)
    LinearLayout sjBalanceLayout;
    @BindView(R.id.tv_sj_balance)
    TextView tv_sj_balance;
    @BindView(R.id.sjBalanceCheck)
    CheckBox sjBalanceCheck;
    @BindView(R.id.sjBalancePasswordLayout)
    RelativeLayout sjBalancePasswordLayout;
    @BindView(R.id.sjBalancePayPassword)
    PwdEditText sjBalancePayPassword;
    @BindView(R.id.tv_sj_error)
    TextView tv_sj_error;
    @BindView(R.id.tv_sj_input_hint)
    TextView tv_sj_input_hint;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView title;
    /**
     * List of invalid order items, filled only after the invalid-items dialog is dismissed.
     */
    @BindView(app.zalletix.draleria.R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Handles pay time, payment submission and third-party result queries; payPresenter is used
     * here only to ask whether a pay password exists.
     */
    private PayOrderPresenter payOrderPresenter;
    private PayPresenter payPresenter;
    /**
     * Order passed in under the extra key successBean; it supplies order number, amount, type,
     * group number, picture and invalid items, and onCreate dereferences it at once without a null
     * check.
     */
    private ConfirmSuccessBean successBean;

    /**
     * Set by dealBalanceResult: true when balance minus order amount is not negative; decides
     * whether balance pays alone or needs a third-party channel.
     */
    private boolean isBalanceEnough = false;
    private LoadingDialog loadingDialog;
    /**
     * Starts false and becomes true only through getIsPay; onResume unchecks the balance box while
     * it is still false.
     */
    private boolean isHasPayPassword = false;
    /**
     * Balance amount to deduct, as a decimal string: the whole order amount when the balance
     * covers it, otherwise the whole balance. Example: balance 30.00 with order 50.00 gives 30.00.
     */
    private String needBalancePay = "0";
    private LimitingDialog limitingDialog;

    private HintDialog hintDialog;
    /**
     * Base confirm-button label; dealConfirmContent appends the price to it when balance is
     * chosen.
     */
    private String btContent = "确认支付";
    private InputMethodManager inputMethodManager;
    private boolean isOpenBalance = false;
    /**
     * Copied from successBean; values 8, 13 and 14 pick different success pages, 13 also hides the
     * balance row, and 13 and 14 send failures to a failure page.
     */
    private int orderType;
    private StoredValueProxy storedValueProxy;
    /**
     * Third-party trade number recorded by dealTradeNo; a non-empty value is required before the
     * result-query dialog opens, and dismissThirdPayYinLianDialog clears it.
     */
    private String tradeNo;

    private ThirdPayExceptionDialog mThirdPayExceptionDialog;
    private List<DelegateAdapter.Adapter> adapterList;
    /**
     * sj balance amount to deduct, derived by the same rule as needBalancePay from the sj balance
     * in the config.
     */
    private String needSJBalancePay = "0";
    /**
     * Starts from the order's flag; when the config arrives it is replaced by the config's sj
     * flag, but only if it was true.
     */
    private boolean canSJPay;
    private String sjBalance;
    /**
     * sj password value from the config; an empty value disables the sj option.
     */
    private String sjPayPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // successBean, orderType and canSJPay are read here because initListener and initData use
        // them without null checks.
        successBean = (ConfirmSuccessBean) getIntent().getSerializableExtra("successBean");
        orderType = successBean.getOrderType();
        canSJPay = successBean.isCanSJPay();
        isCustomerDealBackClick(true);
        onCreate(savedInstanceState, R.layout.activity_pay, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("订单支付");
        // The balance row follows the saved preference; initData may still hide it for orderType
        // 13.
        if (SpManager.getInstance().getIsOpenBalance()) {
            balanceLayout.setVisibility(View.VISIBLE);
        } else {
            balanceLayout.setVisibility(View.GONE);
        }
        loadingDialog = new LoadingDialog(this);
        payOrderPresenter = new PayOrderPresenter(this,this);
        payPresenter = new PayPresenter(this);
        orderPayTime.showDay(false);
        thirdPayMethod.setSelected(0);
        initListener();
    }

    /**
     * Builds a title adapter followed by an item adapter inside one DelegateAdapter and then shows
     * the recycler, whose height calRecyclerViewHeight has already fixed.
     */
    private void initInvalidItemList() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        adapterList = new ArrayList<>();
        PayInvalidTitleAdapter invalidTitleAdapter = new PayInvalidTitleAdapter();
        InvalidateItemsAdapter invalidateItemsAdapter = new InvalidateItemsAdapter(2, successBean.getOrderItemDtos());
        adapterList.add(invalidTitleAdapter);
        adapterList.add(invalidateItemsAdapter);
        delegateAdapter.setAdapters(adapterList);
        mRecyclerView.setAdapter(delegateAdapter);
        delegateAdapter.notifyDataSetChanged();
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Both checkboxes and both password fields report to this activity, so onCheckedChanged tells
     * them apart by view id, while onTextChanged treats both fields alike.
     */
    private void initListener() {
        balanceCheck.setOnCheckedChangeListener(this);
        balancePayPassword.setOnTextInputListener(this);
        balancePayPassword.addTextChangedListener(this);
        thirdPayMethod.setPayMethodCheckListener(this);
        // The proxy delivers the pay-method config through this observer; the sj section is filled
        // only when the order allowed sj pay.
        storedValueProxy = new StoredValueProxy(storedValueView, canSJPay, new BaseObserver<PayMethodConfig>() {
            @Override
            public void onNext(PayMethodConfig payMethodConfig) {
                super.onNext(payMethodConfig);
                if (!canSJPay) {
                    return;
                }
                canSJPay = payMethodConfig.getSjPayMethod();
                sjBalance = payMethodConfig.getSjBalance();
                sjPayPwd = payMethodConfig.getSjPayPwd();
                tv_sj_balance.setText("(当前余额:¥" + sjBalance + "元)");
                // A minus sign in the BigDecimal text of balance minus amount marks a shortfall.
                // Example: sjBalance 20.5 and amount 30 give -9.5, so the box is disabled and
                // needSJBalancePay is 20.5; sjBalance 40 gives 10, so needSJBalancePay is 30.
                String diff = new BigDecimal(sjBalance).subtract(new BigDecimal(successBean.getAmount())).toString();
                double sjBalanceDouble = new BigDecimal(sjBalance).doubleValue();
                if (!canSJPay || sjBalanceDouble <= 0) sjBalanceLayout.setVisibility(View.GONE);
                else sjBalanceLayout.setVisibility(View.VISIBLE);
                // A short sj balance disables its checkbox outright; unlike the account balance,
                // sj balance is never combined with a third-party channel.
                if (diff.contains("-")) {//如果减后是负数
                    sjBalanceCheck.setEnabled(false);
                    needSJBalancePay = sjBalance;
                } else {
                    needSJBalancePay = successBean.getAmount();
                }
                // Without an sj password the row stays visible only as a message area: input and
                // error are hidden and the box is disabled, so showSjBalancePassword returns early
                // and never hides this message.
                if (StringUtils.isEmpty(sjPayPwd)) {
                    sjBalancePasswordLayout.setVisibility(View.VISIBLE);
                    sjBalancePayPassword.setVisibility(View.GONE);
                    tv_sj_error.setVisibility(View.GONE);
                    sjBalanceCheck.setEnabled(false);
                    tv_sj_input_hint.setText("您未设置星禾余额支付密码，请前往该小程序设置密码后使用;");
                }
            }
        });
        storedValueProxy.setOnCheckedListener(this);
        sjBalanceCheck.setOnCheckedChangeListener(this);
        sjBalancePayPassword.setOnTextInputListener(this);
        sjBalancePayPassword.addTextChangedListener(this);
    }


    @Override
    public void initData() {
        super.initData();
        // The limiting dialog is created once and reused by onLimitingError.
        if (limitingDialog == null) {
            limitingDialog = new LimitingDialog(this);
        }
        needPay.setText(TextSizeUtils.getTransferStr("¥" + successBean.getAmount()));
        // The proxy receives the order amount so the card choice can be checked against it.
        storedValueProxy.setPayMoney(successBean.getAmount());
        // orderType 13 hides the balance row whatever the preference says.
        if (orderType == 13) {
            balanceLayout.setVisibility(View.GONE);
        }
        showInvalidItemDialogIfNeed();
    }

    /**
     * 针对有失效商品时的弹框
     */
    private void showInvalidItemDialogIfNeed() {
        // With no item list the recycler is hidden; with a non-empty list the dialog opens and the
        // list is built only when the user dismisses it.
        if (successBean == null || successBean.getOrderItemDtos() == null) {
            mRecyclerView.setVisibility(View.GONE);
            return;
        }
        List<ConfirmSuccessBean.OrderItemDtos> orderItemDtos = successBean.getOrderItemDtos();
        if (orderItemDtos.size() > 0) {
            PayPageInvalidateItemsDialog dialog = new PayPageInvalidateItemsDialog(this, successBean);
            dialog.show();
            dialog.setOnDismissListener(dialog1 -> initInvalidItemList());
            // The height is set now while the view stays hidden until initInvalidItemList shows
            // it.
            calRecyclerViewHeight(orderItemDtos.size());
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    private void calRecyclerViewHeight(int size) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // Height is one dp_48 header plus one dp_97 row per item plus one extra dp_97 row; for 3
        // items it is dp_48 + 4 × dp_97.
        layoutParams.height = Decoration.getDistance(R.dimen.dp_48) + Decoration.getDistance(R.dimen.dp_97) * (size + 1);
        mRecyclerView.setLayoutParams(layoutParams);
        mRecyclerView.requestLayout();
        mRecyclerView.setVisibility(View.GONE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // With no known pay password the balance box is unchecked on every resume, for instance
        // after returning from the balance or password screen; this fires onCheckedChanged and
        // hides the password row.
        if (!isHasPayPassword)
            balanceCheck.setChecked(false);
        // The remaining pay time is fetched again on each resume and arrives in onGetOrderPayTime.
        payOrderPresenter.getOrderPayTime(successBean.getOrderNo());
        //访问打点
        BPSDK.getInstance().startTrack("pay_view");
        // Reopens the result-query dialog when the user returns from a third-party payment that
        // left a trade number.
        startCountDownDialog();
    }

    /**
     * 银联验证倒计时
     */
    private void startCountDownDialog() {
        // Runs only when getIsYinLianPay is true, a trade number is recorded and isCustomerCancel
        // is false; otherwise it does nothing.
        if (payOrderPresenter != null && payOrderPresenter.getIsYinLianPay() &&
                !StringUtils.isEmpty(tradeNo) && !payOrderPresenter.isCustomerCancel()) {
            Map paramsMaps = MapFactory.ofObjectMap();
            paramsMaps.put("OrderID", successBean.getOrderNo());
            BPSDK.getInstance().track(this, "pay_countdown_view", paramsMaps);
            // The trade number is copied to a local so the dialog queries the value it was opened
            // with, even after dismissThirdPayYinLianDialog clears the field.
            String trade = tradeNo;
            // Any showing instance is dismissed first, so repeated calls from onResume and
            // dealPayFail leave a single dialog.
            if (mThirdPayExceptionDialog != null && mThirdPayExceptionDialog.isShowing()) {
                mThirdPayExceptionDialog.dismiss();
            }
            mThirdPayExceptionDialog = DialogUtils.getInstance().getThirdPayExceptionDialog(PayActivity.this);
            mThirdPayExceptionDialog.setListener(() -> payOrderPresenter.queryThirdPayResult(trade)).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //结束打点
        BPSDK.getInstance().endTrack("pay_view");
    }

    @OnClick({app.zalletix.draleria.R.id.ibt_back, R.id.balanceForgetPassword, R.id.orderPayConfirm, R.id.balanceLayout, R.id.sjBalanceLayout})
    public void OnClick(View v) {
        switch (v.getId()) {
            //返回
            case app.zalletix.draleria.R.id.ibt_back:
                // orderType 14 leaves at once; other types ask for confirmation first, matching
                // onBackPressed.
                if (orderType == 14) finishAnimation();
                else showConfirmDialog();
                break;
            case R.id.balanceLayout:
                balanceCheck.setChecked(!balanceCheck.isChecked());
                break;
            case R.id.sjBalanceLayout:
                // The sj row toggles only while its box is enabled, so a short sj balance or a
                // missing sj password keeps it unselectable.
                if (sjBalanceCheck.isEnabled()) sjBalanceCheck.setChecked(!sjBalanceCheck.isChecked());
                break;
            case R.id.balanceForgetPassword:
                startActivity(new Intent(this, EditPayPasswordActivity.class), false);
                break;
            case R.id.orderPayConfirm:
                // At least one of the four methods must be chosen; otherwise a toast asks the user
                // to pick one.
                if (!balanceCheck.isChecked() && !thirdPayMethod.isSelected() && !storedValueProxy.isSelect() && !sjBalanceCheck.isChecked())
                    showToast("请选择支付方式");
                else {
                    String output = successBean.getOrderNo();//订单编号;
                    // Priority is account balance, then sj balance, then third-party, then
                    // stored-value card; the listeners normally leave only one exclusive choice
                    // active.
                    if (balanceCheck.isChecked()) {
                        String s = balancePayPassword.getText().toString().trim();
                        // A sufficient balance pays alone, with needBalancePay as the amount.
                        if (isBalanceEnough) {
                            checkUserInputPassword(s, Constants.PAYCHANNEL_BALANCE, output);
                        } else {
                            // A short balance needs a selected third-party channel to cover the
                            // rest.
                            if (!thirdPayMethod.isSelected()) {
                                showToast("余额不够呢,请选择第三方支付方式进行混合支付");
                            } else {
                                //混合支付
                                if (isCurrentBalanceMoreZero()) {
                                    // The mixed channel follows the third-party channel: ALIPAY
                                    // maps to BALANCE_ALIPAY, WXPAY to BALANCE_WXPAY, YSF to
                                    // BALANCE_YSF, and any other channel to an empty string.
                                    checkUserInputPassword(s, thirdPayMethod.getCurrentChannel().equals(Constants.PAYCHANNEL_ALIPAY) ? Constants.PAYCHANNEL_BALANCE_ALIPAY : thirdPayMethod.getCurrentChannel().equals(Constants.PAYCHANNEL_WXPAY) ? Constants.PAYCHANNEL_BALANCE_WXPAY : thirdPayMethod.getCurrentChannel().equals(Constants.PAYCHANNEL_YSF) ? Constants.PAYCHANNEL_BALANCE_YSF : "", output);
                                } else {
                                    // When the deduction is under one cent the order goes as a
                                    // plain third-party payment with amount 0 and no password.
                                    payOrderPresenter.dealBalancePayAndThirdPay("", thirdPayMethod.getCurrentChannel(), "0", output, "");
                                }
                            }
                        }
                    }
                    //sj余额
                    else if (sjBalanceCheck.isChecked()) {
                        checkUserInputPassword(sjBalancePayPassword.getText().toString().trim(), Constants.PAYCHANNEL_BALANCE_SJ, output);
                    } else if (thirdPayMethod.isSelected()) {
                        payOrderPresenter.dealBalancePayAndThirdPay("", thirdPayMethod.getCurrentChannel(), "0", output, "");
                    } else if (storedValueProxy != null && storedValueProxy.isSelect()) {
                        // The selected card number travels as the last argument; password and
                        // amount stay empty and 0.
                        payOrderPresenter.dealBalancePayAndThirdPay("", Constants.PAYCHANNEL_PET_CARD, "0", output, storedValueProxy.getPetCard().getStrCardNo());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 验证输入密码
     */
    private void checkUserInputPassword(String s, String channel, String output) {
        // Fewer than 6 characters stops with a toast; otherwise the amount is needSJBalancePay for
        // the sj channel and needBalancePay for every other channel, mixed ones included.
        if (s.length() < 6) showToast("请输入支付密码");
        else {
            String amount = channel == Constants.PAYCHANNEL_BALANCE_SJ ? needSJBalancePay : needBalancePay;
            payOrderPresenter.dealBalancePayAndThirdPay(s, channel, amount, output, "");
        }
    }

    /**
     * Toggles the balance password row and its focus, refreshes the button label, then shows or
     * hides the keyboard in a call posted 200 ms later.
     */
    private void showBalancePassword(boolean isShow) {
        balancePasswordLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        balancePayPassword.setFocusable(isShow);
        balancePayPassword.setFocusableInTouchMode(isShow);
        dealConfirmContent();
        new Handler().postDelayed(() -> balancePayPassword.showSoft(PayActivity.this, isShow), 200);
    }

    private void showSjBalancePassword(boolean isShow) {
        // A disabled sj box leaves the row untouched, which keeps the missing-password message in
        // place.
        if (!sjBalanceCheck.isEnabled()) return;
        sjBalancePasswordLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        sjBalancePayPassword.setFocusable(isShow);
        sjBalancePayPassword.setFocusableInTouchMode(isShow);
        dealConfirmContent();
        new Handler().postDelayed(() -> sjBalancePayPassword.showSoft(PayActivity.this, isShow), 200);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Shared by both password fields: any text hides both input hints, and an emptied field
     * restores both hints and clears both error lines, so typing in one field also changes the
     * other's hints.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null && s.length() > 0) {
            tvInputHint.setVisibility(View.GONE);
            tv_sj_input_hint.setVisibility(View.GONE);
        } else {
            tvInputHint.setVisibility(View.VISIBLE);
            tv_sj_input_hint.setVisibility(View.VISIBLE);
            tv_error.setVisibility(View.GONE);
            tv_sj_error.setVisibility(View.GONE);
        }
    }

    /**
     * Label rules: third-party without balance shows the channel and price; sj balance shows its
     * label and price; no method shows the card label or the bare base text; any balance choice
     * shows base text plus price. Example: amount 30 with balance checked gives the base label
     * followed by 30元.
     */
    private void dealConfirmContent() {
        if (successBean != null) {
            String priceStr = successBean.getAmount() + "元";
            if (thirdPayMethod.isSelected() && !balanceCheck.isChecked()) {
                dealThirdConfirmContent(priceStr);
            } else if (sjBalanceCheck.isChecked()) {
                orderPayConfirm.setText("星禾支付" + priceStr);
            } else if (!thirdPayMethod.isSelected() && !balanceCheck.isChecked()) {
                if (storedValueProxy != null && storedValueProxy.isSelect()) {
                    orderPayConfirm.setText("储值卡支付" + priceStr);
                } else {
                    orderPayConfirm.setText(btContent);
                }

            } else {
                orderPayConfirm.setText(btContent + priceStr);
            }
        }
    }


    /**
     * 支付方式字符串
     */
    private void dealThirdConfirmContent(String priceStr) {
        // 支付 is appended only when the channel description does not already end with it; no label
        // is set when nothing is current.
        PayMethodView.Item item = thirdPayMethod.getCurrent();
        if (item != null) {
            String payChannelDes = item.getPayChannelDes();
            orderPayConfirm.setText(payChannelDes.endsWith("支付") ? payChannelDes + priceStr : payChannelDes + "支付" + priceStr);
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftInput() {
        // The input manager is fetched once and reused; the balance field supplies the window
        // token for hiding.
        if (inputMethodManager == null)
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(balancePayPassword.getWindowToken(),
                0);
    }

    @Override
    public void onTimerFinished() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hintLoadingDialog();
        if (payOrderPresenter != null) payOrderPresenter.detachView();
        if (orderPayTime != null) orderPayTime.cancleTime();
        if (hintDialog != null && hintDialog.isShowing()) {
            hintDialog.dismiss();
        }
        dismissThirdPayYinLianDialog();
    }

    @Override
    public void showLoadingDialog() {
        // Guards keep the loading dialog from being shown or dismissed twice.
        if (loadingDialog != null && !loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void hintLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void onError(String msg) {
        hintLoadingDialog();
        tvInputHint.setVisibility(View.GONE);
        tv_sj_input_hint.setVisibility(View.GONE);
        tv_sj_error.setVisibility(View.VISIBLE);
        tv_sj_error.setText(msg);
        tv_error.setVisibility(View.VISIBLE);
        tv_error.setText(msg);
        if (orderType == 13)
            startGiftPayFail();
        if (orderType == 14)
            startCouponPackagePayFail();
    }
    @Override
    public void onPayPwdError(String showLimitDialog, String msg) {
        hintLoadingDialog();
        new PayLockDialog(this, msg).show();
        tv_error.setVisibility(View.VISIBLE);
        tv_error.setText(msg);
        tv_sj_error.setVisibility(View.VISIBLE);
        tv_sj_error.setText(msg);
    }

    /**
     * 当前余额扣除金额 是否 大于0
     */
    private boolean isCurrentBalanceMoreZero() {
        String currentBalance = needBalancePay;
        int i = new BigDecimal(currentBalance).multiply(new BigDecimal("100")).intValue();
        return i > 0;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking sj balance clears the card, the balance box and its password row and the
        // third-party choice, then opens the sj password row.
        if (buttonView.getId() == R.id.sjBalanceCheck) {
            if (isChecked) {
                if (storedValueProxy != null) storedValueProxy.setSelect(false);
                if (balanceCheck.isChecked()) balanceCheck.setChecked(false);
                showBalancePassword(false);
                thirdPayMethod.reset();
                showSjBalancePassword(true);
            } else {
                showSjBalancePassword(false);
            }
        }
        // 余额支付点击
        else if (buttonView.getId() == R.id.balanceCheck) {
            if (isChecked) {
                // Checking balance clears the card and the sj box with its password row before
                // looking at the amount.
                if (storedValueProxy != null) storedValueProxy.setSelect(false);
                if (sjBalanceCheck.isChecked()) sjBalanceCheck.setChecked(false);
                showSjBalancePassword(false);
                // A deduction that is not above zero, including the initial "0" before
                // dealBalanceResult arrives, opens the balance screen and keeps the password row
                // hidden; the box stays checked until onResume unchecks it while no password is
                // known.
                if (!isCurrentBalanceMoreZero()) {
                    startActivity(new Intent(PayActivity.this, BalanceActivity.class), false);
                    showBalancePassword(false);
                } else {
                    // With a known password the row opens at once; otherwise payPresenter.getIsPay
                    // looks it up and the answer arrives in getIsPay.
                    if (isHasPayPassword) {
                        showBalancePassword(true);
                        dealThirdMethod();
                    } else {
                        payPresenter.getIsPay(PayActivity.this);
                    }
                }
                BPSDK.getInstance().track(PayActivity.this, "pay_wallet_click");
            } else {
                showBalancePassword(false);
            }
        }
    }

    //余额足够时取消第三方支付选择
    private void dealThirdMethod() {
        if (isBalanceEnough) {
            thirdPayMethod.reset();
        }
    }

    @Override
    public void onGetOrderPayTime(String s) {
        orderPayTime.setCountDownTime(s, this);
    }

    @Override
    public void dealBalanceResult(String s) {
        // Example: balance 12.00 with amount 20.00 gives -8.00, so isBalanceEnough is false and
        // needBalancePay is 12.00; balance 25.00 gives 5.00, so needBalancePay is 20.00.
        String diff = new BigDecimal(s).subtract(new BigDecimal(successBean.getAmount())).toString();
        tv_current_balance.setText("(当前余额：¥" + s + "元)");
        if (diff.contains("-")) {//如果减后是负数
            isBalanceEnough = false;
            needBalancePay = s;
        } else {
            isBalanceEnough = true;
            needBalancePay = successBean.getAmount();
        }
        dealConfirmContent();
    }

    @Override
    public void dealPaySuccess(boolean isCountDown) {
        // Clears the app-wide newcomer flag on any reported success.
        App.getContext().isNewcomer = false;
        // A true flag means the result is not final yet, so the query dialog opens instead of a
        // result page.
        if (isCountDown)
            //直接调用轮询查询结果接口
            startCountDownDialog();
        else {
            RxBus.getDefault().post(new ShoppingCartEvent().new RefreshCartNum(true));
            // Default orders go to the plain success page, 8 to the group page, 13 to the gift
            // success page and 14 to the coupon-package page; each closes this screen.
            switch (orderType) {
                default:
                    PaySuccessActivity.start(this, successBean.getOrderNo(), successBean.getPicUrl(), 0);
                    finishAnimation();
                    break;
                case 8://拼团订单
                    PayGroupActivity.start(this, successBean.getOrderGroupNo());
                    finishAnimation();
                    break;
                case 13:
                    BPSDK.getInstance().track(PayActivity.this, "gift-order-pay_pay-now_click");
                    GiftPaySuccessActivity.start(this, successBean.getOrderNo());
                    finishAnimation();
                    break;
                case 14:
                    PaySuccessActivity.startCouponPackageBuy(this, successBean.getOrderNo());
                    finishAnimation();
                    break;
            }
            // Clears the trade number and any query dialog so a later resume does not reopen it.
            dismissThirdPayYinLianDialog();
        }
    }

    @Override
    public void dealPayFail() {
        if (orderType == 13)
            startGiftPayFail();
        else if (orderType == 14)
            startCouponPackagePayFail();
        else
            startCountDownDialog();
    }

    @Override
    public void dealPayCancel() {
        //取消也跳
        if (orderType == 13) {
            startGiftPayFail();
        }
        if (orderType == 14)
            startCouponPackagePayFail();
    }

    private void startGiftPayFail() {
        GiftPayFailActivity.start(this);
        finishAnimation();
    }

    private void startCouponPackagePayFail() {
        GiftPayFailActivity.couponPackageBuyFail(this);
        finishAnimation();
    }

    /**
     * 记录第三方支付交易号
     */
    @Override
    public void dealTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    /**
     * 银联支付状态未知时跳支付成功页
     */
    @Override
    public void dealPayUnknown(ThirdPayResultBean thirdPayResultBean) {
        PaySuccessActivity.start(this, thirdPayResultBean.getTradeStatus(), thirdPayResultBean.getTradeNo(), successBean);
        dismissThirdPayYinLianDialog();
        finishAnimation();
    }

    @Override
    public void onResult(boolean result, PetCardEntity petCardEntity) {
        if (result) {
            thirdPayMethod.reset();
            balanceCheck.setChecked(false);
            sjBalanceCheck.setChecked(false);
            dealConfirmContent();
        }
    }

    /**
     * Always clears tradeNo so startCountDownDialog cannot reopen; the dialog reference is dropped
     * only when it was showing.
     */
    private void dismissThirdPayYinLianDialog() {
        tradeNo = null;
        if (mThirdPayExceptionDialog != null && mThirdPayExceptionDialog.isShowing()) {
            mThirdPayExceptionDialog.dismiss();
            mThirdPayExceptionDialog = null;
        }
    }

    @Override
    public void onLimitingError() {
        // Shown once at a time; a showing dialog is left as is.
        if (limitingDialog != null && !limitingDialog.isShowing()) limitingDialog.show();
    }

    @Override
    public void onComplete(String s) {
        hideSoftInput();
    }

    @Override
    public void getIsPay(boolean isPay) {
        // Caches the answer; true opens the password row as the direct path does, false opens the
        // password editor with extra_setting set, and onResume then unchecks the box unless the
        // flag became true.
        isHasPayPassword = isPay;
        if (isHasPayPassword) {
            showBalancePassword(true);
            dealThirdMethod();
        } else {
            Intent intent = new Intent(this, EditPayPasswordActivity.class);
            intent.putExtra("extra_setting", true);
            startActivity(intent, false);
        }
    }

    @Override
    public void onCheck() {
        if (storedValueProxy != null) storedValueProxy.setSelect(false);
        if (isBalanceEnough && balanceCheck.isChecked()) balanceCheck.setChecked(false);
        if (sjBalanceCheck.isChecked()) {
            sjBalanceCheck.setChecked(false);
        }
        dealConfirmContent();
        // Only the WXPAY and ALIPAY channels are tracked.
        if (thirdPayMethod.getCurrentChannel().equals(Constants.PAYCHANNEL_WXPAY))
            BPSDK.getInstance().track(PayActivity.this, "pay_wechat_click");
        else if (thirdPayMethod.getCurrentChannel().equals(Constants.PAYCHANNEL_ALIPAY))
            BPSDK.getInstance().track(PayActivity.this, "pay_alipay_click");
    }

    @Override
    public void onBackPressed() {
        // orderType 14 uses the default back action; others get the confirmation dialog.
        if (orderType == 14)
            super.onBackPressed();
        else
            showConfirmDialog();
    }

    private void showConfirmDialog() {
        // Minutes text loses one leading zero and is compared as a string: "05" becomes "5" and
        // shows the dialog, "00" becomes "0" and closes the screen at once.
        String s = orderPayTime.getMinuteStr();
        if (s != null && s.startsWith("0")) s = s.substring(1);
        if (s != null && s.compareTo("0") <= 0) {
            finishAnimation();
            return;
        }
        final Intent intent;
        if (successBean != null) {
            // Confirming abandonment opens the order list with the STATUS extra and the order
            // number.
            intent = new Intent(this, OrderListActivity.class);
            intent.putExtra(OrderListActivity.STATUS, 7);
        } else intent = null;
        if (intent != null && successBean != null) {
            hintDialog = DialogUtils.getInstance().getHintDialog(this, "您确定放弃支付吗？", "您的订单将在" +
                            s + "分钟后取消，请您尽快完成支付", "取消", "确定",
                    "");
            hintDialog.setLeftColor(getResources().getColor(R.color.main_color));
            hintDialog.setRightColor(getResources().getColor(R.color.tv_color_999));
            hintDialog.setOnItemClickListener(new HintDialog.OnItemClickListener() {
                @Override
                public void onLeftClickListener() {
                    hintDialog.dismiss();
                }

                @Override
                public void onRightClickListener() {
                    intent.putExtra("orderNo", successBean.getOrderNo());
                    startActivity(intent);
                    BPSDK.getInstance().track(PayActivity.this, "安卓订单详情_放弃付款_确认点击");
                    finishAnimation();
                }

                @Override
                public void onCentreClickListener() {
                }
            });
            if (!hintDialog.isShowing())
                hintDialog.show();
        } else
            finishAnimation();

    }
}
