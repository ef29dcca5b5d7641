package app.zalletix.zpage.me;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.zpage.me.activity.NickNameActivity;
import app.zalletix.zpage.me.activity.PersonInfoActivity;

/**
 * My profile (PersonInfoActivity): a changed nickname is read back from the shop.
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
}
