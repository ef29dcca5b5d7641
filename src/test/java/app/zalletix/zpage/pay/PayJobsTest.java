package app.zalletix.zpage.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.entity.resulte.ThirdPayResultBean;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.remote.NetFactory;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Job C19, pay an order the customer has just submitted, through PayOrderPresenter as the pay
 * screen (PayActivity) drives it: with the app's own balance and pay password the order becomes
 * paid and the balance pays it; WeChat Pay (no WeChat client on this phone) leaves it unpaid.
 * PayActivity itself does not start here: StoredValueSelectDialog has no view binding (see the
 * report), so the screen's side is the small recorder below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PayJobsTest {

    private static final int STORE_ID = 11;
    /** 红富士苹果 500g, 6.80 yuan. */
    private static final int COMMODITY_ID = 100101;

    /** A plain screen the presenter is handed. */
    public static class Host extends RxAppCompatActivity {
    }

    private Host host;
    private final Screen screen = new Screen();

    @Before
    public void customer() {
        LoopbackShop.returningCustomer();
        LoopbackShop.shopIn(STORE_ID);
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        controller.get().setTheme(R.style.AppTheme);
        host = controller.setup().get();
    }

    @Test
    public void balancePaymentMarksTheOrderPaidAndTakesItFromTheBalance() {
        ConfirmSuccessBean order = LoopbackShop.placePickUpOrder(STORE_ID, COMMODITY_ID, 2);
        PayOrderPresenter pay = new PayOrderPresenter(screen, host);
        // Opening the pay screen: its pay time, then the balance it shows.
        pay.getOrderPayTime(order.getOrderNo());
        LoopbackShop.await(screen.waitingFor("the balance"), () -> screen.balance != null);
        BigDecimal before = new BigDecimal(screen.balance);
        assertNotNull(screen.payTime);

        // Balance ticked, pay password typed, confirm: the balance pays the whole amount.
        pay.dealBalancePayAndThirdPay("123456", Constants.PAYCHANNEL_BALANCE, order.getAmount(), order.getOrderNo(), "");
        LoopbackShop.await(screen.waitingFor("the payment"), () -> screen.paid != null);

        assertFalse(screen.paid);
        assertEquals(3, orderStatus(order.getOrderNo()));
        screen.balance = null;
        pay.getUserBalance();
        LoopbackShop.await(screen.waitingFor("the balance after paying"), () -> screen.balance != null);
        assertEquals(before.subtract(new BigDecimal(order.getAmount())), new BigDecimal(screen.balance));
    }

    @Test
    public void weChatPaymentWithoutTheWeChatClientLeavesTheOrderUnpaid() {
        ConfirmSuccessBean order = LoopbackShop.placePickUpOrder(STORE_ID, COMMODITY_ID, 1);
        PayOrderPresenter pay = new PayOrderPresenter(screen, host);

        // WeChat Pay ticked (the screen's first method), no balance: confirm.
        pay.dealBalancePayAndThirdPay("", Constants.PAYCHANNEL_WXPAY, "0", order.getOrderNo(), "");
        LoopbackShop.await(screen.waitingFor("the WeChat payment"), () -> screen.failed);

        assertNotNull("the server's trade for WeChat", screen.tradeNo);
        assertEquals(null, screen.paid);
        assertEquals(1, orderStatus(order.getOrderNo()));
        HashMap<String, String> query = new HashMap<>();
        query.put("tradeNo", screen.tradeNo);
        ThirdPayResultBean trade = LoopbackShop.fetch("the trade", NetFactory.SERVICE_API.queryThirdPayResult(query));
        assertNotEquals(1, trade.getTradeStatus());
    }

    private static int orderStatus(String orderNo) {
        return LoopbackShop.fetch("the order " + orderNo, NetFactory.SERVICE_API.getOrderDetails(orderNo)).getOrderStatus();
    }

    /** Records what the presenter hands the pay screen. */
    static final class Screen implements PayOrderContract.View {
        volatile String payTime;
        volatile String balance;
        volatile Boolean paid;
        volatile boolean failed;
        volatile String tradeNo;
        final List<String> errors = Collections.synchronizedList(new ArrayList<>());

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
        @Override public void dealPaySuccess(boolean isCountDown) { paid = isCountDown; }
        @Override public void dealPayFail() { failed = true; }
        @Override public void dealPayCancel() { errors.add("cancelled"); }
        @Override public void dealTradeNo(String no) { tradeNo = no; }
        @Override public void dealPayUnknown(ThirdPayResultBean bean) { errors.add("unknown"); }
        @Override public void onPayPwdError(String errCode, String msg) { errors.add(errCode + " " + msg); }
        @Override public void onLimitingError() { errors.add("limit"); }
        @Override public void showLoadingDialog() { }
        @Override public void hintLoadingDialog() { }
        @Override public void onError(String msg) { errors.add(msg); }
    }
}
