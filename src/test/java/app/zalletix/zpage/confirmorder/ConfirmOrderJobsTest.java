package app.zalletix.zpage.confirmorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.presenter.address.SaveAddressModule;
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.presenter.store.DiscountCouponModule;
import app.zalletix.proxy.ConfirmDataProxy;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.integral.ProDetailIntegralActivity;
import app.zalletix.zpage.pay.PayActivity;
import app.zalletix.zpage.pay.PaySuccessActivity;

/**
 * A points product (纯牛奶, 80 points) redeemed from its points page is confirmed on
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

    /**
     * Three 红富士苹果 (¥20.40) settled for store delivery, under the store's free-delivery amount (¥49):
     * the page's freight row and what it shows to pay (¥25.40) are what the order it submits charges.
     */
    @Test
    public void storeDeliveryUnderTheFreeDeliveryAmountShowsTheFreightItsOrderCharges() {
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        ConfirmOrderActivity confirm = threeApplesForStoreDelivery();
        TextView freight = confirm.findViewById(R.id.tv_confirm_order_activity_carriage);
        TextView total = confirm.findViewById(R.id.tv_confirm_order_activity_total);
        LoopbackShop.await(LoopbackShop.onScreen("the freight in what is to pay", confirm.getWindow().getDecorView()),
                () -> freight.isShown() && "¥5.00".contentEquals(freight.getText()) && "¥25.40".contentEquals(total.getText()));
        confirm.findViewById(R.id.tv_commit).performClick();
        ConfirmSuccessBean order = (ConfirmSuccessBean) LoopbackShop.nextStarted(confirm, PayActivity.class).getSerializableExtra("successBean");
        assertEquals("25.40", order.getAmount());
    }

    /**
     * A customer holding 无门槛5元券 (CP503, for home delivery and self pick only) settles the three
     * 红富士苹果 for the store's own delivery: the coupon does not come off, and the page shows what the order charges.
     */
    @Test
    public void aCouponOfAnotherDeliveryWayLeavesWhatIsToPayAsTheOrderCharges() {
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        LoopbackShop.fetch("the claim", NetFactory.SERVICE_API.reciveCoupon(new DiscountCouponModule("CP503", "11")));
        ConfirmOrderActivity confirm = threeApplesForStoreDelivery();
        TextView freight = confirm.findViewById(R.id.tv_confirm_order_activity_carriage);
        TextView total = confirm.findViewById(R.id.tv_confirm_order_activity_total);
        LoopbackShop.await(LoopbackShop.onScreen("what is to pay", confirm.getWindow().getDecorView()),
                () -> freight.isShown() && "¥25.40".contentEquals(total.getText()));
        confirm.findViewById(R.id.tv_commit).performClick();
        ConfirmSuccessBean order = (ConfirmSuccessBean) LoopbackShop.nextStarted(confirm, PayActivity.class).getSerializableExtra("successBean");
        assertEquals("25.40", order.getAmount());
    }

    /**
     * With an address in 迎泽区 saved and three 红富士苹果 in store 11's cart, the confirm page opened as a store's cart
     * tab (cartnew.CartFragment) opens it on 结算: with the check of its ticked goods for delivery
     * (CartSettleAdapter.checkOrder) and the module set to the first enabled way of type 2 or 3 (orderCheck).
     */
    private static ConfirmOrderActivity threeApplesForStoreDelivery() {
        SaveAddressModule home = new SaveAddressModule();
        home.setName("小李");
        home.setMobile("13900001111");
        home.setProvince("山西省");
        home.setCity("太原市");
        home.setDistrict("迎泽区");
        home.setAddress("迎泽区五一广场东侧12号");
        home.setLat(37.862);
        home.setLng(112.575);
        LoopbackShop.fetch("the address", NetFactory.SERVICE_API.saveAddress(home));
        LoopbackShop.putInCart(11, 100101, 3);
        ConfirmSubmitModule check = new ConfirmSubmitModule();
        check.setItemIds(new ArrayList<>());
        check.setDeliveryType(2);
        check.setStoreId("11");
        ConfirmDataProxy.getInstance().putConfirmData(
                LoopbackShop.fetch("the check", NetFactory.SERVICE_API_2.orderCheckOut(check)).getData().get(0));
        check.setDeliveryType(3);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("module", check).putExtra("confirmType", "addCart");
        return Robolectric.buildActivity(ConfirmOrderActivity.class, open).setup().get();
    }
}
