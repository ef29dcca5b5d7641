package app.zalletix.zpage.me.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.remote.NetFactory;

/**
 * The collection screen's indicator (MagicIndicator stand-in) follows its pager: a title
 * click turns the pager, a page turned on the pager moves the highlight to its title. A store I
 * follow is in sight on the shops tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    private static final int SELECTED = Color.parseColor("#f23d3d");
    private static final int NORMAL = Color.parseColor("#666666");

    @Test
    public void indicatorAndPagerFollowEachOther() {
        LoopbackShop.returningCustomer();
        CollectActivity screen = Robolectric.buildActivity(CollectActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.vp_activity_collect_details);
        CommonNavigator navigator = (CommonNavigator)
                ((MagicIndicator) screen.findViewById(R.id.magic_activity_collect_indicator)).getNavigator();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("店铺", title(navigator, 0).getText().toString());
        assertEquals(SELECTED, title(navigator, 0).getCurrentTextColor());

        title(navigator, 1).performClick();
        assertEquals(1, pager.getCurrentItem());
        // The click scrolls the pager smoothly and the title colours follow the scroll; Robolectric
        // draws no frames, so run the pager's settling scroll frame by frame as drawing would.
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
        assertEquals(SELECTED, title(navigator, 1).getCurrentTextColor());
        assertEquals(NORMAL, title(navigator, 0).getCurrentTextColor());

        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SELECTED, title(navigator, 2).getCurrentTextColor());
        assertEquals(NORMAL, title(navigator, 1).getCurrentTextColor());
    }

    @Test
    public void aFollowedStoreIsInSightOnTheShopsTab() {
        LoopbackShop.newCustomer();
        LoopbackShop.fetch("the follow", NetFactory.SERVICE_API.getFollow("11", 1));
        CollectActivity screen = Robolectric.buildActivity(CollectActivity.class).setup().get();
        View page = screen.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the followed store in sight", page), () -> {
            TextView row = LoopbackShop.findText(page, "门店编号：11");
            return row != null && row.getGlobalVisibleRect(new Rect());
        });
    }

    /** The authors tab, the third, has no manage mode, so its manage label is hidden. */
    @Test
    public void theAuthorsTabHidesTheManageLabel() {
        LoopbackShop.returningCustomer();
        CollectActivity screen = Robolectric.buildActivity(CollectActivity.class).setup().get();
        CommonNavigator navigator = (CommonNavigator)
                ((MagicIndicator) screen.findViewById(R.id.magic_activity_collect_indicator)).getNavigator();
        shadowOf(Looper.getMainLooper()).idle();
        LoopbackShop.tapView(title(navigator, 2), "the authors tab");
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.tv_activity_collect_manege).getVisibility());
    }

    /** 管理 puts the shops tab into manage mode, which shows its select-all bar; 取消 hides it again. */
    @Test
    public void theManageLabelTogglesTheSelectAllBar() {
        LoopbackShop.returningCustomer();
        CollectActivity screen = Robolectric.buildActivity(CollectActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View bar = screen.findViewById(R.id.ll_fragment_collect_content_bottom);
        assertEquals(View.GONE, bar.getVisibility());

        LoopbackShop.tapView(screen.findViewById(R.id.tv_activity_collect_manege), "管理");
        assertEquals(View.VISIBLE, bar.getVisibility());
        LoopbackShop.tapView(screen.findViewById(R.id.tv_activity_collect_manege), "取消");
        assertEquals(View.GONE, bar.getVisibility());
    }

    private static TextView title(CommonNavigator navigator, int index) {
        return (TextView) ((BadgePagerTitleView) navigator.getPagerTitleView(index)).getInnerPagerTitleView();
    }
}
