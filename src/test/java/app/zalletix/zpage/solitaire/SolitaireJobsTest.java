package app.zalletix.zpage.solitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.dialog.CouponJobsTest.Page;
import app.zalletix.zpage.decoration.DecorationClickProxy;
import app.zalletix.zpage.settlement.SettlementActivity;

/**
 * A CMS link opens the solitaire (接龙) page, as DecorationClickProxy.jumpSolitairePage
 * opens it: its goods, its running time and who joined the chain; the chain's cart checked out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SolitaireJobsTest {

    @Test
    public void aSolitaireLinkOpensThePageWithItsGoodsAndWhoJoined() {
        SolitaireSecondActivity page = openPage();
        View root = page.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("who joined", root), () ->
                LoopbackShop.visibleTexts(root).toString().contains("在营养早餐接龙接龙啦！"));
        // the page runs from today for three days: the chain is open
        android.widget.TextView join = page.findViewById(R.id.solitaireBtn);
        assertEquals("我要接龙", join.getText().toString());
        assertEquals(true, join.isEnabled());
    }

    /** The chain's own cart: a product put in it, "我要接龙", then the cart's "我要接龙" settles it, with a pick-up slot. */
    @Test
    public void theChainCartChecksOutWithAPickUpSlot() {
        SolitaireSecondActivity page = openPage();
        // the goods' row is laid out in a later frame than the first text of the page
        LoopbackShop.await(LoopbackShop.onScreen("the goods' add button", page.getWindow().getDecorView()), () ->
                page.findViewById(R.id.addCommodityToCart) != null && page.findViewById(R.id.addCommodityToCart).isShown());
        page.findViewById(R.id.addCommodityToCart).performClick();
        page.findViewById(R.id.solitaireBtn).performClick();
        PopupWindow cart = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        cart.getContentView().findViewById(R.id.solitaireBtn).performClick();

        SettlementActivity settle = Robolectric.buildActivity(SettlementActivity.class,
                LoopbackShop.nextStarted(page, SettlementActivity.class)).setup().get();
        View root = settle.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the settled chain goods", root), () -> LoopbackShop.visibleTexts(root).contains("纯牛奶"));
        assertTrue(LoopbackShop.visibleTexts(root).toString(), String.join("|", LoopbackShop.visibleTexts(root)).matches("(?s).*\\d\\d:00 - \\d\\d:00.*"));
    }

    /** The page of chain 207, opened from a CMS link as DecorationClickProxy.jumpSolitairePage opens it, with its goods shown. */
    private static SolitaireSecondActivity openPage() {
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
        return page;
    }
}
