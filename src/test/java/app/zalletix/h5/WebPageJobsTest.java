package app.zalletix.h5;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.zpage.me.activity.CommonSettingActivity;

/** Core job 6: an H5 page opened in the app (the settings' user agreement) goes back by its arrow. */
@RunWith(RobolectricTestRunner.class)
public class WebPageJobsTest {

    @Test
    public void theBackArrowOfAnH5PageClosesIt() {
        LoopbackShop.returningCustomer();
        CommonSettingActivity settings = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_userpro).performClick();
        QQWWebViewActivity page = Robolectric.buildActivity(QQWWebViewActivity.class,
                LoopbackShop.nextStarted(settings, QQWWebViewActivity.class)).setup().get();

        assertTrue(page.findViewById(R.id.tv_back).isShown());
        page.findViewById(R.id.tv_back).performClick();
        assertTrue(page.isFinishing());
    }
}
