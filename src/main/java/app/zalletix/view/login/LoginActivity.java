/*
 * Handles login by phone number and SMS verification code, and also offers a WEIXIN third-party
 * login and links to account login, registration and a scan-code entry. onCreate wires the views,
 * prefills the phone from the "mobile" extra, and asks the store-config API whether to show the
 * WEIXIN button and the scan entry. Requesting a code stores the number in originalMobile, and
 * login() proceeds only while the typed number still equals it. dynamicPassWordLogin then saves
 * session, store and IM data and hands the response body to loadCustomerInfo, which runs
 * TBaoAuthUtil authorisation. The WEIXIN path reaches the same loadCustomerInfo when the account
 * already exists.
 */
package app.zalletix.view.login;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.event.CloseLoginEvent;
import app.zalletix.core.AppSession;
import app.zalletix.core.TBaoAuthUtil;
import app.zalletix.sdk.IM.IMStatus;
import app.zalletix.sdk.IM.ImManager;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.RealBaseActivity;
import app.zalletix.view.customView.LoginDialog;
import app.zalletix.view.productList.ScannerCameraActivity;

import com.baidu.mobstat.StatService;
import com.u1city.androidframe.common.FastClickGuard;
import com.u1city.androidframe.common.text.PhoneUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.customView.ClearEditText;
import com.u1city.androidframe.customView.CountTimer;
import com.u1city.androidframe.framework.model.prefs.SharedPrefUtil;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.Logger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends RealBaseActivity implements View.OnClickListener, CountTimer.OnBacllkCountTimer {
    public String TAG = LoginActivity.class.getSimpleName();
    /**
     * 手机号码输入框
     */
    private ClearEditText phoneEt;
    /**
     * 验证码输入框
     */
    private EditText verificationCodeEt;
    /**
     * 登录按钮
     */
    private Button loginBtn;
    /**
     * 注册按钮
     */
    private TextView registerTv;
    /**
     * 获取验证码按钮
     */
    private TextView verificationTv;
    /**
     * 连点拦截器，点击间隔过小放弃后续操作
     */
    private FastClickGuard fastClickAvoider = new FastClickGuard();

    /**
     * Number the last code was requested for. It is set as soon as the number passes validation on
     * the code button, so login() rejects any attempt made before a code is requested or after the
     * field is edited to another number.
     */
    private String originalMobile = "";
    /**
     * Code typed at the moment a login request is sent; showSettingPassword forwards it as the
     * "passw" extra.
     */
    private String verifyCode = "";
    /*是否显示注册入口*/
    private LinearLayout registerCodeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the content view because login(), dynamicPassWordLogin and every WEIXIN
        // callback show or dismiss this same dialog.
        lDialog = new LoginDialog(this, "");
        // Registers for the broadcast handled in onReceiveBroadCast, which finishes this screen
        // when another screen sends that action.
        setIntentFilter(new IntentFilter("ACTION_CLOSE_LOGIN_TAOBAO"));
        setContentView(R.layout.activity_login_new);
        phoneEt = (ClearEditText)
                findViewById(R.id.et_phone);
        verificationCodeEt = (EditText)
                findViewById(R.id.et_verification_code);
        verificationCodeEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME Go key submits the same way as the login button. Returning false leaves
                // the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    login();
                }
                return false;
            }
        });
        loginBtn = (Button) findViewById(R.id.bt_login);
        loginBtn.setOnClickListener(this);

        registerTv = (TextView) findViewById(R.id.tv_register);
        // In onClick this view opens LoginByAccountsActivity, not a dynamic-code login.
        findViewById(R.id.tv_dynamic_login).setOnClickListener(this);

        registerTv.setOnClickListener(this);
        verificationTv = (TextView) findViewById(R.id.tv_verification);
        verificationTv.setEnabled(true);
        verificationTv.setOnClickListener(this);
        // The phone is prefilled only for a non-blank extra, so a missing or blank value leaves
        // the field as laid out.
        String mobile = getIntent().getStringExtra("mobile");
        if (!StringUtils2.isBlank(mobile)) {
            phoneEt.setText(mobile);
        }
        /**
         * 请求是否需要出现注册入口
         */
        registerCodeLayout = (LinearLayout) findViewById(R.id.llyt_register_enter);
        registerCodeLayout.setOnClickListener(this);
        // Store config drives visibility. isOpenWXLogin equal to "1" shows the WEIXIN button, and
        // any other value hides it. isOpenStoreScanCode 1 shows the scan entry and 0 hides it; any
        // other number leaves it as it was. A failed request hides only the scan entry.
        ApiManager.getInstance().getStoreConfig(AppSession.getStoreId(), "" + AppSession.getCityId(), "" + AppSession.getAreaId(),
                new HttpCallback(this) {

                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        int isOpenStoreScanCode = response.getInt("isOpenStoreScanCode");
                        isOpenWXLogin = response.getString("isOpenWXLogin");
                        if (isOpenWXLogin.equals("1")) {
                            bt_wx_login.setVisibility(View.VISIBLE);
                        } else {
                            bt_wx_login.setVisibility(View.GONE);
                        }
                        if (isOpenStoreScanCode == 1) {
                            registerCodeLayout.setVisibility(View.VISIBLE);
                        } else if (isOpenStoreScanCode == 0) {
                            registerCodeLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        registerCodeLayout.setVisibility(View.GONE);
                    }
                });

        bt_wx_login = (TextView) findViewById(R.id.bt_wx_login);
        bt_wx_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The config asks for authorisation whenever user info is fetched. The profile is
                // requested only when WEIXIN is installed; otherwise a toast asks the user to
                // install it.
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);

                UMShareAPI umShareAPI = UMShareAPI.get(LoginActivity.this);
                umShareAPI.setShareConfig(config);

                boolean auth = umShareAPI.isInstall(LoginActivity.this, SHARE_MEDIA.WEIXIN);

                if (auth) {
                    umShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            lDialog.show();
                        }

                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                            // Profile values are kept in fields so the binding path below can
                            // forward them to RegisterActivity.
                            OpenId = map.get("openid");
                            sex = map.get("gender");
                            NickName = map.get("name");
                            AvatarUrl = map.get("iconurl");
                            // A checkResult of "3" logs straight in. Any other value, including a
                            // missing key (optString gives ""), opens RegisterActivity in
                            // "binding" mode with the profile extras.
                            ApiManager.getInstance().checkThirdPartyLogin(OpenId, "1", new HttpCallback(LoginActivity.this) {
                                @Override
                                public void onSuccess(ApiResponse response) throws Exception {
                                    lDialog.dismiss();
                                    try {
                                        String checkResult = response.getJsonData().optString("checkResult");
                                        if (checkResult != null && checkResult.equals("3")) {
                                            JSONObject data = response.getJsonData().getJSONObject("customerInfo");
                                            SharedPrefUtil.put(LoginActivity.this, "is_first_visit", true);
                                            // Wraps customerInfo in a Code/Message/Result object
                                            // with Code "000" and the customer JSON as a string in
                                            // Result. This gives loadCustomerInfo the same Result
                                            // shape that dynamicPassWordLogin reads from a login
                                            // body.
                                            JSONObject response1 = new JSONObject();
                                            response1.accumulate("Code", "000");
                                            response1.accumulate("Message", "");
                                            response1.accumulate("Result", data.toString());
                                            // The customer's mobile becomes the phone argument,
                                            // and the nickname argument is empty.
                                            loadCustomerInfo(response1, data.getString("mobile") + "", "");
                                        } else {
                                            Intent intentQQ = new Intent(LoginActivity.this, RegisterActivity.class);
                                            intentQQ.putExtra("type", "binding");
                                            intentQQ.putExtra("threeLoginFinish", "threeLoginFinish");
                                            intentQQ.putExtra("openId", OpenId);
                                            intentQQ.putExtra("sex", sex);
                                            intentQQ.putExtra("NickName", NickName);
                                            intentQQ.putExtra("AvatarUrl", AvatarUrl);
                                            startActivity(intentQQ);
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(int errorCode) {
                                    lDialog.dismiss();
                                }
                            });
                        }

                        // Error and cancel only close the progress dialog; the stored profile
                        // fields keep their previous values.
                        @Override
                        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                            lDialog.dismiss();
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int i) {
                            lDialog.dismiss();
                        }
                    });
                } else {
                    ToastUtils.show(LoginActivity.this, "请先安装微信!");
                }
            }
        });

    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        if ("ACTION_CLOSE_LOGIN_TAOBAO".equals(intent.getAction())) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press, with repeat count 0, plays the exit animation and posts
        // CloseLoginEvent on the default EventBus. The method returns false for every key, so no
        // key is marked handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finishAnimation();
            EventBus.getDefault().post(new CloseLoginEvent());
        }
        return false;
    }

    /**
     * Hides the keyboard, then opens DynamicSettingPasswordActivity with the phone, the code saved
     * in verifyCode, and the response serialised under "cuastomerResponse".
     */
    private void showSettingPassword(JSONObject response, String phone, String nickName) {
        hideSoftInputFromWindow();
        Intent intent = new Intent(this, DynamicSettingPasswordActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("passw", verifyCode);
        intent.putExtra("cuastomerResponse", response.toString());
        startActivity(intent);
    }

    /**
     * 加载手机的用户信息
     */
    private void loadCustomerInfo(JSONObject response, String phone, String NickName) {
        // On success the unionId from authorize goes to authorizeWithCode with the value 2;
        // LoginByAccountsActivity passes 0 there. On failure only the login button is enabled
        // again.
        TBaoAuthUtil.authorize(this, new TBaoAuthUtil.TAuthCallBack() {
            @Override
            public void onSucess(int unionId) {
                TBaoAuthUtil.authorizeWithCode(unionId, LoginActivity.this, 2);
            }

            @Override
            public void onFailure() {
                loginBtn.setEnabled(true);
            }
        }, " ", response, phone, NickName, false, "", "");
    }

    @Override
    public void startTimerTvColor() {
        verificationTv.setTextColor(getResources().getColor(R.color.order_bg_color));
    }

    /**
     * CountTimer calls this when its countdown ends. It makes the code button clickable again and
     * resets its colour.
     */
    @Override
    public void endTimerTvColor() {
        verificationTv.setEnabled(true);
        verificationTv.setTextColor(getResources().getColor(R.color.order_bg_color));
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) verificationCodeEt.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Hiding is attempted only while the input method reports active, using the code field's
        // window token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(verificationCodeEt.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 获取手机验证码
     *
     * @param mobile 手机号码
     */
    public void getVerificationCode(String mobile) {

        startLoading();
        String cityId = AppSession.getCityId();
        String areaId = AppSession.getAreaId();

        // Requests the code with type 2 and the session city and area, passing an empty first
        // argument. Both success and failure enable the login button again.
        ApiManager.getInstance().getVerificationCode("", mobile, 2, cityId, areaId,
                new HttpCallback(this, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // A new timer on the code button, with auto-restart turned off. It reports
                        // back through startTimerTvColor and endTimerTvColor.
                        CountTimer CT = new CountTimer(verificationTv);
                        CT.setAutoRestart(false);
                        CT.setOnCountTimerListener(LoginActivity.this);
                        CT.start();
                        loginBtn.setEnabled(true);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        loginBtn.setEnabled(true);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is used in onPause, so StatService can pair the start and end of this
        // page.
        StatService.onPageStart(this, "动态密码登录");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "动态密码登录");
    }

    /**
     * Sends the phone and code with type 2; LoginByAccountsActivity sends type 1 with an encoded
     * password. On success it stores the HTML5 URL, IM status, home flag, refresh minutes and
     * store info, and initialises ImManager, all before authorisation starts.
     */
    private void dynamicPassWordLogin(final String phone, final String password) {

        startLoading();
        String city = AppSession.getCityId();
        String area = AppSession.getAreaId();

        ApiManager.getInstance().dynamicLogin("", phone, 2, password, city, area,
                new HttpCallback(this, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        AppSession.setHtml5Url(response.getString("html5Url"));
                        IMStatus.update(response);
                        StoreUtils.setNewHome(response.getInt("isNewHome"));
                        StoreUtils.setHomeRefreshMinutes(LoginActivity.this, response.getInt("homeRefreshMinutes"));
                        StoreUtils.saveStoreInfo(response);
                        ImManager.getInstance().init(response);
                        // isExistIMAccount is read only when that text appears anywhere in the
                        // body, and is then saved under IM_ACCOUNT_HAS_CREATE. A parse error is
                        // printed and login continues.
                        if (response.getJsonBody().toString().contains("isExistIMAccount")) {
                            try {
                                int isExistIMAccount = response.getInt("isExistIMAccount");
                                SharedPrefUtil.put(LoginActivity.this, "IM_ACCOUNT_HAS_CREATE", isExistIMAccount);
                                Logger.e("LoginActivity保存当前用户是否创建了IM帐户" + isExistIMAccount);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Result 必须是合法的 JSON，否则抛出异常
                        new JSONObject(response.getJsonBody().getString("Result"));

                        // Reached only if the Result check above did not throw. The entered code
                        // goes in as the nickname argument, and the dialog is dismissed after
                        // authorisation has been started.
                        loadCustomerInfo(response.getJsonBody(), phone, password);
                        lDialog.dismiss();
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        // On failure the button is re-enabled and the dialog closed, so the user
                        // can retry.
                        loginBtn.setEnabled(true);
                        lDialog.dismiss();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                login();
                break;
            case R.id.tv_dynamic_login:
                // Navigation clicks share fastClickAvoider, so a second tap within its interval is
                // dropped.
                if (!fastClickAvoider.isFastClick()) {
                    MobclickAgent.onEvent(this, "loginAccountEvent");
                    Intent intent = new Intent(this, LoginByAccountsActivity.class);
                    // The key "mobeil" matches the spelling LoginByAccountsActivity reads.
                    intent.putExtra("mobeil", phoneEt.getText().toString().trim());
                    startActivity(intent);
                }
                break;
            case R.id.tv_register:
                if (!fastClickAvoider.isFastClick()) {
                    MobclickAgent.onEvent(this, "loginRegisterEvent");
                    startActivity(new Intent(this, RegisterActivity.class));
                }
                break;
            case R.id.tv_verification:
                // Checks for an empty number, then an invalid number, before recording it.
                // startLoading runs before the fast-click check, but the code request is sent only
                // when that check passes.
                String tvMobile = phoneEt.getText().toString().trim();
                if(StringUtils2.isEmpty(tvMobile)){
                    ToastUtils.show(LoginActivity.this, "请输入手机号码");
                } else if (!PhoneUtils.isMobile(tvMobile)) {
                        ToastUtils.show(LoginActivity.this, "手机号码不正确");
                } else {
                    originalMobile = tvMobile;
                    startLoading();
                    if (!fastClickAvoider.isFastClick()) {
                        getVerificationCode(tvMobile);
                    }
                }
                break;
            case R.id.llyt_register_enter://扫码跳入登录
                {
                    // The scanner is told with activityTag "login" that it was opened from this
                    // screen.
                    Intent intent = new Intent(this, ScannerCameraActivity.class);
                    intent.putExtra("activityTag", "login");
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Separate from fastClickAvoider, so the button and the Go key are throttled on their own.
     * login() still checks the navigation guard before sending.
     */
    private FastClickGuard loginClickAvoider = new FastClickGuard();

    /**
     * Checks run in order: empty phone, invalid phone, empty code, then phone equal to
     * originalMobile, and the first failure shows its toast. Example: request a code for one valid
     * number, then change the field to another valid number, and the code-error toast appears with
     * no network call. Once validation passes the dialog is shown, but verifyCode is set and the
     * request sent only if fastClickAvoider also passes.
     */
    private void login() {
        if (!loginClickAvoider.isFastClick()) {
            String mobile = phoneEt.getText().toString().trim();
            String password = verificationCodeEt.getText().toString().trim();

            if (StringUtils2.isEmpty(mobile)) {
                ToastUtils.show(this, "请输入手机号码");
            } else if (!PhoneUtils.isMobile(mobile)) {
                ToastUtils.show(this, "手机号码不正确");
            } else if (StringUtils2.isEmpty(password)) {
                ToastUtils.show(this, "请输入验证码");
            } else if (!originalMobile.equals(mobile)) {
                ToastUtils.show(this, "验证码错误，请重新输入验证码！");
            } else {
                lDialog.show();
                if (!fastClickAvoider.isFastClick()) {
                    verifyCode = password;
                    dynamicPassWordLogin(mobile, verifyCode);
                }
            }
        }
    }

    private TextView bt_wx_login;

    /**
     * Raw flag from store config; only "1" shows bt_wx_login.
     */
    private String isOpenWXLogin;
    /**
     * WEIXIN profile values from the last completed authorisation, empty until one completes.
     */
    private String OpenId = "";
    private String sex = "";
    private String NickName = "";
    private String AvatarUrl = "";
    private LoginDialog lDialog;

}
