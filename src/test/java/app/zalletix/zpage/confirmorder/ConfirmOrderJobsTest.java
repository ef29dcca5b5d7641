package app.zalletix.zpage.confirmorder;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.zpage.integral.ProDetailIntegralActivity;
import app.zalletix.zpage.pay.PaySuccessActivity;

/**
 * Job 28 (a-m): a points product (纯牛奶, 80 points) redeemed from its points page is confirmed on
 * ConfirmOrderActivity for self pick-up; the pick-up pop names the store with its distance from
 * the customer, and its confirm submits the order, paid with the points.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ConfirmOrderJobsTest {

    @Test
    public void aPointsProductPickedUpInStoreIsConfirmedInThePickUpPop() {
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProDetailIntegralActivity.class);
        open.putExtra("commodityId", "11100801");
        ProDetailIntegralActivity product = Robolectric.buildActivity(ProDetailIntegralActivity.class, open).setup().get();
        TextView name = product.findViewById(R.id.tv_name);
        LoopbackShop.await(LoopbackShop.onScreen("the points product", product.getWindow().getDecorView()),
                () -> name.getText().toString().contains("纯牛奶"));
        product.findViewById(R.id.btn_yes).performClick();

        Intent toConfirm = LoopbackShop.nextStarted(product, ConfirmOrderActivity.class);
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, toConfirm).setup().get();
        LoopbackShop.await(LoopbackShop.onScreen("the order", confirm.getWindow().getDecorView()),
                () -> LoopbackShop.visibleTexts(confirm.getWindow().getDecorView()).contains("纯牛奶"));
        confirm.findViewById(R.id.tv_title_storePick).performClick();
        TextView pickTime = confirm.findViewById(R.id.tv_confirm_order_activity_address_pickUp_time);
        LoopbackShop.await(LoopbackShop.onScreen("the pick-up time", confirm.getWindow().getDecorView()),
                () -> pickTime.isShown() && pickTime.getText().length() > 0);
        ((EditText) confirm.findViewById(R.id.et_confirm_order_activity_address_pickUp_name)).setText("小李");
        ((EditText) confirm.findViewById(R.id.et_confirm_order_activity_address_pickUp_phone)).setText("13900001111");
        confirm.findViewById(R.id.tv_commit).performClick();
        LoopbackShop.await(LoopbackShop.onScreen("the pick-up pop", confirm.getWindow().getDecorView()), () ->
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String store = ((TextView) pop.getContentView().findViewById(app.zalletix.draleria.R.id.pickName)).getText().toString();
        assertTrue(store, store.matches("自提门店:.*\\(距您[0-9.]+k?m\\)"));

        pop.getContentView().findViewById(app.zalletix.draleria.R.id.confirm).performClick();
        LoopbackShop.nextStarted(confirm, PaySuccessActivity.class);
    }
}
