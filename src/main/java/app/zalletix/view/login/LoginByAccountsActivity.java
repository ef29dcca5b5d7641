/*
 * Handles account-and-password login, opened from LoginActivity with the current phone in the
 * "mobeil" extra. onCreate prefills that phone, shows a store-named tip only when "fromRegister"
 * is 1, and wires the eye icons that switch the password field between hidden and visible. login()
 * validates the input, then verificationPhone sends the encoded password with type 1. Once that
 * call succeeds, TBaoAuthUtil.authorize runs; its success callback saves store and IM data before
 * calling authorizeWithCode. Like LoginActivity, it finishes on the ACTION_CLOSE_LOGIN_TAOBAO
 * broadcast.
 */
package app.zalletix.view.login;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.AppSession;
import app.zalletix.core.TBaoAuthUtil;
import app.zalletix.sdk.IM.IMStatus;
import app.zalletix.sdk.IM.ImManager;
import app.zalletix.utils.PasswordTextWatcher;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.RealBaseActivity;

import com.baidu.mobstat.StatService;
import com.u1city.androidframe.common.FastClickGuard;
import com.u1city.androidframe.common.text.encrypt.PasswordEncoder;
import com.u1city.androidframe.common.text.PhoneUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.framework.model.prefs.SharedPrefUtil;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.Logger;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

/**
 * 账号密码登录
 */
public class LoginByAccountsActivity extends RealBaseActivity implements View.OnClickListener {

	public String TAG = LoginByAccountsActivity.class.getSimpleName();

	/**
	 * 手机号码输入框
	 */
	private EditText phoneEt;
	/**
	 * 密码输入框
	 */
	private EditText passwordEt;
	/**
	 * 登录按钮
	 */
	private Button loginBtn;


	/**
	 * 忘记密码
	 */
	private TextView forgetPasswordTv;

