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

/** Jobs 52 and the settings' logout: log in with phone and password; log out again. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Test
    public void passwordLoginOpensTheMainScreenAsTheCustomer() {
        LoopbackShop.url();
        assertFalse(LoginManager.getInstance().isLogin());
        AccountPwdActivity login = Robolectric.buildActivity(AccountPwdActivity.class).setup().get();

        ((EditText) login.findViewById(R.id.et_pwd_login_activity_phone)).setText(LoopbackShop.PHONE);
        ((EditText) login.findViewById(R.id.et_pwd_login_activity_pwd)).setText(LoopbackShop.PASSWORD);
        ((CheckBox) login.findViewById(R.id.ck_login_activity_check)).setChecked(true);
        login.findViewById(R.id.bt_pwd_login_activity_login).performClick();

        LoopbackShop.nextStarted(login, MainActivity.class);
        assertTrue(LoginManager.getInstance().isLogin());
        assertEquals("老顾客", LoginManager.getInstance().getUserInfo().getNickName());
    }

    @Test
    public void loggingOutInTheSettingsEndsTheSessionAndOpensTheLogin() {
        LoopbackShop.returningCustomer();
        CommonSettingActivity settings = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();

        settings.findViewById(R.id.btn_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.tv_right).performClick();

        assertFalse(LoginManager.getInstance().isLogin());
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
