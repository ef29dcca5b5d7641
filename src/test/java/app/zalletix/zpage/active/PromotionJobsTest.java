package app.zalletix.zpage.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;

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
import app.zalletix.entity.resulte.ShoppingCartBean;
import app.zalletix.presenter.confirmorder.ConfirmSubmitOrderModule;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.active.activity.ActiveMoneyOffActivity;
import app.zalletix.zpage.active.activity.PromotionActivity;
import app.zalletix.zpage.active.activity.SubtractActivity;
import app.zalletix.zpage.commodity.SpecialCommodityActivity;
import app.zalletix.zpage.decoration.DecorationClickProxy;
import app.zalletix.zpage.groupbuy.adapter.PayGroupAdapter;
import app.zalletix.zpage.groupbuy.dialog.JoinGroupDialog;
import app.zalletix.zpage.huangou.ReplacementActivity;
import app.zalletix.zpage.order.group.activity.GroupOrderListActivity;
import app.zalletix.zpage.pay.PayActivity;
import app.zalletix.zpage.pay.PayGroupActivity;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import app.zalletix.zpage.settlement.SettlementActivity;
import app.zalletix.zpage.shopcart.CartActivity;
import app.zalletix.zpage.spike.SpikeActivity;
import app.zalletix.zpage.spike_new.SpikeNewActivity;

