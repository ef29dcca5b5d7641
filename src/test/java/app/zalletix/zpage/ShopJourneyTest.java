/*
 * Drives login, cart, checkout and cancel through the app's own presenters against the TestShop
 * server, with the nested Screen as each presenter's view. Every callback Screen receives lands in
 * a volatile field. The test thread polls those fields with LoopbackShop.await, naming each wait
 * through waitingFor so a time-out lists the errors shown. Each test calls logIn first: the solved
 * captcha goes into the SMS request, the recorded code into the login, and LoginManager then keeps
 * the session. cartWith adds the commodity and loads the cart with its settle bar, which the order
 * test checks out, lists and cancels.
 */
package app.zalletix.zpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.AddShopBeanRequest;
import app.zalletix.entity.resulte.AddressListBean;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.entity.resulte.CouponNewVo;
import app.zalletix.entity.resulte.CustomersInfoResult;
import app.zalletix.entity.resulte.DiscountCouponResult;
import app.zalletix.entity.resulte.Item;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.Module;
import app.zalletix.entity.resulte.NewConfirmShopEntity;
import app.zalletix.entity.resulte.OrderBeanRequest;
import app.zalletix.entity.resulte.OrderCancleBeanRequest;
import app.zalletix.entity.resulte.RealNameResult;
import app.zalletix.entity.resulte.SMSBean;
import app.zalletix.entity.resulte.SMSBody;
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule;
import app.zalletix.presenter.confirmorder.ConfirmSubmitOrderModule;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.presenter.login.LoginAuthCodeModule;
import app.zalletix.presenter.login.LoginAuthCodePresenter;
import app.zalletix.presenter.login.LoginAuthCodeView;
import app.zalletix.presenter.msgcode.GetMsgCodePresenter;
import app.zalletix.presenter.msgcode.GetMsgCodeView;
import app.zalletix.presenter.order.OrderListPresenter;
import app.zalletix.presenter.order.OrderListView;
import app.zalletix.presenter.order.contact.OrderCancelContact;
import app.zalletix.presenter.order.presenter.OrderCancelOrderPresenter;
import app.zalletix.presenter.shopcart.AddShopCartModule;
import app.zalletix.presenter.shopcart.AddShopCartPresenter;
import app.zalletix.presenter.shopcart.AddShopCartView;
import app.zalletix.presenter.store.CustomersInfoPresenter;
import app.zalletix.presenter.store.CustomersInfoView;
import app.zalletix.remote.TestShop;
import app.zalletix.view.customeview.SettleLayout;
import app.zalletix.zpage.cart_kotlin.contact.CartContact;
import app.zalletix.zpage.cart_kotlin.presenter.CartNPresenter;
import app.zalletix.zpage.confirmorder.contact.ConfirmContact;
import app.zalletix.zpage.confirmorder.contact.ConfirmOrderPresenter;
import app.zalletix.zpage.login.imagesafe.BlockPuzzleDialog;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The shop's jobs through the app's own presenters, as the screens call them, against
 * the shop stand-in server: log in by SMS code, fill and read the cart, order from the cart and
 * cancel the order. The screens' side is the small recorder below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ShopJourneyTest {

    /** A store of the shop's data and a commodity (SKU) it sells. */
    private static final String STORE_ID = "11";
    /**
     * Added to the cart in STORE_ID by cartWith; the checkout and cart assertions all concern this
     * one commodity.
     */
    private static final String COMMODITY_ID = "100101";

    /** A plain screen the presenters are handed, as the app's screens hand themselves. */
    public static class Host extends RxAppCompatActivity {
    }

    /**
     * The resumed Host built in host() before each test; presenters, dialogs and views take it as
     * their context.
     */
    private RxAppCompatActivity activity;
    /**
     * JUnit makes a new test instance per test method, so each test starts with an empty Screen
     * and no leftover answers.
     */
    private final Screen screen = new Screen();

    @BeforeClass
    public static void server() throws Exception {
        // Runs once, before any test's first presenter request; its return value is discarded.
        TestShop.url();
    }

    @Before
    public void host() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        // The theme is set before setup() so it applies before onCreate; AppCompat activities
        // refuse to build without an AppCompat theme.
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
        // The store the home page matched (the cart and the settle bar read it from the app).
        App.getContext().storeId = STORE_ID;
    }

    @Test
    public void logInBySmsCodeAndReadTheProfileBack() throws Exception {
        // The profile must come back with the same phone that logged in, which ties the session to
        // the new customer.
        String phone = logIn();

        CustomersInfoPresenter profile = new CustomersInfoPresenter(screen);
        profile.getCustomersInfo(activity);
        // getCustomersInfo answers asynchronously, so the test waits until the Screen callback has
        // stored a non-null profile.
        LoopbackShop.await(screen.waitingFor("profile"), () -> screen.profile != null);
        assertEquals(phone, screen.profile.getCustomerVipInfoDto().getPhone());
    }

    @Test
    public void addToCartThenTheCartShowsCountAndSummedPrice() throws Exception {
        logIn();
        // A fresh customer's cart gets one add of 3, so the cart is expected to hold exactly one
        // line with quantity 3.
        SettleLayout settle = cartWith(3);

        ShoppingLine line = screen.onlyLine();
        assertEquals(3, line.quantity);
        assertEquals("结算(3)", ((TextView) settle.findViewById(R.id.tv_settle)).getText().toString());
        // The expected total is the line's unit price times 3 at two decimals; with a sales price
        // of "6.80" that is 20.40, shown as "¥20.40". setScale(2) without a rounding mode throws
        // if the price has more than two decimals.
        assertEquals("¥" + line.price.multiply(java.math.BigDecimal.valueOf(3)).setScale(2),
                ((TextView) settle.findViewById(R.id.tv_settle_total)).getText().toString());
    }

    @Test
    public void orderFromTheCartIsListedWithItsTotalThenCancelled() throws Exception {
        logIn();
        SettleLayout settle = cartWith(2);
        // Kept as shown on the bar, with its currency sign, to compare with the submitted order's
        // amount later.
        String cartTotal = ((TextView) settle.findViewById(R.id.tv_settle_total)).getText().toString();

        // The settle button checks the cart out; the settlement answers the modules to order.
        settle.findViewById(R.id.tv_settle).performClick();
        // The click makes the cart presenter run the order check, whose orderCheck callback stores
        // the settlement.
        LoopbackShop.await(screen.waitingFor("checkout"), () -> screen.settlement != null);
        List<ConfirmSubmitOrderModule> orders = new ArrayList<>();
        for (Module module : screen.settlement.getModules()) {
            // Each settlement module becomes one pick-up order with the same items, so the submit
            // carries exactly what the check returned.
            orders.add(pickUpOrder(module));
        }
        new ConfirmOrderPresenter(screen, activity).submitOrder(orders);
        LoopbackShop.await(screen.waitingFor("submit"), () -> screen.submitted != null);
        String orderNo = screen.submitted.getOrderNo();
        // The submitted amount, prefixed with ¥, must match the settle bar's total text character
        // for character.
        assertEquals(cartTotal, "¥" + screen.submitted.getAmount());

        OrderListPresenter list = new OrderListPresenter(screen);
        list.getOrderList(7, 1, 10, activity);
        // The wait's label names this listing; the new order must appear in it with the submitted
        // amount and status 1.
        LoopbackShop.await(screen.waitingFor("waiting for payment"), () -> screen.orders != null);
        OrderBeanRequest.ListBean listed = screen.order(orderNo);
        assertEquals(screen.submitted.getAmount(), listed.getOrderAmount());
        assertEquals(1, listed.getOrderStatus());

        new OrderCancelOrderPresenter(screen).cancerOrder(orderNo, activity);
        LoopbackShop.await(screen.waitingFor("cancel"), () -> screen.cancelled != null);
        // Cleared so the next wait sees only the answer to the second listing, not the list
        // already stored.
        screen.orders = null;
        list.getOrderList(3, 1, 10, activity);
        LoopbackShop.await(screen.waitingFor("cancelled"), () -> screen.orders != null);
        // After the cancel callback, the second listing must show the same order with status 2.
        assertEquals(2, screen.order(orderNo).getOrderStatus());
    }

    // ------------------------------------------------------------------ the screens' steps

    /** The login screen: slider captcha, send the code, read it on the phone, log in. */
    private String logIn() throws Exception {
        // Used both to request the code and to read it back from TestShop.
        String phone = TestShop.newPhone();
        // The code request below carries the solved captcha, so the captcha is solved first.
        SMSBody.CaptchaBean captcha = solveCaptcha();

        new GetMsgCodePresenter(screen).getMsgCode(phone, GetMsgCodePresenter.TYPE_LOGIN, captcha, activity);
        LoopbackShop.await(screen.waitingFor("sms"), () -> screen.sms != null);
        // The SMS answer's code must equal CODE_SENT before a login is tried.
        assertEquals(GetMsgCodePresenter.CODE_SENT, screen.sms.getCode());

        // The code is read from TestShop's record for this phone; null would mean no code was
        // recorded, hence the assertion.
        String code = TestShop.smsCode(phone);
        assertNotNull(code);
        new LoginAuthCodePresenter(screen, activity).loginAuthCode(new LoginAuthCodeModule(phone, code));
        LoopbackShop.await(screen.waitingFor("login"), () -> screen.login != null);
        // What SMSActivity.loginAuthCodeSuccess does with the answer.
        LoginManager.getInstance().loginIn(screen.login);
        // The login answer is now held by LoginManager, and the later presenter calls in the test
        // run after this point.
        assertTrue(LoginManager.getInstance().isLogin());
        return phone;
    }

    /** The slider captcha, solved as a user drags it. */
    private SMSBody.CaptchaBean solveCaptcha() throws Exception {
        // One-element array so the listener lambda can hand the solved bean out.
        final SMSBody.CaptchaBean[] solved = new SMSBody.CaptchaBean[1];
        BlockPuzzleDialog dialog = new BlockPuzzleDialog(activity, activity);
        dialog.setOnBlockPuzzleListener(bean -> solved[0] = bean);
        // The dialog is shown before the slide so its puzzle views exist to drag.
        dialog.show();
        LoopbackShop.slideCaptcha(dialog, screen.waitingFor("captcha picture"));
        // The listener fires only once the dragged position has been checked, delivering the bean
        // the SMS request needs.
        LoopbackShop.await(screen.waitingFor("captcha check"), () -> solved[0] != null);
        return solved[0];
    }

    /** A product page's add to cart, then the cart tab with its settle bar. */
    private SettleLayout cartWith(int quantity) throws Exception {
        AddShopCartModule add = new AddShopCartModule();
        add.setStoreId(STORE_ID);
        add.setCommodityId(COMMODITY_ID);
        add.setCartType(1);
        // Quantity is the only value the tests vary; the store and commodity stay the same in
        // every call.
        add.setQuantity(quantity);
        add.setPurchaseMethod(1);
        new AddShopCartPresenter(screen, activity).addShopCartList(add);
        // added is only ever set true, so the boolean itself is the wait condition.
        LoopbackShop.await(screen.waitingFor("add to cart"), () -> screen.added);

        CartNPresenter cart = new CartNPresenter(screen, activity);
        // The presenter and the settle bar are linked both ways before the load, so the cart
        // answer can update the bar's count and total.
        SettleLayout settle = new SettleLayout(activity);
        settle.setPresenter(cart);
        cart.setSettleBottomView(settle);
        // dealResult stores the cart sections, and a non-null list marks the load as done.
        cart.getCartData(new ArrayList<>(), false);
        LoopbackShop.await(screen.waitingFor("cart"), () -> screen.cartSections != null);
        // Set after the load so onlyLine reads the presenter's loaded data.
        screen.cart = cart;
        return settle;
    }

    /** One order of the settlement, picked up at the store (no address needed). */
    private static ConfirmSubmitOrderModule pickUpOrder(Module module) {
        ConfirmSubmitOrderModule order = new ConfirmSubmitOrderModule();
        // STORE_ID "11" parses to 11.
        order.setStoreId(Integer.parseInt(STORE_ID));
        ConfirmSubmitOrderModule.DeliveryBean delivery = new ConfirmSubmitOrderModule.DeliveryBean();
        // Delivery type 3 is the only delivery setting given; no address is set.
        delivery.setDeliveryType(3);
        order.setDelivery(delivery);
        List<ConfirmSubmitOrderModule.OrderItemsBean> items = new ArrayList<>();
        // Each settlement item is copied one to one, keeping its ids, quantity and order.
        for (Item item : module.getItems()) {
            ConfirmSubmitOrderModule.OrderItemsBean orderItem = new ConfirmSubmitOrderModule.OrderItemsBean();
            orderItem.setItemId(item.getItemId());
            orderItem.setCommodityId(item.getCommodityId());
            orderItem.setSkuId(item.getSkuId());
            orderItem.setQuantity(item.getQuantity());
            items.add(orderItem);
        }
        order.setOrderItems(items);
        return order;
    }

    // ------------------------------------------------------------------ the screens' side

    /** A cart line as the cart presenter holds it. */
    static final class ShoppingLine {
        /**
         * Read from the presenter's first cart item by onlyLine.
         */
        int quantity;
        /**
         * Built from the sales-price string, so "6.80" keeps two decimals.
         */
        java.math.BigDecimal price;
    }

    /** Records what the presenters hand their screens. */
    static final class Screen implements BaseView, GetMsgCodeView, LoginAuthCodeView, CustomersInfoView,
            AddShopCartView, CartContact.View, ConfirmContact.View, OrderListView, OrderCancelContact.View {
        /**
         * The answer fields are volatile so a callback's write on another thread is seen by the
         * test thread polling in await.
         */
        volatile SMSBean sms;
        volatile LoginResult login;
        volatile CustomersInfoResult profile;
        volatile boolean added;
        volatile ArrayList<DelegateAdapter.Adapter<?>> cartSections;
        /**
         * Set and read only on the test thread, so it needs no volatile.
         */
        CartNPresenter cart;
        volatile NewConfirmShopEntity settlement;
        volatile ConfirmSuccessBean submitted;
        volatile OrderBeanRequest orders;
        volatile OrderCancleBeanRequest cancelled;
        /**
         * Synchronized because callbacks may append while a time-out message reads the list.
         */
        final List<String> errors = Collections.synchronizedList(new ArrayList<>());

        ShoppingLine onlyLine() {
            // Only the outer list's size is asserted; the line read is the first item of its first
            // valid partition.
            assertEquals(1, cart.getShoppingCartBeanData().size());
            app.zalletix.entity.resulte.ShoppingCartBean.ValidPartitionBean.CartItemsBean item =
                    cart.getShoppingCartBeanData().get(0).getValidPartition().get(0).getCartItems().get(0);
            ShoppingLine line = new ShoppingLine();
            line.quantity = item.getQuantity();
            line.price = new java.math.BigDecimal(item.getPriceMap().getSalesPrice());
            return line;
        }

        /** Names a wait, with the errors the screen was shown, for a time-out message. */
        Object waitingFor(String what) {
            // The message is built in toString, so a time-out lists the errors up to that moment,
            // not those at the call.
            return new Object() {
                @Override
                public String toString() {
                    return what + "; errors shown: " + errors;
                }
            };
        }

        OrderBeanRequest.ListBean order(String orderNo) {
            // Callers await a non-null orders first; a number that is not found fails with the
            // errors shown so far.
            for (OrderBeanRequest.ListBean bean : orders.getList()) {
                if (orderNo.equals(bean.getOrderNo())) {
                    return bean;
                }
            }
            throw new AssertionError(orderNo + " not listed; errors " + errors);
        }

        /**
         * Only the callbacks whose answers the tests read store anything; the rest are empty.
         */
        @Override public void smsCodeSuccess(SMSBean smsBean) { sms = smsBean; }
        @Override public void loginAuthCodeSuccess(LoginResult result) { login = result; }
        @Override public void loginWXAuthCodeSuccess(LoginResult result) { }
        @Override public void getCustomersInfo(CustomersInfoResult result) { profile = result; }
        @Override public void onOftenBuyData(CategoryCommoditiesResult result) { }
        @Override public void addShopCartSuccess(AddShopBeanRequest request) { added = true; }
        /**
         * dealResult's non-null list is the sign cartWith waits for.
         */
        @Override public void dealResult(ArrayList<DelegateAdapter.Adapter<?>> creators) { cartSections = creators; }
        @Override public void onCartForUSuccess(CategoryCommoditiesResult result) { }
        @Override public void onDeleteSuccess() { }
        @Override public void getCardVoucher(DiscountCouponResult result) { }
        @Override public void showStoreCouponList(List<? extends CouponNewVo> voList) { }
        /**
         * This overload stores the checked settlement; the list overload below is left empty.
         */
        @Override public void orderCheck(NewConfirmShopEntity confirmBean, String tipMsg, boolean isC2m,
                ConfirmSubmitModule selectModule) { settlement = confirmBean; }
        /**
         * Error callbacks append to errors, so a stalled wait reports why.
         */
        @Override public void onLimitingError() { errors.add("limit"); }
        @Override public void orderCheck(List<ConfirmShopBean> beans, String tipMsg, boolean isContinue) { }
        @Override public void buyShopNowSuccess(List<ConfirmShopBean> beans, String tipMsg, boolean isContinue) { }
        @Override public void submitOrderSuccess(ConfirmSuccessBean bean) { submitted = bean; }
        @Override public void dealSpecialError(String errorCode) { errors.add(errorCode); }
        @Override public void getRealNameCdList(List<RealNameResult> resultList) { }
        @Override public void integralPaySuccess() { }
        @Override public void isHasAddressList(List<AddressListBean> list) { }
        @Override public void addressListError() { }
        @Override public void orderListSuccess(OrderBeanRequest request) { orders = request; }
        @Override public void dealCommonShop(CategoryCommoditiesResult data) { }
        @Override public void deleteOrderSuccess(int position) { }
        @Override public void cancelOrderSuccess(OrderCancleBeanRequest result) { cancelled = result; }
        @Override public void showLoadingDialog() { }
        @Override public void hintLoadingDialog() { }
        /**
         * Generic errors are recorded as well, so they show up in time-out messages.
         */
        @Override public void onError(String msg) { errors.add(msg); }
    }
}
