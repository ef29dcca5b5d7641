/*
 * Runs a phone-number sign-up screen: the user enters a mobile number, solves a puzzle check to
 * request an SMS code, accepts the privacy terms, and submits the number and code to register and
 * log in. onClick validates input and starts requests, and the presenters answer through the view
 * callbacks here (smsCodeSuccess, onCardListSuccess, onRegAndLoginSuccess, onError). Shared fields
 * link the steps. originalMobile holds the last space-free number, and isWaitVerifyCodeReturn
 * blocks new code requests while the countdown runs. mCardNo, carts and the btNext tag record the
 * member-card lookup, which decides whether submit registers directly or first opens
 * VipCardBindActivity.
 */
package app.zalletix.zpage.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.MainActivity;
import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.SMSBean;
import app.zalletix.entity.resulte.SMSBody;
import app.zalletix.entity.resulte.VipCardBean;
import app.zalletix.h5.presenter.WebPageHandlePresenter;
import app.zalletix.presenter.login.LoginAuthCodeModule;
import app.zalletix.presenter.login.bindcard.VipCardPresenter;
import app.zalletix.presenter.login.bindcard.VipCardView;
import app.zalletix.presenter.msgcode.GetMsgCodePresenter;
import app.zalletix.presenter.msgcode.GetMsgCodeView;
import app.zalletix.presenter.register.RegisterPresenter;
import app.zalletix.presenter.register.RegisterView;
import app.zalletix.presenter.register.ShareUserPresenter;
import app.zalletix.presenter.register.ShareUserView;
import app.zalletix.view.controls.SeparatorPhoneEditView;
import app.zalletix.zpage.login.imagesafe.BlockPuzzleDialog;
import app.draleria.bussinessutils.utils.CountTimer;
import app.draleria.bussinessutils.utils.MapFactory;
import app.draleria.bussinessutils.utils.PatternUtil;
import app.draleria.bussinessutils.utils.SpannableStringUtil;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.buried.point.BPSDK;

import java.util.ArrayList;
import java.util.HashMap;

public class RegisterActivity extends BaseActivity  implements CountTimer.OnBacllkCountTimer, RegisterView, GetMsgCodeView, ShareUserView, VipCardView {

    private RegisterPresenter mPresenter;
    private GetMsgCodePresenter getMsgCodePresenter;
    private ShareUserPresenter sharUserPresenter;
    private VipCardPresenter cardPresenter;

    @BindView(R.id.et_register_activity_phone)
    SeparatorPhoneEditView etPhone;
    @BindView(R.id.et_register_activity_msgCode)
    EditText etMsgCode;
    @BindView(R.id.tv_register_activity_getMsgCode)
    TextView tvGetMsgCode;
    @BindView(R.id.tv_register_activity_errMsg)
    TextView tvErrMsg;
    @BindView(R.id.tv_login_activity_member)
    TextView tv_agreement;
    @BindView(R.id.bt_register_activity_next)
    Button btNext;
    @BindView(R.id.ck_login_activity_check)
    CheckBox ck;
    @BindView(R.id.tv_login_activity_private)
    TextView tvPrivate;
    /**
     * Countdown shown on tvGetMsgCode after a code is sent; created in smsCodeSuccess and
     * cancelled in onDestroy.
     */
    private CountTimer mCountTimer;
    private int customerId;
    private String mCardNo;

    /**
     * Digits only, with no separator spaces; refreshed on every code request and submit click.
     * onActivityResult reuses it, so it still holds the number from the submit that opened the
     * card picker.
     */
    private String originalMobile = "";
    /**
     * True from a successful code send until the countdown ends; while set, code requests are
     * ignored and afterTextChanged keeps the code button disabled.
     */
    private boolean isWaitVerifyCodeReturn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       onCreate(savedInstanceState, R.layout.activity_regist, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        // The card and share presenters follow this activity's lifecycle as observers; only the
        // register presenter is added to the inherited presenters list.
        mPresenter = new RegisterPresenter(this, this);
        getMsgCodePresenter = new GetMsgCodePresenter(this);
        cardPresenter = new VipCardPresenter(this);
        getLifecycle().addObserver(cardPresenter);
        sharUserPresenter = new ShareUserPresenter(this);
        getLifecycle().addObserver(sharUserPresenter);
        presenters.add(mPresenter);
    }

