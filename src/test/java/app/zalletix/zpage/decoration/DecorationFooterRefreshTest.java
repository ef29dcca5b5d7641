/*
 * Builds a SmartRefreshLayout holding a RecyclerView, with DecorationAnimHeader and
 * DecorationFooter, on a bare activity, and checks its states by running the main looper.
 * autoRefresh must hand the layout itself to the listener. After finishRefresh and
 * finishLoadMoreWithNoMoreData, the footer shows its noMoreData view and hides loading, and
 * resetNoMoreData swaps them back.
 */
package app.zalletix.zpage.decoration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.zalletix.R;

/**
 * Pull-to-refresh: the decoration page's refresh layout, set up as DecorationFragment
 * does, calls its refresh listener; its DecorationFooter shows the no-more-data row when the
 * layout reports no more data, and the spinner again after a reset.
 */
@RunWith(RobolectricTestRunner.class)
public class DecorationFooterRefreshTest {

    @Test
    public void refreshReachesListenerAndFooterFollowsNoMoreData() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmartRefreshLayout refresh = new SmartRefreshLayout(activity);
        RecyclerView content = new RecyclerView(activity);
        content.setLayoutManager(new LinearLayoutManager(activity));
        refresh.addView(content);
        refresh.setRefreshHeader(new DecorationAnimHeader(activity));
        DecorationFooter footer = new DecorationFooter(activity);
        refresh.setRefreshFooter(footer);
        // A one-element array lets the lambda record the layout it was called with, for the
        // assertSame below.
        final RefreshLayout[] refreshed = {null};
        refresh.setOnRefreshListener(layout -> refreshed[0] = layout);
        activity.setContentView(refresh);
        // Idled so the content view is attached and laid out before the refresh starts.
        shadowOf(Looper.getMainLooper()).idle();

        refresh.autoRefresh();
        // Three seconds of looper time lets the delayed steps of the refresh run before the
        // listener is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertSame(refresh, refreshed[0]);

        refresh.finishRefresh();
        refresh.finishLoadMoreWithNoMoreData();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, footer.findViewById(R.id.noMoreData).getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.loading).getVisibility());
        // setIsShowNoDataDes was not called, so the "no more" text stays hidden.
        assertEquals(View.GONE, footer.findViewById(R.id.tvBottom).getVisibility());

        refresh.resetNoMoreData();
        // No idle follows resetNoMoreData, so the footer's views must switch back at once.
        assertEquals(View.GONE, footer.findViewById(R.id.noMoreData).getVisibility());
        assertEquals(View.VISIBLE, footer.findViewById(R.id.loading).getVisibility());
    }
}
