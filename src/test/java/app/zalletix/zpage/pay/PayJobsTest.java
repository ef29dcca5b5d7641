/*
 * Runs two payment scenarios under Robolectric against the shop's loopback server, checking each
 * result against the server's own answers. Before each test a returning customer shops in store 11
 * and a themed host activity is built for the presenter. The balance test places a pick-up order
 * and opens PayActivity with it. It waits until the shown balance matches the server's, pays on
 * screen and follows the started intent to PaySuccessActivity. The WeChat test drives
 * PayOrderPresenter directly with the Screen recorder, waits for dealPayFail, then checks the
 * trade number, the order state and the trade.
 */
package app.zalletix.zpage.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.ThirdPayResultBean;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.remote.NetFactory;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Pay an order the customer has just submitted: on the pay screen (PayActivity) with
 * the balance and the pay password, the order becomes paid, the balance pays it and the success
 * page shows; WeChat Pay (no WeChat client on this phone), through PayOrderPresenter as the pay
 * screen drives it with the small recorder below, leaves it unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PayJobsTest {

    /**
     * Selected in setup through shopIn and passed to every order the tests place.
     */
    private static final int STORE_ID = 11;
    /** 红富士苹果 500g, 6.80 yuan. */
    private static final int COMMODITY_ID = 100101;

    /** A plain screen the presenter is handed. */
    public static class Host extends RxAppCompatActivity {
    }

    private Host host;
    /**
     * JUnit makes a new test instance for each test, so this recorder starts empty every time.
     */
    private final Screen screen = new Screen();

    @Before
    public void customer() {
        LoopbackShop.returningCustomer();
        LoopbackShop.shopIn(STORE_ID);
        // The theme is set on the unstarted activity so that onCreate, run by setup(), inflates
        // its views under AppTheme.
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        controller.get().setTheme(R.style.AppTheme);
        host = controller.setup().get();
    }

    @Test
    public void payingWithTheBalanceOnThePayScreenShowsSuccessAndTakesItFromTheBalance() {
        ConfirmSuccessBean order = LoopbackShop.placePickUpOrder(STORE_ID, COMMODITY_ID, 2);
        // Read before the pay screen opens, so the later difference is exactly what this payment
        // took.
        BigDecimal before = balance();
        Intent toPay = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class);
        toPay.putExtra("successBean", order);
        PayActivity payScreen = Robolectric.buildActivity(PayActivity.class, toPay).setup().get();
        View page = payScreen.getWindow().getDecorView();
        TextView shownBalance = payScreen.findViewById(R.id.tv_current_balance);
        // The check is contains rather than equals, so text around the amount still passes;
        // toPlainString keeps the amount out of exponent notation.
        LoopbackShop.await(LoopbackShop.onScreen("the balance", page), () ->
                shownBalance.getText().toString().contains(before.toPlainString()));
        // Balance ticked, the pay password typed in its six boxes, "确认支付".
        LoopbackShop.payOnScreenWithBalance(payScreen);

        // The success screen is built from the very intent the pay screen started, so it gets the
        // extras the payment handed over.
        Intent toResult = LoopbackShop.nextStarted(payScreen, PaySuccessActivity.class);
        PaySuccessActivity result = Robolectric.buildActivity(PaySuccessActivity.class, toResult).setup().get();
        assertTrue(LoopbackShop.visibleTexts(result.getWindow().getDecorView()).contains("支付成功!"));
        // 3: paid, waiting to be picked up.
        assertEquals(3, orderStatus(order.getOrderNo()));
        // BigDecimal.equals also compares scale: with 50.00 before and an amount of "13.60", the
        // result 36.40 matches a server answer of 36.40 but not one of 36.4.
        assertEquals(before.subtract(new BigDecimal(order.getAmount())), balance());
    }

    @Test
    public void weChatPaymentWithoutTheWeChatClientLeavesTheOrderUnpaid() {
        ConfirmSuccessBean order = LoopbackShop.placePickUpOrder(STORE_ID, COMMODITY_ID, 1);
        // Every view callback the presenter makes lands in the recorder's fields instead of on a
        // real pay screen.
        PayOrderPresenter pay = new PayOrderPresenter(screen, host);

        // WeChat Pay ticked (the screen's first method), no balance: confirm.
        pay.dealBalancePayAndThirdPay("", Constants.PAYCHANNEL_WXPAY, "0", order.getOrderNo(), "");
        // Only failed ends the wait; cancel, unknown and error callbacks are recorded in errors
        // but do not stop it.
        LoopbackShop.await(screen.waitingFor("the WeChat payment"), () -> screen.failed);

        // A trade number means the server opened a WeChat trade before the payment failed.
        assertNotNull("the server's trade for WeChat", screen.tradeNo);
        // Boolean rather than boolean, so null shows that dealPaySuccess was never called at all.
        assertEquals(null, screen.paid);
        // Status 1 is the order before payment, as against 3 once the balance has paid it.
        assertEquals(1, orderStatus(order.getOrderNo()));
        HashMap<String, String> query = new HashMap<>();
        query.put("tradeNo", screen.tradeNo);
        ThirdPayResultBean trade = LoopbackShop.fetch("the trade", NetFactory.SERVICE_API.queryThirdPayResult(query));
        assertNotEquals(1, trade.getTradeStatus());
    }

    /** The customer's balance as the server answers the app's balance call. */
    private static BigDecimal balance() {
        // The balance call is made with the logged-in customer's phone and channel fields.
        LoginResult.CustomerInfoBean me = LoginManager.getInstance().getUserInfo();
        return new BigDecimal(LoopbackShop.fetch("the balance", NetFactory.SERVICE_API.getUserBalance(
                me.getPhone(), me.getChannelNo(), me.getChannelId())).getBalance());
    }

    private static int orderStatus(String orderNo) {
        // Read from the server's order details, not from anything the screens show.
        return LoopbackShop.fetch("the order " + orderNo, NetFactory.SERVICE_API.getOrderDetails(orderNo)).getOrderStatus();
    }

    /** Records what the presenter hands the pay screen. */
    static final class Screen implements PayOrderContract.View {
        /**
         * volatile fields and the synchronized list let the polling test thread see values written
         * by whichever thread runs the callbacks.
         */
        volatile String payTime;
        volatile String balance;
        volatile Boolean paid;
        volatile boolean failed;
        volatile String tradeNo;
        final List<String> errors = Collections.synchronizedList(new ArrayList<>());

        /**
         * The label's toString reads errors each time it is printed, so it shows the errors
         * recorded up to that moment, not those at the start of the wait.
         */
        Object waitingFor(String what) {
            return new Object() {
                @Override
                public String toString() {
                    return what + "; errors shown: " + errors;
                }
            };
        }

        @Override public void onGetOrderPayTime(String time) { payTime = time; }
        @Override public void dealBalanceResult(String s) { balance = s; }
        /**
         * paid holds whatever isCountDown flag the presenter passes.
         */
        @Override public void dealPaySuccess(boolean isCountDown) { paid = isCountDown; }
        @Override public void dealPayFail() { failed = true; }
        @Override public void dealPayCancel() { errors.add("cancelled"); }
        @Override public void dealTradeNo(String no) { tradeNo = no; }
        @Override public void dealPayUnknown(ThirdPayResultBean bean) { errors.add("unknown"); }
        @Override public void onPayPwdError(String errCode, String msg) { errors.add(errCode + " " + msg); }
        @Override public void onLimitingError() { errors.add("limit"); }
        /**
         * The loading dialog calls are ignored; there is nothing for the tests to check in them.
         */
        @Override public void showLoadingDialog() { }
        @Override public void hintLoadingDialog() { }
        @Override public void onError(String msg) { errors.add(msg); }
    }
}
