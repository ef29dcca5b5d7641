package app.zalletix.zpage.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.zpage.integral.signin.IntegralSignInCalendarActivity;
import app.zalletix.zpage.me.MeJobsTest;
import app.zalletix.zpage.me.activity.IntegralGoodsActivity;
import app.zalletix.zpage.order.activity.OrderDetailsReachActivity;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import app.zalletix.zpage.store.activity.ShopActivity;

/**
 * Points: the daily sign-in (the points page's sign button opens the sign-in calendar)
 * adds the sign-in award of shop-data.json, 5 points, to the points the Me tab shows, and
 * the points detail lists it as income. From the points mall the sign button opens
 * the calendar, which shows today's award.
 * The points shop, a coupon redeemed for points and the exchange records,
 * a points task's "去完成"; the mall from the Me tab, its coupon and member card
 * tabs; the after-sale record of a points order the shop cancelled. A new customer each,
 * who has not signed in today, but for the returning customer's records of shop-data.json.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsJobsTest {

    @Test
    public void signingInAddsTheAwardToThePointsOnTheMeTab() {
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        ActivityController<MeJobsTest.Host> tab = MeJobsTest.meTab();
        int before = points(tab);

        signIn(tab.get());

        // Back on the Me tab, which reloads on resume.
        tab.pause().resume();
        LoopbackShop.await("the Me tab showing " + (before + 5) + " points",
                () -> String.valueOf(before + 5).contentEquals(shown(tab).getText()));
    }

    @Test
    public void theSignInIsListedAsIncomeInThePointsDetail() {
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        signIn(Robolectric.buildActivity(MeJobsTest.Host.class).setup().get());

        IntegralGoodsActivity detail = Robolectric.buildActivity(IntegralGoodsActivity.class).setup().get();
        ViewPager pages = detail.findViewById(R.id.vp_integral_goods);
        View income = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView();
        LoopbackShop.await("the sign-in among the income", () -> LoopbackShop.visibleTexts(
                income.findViewById(R.id.recyclerView)).contains("每日签到"));
        List<String> row = LoopbackShop.visibleTexts(income.findViewById(R.id.recyclerView));
        assertEquals("5", row.get(row.indexOf("每日签到") + 2));
    }

    @Test
    public void thePointsMallsSignButtonOpensTheCalendarWithTodaysAward() {
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        IntegralActivity mall = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        View page = mall.findViewById(R.id.recyclerView);
        // The strip marks today once the sign days are in.
        LoopbackShop.await(LoopbackShop.onScreen("the sign-in strip", page), () -> LoopbackShop.visibleTexts(page).contains("今天"));

        LoopbackShop.findText(page, "签到").performClick();
        Intent open = LoopbackShop.nextStarted(mall, IntegralSignInCalendarActivity.class);
        IntegralSignInCalendarActivity calendar = Robolectric.buildActivity(IntegralSignInCalendarActivity.class, open).setup().get();
        TextView award = calendar.findViewById(R.id.integral);
        LoopbackShop.await("today's award", () -> "5积分".contentEquals(award.getText()));
    }

    /** Back in the points mall from signing in, its sign button reads 已签到. */
    @Test
    public void backInThePointsMallFromSigningInItsSignButtonReadsSigned() {
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        ActivityController<IntegralActivity> mall = Robolectric.buildActivity(IntegralActivity.class).setup();
        View page = mall.get().findViewById(R.id.recyclerView);
        LoopbackShop.await(LoopbackShop.onScreen("the sign-in strip", page), () -> LoopbackShop.visibleTexts(page).contains("今天"));

        signIn(mall.get());
        mall.pause().resume();
        TextView sign = page.findViewById(R.id.sign);
        LoopbackShop.await(LoopbackShop.onScreen("the sign button signed", page), () -> "已签到".contentEquals(sign.getText()));
    }

    /** The points shop lists the shop's products that carry a points price (shop-data.json), with it. */
    @Test
    public void thePointsShopListsTheProductsWithTheirPointsPrice() {
        LoopbackShop.returningCustomer();
        LoopbackShop.shopIn(11);
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        View page = shop.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the points goods", page), () -> LoopbackShop.visibleTexts(page).contains("纯牛奶"));
        List<String> texts = LoopbackShop.visibleTexts(page);
        assertEquals("80积分", texts.get(texts.indexOf("纯牛奶") + 1));
    }

    /**
     * A coupon redeemed for points (CP509, 50 points, of a new customer's 100) is
     * paid with the points, and the success page's "查看订单" lists it among the exchange records;
     * it is no goods order, so the Me tab counts none in progress.
     */
    @Test
    public void aCouponRedeemedForPointsIsAmongTheExchangeRecords() {
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProDetailIntegralActivity.class).putExtra("couponNo", "CP509");
        ProDetailIntegralActivity detail = Robolectric.buildActivity(ProDetailIntegralActivity.class, open).setup().get();
        TextView price = detail.findViewById(R.id.tv_integral);
        LoopbackShop.await(LoopbackShop.onScreen("the coupon's points", detail.getWindow().getDecorView()),
                () -> "50".contentEquals(price.getText()));
        assertEquals("可用积分100", ((TextView) detail.findViewById(R.id.tv_myIntegral)).getText().toString());

        detail.findViewById(R.id.btn_yes).performClick();
        LoopbackShop.dialogShowing("确认兑换").getRootView().findViewById(R.id.confirm).performClick();
        Intent done = LoopbackShop.nextStarted(detail, VipCadSuccessActivity.class);
        VipCadSuccessActivity success = Robolectric.buildActivity(VipCadSuccessActivity.class, done).setup().get();
        View orders = LoopbackShop.findText(success.getWindow().getDecorView(), "查看订单");
        orders.performClick();

        Intent toRecords = LoopbackShop.nextStarted(success, IntegralOrderListActivity.class);
        IntegralOrderListActivity records = Robolectric.buildActivity(IntegralOrderListActivity.class, toRecords).setup().get();
        // its row opens the points order's page (orderType 12), not a goods order's
        openRecord(records, "积分兑换满20减3元", VipOrderDetailActivity.class);

        ActivityController<MeJobsTest.Host> tab = MeJobsTest.meTab();
        LoopbackShop.await("the points left on the Me tab", () -> "50".contentEquals(shown(tab).getText()));
        assertFalse(tab.get().me().getView().findViewById(R.id.rl_fragment_assessment_under_way).findViewById(R.id.tv_payment_num).isShown());
    }

    /** A task's "去完成" opens the product the task names (shop-data.json's T1), with the seconds to browse. */
    @Test
    // A tall phone: the tasks are laid out below the sign-in strip and the ways to earn points.
    @Config(qualifiers = "w360dp-h1600dp")
    public void goingToCompleteABrowsingTaskOpensItsProduct() {
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        IntegralActivity points = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        View page = points.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the points tasks", page), () -> LoopbackShop.findText(page, "浏览商品详情30秒") != null);
        View row = (View) LoopbackShop.findText(page, "浏览商品详情30秒").getParent();
        while (row.findViewById(R.id.goComplete) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.goComplete).performClick();

        Intent product = LoopbackShop.nextStarted(points, ProDetailsActivity.class);
        assertEquals(30, product.getIntExtra("integralTaskSecond", 0));
        assertEquals("11100101", product.getStringExtra(ProDetailsActivity.STORECOMMODITYID));
    }

    /** The points mall from the Me tab's 积分: the mall's coupon tab opens its coupon for points (CP509). */
    @Test
    // A tall phone: the mall's tabs are laid out below the sign-in strip and the ways to earn points.
    @Config(qualifiers = "w360dp-h1600dp")
    public void theMeTabsPointsOpenTheMallWhoseCouponTabOpensItsCoupon() {
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        ActivityController<MeJobsTest.Host> tab = MeJobsTest.meTab();
        // The profile says whether the mall is open.
        points(tab);
        tab.get().me().getView().findViewById(R.id.rl_fragment_me_my_send_gift).performClick();
        IntegralActivity mall = Robolectric.buildActivity(IntegralActivity.class,
                LoopbackShop.nextStarted(tab.get(), IntegralActivity.class)).setup().get();
        View page = mall.findViewById(R.id.recyclerView);
        LoopbackShop.await(LoopbackShop.onScreen("the coupon tab", page), () -> LoopbackShop.findText(page, "优惠券") != null);
        LoopbackShop.findText(page, "优惠券").performClick();
        LoopbackShop.await(LoopbackShop.onScreen("the coupon", page), () -> LoopbackShop.findText(page, "积分兑换满20减3元") != null);
        // the row itself: the tab's page is slid into sight as the pager draws, which Robolectric
        // does not do, so no finger could reach it here (LoopbackShop.tap would find it out of sight)
        View row = LoopbackShop.findText(page, "积分兑换满20减3元");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();

        Intent detail = LoopbackShop.nextStarted(mall, ProDetailIntegralActivity.class);
        assertEquals("CP509", detail.getStringExtra("couponNo"));
    }

    /** The mall's card tab (its first) sells 白金会员年卡 for 100 points, a new customer's points; paid, it makes me platinum. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void aMemberCardOfThePointsMallPaidWithPointsMakesMePlatinum() {
        cardPaidWithPoints();
        assertEquals("2", LoopbackShop.fetch("my profile",
                app.zalletix.remote.NetFactory.SERVICE_API.getCustomersInfo()).getCustomerVipInfoDto().getCustomerVipType());
    }

    /**
     * The member card paid with points is among the exchange records, with no money (¥0.00); its row opens its
     * order with the points it cost.
     */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void aMemberCardPaidWithPointsIsAmongTheExchangeRecords() {
        VipCadSuccessActivity success = Robolectric.buildActivity(VipCadSuccessActivity.class, cardPaidWithPoints()).setup().get();
        LoopbackShop.findText(success.getWindow().getDecorView(), "查看订单").performClick();
        IntegralOrderListActivity records = Robolectric.buildActivity(IntegralOrderListActivity.class,
                LoopbackShop.nextStarted(success, IntegralOrderListActivity.class)).setup().get();
        VipOrderDetailActivity order = openRecord(records, "白金会员年卡", VipOrderDetailActivity.class);
        assertEquals("¥0.00", ((TextView) records.findViewById(R.id.orderAmount)).getText().toString());
        View page = order.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the points it cost", page), () -> LoopbackShop.visibleTexts(page).contains("消耗:  100积分"));
        assertEquals("支付方式: 积分支付", ((TextView) order.findViewById(R.id.tvWay)).getText().toString());
    }

    /**
     * The returning customer's 纯牛奶 points order that the shop cancelled (shop-data.json) is among the exchange
     * records; on its page, 售后详情 opens its after-sale record, with its 80 points given back.
     */
    @Test
    public void aPointsOrderTheShopCancelledShowsItsPointsGivenBack() {
        LoopbackShop.returningCustomer();
        LoopbackShop.shopIn(11);
        OrderDetailsReachActivity order = openRecord(Robolectric.buildActivity(IntegralOrderListActivity.class).setup().get(),
                "纯牛奶", OrderDetailsReachActivity.class);
        View page = order.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("售后详情", page), () -> LoopbackShop.findText(page, "售后详情 >") != null);
        LoopbackShop.tap(page, "售后详情 >");

        IntegralRefundActivity record = Robolectric.buildActivity(IntegralRefundActivity.class,
                LoopbackShop.nextStarted(order, IntegralRefundActivity.class)).setup().get();
        TextView status = record.findViewById(R.id.tv_status);
        LoopbackShop.await(LoopbackShop.onScreen("the record", record.getWindow().getDecorView()),
                () -> "商家已取消订单,积分已返还".contentEquals(status.getText()));
        assertEquals("80积分", ((TextView) record.findViewById(R.id.tv_back_integral)).getText().toString());
    }

    /** The mall's card tab (its first) opens 白金会员年卡, bought for 100 points by a new customer; answers the success page's intent. */
    private static Intent cardPaidWithPoints() {
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        IntegralActivity mall = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        View page = mall.findViewById(R.id.recyclerView);
        LoopbackShop.await(LoopbackShop.onScreen("the member card", page), () -> LoopbackShop.findText(page, "白金会员年卡") != null);
        LoopbackShop.tap(page, "白金会员年卡");

        Intent open = LoopbackShop.nextStarted(mall, VipCadDetailActivity.class);
        VipCadDetailActivity detail = Robolectric.buildActivity(VipCadDetailActivity.class, open).setup().get();
        TextView pay = detail.findViewById(R.id.btn_yes);
        LoopbackShop.await(LoopbackShop.onScreen("the points price", detail.getWindow().getDecorView()),
                () -> "立即支付100积分".contentEquals(pay.getText()));
        pay.performClick();
        LoopbackShop.dialogShowing("确认兑换").getRootView().findViewById(R.id.confirm).performClick();
        return LoopbackShop.nextStarted(detail, VipCadSuccessActivity.class);
    }

    /** Taps the exchange record of name once the list has settled (its pull-down closed again), which opens its order's page. */
    private static <T extends android.app.Activity> T openRecord(IntegralOrderListActivity records, String name, Class<T> type) {
        View list = records.findViewById(R.id.recycler);
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = records.findViewById(R.id.smartRefresh);
        LoopbackShop.await(LoopbackShop.onScreen("the exchange record", list), () -> LoopbackShop.visibleTexts(list).contains(name)
                && refresh.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        LoopbackShop.tap(list, name);
        return Robolectric.buildActivity(type, LoopbackShop.nextStarted(records, type)).setup().get();
    }

    /** The sign button's way: it opens the sign-in calendar, which signs in for today. */
    private static void signIn(android.app.Activity from) {
        IntegralSignInCalendarActivity.startIntegralCalendarPage(from, false);
        Intent open = LoopbackShop.nextStarted(from, IntegralSignInCalendarActivity.class);
        IntegralSignInCalendarActivity calendar = Robolectric.buildActivity(IntegralSignInCalendarActivity.class, open).setup().get();
        TextView month = calendar.findViewById(R.id.month);
        LoopbackShop.await("the sign-in calendar", () -> month.getText().length() > 0);
    }

    /** The points the Me tab shows once the server answered (the layout shows "--" before). */
    private static int points(ActivityController<MeJobsTest.Host> tab) {
        LoopbackShop.await("the points on the Me tab", () -> shown(tab).getText().toString().matches("\\d+"));
        return Integer.parseInt(shown(tab).getText().toString());
    }

    private static TextView shown(ActivityController<MeJobsTest.Host> tab) {
        return tab.get().me().getView().findViewById(R.id.tv_fragment_mine_head_integral_goods);
    }
}
