package app.zalletix.zpage.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.dialog.CouponJobsTest.Page;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.zpage.coupon.buy.CouponPackageBuyActivity;
import app.zalletix.zpage.decoration.DecorationClickProxy;
import app.zalletix.zpage.decoration.DecorationSecondActivity;
import app.zalletix.entity.resulte.CouponNewVo;
import app.zalletix.presenter.store.DiscountCouponModule;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.me.activity.CouponActivity;
import app.zalletix.zpage.me.activity.PastCouponActivity;
import app.zalletix.zpage.pay.PayActivity;
import app.zalletix.zpage.pay.PaySuccessActivity;

/**
 * Coupons: a coupon claimed in the coupon centre turns to "claimed" there and is
 * listed among my unused coupons; a page's coupon block claims its coupon at a finger on its
 * button; a coupon of my store is usable there, and its use button opens the goods it
 * applies to; a coupon package opened from its CMS link,
 * bought and paid with the balance; a coupon used on an order is listed as used in my
 * coupon use records; my online and offline coupons apart; my expired coupon among the expired ones.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {

    /** A coupon of shop-data.json for every store, one per customer. */
    private static final String COUPON = "满50减10元";

    @Test
    public void aCouponClaimedInTheCouponCentreIsAmongMyUnusedCoupons() {
        // A new customer, who holds none of the shop's coupons yet.
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        CouponReceiveCenterActivity centre = Robolectric.buildActivity(CouponReceiveCenterActivity.class).setup().get();
        RecyclerView offered = centre.findViewById(R.id.recyclerView);
        SmartRefreshLayout pull = centre.findViewById(R.id.smartRefresh);
        // the list's refresh header takes touches until it has closed, so a finger waits for that
        LoopbackShop.await("the coupons on offer", () -> row(offered, COUPON) != null && pull.getState() == RefreshState.None);
        TextView claim = row(offered, COUPON).findViewById(R.id.couponUse);
        assertEquals("立即领取", claim.getText().toString());

        LoopbackShop.tapView(claim, "立即领取");
        LoopbackShop.await("the claim", () -> "已领取".contentEquals(
                ((TextView) row(offered, COUPON).findViewById(R.id.couponUse)).getText()));

        CouponActivity mine = Robolectric.buildActivity(CouponActivity.class).setup().get();
        ViewPager pages = mine.findViewById(R.id.vp_my_coupon_details);
        View unused = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView();
        LoopbackShop.await("the coupon among my unused ones", () -> row(unused.findViewById(R.id.recyclerView), COUPON) != null);
    }

    @Test
    public void myCouponOfThisStoreOpensTheGoodsItAppliesTo() {
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        // A coupon of shop-data.json for store 11 only.
        LoopbackShop.fetch("the claim", NetFactory.SERVICE_API.reciveCoupon(new DiscountCouponModule("CP503", "11")));

        CouponActivity mine = Robolectric.buildActivity(CouponActivity.class).setup().get();
        ViewPager pages = mine.findViewById(R.id.vp_my_coupon_details);
        View unused = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView();
        LoopbackShop.await("the coupon among my unused ones", () -> row(unused.findViewById(R.id.recyclerView), "无门槛5元券") != null);
        TextView use = row(unused.findViewById(R.id.recyclerView), "无门槛5元券").findViewById(R.id.couponUse);
        assertEquals("立即使用", use.getText().toString());
        assertTrue(use.isEnabled());

        use.performClick();
        LoopbackShop.nextStarted(mine, CouponUseActivity.class);
    }

    /** The goods page of a coupon the shop has withdrawn (no coupon 999) stops loading when the shop refuses it. */
    @Test
    public void theGoodsPageOfAWithdrawnCouponStopsLoadingAtTheRefusal() {
        LoopbackShop.returningCustomer();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), app.zalletix.product.coupon.CouponProductActivity.class);
        intent.putExtra("couponId", 999);
        Robolectric.buildActivity(app.zalletix.product.coupon.CouponProductActivity.class, intent).setup();
        LoopbackShop.await("the loading to end", () -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof app.zalletix.view.customeview.dialog.LoadingDialog && d.isShowing()));
    }

    @Test
    public void aCouponUsedOnAnOrderIsAmongMyUsedCoupons() {
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        CouponNewVo held = LoopbackShop.fetch("the claim", NetFactory.SERVICE_API.reciveCoupon(new DiscountCouponModule("CP503", "11")));
        // Two apples (SKU 100101) picked up at store 11, with the coupon.
        LoopbackShop.placePickUpOrder(11, 100101, 2, held.getCouponDetailNo());

        CouponUseRecordActivity records = Robolectric.buildActivity(CouponUseRecordActivity.class).setup().get();
        ViewPager pages = records.findViewById(R.id.vp_my_coupon_details);
        View used = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView();
        LoopbackShop.await("the coupon among my used ones", () -> row(used.findViewById(R.id.recyclerView), "无门槛5元券") != null);
        TextView state = row(used.findViewById(R.id.recyclerView), "无门槛5元券").findViewById(R.id.couponUse);
        assertEquals("已使用", state.getText().toString());
    }

    /**
     * The coupon package of shop-data.json (801: 满50减10元 and 免配送费券, 9.90 yuan)
     * opened from its CMS link (45), bought and paid with the balance on the pay screen; the success page
     * shows its two coupons credited with the shop's 复购券 that every paid order gets (CP507).
     */
    @Test
    public void aCouponPackagePaidWithTheBalanceCreditsItsCoupons() {
        LoopbackShop.returningCustomer();
        LoopbackShop.shopIn(11);
        CouponPackageBuyActivity buy = Robolectric.buildActivity(CouponPackageBuyActivity.class,
                openLink(45, "801", CouponPackageBuyActivity.class)).setup().get();
        View page = buy.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the package", page), () -> LoopbackShop.visibleTexts(page).contains("价值15.00元"));
        buy.findViewById(R.id.buy).performClick();

        PayActivity pay = Robolectric.buildActivity(PayActivity.class, LoopbackShop.nextStarted(buy, PayActivity.class)).setup().get();
        assertEquals("¥9.90", ((TextView) pay.findViewById(R.id.needPay)).getText().toString());
        LoopbackShop.payOnScreenWithBalance(pay);

        Intent toResult = LoopbackShop.nextStarted(pay, PaySuccessActivity.class);
        PaySuccessActivity result = Robolectric.buildActivity(PaySuccessActivity.class, toResult).setup().get();
        View shown = result.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the coupons credited", shown),
                () -> LoopbackShop.visibleTexts(shown).contains("3张优惠券已入账"));
    }

    /**
     * 趣生活 (page 204), opened from a CMS link, shows its coupon block (module type 26) with
     * the new customer's 满59减20元 (CP504, no issue limit) on 赣南脐橙; a finger on its 立即领取 claims the coupon
     * for the customer and opens the coupon's page. Under it, its coupon-goods module (type 23) offers 水果9折券
     * (CP502) with the fruit it applies to; a finger on its 立即领取 claims it, and the button turns to use it.
     */
    @Test
    public void aCouponBlockOfAPageClaimsItsCouponAtAFingerOnItsButton() {
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        DecorationSecondActivity second = Robolectric.buildActivity(DecorationSecondActivity.class,
                openLink(8, "204", DecorationSecondActivity.class)).setup().get();
        View page = second.getWindow().getDecorView();
        RecyclerView list = second.findViewById(R.id.decorationRecyclerView);

        LoopbackShop.tapView(claimOf(page, list, "赣南脐橙"), "the coupon block's 立即领取");
        // a claim opens the coupon's page (the page is reloaded after it, so the block's 去查看 may not stay)
        LoopbackShop.nextStarted(second, CouponDetailActivity.class);
        assertEquals(1, LoopbackShop.fetch("the coupon", NetFactory.SERVICE_API.getCouponInfo("CP504", "11")).getHasReceivedNum());

        LoopbackShop.tapView(claimOf(page, list, "水果9折券"), "the coupon-goods module's 立即领取");
        LoopbackShop.await(LoopbackShop.onScreen("the claimed coupon's button", page), () -> {
            TextView button = LoopbackShop.holding(page, "水果9折券", R.id.bt).findViewById(R.id.bt);
            return "去查看".contentEquals(button.getText()) || "去使用".contentEquals(button.getText());
        });
        assertEquals(1, LoopbackShop.fetch("the coupon", NetFactory.SERVICE_API.getCouponInfo("CP502", "11")).getHasReceivedNum());
    }

    /** The coupon-goods module's 水果9折券 (CP502), once claimed, opens my coupons at its 去查看. */
    @Test
    public void aClaimedCouponOfTheCouponGoodsModuleOpensMyCouponsAtItsButton() {
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        DecorationSecondActivity second = Robolectric.buildActivity(DecorationSecondActivity.class,
                openLink(8, "204", DecorationSecondActivity.class)).setup().get();
        View page = second.getWindow().getDecorView();
        LoopbackShop.tapView(claimOf(page, second.findViewById(R.id.decorationRecyclerView), "水果9折券"), "立即领取");
        TextView[] look = new TextView[1];
        LoopbackShop.await(LoopbackShop.onScreen("the claimed coupon's 去查看", page), () -> {
            look[0] = LoopbackShop.holding(page, "水果9折券", R.id.bt).findViewById(R.id.bt);
            return "去查看".contentEquals(look[0].getText());
        });
        LoopbackShop.tapView(look[0], "去查看");
        LoopbackShop.nextStarted(second, CouponNewActivity.class);
    }

    /**
     * The 立即领取 of the coupon row that shows text, once scrolled down as a finger would until it is laid
     * out; from the top again at the list's end, as the blocks come in with their own answers after the page.
     */
    private static TextView claimOf(View page, RecyclerView list, String text) {
        TextView[] claim = new TextView[1];
        LoopbackShop.scrollUntil(LoopbackShop.onScreen("the coupon of " + text, page), list, () -> {
            claim[0] = LoopbackShop.findText(page, text) == null ? null
                    : LoopbackShop.findText(LoopbackShop.holding(page, text, R.id.bt), "立即领取");
            return claim[0] != null;
        });
        return claim[0];
    }

    /** Follows a CMS link (type, value) from a decorated page and answers the start of the screen it opens. */
    private static Intent openLink(int type, String value, Class<? extends android.app.Activity> opened) {
        org.robolectric.android.controller.ActivityController<Page> started = Robolectric.buildActivity(Page.class);
        started.get().setTheme(R.style.AppTheme);
        Page host = started.setup().get();
        DecorationEntity.DecorationDetail link = new DecorationEntity.DecorationDetail();
        link.setLinkType(type);
        link.setLinkValue(value);
        DecorationClickProxy.getInstance().jumpByLinkType(host, link);
        return LoopbackShop.nextStarted(host, opened);
    }

    /** An offline coupon of my unused ones opens its code screen to show at the till. */
    @Test
    public void anOfflineCouponOpensItsCodeForTheTill() {
        // A new customer claims the offline coupon 到店满30减5元 of shop-data.json (CP508, couponUseType 2):
        // the returning customer's list grows with the coupons other tests give it.
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        LoopbackShop.fetch("the claim", NetFactory.SERVICE_API.reciveCoupon(new DiscountCouponModule("CP508", "11")));
        CouponActivity mine = Robolectric.buildActivity(CouponActivity.class).setup().get();
        ViewPager pages = mine.findViewById(R.id.vp_my_coupon_details);
        View unused = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView();
        // held since yesterday, it comes after the coupons other screens gave the customer since: the list is scrolled to it
        int[] at = {0};
        LoopbackShop.await("the offline coupon", () -> {
            RecyclerView list = unused.findViewById(R.id.recyclerView);
            if (row(list, "到店满30减5元") != null) {
                return true;
            }
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            if (count > 0) {
                list.scrollToPosition(at[0]++ % count);
            }
            return false;
        });
        row(unused.findViewById(R.id.recyclerView), "到店满30减5元").findViewById(R.id.couponUse).performClick();

        android.content.Intent opened = LoopbackShop.nextStarted(mine, CouponOffLineUseActivity.class);
        CouponOffLineUseActivity code = Robolectric.buildActivity(CouponOffLineUseActivity.class, opened).setup().get();
        TextView rule = code.findViewById(R.id.couponName);
        LoopbackShop.await("the coupon's rule", () -> rule.getText().toString().contains("30"));
    }

    /** My coupons (the Me tab's page) list an online coupon under 线上券 and an offline one under 线下券 only. */
    @Test
    public void myOnlineAndOfflineCouponsAreListedApart() {
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        LoopbackShop.fetch("the claim", NetFactory.SERVICE_API.reciveCoupon(new DiscountCouponModule("CP503", "11")));
        LoopbackShop.fetch("the claim", NetFactory.SERVICE_API.reciveCoupon(new DiscountCouponModule("CP508", "11")));
        CouponNewActivity mine = Robolectric.buildActivity(CouponNewActivity.class).setup().get();
        ViewPager pages = mine.findViewById(R.id.vp_my_coupon_details);
        View online = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView();
        LoopbackShop.await("the online coupon", () -> row(online.findViewById(R.id.recyclerView), "无门槛5元券") != null);
        assertNull(row(online.findViewById(R.id.recyclerView), "到店满30减5元"));

        pages.setCurrentItem(1);
        View offline = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView();
        LoopbackShop.await("the offline coupon", () -> row(offline.findViewById(R.id.recyclerView), "到店满30减5元") != null);
        assertNull(row(offline.findViewById(R.id.recyclerView), "无门槛5元券"));
    }

    /** The returning customer's 满50减10元 (CP501), claimed ten days ago for seven, is listed as expired with its dates. */
    @Test
    public void myExpiredCouponIsListedWithItsDates() {
        LoopbackShop.returningCustomer();
        PastCouponActivity past = Robolectric.buildActivity(PastCouponActivity.class).setup().get();
        ViewPager pages = past.findViewById(R.id.vp_my_coupon_details);
        View expired = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView();
        LoopbackShop.await("the expired coupon", () -> row(expired.findViewById(R.id.recyclerView), COUPON) != null);
        String dates = ((TextView) row(expired.findViewById(R.id.recyclerView), COUPON).findViewById(R.id.tvDate)).getText().toString();
        assertTrue(dates, dates.matches("\\d{4}-\\d\\d-\\d\\d .*-\\d{4}-\\d\\d-\\d\\d .*"));
    }

    /** The shown row of list whose texts include one that contains text, or null. */
    private static View row(View list, String text) {
        if (!(list instanceof RecyclerView)) {
            return null;
        }
        RecyclerView rows = (RecyclerView) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            for (String shown : LoopbackShop.visibleTexts(row)) {
                if (shown.contains(text)) {
                    return row;
                }
            }
        }
        return null;
    }
}
