/*
 * Drives the checkout screens of a Robolectric-built app: each test waits on visible texts, reads
 * the intent an activity started, and builds the next activity from it itself. settleTheBox takes
 * the product page through the SKU sheet to a laid-out settlement page, and four tests reuse it.
 * tapTheCouponRow scrolls a coupon row fully into view and returns the popup it opens. The @Before
 * state (a returning customer, shop 11, frames every 16 ms) is shared by all tests. Two tests
 * replace that customer with newCustomer before doing anything.
 */
package app.zalletix.zpage.settlement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.presenter.store.DiscountCouponModule;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.pay.PayActivity;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import app.zalletix.zpage.shopcart.CartActivity;

/**
 * Check out: "立即购买" on a product page, the spec "2.5kg箱装"
 * picked in the SKU sheet, opens SettlementActivity with what the server settles for that SKU;
 * "提交订单" for that pick-up order, confirmed in ConfirmPickDialog, submits it and opens the pay
 * screen (PayActivity) with the order, which the server holds unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CheckoutJobsTest {

    /**
     * Runs before each test; tests that need a fresh account call newCustomer after it.
     */
    @Before
    public void customer() {
        LoopbackShop.returningCustomer();
        // Frames every 16 ms of the looper's clock, as on a phone (see SearchJobsTest).
        ShadowChoreographer.setPaused(true);
        // With the choreographer paused, a frame comes only when the looper's clock passes each 16
        // ms step, so a layout pass that asks for another layout waits for the next frame.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // The store commodity ids below are the shop number 11 followed by the SKU, for example
        // 11100801 paired with cartQuantity(11, 100801).
        LoopbackShop.shopIn(11);
    }

    @Test
    public void buyNowWithAPickedSkuOpensTheSettlementOfThatSku() {
        SettlementActivity settle = settleTheBox();
        View page = settle.getWindow().getDecorView();
        TextView toPay = settle.findViewById(R.id.tvRealPayMoney);
        // The amount is filled in only after settlement data arrives, so the test waits for the
        // exact text instead of reading it once.
        LoopbackShop.await(LoopbackShop.onScreen("the amount to pay", page), () -> "¥29.90".equals(toPay.getText().toString()));
        // Joining the texts with "|" lets contains find 2.5kg箱装 inside a longer text; in the next
        // assertion, (?s) lets the pattern's dots cross line breaks.
        assertTrue(LoopbackShop.visibleTexts(page).toString(), String.join("|", LoopbackShop.visibleTexts(page)).contains("2.5kg箱装"));
        // the pick-up slot, from its start to its end
        assertTrue(LoopbackShop.visibleTexts(page).toString(), String.join("|", LoopbackShop.visibleTexts(page)).matches("(?s).*\\d\\d:00 - \\d\\d:00.*"));
    }

    @Test
    public void submittingAPickUpOrderOpensThePayScreenWithTheUnpaidOrder() {
        SettlementActivity settle = settleTheBox();
        View page = settle.getWindow().getDecorView();
        TextView toPay = settle.findViewById(R.id.tvRealPayMoney);
        LoopbackShop.await(LoopbackShop.onScreen("the amount to pay", page), () -> "¥29.90".equals(toPay.getText().toString()));

        // The commit button only opens the confirm dialog; the order is not submitted until
        // tv_confirm_pick_sure is clicked.
        settle.findViewById(R.id.tvCommitOrder).performClick();
        // The dialog is read right after the click, so the click must show it at once; if it is
        // null, the page's visible texts become the failure message.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(LoopbackShop.visibleTexts(page).toString(), confirm);
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.tv_confirm_pick_sure).performClick();

        Intent toPayScreen = LoopbackShop.nextStarted(settle, PayActivity.class);
        ConfirmSuccessBean order = (ConfirmSuccessBean) toPayScreen.getSerializableExtra("successBean");
        // compareTo ignores scale, so a returned amount such as "29.9" still counts as equal to
        // 29.90.
        assertEquals(0, new BigDecimal("29.90").compareTo(new BigDecimal(order.getAmount())));
        // 1: waiting for payment.
        assertEquals(1, LoopbackShop.fetch("the order", NetFactory.SERVICE_API.getOrderDetails(order.getOrderNo())).getOrderStatus());
    }

    /** 查看全部商品, by finger, lists the order's goods with their names, prices and counts. */
    @Test
    public void lookAllListsTheOrdersGoods() {
        SettlementActivity settle = settleTheBox();
        LoopbackShop.tapView(settle.findViewById(R.id.imgLookAll), "查看全部商品");
        Intent toList = LoopbackShop.nextStarted(settle, SettlementProductListActivity.class);
        // Built from the recorded intent, the list page gets the extras the settlement page put
        // into it; containsAll checks name, price and count in any order.
        View page = Robolectric.buildActivity(SettlementProductListActivity.class, toList).setup().get().getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the goods", page), () ->
                LoopbackShop.visibleTexts(page).containsAll(List.of("红富士苹果", "¥29.90", "数量 x1")));
    }

    /**
     * 纯牛奶 ×2, put in the cart by finger on its page, reach 买牛奶赠吐司 (3005): 结算 counts the
     * gift (共3件) and 查看全部商品 lists 全麦吐司 with its count.
     */
    @Test
    public void twoMilksPutInTheCartGetTheirToastAtCheckout() {
        // This replaces the customer set up in @Before with a new one.
        LoopbackShop.newCustomer();
        Intent toProduct = new Intent(RuntimeEnvironment.getApplication(), ProDetailsActivity.class).putExtra("storeCommodityId", "11100801");
        ProDetailsActivity detail = Robolectric.buildActivity(ProDetailsActivity.class, toProduct).setup().get();
        LoopbackShop.await(LoopbackShop.onScreen("the product", detail.getWindow().getDecorView()), () ->
                LoopbackShop.visibleTexts(detail.getWindow().getDecorView()).contains("纯牛奶"));
        // Looking inside pro_bottom_layout picks the page's own add-to-cart button rather than the
        // sheet's button further down.
        LoopbackShop.tapView(detail.findViewById(R.id.pro_bottom_layout).findViewById(R.id.btn_add_cart), "加入购物车");
        LoopbackShop.await("the SKU sheet", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView count = sheet.findViewById(R.id.et_change_num_input);
        View plus = sheet.findViewById(R.id.iv_change_num_add);
        // the page's SKU shown picked (orange), the sheet laid out
        int picked = sheet.getResources().getColor(R.color.color_orange);
        // The + is tapped only once 250ml*12 is shown in orange and the + has an on-screen rect,
        // so the tap reaches a laid-out sheet with the page's SKU already picked.
        LoopbackShop.await("the picked spec", () -> LoopbackShop.findText(sheet, "250ml*12") != null
                && LoopbackShop.findText(sheet, "250ml*12").getCurrentTextColor() == picked && plus.getGlobalVisibleRect(new Rect()));
        LoopbackShop.tapView(plus, "+");
        // One tap on + should bring the count to 2; contentEquals compares the CharSequence
        // directly.
        LoopbackShop.await(LoopbackShop.onScreen("2 to buy", sheet), () -> "2".contentEquals(count.getText()));
        LoopbackShop.tapView(sheet.findViewById(app.zalletix.draleria.R.id.btn_add_cart), "加入购物车");
        // Waits on the stored cart quantity for store 11 and SKU 100801, which together make up
        // storeCommodityId 11100801.
        LoopbackShop.await("纯牛奶 ×2 in the cart", () -> LoopbackShop.cartQuantity(11, 100801) == 2);

        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        LoopbackShop.await(LoopbackShop.onScreen("the cart", cart.getWindow().getDecorView()), () ->
                LoopbackShop.visibleTexts(cart.getWindow().getDecorView()).contains("结算(2)"));
        LoopbackShop.tapView(cart.findViewById(R.id.tv_settle), "结算");
        // The settlement page is built from the intent the cart started, not from settleTheBox.
        SettlementActivity settle = Robolectric.buildActivity(SettlementActivity.class, LoopbackShop.nextStarted(cart, SettlementActivity.class)).setup().get();
        // 共3件 is the two milks plus one gift toast: 2 + 1 = 3.
        LoopbackShop.await(LoopbackShop.onScreen("the goods with their gift", settle.getWindow().getDecorView()), () ->
                LoopbackShop.visibleTexts(settle.getWindow().getDecorView()).contains("共3件"));
        LoopbackShop.tapView(settle.findViewById(R.id.imgLookAll), "查看全部商品");
        Intent toList = LoopbackShop.nextStarted(settle, SettlementProductListActivity.class);
        View list = Robolectric.buildActivity(SettlementProductListActivity.class, toList).setup().get().getWindow().getDecorView();
        // The heading uses full-width brackets, so the text must match them exactly.
        LoopbackShop.await(LoopbackShop.onScreen("the gift", list), () -> LoopbackShop.visibleTexts(list).containsAll(List.of("商品清单（3件）", "全麦吐司", "数量 x1")));
    }

    /**
     * With 无门槛5元券 and 免配送费券 held and a home within delivery range, 不使用优惠券 in the goods
     * coupon pop, tapped by finger, closes the pop and puts the ¥5.00 back on the total; the coupon's card
     * picked again takes it off. The same for the freight coupon's pop (运费券), whose row stays.
     */
    @Test
    public void noCouponInThePopRaisesTheTotalAndTheCouponPickedAgainLowersIt() {
        LoopbackShop.newCustomer();
        // Both coupons are claimed for shop 11 through the service API before the settlement page
        // opens.
        LoopbackShop.fetch("the claim", NetFactory.SERVICE_API.reciveCoupon(new DiscountCouponModule("CP503", "11")));
        LoopbackShop.fetch("the claim", NetFactory.SERVICE_API.reciveCoupon(new DiscountCouponModule("CP505", "11")));
        LoopbackShop.saveHomeAddress();
        SettlementActivity settle = settleTheBox();
        View page = settle.getWindow().getDecorView();
        // The expected total is 29.90 + 5.00 freight − 5.00 − 5.00 = 24.90.
        TextView toPay = settle.findViewById(R.id.tvRealPayMoney);
        // ¥29.90 and ¥5.00 freight, less both coupons
        LoopbackShop.await(LoopbackShop.onScreen("the amount less the coupons", page), () -> "¥24.90".equals(toPay.getText().toString()));

        // Each pair is the row to tap and the text that shows its coupon state. The goods coupon
        // comes first, then the freight coupon; each pass ends back at ¥24.90, so the second pass
        // starts from the same total.
        for (int[] row : new int[][] {{R.id.couponLayout, R.id.coupon}, {R.id.freightCouponLayout, R.id.freightCoupon}}) {
            TextView coupon = settle.findViewById(row[1]);
            PopupWindow pop = tapTheCouponRow(settle, row[0]);
            LoopbackShop.tap(pop.getContentView(), "不使用优惠券");
            LoopbackShop.await("the pop closed", () -> !pop.isShowing());
            // 1张可用 shows the coupon was released rather than lost: one card is available to pick
            // again.
            LoopbackShop.await(LoopbackShop.onScreen("the amount with no coupon", page), () ->
                    "¥29.90".equals(toPay.getText().toString()) && "1张可用".equals(coupon.getText().toString()));

            // A fresh tap opens a new pop, so the closed pop is not reused; the card is taken from
            // the recycler's last child.
            ViewGroup cards = tapTheCouponRow(settle, row[0]).getContentView().findViewById(R.id.recycler_coupon);
            // A one-element array lets the lambda store the card it finds, since lambdas capture
            // only effectively final locals.
            View[] card = new View[1];
            LoopbackShop.await("the coupon's card", () -> cards.getChildCount() > 0
                    && (card[0] = cards.getChildAt(cards.getChildCount() - 1).findViewById(R.id.couponLayoutView)) != null && card[0].isShown());
            LoopbackShop.tapView(card[0], "the coupon's card");
            LoopbackShop.await(LoopbackShop.onScreen("the amount less the coupon again", page), () -> "¥24.90".equals(toPay.getText().toString()));
        }
    }

    /** A finger on the settlement's coupon row (rowId), scrolled fully into sight first (the page is taller than the screen): the pop it opens, laid out. */
    private static PopupWindow tapTheCouponRow(SettlementActivity settle, int rowId) {
        View row = settle.findViewById(rowId);
        Rect seen = new Rect();
        // Scrolls recyclerView until the row's visible rect is as tall as the row; a clipped row,
        // say 60 of 120 px, keeps scrolling.
        LoopbackShop.scrollUntil(LoopbackShop.onScreen("the coupon row", settle.getWindow().getDecorView()), settle.findViewById(R.id.recyclerView),
                () -> row.getGlobalVisibleRect(seen) && seen.height() == row.getHeight());
        LoopbackShop.tapView(row, "the coupon row");
        PopupWindow[] pop = new PopupWindow[1];
        // Waits until the latest popup is showing and its content has height, so callers can find
        // views inside it.
        LoopbackShop.await("the coupon pop", () -> (pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && pop[0].isShowing() && pop[0].getContentView().getHeight() > 0);
        return pop[0];
    }

    /** "立即购买" on 红富士苹果, "2.5kg箱装" picked in the SKU sheet: the settlement page it opens, its item shown. */
    private static SettlementActivity settleTheBox() {
        Intent toProduct = new Intent(RuntimeEnvironment.getApplication(), ProDetailsActivity.class);
        toProduct.putExtra("storeCommodityId", "11100101");
        ProDetailsActivity detail = Robolectric.buildActivity(ProDetailsActivity.class, toProduct).setup().get();
        LoopbackShop.await(LoopbackShop.onScreen("the product", detail.getWindow().getDecorView()), () ->
                LoopbackShop.visibleTexts(detail.getWindow().getDecorView()).contains("红富士苹果"));

        detail.findViewById(R.id.pro_bottom_layout).findViewById(R.id.buy_now).performClick();
        // The sheet is read right after the click; the assert fails if the click did not show it.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the SKU sheet", sheet);
        LoopbackShop.await("the spec choices", () -> LoopbackShop.findText(sheet.getContentView(), "2.5kg箱装") != null);
        LoopbackShop.findText(sheet.getContentView(), "2.5kg箱装").performClick();
        // The sheet's own buy_now, not the page's, confirms the picked spec.
        sheet.getContentView().findViewById(R.id.buy_now).performClick();
        // peek waits without consuming the intent; getNextStartedActivity then takes it.
        LoopbackShop.await("the settlement page", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent toSettle = shadowOf(detail).getNextStartedActivity();
        assertEquals(SettlementActivity.class.getName(), toSettle.getComponent().getClassName());

        SettlementActivity settle = Robolectric.buildActivity(SettlementActivity.class, toSettle).setup().get();
        View page = settle.getWindow().getDecorView();
        // Returns only after the settled item is visible, so callers start from a page that has
        // its data.
        LoopbackShop.await(LoopbackShop.onScreen("the settled item", page), () ->
                LoopbackShop.visibleTexts(page).contains("红富士苹果"));
        return settle;
    }
}
