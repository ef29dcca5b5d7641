package app.zalletix.zpage.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.zpage.pull_new.CustomerServiceH5Activity;

/**
 * "Contact customer service" goes through the chat host's stand-in and ends where the app sends it,
 * the H5 chat page with the customer in its address.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenMemberFailedActivityTest {

    @Test
    public void contactingServiceOpensTheChatPageForTheCustomer() {
        LoopbackShop.returningCustomer();
        OpenMemberFailedActivity screen = Robolectric.buildActivity(OpenMemberFailedActivity.class).setup().get();

        screen.findViewById(R.id.tv_contact_server).performClick();

        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(CustomerServiceH5Activity.class.getName(), chat.getComponent().getClassName());
        Uri page = Uri.parse(chat.getStringExtra("pull_new"));
        assertEquals("kefu.shop.example", page.getHost());
        assertEquals("老顾客", page.getQueryParameter("NAME"));
        assertEquals(LoopbackShop.PHONE, page.getQueryParameter("PHONE"));
        assertTrue(page.getQueryParameter("custom_field_11"), page.getQueryParameter("custom_field_11").matches("\\d+_1_4\\.0\\.6_Android_.*_" + LoopbackShop.PHONE + "_.*"));
    }
}
