package app.zalletix.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.u1city.module.pulltorefresh.PullToRefreshListView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.core.AppSession;
import app.zalletix.event.CodeRefreshEvent;
import app.zalletix.model.javabean.customer.PayForCodeBean;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.remote.NetFactory;
import app.zalletix.remote.TestShop;
import app.zalletix.view.attention.StoreListFragment;
import app.zalletix.view.customer.MyWalletActivity;
import app.zalletix.view.customer.PayFailureActivity;
import app.zalletix.view.customer.PayForServer;
import app.zalletix.view.customer.ScanPayForQCCodeActivity;
import app.zalletix.view.customer.ScanPayForQCImageActivity;
import app.zalletix.view.found.FoundNewFragment;
import app.zalletix.view.found.SubbranchInfoActivity;
import app.zalletix.view.homepage.ProFullCutActivity;
import app.zalletix.view.homepage.ProductsClassifyFragment;
import app.zalletix.view.login.CompleteInfoActivity;
import app.zalletix.view.newIndex.view.NewIndexFragment;
import app.zalletix.view.login.LoginActivity;
import app.zalletix.view.login.LoginByAccountsActivity;
import app.zalletix.view.productDetail.ProDetailActivity;
import app.zalletix.view.productList.GoodsCategoryLevelActivity;
import app.zalletix.view.productList.GoodsFragment;
import app.zalletix.view.productList.GoodsRcyAdapter;
import app.zalletix.view.login.RegisterActivity;
import app.zalletix.view.productList.ProSearchActivity;
import app.zalletix.view.productList.ScannerCameraActivity;
import app.zalletix.view.productList.TakeAwayGoodsFragment;
import app.zalletix.view.shoppingcart.NewShoppingCartFragment;
import server.ShopServer;

/**
 * Jobs of the old generation (view/**, on the u1city framework and the old API of the shop
 * stand-in), through its own screens; the old cart tab has its own test (NewShoppingCartFragmentTest).
 */
@RunWith(RobolectricTestRunner.class)
public class OldGenerationJobsTest {

    /** The old main screen opens on its home tab and its bar switches between its five tabs. */
    @Test
    public void oldMainScreenSwitchesItsTabs() {
        LoopbackShop.returningCustomer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the home page starts its first refresh 200 ms after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        int[] tabs = {R.id.tab_goods, R.id.mIvTradingArea, R.id.tab_shop_cart, R.id.tab_me, R.id.tab_home};
        Class<?>[] shown = {ProductsClassifyFragment.class, FoundNewFragment.class, NewShoppingCartFragment.class,
                app.zalletix.view.customer.MeFragment.class, NewIndexFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            Class<?> tab = shown[i];
            main.findViewById(tabs[i]).performClick();
            LoopbackShop.await(tab.getSimpleName(), () -> tab.isInstance(current(main)));
        }
        assertEquals(0, MainActivity.lastTabCurrent);
    }

