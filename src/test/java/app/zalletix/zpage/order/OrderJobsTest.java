package app.zalletix.zpage.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;

import java.util.List;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.entity.resulte.OrderDetailsBeanRequest;
import app.zalletix.entity.resulte.OrderRefundsRequest;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.invoice.InvoiceJobsTest;
import app.zalletix.presenter.order.OrderApplyRefundsModel;
import app.zalletix.zpage.me.activity.ApplyAfterSaleActivity;
import app.zalletix.zpage.me.activity.ApplyEditReturnedGoodsActivity;
import app.zalletix.zpage.me.activity.ApplyRefundActivity;
import app.zalletix.zpage.me.activity.RefundDetailsActivity;
import app.zalletix.zpage.me.activity.ReturnedGoodsDetailsExpressActivity;
import app.zalletix.zpage.me.activity.ReturnedGoodsDetailsStoreActivity;
import app.zalletix.zpage.me.activity.SelectByExpressActivity;
import app.zalletix.zpage.me.activity.ServiceCenterActivity;
import app.zalletix.presenter.confirmorder.ConfirmSubmitOrderModule;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.presenter.store.DiscountCouponModule;
import app.zalletix.zpage.order.activity.OrderDetailsExpressActivity;
import app.zalletix.zpage.order.activity.OrderDetailsReachActivity;
import app.zalletix.zpage.order.activity.OrderRefundableActivity;

/**
 * An order's detail page: the order list opens OrderDetailsReachActivity for an order
 * picked up at the store (deliveryType 3); it shows what the server holds for that order. A
 * refund of a whole order with a reason picked from the server's list, the reason on the
 * request's page and the request withdrawn there; an after-sales request for the items
 * chosen from the finished order's "申请售后", then waiting for the goods; a return by courier
 * and its waybill.
 */
@RunWith(RobolectricTestRunner.class)
// A tall phone, so the item rows below the order header are laid out too.
@Config(application = App.class, qualifiers = "w360dp-h1600dp")
public class OrderJobsTest {

    @Before
    public void customer() {
        LoopbackShop.returningCustomer();
        // Frames come every 16 ms of the main looper's clock, as on a phone: the product grids
        // ask for a new layout from each layout pass, which never ends when frames are due at once.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        LoopbackShop.shopIn(11);
    }

    @Test
    public void pickUpOrderDetailShowsItsNumberItemAndAmount() {
        // 3 x 红富士苹果 500g at 6.80 (赣南脐橙 is in the flash sale, 2 a customer at its price).
        ConfirmSuccessBean order = LoopbackShop.placePickUpOrder(11, 100101, 3);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsReachActivity.class);
        intent.putExtra("orderNo", order.getOrderNo());
        OrderDetailsReachActivity detail = Robolectric.buildActivity(OrderDetailsReachActivity.class, intent).setup().get();