    @Override
    public void initData() {
        super.initData();
        // The colored range 11..17 is counted in characters of this exact literal, so it must be
        // recomputed if the text changes.
        SpannableStringBuilder spannableStringBuilder = SpannableStringUtil.getColoredText("登录代表您已阅读并同意《隐私协议》及",getResources().getColor(R.color.color_orange),11,17);
        tvPrivate.setText(spannableStringBuilder);
        // A number passed in by the caller prefills the field and the cursor goes after the last
        // digit; for example, 11 digits display as 13 characters, so the selection is 13.
        String mobile = getIntent().getStringExtra("phone");
        if (!StringUtils.isEmpty(mobile)) {
            etPhone.setText(mobile);
            // the phone field inserts separator spaces after the 3rd and 7th digit
            if (mobile.length() < 4)
                etPhone.setSelection(mobile.length());
            else if (mobile.length() < 8)
                etPhone.setSelection(mobile.length() + 1);
            else
                etPhone.setSelection(mobile.length() + 2);
        }
    }

    @OnClick({app.zalletix.draleria.R.id.ibt_back, R.id.tv_register_activity_getMsgCode, R.id.bt_register_activity_next, R.id.tv_login_activity_private, R.id.tv_login_activity_member})
    public void onClick(View view) {
        // Built on every click, though only the two agreement links use it.
        WebPageHandlePresenter pageHandlePresenter = new WebPageHandlePresenter(this);
        switch (view.getId()) {
            case app.zalletix.draleria.R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.tv_register_activity_getMsgCode:
                // The field shows separators, so "138 0013 8000" becomes "13800138000" before
                // validation.
                originalMobile = etPhone.getText().toString().replaceAll(" ", "");
                if (StringUtils.isEmpty(originalMobile)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (!PatternUtil.isMobileNO(originalMobile)) {
                    showToast("手机号码不正确");
                    return;
                }
                // Validation toasts come first; the fast-click and pending-countdown checks then
                // drop the click silently.
                if (fastClickAvoider.isFastClick()) {
                    return;
                }
                if (isWaitVerifyCodeReturn) {
                    return;
                }
                // When card binding is on, the card lookup runs alongside the puzzle; its answer
                // arrives in onCardListSuccess and decides what submit does later.
                if(Constants.isOpenCardBind())
                {
                    HashMap<String, String> maps = MapFactory.ofStringMap();
                    maps.put("mobile", originalMobile);
                    cardPresenter.getVipCardList(maps);
                }
                BlockPuzzleDialog blockPuzzleDialog = new BlockPuzzleDialog(this,this);
                blockPuzzleDialog.show();
                // The SMS request is sent only once the puzzle is solved, with the puzzle result
                // and the number captured above.
                blockPuzzleDialog.setOnBlockPuzzleListener(captchaBean -> {
                    mCaptchaBean = captchaBean;
                    getMsgCodePresenter.getMsgCode(originalMobile, 2,captchaBean, this);
                });
                break;
            case R.id.bt_register_activity_next:
                // Read again so the submitted number matches the field even if it was edited after
                // the code was requested.
                originalMobile = etPhone.getText().toString().replaceAll(" ", "");
                if (StringUtils.isEmpty(originalMobile)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (!PatternUtil.isMobileNO(originalMobile)) {
                    showToast("手机号码不正确");
                    return;
                }
                // The agreement check applies only to submit, not to requesting a code.
                if (!ck.isChecked()) {
                    tvErrMsg.setVisibility(View.VISIBLE);
                    tvErrMsg.setText("请先同意用户隐私协议及用户协议");
                    return;
                }
                // several member cards: let the user pick one before registering
                if (btNext.getTag() != null) {
                    Intent intent = new Intent(this, VipCardBindActivity.class);
                    intent.putParcelableArrayListExtra("cardList", carts);
                    intent.putExtra("mobile", originalMobile);
                    intent.putExtra("msgCode", etMsgCode.getText().toString());
                    // Request code 1 is matched in onActivityResult, which registers with the
                    // chosen card.
                    startActivityForResult(intent,1);
                    return;
                }
                // An empty card number is sent as null, so registration carries no card when the
                // lookup was skipped or found none.
                mPresenter.regAndLogin(new LoginAuthCodeModule(originalMobile, TextUtils.isEmpty(mCardNo) ? null : mCardNo, etMsgCode.getText().toString()), this);
                break;
            case R.id.tv_login_activity_member:
                pageHandlePresenter.startPage(Constants.USER_DETAIL);
                break;
            case R.id.tv_login_activity_private:
                pageHandlePresenter.startPage(Constants.USER_DETAIL_INTIMATE);
                break;
        }
    }

    @OnTextChanged(value = {R.id.et_register_activity_phone, R.id.et_register_activity_msgCode}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        tvErrMsg.setText("");
        if (!StringUtils.isEmpty(etPhone.getText().toString()) && etPhone.getText().toString().replaceAll(" ", "").length() == 11 && !isWaitVerifyCodeReturn) {
            tvGetMsgCode.setEnabled(true);
            tvGetMsgCode.setBackgroundResource(R.drawable.bg_red_code);
            tvGetMsgCode.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvGetMsgCode.setEnabled(false);
            tvGetMsgCode.setBackgroundResource(R.drawable.bg_round_gray_e0);
            tvGetMsgCode.setTextColor(getResources().getColor(R.color.white));
        }
        if (!StringUtils.isEmpty(etPhone.getText().toString()) && !StringUtils.isEmpty(etMsgCode.getText().toString())) {
            btNext.setEnabled(true);
            btNext.setBackgroundResource(R.drawable.bg_round_main_color);
        } else {
            btNext.setEnabled(false);
            btNext.setBackgroundResource(R.drawable.bg_round_gray_e0);
        }

    }

    @Override
    public void startTimerTvColor() {
        tvGetMsgCode.setEnabled(false);
        tvGetMsgCode.setBackgroundResource(R.drawable.bg_round_gray_e0);
        tvGetMsgCode.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void endTimerTvColor() {
        isWaitVerifyCodeReturn = false;
        tvGetMsgCode.setEnabled(true);
        tvGetMsgCode.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates tvGetMsgCode after the screen is gone.
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void hintLoadingDialog() {
        hintLoading();
    }

    @Override
    public void onError(String s) {
        hintLoading();
        // The bound views are set to null on unbind, so a late error callback must not touch the
        // field.
        if(tvErrMsg != null)
            tvErrMsg.setText(s);
    }

    @Override
    public void onRegAndLoginSuccess(LoginResult mLoginResult) {
        // A null result does nothing: no tracking, no login and no navigation.
        if (mLoginResult == null) return;
        BPSDK.getInstance().track(this, "register_success_count");
        LoginManager.getInstance().loginIn(mLoginResult);
        customerId = mLoginResult.getCustomerInfo().getCustomerId();
        // The new customer id is reported for sharing only when a sharing user id is stored.
        if (!TextUtils.isEmpty(Constants.getSharUsreId()))
            sharUserPresenter.userRegisterSharing(Constants.getSharUsreId(), customerId + "");
        startActivity(new Intent(this, MainActivity.class),true);
    }

    @Override
    public void smsCodeSuccess(SMSBean message) {
        ToastCenter.init().showCenter(message.getMessage());
        if (message.getCode() == 0) {
            isWaitVerifyCodeReturn = true;
            mCountTimer = new CountTimer(tvGetMsgCode);
            mCountTimer.setBackgroundColor(true);
            mCountTimer.setBacllkCountTimer(this);
            mCountTimer.start();
        }

    }

    /**
     * Cards kept only when the lookup returned more than one, then handed to the picker.
     */
    private ArrayList<VipCardBean> carts;
    private SMSBody.CaptchaBean mCaptchaBean;

    @Override
    public void onCardListSuccess(ArrayList<VipCardBean> list) {
        // Each result first clears the previous card state. With more than one card, the list is
        // kept and btNext is tagged so next opens the picker. With exactly one card, its number is
        // used directly. A null or empty list leaves no card selected.
        carts = null;
        btNext.setTag(null);
        mCardNo = null;
        if (list != null) {
            if (list.size() > 1) {
                carts = list;
                btNext.setTag(1);
            } else if (list.size() == 1) {
                mCardNo = list.get(0).getCardNo();
            }
        }
    }

    @Override
    public void shareUser(Boolean aBoolean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1 && data != null)
        {
            String cardNo = data.getStringExtra("cardNo");
            if(!TextUtils.isEmpty(cardNo))
            {
                BPSDK.getInstance().track(this, "add_psw_view");
                mCardNo = cardNo;
                mPresenter.regAndLogin(new LoginAuthCodeModule(originalMobile, TextUtils.isEmpty(cardNo) ? null : mCardNo, etMsgCode.getText().toString()), this);
            }


        }
    }
}
