package app.zalletix.zpage.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import app.zalletix.LoopbackShop;
import app.zalletix.common.App;

/**
 * Search products by keyword: the search home hands the keyword to SearchResultActivity,
 * which lists what the store sells under that name; a tap on a result's name opens that product.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SearchJobsTest {

    @Before
    public void customer() {
        LoopbackShop.returningCustomer();
        // Frames come every 16 ms of the main looper's clock, as on a phone: the product grids
        // ask for a new layout from each layout pass, which never ends when frames are due at once.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        LoopbackShop.shopIn(11);
    }

    @Test
    public void keywordSearchListsTheStoresMatchingProductsOnly() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class);
        intent.putExtra(SearchResultActivity.COMMODITYNAME, "苹果");
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();

        LoopbackShop.await("the search results", () ->
                LoopbackShop.visibleTexts(results.getWindow().getDecorView()).contains("红富士苹果"));
        List<String> texts = LoopbackShop.visibleTexts(results.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("阿克苏冰糖心苹果"));
        assertFalse(texts.toString(), texts.contains("赣南脐橙"));
        assertFalse(texts.toString(), texts.contains("纯牛奶"));
        android.widget.ImageView pic = LoopbackShop.holding(results.getWindow().getDecorView(), "阿克苏冰糖心苹果",
                app.zalletix.R.id.commodityPic).findViewById(app.zalletix.R.id.commodityPic);
        LoopbackShop.await("the result's picture from the server", () -> pic.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);

        LoopbackShop.tap(results.getWindow().getDecorView(), "阿克苏冰糖心苹果");
        assertEquals("11100201", LoopbackShop.nextStarted(results, app.zalletix.zpage.prodetails.ProDetailsActivity.class)
                .getStringExtra("storeCommodityId"));
    }

    /** The search home shows the hot words of the hot-word page (page 202). */
    @Test
    public void theSearchHomeShowsTheHotWords() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSearchActivity.class);
        intent.putExtra(NewSearchActivity.FORM_CONTEXT, 2);
        NewSearchActivity search = Robolectric.buildActivity(NewSearchActivity.class, intent).setup().get();
        LoopbackShop.await("the hot words", () -> {
            List<String> texts = LoopbackShop.visibleTexts(search.getWindow().getDecorView());
            return texts.contains("牛奶") && texts.contains("脐橙");
        });
    }

    /** The search home keeps six words of history; a word searched again moves to the front, losing none. */
    @Test
    public void aWordSearchedAgainKeepsTheSixWordsOfTheHistory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSearchActivity.class);
        intent.putExtra(NewSearchActivity.FORM_CONTEXT, 2);
        NewSearchActivity search = Robolectric.buildActivity(NewSearchActivity.class, intent).setup().get();
        android.widget.EditText box = search.findViewById(app.zalletix.R.id.et_search);
        // Each word is typed and sent with the keyboard's search key.
        for (String word : new String[]{"苹果", "牛奶", "脐橙", "香蕉", "面包", "鸡蛋", "牛奶"}) {
            box.setText(word);
            box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        }
        // The history is a header of the page's list, laid out in a later frame.
        LoopbackShop.await(LoopbackShop.onScreen("the history", search.getWindow().getDecorView()), () ->
                search.findViewById(app.zalletix.R.id.flow_history) != null);
        assertEquals(List.of("牛奶", "鸡蛋", "面包", "香蕉", "脐橙", "苹果"),
                LoopbackShop.visibleTexts(search.findViewById(app.zalletix.R.id.flow_history)));
    }

    /** Products and stores searched together; the stores tab lists each store with its distance. */
    @Test
    public void theStoresTabListsTheStoresSellingTheWordWithTheirDistance() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchSecondActivity.class);
        intent.putExtra("SEARCH_NAME", "苹果");
        SearchSecondActivity search = Robolectric.buildActivity(SearchSecondActivity.class, intent).setup().get();
        ((androidx.viewpager.widget.ViewPager) search.findViewById(app.zalletix.R.id.view_pager)).setCurrentItem(1);
        LoopbackShop.await("the stores", () -> LoopbackShop.visibleTexts(search.getWindow().getDecorView()).contains("府西街店"));
        List<String> texts = LoopbackShop.visibleTexts(search.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("距您") && t.endsWith("km")));
    }
}