        LoopbackShop.await(LoopbackShop.onScreen("the order's item", detail.getWindow().getDecorView()), () ->
                LoopbackShop.visibleTexts(detail.getWindow().getDecorView()).contains("红富士苹果"));
        List<String> texts = LoopbackShop.visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), String.join("|", texts).contains(order.getOrderNo()));
        assertTrue(texts.toString(), String.join("|", texts).contains("20.40"));
        assertTrue(texts.toString(), String.join("|", texts).contains("五一广场店"));
    }

    /** A pick-up order, once received, reads 已完成 on its page, not 待自提, and 完成时间 when it was received, not paid. */
    @Test
    public void aPickedUpOrderReadsFinished() {
        ConfirmSuccessBean order = LoopbackShop.placePickUpOrder(11, 100701, 2);
        LoopbackShop.payByBalance(order);
        // received in a later second than it was paid, as the times read to the second
        String paid = LoopbackShop.fetch("the order", NetFactory.SERVICE_API.getOrderDetails(order.getOrderNo())).getPayTime();
        LoopbackShop.await("a second past the payment", () -> now().compareTo(paid) > 0);
        String before = now();
        LoopbackShop.fetch("the receipt", NetFactory.SERVICE_API.receiptGoods(order.getOrderNo()));
        String after = now();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsReachActivity.class).putExtra("orderNo", order.getOrderNo());
        View page = Robolectric.buildActivity(OrderDetailsReachActivity.class, intent).setup().get().getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the order's title", page), () -> LoopbackShop.visibleTexts(page).contains("黄心土豆"));
        assertTrue(LoopbackShop.visibleTexts(page).toString(), LoopbackShop.visibleTexts(page).contains("已完成"));
        assertFalse(LoopbackShop.visibleTexts(page).contains("待自提"));
        TextView finished = page.findViewById(R.id.tv_finish_input);
        assertTrue(finished.isShown());
        String at = finished.getText().toString();
        assertTrue(at + " is not between " + before + " and " + after, before.compareTo(at) <= 0 && at.compareTo(after) <= 0);
    }

    /** The time now as the stand-in writes its times. */
    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    @Test
    public void aWholeOrderRefundIsAskedForWithThePickedReason() {
        String orderNo = InvoiceJobsTest.finishedOrder();
        OrderDetailsBeanRequest order = LoopbackShop.fetch("the order", NetFactory.SERVICE_API.getOrderDetails(orderNo));
        // What the order detail's refund button hands on (OrderDetailBottomLayout.toRefund).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyRefundActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("after_sales_amount", order.getOrderFee());
        intent.putExtra("backCommodities", (Serializable) order.getOrderItems());
        ApplyRefundActivity apply = Robolectric.buildActivity(ApplyRefundActivity.class, intent).setup().get();

        RecyclerView rows = pickReason(apply, 1);
        // Each of the five reasons of shop-data.json once.
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals(Arrays.asList("不想要了", "商品质量问题"), LoopbackShop.visibleTexts(rows).subList(0, 2));

        submit(apply);
        LoopbackShop.nextStarted(apply, ServiceCenterActivity.class);
        OrderRefundsRequest.Refunds asked = LoopbackShop.fetch("the after-sales requests",
                NetFactory.SERVICE_API.getRefundsList(orderNo, 1, 10)).getList().get(0);
        // The request's page, as the service centre opens it, reads the reason picked.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RefundDetailsActivity.class)
                .putExtra("storeId", asked.getStoreId()).putExtra("orderBackId", asked.getOrderBackId());
        RefundDetailsActivity detail = Robolectric.buildActivity(RefundDetailsActivity.class, open).setup().get();
        TextView reason = detail.findViewById(R.id.tv_back_amount);
        LoopbackShop.await("the reason on the request's page", () -> "商品质量问题".contentEquals(reason.getText()));
        // withdrawn from its page: "撤销申请", then "继续" in the hint
        LoopbackShop.findText(detail.getWindow().getDecorView(), "撤销申请").performClick();
        LoopbackShop.dialogShowing("继续").performClick();
        LoopbackShop.await("the request withdrawn", () -> detail.isFinishing());
        assertEquals(12, LoopbackShop.fetch("the request", NetFactory.SERVICE_API.getRefundsDetails(
                asked.getOrderBackId(), asked.getStoreId())).getStatus());
    }

    /**
     * A new customer's two 风味酸奶, one at the new-customer price (1.00) and one past its limit (16.50), read
     * ¥8.75 a piece, what the line cost; the order's coupon (无门槛5元券) has one row, and 活动优惠 takes the own price
     * (2 × 16.50) down to that cost.
     */
    @Test
    public void aLinePartlyPastALimitReadsWhatItCostAndTheCouponOnce() {
        LoopbackShop.newCustomer();
        ConfirmSuccessBean order = LoopbackShop.placePickUpOrder(11, 101001, 2, coupon());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsReachActivity.class).putExtra("orderNo", order.getOrderNo());
        View page = Robolectric.buildActivity(OrderDetailsReachActivity.class, intent).setup().get().getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the line and the coupon", page), () ->
                LoopbackShop.visibleTexts(page).containsAll(Arrays.asList("数量:2", "-¥5.00")));
        List<String> texts = LoopbackShop.visibleTexts(page);
        assertTrue(texts.toString(), String.join("|", texts).contains("8.75"));
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "-¥5.00"));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("活动优惠", "-¥15.50")));
    }

    /**
     * Two returns from a bundle (营养早餐套餐, 46.90) paid 41.90 with a 5.00 coupon give back what was paid, each
     * what the form offers: the toast its share of the bundle's price (11.40) less its share of the coupon, the milk the same.
     */
    @Test
    public void twoReturnsFromABundleGiveBackWhatItCost() {
        ConfirmSubmitOrderModule order = LoopbackShop.orderOf(11, 3, 100801, 1);
        ConfirmSubmitOrderModule.ComboListBean set = new ConfirmSubmitOrderModule.ComboListBean();
        set.setCombinationId(5001);
        set.setNum(1);
        set.setOrderItems(Arrays.asList(order.getOrderItems().get(0), LoopbackShop.orderOf(11, 3, 100901, 1).getOrderItems().get(0)));
        order.setOrderItems(Collections.emptyList());
        order.setOrderCombinationItems(Collections.singletonList(set));
        ConfirmSubmitOrderModule.DiscountsBean discount = new ConfirmSubmitOrderModule.DiscountsBean();
        discount.setDiscountNo(coupon());
        order.setDiscounts(Collections.singletonList(discount));
        ConfirmSuccessBean made = LoopbackShop.fetch("the order submit", NetFactory.SERVICE_API.submitOrder(Collections.singletonList(order)));
        assertEquals("41.90", made.getAmount());
        LoopbackShop.payByBalance(made);
        LoopbackShop.fetch("the receipt", NetFactory.SERVICE_API.receiptGoods(made.getOrderNo()));

        assertEquals("10.18元", returnOnScreens(made.getOrderNo(), "全麦吐司", 0));
        assertEquals("31.72元", returnOnScreens(made.getOrderNo(), "纯牛奶", 0));
        List<OrderRefundsRequest.Refunds> asked = LoopbackShop.fetch("the after-sales requests",
                NetFactory.SERVICE_API.getRefundsList(made.getOrderNo(), 1, 10)).getList();
        assertEquals(Arrays.asList("31.72", "10.18"), Arrays.asList(asked.get(0).getRefundFee(), asked.get(1).getRefundFee()));
    }

    /**
     * Two 冰糖心 (26.86) paid 24.17 with 水果9折券 (2.69), returned one, then the other: the one gives back what the
     * form offers, 12.09 a piece paid, and the last what is left, so the two give back all that was paid; the 上海青 of the
     * order, which the coupon does not cover, gives back all it cost.
     */
    @Test
    public void returnsFromACouponOrderGiveBackWhatWasPaidToTheCent() {
        ConfirmSubmitOrderModule order = LoopbackShop.orderOf(11, 3, 100201, 2);
        order.setOrderItems(Arrays.asList(order.getOrderItems().get(0), LoopbackShop.orderOf(11, 3, 100501, 1).getOrderItems().get(0)));
        ConfirmSubmitOrderModule.DiscountsBean fruit = new ConfirmSubmitOrderModule.DiscountsBean();
        fruit.setDiscountNo(LoopbackShop.fetch("the claim", NetFactory.SERVICE_API.reciveCoupon(new DiscountCouponModule("CP502", "11"))).getCouponDetailNo());
        order.setDiscounts(Collections.singletonList(fruit));
        ConfirmSuccessBean made = LoopbackShop.fetch("the order submit", NetFactory.SERVICE_API.submitOrder(Collections.singletonList(order)));
        LoopbackShop.payByBalance(made);
        LoopbackShop.fetch("the receipt", NetFactory.SERVICE_API.receiptGoods(made.getOrderNo()));

        assertEquals("12.09元", returnOnScreens(made.getOrderNo(), "阿克苏冰糖心苹果", 1));
        returnOnScreens(made.getOrderNo(), "阿克苏冰糖心苹果", 0);
        assertEquals("2.50元", returnOnScreens(made.getOrderNo(), "上海青", 0));
        List<OrderRefundsRequest.Refunds> asked = LoopbackShop.fetch("the after-sales requests",
                NetFactory.SERVICE_API.getRefundsList(made.getOrderNo(), 1, 10)).getList();
        assertEquals(Arrays.asList("12.08", "12.09"), Arrays.asList(asked.get(1).getRefundFee(), asked.get(2).getRefundFee()));
    }

    /** A 无门槛5元券 of store 11 claimed by the customer: its number for the checkout. */
    private static String coupon() {
        return LoopbackShop.fetch("the claim", NetFactory.SERVICE_API.reciveCoupon(new DiscountCouponModule("CP503", "11"))).getCouponDetailNo();
    }

    /** The goods a finished order's page (申请售后, OrderDetailBottomLayout) offers for after-sales. */
    private static OrderRefundableActivity openRefundable(String orderNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsReachActivity.class).putExtra("orderNo", orderNo);
        OrderDetailsReachActivity order = Robolectric.buildActivity(OrderDetailsReachActivity.class, intent).setup().get();
        LoopbackShop.await(LoopbackShop.onScreen("申请售后", order.getWindow().getDecorView()), () ->
                LoopbackShop.findText(order.getWindow().getDecorView(), "申请售后") != null);
        LoopbackShop.findText(order.getWindow().getDecorView(), "申请售后").performClick();
        OrderRefundableActivity choose = Robolectric.buildActivity(OrderRefundableActivity.class,
                LoopbackShop.nextStarted(order, OrderRefundableActivity.class)).setup().get();
        return choose;
    }

    /** 下一步 on the after-sales goods form opens the request, on a phone that has let the app keep pictures (the request screen would come first). */
    private static ApplyAfterSaleActivity applyFor(OrderRefundableActivity choose) {
        choose.findViewById(R.id.tv_next).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(ApplyAfterSaleActivity.class, LoopbackShop.nextStarted(choose, ApplyAfterSaleActivity.class)).setup().get();
    }

    /**
     * Asks to return the named goods of a finished order from its page's 申请售后, fewer pieces (taps on "－") than it
     * may; answers the amount the form offered.
     */
    private static String returnOnScreens(String orderNo, String name, int fewer) {
        OrderRefundableActivity choose = openRefundable(orderNo);
        RecyclerView items = choose.findViewById(R.id.rc_refundable);
        LoopbackShop.await("the row of " + name, () -> LoopbackShop.findText(items, name) != null);
        View row = LoopbackShop.findText(items, name);
        while (row.getParent() != items) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.ck_after_sale).performClick();
        for (int i = 0; i < fewer; i++) {
            LoopbackShop.findText(row, "－").performClick();
        }
        ApplyAfterSaleActivity apply = applyFor(choose);
        String offered = ((TextView) apply.findViewById(R.id.tv_refund_amount)).getText().toString();
        pickReason(apply, 0);
        submit(apply);
        LoopbackShop.nextStarted(apply, ServiceCenterActivity.class);
        return offered;
    }

    /** A points goods order (纯牛奶 for 80 of a new customer's 100 points) shows the points it cost, no money, no 活动优惠 and no 申请退款. */
    @Test
    public void aPointsOrdersPageShowsItsPointsAndNoMoney() {
        LoopbackShop.newCustomer();
        app.zalletix.presenter.confirmorder.ConfirmSubmitOrderModule exchange = LoopbackShop.orderOf(11, 3, 100801, 1);
        // the orderType of the points checkout's answer, which ConfirmOrder submits
        exchange.setOrderType("12");
        ConfirmSuccessBean order = LoopbackShop.fetch("the exchange", NetFactory.SERVICE_API.submitOrder(java.util.Collections.singletonList(exchange)));
        app.zalletix.entity.resulte.PayModule points = new app.zalletix.entity.resulte.PayModule();
        points.setPayChannel("INTEGRAL");
        LoopbackShop.fetch("the points payment", NetFactory.SERVICE_API.getPayIntegral(order.getOrderNo(), points));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsReachActivity.class).putExtra("orderNo", order.getOrderNo());
        OrderDetailsReachActivity detail = Robolectric.buildActivity(OrderDetailsReachActivity.class, intent).setup().get();
        View page = detail.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the points it cost", page), () -> LoopbackShop.visibleTexts(page).contains("消耗: 80积分"));
        assertFalse(page.findViewById(R.id.ll_product_price).isShown() || page.findViewById(R.id.tv_realPay).isShown());
        assertFalse(LoopbackShop.visibleTexts(page).toString(), LoopbackShop.visibleTexts(page).contains("申请退款"));
        // it cost no money, so nothing was taken off it
        assertFalse(LoopbackShop.visibleTexts(page).toString(), LoopbackShop.visibleTexts(page).contains("活动优惠"));
    }

    /** A paid pick-up order's packages, each with its goods, waiting to be picked up. */
    @Test
    public void aPaidPickUpOrdersPackagesAreListed() {
        // 2 x 赣南脐橙 1kg, paid with the balance.
        ConfirmSuccessBean order = LoopbackShop.placePickUpOrder(11, 100301, 2);
        LoopbackShop.payByBalance(order);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), app.zalletix.zpage.order.activity.MultiPackageActivity.class);
        intent.putExtra("orderNo", order.getOrderNo());
        app.zalletix.zpage.order.activity.MultiPackageActivity packages =
                Robolectric.buildActivity(app.zalletix.zpage.order.activity.MultiPackageActivity.class, intent).setup().get();
        LoopbackShop.await("the packages", () -> LoopbackShop.visibleTexts(packages.getWindow().getDecorView()).contains("赣南脐橙"));
        List<String> texts = LoopbackShop.visibleTexts(packages.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("该订单已拆成多个包裹备货，1个包裹待提货"));
    }

    /** A paid pick-up order not picked up yet offers 申请退款 beside 查看提货码; the request asks back all it cost (2 x 6.80). */
    @Test
    public void anUnsentPickUpOrderIsRefundedFromItsPage() {
        ConfirmSuccessBean order = LoopbackShop.placePickUpOrder(11, 100101, 2);
        LoopbackShop.payByBalance(order);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsReachActivity.class).putExtra("orderNo", order.getOrderNo());
        OrderDetailsReachActivity detail = Robolectric.buildActivity(OrderDetailsReachActivity.class, intent).setup().get();
        View page = detail.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("申请退款 and 查看提货码", page), () ->
                LoopbackShop.visibleTexts(page).containsAll(Arrays.asList("申请退款", "查看提货码")));
        LoopbackShop.findText(page, "申请退款").performClick();
        ApplyRefundActivity apply = Robolectric.buildActivity(ApplyRefundActivity.class,
                LoopbackShop.nextStarted(detail, ApplyRefundActivity.class)).setup().get();
        pickReason(apply, 0);
        submit(apply);
        LoopbackShop.nextStarted(apply, ServiceCenterActivity.class);
        assertEquals("13.60", LoopbackShop.fetch("the after-sales requests",
                NetFactory.SERVICE_API.getRefundsList(order.getOrderNo(), 1, 10)).getList().get(0).getRefundFee());
    }

    /** The waybill of a paid express order, followed on the delivery tracking screen. */
    @Test
    public void aPaidExpressOrdersWaybillIsTracked() {
        ConfirmSuccessBean order = LoopbackShop.placePaidExpressOrder();
        String waybill = LoopbackShop.fetch("the order", app.zalletix.remote.NetFactory.SERVICE_API.getOrderDetails(order.getOrderNo()))
                .getOrderSplits().get(0).getExpressInfo().getInfos().get(0).getExpressNo();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), app.zalletix.zpage.order.activity.ExpressActivity.class);
        intent.putExtra("expressNo", waybill);
        app.zalletix.zpage.order.activity.ExpressActivity tracking =
                Robolectric.buildActivity(app.zalletix.zpage.order.activity.ExpressActivity.class, intent).setup().get();
        LoopbackShop.await("the waybill's company", () -> LoopbackShop.visibleTexts(tracking.getWindow().getDecorView()).contains("承运公司：顺丰速运"));
        List<String> texts = LoopbackShop.visibleTexts(tracking.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("运单编号：" + waybill) && texts.stream().anyMatch(t -> t.startsWith("预计送达：")));
    }

    /**
     * A paid express order not sent yet shows its ¥5.00 freight; "申请退款" offers what was
     * paid, freight too (6.80 + 5.00), and the request asks for what it offers. While it waits the
     * order's page reads 等待商家处理 and 等待退款 with no second 申请退款; withdrawn from the request's
     * page (its 售后详情), the order may be refunded again.
     */
    @Test
    public void anUnsentExpressOrderIsRefundedWithItsFreight() {
        ConfirmSuccessBean order = LoopbackShop.placePaidExpressOrder();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsExpressActivity.class).putExtra("orderNo", order.getOrderNo());
        org.robolectric.android.controller.ActivityController<OrderDetailsExpressActivity> shown =
                Robolectric.buildActivity(OrderDetailsExpressActivity.class, intent).setup();
        OrderDetailsExpressActivity detail = shown.get();
        View page = detail.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("申请退款", page), () -> LoopbackShop.findText(page, "申请退款") != null);
        assertEquals("¥5.00", ((TextView) page.findViewById(R.id.tv_confirm_order_activity_carriage)).getText().toString());

        LoopbackShop.findText(page, "申请退款").performClick();
        ApplyRefundActivity apply = Robolectric.buildActivity(ApplyRefundActivity.class,
                LoopbackShop.nextStarted(detail, ApplyRefundActivity.class)).setup().get();
        String offered = ((TextView) apply.findViewById(R.id.tv_refund_amount)).getText().toString();
        pickReason(apply, 0);
        submit(apply);
        LoopbackShop.nextStarted(apply, ServiceCenterActivity.class);
        assertEquals(offered, LoopbackShop.fetch("the after-sales requests",
                NetFactory.SERVICE_API.getRefundsList(order.getOrderNo(), 1, 10)).getList().get(0).getRefundFee() + "元");

        shown.pause().resume();
        LoopbackShop.await(LoopbackShop.onScreen("the refund waiting", page), () ->
                LoopbackShop.visibleTexts(page).containsAll(Arrays.asList("等待商家处理", "等待退款", "售后详情"))
                        && LoopbackShop.findText(page, "售后详情").getWidth() > 0);
        assertFalse(LoopbackShop.visibleTexts(page).contains("申请退款"));
        LoopbackShop.tap(page, "售后详情");
        RefundDetailsActivity request = Robolectric.buildActivity(RefundDetailsActivity.class,
                LoopbackShop.nextStarted(detail, RefundDetailsActivity.class)).setup().get();
        View requestPage = request.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("撤销申请", requestPage), () -> LoopbackShop.visibleTexts(requestPage).contains("撤销申请"));
        LoopbackShop.findText(requestPage, "撤销申请").performClick();
        LoopbackShop.dialogShowing("继续").performClick();
        LoopbackShop.await("the request withdrawn", request::isFinishing);
        shown.pause().resume();
        LoopbackShop.await(LoopbackShop.onScreen("申请退款 again", page), () -> LoopbackShop.visibleTexts(page).contains("申请退款"));
    }

    @Test
    public void chosenItemsGoIntoAnAfterSalesRequest() {
        String orderNo = InvoiceJobsTest.finishedOrder();
        OrderRefundableActivity choose = openRefundable(orderNo);
        RecyclerView items = choose.findViewById(R.id.rc_refundable);
        LoopbackShop.await("the order's items", () -> items.getChildCount() > 0);
        choose.findViewById(R.id.ck_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ApplyAfterSaleActivity apply = applyFor(choose);

        pickReason(apply, 3);
        submit(apply);
        ServiceCenterActivity centre = Robolectric.buildActivity(ServiceCenterActivity.class,
                LoopbackShop.nextStarted(apply, ServiceCenterActivity.class)).setup().get();
        OrderRefundsRequest.Refunds asked = LoopbackShop.fetch("the after-sales requests",
                NetFactory.SERVICE_API.getRefundsList(orderNo, 1, 10)).getList().get(0);
        assertEquals(1, asked.getOrderBackCommodityList().size());
        assertEquals("少件/漏发", LoopbackShop.fetch("the request", NetFactory.SERVICE_API.getRefundsDetails(
                asked.getOrderBackId(), asked.getStoreId())).getOrderBackReason());
        // a return of goods picked up at the store: agreed, its page waits for them to come back
        ReturnedGoodsDetailsStoreActivity back = Robolectric.buildActivity(ReturnedGoodsDetailsStoreActivity.class,
                openRow(centre, asked, ReturnedGoodsDetailsStoreActivity.class)).setup().get();
        LoopbackShop.await(LoopbackShop.onScreen("the return's progress", back.getWindow().getDecorView()), () ->
                LoopbackShop.visibleTexts(back.getWindow().getDecorView()).contains("等待退回商品"));
    }

    /** A return by courier, agreed by the shop, shows where to send the goods and takes the parcel's waybill. */
    @Test
    public void aReturnByCourierTakesItsWaybill() {
        ConfirmSuccessBean order = LoopbackShop.placePaidExpressOrder();
        OrderApplyRefundsModel ask = new OrderApplyRefundsModel();
        ask.setOrderNo(order.getOrderNo());
        ask.setApplyBackType(0);
        ask.setBackReason("2");
        OrderApplyRefundsModel.RefundOrderNewItem line = new OrderApplyRefundsModel.RefundOrderNewItem();
        line.setOrderDetailId(LoopbackShop.fetch("the order's lines", NetFactory.SERVICE_API.getOrderRefundable(order.getOrderNo()))
                .getRefundOrderItemList().get(0).getOrderDetailId() + "");
        line.setCount(1);
        ask.setBackCommodities(java.util.Collections.singletonList(line));
        LoopbackShop.fetch("the request", NetFactory.SERVICE_API.ordersRefunds(ask));
        OrderRefundsRequest.Refunds asked = LoopbackShop.fetch("the after-sales requests",
                NetFactory.SERVICE_API.getRefundsList(order.getOrderNo(), 1, 10)).getList().get(0);
        // the request's row in the service centre (as the Me tab opens it)
        ServiceCenterActivity centre = Robolectric.buildActivity(ServiceCenterActivity.class).setup().get();
        org.robolectric.android.controller.ActivityController<ReturnedGoodsDetailsExpressActivity> shown = Robolectric.buildActivity(
                ReturnedGoodsDetailsExpressActivity.class, openRow(centre, asked, ReturnedGoodsDetailsExpressActivity.class)).setup();
        View page = shown.get().getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("where to send the goods", page), () -> LoopbackShop.visibleTexts(page).contains("等待退回商品")
                && LoopbackShop.visibleTexts(page).toString().contains("五一广场店"));

        LoopbackShop.findText(page, "编辑退货物流").performClick();
        ApplyEditReturnedGoodsActivity edit = Robolectric.buildActivity(ApplyEditReturnedGoodsActivity.class,
                LoopbackShop.nextStarted(shown.get(), ApplyEditReturnedGoodsActivity.class)).setup().get();
        edit.findViewById(R.id.tv_postName).performClick();
        Intent pick = LoopbackShop.nextStarted(edit, SelectByExpressActivity.class);
        SelectByExpressActivity companies = Robolectric.buildActivity(SelectByExpressActivity.class, pick).setup().get();
        LoopbackShop.await(LoopbackShop.onScreen("the companies", companies.getWindow().getDecorView()), () ->
                LoopbackShop.findText(companies.getWindow().getDecorView(), "圆通速递") != null);
        ((View) LoopbackShop.findText(companies.getWindow().getDecorView(), "圆通速递").getParent()).performClick();
        shadowOf(edit).receiveResult(pick, shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());
        ((TextView) edit.findViewById(R.id.et_postNo)).setText("YT9876543210");
        LoopbackShop.findText(edit.getWindow().getDecorView(), "确定").performClick();
        LoopbackShop.await("the waybill sent", edit::isFinishing);

        shown.pause().resume();
        LoopbackShop.await(LoopbackShop.onScreen("the waybill", page), () -> LoopbackShop.visibleTexts(page).contains("YT9876543210"));
        assertTrue(LoopbackShop.visibleTexts(page).contains("圆通速递"));
    }

    /** Taps the service centre's row of the request (its number), which opens the request's page, of type. */
    private static Intent openRow(ServiceCenterActivity centre, OrderRefundsRequest.Refunds asked, Class<? extends android.app.Activity> type) {
        View list = centre.getWindow().getDecorView();
        String number = "售后单号：" + asked.getOrderBackNo();
        LoopbackShop.await(LoopbackShop.onScreen(number, list), () -> LoopbackShop.findText(list, number) != null);
        LoopbackShop.tap(list, number);
        return LoopbackShop.nextStarted(centre, type);
    }

    /** Taps an after-sales screen's "申请售后" button, which sends the request. */
    private static void submit(android.app.Activity screen) {
        TextView button = screen.findViewById(R.id.btn_after_sales);
        assertEquals("申请售后", button.getText().toString());
        button.performClick();
    }

    /** Opens the reason list of an after-sales screen once the reasons are in, picks one and closes it; answers the list. */
    private static RecyclerView pickReason(android.app.Activity screen, int index) {
        LoopbackShop.await("the reasons", () -> {
            ((View) LoopbackShop.findText(screen.getWindow().getDecorView(), "退款/退货原因").getParent()).performClick();
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown != null && shown.isShowing();
        });
        View reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView rows = reasons.findViewById(app.zalletix.draleria.R.id.recycler_view);
        LoopbackShop.await("the reason rows", () -> rows.getChildCount() > index);
        rows.getChildAt(index).findViewById(R.id.rlReason).performClick();
        reasons.findViewById(R.id.btn_confirm).performClick();
        // ButterKnife takes the next click only once this frame has passed: a layout the tap asked
        // for holds back its re-enabling until the next frame, 16 ms on the looper's clock here.
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        return rows;
    }
}
