package app.zalletix.zpage.prodetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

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
import app.zalletix.entity.resulte.PicEntity;
import app.zalletix.remote.NetFactory;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.zpage.prodetails.eat.EatWhatPicOrVideoActivity;

/**
 * Open a product on ProDetailsActivity and see its price; add a spec picked in the SKU
 * sheet to the cart. (Buying a picked spec at once is in CheckoutJobsTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ProductJobsTest {

    /** 红富士苹果 in store 11: SKU 100101 "500g" at 6.80, SKU 100102 "2.5kg箱装" at 29.90. */
    private static final String STORE_COMMODITY_ID = "11100101";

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
    public void detailShowsTheProductWithItsPrice() {
        ProDetailsActivity detail = open();

        PriceTagsView price = detail.findViewById(R.id.tv_price_tag);
        String shown = LoopbackShop.visibleTexts(detail.getWindow().getDecorView()).toString();
        assertTrue(shown, price.isShown());
        assertEquals("¥6.80", price.getTv_price().getText().toString());
        assertTrue(shown, shown.contains("脆甜多汁"));
    }

    @Test
    public void aPickedSkuAddedToTheCartIsInTheServersCartAndOnTheBadge() {
        int inCart = LoopbackShop.cartQuantity(11, 100102);
        int badgeBefore = LoopbackShop.fetch("the cart number", NetFactory.SERVICE_API.getCartNum());
        ProDetailsActivity detail = open();

        detail.findViewById(R.id.pro_bottom_layout).findViewById(R.id.btn_add_cart).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the SKU sheet", sheet);
        LoopbackShop.await("the spec choices", () -> LoopbackShop.findText(sheet.getContentView(), "2.5kg箱装") != null);
        LoopbackShop.findText(sheet.getContentView(), "2.5kg箱装").performClick();
        sheet.getContentView().findViewById(app.zalletix.draleria.R.id.btn_add_cart).performClick();

        TextView badge = detail.findViewById(R.id.shopping_cart_num);
        String expected = String.valueOf(badgeBefore + 1);
        LoopbackShop.await(LoopbackShop.onScreen("the badge at " + expected, detail.getWindow().getDecorView()), () ->
                badge.isShown() && expected.contentEquals(badge.getText()));
        assertEquals(inCart + 1, LoopbackShop.cartQuantity(11, 100102));
    }

    /** The product of a C2M supplier (黄心土豆 of supplier 7001) opens the supplier's chat page. */
    @Test
    public void aSupplierProductsServiceOpensTheSuppliersChat() {
        ProDetailsActivity detail = open("11100701", "黄心土豆");
        detail.findViewById(R.id.tv_service).performClick();
        Intent chat = LoopbackShop.nextStarted(detail, app.zalletix.zpage.pull_new.CustomerServiceH5Activity.class);
        String url = chat.getStringExtra("pull_new");
        assertTrue(url, url.startsWith(LoopbackShop.url() + "/kf/supplier.html?supplierId=7001&"));
        // a page of the shop's own H5 host gets the customer's login token when it asks for it
        String token = app.zalletix.common.LoginManager.getInstance().getToken();
        assertEquals(token, tokenAnswerOf(chat));
        assertTrue(!token.isEmpty());
    }

    /** The store's own product (no supplier) opens the general chat, on that product. */
    @Test
    public void theStoresOwnProductsServiceOpensTheGeneralChat() {
        ProDetailsActivity detail = open();
        detail.findViewById(R.id.tv_service).performClick();
        Intent chat = LoopbackShop.nextStarted(detail, app.zalletix.zpage.pull_new.CustomerServiceH5Activity.class);
        android.net.Uri page = android.net.Uri.parse(chat.getStringExtra("pull_new"));
        assertEquals("kefu.shop.example", page.getHost());
        assertTrue(page.toString(), page.getQueryParameter("custom_field_11").matches("\\d+_3_.*_" + STORE_COMMODITY_ID + "_.*"));
        // the chat host's page is not the shop's: it asks for the login token and gets none
        String token = app.zalletix.common.LoginManager.getInstance().getToken();
        assertTrue(!token.isEmpty());
        assertEquals("", tokenAnswerOf(chat));
    }

    /** Opens the chat page, which asks the app's bridge for the login token (getAndroidToken): the answer. */
    private static String tokenAnswerOf(Intent chat) {
        app.zalletix.zpage.pull_new.CustomerServiceH5Activity page =
                Robolectric.buildActivity(app.zalletix.zpage.pull_new.CustomerServiceH5Activity.class, chat).setup().get();
        String[] answer = new String[1];
        page.handler("getAndroidToken", "", data -> answer[0] = data);
        return answer[0];
    }

    /** The product's recipe card opens the recipe page, which lists its ingredients. */
    @Test
    public void theRecipeCardOpensTheRecipeWithItsIngredients() {
        ProDetailsActivity detail = open("11100701", "黄心土豆");
        androidx.recyclerview.widget.RecyclerView menu = detail.findViewById(R.id.recycler_menu);
        LoopbackShop.await("the recipe card", () -> LoopbackShop.findText(menu, "黄心土豆配上海青，十五分钟上桌") != null);
        menu.getChildAt(0).performClick();
        Intent opened = LoopbackShop.nextStarted(detail, app.zalletix.zpage.decoration.DecorationSecondActivity.class);
        assertEquals(1, opened.getIntExtra("pageTag", 0));
        app.zalletix.zpage.decoration.DecorationSecondActivity recipe =
                Robolectric.buildActivity(app.zalletix.zpage.decoration.DecorationSecondActivity.class, opened).setup().get();
        // 一键加购: the ingredients of the recipe's product modules, to add to the cart
        LoopbackShop.await(LoopbackShop.onScreen("the recipe's ingredients", recipe.getWindow().getDecorView()), () -> {
            recipe.findViewById(R.id.goodsButton).performClick();
            PopupWindow ingredients = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            java.util.List<String> texts = ingredients == null ? java.util.Collections.emptyList()
                    : LoopbackShop.visibleTexts(ingredients.getContentView());
            return texts.contains("黄心土豆") && texts.contains("上海青");
        });
    }

    /** The product page's 领券 row opens its coupons; a finger on 立即领取 claims one, which the server holds. */
    @Test
    public void aCouponClaimedInTheProductPagesCouponPopIsHeld() {
        LoopbackShop.newCustomer();
        ProDetailsActivity detail = open();
        TextView first = detail.findViewById(R.id.tv_coupon1);
        LoopbackShop.await(LoopbackShop.onScreen("the 领券 row", detail.getWindow().getDecorView()), () -> first.isShown() && first.length() > 0);
        LoopbackShop.tapView(detail.findViewById(R.id.rl_get_coupon), "the 领券 row");
        LoopbackShop.await("the coupon pop", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        androidx.recyclerview.widget.RecyclerView coupons = pop.getContentView().findViewById(R.id.recycler_coupon);
        // the button of the shown row of 满50减10元 (CP501, one per customer), or null
        java.util.function.Supplier<TextView> claim = () -> {
            for (int i = 0; i < coupons.getChildCount(); i++) {
                if (LoopbackShop.visibleTexts(coupons.getChildAt(i)).toString().contains("满50减10元")) {
                    return coupons.getChildAt(i).findViewById(R.id.couponUse);
                }
            }
            return null;
        };
        LoopbackShop.await("the coupon", () -> pop.isShowing() && claim.get() != null);
        assertEquals("立即领取", claim.get().getText().toString());
        LoopbackShop.tapView(claim.get(), "立即领取");
        LoopbackShop.await("the claim", () -> org.robolectric.shadows.ShadowToast.showedToast("领取成功")
                && claim.get() != null && "已领取".contentEquals(claim.get().getText()));
        assertEquals(1, LoopbackShop.fetch("the coupon", NetFactory.SERVICE_API.getCouponInfo("CP501", "11")).getHasReceivedNum());
    }

    /**
     * The product page's 钜惠套餐 opens the bundles holding the product, at their price against the
     * goods' total; 加入购物车 puts a set in the cart (the badge counts its two goods), which shows it as one set;
     * the cart's 结算 settles the set at the bundle's price, and the order submitted from it asks that price.
     */
    @Test
    public void theBundlePagePutsASetInTheCartThatIsCheckedOutAtTheBundlesPrice() {
        LoopbackShop.newCustomer();
        ProDetailsActivity detail = open("11100801", "纯牛奶");
        TextView more = detail.findViewById(R.id.tv_package_more);
        LoopbackShop.await(LoopbackShop.onScreen("the bundle link", detail.getWindow().getDecorView()), more::isShown);
        more.performClick();
        CombinationActivity bundles = Robolectric.buildActivity(CombinationActivity.class,
                LoopbackShop.nextStarted(detail, CombinationActivity.class)).setup().get();
        LoopbackShop.await("the bundle", () ->
                LoopbackShop.visibleTexts(bundles.getWindow().getDecorView()).contains("营养早餐套餐"));
        java.util.List<String> texts = LoopbackShop.visibleTexts(bundles.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("套餐价 ¥46.90") && texts.contains("立省¥5.8"));
        assertTrue(texts.toString(), !texts.contains("当季鲜果组合"));

        LoopbackShop.findText(bundles.getWindow().getDecorView(), "加入购物车").performClick();
        TextView badge = bundles.findViewById(R.id.shopping_cart_num);
        LoopbackShop.await(LoopbackShop.onScreen("the badge at 2", bundles.getWindow().getDecorView()), () -> "2".contentEquals(badge.getText()));
        app.zalletix.zpage.shopcart.CartActivity cart = Robolectric.buildActivity(app.zalletix.zpage.shopcart.CartActivity.class).setup().get();
        LoopbackShop.await(LoopbackShop.onScreen("the set", cart.getWindow().getDecorView()), () ->
                LoopbackShop.visibleTexts(cart.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("营养早餐套餐", "¥46.90")));

        cart.findViewById(R.id.tv_settle).performClick();
        app.zalletix.zpage.settlement.SettlementActivity settle = Robolectric.buildActivity(app.zalletix.zpage.settlement.SettlementActivity.class,
                LoopbackShop.nextStarted(cart, app.zalletix.zpage.settlement.SettlementActivity.class)).setup().get();
        TextView toPay = settle.findViewById(R.id.tvRealPayMoney);
        LoopbackShop.await(LoopbackShop.onScreen("the bundle's price to pay", settle.getWindow().getDecorView()), () ->
                "¥46.90".contentEquals(toPay.getText()));
        settle.findViewById(R.id.tvCommitOrder).performClick();
        // the pick-up confirmation's 确认提交
        LoopbackShop.dialogShowing("确认提交").performClick();
        Intent toPayScreen = LoopbackShop.nextStarted(settle, app.zalletix.zpage.pay.PayActivity.class);
        assertEquals("46.90", ((app.zalletix.presenter.confirmorder.ConfirmSuccessBean) toPayScreen.getSerializableExtra("successBean")).getAmount());
    }

    /** A bundle with a sold-out good (当季鲜果组合's 砂糖橘) is refused whole: none of its apples stays in the cart. */
    @Test
    public void aBundleWithASoldOutGoodIsRefusedWhole() {
        LoopbackShop.newCustomer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CombinationActivity.class);
        intent.putExtra("commodityId", "11100101");
        CombinationActivity bundles = Robolectric.buildActivity(CombinationActivity.class, intent).setup().get();
        LoopbackShop.await(LoopbackShop.onScreen("the bundle", bundles.getWindow().getDecorView()), () ->
                LoopbackShop.visibleTexts(bundles.getWindow().getDecorView()).contains("当季鲜果组合"));
        LoopbackShop.findText(bundles.getWindow().getDecorView(), "加入购物车").performClick();
        LoopbackShop.await("the refusal", () -> org.robolectric.shadows.ShadowToast.showedToast("商品已售罄"));
        assertEquals(0, LoopbackShop.cartQuantity(11, 100101));
    }

    /** The pick-up store chooser lists only the stores selling the product (菠菜: 11 and 12), with distances. */
    @Test
    public void thePickUpStoreChooserListsTheStoresSellingTheProduct() {
        App.getContext().customerLat = 37.87;
        App.getContext().customerLng = 112.575;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseStoreActivity.class);
        intent.putExtra("storeCommodityId", "11100601");
        intent.putExtra("canSelect", false);
        intent.putExtra("showStyle", 1);
        ChooseStoreActivity chooser = Robolectric.buildActivity(ChooseStoreActivity.class, intent).setup().get();
        LoopbackShop.await(LoopbackShop.onScreen("the stores", chooser.getWindow().getDecorView()), () ->
                LoopbackShop.visibleTexts(chooser.getWindow().getDecorView()).contains("府西街店"));
        java.util.List<String> texts = LoopbackShop.visibleTexts(chooser.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("五一广场店") && !texts.contains("长风街店"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("\\d+m|\\d+\\.\\dkm")));
    }

    /** The product page's 查看全部 opens the product's reviews, each on a row that shows its words. */
    @Test
    public void theProductPagesReviewsListTheReviewsWords() {
        ProDetailsActivity detail = open();
        TextView more = detail.findViewById(R.id.tv_comment_more);
        LoopbackShop.await(LoopbackShop.onScreen("查看全部", detail.getWindow().getDecorView()), () -> more.isShown() && more.getHeight() > 0);
        LoopbackShop.tapView(more, "查看全部");
        app.zalletix.zpage.me.activity.AllPublishAssessmentCenterActivity reviews = Robolectric.buildActivity(
                app.zalletix.zpage.me.activity.AllPublishAssessmentCenterActivity.class,
                LoopbackShop.nextStarted(detail, app.zalletix.zpage.me.activity.AllPublishAssessmentCenterActivity.class)).setup().get();
        View list = reviews.findViewById(R.id.rv_all_publish_assessment_center_list);
        LoopbackShop.await(LoopbackShop.onScreen("a review's words on a row", reviews.getWindow().getDecorView()), () -> {
            TextView words = LoopbackShop.findText(list, "很甜，很新鲜");
            return words != null && words.isShown() && words.getHeight() > 0
                    && words.getGlobalVisibleRect(new Rect());
        });
    }

    /** After a drag down, a finger on the white bar's 评价 brings the reviews just under the bar, in sight. */
    @Test
    public void theWhiteBarsReviewsTabBringsTheReviewsUnderTheBar() {
        ProDetailsActivity detail = open();
        View tab = detail.findViewById(R.id.white_rb_shop_comment);
        LoopbackShop.await("the 评价 tab", () -> tab.isShown() && tab.getWidth() > 0);
        NestedScrollView page = detail.findViewById(R.id.ideaScrollView);
        dragDown(page);
        LoopbackShop.tapView(tab, "评价");
        View bar = detail.findViewById(R.id.titlebar_white);
        Rect barSeen = new Rect(), pageSeen = new Rect(), seen = new Rect();
        // Robolectric draws no frames, so the page's smooth scroll is run as drawing would.
        LoopbackShop.await(LoopbackShop.onScreen("a review just under the white bar", page), () -> {
            page.computeScroll();
            TextView words = LoopbackShop.findText(page, "很甜，很新鲜");
            return words != null && words.getGlobalVisibleRect(seen) && bar.getGlobalVisibleRect(barSeen) && page.getGlobalVisibleRect(pageSeen)
                    && seen.top >= barSeen.bottom && pageSeen.contains(seen);
        });
    }

    /**
     * On 菠菜 (no 套餐), 详情 tapped after a drag brings the page to the details and is still the highlighted tab once the page
     * is at rest. The tap comes once the page is in: the tabs' offsets are read again 300 ms after the people-buy strip comes
     * (delayToCalHeight), and the group strip lengthens the page when it comes.
     */
    @Test
    public void withoutPackagesTheTabTappedAfterTheGoodsStaysHighlighted() {
        ProDetailsActivity detail = open("11100601", "菠菜");
        TextView tab = detail.findViewById(R.id.white_rb_details);
        NestedScrollView page = detail.findViewById(R.id.ideaScrollView);
        ViewGroup peopleBuy = detail.findViewById(R.id.pro_people_layout).findViewById(R.id.buys);
        LoopbackShop.await("the group and people-buy strips", () ->
                detail.findViewById(R.id.groupbuy_layout).isShown() && peopleBuy.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        dragDown(page);
        LoopbackShop.await("the 详情 tab", () -> tab.isShown() && tab.getWidth() > 0);
        LoopbackShop.tapView(tab, "详情");
        int[] lastAndRounds = {-1, 0};
        LoopbackShop.await("the page at rest", () -> {
            page.computeScroll();
            lastAndRounds[1] = page.getScrollY() == lastAndRounds[0] ? lastAndRounds[1] + 1 : 0;
            lastAndRounds[0] = page.getScrollY();
            return lastAndRounds[1] == 3;
        });
        assertFalse("the page is at its foot, the details", page.canScrollVertically(1));
        assertEquals(detail.getResources().getColor(R.color.tv_color_black), tab.getCurrentTextColor());
    }

    /** 砂糖橘, bought out (stock 0), shows the sold-out strip over the bottom bar, which reads 已售罄. */
    @Test
    public void aBoughtOutProductShowsTheSoldOutStripAndItsBarReadsSoldOut() {
        ProDetailsActivity detail = open("11100401", "砂糖橘");
        TextView button = detail.findViewById(R.id.pro_bottom_layout).findViewById(R.id.btn_enabled);
        LoopbackShop.await(LoopbackShop.onScreen("the sold-out strip and 已售罄", detail.getWindow().getDecorView()), () ->
                LoopbackShop.visibleTexts(detail.findViewById(R.id.saleout)).contains("商品被抢光啦,看看相似商品吧~")
                        && button.isShown() && "已售罄".contentEquals(button.getText()));
    }

    /** The picture viewer opened on its second picture shows it, its counter reads 2/2, and its pages hold their pictures. */
    @Test
    public void thePictureViewerOpensOnItsStartingPictureAndShowsIt() {
        java.util.ArrayList<PicEntity> pictures = new java.util.ArrayList<>();
        for (String name : new String[]{"p1006.png", "p1007.png"}) {
            PicEntity picture = new PicEntity();
            picture.setUrl(LoopbackShop.url() + "/img/" + name);
            picture.setSelectIndex(1);
            pictures.add(picture);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EatWhatPicOrVideoActivity.class)
                .putParcelableArrayListExtra("picture", pictures);
        EatWhatPicOrVideoActivity viewer = Robolectric.buildActivity(EatWhatPicOrVideoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        ViewPager pager = viewer.findViewById(R.id.picViewPager);
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.indexText)).getText().toString());
        assertEquals(1, pager.getCurrentItem());
        LoopbackShop.await("the pictures on the pages", () -> pager.getChildCount() == 2
                && ((ImageView) pager.getChildAt(0)).getDrawable() != null && ((ImageView) pager.getChildAt(1)).getDrawable() != null);
    }

    /** A half-second drag that moves the page down, 50 ms between the finger's moves. */
    private static void dragDown(View page) {
        long at = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i == 0 ? 0 : 50));
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent drag = MotionEvent.obtain(at, at + 50 * i, action, 160, 400 - 30 * i, 0);
            page.getRootView().dispatchTouchEvent(drag);
            drag.recycle();
        }
    }

    private static ProDetailsActivity open() {
        return open(STORE_COMMODITY_ID, "红富士苹果");
    }

    private static ProDetailsActivity open(String storeCommodityId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProDetailsActivity.class);
        intent.putExtra("storeCommodityId", storeCommodityId);
        ProDetailsActivity detail = Robolectric.buildActivity(ProDetailsActivity.class, intent).setup().get();
        LoopbackShop.await("the product", () ->
                LoopbackShop.visibleTexts(detail.getWindow().getDecorView()).contains(name));
        return detail;
    }
}
