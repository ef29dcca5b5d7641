/*
 * Feeds three fixed-size tags to a TagFlowLayout through a TagAdapter, the way the hot-search list
 * is fed. It then measures and lays the view out by hand at an exact width of 250. The assertions
 * check that the third tag wraps to a second row and that a click on a child reaches the
 * OnTagClickListener with that child's adapter position.
 */
package app.zalletix.view.productList;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * Flow layout: hot search words, fed as ProSearchActivity feeds them, wrap onto a new
 * line when the row is full, and a tap reports the tag's position.
 */
@RunWith(RobolectricTestRunner.class)
public class TagFlowLayoutTest {

    @Test
    public void tagsWrapWhenRowIsFullAndClickReportsPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> hotTitles = Arrays.asList("牛奶", "面包", "鸡蛋");
        TagFlowLayout flow = new TagFlowLayout(activity);
        flow.setAdapter(new TagAdapter<String>(hotTitles) {
            @Override
            public View getView(TagFlowLayout parent, int position, Object o) {
                TextView tv = new TextView(parent.getContext());
                // Every tag is exactly 100 by 40 with no margins, which keeps the row arithmetic
                // below exact.
                tv.setLayoutParams(new ViewGroup.MarginLayoutParams(100, 40));
                tv.setText((String) o);
                return tv;
            }
        });
        // A one-element array, because the lambda can only capture an effectively final local but
        // must record the tapped position.
        final int[] tapped = {-1};
        flow.setOnTagClickListener((view, position, parent) -> {
            tapped[0] = position;
            return true;
        });

        // The height is UNSPECIFIED so the layout's own row count decides its measured height; the
        // width is fixed so wrapping happens at 250.
        flow.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Children get their left and top only in layout(), which needs the measured height from
        // the step above.
        flow.layout(0, 0, 250, flow.getMeasuredHeight());

        assertEquals(3, flow.getChildCount());
        // Row 1 holds tags 0 and 1 (0 + 100 + 100 = 200 ≤ 250); tag 2 would end at 300 > 250, so
        // it starts row 2 at left 0, top 40. Two rows of 40 give 80.
        assertEquals(80, flow.getMeasuredHeight());
        assertEquals(100, flow.getChildAt(1).getLeft());
        assertEquals(0, flow.getChildAt(1).getTop());
        assertEquals(0, flow.getChildAt(2).getLeft());
        assertEquals(40, flow.getChildAt(2).getTop());

        // A plain performClick on the child is enough for the flow layout's own click handling to
        // report position 2.
        flow.getChildAt(2).performClick();
        assertEquals(2, tapped[0]);
    }
}
