/*
 * Drives a commission withdrawal screen where the user picks a payout channel (balance, bank card,
 * Alipay or WeChat), enters an amount in yuan and submits it through WithdrawlPresenter. initData
 * creates the presenter and requests the withdrawal info. showInfo then stores the limits, hides
 * disabled channels, asks for auth and agreement status, and selects a default radio button, which
 * sets withDrawType. Typing runs per-channel checks and fee quotes. The submit button either sends
 * a balance withdrawal directly or opens a bind screen for result, and onActivityResult sends the
 * request with the amount converted to cents. withdrawSuccess closes the screen.
 */
package app.zalletix.zpage.commission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.SpManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.event.AppEventBus;
import app.zalletix.common.event.EventCenter;
import app.zalletix.common.ext.CommonExtKt;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.dialog.RealNameAuthTipDialog;
import app.zalletix.entity.resulte.BankVo;
import app.zalletix.entity.resulte.LastWithDrawInfo;
import app.zalletix.entity.resulte.WithdrawInfoBean;
import app.zalletix.view.controls.MoneyEditView;
import app.zalletix.view.customeview.dialog.CommissionTipDialog;
import app.zalletix.zpage.commission.contact.WithdrawContact;
import app.zalletix.zpage.commission.presenter.WithdrawlPresenter;
import app.zalletix.zpage.commission.util.SoftKeyBoardListener;
import app.zalletix.zpage.me.activity.BindAlipayActivity;
import app.zalletix.zpage.me.activity.BindBankCardActivity;
import app.zalletix.zpage.me.activity.BindWxActivity;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.buried.point.BPSDK;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.DecimalFormat;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Is both the text watcher for the amount field and the presenter's view callback, so amount edits
 * and presenter results both land here and share the fields below.
 */
