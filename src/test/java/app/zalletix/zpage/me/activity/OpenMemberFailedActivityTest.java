package app.zalletix.zpage.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.zpage.pull_new.CustomerServiceH5Activity;

/**
 * The base activity (common/base/BaseActivity) shows its subclass's layout under the title bar, with the
 * title the subclass sets, and its back button closes the screen. "Contact customer service" goes through
 * the chat host's stand-in and ends where the app sends it, the H5 chat page with the customer in its address.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenMemberFailedActivityTest {

    /**
     * Ends the main-thread pass, as a device would: ButterKnife's click listeners let one click through
     * per pass and re-arm on the main looper, which Robolectric clears between tests.
     */
    @After
    public void endMainThreadPass() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsItsLayoutUnderTheTitleAndBackCloses() {
        OpenMemberFailedActivity screen = Robolectric.buildActivity(OpenMemberFailedActivity.class).setup().get();

        TextView title = screen.findViewById(R.id.tv_title);
        assertEquals("支付结果确认中", title.getText().toString());
        assertTrue(title.isShown());
        assertTrue(screen.findViewById(R.id.tv_contact_server).isShown());
        assertTrue(screen.findViewById(R.id.btn_wander_around).isShown());
        LinearLayout column = (LinearLayout) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertSame(title, column.getChildAt(0).findViewById(R.id.tv_title));
        assertNotNull(column.getChildAt(1).findViewById(R.id.btn_wander_around));

        screen.findViewById(R.id.ibt_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void contactingServiceOpensTheChatPageForTheCustomer() {
        LoopbackShop.returningCustomer();
        OpenMemberFailedActivity screen = Robolectric.buildActivity(OpenMemberFailedActivity.class).setup().get();

        LoopbackShop.tap(screen.getWindow().getDecorView(), "联系客服");

        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(CustomerServiceH5Activity.class.getName(), chat.getComponent().getClassName());
        Uri page = Uri.parse(chat.getStringExtra("pull_new"));
        assertEquals("kefu.shop.example", page.getHost());
        assertEquals("老顾客", page.getQueryParameter("NAME"));
        assertEquals(LoopbackShop.PHONE, page.getQueryParameter("PHONE"));
        assertTrue(page.getQueryParameter("custom_field_11"), page.getQueryParameter("custom_field_11").matches("\\d+_1_4\\.0\\.6_Android_.*_" + LoopbackShop.PHONE + "_.*"));
    }
}
