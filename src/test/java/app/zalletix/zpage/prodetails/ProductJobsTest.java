package app.zalletix.zpage.prodetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.remote.NetFactory;
import app.zalletix.view.controls.PriceTagsView;

/**
 * Job B9, open a product on ProDetailsActivity and see its price; add a spec picked in the SKU
 * sheet to the cart. (Buying a picked spec at once is in CheckoutJobsTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ProductJobsTest {

    /** 红富士苹果 in store 11: SKU 100101 "500g" at 6.80, SKU 100102 "2.5kg箱装" at 29.90. */
    private static final String STORE_COMMODITY_ID = "11100101";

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
    public void detailShowsTheProductWithItsPrice() {
        ProDetailsActivity detail = open();

        PriceTagsView price = detail.findViewById(R.id.tv_price_tag);
        String shown = LoopbackShop.visibleTexts(detail.getWindow().getDecorView()).toString();
        assertTrue(shown, price.isShown());
        assertEquals("¥6.80", price.getTv_price().getText().toString());
        assertTrue(shown, shown.contains("脆甜多汁"));
    }

    @Test
    public void aPickedSkuAddedToTheCartIsInTheServersCartAndOnTheBadge() {
        int inCart = LoopbackShop.cartQuantity(11, 100102);
        int badgeBefore = LoopbackShop.fetch("the cart number", NetFactory.SERVICE_API.getCartNum());
        ProDetailsActivity detail = open();

        detail.findViewById(R.id.pro_bottom_layout).findViewById(R.id.btn_add_cart).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the SKU sheet", sheet);
        LoopbackShop.await("the spec choices", () -> LoopbackShop.findText(sheet.getContentView(), "2.5kg箱装") != null);
        LoopbackShop.findText(sheet.getContentView(), "2.5kg箱装").performClick();
        sheet.getContentView().findViewById(app.zalletix.draleria.R.id.btn_add_cart).performClick();

        TextView badge = detail.findViewById(R.id.shopping_cart_num);
        String expected = String.valueOf(badgeBefore + 1);
        LoopbackShop.await(LoopbackShop.onScreen("the badge at " + expected, detail.getWindow().getDecorView()), () ->
                badge.isShown() && expected.contentEquals(badge.getText()));
        assertEquals(inCart + 1, LoopbackShop.cartQuantity(11, 100102));
    }

    private static ProDetailsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProDetailsActivity.class);
        intent.putExtra("storeCommodityId", STORE_COMMODITY_ID);
        ProDetailsActivity detail = Robolectric.buildActivity(ProDetailsActivity.class, intent).setup().get();
        LoopbackShop.await("the product", () ->
                LoopbackShop.visibleTexts(detail.getWindow().getDecorView()).contains("红富士苹果"));
        return detail;
    }
}
