package app.zalletix.zpage.coupon;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.zpage.coupon.buy.CouponPackageBuyActivity;
import app.zalletix.zpage.me.activity.CouponActivity;
import app.zalletix.zpage.pay.PayActivity;
import app.zalletix.zpage.pay.PaySuccessActivity;

/**
 * Jobs 10 and 30 (coupons): a coupon claimed in the coupon centre turns to "claimed" there and is
 * listed among my unused coupons; job 33: a coupon package bought and paid.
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
        LoopbackShop.await("the coupons on offer", () -> row(offered, COUPON) != null);
        TextView claim = row(offered, COUPON).findViewById(R.id.couponUse);
        assertEquals("立即领取", claim.getText().toString());

        claim.performClick();
        LoopbackShop.await("the claim", () -> "已领取".contentEquals(
                ((TextView) row(offered, COUPON).findViewById(R.id.couponUse)).getText()));

        CouponActivity mine = Robolectric.buildActivity(CouponActivity.class).setup().get();
        ViewPager pages = mine.findViewById(R.id.vp_my_coupon_details);
        View unused = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView();
        LoopbackShop.await("the coupon among my unused ones", () -> row(unused.findViewById(R.id.recyclerView), COUPON) != null);
    }

    /**
     * Job 33: the coupon package of shop-data.json (801: 满50减10元 and 免配送费券, 9.90 yuan)
     * bought on its page (link 45) and paid with the balance on the pay screen; the success page
     * shows its two coupons credited with the shop's 复购券 that every paid order gets (CP507).
     */
    @Test
    public void aCouponPackagePaidWithTheBalanceCreditsItsCoupons() {
        LoopbackShop.returningCustomer();
        LoopbackShop.shopIn(11);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CouponPackageBuyActivity.class).putExtra("id", "801");
        CouponPackageBuyActivity buy = Robolectric.buildActivity(CouponPackageBuyActivity.class, open).setup().get();
        View page = buy.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the package", page), () -> LoopbackShop.visibleTexts(page).contains("价值15.00元"));
        buy.findViewById(R.id.buy).performClick();

        PayActivity pay = Robolectric.buildActivity(PayActivity.class, LoopbackShop.nextStarted(buy, PayActivity.class)).setup().get();
        assertEquals("¥9.90", ((TextView) pay.findViewById(R.id.needPay)).getText().toString());
        View payPage = pay.getWindow().getDecorView();
        TextView balance = pay.findViewById(R.id.tv_current_balance);
        LoopbackShop.await(LoopbackShop.onScreen("the balance", payPage), () -> balance.getText().toString().contains("当前余额"));
        pay.findViewById(R.id.balanceLayout).performClick();
        View password = pay.findViewById(R.id.balancePasswordLayout);
        LoopbackShop.await(LoopbackShop.onScreen("the pay password boxes", payPage), password::isShown);
        ((TextView) pay.findViewById(R.id.balancePayPassword)).setText(LoopbackShop.PAY_PASSWORD);
        pay.findViewById(R.id.orderPayConfirm).performClick();

        Intent toResult = LoopbackShop.nextStarted(pay, PaySuccessActivity.class);
        PaySuccessActivity result = Robolectric.buildActivity(PaySuccessActivity.class, toResult).setup().get();
        View shown = result.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the coupons credited", shown),
                () -> LoopbackShop.visibleTexts(shown).contains("3张优惠券已入账"));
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
