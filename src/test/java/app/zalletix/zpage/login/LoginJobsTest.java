/*
 * Exercises login and logout through their screens against LoopbackShop's customers, checking the
 * session through LoginManager after each step. One test types a phone and password into the
 * password login. One confirms logout in the settings' dialog. One changes a new customer's login
 * password in two steps and then logs in with it through the service API.
 */
package app.zalletix.zpage.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.zalletix.LoopbackShop;
import app.zalletix.MainActivity;
import app.zalletix.R;
import app.zalletix.common.LoginManager;
import app.zalletix.zpage.me.activity.CommonSettingActivity;

/**
 * Login and the settings' logout: log in with phone and password; log out again. And the
 * login password set from the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Test
    public void passwordLoginOpensTheMainScreenAsTheCustomer() {
        LoopbackShop.url();
        // No customer is set up first, so the session must be empty before the click that logs in.
        assertFalse(LoginManager.getInstance().isLogin());
        AccountPwdActivity login = Robolectric.buildActivity(AccountPwdActivity.class).setup().get();

        ((EditText) login.findViewById(R.id.et_pwd_login_activity_phone)).setText(LoopbackShop.PHONE);
        ((EditText) login.findViewById(R.id.et_pwd_login_activity_pwd)).setText(LoopbackShop.PASSWORD);
        ((CheckBox) login.findViewById(R.id.ck_login_activity_check)).setChecked(true);
        // The agreement box is ticked before this click; the login is then checked by MainActivity
        // starting and the session holding the returning customer's nickname.
        login.findViewById(R.id.bt_pwd_login_activity_login).performClick();

        LoopbackShop.nextStarted(login, MainActivity.class);
        assertTrue(LoginManager.getInstance().isLogin());
        assertEquals("老顾客", LoginManager.getInstance().getUserInfo().getNickName());
    }

    @Test
    public void loggingOutInTheSettingsEndsTheSessionAndOpensTheLogin() {
        // A logged-in customer, so the logout has a session to end.
        LoopbackShop.returningCustomer();
        CommonSettingActivity settings = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();

        settings.findViewById(R.id.btn_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // tv_right confirms the dialog; the session is checked as ended right after it.
        confirm.findViewById(R.id.tv_right).performClick();

        assertFalse(LoginManager.getInstance().isLogin());
        // The login screen is read straight from the settings' started activities.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Settings, 登录密码: the old password checked, then the new one twice; the session ends and the new one logs in. */
    @Test
    public void theLoginPasswordSetInTheSettingsLogsIn() {
        // A customer who came in by SMS code, so has no login password yet to check against.
        String phone = LoopbackShop.newCustomer();
        CommonSettingActivity settings = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();
        LoopbackShop.tap(settings.getWindow().getDecorView(), "登录密码");
        app.zalletix.zpage.me.activity.SettingLoginPasswordActivity change = Robolectric.buildActivity(
                app.zalletix.zpage.me.activity.SettingLoginPasswordActivity.class,
                LoopbackShop.nextStarted(settings, app.zalletix.zpage.me.activity.SettingLoginPasswordActivity.class)).setup().get();
        android.view.View page = change.getWindow().getDecorView();
        ((EditText) change.findViewById(R.id.et_setting_login_password_former_paw)).setText("000000");
        // 下一步 submits the old password; the new-password fields are waited for before they are
        // filled.
        LoopbackShop.tap(page, "下一步");
        LoopbackShop.await(LoopbackShop.onScreen("the new password's step", page), () -> change.findViewById(R.id.et_setting_login_password).isShown());
        ((EditText) change.findViewById(R.id.et_setting_login_password)).setText("new12345");
        ((EditText) change.findViewById(R.id.et_setting_login_password_que_ren)).setText("new12345");
        LoopbackShop.tap(page, "确认");

        // Saving the new password ends the session and starts the login screen.
        LoopbackShop.nextStarted(change, LoginActivity.class);
        assertFalse(LoginManager.getInstance().isLogin());
        // Logs in straight through the service API with the phone newCustomer answered and the new
        // password, the step that proves the password was set.
        LoopbackShop.fetch("the login with the new password", app.zalletix.remote.NetFactory.SERVICE_API.loginByAccount(
                new app.zalletix.presenter.login.LoginAccountModule(phone, "new12345")));
    }
}
