/*
 * Checks the platform category screen against the returning customer's shop data. It waits until
 * the left ListView shows the first-level categories and the right RecyclerView shows the first
 * category's children. It then taps the second category and checks that the right side now lists
 * that category's children in place of the old ones.
 */
package app.zalletix.zpage.classify;

import static org.junit.Assert.assertFalse;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.zalletix.LoopbackShop;
import app.zalletix.R;

/**
 * Categories: the platform categories of shop-data.json on the left, the first one's
 * children on the right; a tap on another category shows its children instead.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassifyJobsTest {

    @Test
    public void theServersCategoriesAreShownAndATapShowsThatCategorysChildren() {
        LoopbackShop.returningCustomer();
        PlatformClassifyActivity screen = Robolectric.buildActivity(PlatformClassifyActivity.class).setup().get();
        ListView primary = screen.findViewById(R.id.lv_platform_classify_activity_first);
        RecyclerView children = screen.findViewById(R.id.rv_platform_classify_activity_second);
        // Both lists must be filled before the tap, or the later change could not be told apart
        // from the first load.
        LoopbackShop.await("the categories", () -> LoopbackShop.visibleTexts(primary).containsAll(Arrays.asList("新鲜水果", "时令蔬菜", "乳品烘焙"))
                && LoopbackShop.visibleTexts(children).containsAll(Arrays.asList("苹果", "柑橘")));

        // performItemClick at position 1 acts like a tap on the second category, using that row's
        // view and id.
        primary.performItemClick(primary.getChildAt(1), 1, primary.getItemIdAtPosition(1));
        LoopbackShop.await("the vegetables' children", () -> LoopbackShop.visibleTexts(children).containsAll(Arrays.asList("叶菜", "根茎")));
        // The apple child must be gone, so the right side is replaced rather than added to.
        assertFalse(LoopbackShop.visibleTexts(children).contains("苹果"));
    }
}