public class WithDrawActivity extends BaseActivity implements MoneyEditView.TextWatcherCustom, WithdrawContact.View {
    @BindView(R.id.et_amount)
    MoneyEditView et_amount;
    @BindView(R.id.btn_withdraw)
    Button btn_withdraw;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.tv_real_num)
    TextView tv_real_num;
    @BindView(R.id.tv_rate)
    TextView tv_rate;
    @BindView(R.id.tv_ratetip)
    TextView tv_ratetip;

    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.ll_real)
    LinearLayout ll_real;
    //balance
    @BindView(R.id.rb_balance)
    RadioButton rb_balance;
    //bank
    @BindView(R.id.rb_bank)
    RadioButton rb_bank;
    //支付宝
    @BindView(R.id.rb_alipay)
    RadioButton rb_alipay;
    //微信
    @BindView(R.id.rbWx)
    RadioButton rbWx;
    @BindView(R.id.constraintWx)
    ConstraintLayout constraintWx;
    @BindView(R.id.wxAccount)
    TextView wxAccount;
    @BindView(R.id.wxCut)
    TextView wxCut;

    @BindView(R.id.tv_arrive_type)
    TextView tv_arrive_type;
    @BindView(R.id.tv_can_withdraw)
    TextView tvCanWithdraw;
    @BindView(R.id.tv_waitsettle)
    TextView tvWaitSettle;
    @BindView(R.id.tv_ing_com)
    TextView tvIngCom;
    @BindView(R.id.tv_tip_un)
    TextView tv_tip_un;
    @BindView(R.id.authStatus)
    TextView authStatus;
    @BindView(R.id.authTip)
    TextView authTip;
    @BindView(R.id.serviceAgreement)
    TextView serviceAgreement;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(app.zalletix.draleria.R.id.tip)
    LinearLayout tip;
    @BindView(app.zalletix.draleria.R.id.tv_all)
    TextView tv_all;

    /**
     * Set only from the presenter's agreement-status result; until it is true the checkbox touch
     * listener swallows taps, so the agreement can never be ticked.
     */
    private boolean isReadAgreement = false;

    /**
     * One of "", "balance", "bank", "alipay" or "wx". It is set only by the radio group listener,
     * and every validation and submit branch switches on it, so it stays "" and nothing is
     * submitted while no radio is checked.
     */
    private String withDrawType = "";
    /**
     * In yuan, parsed from getEnableApplyAmount in showInfo; stays 0 until that result arrives, so
     * every "amount > commission" check rejects any positive amount before then.
     */
    private double commission = 0;//可用提现金额
    /**
     * Bank limits in yuan, derived in showInfo by dividing the server's cent values by 100; a
     * value of 0 means that limit is not checked.
     */
    private double bankMinAmount = 0;
    private double bankMaxAmount = 0;
    private double rate = 20;
    /**
     * Formats the bank limits in toasts with two decimals, e.g. 500.0 becomes "500.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private UMShareAPI mUmShareAPI;//用于获取微信openid

    /**
     * Passes waitSettlementNeedDay through the intent; only the tv_tip_un dialog reads it back.
     */
    public static void start(Context context, String waitSettlementNeedDay) {
        Intent intent = new Intent(context, WithDrawActivity.class);
        intent.putExtra("waitSettlementNeedDay", waitSettlementNeedDay);
        context.startActivity(intent);
    }

    /**
     * Created in initData; the listeners registered in initView reach it only when they fire.
     */
    private WithdrawlPresenter presenter;

    //银行
    public static final int REQUEST_BANK = 99;
    /**
     * Result code expected back from the bank bind screen together with REQUEST_BANK; the Alipay
     * pair works the same way, while the WeChat branch compares resultCode with REQUEST_WX itself.
     */
    public static final int RESULT_BANK = 100;
    //支付宝
    public static final int REQUEST_ALIPAY = 98;
    public static final int RESULT_ALIPAY = 101;
    //微信
    public static final int REQUEST_WX = 102;

    /**
     * Null until showInfo runs; the submit listener returns early while it is null, and the radio
     * listener skips the fee message then.
     */
    private WithdrawInfoBean mInfoBean;

    private RealNameAuthTipDialog realNameAuthTipDialog;
    /**
     * Keeps the real-name prompt to one showing per activity instance, even though auth status is
     * re-fetched on every refresh event.
     */
    private boolean isShownAuthDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands both layouts to the base class, which is expected to bind the @BindView fields
        // before initView touches them.
        onCreate(savedInstanceState, R.layout.activity_withdraw, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("申请提现");
        // Registers for the EventCenter events handled in refresh; onDestroy unregisters, so the
        // two calls must stay paired.
        AppEventBus.getInstance().register(this);
        et_amount.setTextWatcherCustomListener(this);
        tv_record.setOnClickListener(v -> {
            WithDrawRecordActivity.start(WithDrawActivity.this);
        });
        //判断是否显示余额提现
        if (!SpManager.getInstance().getIsOpenBalance()) {
            // The local setting can hide the balance option before the server info arrives;
            // showInfo may hide it again from getBalanceEnable.
            rb_balance.setVisibility(View.GONE);
        }

        // Fills the field with the full available amount via String.valueOf, e.g. 100.0 becomes
        // "100.0" and 12.5 becomes "12.5".
        tv_all.setOnClickListener(v->et_amount.setText(String.valueOf(commission)));

        // Each channel resets the amount and the estimated-arrival text, because fees and limits
        // differ per channel. Bank, Alipay and WeChat show the server's fee message when the info
        // is loaded; balance hides the arrival row.
        radio_group.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_balance:
                    withDrawType = "balance";
                    btn_withdraw.setText("立即提现");
                    ll_real.setVisibility(View.GONE);
                    tv_ratetip.setVisibility(View.INVISIBLE);
                    constraintWx.setVisibility(View.GONE);
                    tv_rate.setText("");
                    et_amount.setText("");
                    break;
                case R.id.rb_bank:
                    withDrawType = "bank";
                    btn_withdraw.setText("下一步,填写银行卡信息");
                    btn_withdraw.setEnabled(true);
                    tv_arrive_type.setText("预计到账金额");
                    et_amount.setText("");
                    tv_real_num.setText("");
                    ll_real.setVisibility(View.VISIBLE);
                    constraintWx.setVisibility(View.GONE);
                    if (mInfoBean != null) {
                        tv_ratetip.setVisibility(View.VISIBLE);
                        tv_rate.setText(mInfoBean.getBankcardServiceFeeMessage());
                    }
                    break;
                case R.id.rb_alipay:
                    withDrawType = "alipay";
                    btn_withdraw.setText("下一步,填写支付宝信息");
                    btn_withdraw.setEnabled(true);
                    tv_arrive_type.setText("预计到账金额");
                    et_amount.setText("");
                    tv_real_num.setText("");
                    ll_real.setVisibility(View.VISIBLE);
                    constraintWx.setVisibility(View.GONE);
                    if (mInfoBean != null) {
                        tv_ratetip.setVisibility(View.VISIBLE);
                        tv_rate.setText(mInfoBean.getAlipayServiceFeeMessage());
                    }
                    break;
                case R.id.rbWx:
                    withDrawType = "wx";
                    btn_withdraw.setText("下一步,填写微信信息");
                    tv_ratetip.setVisibility(View.INVISIBLE);
                    constraintWx.setVisibility(View.VISIBLE);
                    String wxName = SpManager.getInstance().getWxName();
                    wxAccount.setText(StringUtils.isEmpty(wxName) ? "暂未绑定微信账号" : "提现微信账号:" + wxName);
                    wxCut.setText(StringUtils.isEmpty(wxName) ? "立即绑定" : "切换账号");
                    tv_arrive_type.setText("预计到账金额");
                    et_amount.setText("");
                    tv_real_num.setText("");
                    ll_real.setVisibility(View.VISIBLE);
                    if (mInfoBean != null) {
                        tv_ratetip.setVisibility(View.VISIBLE);
                        tv_rate.setText(mInfoBean.getWechatServiceFeeMessage());
                    }
                    break;
            }
        });


        // Submit path: gate on auth, then on the agreement checkbox, then run the channel's check.
        // Balance submits at once; bank and Alipay first fetch the last used account; WeChat opens
        // the bind screen.
        btn_withdraw.setOnClickListener(v -> {
            if (mInfoBean == null) {
                return;
            }
            // Real-name auth is skipped when no external channel is enabled or balance is chosen.
            // Otherwise the auth state is read from authStatus's label, so the text written in
            // getIsGuideAuthResult is what lets a withdrawal through.
            if ((mInfoBean.getBankcardEnable() == 0 && mInfoBean.getAlipayEnable() == 0 && mInfoBean.getWechatEnable() == 0)
                    || "balance" == withDrawType
                    || !authStatus.getText().toString().equals("去认证")) {
                // Ticking is blocked by the touch listener until the agreement is read, so this
                // also enforces the read-first rule.
                if (!checkbox.isChecked()) {
                    ToastCenter.init().showCenter("请先认真阅读《服务协议》");
                    return;
                }
                switch (withDrawType) {
                    case "wx":
                        if (checkWxLegal()) {
                            startActivityForResult(new Intent(WithDrawActivity.this, BindWxActivity.class), REQUEST_WX, false);
                        }
                        break;
                    case "bank":
                        if (checkBankLegal()) {
                            // "2" for bank and "3" for Alipay; the reply comes back in
                            // lastWithDrawInfo, which opens the matching bind screen.
                            presenter.getLastWithDrawInfo("2");
                        }
                        break;
                    case "alipay":
                        if (checkAliPayLegal()) {
                            BPSDK.getInstance().track(WithDrawActivity.this, "commission cashout_alipay_click");
                            presenter.getLastWithDrawInfo("3");
                        }
                        break;
                    case "balance":
                        if (checkLegal()) {
                            // Yuan to cents: 12.5 becomes 1250.0, rounded to the nearest cent.
                            Double amount = Double.parseDouble(et_amount.getText().toString()) * 100;
                            presenter.toWithDrawBalance((int) Math.round(amount));
                        }
                        break;
                }
            } else {
                ToastCenter.init().showCenter("请先完成实名认证~");
            }
        });
        // Shows the commission tip dialog, passing the waitSettlementNeedDay extra that start put
        // into the intent.
        tv_tip_un.setOnClickListener(v -> {
            CommissionTipDialog dialog = DialogUtils.getInstance().getCommissTipDialog(WithDrawActivity.this, 4);
            dialog.setWaitSettlementNeedDay(getIntent().getStringExtra("waitSettlementNeedDay"));
            dialog.show();
        });


        // On keyboard hide the fee is quoted again for the current amount, passing the activity as
        // the last argument where onTextChanged passes null. Channel codes are 2 for bank, 3 for
        // Alipay and 4 for WeChat.
        SoftKeyBoardListener.setListener(WithDrawActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Null and empty guard; an empty field gets no fee quote.
                if (et_amount != null && !TextUtils.isEmpty(et_amount.getText().toString())) {
                    Double amount = Double.parseDouble(et_amount.getText().toString()) * 100;
                    if (withDrawType.equals("alipay")) {
                        if (constraintAliPayEdit()) {
                            presenter.toServiceFee((int) Math.round(amount), 3, WithDrawActivity.this);
                        }
                    } else if (withDrawType.equals("bank")) {
                        if (constraintBankEdit()) {
                            presenter.toServiceFee((int) Math.round(amount), 2, WithDrawActivity.this);
                        }
                    } else if (withDrawType.equals("wx")) {
                        // WeChat reuses the Alipay check: not zero and not above the available
                        // amount, with no min or max limit.
                        if (constraintAliPayEdit()) {
                            presenter.toServiceFee((int) Math.round(amount), 4, WithDrawActivity.this);
                        }
                    }

                }
            }
        });

        // Opens the auth info screen; the auth dialog's action reaches here through performClick.
        authStatus.setOnClickListener(v -> startActivity(new Intent(WithDrawActivity.this, WithDrawAuthInfoActivity.class)));

        // Consuming ACTION_DOWN stops the checkbox from toggling and shows a toast while the
        // agreement is unread; once isReadAgreement is true, the event passes through and the box
        // toggles normally.
        checkbox.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (!isReadAgreement) {
                    ToastCenter.init().showCenter("请先阅读并勾选服务协议");
                    return true;
                }
            }
            return false;
        });
        // Passes the current read state so the agreement screen knows whether it has been read
        // before.
        serviceAgreement.setOnClickListener(view-> {
            Intent intent = new Intent(WithDrawActivity.this, WithDrawAgreementActivity.class);
            intent.putExtra("isRead", isReadAgreement);
            startActivity(intent);
        });

        // Must be created before wxLogin runs, because both click paths call it.
        mUmShareAPI = UMShareAPI.get(this); //用于获取微信openid
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView; without it the bus would keep posting events to a
        // finished activity.
        AppEventBus.getInstance().unregister(this);
    }

    /**
     * Both views start the WeChat login. They differ only in isCut, which decides whether
     * wxAccount is locked after a successful login.
     */
    @OnClick({R.id.wxAccount, R.id.wxCut})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wxAccount:
                isCut = true;
                wxLogin();
                break;
            case R.id.wxCut:
                isCut = false;
                wxLogin();
                break;
        }
    }

    /**
     * Set just before each wxLogin call and read in its onComplete callback.
     */
    private boolean isCut;

    /**
     * 1.获取用户信息
     */
    private void wxLogin() {
        //使用微信openid时需要配置获取用户详细信息
        UMShareConfig config = new UMShareConfig();
        // Asks for authorization when fetching user info, so the callback map carries the openid
        // and name read in onComplete.
        config.isNeedAuthOnGetUserInfo(true);
        mUmShareAPI.setShareConfig(config);

        // Without the WeChat app installed, only a toast is shown and no login starts.
        if (mUmShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            mUmShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA shareMedia) {
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
                    wxAccount.setVisibility(View.VISIBLE);
                    wxCut.setVisibility(View.VISIBLE);
                    wxCut.setText("切换账号");
                    String name = map.get("name");
                    // Picks the toast by comparing the stored openid with the new one: none stored
                    // means a first bind, equal means the same account, anything else means a
                    // switch.
                    if (StringUtils.isEmpty(SpManager.getInstance().getWxAccount())) {
                        ToastUtils.init().show("微信绑定成功");
                    } else if (StringUtils.isEquals(SpManager.getInstance().getWxAccount(), map.get("openid"))) {
                        ToastUtils.init().show("您要更换的微信账号一样,请检查后重试");
                    } else {
                        ToastUtils.init().show("更换微信成功");
                    }
                    // The openid and name are stored in every case, including the same-account
                    // case; checkWxLegal later requires this stored openid.
                    SpManager.getInstance().keepWxAccount(map.get("openid"));
                    SpManager.getInstance().keepWxName(name);
                    // Only a login started from wxAccount disables that view afterwards.
                    if (isCut) {
                        wxAccount.setClickable(false);
                        wxAccount.setEnabled(false);
                    }
                    wxAccount.setText("提现微信账号:" + name);

                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    ToastUtils.init().show("登录失败");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    ToastUtils.init().show("取消微信登录");
                }
            });
        } else {
            ToastUtils.init().show("请先安装微信");
        }
    }

    @Override
    public void initData() {
        super.initData();
        //初始化Presenter
        presenter = new WithdrawlPresenter(this);
        // The reply arrives in showInfo, which starts the remaining setup.
        presenter.getWithdrawInfo();

    }

    /**
     * 检验填入信息是否合法
     *
     * @return
     */
    private boolean checkLegal() {
        String amount = et_amount.getText().toString();
        if (StringUtils.isEmpty(amount)) {
            ToastCenter.init().showCenter("请输入提现金额");
            return false;
        }

        if (TextUtils.isEmpty(withDrawType)) {
            ToastCenter.init().showCenter("请选择提现方式");
            return false;
        }

        // Double.parseDouble throws on text that is not a number, so this relies on the amount
        // field holding only numeric text.
        double drawNum = Double.parseDouble(amount);
        if (drawNum == 0) {
            ToastCenter.init().showCenter("请输入提现金额");
            return false;
        }

        // Balance has no min or max limit, only the available amount.
        if (drawNum > commission) {
            ToastCenter.init().showCenter("余额不足");
            return false;
        }


        return true;
    }

    /**
     * 输入监听
     */
    private void constraintBalanceEdit() {
        // Runs on each edit while balance is selected; it only toggles the button and, unlike the
        // other channel checks, never asks for a fee.
        String withdraw_amount = et_amount.getText().toString();
        if (StringUtils.isEmpty(withdraw_amount)) {
            btn_withdraw.setEnabled(false);
            return;
        }
        double amount = Double.parseDouble(withdraw_amount);
        if (amount == 0) {
            btn_withdraw.setEnabled(false);
            return;
        }

        if (amount > commission) {
            ToastCenter.init().showCenter("输入金额超过可提现余额");
            btn_withdraw.setEnabled(false);
        } else {
            btn_withdraw.setEnabled(true);
        }
    }


    /**
     * 银行卡编辑监听
     */
    private boolean constraintBankEdit() {
        // Edit-time bank check: empty text also clears the estimated amount, and a true result
        // triggers a fee quote. The minimum is enforced only at submit, in checkBankLegal.
        String amount = et_amount.getText().toString();
        if (StringUtils.isEmpty(amount)) {
            tv_real_num.setText("");
            btn_withdraw.setEnabled(false);
            return false;
        }
        double amountNum = Double.parseDouble(amount);
        // Because of the else-if chain, an amount below bankMinAmount skips both the balance check
        // and the max check and still enables the button. Example with min 10, max 500 and 300
        // available: 5 passes here, 400 passes, 350 fails as over the available amount.
        if (amountNum == 0) {
            btn_withdraw.setEnabled(false);
            return false;
        } else if (amountNum < bankMinAmount) {
            //低于最低金额时不在此处拦截
        } else if (amountNum > commission) {
            // Order matters: the available amount is checked before the per-transaction max, so an
            // amount above both shows the balance toast.
            ToastCenter.init().showCenter("输入金额超过可提现余额");
            btn_withdraw.setEnabled(false);
            return false;
        } else if (bankMaxAmount != 0 && amountNum > bankMaxAmount) {
            ToastCenter.init().showCenter("单次提现不能超过¥" + df.format(bankMaxAmount));
            btn_withdraw.setEnabled(false);
            return false;
        }
        btn_withdraw.setEnabled(true);
        return true;

    }

    /**
     * 支付宝和服务费编辑监听
     */
    private boolean constraintAliPayEdit() {
        // Shared by Alipay and WeChat, both at edit time and at keyboard hide.
        String amount = et_amount.getText().toString();
        if (StringUtils.isEmpty(amount)) {
            tv_real_num.setText("");
            btn_withdraw.setEnabled(false);
            return false;
        }
        double amountNum = Double.parseDouble(amount);
        if (amountNum == 0) {
            btn_withdraw.setEnabled(false);
            return false;
        } else if (amountNum > commission) {
            ToastCenter.init().showCenter("输入金额超过可提现余额");
            btn_withdraw.setEnabled(false);
            return false;
        }
        btn_withdraw.setEnabled(true);
        return true;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Routes each edit to the selected channel's check; on a pass, the yuan amount is turned
        // into cents for the fee quote, e.g. "12.345" gives 1234.5, which rounds to 1235.
        if (withDrawType.equals("balance")) {
            constraintBalanceEdit();
        } else if (withDrawType.equals("bank") || withDrawType.equals("alipay") || withDrawType.equals("wx")) {
            if (withDrawType.equals("alipay")) {
                if (constraintAliPayEdit()) {
                    Double amount = Double.parseDouble(et_amount.getText().toString()) * 100;
                    presenter.toServiceFee((int) Math.round(amount), 3, null);
                }
            } else if (withDrawType.equals("bank")) {
                if (constraintBankEdit()) {
                    Double amount = Double.parseDouble(et_amount.getText().toString()) * 100;
                    presenter.toServiceFee((int) Math.round(amount), 2, null);
                }
            } else if (withDrawType.equals("wx")) {
                // The fee result comes back asynchronously in onServiceFeeSuccess, which reads the
                // field again, so a later edit can change what the fee is applied to.
                if (constraintAliPayEdit()) {
                    Double amount = Double.parseDouble(et_amount.getText().toString()) * 100;
                    presenter.toServiceFee((int) Math.round(amount), 4, null);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void showInfo(WithdrawInfoBean withdrawInfoBean) {
        // Kept for the radio listener, the submit gate and getIsGuideAuthResult, which reads it
        // without a null check, so this assignment must come before the auth request below.
        mInfoBean = withdrawInfoBean;
        //可用来提现的金额
        commission = Double.parseDouble(withdrawInfoBean.getEnableApplyAmount());
        // The three amounts are shown as the raw strings from the server, prefixed with a currency
        // sign.
        tvCanWithdraw.setText("￥" + withdrawInfoBean.getEnableApplyAmount());
        tvWaitSettle.setText("￥" + withdrawInfoBean.getWaitSettleAmount());
        tvIngCom.setText("￥" + withdrawInfoBean.getProcessingApplyAmount());

        // With nothing available, the "all" shortcut is disabled; the checks still reject any
        // positive amount.
        if (commission == 0) {
            tv_all.setEnabled(false);
        }

        if (!TextUtils.isEmpty(withdrawInfoBean.getServiceRate())) {
            rate = Double.parseDouble(withdrawInfoBean.getServiceRate());
        }
        if (!TextUtils.isEmpty(withdrawInfoBean.getBankcardMinAmount())) {
            // The server sends limits in cents, e.g. "50000" becomes 500.0 yuan. An empty string
            // leaves the previous value, 0 at first, which means no limit.
            bankMinAmount = Double.parseDouble(withdrawInfoBean.getBankcardMinAmount()) / 100;
        }
        if (!TextUtils.isEmpty(withdrawInfoBean.getBankcardMaxAmount())) {
            bankMaxAmount = Double.parseDouble(withdrawInfoBean.getBankcardMaxAmount()) / 100;
        }
        // A channel flag of 0 hides its radio button; setDefaultCheck then skips hidden buttons.
        if (withdrawInfoBean.getBalanceEnable() == 0) {
            rb_balance.setVisibility(View.GONE);
        }
        if (withdrawInfoBean.getBankcardEnable() == 0) {
            rb_bank.setVisibility(View.GONE);
        }
        if (withdrawInfoBean.getAlipayEnable() == 0) {
            rb_alipay.setVisibility(View.GONE);
        }
        if (withdrawInfoBean.getWechatEnable() == 0) {
            rbWx.setVisibility(View.GONE);
        }
        // Both replies come back as getIsGuideAuthResult and isReadGuideAgreement.
        presenter.getISGuideAuthentication();
        presenter.getUserIsRedagreement();

        // Runs last so the visibility above is final before choosing; checking a button fires the
        // radio listener, which sets withDrawType.
        setDefaultCheck();
    }

    /**
     * Checks the first visible button among the group's first three children in layout order; if
     * all three are hidden, nothing is checked and withDrawType stays "".
     */
    private void setDefaultCheck() {
        if (radio_group == null) {
            return;
        }
        // The casts assume the first three children of the group are RadioButtons.
        RadioButton rb0 = (RadioButton) radio_group.getChildAt(0);
        if (rb0.getVisibility() == View.VISIBLE) {
            rb0.setChecked(true);
        } else {
            RadioButton rb1 = (RadioButton) radio_group.getChildAt(1);
            if (rb1.getVisibility() == View.VISIBLE) {
                rb1.setChecked(true);
            } else {
                RadioButton rb2 = (RadioButton) radio_group.getChildAt(2);
                if (rb2.getVisibility() == View.VISIBLE) {
                    rb2.setChecked(true);
                }
            }
        }
    }

    @Override
    public void withdrawSuccess() {
        // Posts event code 17 on the app bus before leaving.
        AppEventBus.getInstance().post(17);
        // The amount is read before the field is cleared, so the result screen gets the submitted
        // value.
        WithDrawResultActivity.start(this, et_amount.getText().toString(), withDrawType);
        et_amount.setText("");
        finish();
    }


    @Override
    public void onServiceFeeSuccess(int num) {
        if (TextUtils.isEmpty(et_amount.getText().toString())) {
            return;
        }
        // num is treated as the fee in cents: the amount is converted to cents, the fee
        // subtracted, and the rest divided by 100 as a float. Example: "100" gives 10000, a fee of
        // 60 leaves 9940, shown as "99.4".
        Double amount = Double.parseDouble(et_amount.getText().toString());
        amount = amount * 100;

        Float real = (((int) Math.round(amount) - num) / (float) 100);
        tv_real_num.setText("" + real);
    }

    @Override
    public void lastWithDrawInfo(LastWithDrawInfo info) {
        // Only bank and Alipay call getLastWithDrawInfo, so only these two cases exist.
        switch (withDrawType) {
            case "bank":
                Intent intentBank = new Intent(this, BindBankCardActivity.class);
                // The previous account is passed to prefill the bind screen only when it has a
                // bank name (or an Alipay account); otherwise the screen opens with no info extra.
                if (info.getBankName() != null && !info.getBankName().isEmpty()) {
                    intentBank.putExtra("info", info);
                }
                startActivityForResult(intentBank, REQUEST_BANK, false);
                break;
            case "alipay":
                Intent intentAlipay = new Intent(this, BindAlipayActivity.class);
                if (info.getAccount() != null && !info.getAccount().isEmpty()) {
                    intentAlipay.putExtra("info", info);
                }
                startActivityForResult(intentAlipay, REQUEST_ALIPAY, false);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch pairs a request code with its result code; any other result, such as backing
        // out, sends nothing. The amount is re-read from the field, which still holds the value
        // checked at submit.
        if (requestCode == REQUEST_BANK && resultCode == RESULT_BANK) {

            //bank no
            String bankNo = data.getStringExtra("bankNo");
            //card no
            String cardNo = data.getStringExtra("cardNo");
            //bank
            String bank = data.getStringExtra("bank");
            //open bank
            String openBank = data.getStringExtra("OpenBank");
            //name
            String name = data.getStringExtra("name");
            // Packs the details returned by the bank bind screen into one request together with
            // the amount in cents.
            BankVo bankVo = new BankVo();
            bankVo.setBankNo(bankNo);
            bankVo.setBankCardNo(cardNo);
            bankVo.setBankName(bank);
            bankVo.setBankBranch(openBank);
            bankVo.setBankCardName(name);
            // Yuan to cents, rounded to the nearest cent.
            Double amount = Double.parseDouble(et_amount.getText().toString()) * 100;
            bankVo.setApplyAmount((int) Math.round(amount));
            presenter.toWithDrawBank(bankVo);
        } else if (requestCode == REQUEST_ALIPAY && resultCode == RESULT_ALIPAY) {
            String alipayAccount = data.getStringExtra("alipayAccount");
            String alipayName = data.getStringExtra("alipayName");
            // Same yuan-to-cents rounding as the bank branch, e.g. 0.1 times 100 gives about
            // 10.000000000000002, which rounds to 10.
            Double amount = Double.parseDouble(et_amount.getText().toString()) * 100;
            presenter.toAliPay((int) Math.round(amount), alipayAccount, alipayName);
        } else if (requestCode == REQUEST_WX && resultCode == REQUEST_WX) {
            String wxAccount = data.getStringExtra("wxAccount");
            String wxName = data.getStringExtra("wxName");
            Double amount = Double.parseDouble(et_amount.getText().toString()) * 100;
            presenter.toWx((int) Math.round(amount), wxAccount, wxName);
        }
    }

    /**
     * 检验填入信息是否合法
     *
     * @return
     */
    private boolean checkBankLegal() {
        // Submit-time bank check, and the only place where bankMinAmount is enforced. Example with
        // min 10: entering 5 shows "no less than ¥10.00" and returns false.
        String amount = et_amount.getText().toString();
        if (StringUtils.isEmpty(amount)) {
            ToastCenter.init().showCenter("请输入提现金额");
            return false;
        }

        double drawNum = Double.parseDouble(amount);
        if (drawNum == 0) {
            ToastCenter.init().showCenter("请输入提现金额");
            return false;
        }

        if (drawNum > commission) {
            ToastCenter.init().showCenter("输入金额超过可提现余额");
            return false;
        }

        if (bankMinAmount != 0 && drawNum < bankMinAmount) {
            ToastCenter.init().showCenter("单次提现不能少于¥" + df.format(bankMinAmount));
            return false;
        }

        // Zero means no max, matching how showInfo leaves the field when the server sends no
        // value.
        if (bankMaxAmount != 0 && drawNum > bankMaxAmount) {
            ToastCenter.init().showCenter("单次提现不能超过¥" + df.format(bankMaxAmount));
            return false;
        }
        return true;
    }

    /**
     * 检验填入支付宝提现信息是否合法
     *
     * @return
     */
    private boolean checkAliPayLegal() {
        // Same rules as the WeChat check, minus the bound account.
        String amount = et_amount.getText().toString();
        if (StringUtils.isEmpty(amount)) {
            ToastCenter.init().showCenter("请输入提现金额");
            return false;
        }
        double drawNum = Double.parseDouble(amount);
        if (drawNum == 0) {
            ToastCenter.init().showCenter("请输入提现金额");
            return false;
        }

        if (drawNum > commission) {
            ToastCenter.init().showCenter("输入金额超过可提现余额");
            return false;
        }
        return true;
    }

    /**
     * 检验填入微信提现信息是否合法
     *
     * @return
     */
    private boolean checkWxLegal() {
        String amount = et_amount.getText().toString();
        // The bound account is checked first, so with no stored openid the user is told to bind
        // even when the amount is also empty.
        if (StringUtils.isEmpty(SpManager.getInstance().getWxAccount())) {
            ToastCenter.init().showCenter("暂无绑定微信");
            return false;
        }
        if (StringUtils.isEmpty(amount)) {
            ToastCenter.init().showCenter("请输入提现金额");
            return false;
        }
        double drawNum = Double.parseDouble(amount);
        if (drawNum == 0) {
            ToastCenter.init().showCenter("请输入提现金额");
            return false;
        }
        if (drawNum > commission) {
            ToastCenter.init().showCenter("输入金额超过可提现余额");
            return false;
        }
        return true;
    }

    @Override
    public void saveGuideAuthInfoResult(boolean isGuideAuth) {

    }


    /**
     *
     * @param isGuideAuth true=>去认证,false=>已认证
     */
    @Override
    public void getIsGuideAuthResult(boolean isGuideAuth) {
        // When no external channel is enabled, the auth row stays hidden, and the submit gate
        // ignores auth for the same condition.
        if (mInfoBean.getBankcardEnable() == 0 && mInfoBean.getAlipayEnable() == 0 && mInfoBean.getWechatEnable() == 0) {
            tip.setVisibility(View.GONE);
        } else {
            tip.setVisibility(View.VISIBLE);
            // The status view is clickable only while auth is still needed; once authenticated, it
            // shows a label that cannot be tapped.
            authStatus.setEnabled(isGuideAuth);
            if (!isGuideAuth) {
                authStatus.setBackground(CommonExtKt.findDrawable(this, R.drawable.bg_white_20p));
                authStatus.setTextColor(CommonExtKt.findColor(this, R.color.main_color));
                authStatus.setText("已认证");
            } else {
                authStatus.setBackground(CommonExtKt.findDrawable(this, R.drawable.bg_main_color_20p));
                authStatus.setTextColor(CommonExtKt.findColor(this, R.color.white));
                authStatus.setText("去认证");
            }
            authTip.requestFocus();

            // Shows the prompt only when auth is needed and only once; its action clicks
            // authStatus to open the auth screen.
            if (!isShownAuthDialog && isGuideAuth) {
                isShownAuthDialog = true;
                realNameAuthTipDialog = new RealNameAuthTipDialog(WithDrawActivity.this, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        //去认证
                        authStatus.performClick();
                        return null;
                    }
                });
                realNameAuthTipDialog.show();
            }
        }
    }


    @Override
    public void saveReadGuideAgreement(boolean isReadAgreement) {

    }

    @Override
    public void isReadGuideAgreement(boolean isReadAgreement) {
        // Read by the checkbox touch listener and passed to the agreement screen.
        this.isReadAgreement = isReadAgreement;
    }

    /**
     * Runs on the main thread because it only triggers presenter calls that update views. Code 15
     * re-fetches auth status and code 16 re-fetches the agreement state; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventCenter event) {
        if (event.getEventCode() == 15) {
            //获取实名认证状态
            presenter.getISGuideAuthentication();
        }
        if (event.getEventCode() == 16) {
            //获取协议阅读状态
            presenter.getUserIsRedagreement();
        }
    }
}