/**
 * Promotion jobs on the records of shop-data.json's "promotions": the flash sale (3001), a
 * promotion's goods (3003 蔬菜满减), the money-off page the CMS opens with only its mark, the
 * new-customer prices (3004) and the group buy (3006, with 老顾客's open group).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PromotionJobsTest {
    private String phone;

    @Before
    public void customer() {
        phone = LoopbackShop.newCustomer();
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        LoopbackShop.shopIn(11);
    }

    /** The flash sale a CMS module names shows its running session and goods at the sale price. */
    @Test
    public void theFlashSaleShowsItsRunningSessionWithItsGoods() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        DecorationClickProxy.getInstance().jumpSpike(home, "3001", 0);
        SpikeActivity spike = start(LoopbackShop.nextStarted(home, SpikeActivity.class), SpikeActivity.class);

        awaitShown(spike, "抢购中", "赣南脐橙", "立即抢购", "6.90");
    }

    /** The new flash-sale page's row of 砂糖橘 (stock 0, so none sold) says so: 已抢0件. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void theNewFlashSalePageSaysNoneOfABoughtOutProductWasSold() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SpikeNewActivity.class).putExtra("promotionIds", "3001");
        SpikeNewActivity spike = start(open, SpikeNewActivity.class);
        awaitShown(spike, "砂糖橘");
        TextView sold = LoopbackShop.holding(spike.getWindow().getDecorView(), "砂糖橘", R.id.pieces).findViewById(R.id.pieces);
        assertEquals("已抢0件", sold.getText().toString());
    }

    /** A tap on the flash sale's cart icon opens the cart. */
    @Test
    public void theFlashSalesCartIconOpensTheCart() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        DecorationClickProxy.getInstance().jumpSpike(home, "3001", 0);
        SpikeActivity spike = start(LoopbackShop.nextStarted(home, SpikeActivity.class), SpikeActivity.class);
        awaitShown(spike, "赣南脐橙");

        LoopbackShop.tapView(spike.findViewById(R.id.spikeShop), "the cart icon");
        LoopbackShop.nextStarted(spike, CartActivity.class);
    }

    /**
     * The flash sale's 赣南脐橙 shows the sale price on its page, its 5kg box (not in the sale) its own price in
     * the spec sheet, and buying the 1kg there settles at the sale price.
     */
    @Test
    public void theFlashSalesProductIsBoughtAtTheSalePrice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProDetailsActivity.class);
        intent.putExtra("storeCommodityId", "11100301");
        ProDetailsActivity detail = start(intent, ProDetailsActivity.class);
        awaitShown(detail, "赣南脐橙", "6.90");

        detail.findViewById(R.id.pro_bottom_layout).findViewById(R.id.buy_now).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LoopbackShop.await("the spec choices", () -> LoopbackShop.findText(sheet.getContentView(), "1kg") != null);
        LoopbackShop.findText(sheet.getContentView(), "5kg箱装").performClick();
        app.zalletix.view.controls.PriceTagsView price = sheet.getContentView().findViewById(R.id.tv_goods_price_un);
        LoopbackShop.await(LoopbackShop.onScreen("the box at its own price", sheet.getContentView()), () ->
                price.getTv_price().getText().toString().contains("45.00"));
        LoopbackShop.findText(sheet.getContentView(), "1kg").performClick();
        sheet.getContentView().findViewById(R.id.buy_now).performClick();
        SettlementActivity settle = start(LoopbackShop.nextStarted(detail, SettlementActivity.class), SettlementActivity.class);
        TextView toPay = settle.findViewById(R.id.tvRealPayMoney);
        LoopbackShop.await(LoopbackShop.onScreen("the sale price", settle.getWindow().getDecorView()), () -> "¥6.90".contentEquals(toPay.getText()));
    }

    /** Three flash-sale oranges (limit 2) in the cart name the limit and the third piece at the own price. */
    @Test
    public void theCartNamesTheFlashSalesLimit() {
        LoopbackShop.putInCart(11, 100301, 3);
        CartActivity cart = start(new Intent(RuntimeEnvironment.getApplication(), CartActivity.class), CartActivity.class);

        awaitShown(cart, "限2件优惠", "超出限购的1件按原价¥9.90计算");
    }

    /** A new customer's order takes one 风味酸奶 at the new-customer price, the second at its own; the next order none. */
    @Test
    public void aNewCustomersFirstOrderTakesTheNewCustomerPrice() {
        assertEquals("17.50", LoopbackShop.placePickUpOrder(11, 101001, 2).getAmount());
        assertEquals("16.50", LoopbackShop.placePickUpOrder(11, 101001, 1).getAmount());
    }

    /** The cart heads 上海青 with its money-off's row, which says what the first ladder lacks, and whose link opens the promotion's page with its goods. */
    @Test
    public void aPromotionsPageListsItsGoods() {
        LoopbackShop.putInCart(11, 100501, 1);
        CartActivity cart = promotionRow("再买26.50元可减5.00元");
        PromotionActivity page = start(LoopbackShop.nextStarted(cart, PromotionActivity.class), PromotionActivity.class);

        awaitShown(page, "蔬菜满减", "上海青", "黄心土豆");
    }

    /** The CMS link of activity type 1 opens the discount's page (3002), which lists its goods at the discount price. */
    @Test
    public void aDiscountsPageListsItsGoodsAtTheDiscountPrice() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        DecorationClickProxy.getInstance().jumpByActivityType(home, 1, "3002");
        PromotionActivity page = start(LoopbackShop.nextStarted(home, PromotionActivity.class), PromotionActivity.class);

        awaitShown(page, "阿克苏冰糖心苹果", "13.43");
    }

    /** The discount's page, brought back with the money-off promotion (3003) as a reused page is, shows the money-off goods. */
    @Test
    public void aPromotionsPageReusedForAnotherPromotionListsItsGoods() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        DecorationClickProxy.getInstance().jumpByActivityType(home, 1, "3002");
        org.robolectric.android.controller.ActivityController<PromotionActivity> page = Robolectric.buildActivity(
                PromotionActivity.class, LoopbackShop.nextStarted(home, PromotionActivity.class)).setup();
        awaitShown(page.get(), "阿克苏冰糖心苹果");

        DecorationClickProxy.getInstance().jumpByActivityType(home, 1, "3003");
        page.newIntent(LoopbackShop.nextStarted(home, PromotionActivity.class));
        awaitShown(page.get(), "上海青", "黄心土豆");
    }

    /** A page of two promotions, brought back with two others, names just those two in its tabs. */
    @Test
    public void aPromotionsPageReusedForOtherPromotionsNamesTheirTabs() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        DecorationClickProxy.getInstance().jumpByActivityType(home, 1, "3002,3003");
        org.robolectric.android.controller.ActivityController<PromotionActivity> page = Robolectric.buildActivity(
                PromotionActivity.class, LoopbackShop.nextStarted(home, PromotionActivity.class)).setup();
        awaitShown(page.get(), "冰糖心苹果限时折扣", "蔬菜满减");

        DecorationClickProxy.getInstance().jumpByActivityType(home, 1, "3003,3004");
        page.newIntent(LoopbackShop.nextStarted(home, PromotionActivity.class));
        View tabs = page.get().findViewById(R.id.indicator);
        LoopbackShop.await(LoopbackShop.onScreen("the tabs 蔬菜满减, 新人专享价", tabs),
                () -> LoopbackShop.visibleTexts(tabs).equals(java.util.Arrays.asList("蔬菜满减", "新人专享价")));
    }

    /** The money-off promotion in a product page's promotion popup opens its goods. */
    @Test
    public void theMoneyOffInTheProductPagesPopupOpensItsGoods() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProDetailsActivity.class);
        intent.putExtra("storeCommodityId", "11100501");
        ProDetailsActivity detail = start(intent, ProDetailsActivity.class);
        View sale = detail.findViewById(R.id.rl_sale);
        LoopbackShop.await(LoopbackShop.onScreen("the promotion row", detail.getWindow().getDecorView()), sale::isShown);

        sale.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LoopbackShop.await("the money-off in the popup", () -> popup.getContentView().findViewById(R.id.rl_item) != null);
        popup.getContentView().findViewById(R.id.rl_item).performClick();
        SubtractActivity goods = start(LoopbackShop.nextStarted(detail, SubtractActivity.class), SubtractActivity.class);
        awaitShown(goods, "上海青", "黄心土豆");
    }

    /** The CMS link of activity type 5 opens the money-off page with its mark only; it lists the running money-off goods. */
    @Test
    public void theMoneyOffLinkListsTheRunningMoneyOffGoods() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        DecorationClickProxy.getInstance().jumpByActivityType(home, 5, "");
        ActiveMoneyOffActivity page = start(LoopbackShop.nextStarted(home, ActiveMoneyOffActivity.class), ActiveMoneyOffActivity.class);

        awaitShown(page, "满减活动", "上海青", "黄心土豆");
    }

    /** The new-customer page, opened without a promotion, shows the running new-customer prices. */
    @Test
    public void theNewCustomerPageShowsTheNewCustomerPrices() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialCommodityActivity.class);
        SpecialCommodityActivity page = start(intent, SpecialCommodityActivity.class);

        awaitShown(page, "风味酸奶", "1.00");
    }

    /**
     * The cart heads 纯牛奶 with its buy-gifts row, whose link opens the buy-gifts page. The milk is left
     * unticked, as ticked it reaches the exchange's threshold and the cart then shows the exchange row instead.
     */
    @Test
    public void theBuyGiftsPageShowsTheBuyGiftsGoods() {
        LoopbackShop.putInCart(11, 100801, 1);
        HashMap<String, Object> untick = new HashMap<>();
        untick.put("storeId", "11");
        untick.put("isChangeCheckStatus", true);
        untick.put("itemIds", new java.util.ArrayList<String>());
        LoopbackShop.fetch("the milk unticked", NetFactory.SERVICE_API_2.getNewCartList(untick));
        CartActivity cart = promotionRow("纯牛奶满2件赠全麦吐司1个");
        SpecialCommodityActivity page = start(LoopbackShop.nextStarted(cart, SpecialCommodityActivity.class), SpecialCommodityActivity.class);

        awaitShown(page, "买赠活动", "纯牛奶");
    }

    /** The cart, once it shows the promotion row of that description, with the row's link tapped. */
    private static CartActivity promotionRow(String description) {
        CartActivity cart = start(new Intent(RuntimeEnvironment.getApplication(), CartActivity.class), CartActivity.class);
        awaitShown(cart, description);
        cart.findViewById(R.id.guang_guang).performClick();
        return cart;
    }

    /** A cart past the exchange threshold offers the exchange goods, and "more" opens them at the exchange price. */
    @Test
    public void aCartPastTheExchangeThresholdOffersTheExchangeGoods() {
        LoopbackShop.putInCart(11, 100801, 1);
        CartActivity cart = start(new Intent(RuntimeEnvironment.getApplication(), CartActivity.class), CartActivity.class);
        awaitShown(cart, "已满足换购条件", "黄心土豆");

        cart.findViewById(R.id.tv_huangou_more).performClick();
        ReplacementActivity exchange = start(LoopbackShop.nextStarted(cart, ReplacementActivity.class), ReplacementActivity.class);
        awaitShown(exchange, "黄心土豆", "0.99");

        // the potatoes taken at the exchange price, in a cart line of their own
        LoopbackShop.holding(exchange.getWindow().getDecorView(), "黄心土豆", app.zalletix.draleria.R.id.addCommodityToCart)
                .findViewById(app.zalletix.draleria.R.id.addCommodityToCart).performClick();
        LoopbackShop.await("the exchanged potatoes in the cart", () -> "0.99".equals(exchangedPrice(100701)));
    }

    /** Below the exchange threshold, with no goods behind a promotion row, the cart says what it still lacks. */
    @Test
    public void aCartBelowTheExchangeThresholdSaysWhatItLacks() {
        LoopbackShop.putInCart(11, 100101, 1);
        CartActivity cart = start(new Intent(RuntimeEnvironment.getApplication(), CartActivity.class), CartActivity.class);
        awaitShown(cart, "再买¥23.20即可换购以下商品", "黄心土豆");
    }

    /**
     * The goods unticked below the threshold, the held exchange potatoes are charged neither in the cart nor at
     * settling; the goods ticked again, the potatoes keep their tick and are charged and ordered.
     */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void anExchangeLineBelowItsThresholdIsNotCharged() {
        LoopbackShop.putInCart(11, 100101, 1);
        LoopbackShop.putInCart(11, 100801, 1);
        LoopbackShop.putInCart(11, 100701, 1, 2);
        CartActivity cart = start(new Intent(RuntimeEnvironment.getApplication(), CartActivity.class), CartActivity.class);
        awaitShown(cart, "纯牛奶", "黄心土豆");

        tap(cart, "纯牛奶", R.id.check);
        TextView total = cart.findViewById(R.id.tv_settle_total);
        TextView settleButton = cart.findViewById(R.id.tv_settle);
        LoopbackShop.await(LoopbackShop.onScreen("the total and count without the potatoes", cart.getWindow().getDecorView()), () ->
                "¥6.80".contentEquals(total.getText()) && LoopbackShop.visibleTexts(cart.getWindow().getDecorView()).contains("未满足换购条件")
                        && "结算(1)".contentEquals(settleButton.getText()));
        settleButton.performClick();
        SettlementActivity settle = start(LoopbackShop.nextStarted(cart, SettlementActivity.class), SettlementActivity.class);
        TextView toPay = settle.findViewById(R.id.tvRealPayMoney);
        LoopbackShop.await(LoopbackShop.onScreen("the price to pay", settle.getWindow().getDecorView()), () -> "¥6.80".contentEquals(toPay.getText()));

        tap(cart, "纯牛奶", R.id.check);
        LoopbackShop.await(LoopbackShop.onScreen("the total with the potatoes", cart.getWindow().getDecorView()), () ->
                "¥47.69".contentEquals(total.getText()) && "结算(3)".contentEquals(settleButton.getText()));
        settleAndOrder(cart, settleButton, "47.69");
    }

    /** "−" takes the goods below the threshold and holds the exchange potatoes; "+" brings them back ticked and charged. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void aHeldExchangeLineBroughtBackByAddIsCharged() {
        LoopbackShop.putInCart(11, 100101, 5);
        LoopbackShop.putInCart(11, 100701, 1, 2);
        CartActivity cart = start(new Intent(RuntimeEnvironment.getApplication(), CartActivity.class), CartActivity.class);
        awaitShown(cart, "红富士苹果", "黄心土豆");
        TextView total = cart.findViewById(R.id.tv_settle_total);
        TextView settleButton = cart.findViewById(R.id.tv_settle);

        tap(cart, "红富士苹果", R.id.iv_item_subtract);
        View page = cart.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the total without the potatoes, 4 apples", page), () -> "¥27.20".contentEquals(total.getText())
                && "结算(4)".contentEquals(settleButton.getText()) && line(page, "红富士苹果") != null
                && "4".contentEquals(((TextView) line(page, "红富士苹果").findViewById(R.id.tv_item_num)).getText()));
        tap(cart, "红富士苹果", R.id.iv_item_add);
        LoopbackShop.await(LoopbackShop.onScreen("the total with the potatoes, ticked", page), () -> "¥34.99".contentEquals(total.getText())
                && "结算(6)".contentEquals(settleButton.getText()) && line(page, "黄心土豆") != null
                && ((CheckBox) line(page, "黄心土豆").findViewById(R.id.check)).isChecked());
        settleAndOrder(cart, settleButton, "34.99");
    }

    /** Settles the cart from its 结算 button: the settlement asks that amount, and the order it submits is of it. */
    private static void settleAndOrder(CartActivity cart, TextView settleButton, String amount) {
        settleButton.performClick();
        SettlementActivity settle = start(LoopbackShop.nextStarted(cart, SettlementActivity.class), SettlementActivity.class);
        LoopbackShop.await(LoopbackShop.onScreen("the price to pay", settle.getWindow().getDecorView()), () ->
                ("¥" + amount).contentEquals(((TextView) settle.findViewById(R.id.tvRealPayMoney)).getText()));
        settle.findViewById(R.id.tvCommitOrder).performClick();
        LoopbackShop.dialogShowing("确认提交").performClick();
        assertEquals(amount, ((ConfirmSuccessBean) LoopbackShop.nextStarted(settle, PayActivity.class).getSerializableExtra("successBean")).getAmount());
    }

    /** Taps the view of that id (its tick, "+", "−") in the cart's line of that name, once it is shown. */
    private static void tap(CartActivity cart, String name, int id) {
        View page = cart.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the cart's line of " + name, page), () -> line(page, name) != null);
        line(page, name).findViewById(id).performClick();
    }

    /** The cart's line (a row with a tick) of that name under view, or null while none is shown. */
    private static View line(View view, String name) {
        if (view.getId() == R.id.item && view.findViewById(R.id.check) != null && LoopbackShop.findText(view, name) != null) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = line(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The price of the SKU's exchange line (purchaseMethod 2) in the customer's store-11 cart, or null. */
    private static String exchangedPrice(int commodityId) {
        for (ShoppingCartBean group : LoopbackShop.cart(11)) {
            for (ShoppingCartBean.ValidPartitionBean partition : group.getValidPartition()) {
                for (ShoppingCartBean.ValidPartitionBean.CartItemsBean item : partition.getCartItems()) {
                    if (item.getPurchaseMethod() == 2 && item.getCommodityId() == commodityId) {
                        return item.getPriceMap().getSalesPrice();
                    }
                }
            }
        }
        return null;
    }

    /**
     * On a group-buy product's page the open group of 老顾客 is offered; joining it settles at
     * the group price, and paying with the balance (a top-up card's) completes the group.
     */
    @Test
    public void joiningAnOpenGroupFromTheProductPageAndPayingCompletesIt() {
        HashMap<String, Object> password = new HashMap<>();
        password.put("password", LoopbackShop.PAY_PASSWORD);
        password.put("code", LoopbackShop.smsCode(LoopbackShop.loginScreen(), phone,
                app.zalletix.presenter.msgcode.GetMsgCodePresenter.TYPE_PAY_PASSWORD));
        LoopbackShop.fetch("the pay password", NetFactory.SERVICE_API_2.setPayPassWord(password));
        HashMap<String, Object> card = new HashMap<>();
        card.put("rechargeCardNo", "8800000003");
        card.put("rechargeCardPassword", "112233");
        LoopbackShop.fetch("the top-up", NetFactory.SERVICE_API.recharge(card));
        ProDetailsActivity detail = offerToJoin();
        for (Fragment shown : detail.getSupportFragmentManager().getFragments()) {
            if (shown instanceof JoinGroupDialog) {
                shown.getView().findViewById(R.id.btn_go).performClick();
            }
        }
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView join = sheet.getContentView().findViewById(R.id.buy_now);
        assertEquals("2人团:¥2.50", join.getText().toString());
        join.performClick();

        SettlementActivity settle = start(LoopbackShop.nextStarted(detail, SettlementActivity.class), SettlementActivity.class);
        TextView toPay = settle.findViewById(R.id.tvRealPayMoney);
        LoopbackShop.await(LoopbackShop.onScreen("the group price", settle.getWindow().getDecorView()), () -> "¥2.50".contentEquals(toPay.getText()));
        settle.findViewById(R.id.tvCommitOrder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_pick_sure).performClick();
        PayActivity payScreen = start(LoopbackShop.nextStarted(settle, PayActivity.class), PayActivity.class);
        LoopbackShop.payOnScreenWithBalance(payScreen);

        PayGroupActivity invite = start(LoopbackShop.nextStarted(payScreen, PayGroupActivity.class), PayGroupActivity.class);
        awaitShown(invite, "恭喜您拼团成功啦！");
    }

    /** Paying for a group-buy order opens the group and the pay screen hands on to the invite to complete it. */
    @Test
    public void payingAGroupOrderOpensTheGroupAndInvitesToCompleteIt() {
        LoopbackShop.returningCustomer();
        ConfirmSuccessBean order = placeGroupOrder();
        Intent toPay = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class);
        toPay.putExtra("successBean", order);
        PayActivity payScreen = start(toPay, PayActivity.class);
        LoopbackShop.payOnScreenWithBalance(payScreen);

        PayGroupActivity invite = start(LoopbackShop.nextStarted(payScreen, PayGroupActivity.class), PayGroupActivity.class);
        awaitShown(invite, "恭喜您开团成功啦！", "还差1人拼团成功");
        // 更多拼团商品: the group-buy goods
        PayGroupAdapter more = (PayGroupAdapter) ((RecyclerView) invite.findViewById(R.id.recycler)).getAdapter();
        LoopbackShop.await("the group-buy goods", () -> more.getData().size() == 1 && "菠菜".equals(more.getData().get(0).getCommodityName()));
    }

    /** 菠菜's product page, with the offer to join 老顾客's open group shown (JoinGroupDialog). */
    private static ProDetailsActivity offerToJoin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProDetailsActivity.class);
        intent.putExtra("storeCommodityId", "11100601");
        ProDetailsActivity detail = start(intent, ProDetailsActivity.class);
        View groups = detail.findViewById(R.id.groupbuy_layout);
        LoopbackShop.await(LoopbackShop.onScreen("the open group", detail.getWindow().getDecorView()), () ->
                groups.isShown() && LoopbackShop.visibleTexts(groups).toString().contains("老顾客"));

        // one open group shows alone; more roll in a list (a group opened by another test)
        View only = groups.findViewById(R.id.rl_onlyone);
        RecyclerView rolling = groups.findViewById(R.id.rv_recycleView);
        (only.isShown() ? only : rolling.getChildAt(0)).findViewById(R.id.layout_go_group).performClick();
        LoopbackShop.await(new Object() {
            @Override
            public String toString() {
                StringBuilder shown = new StringBuilder("the offer to join; fragments:");
                for (Fragment one : detail.getSupportFragmentManager().getFragments()) {
                    shown.append(' ').append(one.getClass().getSimpleName())
                            .append(one.getView() == null ? "" : LoopbackShop.visibleTexts(one.getView()).toString());
                }
                return shown.toString();
            }
        }, () -> {
            for (Fragment shown : detail.getSupportFragmentManager().getFragments()) {
                if (shown instanceof JoinGroupDialog && shown.getView() != null
                        && LoopbackShop.visibleTexts(shown.getView()).contains("参加老顾客的团")) {
                    return true;
                }
            }
            return false;
        });
        return detail;
    }

    /** My group orders list the group-buy order and not an ordinary one. */
    @Test
    public void myGroupOrdersListTheGroupOrderOnly() {
        placeGroupOrder();
        LoopbackShop.placePickUpOrder(11, 100801, 1);
        GroupOrderListActivity list = start(new Intent(RuntimeEnvironment.getApplication(), GroupOrderListActivity.class),
                GroupOrderListActivity.class);

        awaitShown(list, "菠菜");
        assertFalse(LoopbackShop.visibleTexts(list.getWindow().getDecorView()).toString().contains("纯牛奶"));
    }

    /** A group-buy order of 菠菜 (promotion 3006) to pick up in store 11 that opens a group, as the checkout submits it. */
    private static ConfirmSuccessBean placeGroupOrder() {
        ConfirmSubmitOrderModule order = LoopbackShop.orderOf(11, 3, 100601, 1);
        order.setOrderType("8");
        return LoopbackShop.fetch("the group order", NetFactory.SERVICE_API.submitOrder(Collections.singletonList(order)));
    }

    static <T extends Activity> T start(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until every text is within a shown text of the screen. */
    static void awaitShown(Activity screen, String... texts) {
        LoopbackShop.await(LoopbackShop.onScreen(String.join(", ", texts), screen.getWindow().getDecorView()), () -> {
            String shown = LoopbackShop.visibleTexts(screen.getWindow().getDecorView()).toString();
            for (String text : texts) {
                if (!shown.contains(text)) {
                    return false;
                }
            }
            return true;
        });
    }
}
