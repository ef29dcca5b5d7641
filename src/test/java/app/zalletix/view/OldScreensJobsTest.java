package app.zalletix.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.core.AppSession;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.presenter.store.DiscountCouponModule;
import app.zalletix.remote.NetFactory;
import app.zalletix.view.baby.BabyInformationActivity;
import app.zalletix.h5.QQWWebViewActivity;
import app.zalletix.h5.bean.WebPageBean;
import app.zalletix.view.homepage.GiftPromotionActivity;
import app.zalletix.view.homepage.ProFullCutActivity;
import app.zalletix.view.order.OrderDetailActivity;
import app.zalletix.view.order.OrderLogisticsDetailActivity;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.coupon.VoucherApplyStoreActivity;
import app.zalletix.view.coupon.VoucherDetailNewActivity;
import app.zalletix.view.found.MoreSubbranchActivity;
import app.zalletix.view.homepage.adapter.information.view.InformationTabFragment;
import app.zalletix.view.guiderStation.WayStationActivity;
import app.zalletix.view.homepage.NationalPavilionActivity;
import app.zalletix.view.integral.IntegralDetailActivity;
import app.zalletix.view.productList.GoodsClassFragment;
import app.zalletix.view.productList.NewTabGoodsClassFragment;
import app.zalletix.view.baby.BabySettingActivity;
import app.zalletix.view.customerPager.CustomerPageActivity;
import app.zalletix.view.pay.PayFailedActivity;
import app.zalletix.view.pay.PaySucceedActivity;
import app.zalletix.view.productList.TakeAwayGoodsFragment;
import app.zalletix.view.productDetail.ProDetailActivity;
import app.zalletix.view.sendgift.DeatilSendGiftActivity;
import app.zalletix.view.productList.TakeAwayGoodsSearchActivity;
import app.zalletix.view.productList.TicketToGoodsListActivity;
import app.zalletix.view.sendgift.SendGiftActivity;
import app.zalletix.view.store.SearchActivity;
import app.zalletix.view.homepage.SpecialSalesActivity;
import app.zalletix.view.membercard.MemberCardActivity;
import app.zalletix.view.customer.MyPrivilegeActivity;

/**
 * Jobs of the old generation's screens against the shop stand-in's old
 * API: each test opens the real old screen and checks what it shows from the shop's data.
 */
@RunWith(RobolectricTestRunner.class)
public class OldScreensJobsTest {

