package app.zalletix.zpage.solitaire;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.dialog.CouponJobsTest.Page;
import app.zalletix.zpage.decoration.DecorationClickProxy;

/** Job 30 (n-z): a CMS link opens the group-chain (接龙) page, which shows its decorated page. */
@RunWith(RobolectricTestRunner.class)
public class SolitaireJobsTest {

    @Test
    public void aSolitaireLinkOpensItsPage() {
        LoopbackShop.returningCustomer();
        LoopbackShop.shopIn(11);
        ActivityController<Page> started = Robolectric.buildActivity(Page.class);
        started.get().setTheme(R.style.AppTheme);
        Page page = started.setup().get();
        DecorationClickProxy.getInstance().jumpSolitairePage(page, "102");

        SolitaireSecondActivity solitaire = Robolectric.buildActivity(SolitaireSecondActivity.class,
                LoopbackShop.nextStarted(page, SolitaireSecondActivity.class)).setup().get();
        LoopbackShop.await("the page's title", () -> LoopbackShop.visibleTexts(solitaire.getWindow().getDecorView()).contains("生鲜"));
    }
}
