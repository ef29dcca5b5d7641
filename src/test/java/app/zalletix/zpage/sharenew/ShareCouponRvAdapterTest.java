/*
 * Tests the share page's coupon list by binding ShareCouponRvAdapter to a real RecyclerView in a
 * bare Robolectric activity. Each test builds beans with coupon(), hands them to show(), and then
 * reads the rows' texts and visibility by child index. Measuring and laying out by hand puts every
 * row on screen as a child view, so child index equals list position.
 */
package app.zalletix.zpage.sharenew;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.zalletix.R;
import app.zalletix.entity.resulte.ShareVo;

/**
 * The quick adapter and DateUtils: the share page's coupon list binds its rows,
 * marks expired coupons and those ending today, and reports a row click.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareCouponRvAdapterTest {

    private Activity activity;
    private RecyclerView list;
    private ShareCouponRvAdapter adapter;

    /**
     * A fresh activity, list and adapter for every test, so neither data nor a click listener
     * carries over between tests.
     */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ShareCouponRvAdapter();
        list.setAdapter(adapter);
        activity.setContentView(list);
    }

    /**
     * Only the discount, the threshold and the end time are filled in; the end time uses the
     * "yyyy-MM-dd HH:mm:ss" form that the expiry marks are judged by.
     */
    private static ShareVo.ShareRewardCouponBean coupon(String money, String required, String endTime) {
        ShareVo.ShareRewardCouponBean bean = new ShareVo.ShareRewardCouponBean();
        bean.setDiscountMoney(money);
        bean.setRequiredMoney(required);
        bean.setSendEndTime(endTime);
        return bean;
    }

    /**
     * The explicit measure and layout at 1080x4000 bind the rows at once, so getChildAt can read
     * them straight after, without waiting for a frame.
     */
    private void show(List<ShareVo.ShareRewardCouponBean> coupons) {
        adapter.setNewData(coupons);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void bindsRuleTextAndReportsItemClick() {
        List<ShareVo.ShareRewardCouponBean> coupons = new ArrayList<>();
        coupons.add(coupon("10", "99.00", "2099-12-31 23:59:59"));
        coupons.add(coupon("5", "20.50", "2099-12-31 23:59:59"));
        final int[] clicked = {-1};
        adapter.setOnItemClickListener((a, view, position) -> clicked[0] = position);
        show(coupons);

        assertEquals(2, list.getChildCount());
        TextView rule = list.getChildAt(1).findViewById(app.zalletix.draleria.R.id.couponRule);
        // The threshold "20.50" is shown as "20.5", so the rule text drops trailing zeros rather
        // than echoing the string as given.
        assertEquals("满20.5元使用", rule.getText().toString());
        assertEquals("\u00A510", ((TextView) list.getChildAt(0)
                .findViewById(app.zalletix.draleria.R.id.couponMoney)).getText().toString());

        // A click on the second row's item view reaches the listener with its adapter position, 1.
        list.getChildAt(1).performClick();
        assertEquals(1, clicked[0]);
    }

    @Test
    public void marksExpiredAndEndingTodayCoupons() {
        // Today's date in the same yyyy-MM-dd form, so the second coupon ends at 23:59:59 today.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        List<ShareVo.ShareRewardCouponBean> coupons = new ArrayList<>();
        coupons.add(coupon("5", "20", "2000-01-01 00:00:00"));   // expired
        coupons.add(coupon("5", "20", today + " 23:59:59"));    // still valid, ends today
        coupons.add(coupon("5", "20", "2099-12-31 23:59:59"));  // valid later
        show(coupons);

        View expired = list.getChildAt(0);
        // An expired coupon shows the stamp image and hides the tag, making it INVISIBLE rather
        // than GONE.
        assertEquals(View.VISIBLE, expired.findViewById(R.id.iv_pasted).getVisibility());
        assertEquals(View.INVISIBLE, expired.findViewById(R.id.tv_coupontag).getVisibility());

        View endsToday = list.getChildAt(1);
        assertEquals(View.INVISIBLE, endsToday.findViewById(R.id.iv_pasted).getVisibility());
        TextView tag = endsToday.findViewById(R.id.tv_coupontag);
        assertEquals(View.VISIBLE, tag.getVisibility());
        // A coupon still valid but ending today keeps the stamp hidden and shows the tag with the
        // text "今日过期".
        assertEquals("今日过期", tag.getText().toString());

        View later = list.getChildAt(2);
        assertEquals(View.INVISIBLE, later.findViewById(R.id.iv_pasted).getVisibility());
        assertEquals(View.INVISIBLE, later.findViewById(R.id.tv_coupontag).getVisibility());
    }
}
