package app.zalletix.zpage.solitaire;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import app.zalletix.LoopbackShop;
import app.zalletix.common.App;

/**
 * Job 30 (n–z): a solitaire (接龙) page, as DecorationClickProxy.jumpSolitairePage opens it: its goods, its
 * running time and who joined the chain.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SolitaireJobsTest {

    @Test
    public void theSolitairePageShowsItsGoodsAndWhoJoined() {
        LoopbackShop.returningCustomer();
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        LoopbackShop.shopIn(11);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SolitaireSecondActivity.class);
        intent.putExtra("pageId", "207");
        SolitaireSecondActivity page = Robolectric.buildActivity(SolitaireSecondActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the page's goods", root), () -> LoopbackShop.visibleTexts(root).contains("纯牛奶"));
        LoopbackShop.await(LoopbackShop.onScreen("who joined", root), () ->
                LoopbackShop.visibleTexts(root).toString().contains("在营养早餐接龙接龙啦！"));
        // the page runs from today for three days: the chain is open
        android.widget.TextView join = page.findViewById(app.zalletix.R.id.solitaireBtn);
        assertEquals("我要接龙", join.getText().toString());
        assertEquals(true, join.isEnabled());
    }
}
