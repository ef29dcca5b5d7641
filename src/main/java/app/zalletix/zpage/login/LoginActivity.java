/*
 * Runs the phone-number login screen. The user types an 11-character number (spaces ignored),
 * ticks the agreement checkbox and solves a BlockPuzzleDialog; GetMsgCodePresenter then requests a
 * code, and the code in the reply decides between opening SMSActivity and showing the puzzle
 * again. A second path signs in through SHARE_MEDIA.WEIXIN via UMShareAPI and hands the returned
 * profile to LoginAuthCodePresenter. The LoginAuthCodeView and GetMsgCodeView methods here cache
 * the session through Constants or LoginManager and open MainActivity or WXBindPhoneActivity.
 * Butterknife annotations attach the views and handlers, and BPSDK records page time and login
 * events.
 */
package app.zalletix.zpage.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.MainActivity;
import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.RealBaseActivity;
import app.zalletix.common.utils.DoubleClickExitHelper;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.SMSBean;
import app.zalletix.entity.resulte.SMSBody;
import app.zalletix.h5.presenter.WebPageHandlePresenter;
import app.zalletix.presenter.login.LoginAccountWXModule;
import app.zalletix.presenter.login.LoginAuthCodePresenter;
import app.zalletix.presenter.login.LoginAuthCodeView;
import app.zalletix.presenter.msgcode.GetMsgCodePresenter;
import app.zalletix.presenter.msgcode.GetMsgCodeView;
import app.zalletix.view.controls.SeparatorPhoneEditView;
import app.zalletix.zpage.login.imagesafe.BlockPuzzleDialog;
import app.draleria.bussinessutils.utils.DeviceUtils;
import app.draleria.bussinessutils.utils.FastClickAvoider;
import app.draleria.bussinessutils.utils.MapFactory;
import app.draleria.bussinessutils.utils.SpannableStringUtil;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.buried.point.BPSDK;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends RealBaseActivity implements LoginAuthCodeView, GetMsgCodeView {


    @BindView(R.id.et_login_activity_phone)
    SeparatorPhoneEditView etPhone;
    @BindView(R.id.bt_login_activity_login)
    Button btLogin;
    @BindView(R.id.tv_login_activity_errMsg)
    TextView tvErrMsg;
    @BindView(R.id.tv_login_activity_private)
    TextView tvPrivate;
    @BindView(R.id.ck_login_activity_check)
    CheckBox ck;
    @BindView(R.id.img_pwd_login_activity_clear)
    ImageView icClear;
    @BindView(R.id.ibt_back)
    ImageButton ibt_back;


    /**
     * Created in initView with this activity as its view; the WEIXIN path hands the collected
     * profile to its loginWXAuthCode.
     */
    private LoginAuthCodePresenter mPresenter;
    private DoubleClickExitHelper mClickExitHelper;
    /**
     * Holds the field text with spaces removed and is refreshed on every text change; it is passed
     * to AccountPwdActivity as the "phone" extra.
     */
    private String mPhoneNum;

    private UMShareAPI mUmShareAPI;
    private GetMsgCodePresenter mMsgCodePresenter;
    /**
     * Used only by the login button; when isFastClick returns true, the puzzle dialog is not
     * opened.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_login, 0);
    }

    @Override
    public void initView() {
        super.initView();
        mClickExitHelper = new DoubleClickExitHelper(this);
        // Spaces are removed, so mPhoneNum is in the same form that afterTextChanged keeps.
        mPhoneNum = etPhone.getText().toString().replaceAll(" ", "");
        mPresenter = new LoginAuthCodePresenter(this, this);

        mMsgCodePresenter = new GetMsgCodePresenter(this);
        mUmShareAPI = UMShareAPI.get(this);

        //缓存存在默认填充
        if (!StringUtils.isEmpty(Constants.getInfo())) {
            // The cache holds a CustomerInfoBean as JSON, one writer being loginWXAuthCodeSuccess,
            // so the phone from the last stored profile is prefilled.
            LoginResult.CustomerInfoBean userBean = new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
            etPhone.setText(userBean.getPhone());
        }
        // The back button is hidden when the device reports no SIM card or the App isJiGaung flag
        // is set, and again below when the caller passes isShow=true; otherwise it stays as laid
        // out.
        if (!DeviceUtils.ishasSimCard(this) || App.getContext().isJiGaung) {
            ibt_back.setVisibility(View.GONE);
        }
        if(getIntent().getBooleanExtra("isShow",false)){
            ibt_back.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.bt_login_activity_login, R.id.ibt_back, R.id.img_pwd_login_activity_clear, R.id.tv_accountPwd,
            R.id.tv_login_activity_private, R.id.tv_login_activity_weChat, R.id.tv_login_activity_qq,R.id.tv_login_activity_member})
    public void onClick(View v) {
        // A new intent is built for every click but is used only by the tv_accountPwd case.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.bt_login_activity_login:
                // Both login paths refuse to start until the agreement checkbox is ticked; only a
                // toast is shown.
                if (!ck.isChecked()) {
                    showToast("请先同意用户隐私协议及用户协议");
                } else {
                    // Takes a copy of the number at press time, so later edits to the field change
                    // neither the number the code is requested for nor the one SMSActivity
                    // receives.
                    originalMobile = mPhoneNum;
                    if (!fastClickAvoider.isFastClick()) {
                        BlockPuzzleDialog dialog = new BlockPuzzleDialog(this, this);
                        dialog.show();
                        // The puzzle result is stored in mCaptchaBean and sent with the number and
                        // type 2 to GetMsgCodePresenter; smsCodeSuccess is the GetMsgCodeView
                        // callback that reacts to a code result.
                        dialog.setOnBlockPuzzleListener(captchaBean ->   {
                            mCaptchaBean = captchaBean;
                            mMsgCodePresenter.getMsgCode(originalMobile,2,captchaBean,this);
                        });
                    }
                }
                break;

            case R.id.ibt_back:
                finishAnimation();
                break;

            case R.id.img_pwd_login_activity_clear:
                etPhone.setText("");
                icClear.setVisibility(View.GONE);
                break;

            case R.id.tv_accountPwd:
                intent.setClass(this, AccountPwdActivity.class);
                intent.putExtra("phone", mPhoneNum);
                startActivity(intent);
                break;

            case R.id.tv_login_activity_member:
                new WebPageHandlePresenter(this).startPage(Constants.USER_DETAIL);
                break;

            case R.id.tv_login_activity_private:
                new WebPageHandlePresenter(this).startPage(Constants.USER_DETAIL_INTIMATE);
                break;

            case R.id.tv_login_activity_weChat:
                if (!ck.isChecked()) {
                    showToast("请先同意用户隐私协议及用户协议");
                } else {
                    BPSDK.getInstance().track(LoginActivity.this, "login_wx_click");
                    // Authorization is requested as part of fetching the profile, so the listener
                    // below receives the user data map.
                    UMShareConfig config = new UMShareConfig();
                    config.isNeedAuthOnGetUserInfo(true);
                    mUmShareAPI.setShareConfig(config);
                    // If the WEIXIN app is not installed, a toast is shown and no request is made.
                    if (mUmShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        mUmShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                            @Override
                            public void onStart(SHARE_MEDIA platform) {
                            }

                            @Override
                            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                                // Copies the map keys openid, unionid, iconurl, gender and name
                                // into the request; a key absent from the map becomes null through
                                // Map.get.
                                LoginAccountWXModule weChatLoginBean = new LoginAccountWXModule();
                                weChatLoginBean.setOpenId(data.get("openid"));
                                weChatLoginBean.setUnionId(data.get("unionid"));
                                weChatLoginBean.setAvatar(data.get("iconurl"));
                                weChatLoginBean.setGender(data.get("gender"));
                                weChatLoginBean.setNickName(data.get("name"));
                                Log.e("111111111", "---上传参数--"+new Gson().toJson(weChatLoginBean));
                                mPresenter.loginWXAuthCode(weChatLoginBean);
                            }

                            @Override
                            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                                Log.e("LoginActivity", "---登录失败--" + t.getMessage());
                                ToastUtils.init().show("登录失败");
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA platform, int action) {
                                ToastUtils.init().show("取消微信登录");
                            }
                        });
                    } else {
                        ToastUtils.init().show("请先安装微信");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so UMShareAPI can deliver the WEIXIN authorization back to the
        // listener registered in onClick.
        mUmShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @OnTextChanged(value = R.id.et_login_activity_phone, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        // The clear icon is shown on every change, even when the field becomes empty; only the
        // clear button hides it again.
        icClear.setVisibility(View.VISIBLE);
        mPhoneNum = etPhone.getText().toString().replaceAll(" ", "");
        // The button is enabled only when the text without spaces is exactly 11 characters. For
        // example, "123 4567 8901" strips to 11 characters and enables it, while "123 4567" gives
        // 7, disables it and turns the background gray.
        if (!StringUtils.isEmpty(etPhone.getText().toString()) && etPhone.getText().toString().replaceAll(" ", "").length() == 11) {
            btLogin.setEnabled(true);
            btLogin.setBackgroundResource(R.drawable.bg_round_main_color);
        } else {
            btLogin.setEnabled(false);
            btLogin.setBackgroundResource(R.drawable.bg_round_gray_e0);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Offsets 7 and 13 pick out the bracketed agreement title inside the sentence for the
        // orange color.
        SpannableStringBuilder spannable = SpannableStringUtil.getColoredText("我已阅读并同意《隐私协议》及", getResources().getColor(R.color.color_orange), 7, 13);
        tvPrivate.setText(spannable);

    }

    private boolean  isHasApprove() {
        boolean flag = true;
        if (!JVerificationInterface.checkVerifyEnable(this)) {
            Log.e("极光认证信息-------。", "当前网络环境不支持认证");
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public void setEvent() {
        super.setEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The startTrack call here and the endTrack call in onPause use the same key, so together
        // they bracket each period in which the screen is visible.
        BPSDK.getInstance().startTrack("login_code_view");
    }

    @Override
    protected void onPause() {
        super.onPause();
        BPSDK.getInstance().endTrack("login_code_view");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUmShareAPI != null) {
            mUmShareAPI = null;
        }
        // Dismisses any loading dialog still showing, so it does not outlive the activity.
        hintLoading();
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
    public void onError(String errMsg) {
        hintLoading();
        showToast(errMsg);
        // The binding's unbind sets tvErrMsg to null, so after unbinding a failure is only shown
        // as a toast and the login_fail event with its reason is not tracked.
        if (tvErrMsg != null) {
            HashMap<String, Object> map = MapFactory.ofObjectMap();
            map.put("失败原因", errMsg);
            BPSDK.getInstance().track(LoginActivity.this, "login_fail", map);
        }
    }

    @Override
    public void loginAuthCodeSuccess(LoginResult result) {
        // The boolean passed to the base class startActivity is true here and for returning WEIXIN
        // users, and false for the bind-phone screen.
        startActivity(new Intent(this, MainActivity.class), true);
        LoginManager.getInstance().loginIn(result);
        BPSDK.getInstance().track(this, "login_success_count");
    }

    @Override
    public void loginWXAuthCodeSuccess(LoginResult result) {
        // Token and phone are cached for every WEIXIN login, so getCustomerInfo must be non-null
        // even for new users.
        Constants.cacheToken(result.getToken());
        Constants.cacheAccountPhone(result.getCustomerInfo().getPhone());
        // New users go to WXBindPhoneActivity without the info cache, the newcomer flags or the
        // login status being set; only existing users get those and then MainActivity.
        if (result.isNewUser()) {
            startActivity(new Intent(this, WXBindPhoneActivity.class), false);
        } else {
            Constants.cacheInfo(new Gson().toJson(result.getCustomerInfo()));
            App.getContext().isNewcomer = result.isNewcomer();
            App.getContext().isNewComerShowDialog = result.isNewcomer();
            Constants.cacheLoginStatus(true);
            startActivity(new Intent(this, MainActivity.class), true);
        }
    }

    @Override
    public void smsCodeSuccess(SMSBean smsBean) {
        ToastCenter.init().showCenter(smsBean.getMessage());
        // Code 0 opens SMSActivity with the copied number; code 1 shows the puzzle again with the
        // same listener as the login button; any other code only shows the message.
        if (smsBean.getCode() == 0) { //- 0：短信验证码，1：滑块验证码
            SMSActivity.start(this, originalMobile);
        } else if (smsBean.getCode() ==1) {
            BlockPuzzleDialog dialog = new BlockPuzzleDialog(this, this);
            dialog.show();
            dialog.setOnBlockPuzzleListener(captchaBean ->   {
                mCaptchaBean = captchaBean;
                mMsgCodePresenter.getMsgCode(originalMobile,2,captchaBean,this);
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The result for the back key comes entirely from DoubleClickExitHelper, so the
                // base class never handles it; other keys fall through to super.
                return mClickExitHelper.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Empty until the login button is pressed; the copy taken at that moment is read by the puzzle
     * listeners and smsCodeSuccess.
     */
    private String originalMobile ="" ;// 输入的原始手机号
    /**
     * Holds the latest puzzle result, written by both puzzle listeners.
     */
    private SMSBody.CaptchaBean mCaptchaBean;
}
