package app.zalletix.zpage.me;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.zpage.me.activity.HelpFeedbackActivity;
import app.zalletix.zpage.me.activity.MemberShakeActivity;
import app.zalletix.zpage.me.activity.MyPrizeActivity;
import app.zalletix.zpage.me.activity.MyFeedBackActivity;
import app.zalletix.zpage.me.fragment.MeFragment;

/**
 * Job 5 (the Me tab shows my nickname, balance and points), job 64 (feedback sent is listed under
 * my feedback), job 73 (shake to open the member code, switched on, stays on) and job 47 (my prizes).
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    /** The main screen's place for the Me tab: a screen holding MeFragment. */
    public static class Host extends RxAppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment(), "me").commitNow();
        }

        public MeFragment me() {
            return (MeFragment) getSupportFragmentManager().findFragmentByTag("me");
        }
    }

    /** Starts the Me tab as the logged-in customer sees it. */
    public static ActivityController<Host> meTab() {
        return Robolectric.buildActivity(Host.class).setup();
    }

    /** Job 47: a new customer's prizes list the registration prize (settings.integralPrize): the new-customer points, credited. */
    @Test
    public void myPrizesListTheRegistrationPoints() {
        LoopbackShop.newCustomer();
        MyPrizeActivity prizes = Robolectric.buildActivity(MyPrizeActivity.class).setup().get();
        View list = prizes.findViewById(R.id.rv_my_prize);
        LoopbackShop.await(LoopbackShop.onScreen("the prize", list), () -> LoopbackShop.visibleTexts(list).contains("100积分"));
        assertTrue(LoopbackShop.visibleTexts(list).contains("已到账"));
    }

    @Test
    public void theMeTabShowsMyNicknameBalanceAndPoints() {
        LoopbackShop.returningCustomer();
        Host tab = meTab().get();
        TextView name = tab.me().getView().findViewById(R.id.tv_include_mine_head_name);
        TextView balance = tab.me().getView().findViewById(R.id.tv_fragment_mine_head_balance);
        TextView points = tab.me().getView().findViewById(R.id.tv_fragment_mine_head_integral_goods);
        // The layout shows "--" for both numbers until the profile is in.
        LoopbackShop.await("my profile on the Me tab", () -> "老顾客".contentEquals(name.getText()));
        assertTrue(balance.getText().toString(), balance.getText().toString().matches("\\d+\\.\\d\\d"));
        assertTrue(points.getText().toString(), points.getText().toString().matches("\\d+"));
    }

    @Test
    public void feedbackSentIsListedUnderMyFeedback() {
        LoopbackShop.returningCustomer();
        HelpFeedbackActivity help = Robolectric.buildActivity(HelpFeedbackActivity.class).setup().get();
        String text = "配送很快，希望多上新鲜水果 " + System.nanoTime() % 100000;
        ((EditText) help.findViewById(R.id.et_help)).setText(text);
        help.findViewById(R.id.btn_confirm).performClick();

        MyFeedBackActivity mine = Robolectric.buildActivity(MyFeedBackActivity.class,
                LoopbackShop.nextStarted(help, MyFeedBackActivity.class)).setup().get();
        LoopbackShop.await("my feedback in the list", () -> LoopbackShop.visibleTexts(
                mine.findViewById(R.id.rv_my_feedback)).contains(text));
    }

    @Test
    public void shakeToOpenTheMemberCodeSwitchedOnStaysOn() {
        // A new customer, whose shake setting nothing else has touched (it starts off).
        LoopbackShop.newCustomer();
        MemberShakeActivity screen = Robolectric.buildActivity(MemberShakeActivity.class).setup().get();
        CheckBox shake = screen.findViewById(R.id.cb_member_wake_up);
        assertFalse(shake.isChecked());

        shake.performClick();
        // The screen keeps what the server's login check answers after the save.
        LoopbackShop.await("the setting read back from the server", () -> Constants.getShakeWakeUpFlag() == 1);
        MemberShakeActivity again = Robolectric.buildActivity(MemberShakeActivity.class).setup().get();
        assertTrue(((CheckBox) again.findViewById(R.id.cb_member_wake_up)).isChecked());
    }
}
