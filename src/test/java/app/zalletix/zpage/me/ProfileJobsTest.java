package app.zalletix.zpage.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.remote.TestShop;
import app.zalletix.zpage.balance.WalletJobsTest;
import app.zalletix.zpage.me.activity.AlterPhoneActivity;
import app.zalletix.zpage.me.activity.NickNameActivity;
import app.zalletix.zpage.me.activity.PersonInfoActivity;

/**
 * My profile (PersonInfoActivity): a changed nickname, a chosen sex and a picked birthday
 * are read back from the shop; the bound phone is changed in two steps (the current phone's code, then the
 * new phone's code).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Test
    public void aChangedNicknameIsReadBackOnMyProfile() {
        // A new customer, so the returning customer keeps the name other tests look for.
        String phone = LoopbackShop.newCustomer();
        PersonInfoActivity profile = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        TextView nickname = profile.findViewById(R.id.tv_personal_details_activity_nick_name);
        // A new customer's nickname is the masked phone.
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        LoopbackShop.await("my profile", () -> masked.contentEquals(nickname.getText()));

        nickname.performClick();
        NickNameActivity edit = Robolectric.buildActivity(NickNameActivity.class,
                LoopbackShop.nextStarted(profile, NickNameActivity.class)).setup().get();
        String name = "小林" + phone.substring(7);
        ((EditText) edit.findViewById(R.id.ed_nick_name)).setText(name);
        edit.findViewById(R.id.tv_add).performClick();
        LoopbackShop.await("the nickname saved", edit::isFinishing);

        PersonInfoActivity again = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        TextView shown = again.findViewById(R.id.tv_personal_details_activity_nick_name);
        LoopbackShop.await("the new nickname", () -> name.contentEquals(shown.getText()));
    }

    @Test
    public void aChosenSexIsReadBackOnMyProfile() {
        // A new customer has no sex set: the picker's first choice is 男.
        pickOnANewCustomersProfile("性别");

        PersonInfoActivity again = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        TextView sex = again.findViewById(R.id.sex);
        LoopbackShop.await("the sex read back", () -> "男".contentEquals(sex.getText()));
    }

    @Test
    public void aBirthdayPickedFromItsRowIsReadBackOnMyProfile() {
        // A new customer has no birthday: the picker opens on today's date.
        PersonInfoActivity profile = pickOnANewCustomersProfile("生日");
        String picked = ((TextView) profile.findViewById(R.id.tv_personal_details_activity_birthday)).getText().toString();

        PersonInfoActivity again = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        TextView birthday = again.findViewById(R.id.tv_personal_details_activity_birthday);
        LoopbackShop.await("the birthday read back", () -> picked.matches("\\d{4}-\\d{2}-\\d{2}") && picked.contentEquals(birthday.getText()));
    }

    /**
     * A new customer's profile, once shown: the row is tapped, and the picker that opens after its warning is
     * confirmed with its first choice, which the shop saves.
     */
    private static PersonInfoActivity pickOnANewCustomersProfile(String row) {
        LoopbackShop.newCustomer();
        PersonInfoActivity profile = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        TextView nickname = profile.findViewById(R.id.tv_personal_details_activity_nick_name);
        LoopbackShop.await("my profile", () -> nickname.getText().length() > 0);
        LoopbackShop.tap(profile.getWindow().getDecorView(), row);
        LoopbackShop.dialogShowing("确定").performClick();
        LoopbackShop.await("the " + row + " saved", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        return profile;
    }

    @Test
    public void theBoundPhoneIsChangedWithACodeToEachPhone() {
        String phone = LoopbackShop.newCustomer();
        PersonInfoActivity profile = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        LoopbackShop.tap(profile.getWindow().getDecorView(), "修改手机号");
        AlterPhoneActivity alter = Robolectric.buildActivity(AlterPhoneActivity.class,
                LoopbackShop.nextStarted(profile, AlterPhoneActivity.class)).setup().get();

        // Step one: the slider, then the code sent to the current phone.
        View one = alter.findViewById(R.id.alter_step_one);
        // The code the login sent to the same phone comes first, so this step waits for a newer one.
        String loginCode = WalletJobsTest.smsCode(phone);
        LoopbackShop.tap(one, "获取验证码");
        LoopbackShop.await("the captcha", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        LoopbackShop.slideCaptcha(ShadowDialog.getLatestDialog(), "the captcha picture");
        LoopbackShop.await("the code to the current phone", () -> WalletJobsTest.smsCode(phone) != null
                && !WalletJobsTest.smsCode(phone).equals(loginCode));
        ((EditText) one.findViewById(R.id.et_login_activity_msgCode)).setText(WalletJobsTest.smsCode(phone));
        LoopbackShop.tap(one, "下一步");
        View two = alter.findViewById(R.id.alter_step_two);
        LoopbackShop.await("step two", () -> two.getVisibility() == View.VISIBLE);

        // Step two: the code sent to the new phone, with no slider of its own.
        String newPhone = TestShop.newPhone();
        ((EditText) two.findViewById(R.id.et_login_activity_phone)).setText(newPhone);
        LoopbackShop.tap(two, "获取验证码");
        LoopbackShop.await("the code to the new phone", () -> WalletJobsTest.smsCode(newPhone) != null);
        ((EditText) two.findViewById(R.id.et_login_activity_msgCode)).setText(WalletJobsTest.smsCode(newPhone));
        LoopbackShop.tap(two, "完成");
        LoopbackShop.await("the phone changed", () -> alter.findViewById(R.id.ll_alter_success).getVisibility() == View.VISIBLE);
    }
}