    /**
     * 我的, opened before 首页's first refresh, opens the wallet from its entry; 首页,
     * shown again (hidden, not destroyed, meanwhile), shows the store's goods.
     */
    @Test
    public void homeLeftBeforeItsFirstRefreshShowsTheGoodsOnReturn() {
        LoopbackShop.returningCustomer();
        MainActivity.lastTabCurrent = 0; // a new process opens on 首页 (the field is static)
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_me).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.me_wallet_tv).performClick();
        LoopbackShop.nextStarted(main, MyWalletActivity.class);

        main.findViewById(R.id.tab_home).performClick();
        LoopbackShop.await(LoopbackShop.onScreen("the store's goods", main.getWindow().getDecorView()),
                () -> current(main) instanceof NewIndexFragment && LoopbackShop.findText(current(main).getView(), "红富士苹果") != null);
    }

    /**
     * A new phone logs in by SMS code, which the server checks, on the old login screen (the session comes from the
     * login answer, the Taobao binding binds nothing) and goes on to the main screen; the profile is
     * then completed with one tap.
     */
    @Test
    public void smsLoginOpensTheMainScreenAndOneTapCompletesTheProfile() throws IOException {
        LoopbackShop.url();
        String phone = TestShop.newPhone();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.tv_verification).performClick();
        TextView resend = login.findViewById(R.id.tv_verification);
        LoopbackShop.await("the SMS code", () -> resend.getText().toString().endsWith("秒后重发"));
        String code = TestShop.smsCode(phone);
        // a mistyped code goes to the server with the login, which refuses it; the code sent then logs in
        ((EditText) login.findViewById(R.id.et_verification_code)).setText((code.startsWith("1") ? "2" : "1") + code.substring(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LoopbackShop.tapView(login.findViewById(R.id.bt_login), "登录");
        LoopbackShop.await("the server's refusal", () -> "验证码错误".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.et_verification_code)).setText(code);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.findViewById(R.id.bt_login).performClick();

        LoopbackShop.nextStarted(login, MainActivity.class);
        assertEquals(phone, AppSession.getCustomer().getMobile());

        CompleteInfoActivity info = Robolectric.buildActivity(CompleteInfoActivity.class,
                new Intent().putExtra("gender", AppSession.getCustomer().getGender())).setup().get();
        ((EditText) info.findViewById(R.id.ed_name)).setText("张三");
        ((TextView) info.findViewById(R.id.tv_age)).setText("25-30岁");
        ((TextView) info.findViewById(R.id.tv_city)).setText("山西省 太原市 迎泽区");
        info.findViewById(R.id.btn_commit).performClick();
        LoopbackShop.await("the profile saved", info::isFinishing);
        assertEquals("张三", AppSession.getCustomer().getName());
    }

    /** A full reduction the shop does not run shows the server's word on the empty page. */
    @Test
    public void fullReductionPageShowsTheServersWord() {
        LoopbackShop.returningCustomer();
        Intent intent = new Intent().putExtra("storeId", "11").putExtra("fullReduceId", "999");
        ProFullCutActivity page = Robolectric.buildActivity(ProFullCutActivity.class, intent).setup().get();

        TextView none = page.findViewById(R.id.textNoneData);
        LoopbackShop.await("the server's answer", () -> "活动不存在或已结束".contentEquals(none.getText()));
    }

    /** A word sent from the search field in a store fills the goods grid with what it finds. */
    @Test
    public void sentWordSearchesTheStoresGoods() {
        LoopbackShop.returningCustomer();
        ProSearchActivity search = Robolectric.buildActivity(ProSearchActivity.class,
                new Intent().putExtra("storeId", 11)).setup().get();
        // typed once the hot words are shown: their answer shows the search panel again, over the goods
        LoopbackShop.await(LoopbackShop.onScreen("the hot words", search.getWindow().getDecorView()),
                () -> LoopbackShop.visibleTexts(search.getWindow().getDecorView()).contains("砂糖橘"));
        EditText field = search.findViewById(R.id.title_search_cet);
        field.setText("苹果");
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);

        LoopbackShop.await(LoopbackShop.onScreen("the goods found", search.getWindow().getDecorView()),
                () -> LoopbackShop.findText(search.findViewById(R.id.activity_search_ll), "红富士苹果") != null);
    }

    /** The shop's own goods search, opened on a category, shows that category and a hot word finds the shop's goods. */
    @Test
    public void shopSearchShowsItsCategoryAndFindsTheShopsGoods() {
        LoopbackShop.returningCustomer();
        com.u1city.module.model.GoodsTypeModel fruit = new com.u1city.module.model.GoodsTypeModel();
        fruit.setId("1");
        fruit.setName("新鲜水果");
        ProSearchActivity search = Robolectric.buildActivity(ProSearchActivity.class, new Intent().putExtra("storeId", 11)
                .putExtra("businessId", 11).putExtra("parentTypeId", 1).putExtra("typeName", "新鲜水果")
                .putExtra("goodsType", new java.util.ArrayList<>(java.util.Collections.singletonList(fruit)))).setup().get();
        assertTrue(search.findViewById(R.id.iv_shop_category).isShown());
        assertEquals("当前分类：新鲜水果", ((TextView) search.findViewById(R.id.tv_type_name)).getText().toString());
        LoopbackShop.await(LoopbackShop.onScreen("the hot words", search.getWindow().getDecorView()),
                () -> LoopbackShop.visibleTexts(search.getWindow().getDecorView()).contains("砂糖橘"));
        LoopbackShop.tap(search.findViewById(R.id.search_flow_layout), "砂糖橘");

        LoopbackShop.await(LoopbackShop.onScreen("the goods found", search.getWindow().getDecorView()),
                () -> LoopbackShop.findText(search.findViewById(R.id.activity_search_ll), "砂糖橘") != null);
    }

    /** On the category tab, the search field opens the product search of the current store. */
    @Test
    public void categoryTabSearchOpensTheStoresSearch() {
        LoopbackShop.returningCustomer();
        MainActivity.lastTabCurrent = 0; // a new process opens on 首页, which keeps the store it shows
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LoopbackShop.await("the home page's store", () -> app.zalletix.utils.StoreUtils.getStoreId(main) != 0);
        main.findViewById(R.id.tab_goods).performClick();
        LoopbackShop.await("the category tab", () -> current(main) instanceof ProductsClassifyFragment);
        TextView search = LoopbackShop.findText(current(main).getView(), "搜索");
        assertTrue(search.isShown());
        ((android.view.View) search.getParent()).performClick();
        assertEquals(app.zalletix.utils.StoreUtils.getStoreId(main),
                LoopbackShop.nextStarted(main, ProSearchActivity.class).getIntExtra("storeId", 0));
    }

    /**
     * The data file's customer, logged in on the old screen (store 五一广场店, 分类 and 品牌 tabs),
     * sees the first level's sub-levels on the category tab, and one tapped opens its goods page: its first
     * level's title, the tabs 全部 and the sub-level under a coloured divider, on the sub-level's tab its goods
     * only, the loading bar gone. A first level with no sub-levels and no goods opens through 查看全部 with no
     * tab row and its empty notice.
     */
    @Test
    public void categoryTabShowsTheSubLevelsAndOneOpensItsGoods() {
        LoopbackShop.url();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(LoopbackShop.PHONE, LoopbackShop.PASSWORD)).setup().get();
        main.findViewById(R.id.tab_goods).performClick();
        android.view.View screen = main.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the sub-levels", screen), () -> LoopbackShop.findText(screen, "柑橘") != null);

        LoopbackShop.tap(screen, "柑橘");
        Intent goods = LoopbackShop.nextStarted(main, GoodsCategoryLevelActivity.class);
        assertEquals("柑橘", goods.getStringExtra("secondLevelName"));
        GoodsCategoryLevelActivity page = Robolectric.buildActivity(GoodsCategoryLevelActivity.class, goods).setup().get();
        ViewPager tabs = page.findViewById(R.id.activity_goods_second_level_view_page);
        LoopbackShop.await(LoopbackShop.onScreen("the level's goods", page.getWindow().getDecorView()),
                () -> shownTab(tabs) != null && LoopbackShop.visibleTexts(shownTab(tabs)).containsAll(List.of("赣南脐橙", "砂糖橘")));
        assertEquals("新鲜水果", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(LoopbackShop.visibleTexts(page.findViewById(R.id.activity_goods_second_level_tab)).containsAll(List.of("全部", "柑橘")));
        assertTrue("the tab row above the goods", page.findViewById(R.id.padding_devide).getBottom() <= tabs.getTop());
        assertFalse("the loading bar gone with the goods", page.findViewById(R.id.pb_loading).isShown());
        assertEquals(page.getColor(R.color.color_e7e7e7), ((android.graphics.drawable.ColorDrawable) page.findViewById(R.id.padding_devide).getBackground()).getColor());
        assertNull(LoopbackShop.findText(shownTab(tabs), "红富士苹果"));

        // a first level with no sub-levels opens through 查看全部; it holds no goods: no tab row, and its notice
        LoopbackShop.tap(screen, "粮油调味");
        android.view.View none = main.findViewById(R.id.goods_category_empty_rl);
        LoopbackShop.await(LoopbackShop.onScreen("查看全部", screen), none::isShown);
        LoopbackShop.tap(none, "查看全部");
        GoodsCategoryLevelActivity empty = Robolectric.buildActivity(GoodsCategoryLevelActivity.class,
                LoopbackShop.nextStarted(main, GoodsCategoryLevelActivity.class)).setup().get();
        LoopbackShop.await(LoopbackShop.onScreen("the empty level's notice", empty.getWindow().getDecorView()),
                () -> LoopbackShop.visibleTexts(empty.getWindow().getDecorView()).contains("该分类暂无商品"));
        assertFalse(empty.findViewById(R.id.activity_goods_second_level_tab).isShown());
    }

    /** Store 11's 品牌 tab lists the data file's brand 绿野牧场, and a finger on its cell opens its goods. */
    @Test
    public void brandTabOpensTheBrandsGoods() {
        LoopbackShop.url();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(LoopbackShop.PHONE, LoopbackShop.PASSWORD)).setup().get();
        LoopbackShop.tapView(main.findViewById(R.id.tab_goods), "the goods tab");
        android.view.View screen = main.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the 品牌 tab", screen), () -> LoopbackShop.findText(screen, "品牌") != null);
        LoopbackShop.tap(screen, "品牌");
        Fragment brands = current(main).getChildFragmentManager().getFragments().stream()
                .filter(app.zalletix.view.productList.BrandShowFragment.class::isInstance).findFirst().get();
        android.view.View[] cell = new android.view.View[1];
        // Robolectric draws no frames, so the pager's settling scroll is run as drawing would
        LoopbackShop.await(LoopbackShop.onScreen("the brand", screen), () -> {
            main.findViewById(R.id.mClassifyViewPager).computeScroll();
            cell[0] = brands.getView().findViewById(R.id.item_goods_fragment_right_ll);
            return cell[0] != null && cell[0].getGlobalVisibleRect(new android.graphics.Rect());
        });
        assertEquals("绿野牧场", ((app.zalletix.model.javabean.productList.GoodsClassBrandBean.GoodsBrandBean.BrandList) cell[0].getTag()).getBrandName());
        LoopbackShop.tapView(cell[0], "绿野牧场");
        Activity page = Robolectric.buildActivity(app.zalletix.view.productList.BrandPrefectureRcyActivity.class,
                LoopbackShop.nextStarted(main, app.zalletix.view.productList.BrandPrefectureRcyActivity.class)).setup().get();
        LoopbackShop.await(LoopbackShop.onScreen("the brand's goods", page.getWindow().getDecorView()),
                () -> LoopbackShop.visibleTexts(page.getWindow().getDecorView()).containsAll(List.of("纯牛奶", "风味酸奶")));
    }

    /**
     * On the category page of a shop of mode 1 (GoodsFragment, hosted as the 分类 tab hosts it: the data
     * file's stores are of other modes), 价格由低到高 picked on the sort menu lists the store's goods of every
     * category, the cheapest first, under 全部分类.
     */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void goodsPageSortsAllGoodsByPriceLowToHigh() {
        LoopbackShop.url();
        signIn(LoopbackShop.PHONE, LoopbackShop.PASSWORD);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GoodsFragment page = new GoodsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        android.view.View loading = page.getView().findViewById(R.id.pb_loading);
        LoopbackShop.await("the goods and the categories", () -> !loading.isShown() && ReflectionHelpers.<Boolean>getField(page, "isGoodsTypeLoad"));

        android.view.ViewGroup tabs = page.getView().findViewById(R.id.fragment_goods_etv);
        LoopbackShop.tapView(tabs.getChildAt(1), "the sort tab");
        LoopbackShop.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "价格由低到高");
        // the list's tap comes after the row's pressed state; the tab then reads the choice and the goods load again
        LoopbackShop.await("the goods sorted", () -> "价格由低到高".contentEquals(((TextView) tabs.getChildAt(1)).getText()) && !loading.isShown());
        List<GoodsBean> goods = ReflectionHelpers.<GoodsRcyAdapter>getField(page, "mAdapter").getData();
        List<String> titles = goods.stream().map(GoodsBean::getTitle).collect(java.util.stream.Collectors.toList());
        assertTrue("listed: " + titles, titles.containsAll(List.of("砂糖橘", "纯牛奶")));
        for (int i = 1; i < goods.size(); i++) {
            assertTrue("listed: " + titles, goods.get(i - 1).getMemberPrice() <= goods.get(i).getMemberPrice());
        }
        assertEquals("全部分类", ((TextView) tabs.getChildAt(0)).getText().toString());
    }

    /** Signs in on the old account login screen by its form: the MainActivity it starts. */
    private static Intent signIn(String phone, String password) {
        LoginByAccountsActivity login = Robolectric.buildActivity(LoginByAccountsActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        return LoopbackShop.nextStarted(login, MainActivity.class);
    }

    /** The page of the tab shown (the pager keeps the others beside it). */
    private static android.view.View shownTab(ViewPager tabs) {
        return tabs.getAdapter() == null ? null : ((FragmentPagerAdapter) tabs.getAdapter()).getItem(tabs.getCurrentItem()).getView();
    }

    /** The old product page shows the product the shop sells. */
    @Test
    public void productPageShowsTheProduct() {
        LoopbackShop.returningCustomer();
        Intent intent = new Intent().putExtra("itemId", "1001").putExtra("storeId", "11");
        ProDetailActivity page = Robolectric.buildActivity(ProDetailActivity.class, intent).setup().get();

        TextView name = page.findViewById(R.id.tv_proname);
        LoopbackShop.await("the product's name", () -> "红富士苹果".contentEquals(name.getText()));
    }

    /** The product page counts the goods of the product's brand (绿野牧场: 纯牛奶 and 风味酸奶) in the store. */
    @Test
    public void productPageCountsItsBrandsGoods() {
        LoopbackShop.returningCustomer();
        ProDetailActivity page = Robolectric.buildActivity(ProDetailActivity.class,
                new Intent().putExtra("itemId", "1008").putExtra("storeId", "11")).setup().get();
        TextView count = page.findViewById(R.id.tvBrandProCount);
        LoopbackShop.await("the brand's goods", () -> "共有商品2件".contentEquals(count.getText()));
    }

    /** A branch's page shows the store's name and address in its list's head. */
    @Test
    public void branchPageShowsTheStore() {
        LoopbackShop.returningCustomer();
        SubbranchInfoActivity page = Robolectric.buildActivity(SubbranchInfoActivity.class,
                new Intent().putExtra("storeId", "12")).setup().get();

        ListView list = ((PullToRefreshListView) page.findViewById(R.id.pull_to_refresh_adapter_view)).getRefreshableView();
        LoopbackShop.await("the store", () -> inHead(list, "杏花岭区府西街88号") != null);
        assertNotNull(inHead(list, "府西街店"));
    }

    /**
     * On 发现 of a business with no 发现 modules (a data copy without categories or quick entries, which the
     * old API asks at each call), a customer who follows 府西街店 sees the member header, and a finger on the store's
     * row opens its page.
     */
    @Test
    public void membersStoreRowOnFoundOpensTheStore() throws IOException {
        LoopbackShop.returningCustomer();
        String shop = System.getProperty(NetFactory.SERVER_PROPERTY);
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/shop-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        data.add("categories", new JsonArray());
        data.add("quickEntries", new JsonArray());
        ShopServer copy = ShopServer.start(0, data.toString());
        System.setProperty(NetFactory.SERVER_PROPERTY, copy.url());
        try {
            new URL(copy.url() + "/old-api?method=setAttentionStore&StoreId=12&AttentionStatus=1&UserId=" + AppSession.getUserId()).openStream().close();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            LoopbackShop.tapView(main.findViewById(R.id.mIvTradingArea), "发现");
            ListView[] stores = new ListView[1];
            LoopbackShop.await(LoopbackShop.onScreen("the member header", main.getWindow().getDecorView()), () -> {
                stores[0] = main.findViewById(R.id.header_store_list_view);
                return stores[0] != null && stores[0].isShown() && LoopbackShop.findText(stores[0], "府西街店") != null;
            });
            LoopbackShop.tapView(LoopbackShop.holding(stores[0], "府西街店", R.id.item_header_store_rl), "府西街店's row");

            SubbranchInfoActivity page = Robolectric.buildActivity(SubbranchInfoActivity.class,
                    LoopbackShop.nextStarted(main, SubbranchInfoActivity.class)).setup().get();
            ListView list = ((PullToRefreshListView) page.findViewById(R.id.pull_to_refresh_adapter_view)).getRefreshableView();
            LoopbackShop.await("the store", () -> inHead(list, "府西街店") != null);
        } finally {
            System.setProperty(NetFactory.SERVER_PROPERTY, shop);
            copy.stop();
        }
    }

    /** A store the customer followed is in the followed-stores list, with the time it was followed. */
    @Test
    public void followedStoreIsListed() {
        android.view.View list = followedStoresOfANewCustomer();
        assertNull(LoopbackShop.findText(list, "府西街店"));
        assertTrue(LoopbackShop.visibleTexts(list).stream()
                .anyMatch(t -> t.matches("关注时间 \\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")));
    }

    /**
     * The followed store's menu cancels the follow on the server, and the reloaded list drops it;
     * with none followed it shows its empty view.
     */
    @Test
    public void followedStoresMenuCancelsTheFollow() {
        android.view.View list = followedStoresOfANewCustomer();
        LoopbackShop.tapView(list.findViewById(R.id.mIvRight), "the store's menu icon");

        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LoopbackShop.tap(menu.getContentView(), "取消关注");
        LoopbackShop.await(LoopbackShop.onScreen("the list without the store", list), () -> LoopbackShop.findText(list, "长风街店") == null);
        // none followed now: the list's empty view, with its way to the stores
        LoopbackShop.await(LoopbackShop.onScreen("the empty list's words", list),
                () -> LoopbackShop.visibleTexts(list).containsAll(List.of("暂时没有店铺~", "查找店铺")));
    }

    /** A new customer who follows store 13 (长风街店), on the followed-stores list once it shows that store. */
    private static android.view.View followedStoresOfANewCustomer() {
        LoopbackShop.newCustomer();
        LoopbackShop.fetch("the follow", NetFactory.SERVICE_API.getFollow("13", 1));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, StoreListFragment.newInstance()).commitNow();
        android.view.View list = host.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the followed store", list), () -> LoopbackShop.findText(list, "长风街店") != null);
        return list;
    }

    /**
     * The wallet's pay code opens the pay-code page, whose service (declared, so the
     * phone starts it) brings the code and the balance.
     */
    @Test
    public void walletPayCodeLoadsTheCode() {
        LoopbackShop.returningCustomer();
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        LoopbackShop.tapView(wallet.findViewById(R.id.rl_my_wallet), "付款码");
        Intent next = LoopbackShop.nextStarted(wallet, ScanPayForQCCodeActivity.class);

        ScanPayForQCCodeActivity page = Robolectric.buildActivity(ScanPayForQCCodeActivity.class, next).setup().get();
        Intent service = shadowOf(page).getNextStartedService();
        assertNotNull(page.getPackageManager().resolveService(service, 0));
        Robolectric.buildService(PayForServer.class, service).create().startCommand(0, 1);

        TextView code = page.findViewById(R.id.tv_code_nums);
        LoopbackShop.await("the pay code", () -> code.getText().toString().matches("\\d{4}\\*{10}\\d{4}"));
        assertTrue(((TextView) page.findViewById(R.id.tv_balance)).getText().toString().matches("零钱 \\(剩余¥\\d+\\.\\d{2}\\)"));
    }

    /** The full-size QR code keeps the code a refresh brought when it resumes (the display off and on). */
    @Test
    public void fullSizeQrCodeKeepsTheRefreshedCodeOnResume() {
        LoopbackShop.returningCustomer();
        ScanPayForQCCodeActivity page = Robolectric.buildActivity(ScanPayForQCCodeActivity.class).setup().get();
        EventBus.getDefault().post(new CodeRefreshEvent());
        LoopbackShop.await("the pay code", () -> ReflectionHelpers.getField(page, "payForCodeBean") != null);
        String first = ((PayForCodeBean) ReflectionHelpers.getField(page, "payForCodeBean")).getPayCode();
        ImageView qrCode = page.findViewById(R.id.iv_qr_code);
        LoopbackShop.await("the QR code", () -> first.equals(LoopbackShop.qrText(qrCode)));
        LoopbackShop.tapView(qrCode, "the QR code");
        org.robolectric.android.controller.ActivityController<ScanPayForQCImageActivity> image = Robolectric.buildActivity(
                ScanPayForQCImageActivity.class, LoopbackShop.nextStarted(page, ScanPayForQCImageActivity.class)).setup();
        ImageView shown = image.get().findViewById(R.id.iv_image);
        LoopbackShop.await("the first code full size", () -> first.equals(LoopbackShop.qrText(shown)));

        EventBus.getDefault().post(new CodeRefreshEvent());
        String[] next = new String[1];
        LoopbackShop.await("the refreshed code full size", () -> !first.equals(next[0] = LoopbackShop.qrText(shown)) && !next[0].isEmpty());
        image.pause().resume();
        long resumed = System.currentTimeMillis();
        LoopbackShop.await("a second after the resume", () -> System.currentTimeMillis() - resumed > 1000);
        assertEquals(next[0], LoopbackShop.qrText(shown));
    }

    /**
     * An amount typed on the wallet's online top-up is the amount of the top-up order that 立即充值 makes,
     * not the first amount tile's (100). No third party pays here, so the payment then fails.
     */
    @Test
    public void onlineTopUpOrdersTheTypedAmount() {
        LoopbackShop.returningCustomer();
        AppSession.init(RuntimeEnvironment.getApplication());
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        LoopbackShop.tapView(wallet.findViewById(R.id.online_recharge_rl), "在线充值");
        Activity page = Robolectric.buildActivity(app.zalletix.view.customer.RechargeActivity.class,
                LoopbackShop.nextStarted(wallet, app.zalletix.view.customer.RechargeActivity.class)).setup().get();
        android.widget.GridView tiles = page.findViewById(R.id.gridview);
        LoopbackShop.await("the amount tiles", () -> tiles.getCount() > 0);

        ((EditText) page.findViewById(R.id.recharge_amount_et)).setText("200");
        long typed = System.currentTimeMillis();
        // the field is read 600 ms after the last key
        LoopbackShop.await("the typed amount read", () -> System.currentTimeMillis() - typed > 1500);
        LoopbackShop.tapView(page.findViewById(R.id.pay_btn), "立即充值");
        LoopbackShop.nextStarted(page, PayFailureActivity.class);

        String order = org.robolectric.shadows.ShadowLog.getLogsForTag("Pay").stream()
                .map(log -> log.msg).filter(msg -> msg.startsWith("alipay ")).reduce((a, b) -> b).orElse("")
                .replace("alipay ", "").replace(": payment not available", "");
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("CustomerId", String.valueOf(AppSession.getCustomerId()));
        params.put("OrderId", order);
        String[] amount = new String[1];
        app.zalletix.api.ApiManager.getInstance().get("getOnlineRechargeResult", params, new com.u1city.module.net.HttpCallback(page) {
            @Override
            public void onSuccess(com.u1city.module.net.ApiResponse response) {
                amount[0] = response.optString("rechargeAmount");
            }
        });
        LoopbackShop.await("the top-up order " + order, () -> amount[0] != null);
        assertEquals("200.00", amount[0]);
    }

    /** The pay-failed page shows its title and its pay-again button closes it. */
    @Test
    public void payFailedPageClosesOnBuyAgain() {
        LoopbackShop.url();
        PayFailureActivity page = Robolectric.buildActivity(PayFailureActivity.class).setup().get();

        assertEquals("支付失败", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        LoopbackShop.findText(page.getWindow().getDecorView(), "重新支付").performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * A guide's QR code read by the scanner in register mode looks the guide up and
     * opens registration with the guide's code. The camera is a device: the decoded text is handed to
     * the decode callback the screen gave its barcode view.
     */
    @Test
    public void scannedGuideCodeOpensRegistrationWithTheGuide() {
        String qr = LoopbackShop.url() + "/guide?guideCode=G0502";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ScannerCameraActivity scanner = Robolectric.buildActivity(ScannerCameraActivity.class,
                new Intent().putExtra(ScannerCameraActivity.ACTIVITYTAG, ScannerCameraActivity.REGISTERBYGUILDER)).setup().get();
        // no sound device here: the beep on a read code is off
        ReflectionHelpers.<BeepManager>getField(scanner, "beepManager").setBeepEnabled(false);
        DecoratedBarcodeView camera = scanner.findViewById(R.id.barcode_scanner);
        BarcodeCallback decoded = ReflectionHelpers.getField(camera.getBarcodeView(), "callback");
        decoded.barcodeResult(new BarcodeResult(new Result(qr, null, null, BarcodeFormat.QR_CODE), null));

        Intent register = LoopbackShop.nextStarted(scanner, RegisterActivity.class);
        assertEquals("G0502", register.getStringExtra("guiderId"));
        assertEquals(100, register.getIntExtra("flag", 0));
    }

    /**
     * A customer registered through the guide of the takeaway store (shopMode 4) logs in with
     * the password, and the old main screen's goods tab is the takeaway page of that store.
     */
    @Test
    public void guidesCustomerLogsInToTheTakeawayPage() throws IOException {
        LoopbackShop.url();
        String phone = TestShop.newPhone();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("flag", 100).putExtra("guiderId", "G0502")).setup().get();
        ((EditText) register.findViewById(R.id.form_mobile_et)).setText(phone);
        register.findViewById(R.id.form_send_code_tv).performClick();
        TextView resend = register.findViewById(R.id.form_send_code_tv);
        LoopbackShop.await("the SMS code", () -> resend.getText().toString().endsWith("秒后重发"));
        ((EditText) register.findViewById(R.id.form_code_et)).setText(TestShop.smsCode(phone));
        ((EditText) register.findViewById(R.id.form_password_et)).setText("abc12345");
        ((EditText) register.findViewById(R.id.form_confirm_et)).setText("abc12345");
        register.findViewById(R.id.form_submit_tv).performClick();
        LoopbackShop.await("the registration", register::isFinishing);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(phone, "abc12345")).setup().get();
        main.findViewById(R.id.tab_goods).performClick();
        LoopbackShop.await("the takeaway page", () -> current(main) != null && current(main).getChildFragmentManager()
                .getFragments().stream().anyMatch(TakeAwayGoodsFragment.class::isInstance));
    }

    /** The shown text of the list's head rows (as its adapter hands them on), or null. */
    private static TextView inHead(ListView list, String text) {
        for (int i = 0; i < list.getHeaderViewsCount(); i++) {
            TextView found = LoopbackShop.findText(list.getAdapter().getView(i, null, list), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The tab shown (the tab host hides the others). */
    private static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.realtabcontent && !f.isHidden()).findFirst().orElse(null);
    }
}
