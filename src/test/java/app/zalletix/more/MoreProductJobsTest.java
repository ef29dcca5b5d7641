package app.zalletix.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.remote.NetFactory;

/**
 * "More" of a home-page module: MoreProductActivity lists the module's products
 * (channel ids from the CMS), a sold-out one marked, and adds one to the cart from its card, which
 * the cart badge counts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MoreProductJobsTest {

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
    @Config(qualifiers = "w360dp-h1600dp")
    public void listsTheModulesProductsAndAddsOneToTheCart() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreProductActivity.class);
        intent.putExtra("products", "1004,1009,1010");
        MoreProductActivity more = Robolectric.buildActivity(MoreProductActivity.class, intent).setup().get();
        View root = more.getWindow().getDecorView();
        LoopbackShop.await("the module's products", () -> LoopbackShop.visibleTexts(root).contains("砂糖橘"));
        List<String> texts = LoopbackShop.visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("全麦吐司") && texts.contains("风味酸奶"));
        assertFalse(texts.toString(), texts.contains("红富士苹果"));
        // no new-customer price for a returning customer
        assertFalse(texts.toString(), texts.contains("新人价"));
        assertTrue("砂糖橘 marked sold out", card(root, "砂糖橘").findViewById(app.zalletix.draleria.R.id.sellOut).isShown());
        int before = LoopbackShop.cartQuantity(11, 100901);

        card(root, "全麦吐司").findViewById(app.zalletix.draleria.R.id.addCommodityToCart).performClick();

        LoopbackShop.await(LoopbackShop.onScreen("the product in the cart", root), () -> LoopbackShop.cartQuantity(11, 100901) == before + 1);
        TextView badge = more.findViewById(R.id.shopping_cart_num);
        String count = String.valueOf(LoopbackShop.fetch("the cart count", NetFactory.SERVICE_API.getCartNum()));
        LoopbackShop.await("the cart badge " + count, () -> count.equals(badge.getText().toString()));
    }

    /** The product card (a row of the list) that shows name. */
    private static View card(View root, String name) {
        RecyclerView list = findList(root);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (LoopbackShop.findText(list.getChildAt(i), name) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no card for " + name);
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * 吃什么 with its category tabs, as jumpEatMore opens it for the channel; the first
     * tab's recipes, and a recipe's card tapped opens that recipe's page.
     */
    @Test
    public void theEatFeedShowsItsGroupsAndTheFirstGroupsRecipes() {
        app.zalletix.more.eat.EatMoreTabActivity eat = openEat();
        View root = eat.getWindow().getDecorView();
        LoopbackShop.await("the first group's recipe", () -> LoopbackShop.visibleTexts(root).contains("土豆青菜家常炖"));
        List<String> texts = LoopbackShop.visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("家常菜") && texts.contains("轻食"));

        LoopbackShop.tap(root, "土豆青菜家常炖");
        LoopbackShop.nextStarted(eat, app.zalletix.zpage.decoration.DecorationSecondActivity.class);
        assertEquals("205", app.zalletix.common.Constants.getPageId());
    }

    /**
     * From 吃什么's 轻食 tab (its title tapped), 酸奶水果杯 (page 206), whose goods row comes first, opens with
     * its ingredients, at the new-customer price to a new customer, and a card tapped opens that product.
     */
    @Test
    public void aRecipeWhoseGoodsRowComesFirstOpensItsGoods() {
        LoopbackShop.newCustomer();
        app.zalletix.more.eat.EatMoreTabActivity eat = openEat();
        View feed = eat.getWindow().getDecorView();
        androidx.viewpager.widget.ViewPager pager = eat.findViewById(R.id.vp);
        // The tab titles get their size on the first frame after the tab data comes in.
        LoopbackShop.await("the tabs", () -> inSight(LoopbackShop.findText(feed, "轻食")));
        LoopbackShop.tap(feed, "轻食");
        // Robolectric draws no frames, so the pager's settling scroll is run as drawing would.
        LoopbackShop.await(LoopbackShop.onScreen("the 轻食 recipe", feed), () -> {
            pager.computeScroll();
            return inSight(LoopbackShop.findText(feed, "酸奶水果杯"));
        });
        LoopbackShop.tap(feed, "酸奶水果杯");
        app.zalletix.zpage.decoration.DecorationSecondActivity recipe = Robolectric.buildActivity(app.zalletix.zpage.decoration.DecorationSecondActivity.class,
                LoopbackShop.nextStarted(eat, app.zalletix.zpage.decoration.DecorationSecondActivity.class)).setup().get();
        View page = recipe.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the ingredients", page), () -> LoopbackShop.findText(page, "风味酸奶") != null
                && LoopbackShop.visibleTexts(page).contains("¥1.00"));

        LoopbackShop.tap(page, "风味酸奶");
        Intent product = LoopbackShop.nextStarted(recipe, app.zalletix.zpage.prodetails.ProDetailsActivity.class);
        assertEquals("11101001", product.getStringExtra("storeCommodityId"));
    }

    /** Whether text is shown whole within the window. */
    private static boolean inSight(TextView text) {
        android.graphics.Rect seen = new android.graphics.Rect();
        return text != null && text.getGlobalVisibleRect(seen) && seen.width() == text.getWidth() && text.getWidth() > 0;
    }

    /** 吃什么 made anew (as on turning the phone) still shows the first group's recipes. */
    @Test
    public void theEatFeedMadeAnewShowsItsRecipes() {
        org.robolectric.android.controller.ActivityController<app.zalletix.more.eat.EatMoreTabActivity> eat = eatScreen().setup();
        View root = eat.get().getWindow().getDecorView();
        LoopbackShop.await("the first group's recipe", () -> LoopbackShop.visibleTexts(root).contains("土豆青菜家常炖"));
        android.os.Bundle saved = new android.os.Bundle();
        eat.saveInstanceState(saved).pause().stop().destroy();
        View again = eatScreen().setup(saved).get().getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the recipe made anew", again), () -> LoopbackShop.visibleTexts(again).contains("土豆青菜家常炖"));
    }

    /** 吃什么 with its category tabs, as jumpEatMore opens it for the channel. */
    private static app.zalletix.more.eat.EatMoreTabActivity openEat() {
        return eatScreen().setup().get();
    }

    private static org.robolectric.android.controller.ActivityController<app.zalletix.more.eat.EatMoreTabActivity> eatScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), app.zalletix.more.eat.EatMoreTabActivity.class);
        intent.putExtra("eat", "");
        intent.putExtra("EAT_IS_GET_DATA_FROM_CHANNEL", true);
        intent.putExtra("eat_more_is_show_category", true);
        return Robolectric.buildActivity(app.zalletix.more.eat.EatMoreTabActivity.class, intent);
    }
}
