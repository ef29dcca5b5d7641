package app.zalletix.zpage.cart_kotlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.common.LoginManager;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.ShoppingCartBean;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.presenter.store.DiscountCouponModule;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.cart_kotlin.adapter.CartForYouAdapter;
import app.zalletix.zpage.cart_kotlin.fragment.NewCartFragment;
import app.zalletix.zpage.coupon.CouponUseActivity;
import app.zalletix.zpage.order.activity.OrderDetailsReachActivity;
import app.zalletix.zpage.pay.PayActivity;
import app.zalletix.zpage.settlement.SettlementActivity;
import app.zalletix.zpage.shopcart.CartActivity;

/**
 * A store group's coupons in the cart; a held coupon whose threshold the group
 * does not reach offers to make the order up (凑单), which opens the goods the coupon applies to.
 * The cart and its checkout at a running promotion's price; an invalid line and its clearing.
 */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

    @Test
    public void aCouponNotYetReachedOffersToMakeTheOrderUp() {
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        // 满50减10元 of shop-data.json, and one apple (SKU 100101), two 冰糖心 of the discount (100201) and, past the exchange's
        // threshold, 黄心土豆 taken at its exchange price (100701) in the cart of store 11.
        LoopbackShop.fetch("the claim", NetFactory.SERVICE_API.reciveCoupon(new DiscountCouponModule("CP501", "11")));
        LoopbackShop.putInCart(11, 100101, 1);
        LoopbackShop.putInCart(11, 100201, 2);
        LoopbackShop.putInCart(11, 100701, 1, 2);
        ShoppingCartBean group = LoopbackShop.cart(11).get(0);

        ActivityController<AppCompatActivity> started = Robolectric.buildActivity(AppCompatActivity.class);
        started.get().setTheme(R.style.AppTheme);
        AppCompatActivity cart = started.setup().get();
        // What the group's coupon button does (CartNPresenter).
        CartModuleCouponDialog coupons = new CartModuleCouponDialog(cart);
        coupons.show(cart, group.getCartGroupCode(), group);
        View shown = coupons.getContentView();
        // the coupon's goods at the cart's prices
        LoopbackShop.await(LoopbackShop.onScreen("the make-up button", shown), () -> LoopbackShop.findText(shown, "去凑单") != null
                && LoopbackShop.visibleTexts(shown).contains("¥13.43") && LoopbackShop.visibleTexts(shown).contains("¥0.99"));
        assertTrue(LoopbackShop.visibleTexts(shown).toString(), LoopbackShop.visibleTexts(shown).stream().anyMatch(t -> t.startsWith("还差")));

        LoopbackShop.findText(shown, "去凑单").performClick();
        LoopbackShop.nextStarted(cart, CouponUseActivity.class);
    }

    /**
     * A new customer's 常用采购 shows the 去逛逛 row; after a first order from the cart it
     * lists the bought product, in the same start, and puts it in the cart again.
     */
    @Test
    public void aFirstOrderFillsTheEmptyOftenBoughtListAndItIsBoughtAgain() {
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        LoopbackShop.putInCart(11, 100101, 1);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        View page = cart.getWindow().getDecorView();
        cart.findViewById(R.id.tv_cart_buy).performClick();
        LoopbackShop.await(LoopbackShop.onScreen("the empty often-bought list", page), () -> LoopbackShop.findText(page, "去逛逛") != null
                && LoopbackShop.findText(page, "去逛逛").isShown());

        cart.findViewById(R.id.tv_cart_title).performClick();
        LoopbackShop.await(LoopbackShop.onScreen("the cart", page), () -> LoopbackShop.visibleTexts(page).contains("结算(1)"));
        cart.findViewById(R.id.tv_settle).performClick();
        SettlementActivity settle = Robolectric.buildActivity(SettlementActivity.class, LoopbackShop.nextStarted(cart, SettlementActivity.class)).setup().get();
        LoopbackShop.await(LoopbackShop.onScreen("the settlement", settle.getWindow().getDecorView()), () ->
                LoopbackShop.visibleTexts(settle.getWindow().getDecorView()).contains("红富士苹果"));
        settle.findViewById(R.id.tvCommitOrder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_pick_sure).performClick();
        LoopbackShop.nextStarted(settle, PayActivity.class);

        cart.findViewById(R.id.tv_cart_buy).performClick();
        LoopbackShop.await(LoopbackShop.onScreen("the bought product", page), () -> LoopbackShop.findText(page, "买过1次") != null
                && LoopbackShop.findText(page, "买过1次").isShown());
        View row = LoopbackShop.holding(page, "买过1次", R.id.addCommodityToCart);
        assertTrue(LoopbackShop.visibleTexts(row).toString(), LoopbackShop.visibleTexts(row).contains("红富士苹果"));
        row.findViewById(R.id.addCommodityToCart).performClick();
        LoopbackShop.await(LoopbackShop.onScreen("the product in the cart again", page), () -> LoopbackShop.cartQuantity(11, 100101) == 1);
    }

    /** The cart, recreated as a turn of the phone does, shows one cart page, not two. */
    @Test
    public void aRecreatedCartShowsOneCartPage() {
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        ActivityController<CartActivity> started = Robolectric.buildActivity(CartActivity.class).setup();
        started.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, started.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewCartFragment).count());
    }

    /** 冰糖心 of the running discount (3002) is in the cart at its discount price, and 结算 settles it at that price. */
    @Test
    public void aDiscountedProductIsInTheCartAndSettledAtItsDiscountPrice() {
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        LoopbackShop.putInCart(11, 100201, 1);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        LoopbackShop.await(LoopbackShop.onScreen("the discount price", cart.getWindow().getDecorView()), () ->
                LoopbackShop.visibleTexts(cart.getWindow().getDecorView()).contains("¥13.43"));

        cart.findViewById(R.id.tv_settle).performClick();
        SettlementActivity settle = Robolectric.buildActivity(SettlementActivity.class, LoopbackShop.nextStarted(cart, SettlementActivity.class)).setup().get();
        TextView toPay = settle.findViewById(R.id.tvRealPayMoney);
        LoopbackShop.await(LoopbackShop.onScreen("the price to pay", settle.getWindow().getDecorView()), () -> "¥13.43".contentEquals(toPay.getText()));
    }

    /**
     * A 为你推荐 card's cart button on the empty cart page redraws it with the apples' line, ¥6.80 and
     * 结算(1), and the redrawn 为你推荐 list's flash-sale 赣南脐橙 reads only its own prices, no other goods' estimate.
     */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void aRecommendedProductAddedOnTheCartPageShowsInTheCart() {
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        View screen = cart.getWindow().getDecorView();
        // the cart page's own card: 常用采购 beside it shows a 为你推荐 of its own
        LoopbackShop.await(LoopbackShop.onScreen("the recommended apples", screen), () -> cart.findViewById(R.id.rlContent) != null
                && LoopbackShop.findText(cart.findViewById(R.id.rlContent), "红富士苹果") != null);
        View page = cart.findViewById(R.id.rlContent);
        // the 为你推荐 list, the cart page's last part, whose page the cart button has it load again
        RecyclerView list = page.findViewById(R.id.recyclerview);
        DelegateAdapter parts = (DelegateAdapter) list.getAdapter();
        CartForYouAdapter forYou = (CartForYouAdapter) parts.findAdapterByIndex(parts.getAdaptersCount() - 1);
        List<?> recommended = forYou.getData();
        LoopbackShop.holding(page, "红富士苹果", R.id.addCommodityToCart).findViewById(R.id.addCommodityToCart).performClick();
        TextView total = cart.findViewById(R.id.tv_settle_total);
        LoopbackShop.await(LoopbackShop.onScreen("the apples in the cart and 为你推荐 redrawn", page), () -> "¥6.80".contentEquals(total.getText())
                && LoopbackShop.visibleTexts(page).containsAll(Arrays.asList("红富士苹果", "500g", "结算(1)"))
                && forYou.getData() != recommended && !list.isLayoutRequested() && LoopbackShop.findText(page, "赣南脐橙") != null);
        View orange = LoopbackShop.holding(page, "赣南脐橙", R.id.commodityPrice);
        assertEquals(Arrays.asList("¥6.90", "¥12.80"), LoopbackShop.visibleTexts(orange.findViewById(R.id.commodityPrice)));
    }

    /**
     * Five 上海青 and four 黄心土豆 (29.30) reach 蔬菜满减's (3003) first ladder, 满29减5: the cart's row says so and
     * what the next lacks, and the cart, the settlement (a 活动优惠 row), the order and its page take the 5.00 off.
     */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void aMoneyOffLadderReachedComesOffTheCartTheSettlementAndTheOrder() {
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        LoopbackShop.putInCart(11, 100501, 5);
        LoopbackShop.putInCart(11, 100701, 4);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        LoopbackShop.await(LoopbackShop.onScreen("the ladder reached", cart.getWindow().getDecorView()), () ->
                LoopbackShop.visibleTexts(cart.getWindow().getDecorView()).contains("已满29.00元，已减5.00元，再买29.70元可减12.00元"));
        assertEquals("¥24.30", ((TextView) cart.findViewById(R.id.tv_settle_total)).getText().toString());

        cart.findViewById(R.id.tv_settle).performClick();
        SettlementActivity settle = Robolectric.buildActivity(SettlementActivity.class, LoopbackShop.nextStarted(cart, SettlementActivity.class)).setup().get();
        View page = settle.getWindow().getDecorView();
        TextView toPay = settle.findViewById(R.id.tvRealPayMoney);
        LoopbackShop.await(LoopbackShop.onScreen("the 活动优惠 row", page), () -> "¥24.30".contentEquals(toPay.getText())
                && LoopbackShop.visibleTexts(page).containsAll(Arrays.asList("¥29.30", "活动优惠", "-¥5.00")));
        settle.findViewById(R.id.tvCommitOrder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_pick_sure).performClick();
        ConfirmSuccessBean order = (ConfirmSuccessBean) LoopbackShop.nextStarted(settle, PayActivity.class).getSerializableExtra("successBean");
        assertEquals("24.30", order.getAmount());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsReachActivity.class).putExtra("orderNo", order.getOrderNo());
        View detail = Robolectric.buildActivity(OrderDetailsReachActivity.class, open).setup().get().getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the order's 活动优惠", detail), () ->
                LoopbackShop.visibleTexts(detail).containsAll(Arrays.asList("活动优惠", "-¥5.00", "实付金额: ￥24.30")));
    }

    /**
     * Four 风味酸奶 草莓味 (101002) and all 30 赣南脐橙 5kg箱装 (100302) in a customer's cart turn invalid once another
     * customer orders 33 of the 35 yoghurts and one box (shop-data.json); the yoghurts' line shows its name, 库存不足 and 4, its
     * minus lowers it to 3, still 库存不足, then to 2, a valid line, on the page and in the server's cart; 清空失效商品, 确定 then
     * removes the boxes' line, leaving the yoghurts.
     */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void anInvalidLineShowsItsReasonAndIsCleared() {
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        LoopbackShop.putInCart(11, 100302, 30);
        LoopbackShop.putInCart(11, 101002, 4);
        LoginResult customer = new LoginResult();
        customer.setToken(LoginManager.getInstance().getToken());
        customer.setCustomerInfo(LoginManager.getInstance().getUserInfo());
        LoopbackShop.newCustomer();
        LoopbackShop.placePickUpOrder(11, 101002, 33);
        LoopbackShop.placePickUpOrder(11, 100302, 1);
        LoginManager.getInstance().loginIn(customer);
        LoginManager.getInstance().notifyUser(customer.getCustomerInfo());

        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        View page = cart.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the invalid line", page), () -> settledShowing(cart, Arrays.asList("失效", "风味酸奶", "库存不足", "4")));
        LoopbackShop.tapView(LoopbackShop.holding(page, "库存不足", R.id.subtract).findViewById(R.id.subtract), "the minus");
        LoopbackShop.await(LoopbackShop.onScreen("the line lowered to 3", page), () -> settledShowing(cart, Arrays.asList("失效", "风味酸奶", "库存不足", "3")));
        ShoppingCartBean.InvalidPartitionBean held = LoopbackShop.cart(11).get(0).getInvalidPartition().get(0);
        assertEquals(Arrays.asList(11101002, 3), Arrays.asList(held.getStoreCommodityId(), held.getQuantity()));
        LoopbackShop.tapView(LoopbackShop.holding(page, "库存不足", R.id.subtract).findViewById(R.id.subtract), "the minus");
        LoopbackShop.await(LoopbackShop.onScreen("the line lowered to 2, valid", page), () -> settledShowing(cart, Arrays.asList("失效", "赣南脐橙", "库存不足", "30"))
                && LoopbackShop.findText(page, "风味酸奶") != null
                && "2".contentEquals(((TextView) LoopbackShop.holding(page, "风味酸奶", R.id.tv_item_num).findViewById(R.id.tv_item_num)).getText()));
        assertEquals(2, LoopbackShop.cartQuantity(11, 101002));

        LoopbackShop.tap(page, "清空失效商品");
        LoopbackShop.dialogShowing("确定清空失效商品吗？").getRootView().findViewById(R.id.tv_delete_sure).performClick();
        LoopbackShop.await(LoopbackShop.onScreen("the line cleared", page), () -> LoopbackShop.findText(page, "清空失效商品") == null);
        assertTrue(LoopbackShop.cart(11).get(0).getInvalidPartition().isEmpty());
        assertEquals(2, LoopbackShop.cartQuantity(11, 101002));
    }

    /**
     * Whether the cart page settled (为你推荐 in, laid out, so a tap is not lost to a redraw) with texts on the first invalid
     * line shown (the collapsed list shows one, newest first).
     */
    private static boolean settledShowing(CartActivity cart, List<String> texts) {
        View page = cart.getWindow().getDecorView();
        return cart.findViewById(R.id.rlContent) != null && !cart.findViewById(R.id.recyclerview).isLayoutRequested()
                && LoopbackShop.visibleTexts(cart.findViewById(R.id.rlContent)).contains("—— 为你推荐 ——")
                && LoopbackShop.findText(page, "库存不足") != null
                && texts.equals(LoopbackShop.visibleTexts(LoopbackShop.holding(page, "库存不足", R.id.commodityName)));
    }
}
