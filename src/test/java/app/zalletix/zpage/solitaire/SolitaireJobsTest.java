package app.zalletix.zpage.solitaire;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.dialog.CouponJobsTest.Page;
import app.zalletix.zpage.decoration.DecorationClickProxy;

/**
 * Job 30 (n–z): a CMS link opens the solitaire (接龙) page, as DecorationClickProxy.jumpSolitairePage
 * opens it: its goods, its running time and who joined the chain.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SolitaireJobsTest {

    @Test
    public void aSolitaireLinkOpensThePageWithItsGoodsAndWhoJoined() {
        LoopbackShop.returningCustomer();
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        LoopbackShop.shopIn(11);
        ActivityController<Page> started = Robolectric.buildActivity(Page.class);
        started.get().setTheme(R.style.AppTheme);
        Page host = started.setup().get();
        DecorationClickProxy.getInstance().jumpSolitairePage(host, "207");

        SolitaireSecondActivity page = Robolectric.buildActivity(SolitaireSecondActivity.class,
                LoopbackShop.nextStarted(host, SolitaireSecondActivity.class)).setup().get();
        View root = page.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the page's goods", root), () -> LoopbackShop.visibleTexts(root).contains("纯牛奶"));
        LoopbackShop.await(LoopbackShop.onScreen("who joined", root), () ->
                LoopbackShop.visibleTexts(root).toString().contains("在营养早餐接龙接龙啦！"));
        // the page runs from today for three days: the chain is open
        android.widget.TextView join = page.findViewById(R.id.solitaireBtn);
        assertEquals("我要接龙", join.getText().toString());
        assertEquals(true, join.isEnabled());
    }
}