	private TextView tipTv;
	/**
	 * 连点拦截器，点击间隔过小放弃后续操作
	 */
	private FastClickGuard fastClickAvoider = new FastClickGuard();
	private ImageView showPasswordIv;
	private ImageView blankPasswordIv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The base onCreate takes both the content layout and a title layout; the title's back
		// button and text are set in initTitle.
		super.onCreate(savedInstanceState, R.layout.activity_old_login, R.layout.title_default2);
		setIntentFilter(new IntentFilter("ACTION_CLOSE_LOGIN_TAOBAO"));
		// stopLoading is posted to run one second later on the looper of the thread running
		// onCreate.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				stopLoading();
			}
		}, 1000);
		Intent intent = getIntent();

		// Stays empty when there is no intent. If an intent lacks the extra this becomes null, and
		// setText shows an empty field for it.
		String phoeil = "";
		if (null != intent){
			phoeil = intent.getStringExtra("mobeil");
		}
		initTitle();

		loginBtn = (Button) findViewById(R.id.bt_login);
		loginBtn.setOnClickListener(this);

		showPasswordIv = (ImageView) findViewById(R.id.show_password);
		showPasswordIv.setOnClickListener(this);
		blankPasswordIv = (ImageView) findViewById(R.id.blank_password);
		blankPasswordIv.setOnClickListener(this);
		phoneEt = (EditText) findViewById(R.id.et_phone);
		phoneEt.setText(phoeil);

		passwordEt = (EditText) findViewById(R.id.et_password);
		passwordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_GO) {
					login();
				}
				return false;
			}
		});


		forgetPasswordTv = (TextView) findViewById(R.id.tv_forget_password);
		forgetPasswordTv.setOnClickListener(this);

		tipTv = (TextView) findViewById(R.id.tv_tip);
		// Only a "fromRegister" value of 1 shows the tip, which includes the store name from
		// StoreUtils; a missing extra defaults to 0 and hides it.
		if (getIntent().getIntExtra("fromRegister", 0) == 1){
			tipTv.setVisibility(View.VISIBLE);
			tipTv.setText("*如您通过网页或"+ StoreUtils.getStoreName(LoginByAccountsActivity.this)+"领取过会员身份，您可以收到的短信中查看会员密码");
		}else {
			tipTv.setVisibility(View.GONE);
		}
		passwordEt.addTextChangedListener(new PasswordTextWatcher(passwordEt, this));
	}

	private void initTitle() {
		findViewById(R.id.ibt_back).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText("账号密码登录");
	}

	@Override
	protected void onResume() {
		super.onResume();

		StatService.onPageStart(this, "账号密码登录");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "账号密码登录");
	}

	@Override
	public void onReceiveBroadCast(Context context, Intent intent) {
		super.onReceiveBroadCast(context, intent);
		if ("ACTION_CLOSE_LOGIN_TAOBAO".equals(intent.getAction())) {
			finish();
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Empty override; results delivered here are ignored and the superclass is not called.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Matches the title back button: it logs loginAccountBackEvent and calls finishAnimation,
	 * without calling super.onBackPressed.
	 */
	@Override
	public void onBackPressed() {
		MobclickAgent.onEvent(this, "loginAccountBackEvent");
		finishAnimation();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ibt_back://返回监听
				MobclickAgent.onEvent(this, "loginAccountBackEvent");
				finishAnimation();
				break;
			case R.id.bt_login://登录
				login();
				break;
			case R.id.tv_forget_password://忘记密码
				MobclickAgent.onEvent(this, "loginForgotPwdEvent");
				Intent intent = new Intent(LoginByAccountsActivity.this, ForgetPwdActivity.class);
				intent.putExtra("telNo", phoneEt.getText().toString().trim());
				startActivity(intent, true);
				break;
			case R.id.show_password:
				// Switches to visible-password input and swaps which eye icon is shown. The cursor
				// is then placed at the length of the trimmed text.
				passwordEt.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				blankPasswordIv.setVisibility(View.VISIBLE);
				showPasswordIv.setVisibility(View.GONE);
				passwordEt.setSelection(passwordEt.getText().toString().trim().length());
				break;
			case R.id.blank_password:
				// Reverse of the case above: hides the text and swaps the icons back.
				passwordEt.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
				showPasswordIv.setVisibility(View.VISIBLE);
				blankPasswordIv.setVisibility(View.GONE);
				passwordEt.setSelection(passwordEt.getText().toString().trim().length());
				break;
            default:
            	break;
		}
	}
	/**
	 * 连点拦截器，点击间隔过小放弃后续操作
	 */
	private FastClickGuard loginClickAvoider = new FastClickGuard();
	/**
	 * Uses the same two-guard pattern as LoginActivity. loginClickAvoider throttles entry, then
	 * the checks for empty phone, phone format and empty password run, and fastClickAvoider must
	 * also pass before the request is sent.
	 */
	private void login() {
		if (!loginClickAvoider.isFastClick()) {
			String mobile = phoneEt.getText().toString().trim();
			String password = passwordEt.getText().toString().trim();
			if (StringUtils2.isEmpty(mobile)) {
				ToastUtils.show(LoginByAccountsActivity.this, "请输入手机号码");
			} else if (!PhoneUtils.isMobile(mobile)) {
				ToastUtils.show(LoginByAccountsActivity.this, "手机号码不正确");
			} else if (StringUtils2.isEmpty(password)) {
				ToastUtils.show(LoginByAccountsActivity.this, "请输入密码");
			} else {
				if (!fastClickAvoider.isFastClick()) {
					verificationPhone(mobile,password);
				}
			}
		}
	}

	/**
	 * 账号密码登录触发事件
	 */
	private void verificationPhone(final String mobile, final String password) {
		startLoading();
		String city = AppSession.getCityId();
		String area = AppSession.getAreaId();
			// Type 1 with PasswordEncoder.encode(password). The unencoded password is passed later
			// to authorize, in the slot LoginActivity fills with a nickname.
			ApiManager.getInstance().dynamicLogin("", mobile, 1, PasswordEncoder.encode(password), city, area,
					new HttpCallback(this, true) {

						@Override
						public void onSuccess(final ApiResponse response) throws Exception {

							AppSession.setHtml5Url(response.getString("html5Url"));
							IMStatus.update(response);

							// Store info, guider alias, refresh minutes and IM data are saved only
							// inside this success callback, so a failed authorisation saves none
							// of them and just re-enables the button. A JSONException in the first
							// block skips the rest of that block, but the IM check and
							// authorizeWithCode still run.
							TBaoAuthUtil.authorize(LoginByAccountsActivity.this, new TBaoAuthUtil.TAuthCallBack() {
								@Override
								public void onSucess(int unionId) {
									try {
										StoreUtils.setNewHome(response.getInt("isNewHome"));
										StoreUtils.saveStoreInfo(response);
										StoreUtils.saveGuiderAlias(LoginByAccountsActivity.this, response.getString("guiderAlias"));
										StoreUtils.setHomeRefreshMinutes(LoginByAccountsActivity.this, response.getInt("homeRefreshMinutes"));
										ImManager.getInstance().init(response);
									} catch (JSONException e) {
										e.printStackTrace();
									}
									if (response.getJsonBody().toString().contains("isExistIMAccount")) {
										try {
											int isExistIMAccount = response.getInt("isExistIMAccount");
											//保存当前用户是否创建IM帐户
											SharedPrefUtil.put(LoginByAccountsActivity.this, "IM_ACCOUNT_HAS_CREATE", isExistIMAccount);
											Logger.e("AccountsLoginActivity保存当前用户是否创建了IM帐户" + isExistIMAccount);
										} catch (JSONException e) {
											e.printStackTrace();
										}
									}

									// Passes 0 here, where LoginActivity passes 2.
									TBaoAuthUtil.authorizeWithCode(unionId, LoginByAccountsActivity.this, 0);
								}

								@Override
								public void onFailure() {
									loginBtn.setEnabled(true);
								}
							}, " ", response.getJsonBody(), mobile, password, false, "", "");


							// Runs right after authorize is started, without waiting for its
							// callback.
							stopLoading();
						}

						@Override
						public void onFailure(int errorCode) {
							loginBtn.setEnabled(true);
							stopLoading();
						}
					});

	}




}
