package app.zalletix.zpage.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lzf.easyfloat.EasyFloat;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.zpage.live.dialog.ShopListDialog;
import app.zalletix.zpage.prodetails.ProDetailsActivity;

/**
 * The live room and the live in a float on a product page: the room 501 of the
 * shop-data.json's lives, entered as the decoration's live link (link type 24) opens it, with the
 * server's anchor, viewers and featured products; the player and the IM group are stand-ins that
 * play and join nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LiveJobsTest {

    @Before
    public void customer() {
        // Android starts the manifest's providers with the app; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
    }

    @Test
    public void theLiveRoomShowsItsAnchorViewersAndFeaturedProducts() {
        LiveActivity live = enterRoom();
        View room = live.getWindow().getDecorView();
        assertTrue(LoopbackShop.visibleTexts(room).toString(), LoopbackShop.visibleTexts(room).stream().anyMatch(t -> t.matches("[1-9]\\d*观看")));

        View products = featuredProducts(live);
        assertTrue(LoopbackShop.visibleTexts(products).toString(),
                LoopbackShop.visibleTexts(products).containsAll(Arrays.asList("红富士苹果", "¥6.80", "赣南脐橙", "¥6.90")));
    }

    @Test
    public void aProductOpenedFromTheLiveRoomShowsTheLiveInAFloat() {
        LiveActivity live = enterRoom();
        View products = featuredProducts(live);
        LoopbackShop.tap(products, "赣南脐橙");
        Intent toProduct = LoopbackShop.nextStarted(live, ProDetailsActivity.class);
        assertEquals("11100301", toProduct.getStringExtra("storeCommodityId"));
        assertTrue(toProduct.getStringExtra("livePath"), toProduct.getStringExtra("livePath").endsWith("/live/501.flv"));

        ProDetailsActivity detail = Robolectric.buildActivity(ProDetailsActivity.class, toProduct).setup().get();
        LoopbackShop.await("the live float", () -> EasyFloat.getFloatView(detail, "live") != null);
        View liveFloat = EasyFloat.getFloatView(detail, "live");
        assertTrue(liveFloat.isShown());
        liveFloat.findViewById(app.zalletix.draleria.R.id.iv_close).performClick();
        assertFalse(liveFloat.isShown());
    }

    /** The live room opened as the decoration's live link does, once the server let the customer in. */
    private static LiveActivity enterRoom() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class);
        intent.putExtra("liveId", 501);
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        View room = live.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the anchor", room), () -> LoopbackShop.visibleTexts(room).contains("店长小悦"));
        return live;
    }

    /** The shopping bag's list of the room's products, once the server answered them. */
    private static View featuredProducts(LiveActivity live) {
        final ShopListDialog[] shown = new ShopListDialog[1];
        LoopbackShop.await("the featured products' list", () -> {
            for (Fragment fragment : live.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ShopListDialog) {
                    shown[0] = (ShopListDialog) fragment;
                }
            }
            if (shown[0] == null) {
                live.findViewById(R.id.iv_shop).performClick();
            }
            return shown[0] != null && shown[0].getView() != null;
        });
        View list = shown[0].getView();
        LoopbackShop.await(LoopbackShop.onScreen("the products", list), () -> LoopbackShop.findText(list, "赣南脐橙") != null);
        return list;
    }
}