    /** The top bar's menu button, made with a themed context of its page, drops the menu at a tap. */
    @Test
    public void menuButtonOfAThemedContextDropsTheMenu() {
        returningCustomer();
        Activity page = Robolectric.buildActivity(app.zalletix.view.RealBaseActivity.class).setup().get();
        app.zalletix.view.menu.MenuView menu = new app.zalletix.view.menu.MenuView(
                new android.view.ContextThemeWrapper(page, R.style.AppTheme));
        page.setContentView(menu);
        LoopbackShop.tapView(menu.findViewById(R.id.mRlytMessage), "the menu button");
        assertTrue(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** A template page of the store shows each first-level category as a goods module. */
    @Test
    public void storeTemplatePageShowsCategoryModulesWithTheirGoods() {
        newCustomer();
        Intent intent = new Intent().putExtra("storeId", 11).putExtra("title", "五一广场店");
        Activity page = open(CustomerPageActivity.class, intent);
        waitFor(page, "新鲜水果", "红富士苹果", "赣南脐橙");
    }

    /** The store search looks up a word among products (and stores) and lists what matches. */
    @Test
    public void storeSearchListsTheMatchingProducts() {
        newCustomer();
        Activity search = open(SearchActivity.class, new Intent());
        // typed once the page is laid out: a word given in the intent is sent from onCreate, and the
        // stand-in's answer can then come before the pager has made the goods page that shows it
        android.view.ViewGroup pages = search.findViewById(R.id.mVPSearch);
        LoopbackShop.await("the goods page", () -> pages.getChildCount() > 0);
        EditText box = search.findViewById(R.id.mCetSearchKeyWord);
        box.setText("苹果");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(search, "红富士苹果", "阿克苏冰糖心苹果");
        assertTrue(LoopbackShop.visibleTexts(root(search)).stream().noneMatch(t -> t.contains("脐橙")));
    }

    /** The store search, made anew as a turn of the device does, still lists what a word finds. */
    @Test
    public void storeSearchMadeAnewListsTheMatchingProducts() {
        newCustomer();
        org.robolectric.android.controller.ActivityController<SearchActivity> page = Robolectric.buildActivity(
                SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup();
        android.view.ViewGroup first = page.get().findViewById(R.id.mVPSearch);
        LoopbackShop.await("the goods page", () -> first.getChildCount() > 0);
        Activity search = page.recreate().get();
        android.view.ViewGroup pages = search.findViewById(R.id.mVPSearch);
        LoopbackShop.await("the goods page made anew", () -> pages.getChildCount() > 0);
        EditText box = search.findViewById(R.id.mCetSearchKeyWord);
        box.setText("苹果");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(search, "红富士苹果", "阿克苏冰糖心苹果");
    }

    /** The takeaway page lists the store's categories and, for the first, its goods. */
    @Test
    public void takeawayPageListsCategoriesAndTheirGoods() {
        newCustomer();
        FragmentActivity host = host(new TakeAwayGoodsFragment());
        waitFor(host, "新鲜水果", "时令蔬菜", "红富士苹果");
    }

    /** The takeaway page's search finds the goods that match a word. */
    @Test
    public void takeawaySearchFindsTheMatchingGoods() {
        newCustomer();
        FragmentActivity host = host(new TakeAwayGoodsFragment());
        LoopbackShop.tap(root(host), "搜索商品");
        Activity search = open(TakeAwayGoodsSearchActivity.class, LoopbackShop.nextStarted(host, TakeAwayGoodsSearchActivity.class));
        ((EditText) search.findViewById(R.id.take_away_search_et)).setText("酸奶");
        LoopbackShop.tap(root(search), "搜索");
        waitFor(search, "风味酸奶");
        assertTrue(LoopbackShop.visibleTexts(root(search)).stream().noneMatch(t -> t.contains("苹果")));
    }

    /** The result page of an order paid with the balance shows its number and amount. */
    @Test
    public void payResultShowsThePaidOrder() {
        returningCustomer();
        ConfirmSuccessBean made = LoopbackShop.placePickUpOrder(11, 100101, 1);
        LoopbackShop.payByBalance(made);
        Activity result = open(PaySucceedActivity.class, new Intent().putExtra("ORDER_PAY_SUCCEED_PARAM_ORDERNO", made.getOrderNo()));
        waitFor(result, "订单编号：" + made.getOrderNo(), "订单金额：¥6.80");
    }

    /** An order paid, then cancelled, leads from the result page to the failed page with the refund. */
    @Test
    public void cancelledPaidOrderLeadsToThePayFailedPage() {
        returningCustomer();
        ConfirmSuccessBean made = LoopbackShop.placePickUpOrder(11, 100101, 1);
        LoopbackShop.payByBalance(made);
        LoopbackShop.fetch("the cancel", NetFactory.SERVICE_API.cancelOrder(made.getOrderNo()));
        Activity result = open(PaySucceedActivity.class, new Intent().putExtra("ORDER_PAY_SUCCEED_PARAM_ORDERNO", made.getOrderNo()));
        Activity failed = open(PayFailedActivity.class, LoopbackShop.nextStarted(result, PayFailedActivity.class));
        waitFor(failed, "订单失败", "您已使用第三方在线支付了¥6.8 。由于订单取消，已支付的金额将退款。", "查看退款详情");
    }

    /** My gift orders, sent to friends, with how many friends took them. */
    @Test
    public void sentGiftsShowHowManyFriendsTookThem() {
        returningCustomer();
        Activity gifts = open(SendGiftActivity.class, new Intent().putExtra("TO", "SEND_HIM"));
        waitFor(gifts, "赣南脐橙", "1人已领取", "2人未领");
    }

    /** A gift order of the list opens its detail. */
    @Test
    public void sentGiftOpensItsDetail() {
        returningCustomer();
        Activity gifts = open(SendGiftActivity.class, new Intent().putExtra("TO", "SEND_HIM"));
        waitFor(gifts, "赣南脐橙");
        LoopbackShop.tap(root(gifts), "赣南脐橙");
        Activity detail = open(DeatilSendGiftActivity.class, LoopbackShop.nextStarted(gifts, DeatilSendGiftActivity.class));
        waitFor(detail, "派礼详情", "赣南脐橙");
    }

    /**
     * The product page's coupon row lists the product's coupons under their old labels (无门槛5元券 as
     * 5元代金券, 满50减10元 by what it takes off), those the claim refuses (ended, for points) among 不可领的券, and one is claimed there.
     */
    @Test
    public void productCouponIsClaimedFromItsList() {
        newCustomer();
        Activity page = open(ProDetailActivity.class, new Intent().putExtra("itemId", "1001").putExtra("storeId", "11"));
        View couponRow = page.findViewById(R.id.get_pro_coupon_rl);
        LoopbackShop.await("the coupon row", couponRow::isShown);
        assertTrue(LoopbackShop.visibleTexts(couponRow).contains("满50减10元"));
        LoopbackShop.tap(couponRow, "5元代金券");
        TextView claim = LoopbackShop.dialogShowing("领取");
        View refused = claim.getRootView().findViewById(R.id.dialog_coupon_list_unavailable_ll);
        assertTrue(LoopbackShop.visibleTexts(refused).containsAll(java.util.List.of("双十一满100减30", "积分兑换满20减3元")));
        tap(claim);
        LoopbackShop.await(LoopbackShop.onScreen("the claim", claim.getRootView()), () -> "已领取".contentEquals(claim.getText()));
    }

    /** An unpaid order is cancelled from its detail (取消订单, then the dialog's 确定). */
    @Test
    public void unpaidOrderIsCancelledFromItsDetail() {
        returningCustomer();
        ConfirmSuccessBean made = LoopbackShop.placePickUpOrder(11, 100101, 1);
        Activity detail = open(OrderDetailActivity.class, new Intent().putExtra("order_id", made.getOrderNo()));
        waitFor(detail, "订单状态：待付款", "待付款：¥6.80", "取消订单");
        tap(LoopbackShop.findText(root(detail), "取消订单"));
        tap(LoopbackShop.dialogShowing("确定"));
        waitFor(detail, "订单状态：已取消");
    }

    /** A born baby's name, sex and birthday saved, then listed among my babies. */
    @Test
    public void savedBabyIsListedAmongMyBabies() {
        newCustomer();
        Intent intent = new Intent().putExtra(BabySettingActivity.BORN_STATUS_EXTRA, 1)
                .putExtra(BabySettingActivity.NAME_EXTRA, "小满").putExtra(BabySettingActivity.BIRTHDAY_EXTRA, "2025-06-01");
        Activity setting = open(BabySettingActivity.class, intent);
        tap(setting.findViewById(R.id.mChoiceGirlTv));
        assertEquals(1, setting.findViewById(R.id.mChoiceGirlTv).getBackground().getLevel());
        tap(setting.findViewById(R.id.tv_add));
        LoopbackShop.await("the baby saved", setting::isFinishing);
        waitFor(open(BabyInformationActivity.class, new Intent()), "小满");
    }

    /**
     * A country pavilion lists the store's goods of that origin under its name; it and a home
     * module's list price them for the customer (the data customer's 风味酸奶 at ¥16.50, not the new-customer ¥1.00).
     */
    @Test
    public void countryPavilionListsItsGoods() {
        returningCustomer();
        Activity pavilion = open(NationalPavilionActivity.class, new Intent().putExtra("CountryId", "NZ").putExtra("storeId", "11"));
        waitFor(pavilion, "新西兰馆", "纯牛奶", "风味酸奶", "¥16.50");
        assertTrue(LoopbackShop.visibleTexts(root(pavilion)).stream().noneMatch(t -> t.startsWith("暂无相关商品") || t.equals("¥1.00")));
        Activity module = open(NationalPavilionActivity.class, new Intent().putExtra("ModularId", 3).putExtra("storeId", "11"));
        waitFor(module, "风味酸奶", "¥16.50");
        assertFalse(LoopbackShop.visibleTexts(root(module)).contains("¥1.00"));
    }

    /** The category tab lists the first levels and, for the first, its second levels. */
    @Test
    public void categoryTabListsFirstAndSecondLevels() {
        newCustomer();
        FragmentActivity host = host(new NewTabGoodsClassFragment().setmIsStore(false).setClassifyTypeShow("GOODS_CATEGRORY"));
        waitFor(host, "新鲜水果", "时令蔬菜", "乳品烘焙", "苹果", "柑橘");
    }

    /** The goods-class screen lists the first levels; back from the 品牌 tab, one without second levels shows the empty state. */
    @Test
    public void goodsClassScreenListsTheFirstLevels() {
        newCustomer();
        FragmentActivity host = host(new GoodsClassFragment());
        waitFor(host, "新鲜水果", "时令蔬菜", "乳品烘焙", "粮油调味");
        LoopbackShop.tap(root(host), "品牌");
        LoopbackShop.tap(root(host), "分类");
        LoopbackShop.tap(root(host), "粮油调味");
        waitFor(host, "暂无分类", "查看全部");
    }

    /** The branches page lists the shop's stores. */
    @Test
    public void branchesPageListsTheStores() {
        newCustomer();
        waitFor(open(MoreSubbranchActivity.class, new Intent()), "五一广场店", "府西街店");
    }

    /** A shopping guide's station shows the guide, their store and their posts. */
    @Test
    public void guideStationShowsTheGuideAndTheirPosts() {
        newCustomer();
        Activity station = open(WayStationActivity.class, new Intent().putExtra("guiderId", 501));
        waitFor(station, "王小丫", "五一广场店");
        ListView posts = listIn(root(station));
        posts.setSelection(posts.getHeaderViewsCount());
        waitFor(station, "今天到店的阿克苏冰糖心苹果，糖心很足，欢迎来尝。");
    }

    /**
     * Claimed coupons opened from my coupons show what they take off in their rows and detail; a discount
     * limited to a category opens its goods from the 适用范围 row; one used at a store's till shows its code from the
     * code button and the stores it applies in from the 适用门店 row.
     */
    @Test
    public void heldCouponShowsItsDetailAndWhereItApplies() {
        newCustomer();
        LoopbackShop.fetch("the claim", NetFactory.SERVICE_API.reciveCoupon(new DiscountCouponModule("CP505", "11")));
        LoopbackShop.fetch("the discount's claim", NetFactory.SERVICE_API.reciveCoupon(new DiscountCouponModule("CP502", "11")));
        String code = LoopbackShop.fetch("the in-store coupon's claim",
                NetFactory.SERVICE_API.reciveCoupon(new DiscountCouponModule("CP508", "11"))).getCouponDetailNo();
        Activity coupons = open(NewCouponActivity.class, new Intent());
        waitFor(coupons, "免配送费券", "免配送费", "水果9折券", "满20享9折");
        assertTrue(LoopbackShop.visibleTexts(root(coupons)).stream().noneMatch(t -> t.startsWith("¥")));
        LoopbackShop.tap(root(coupons), "满20享9折");
        Activity fruit = open(VoucherDetailNewActivity.class, LoopbackShop.nextStarted(coupons, VoucherDetailNewActivity.class));
        waitFor(fruit, "水果9折券", "满20享9折，最多减20元");
        LoopbackShop.tapView(fruit.findViewById(R.id.limit_range_rl), "适用范围");
        Activity goods = open(TicketToGoodsListActivity.class, LoopbackShop.nextStarted(fruit, TicketToGoodsListActivity.class));
        waitFor(goods, "红富士苹果", "阿克苏冰糖心苹果");
        ListView fruits = listIn(root(goods));
        fruits.setSelection(fruits.getCount() - 1 - fruits.getFooterViewsCount());
        waitFor(goods, "砂糖橘");
        assertTrue(LoopbackShop.visibleTexts(root(goods)).stream().noneMatch(t -> t.equals("上海青")));
        LoopbackShop.tap(root(coupons), "免配送费");
        waitFor(open(VoucherDetailNewActivity.class, LoopbackShop.nextStarted(coupons, VoucherDetailNewActivity.class)),
                "免配送费券", "免配送费，最多减5元");
        LoopbackShop.tap(root(coupons), "到店满30减5元");
        Activity inStore = open(VoucherDetailNewActivity.class, LoopbackShop.nextStarted(coupons, VoucherDetailNewActivity.class));
        waitFor(inStore, "到店满30减5元", "线下门店可用", code);
        LoopbackShop.tapView(inStore.findViewById(R.id.limit_store_rl), "适用门店");
        Activity stores = open(VoucherApplyStoreActivity.class, LoopbackShop.nextStarted(inStore, VoucherApplyStoreActivity.class));
        waitFor(stores, "五一广场店", "府西街店");
        LoopbackShop.tapView(inStore.findViewById(R.id.voucher_detail_btn_ll), "the code button");
        LoopbackShop.dialogShowing("券号：" + code);
    }

    /** The points detail lists the day's sign-in among the income. */
    @Test
    public void pointsDetailListsTheSignIn() {
        newCustomer();
        LoopbackShop.fetch("the sign-in", NetFactory.SERVICE_API.sign("1"));
        waitFor(open(IntegralDetailActivity.class, new Intent()), "积分收入", "每日签到", "+5");
    }

    /** The articles page opens on its 严选 tab, which lists the shop's 严选 articles. */
    @Test
    public void articlesPageListsTheYanxuanArticles() {
        newCustomer();
        FragmentActivity host = host(new InformationTabFragment());
        waitFor(host, "妈宝社", "红富士苹果怎么挑：看果蒂、闻果香");
        assertTrue(LoopbackShop.visibleTexts(root(host)).stream().noneMatch(t -> t.startsWith("冬季柑橘专题")));
    }

    /** A full reduction lists the goods it covers, a discount its goods at their discount price, the gifts page the goods of the running buy-gifts promotion. */
    @Test
    public void promotionPagesListTheirGoods() {
        newCustomer();
        ProFullCutActivity cut = open(ProFullCutActivity.class, new Intent().putExtra("storeId", "11").putExtra("fullReduceId", "3003"));
        waitFor(cut, "蔬菜满减", "上海青", "黄心土豆");
        assertTrue(LoopbackShop.visibleTexts(root(cut)).stream().noneMatch(t -> t.equals("当前门店活动已结束") || t.equals("红富士苹果")));
        int[] left = new int[2], right = new int[2];
        LoopbackShop.findText(root(cut), "上海青").getLocationOnScreen(left);
        LoopbackShop.findText(root(cut), "黄心土豆").getLocationOnScreen(right);
        assertTrue("two goods a row", left[1] == right[1] && left[0] < right[0]);
        waitFor(open(ProFullCutActivity.class, new Intent().putExtra("storeId", "11").putExtra("fullReduceId", "3002")), "阿克苏冰糖心苹果", "¥13.43");
        waitFor(open(GiftPromotionActivity.class, new Intent().putExtra("storeId", "11")), "买牛奶赠吐司", "纯牛奶");
    }

    /**
     * A paid pick-up order shows its pick-up store and 自提验证码 and offers 申请退款 (the H5 page
     * requestRefend); a paid express order shows its waybill and logistics, is sent, so 确认收货 is offered,
     * and the confirm dialog's answer receives it.
     */
    @Test
    public void orderDetailOffersRefundAndConfirmsAnExpressOrdersReceipt() {
        returningCustomer();
        ConfirmSuccessBean pickUp = LoopbackShop.placePickUpOrder(11, 100101, 1);
        LoopbackShop.payByBalance(pickUp);
        Activity detail = open(OrderDetailActivity.class, new Intent().putExtra("order_id", pickUp.getOrderNo()));
        View refund = detail.findViewById(R.id.activity_order_detail_refund_action_tv);
        LoopbackShop.await("申请退款", () -> refund.getVisibility() == View.VISIBLE);
        waitFor(detail, "五一广场店", "迎泽区五一广场东侧12号", "自提验证码");
        tap(refund);
        WebPageBean page = (WebPageBean) LoopbackShop.nextStarted(detail, QQWWebViewActivity.class).getSerializableExtra("WEB_PAGE_BEAN");
        assertTrue(page.getWebPageUrl(), page.getWebPageUrl().contains("/requestRefend?tradeId=" + pickUp.getOrderNo()));

        String express = LoopbackShop.placePaidExpressOrder().getOrderNo();
        Activity sent = open(OrderDetailActivity.class, new Intent().putExtra("order_id", express));
        String waybill = "SF" + express.replaceAll("\\D", "");
        waitFor(sent, "快递公司：顺丰速运", "快递单号：" + waybill, "确认收货");
        tap(sent.findViewById(R.id.activity_order_detail_logistics_rl));
        waitFor(open(OrderLogisticsDetailActivity.class, LoopbackShop.nextStarted(sent, OrderLogisticsDetailActivity.class)), waybill, "门店已发货");
        tap(LoopbackShop.findText(root(sent), "确认收货"));
        tap(LoopbackShop.dialogShowing("确认收货"));
        waitFor(sent, "订单状态：已完成");
        assertEquals(6, LoopbackShop.fetch("the order", NetFactory.SERVICE_API.getOrderDetails(express)).getOrderStatus());
    }

    /** A baby deleted from my babies' list is gone from it. */
    @Test
    public void deletedBabyLeavesTheList() {
        newCustomer();
        Activity setting = open(BabySettingActivity.class, new Intent().putExtra(BabySettingActivity.BORN_STATUS_EXTRA, 1)
                .putExtra(BabySettingActivity.NAME_EXTRA, "阿福").putExtra(BabySettingActivity.BIRTHDAY_EXTRA, "2025-06-01"));
        tap(setting.findViewById(R.id.mChoiceGirlTv));
        tap(setting.findViewById(R.id.tv_add));
        LoopbackShop.await("the baby saved", setting::isFinishing);
        Activity babies = open(BabyInformationActivity.class, new Intent());
        waitFor(babies, "阿福");
        tap(LoopbackShop.findText(root(babies), "删除"));
        LoopbackShop.await(LoopbackShop.onScreen("the baby deleted", root(babies)), () -> !LoopbackShop.visibleTexts(root(babies)).contains("阿福"));
    }

    /** The home template's quick entry for coupons (type 15) opens my coupons. */
    @Test
    public void couponQuickEntryOpensMyCoupons() {
        newCustomer();
        Activity page = open(CustomerPageActivity.class, new Intent().putExtra("storeId", 11).putExtra("title", "五一广场店"));
        LoopbackShop.await("the quick entries", () -> entries(root(page)) != null && entries(root(page)).getChildCount() == 3);
        tap(entries(root(page)).getChildAt(2).findViewById(R.id.item_banner_recycle_iv));
        LoopbackShop.nextStarted(page, NewCouponActivity.class);
    }

    /** A paid pick-up order's 自提验证码 shows the code it is collected with (the pay result's storePickedUpCode). */
    @Test
    public void pickUpOrdersCheckCodeShowsItsCode() {
        returningCustomer();
        ConfirmSuccessBean pickUp = LoopbackShop.placePickUpOrder(11, 100101, 1);
        LoopbackShop.payByBalance(pickUp);
        Activity detail = open(OrderDetailActivity.class, new Intent().putExtra("order_id", pickUp.getOrderNo()));
        waitFor(detail, "自提验证码");
        tap(LoopbackShop.findText(root(detail), "自提验证码"));
        LoopbackShop.dialogShowing(pickUp.getOrderNo());
    }

    /** A customer of a guide, signed in, opens the guide's posts from the quick entry 导购动态 (type 10). */
    @Test
    public void guideQuickEntryOpensMyGuidesPosts() {
        returningCustomer();
        app.zalletix.view.login.LoginByAccountsActivity login = open(app.zalletix.view.login.LoginByAccountsActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.et_phone)).setText(LoopbackShop.PHONE);
        ((EditText) login.findViewById(R.id.et_password)).setText(LoopbackShop.PASSWORD);
        login.findViewById(R.id.bt_login).performClick();
        LoopbackShop.nextStarted(login, MainActivity.class);
        Activity page = open(CustomerPageActivity.class, new Intent().putExtra("storeId", 11).putExtra("title", "五一广场店"));
        LoopbackShop.await("the quick entries", () -> entries(root(page)) != null && entries(root(page)).getChildCount() == 3);
        tap(entries(root(page)).getChildAt(0).findViewById(R.id.item_banner_recycle_iv));
        waitFor(open(WayStationActivity.class, LoopbackShop.nextStarted(page, WayStationActivity.class)), "王小丫", "五一广场店");
    }

    /** The special-sale list names each product beside its prices, and a row opens its page. */
    @Test
    public void specialSaleRowsNameTheirProductsAndOpenThem() {
        returningCustomer();
        Activity sale = open(SpecialSalesActivity.class, new Intent());
        waitFor(sale, "红富士苹果", "¥8.00");
        LoopbackShop.tap(root(sale), "红富士苹果");
        assertEquals("1001", LoopbackShop.nextStarted(sale, ProDetailActivity.class).getStringExtra("itemId"));
    }

    /** The product page's share icon hands the product to the share service (a host: it answers unavailable). */
    @Test
    public void productPageShareReachesTheShareService() {
        returningCustomer();
        Activity page = open(ProDetailActivity.class, new Intent().putExtra("itemId", "1001").putExtra("storeId", "11"));
        waitFor(page, "红富士苹果");
        View share = page.findViewById(R.id.iv_share);
        assertTrue(share.isShown());
        tap(share);
        assertEquals(moncity.umengcenter.share.ShareManager.MSG_UNAVAILABLE, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The product page's 加入购物车 opens the choice of specs for the cart only (no 立即购买 in it). */
    @Test
    public void productPageAddToCartOpensTheSpecChoice() {
        newCustomer();
        Activity page = open(ProDetailActivity.class, new Intent().putExtra("itemId", "1001").putExtra("storeId", "11"));
        waitFor(page, "红富士苹果");
        LoopbackShop.tap(root(page), "加入购物车");
        View choice = LoopbackShop.dialogShowing("请选择规格").getRootView();
        assertTrue(LoopbackShop.findText(choice, "加入购物车").isShown());
        assertEquals(null, LoopbackShop.findText(choice, "立即购买"));
    }

    /** The gift tabs switch the pages (to myself, to friends, from friends). */
    @Test
    public void giftTabsSwitchThePages() {
        returningCustomer();
        Activity gifts = open(SendGiftActivity.class, new Intent());
        LoopbackShop.tap(root(gifts), "好友送我");
        assertEquals(SendGiftActivity.PENGYOU_SONG_WO, ((androidx.viewpager.widget.ViewPager) gifts.findViewById(R.id.viewpager)).getCurrentItem());
    }

    /** The member card's coupons entry opens my coupons. */
    @Test
    public void memberCardOpensMyCoupons() {
        returningCustomer();
        Activity card = open(MemberCardActivity.class, new Intent());
        LoopbackShop.tap(root(card), "优惠券");
        assertEquals(0, LoopbackShop.nextStarted(card, NewCouponActivity.class).getIntExtra("couponType", -1));
    }

    /**
     * Old 我的 tab: 会员特权 shows the shop's member levels as cards, a tap on a card shows its privileges, and a new
     * customer's 100 points buy Lv2 (100) by 立即升级, with its gift coupon, while Lv3 (500) asks to earn points.
     */
    @Test
    public void privilegesFromTheOldMeTabShowTheShopsLevel() {
        newCustomer();
        MainActivity main = open(MainActivity.class, new Intent());
        LoopbackShop.tapView(main.findViewById(R.id.tab_me), "我的");
        LoopbackShop.tap(root(main), "会员特权");
        Activity privileges = open(MyPrivilegeActivity.class, LoopbackShop.nextStarted(main, MyPrivilegeActivity.class));
        waitFor(privileges, "Lv1", "您的当前等级", "消耗 100 积分立即升级");
        LoopbackShop.tapView(privileges.findViewById(R.id.item_privilege_view_rl), "the Lv1 card");
        LoopbackShop.dialogShowing("Lv1 普通会员");
        org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        View lv2 = listIn(root(privileges)).getChildAt(1);
        LoopbackShop.tapView(lv2.findViewById(R.id.item_privilege_action_tv), "立即升级");
        TextView ok = LoopbackShop.dialogShowing("确定");
        LoopbackShop.tapView(ok, "确定");
        LoopbackShop.dialogShowing("获得礼券可在[我的券]中查看");
        waitFor(privileges, "当前等级：Lv2");
        assertEquals(0, LoopbackShop.fetch("the points", NetFactory.SERVICE_API.getCustomersInfo()).getCustomerAccountVo().getBonusPoints());
    }

    // ---------------------------------------------------------------- helpers

    /**
     * A new customer logged in. The old screens read the customer from AppSession, which keeps the
     * one it first read for the process; a test JVM runs many sessions, so it reads the new one.
     */
    private static void newCustomer() {
        LoopbackShop.newCustomer();
        AppSession.init(RuntimeEnvironment.getApplication());
    }

    /** The data file's customer logged in (see newCustomer). */
    private static void returningCustomer() {
        LoopbackShop.returningCustomer();
        AppSession.init(RuntimeEnvironment.getApplication());
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** A tap, then the frame after it (ButterKnife takes the next tap only then). */
    private static void tap(View view) {
        view.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The first list under root (the page scrolls it past its header to show the rows). */
    private static ListView listIn(View root) {
        if (root instanceof ListView) {
            return (ListView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = listIn(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of quick entries (the first horizontal list of pictures) under root, or null. */
    private static androidx.recyclerview.widget.RecyclerView entries(View root) {
        return root.findViewById(R.id.recycle_view);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Waits until the screen shows every one of texts. */
    private static void waitFor(Activity activity, String... texts) {
        View root = root(activity);
        LoopbackShop.await(LoopbackShop.onScreen(String.join(", ", texts), root), () -> {
            java.util.List<String> shown = LoopbackShop.visibleTexts(root);
            for (String text : texts) {
                if (!shown.contains(text)) {
                    return false;
                }
            }
            return true;
        });
    }
}
