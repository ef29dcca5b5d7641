package app.zalletix;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.LoginManager;
import app.zalletix.common.SpManager;
import app.zalletix.entity.resulte.HomePageEntity;
import app.zalletix.entity.resulte.ShoppingCartBean;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.SMSBean;
import app.zalletix.entity.resulte.SMSBody;
import app.zalletix.presenter.login.LoginAccountModule;
import app.zalletix.presenter.login.LoginAuthCodeModule;
import app.zalletix.presenter.login.LoginAuthCodePresenter;
import app.zalletix.presenter.login.LoginAuthCodeView;
import app.zalletix.presenter.msgcode.GetMsgCodePresenter;
import app.zalletix.presenter.msgcode.GetMsgCodeView;
import app.zalletix.zpage.login.imagesafe.BlockPuzzleDialog;
import app.zalletix.remote.NetFactory;
import app.zalletix.remote.TestShop;
import app.zalletix.presenter.confirmorder.ConfirmSubmitOrderModule;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;

import io.reactivex.Observable;

/**
 * Test support (not a test): the shop stand-in on loopback for the app, waiting for the app's
 * answers while the main looper runs, and the visible texts of a screen.
 * One server serves the whole test JVM: the first caller starts it and sets zalletix.server
 * (NetFactory reads it once, when its class is first used); a server given with
 * -Dzalletix.server is used as it is. The server is never stopped before the JVM ends, because
 * NetFactory keeps the address it read.
 */
public final class LoopbackShop {

    /** The customer of shop-data.json that has a password. */
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "abc12345";
    /** Its balance pay password. */
    public static final String PAY_PASSWORD = "123456";

    private LoopbackShop() {
    }

    /**
     * The address the app talks to; starts the stand-in server if none was given. Also readies
     * the taps of a new test (see clicksEnabled).
     */
    public static String url() {
        clicksEnabled();
        try {
            return TestShop.url();
        } catch (IOException e) {
            throw new AssertionError("the shop stand-in did not start", e);
        }
    }

