package app.zalletix.zpage.order;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import app.zalletix.LoopbackShop;
import app.zalletix.common.App;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.zpage.order.activity.OrderDetailsReachActivity;

/**
 * Job D24, an order's detail page: the order list opens OrderDetailsReachActivity for an order
 * picked up at the store (deliveryType 3); it shows what the server holds for that order.
 */
@RunWith(RobolectricTestRunner.class)
// A tall phone, so the item rows below the order header are laid out too.
@Config(application = App.class, qualifiers = "w360dp-h1600dp")
public class OrderJobsTest {

    @Before
    public void customer() {
        LoopbackShop.returningCustomer();
        // Frames come every 16 ms of the main looper's clock, as on a phone: the product grids
        // ask for a new layout from each layout pass, which never ends when frames are due at once.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        LoopbackShop.shopIn(11);
    }

    @Test
    public void pickUpOrderDetailShowsItsNumberItemAndAmount() {
        // 3 x 赣南脐橙 1kg at 9.90.
        ConfirmSuccessBean order = LoopbackShop.placePickUpOrder(11, 100301, 3);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsReachActivity.class);
        intent.putExtra("orderNo", order.getOrderNo());
        OrderDetailsReachActivity detail = Robolectric.buildActivity(OrderDetailsReachActivity.class, intent).setup().get();

        LoopbackShop.await(LoopbackShop.onScreen("the order's item", detail.getWindow().getDecorView()), () ->
                LoopbackShop.visibleTexts(detail.getWindow().getDecorView()).contains("赣南脐橙"));
        List<String> texts = LoopbackShop.visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), String.join("|", texts).contains(order.getOrderNo()));
        assertTrue(texts.toString(), String.join("|", texts).contains("29.70"));
        assertTrue(texts.toString(), String.join("|", texts).contains("五一广场店"));
    }
}
