package app.zalletix.zpage.store;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import app.zalletix.zpage.store.activity.StoreClassifyActivity;

/**
 * Browse products by category: StoreClassifyActivity (the category tab's fragment on its
 * own page) lists the store's category tree and the products of the category the user taps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ClassifyJobsTest {

    @Before
    public void customer() {
        LoopbackShop.returningCustomer();
        // Frames every 16 ms of the looper's clock, as on a phone (see SearchJobsTest).
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        LoopbackShop.shopIn(11);
    }

    @Test
    public void tappingACategoryShowsItsProducts() {
        StoreClassifyActivity classify = Robolectric.buildActivity(StoreClassifyActivity.class).setup().get();
        View root = classify.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the first category's products", root), () ->
                LoopbackShop.visibleTexts(root).contains("新鲜水果") && LoopbackShop.visibleTexts(root).contains("红富士苹果"));

        LoopbackShop.tap(root, "乳品烘焙");
        LoopbackShop.await(LoopbackShop.onScreen("the tapped category's products", root), () ->
                LoopbackShop.visibleTexts(root).contains("纯牛奶"));
    }

    /** In either category style, a tap on a category with no subcategories (粮油调味, with no goods) asks for its goods: none. */
    @Test
    public void aCategoryWithNoSubcategoriesShowsItsOwnGoods() {
        for (int style : new int[]{1, 2}) {
            app.zalletix.common.SpManager.getInstance().keepStoreClassifyStyle(style);
            View root = Robolectric.buildActivity(StoreClassifyActivity.class).setup().get().getWindow().getDecorView();
            LoopbackShop.await(LoopbackShop.onScreen("the apples, style " + style, root), () -> LoopbackShop.visibleTexts(root).contains("红富士苹果"));
            LoopbackShop.await(LoopbackShop.onScreen("粮油调味 in sight", root), () -> {
                ((RecyclerView) root.findViewById(R.id.rv_first_level)).scrollToPosition(3);
                return LoopbackShop.findText(root, "粮油调味") != null;
            });
            LoopbackShop.tap(root, "粮油调味");
            LoopbackShop.await(LoopbackShop.onScreen("no goods, style " + style, root), () -> !LoopbackShop.visibleTexts(root).contains("红富士苹果")
                    && LoopbackShop.visibleTexts(root).contains("抱歉，没和符合条件的商品~"));
        }
    }

    /**
     * Everyone buys: a product put in the cart from its category brings, next to it, the products bought with it,
     * and a tap on one's name opens it.
     */
    @Test
    public void aProductPutInTheCartShowsWhatIsBoughtWithIt() {
        StoreClassifyActivity classify = Robolectric.buildActivity(StoreClassifyActivity.class).setup().get();
        View root = classify.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the apples", root), () -> LoopbackShop.visibleTexts(root).contains("红富士苹果"));
        View apple = LoopbackShop.findText(root, "红富士苹果");
        while (!(apple.getParent() instanceof RecyclerView)) {
            apple = (View) apple.getParent();
        }
        LoopbackShop.tapView(apple.findViewById(app.zalletix.draleria.R.id.addCommodityToCart), "the apples' cart button");
        RecyclerView list = (RecyclerView) apple.getParent();
        int at = list.getChildAdapterPosition(apple);
        LoopbackShop.await(LoopbackShop.onScreen("what is bought with it", root), () -> {
            list.scrollToPosition(at + 1);
            // the row of type 1 (大家都在买), not the next product row, once it has moved in
            RecyclerView.ViewHolder next = list.findViewHolderForAdapterPosition(at + 1);
            android.widget.TextView with = next == null || next.getItemViewType() != 1 ? null : LoopbackShop.findText(next.itemView, "阿克苏冰糖心苹果");
            return with != null && with.getGlobalVisibleRect(new android.graphics.Rect()) && !list.isAnimating();
        });
        LoopbackShop.tap(list.findViewHolderForAdapterPosition(at + 1).itemView, "阿克苏冰糖心苹果");
        assertEquals("11100201", LoopbackShop.nextStarted(classify, ProDetailsActivity.class).getStringExtra("storeCommodityId"));
    }

    /** A store's page shows its distance and its four tabs, and the store followed there shows as followed. */
    @Test
    public void theStorePageShowsItsDistanceTabsAndFollow() {
        LoopbackShop.newCustomer();
        App.getContext().current_lat = 37.87;
        App.getContext().current_lng = 112.575;
        android.content.Intent intent = new android.content.Intent(App.getContext(), StoreActivity.class);
        intent.putExtra(StoreActivity.STORE_ID, "11");
        intent.putExtra(StoreActivity.CHANNEL_ID, "1");
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, intent).setup().get();
        android.widget.TextView distance = store.findViewById(R.id.tv_distance);
        LoopbackShop.await("the distance", () -> distance.getText().toString().matches("距您\\d+米"));
        // the frame page's second module (style 1): the four-tab bar, its home tab selected (its big logo shown)
        LoopbackShop.await("the store's tabs", () -> store.findViewById(R.id.iv_home_big).getVisibility() == View.VISIBLE);

        store.findViewById(R.id.iv_setting).performClick();
        android.widget.PopupWindow settings = org.robolectric.Shadows.shadowOf(App.getContext()).getLatestPopupWindow();
        LoopbackShop.findText(settings.getContentView(), "关注门店").performClick();
        LoopbackShop.await("the follow", () -> {
            store.findViewById(R.id.iv_setting).performClick();
            android.widget.PopupWindow again = org.robolectric.Shadows.shadowOf(App.getContext()).getLatestPopupWindow();
            boolean followed = LoopbackShop.findText(again.getContentView(), "取消关注") != null;
            again.dismiss();
            return followed;
        });
    }
}
