package app.zalletix.zpage.coupon;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.zpage.me.activity.CouponActivity;

/**
 * Jobs 10 and 30 (coupons): a coupon claimed in the coupon centre turns to "claimed" there and is
 * listed among my unused coupons.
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

    /** Job 32 (a–m): an offline coupon of my unused ones opens its code screen to show at the till. */
    @Test
    public void anOfflineCouponOpensItsCodeForTheTill() {
        // The returning customer of shop-data.json holds the offline coupon 到店满30减5元 (couponUseType 2).
        LoopbackShop.returningCustomer();
        LoopbackShop.shopIn(11);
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
