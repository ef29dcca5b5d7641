/*
 * Checks that a StoreDialog, filled with stores fetched from the server, lists each store for
 * pick-up with its opening hours. A plain AppCompatActivity hosts the dialog, and
 * CommodityRequest.getStores delivers the stores to an observer that passes them to the dialog and
 * sets a flag. The test waits on that flag before show(), so the dialog has its data before it is
 * displayed.
 */
package app.zalletix.dialog;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.MacthedStoreEntity;
import app.zalletix.entity.ProductEntity;
import app.zalletix.zpage.decoration.CommodityRequest;

/**
 * The store chooser: with the stores the home page fetched for a place outside every
 * delivery scope, each store is offered for pick-up with its opening hours.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreChooserJobsTest {

    @Test
    public void pickUpStoresShowTheirOpeningHours() {
        LoopbackShop.returningCustomer();
        ActivityController<AppCompatActivity> started = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the not-yet-created activity, because setup runs onCreate and the
        // AppCompat views are built from it.
        started.get().setTheme(R.style.AppTheme);
        AppCompatActivity home = started.setup().get();
        StoreDialog chooser = new StoreDialog(home);
        // What StoreHomeFragment does with the stores near the position.
        final boolean[] in = new boolean[1];
        new CommodityRequest().getStores(home, 0, 0, 1, 10, new BaseObserver<ProductEntity<MacthedStoreEntity>>() {
            @Override
            public void onNext(ProductEntity<MacthedStoreEntity> stores) {
                chooser.setData(stores);
                // A one-element array is used because the anonymous observer can only capture
                // effectively final locals, yet must report back that the data arrived.
                in[0] = true;
            }
        });
        LoopbackShop.await("the stores", () -> in[0]);
        chooser.show();

        // The rows are bound after show(), so the hours text is polled rather than read at once.
        LoopbackShop.await(LoopbackShop.onScreen("the opening hours", chooser.getWindow().getDecorView()),
                () -> LoopbackShop.visibleTexts(chooser.getWindow().getDecorView()).contains("营业时间08:00至22:00"));
        List<String> texts = LoopbackShop.visibleTexts(chooser.getWindow().getDecorView());
        // The full text list is the failure message, so a miss shows everything that was on
        // screen.
        assertTrue(texts.toString(), texts.contains("自提"));
    }
}