    /**
     * ButterKnife's @OnClick ignores a tap until the main looper has run the re-enable that the
     * previous tap posted (DebouncingOnClickListener.enabled). A test that ends right after a tap
     * leaves that post in a queue Robolectric then drops, and every later tap in the JVM would be
     * ignored; a phone always runs it. So a new test starts with taps enabled, as a phone would.
     * Likewise DateUtils.isFastClick keeps the last tap's time while Robolectric winds the clock
     * back for each test, so a new test starts with no tap before.
     */
    private static void clicksEnabled() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field lastTap = app.draleria.bussinessutils.utils.DateUtils.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError("ButterKnife's click debouncer changed", e);
        }
    }

    /**
     * Waits up to 20 s (real time) for done, running the main looper and moving its clock on by
     * 100 ms a round, so posted answers and the app's own delays both come due.
     */
    public static void await(Object what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted waiting for " + what);
            }
        }
    }

    /**
     * Waits for found as await does, scrolling list down a little each round as a finger would, and from the
     * top again at its end (a decorated page's blocks come in with their own answers after the page).
     */
    public static void scrollUntil(Object what, androidx.recyclerview.widget.RecyclerView list, BooleanSupplier found) {
        await(what, () -> {
            if (found.getAsBoolean()) {
                return true;
            }
            if (list.canScrollVertically(1)) {
                list.scrollBy(0, 40);
            } else {
                list.scrollToPosition(0);
            }
            return false;
        });
    }

    /**
     * Leaves the app as a returning customer's phone holds it after an earlier session: logged in
     * with the password through the app's own login call (LoginManager.loginIn keeps the token
     * and customer), not the first start any more.
     */
    public static void returningCustomer() {
        url();
        LoginResult result = fetch("the password login", NetFactory.SERVICE_API.loginByAccount(new LoginAccountModule(PHONE, PASSWORD)));
        LoginManager.getInstance().loginIn(result);
        LoginManager.getInstance().notifyUser(result.getCustomerInfo());
        Constants.cacheIsFirstLoad(false);
    }

    /** Pays on the pay screen with the balance and the customer's pay password, as a person taps it. */
    public static void payOnScreenWithBalance(app.zalletix.zpage.pay.PayActivity payScreen) {
        View page = payScreen.getWindow().getDecorView();
        TextView balance = payScreen.findViewById(R.id.tv_current_balance);
        await(onScreen("the balance", page), () -> balance.getText().toString().contains("当前余额"));
        payScreen.findViewById(R.id.balanceLayout).performClick();
        View password = payScreen.findViewById(R.id.balancePasswordLayout);
        await(onScreen("the pay password boxes", page), password::isShown);
        ((TextView) payScreen.findViewById(R.id.balancePayPassword)).setText(PAY_PASSWORD);
        payScreen.findViewById(R.id.orderPayConfirm).performClick();
    }

    /** Waits until from starts an activity, which must be of type, and answers its intent. */
    public static Intent nextStarted(Activity from, Class<? extends Activity> type) {
        final Intent[] next = new Intent[1];
        await("the start of " + type.getSimpleName(), () -> {
            next[0] = shadowOf(from).getNextStartedActivity();
            return next[0] != null;
        });
        if (next[0].getComponent() == null || !type.getName().equals(next[0].getComponent().getClassName())) {
            fail("expected " + type.getName() + " to start, got " + next[0]);
        }
        return next[0];
    }

    /** A plain screen for the login steps, as the login screens hand themselves to the presenters. */
    public static class LoginScreen extends RxAppCompatActivity implements GetMsgCodeView, LoginAuthCodeView {
        volatile SMSBean sms;
        volatile LoginResult login;
        final List<String> errors = java.util.Collections.synchronizedList(new ArrayList<>());

        @Override public void smsCodeSuccess(SMSBean smsBean) { sms = smsBean; }
        @Override public void loginAuthCodeSuccess(LoginResult result) { login = result; }
        @Override public void loginWXAuthCodeSuccess(LoginResult result) { }
        @Override public void showLoadingDialog() { }
        @Override public void hintLoadingDialog() { }
        @Override public void onError(String msg) { errors.add(msg); }
    }

    /**
     * Leaves the app logged in as a customer the shop has never seen (a new phone), through the
     * SMS login's own steps: the slider captcha, the code sent, the code login. For jobs that a
     * customer can do once (claim a coupon, sign in for the day), so other tests sharing the
     * server cannot have done them first. Answers the phone.
     */
    public static String newCustomer() {
        url();
        String phone = TestShop.newPhone();
        final LoginScreen s = loginScreen();
        new LoginAuthCodePresenter(s, s).loginAuthCode(new LoginAuthCodeModule(phone, smsCode(s, phone, GetMsgCodePresenter.TYPE_LOGIN)));
        await(new Failing("the code login", s), () -> s.login != null);
        LoginManager.getInstance().loginIn(s.login);
        LoginManager.getInstance().notifyUser(s.login.getCustomerInfo());
        Constants.cacheIsFirstLoad(false);
        return phone;
    }

    /** A plain login screen, set up. */
    public static LoginScreen loginScreen() {
        org.robolectric.android.controller.ActivityController<LoginScreen> started = Robolectric.buildActivity(LoginScreen.class);
        started.get().setTheme(R.style.AppTheme);
        return started.setup().get();
    }

    /** Has an SMS code of the type sent to phone, past the slider captcha, and answers it. */
    public static String smsCode(LoginScreen s, String phone, int type) {
        new GetMsgCodePresenter(s).getMsgCode(phone, type, solveCaptcha(s), s);
        await(new Failing("the SMS code", s), () -> s.sms != null);
        try {
            return TestShop.smsCode(phone);
        } catch (IOException e) {
            throw new AssertionError("no SMS code for " + phone, e);
        }
    }

    /** Drags the captcha's slider so that the piece covers the hole (the darkened square). */
    private static SMSBody.CaptchaBean solveCaptcha(LoginScreen screen) {
        final SMSBody.CaptchaBean[] solved = new SMSBody.CaptchaBean[1];
        BlockPuzzleDialog dialog = new BlockPuzzleDialog(screen, screen);
        dialog.setOnBlockPuzzleListener(bean -> solved[0] = bean);
        dialog.show();
        slideCaptcha(dialog, new Failing("the captcha picture", screen));
        await(new Failing("the captcha check", screen), () -> solved[0] != null);
        return solved[0];
    }

    /**
     * Drags the slider of a shown captcha (BlockPuzzleDialog) so that the piece covers the hole
     * (the darkened square), once its picture is in; the dialog then checks the drag with the
     * server and hands the answer to its listener.
     */
    public static void slideCaptcha(android.app.Dialog dialog, Object what) {
        SeekBar slider = dialog.findViewById(R.id.sb_block_puzzle);
        await(what, slider::isEnabled);
        Bitmap back = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.iv_block_puzzle_back)).getDrawable()).getBitmap();
        Bitmap piece = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.iv_block_puzzle_piece)).getDrawable()).getBitmap();
        int y = back.getHeight() / 2;
        int hole = 0;
        while (hole < back.getWidth() && Color.green(back.getPixel(hole, y)) > 110) {
            hole++;
        }
        slider.setProgress(Math.round(hole * (float) slider.getMax() / (back.getWidth() - piece.getWidth())));
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
    }

    /** Names a wait with the errors the login screen was shown, for a time-out message. */
    private static final class Failing {
        private final String what;
        private final LoginScreen screen;

        Failing(String what, LoginScreen screen) {
            this.what = what;
            this.screen = screen;
        }

        @Override
        public String toString() {
            return what + "; errors shown: " + screen.errors;
        }
    }

    /**
     * Leaves the app as the home page leaves it once it matched the store storeId (the server's
     * home page answers the matched store): its ids, number and name cached, kept as the current store.
     */
    public static void shopIn(int storeId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("storeId", String.valueOf(storeId));
        HomePageEntity.MatchedStore store = fetch("the home page", NetFactory.SERVICE_API.getHomePageInfo(params)).getMatchedStore();
        // What StoreHomeFragment.dealStore keeps of the matched store.
        SpManager.getInstance().keepCurrentStore(store);
        Constants.cacheStoreId(store.getStoreId());
        Constants.cacheChannelId(store.getChannelId());
        Constants.cacheStoreNo(store.getStoreNo());
        Constants.cacheStoreName(store.getName());
        App.getContext().storeId = store.getStoreId();
        App.getContext().channelId = store.getChannelId();
        MatchedStoreInfoHelper.Companion.getINSTANCE().saveMatchedStore(store);
    }

    /** The answer of one server call the app makes (through its ServerApi), waited for on the main looper. */
    public static <T> T fetch(String what, Observable<T> call) {
        final List<T> result = new ArrayList<>();
        final Throwable[] error = new Throwable[1];
        call.subscribe(result::add, e -> error[0] = e);
        await(what, () -> !result.isEmpty() || error[0] != null);
        if (error[0] != null) {
            throw new AssertionError(what + " refused", error[0]);
        }
        return result.get(0);
    }

    /**
     * An order the logged-in customer has just submitted (to pick up at the store, so no address),
     * as the checkout hands it to the pay screen: quantity of the SKU commodityId, with the held
     * coupons (their couponDetailNo) the checkout picked.
     */
    public static ConfirmSuccessBean placePickUpOrder(int storeId, int commodityId, int quantity, String... coupons) {
        ConfirmSubmitOrderModule order = orderOf(storeId, 3, commodityId, quantity);
        List<ConfirmSubmitOrderModule.DiscountsBean> discounts = new ArrayList<>();
        for (String coupon : coupons) {
            ConfirmSubmitOrderModule.DiscountsBean discount = new ConfirmSubmitOrderModule.DiscountsBean();
            discount.setDiscountNo(coupon);
            discounts.add(discount);
        }
        order.setDiscounts(discounts);
        return fetch("the order submit", NetFactory.SERVICE_API.submitOrder(Collections.singletonList(order)));
    }

    /** The order the checkout submits for quantity of one product (its SKU id is the product's) from a store, by a delivery type. */
    public static ConfirmSubmitOrderModule orderOf(int storeId, int deliveryType, int commodityId, int quantity) {
        ConfirmSubmitOrderModule order = new ConfirmSubmitOrderModule();
        order.setStoreId(storeId);
        ConfirmSubmitOrderModule.DeliveryBean delivery = new ConfirmSubmitOrderModule.DeliveryBean();
        delivery.setDeliveryType(deliveryType);
        order.setDelivery(delivery);
        ConfirmSubmitOrderModule.OrderItemsBean item = new ConfirmSubmitOrderModule.OrderItemsBean();
        item.setCommodityId(commodityId);
        item.setSkuId(String.valueOf(commodityId));
        item.setQuantity(quantity);
        order.setOrderItems(Collections.singletonList(item));
        return order;
    }

    /** An order of one 红富士苹果 from store 11 sent by express to an address made for it (and deleted again), paid with the balance. */
    public static ConfirmSuccessBean placePaidExpressOrder() {
        String addressId = saveHomeAddress();
        ConfirmSubmitOrderModule express = orderOf(11, 1, 100101, 1);
        express.setAddressId(addressId);
        ConfirmSuccessBean order = fetch("the order submit", NetFactory.SERVICE_API.submitOrder(Collections.singletonList(express)));
        // The returning customer keeps no home address, so the checkout tests find pick-up in any order.
        fetch("the address deleted", NetFactory.SERVICE_API.deleteAddress(addressId));
        payByBalance(order);
        return order;
    }

    /** Saves for the logged-in customer an address in 迎泽区, within store 11's delivery range: its id. */
    public static String saveHomeAddress() {
        app.zalletix.presenter.address.SaveAddressModule home = new app.zalletix.presenter.address.SaveAddressModule();
        home.setName("老顾客");
        home.setMobile(PHONE);
        home.setProvince("山西省");
        home.setCity("太原市");
        home.setDistrict("迎泽区");
        home.setDistrictCode("140106");
        home.setArea("五一广场");
        home.setAddress("迎泽区五一广场东侧12号");
        home.setHouseNumber("3单元");
        home.setLat(37.862);
        home.setLng(112.575);
        return fetch("the address", NetFactory.SERVICE_API.saveAddress(home));
    }

    /**
     * Pays the order with the balance and the returning customer's pay password, with the body
     * PayOrderPresenter.dealBalancePayAndThirdPay sends for a balance payment.
     */
    public static void payByBalance(ConfirmSuccessBean made) {
        HashMap<String, Object> balance = new HashMap<>();
        balance.put("balanceAmount", new java.math.BigDecimal(made.getAmount()).multiply(new java.math.BigDecimal("100")).intValue());
        balance.put("pwdEncryStr", app.zalletix.center.RsaCenter.encryptByPublicKey(
                app.draleria.bussinessutils.utils.MD5Util.encrypt(PAY_PASSWORD)));
        HashMap<String, Object> pay = new HashMap<>();
        pay.put("payChannel", Constants.PAYCHANNEL_BALANCE);
        pay.put("serviceType", App.getContext().getString(R.string.order_pay));
        pay.put("jointBalancePayDto", balance);
        fetch("the payment", NetFactory.SERVICE_API.orderPayByBalance(pay, made.getOrderNo()));
    }

    /** Puts quantity of the SKU commodityId in the customer's cart at storeId, as an ordinary purchase (purchaseMethod 1). */
    public static void putInCart(int storeId, int commodityId, int quantity) {
        putInCart(storeId, commodityId, quantity, 1);
    }

    /** As putInCart, bought as purchaseMethod says (1 plainly, 2 at an exchange's price). */
    public static void putInCart(int storeId, int commodityId, int quantity, int purchaseMethod) {
        app.zalletix.presenter.shopcart.AddShopCartModule add = new app.zalletix.presenter.shopcart.AddShopCartModule();
        add.setStoreId(String.valueOf(storeId));
        add.setCommodityId(String.valueOf(commodityId));
        add.setCartType(1);
        add.setQuantity(quantity);
        add.setPurchaseMethod(purchaseMethod);
        fetch("the add to cart", NetFactory.SERVICE_API_2.addShopCartList(add));
    }

    /** The customer's cart in the store, its groups as the server answers the cart page (storeId first). */
    public static List<ShoppingCartBean> cart(int storeId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("storeId", String.valueOf(storeId));
        return fetch("the cart", NetFactory.SERVICE_API_2.getNewCartList(params)).getData();
    }

    /** How many of the SKU the customer's cart holds, as the server answers the cart page (storeId first). */
    public static int cartQuantity(int storeId, int commodityId) {
        int quantity = 0;
        for (ShoppingCartBean group : cart(storeId)) {
            if (group.getValidPartition() == null) {
                continue;
            }
            for (ShoppingCartBean.ValidPartitionBean partition : group.getValidPartition()) {
                for (ShoppingCartBean.ValidPartitionBean.CartItemsBean item : partition.getCartItems()) {
                    if (item.getCommodityId() == commodityId) {
                        quantity += item.getQuantity();
                    }
                }
            }
        }
        return quantity;
    }

    /** The first shown TextView under root whose text is text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView
                && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The nearest view around the shown text under root that holds a view of that id (the card or row of the text). */
    public static View holding(View root, String text, int id) {
        View view = findText(root, text);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Taps the shown text as a finger does: scrolled into sight, then a press and a release at its
     * centre handed to its window from the top, so the tap goes to whichever view a person would hit
     * there. Fails when the text is not in sight with a size (a word laid out with no room, or none).
     */
    public static void tap(View root, String text) {
        TextView shown = findText(root, text);
        if (shown == null || !shown.isShown()) {
            fail("no " + text + " to tap; the screen shows " + visibleTexts(root));
        }
        tapView(shown, text);
    }

    /** The text of the QR code an image view shows, or "" while it shows none. */
    public static String qrText(ImageView view) {
        try {
            Bitmap qr = ((BitmapDrawable) view.getDrawable()).getBitmap();
            int[] pixels = new int[qr.getWidth() * qr.getHeight()];
            qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
            return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                    new com.google.zxing.RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            return "";
        }
    }

    /** Taps a shown view with no word (an icon) as tap(root, text) taps a word. */
    public static void tapView(View shown, Object what) {
        if (!shown.isShown()) {
            fail(what + " is not shown");
        }
        shown.requestRectangleOnScreen(new Rect(0, 0, shown.getWidth(), shown.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        if (!shown.getGlobalVisibleRect(seen) || seen.height() < shown.getHeight() / 2) {
            fail(what + " is not in sight: " + seen);
        }
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        float x = at[0] + shown.getWidth() / 2f;
        float y = at[1] + shown.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(now, now, action, x, y, 0);
            shown.getRootView().dispatchTouchEvent(touch);
            touch.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for a showing dialog that shows text and answers that text's view. All the dialogs
     * shown are looked at, not the latest only: a loading dialog may come after the one a tap opened.
     */
    public static TextView dialogShowing(String text) {
        final TextView[] found = new TextView[1];
        await("a dialog showing " + text, () -> {
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                found[0] = dialog.isShowing() ? findText(dialog.getWindow().getDecorView(), text) : null;
                if (found[0] != null && found[0].isShown()) {
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Names a wait on a screen; a time-out message lists what the screen showed by then. */
    public static Object onScreen(String what, View root) {
        return new Object() {
            @Override
            public String toString() {
                return what + "; the screen shows " + visibleTexts(root);
            }
        };
    }

    /** The texts of the shown TextViews under root, in drawing order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
