package app.zalletix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.maplocation.BaseMapLocation;
import app.draleria.maplocation.LocationCenter;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.utils.FileUtil;
import app.zalletix.view.customeview.FragmentTabHost;
import app.zalletix.view.customeview.dialog.UpdateDialog;
import app.zalletix.zpage.cart_kotlin.fragment.NewCartFragment;
import app.zalletix.zpage.decoration.DecorationFragment;
import app.zalletix.zpage.me.fragment.MeFragment;
import app.zalletix.zpage.shopcart.event.ShoppingCartEvent;
import app.zalletix.zpage.store.fragment.StoreClassifyFragment;
import app.zalletix.zpage.store.fragment.StoreHomeFragment;

/**
 * The start: the real App (from the manifest) and AppStartActivity against the shop
 * stand-in on loopback, through the privacy dialogs, the version check and on to MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void phone() {
        LoopbackShop.url();
        nearFirstStoreWithPermissions();
        // A new process: MainActivity's remembered tab is a static that would outlive the tests.
        MainActivity.lastTabCurrent = 0;
        MainActivity.isClassify = false;
        MainActivity.isShopCard = false;
    }

    /**
     * The user allowed storage (asked by the version check) and location (asked by the home page)
     * when Android asked; the device stands near the first store of shop-data.json.
     */
    static void nearFirstStoreWithPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        LocationCenter.getCenter().setLocation(nearFirstStore());
    }

    /**
     * (a) A returning customer agrees to the updated privacy policy and lands on the home tab, whose
     * goods (page 101's 人气好物) open their product at a tap on the name.
     */
    @Test
    public void agreeingOpensTheMainScreenWithTheServersHomePage() {
        LoopbackShop.returningCustomer();
        Constants.cachePrivacyUpdateConfirmInfo("0");
        Constants.cachePrivacyConfirmInfo("1");

        AppStartActivity start = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.btn_sure).performClick();
        assertEquals("1", Constants.getPrivacyUpdateConfirmInfo());

        MainActivity main = startNext(start, MainActivity.class);
        LoopbackShop.await("the home page's tabs from the server", () -> {
            List<String> texts = LoopbackShop.visibleTexts(main.getWindow().getDecorView());
            return texts.contains("推荐") && texts.contains("生鲜");
        });
        assertEquals(0, tabHost(main).getCurrentTab());
        assertTrue(tabHost(main).getChildFragment("0") instanceof StoreHomeFragment);

        android.view.View home = tabHost(main).getChildFragment("0").getView();
        LoopbackShop.await(LoopbackShop.onScreen("the home page's goods", home), () -> LoopbackShop.findText(home, "阿克苏冰糖心苹果") != null);
        android.widget.ImageView pic = LoopbackShop.holding(home, "阿克苏冰糖心苹果", R.id.commodityPic).findViewById(R.id.commodityPic);
        LoopbackShop.await("the card's picture from the server", () -> pic.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);

        // 生鲜 scrolled so 黄心土豆's cart button lies in the square of the page's floating entry
        // (the page has none): a finger on the button adds it.
        int potatoes = LoopbackShop.cartQuantity(11, 100701);
        androidx.viewpager.widget.ViewPager pages = home.findViewById(R.id.view_pager_store);
        LoopbackShop.tap(home, "生鲜");
        // Robolectric draws no frames, so the pager's settling scroll is run as drawing would.
        LoopbackShop.await(LoopbackShop.onScreen("the 生鲜 goods", home), () -> {
            pages.computeScroll();
            return pages.getScrollX() == pages.getWidth() && LoopbackShop.findText(home, "黄心土豆") != null;
        });
        android.view.View fresh = LoopbackShop.holding(home, "黄心土豆", R.id.iv_move);
        android.view.View add = LoopbackShop.holding(fresh, "黄心土豆", R.id.addCommodityToCart).findViewById(R.id.addCommodityToCart);
        android.view.View entry = fresh.findViewById(R.id.iv_move);
        ((androidx.recyclerview.widget.RecyclerView) fresh.findViewById(R.id.decorationRecyclerView)).scrollBy(0, centre(add).y - centre(entry).y);
        android.graphics.Rect square = new android.graphics.Rect();
        assertTrue(entry.getGlobalVisibleRect(square) && square.contains(centre(add).x, centre(add).y));
        LoopbackShop.tapView(add, "黄心土豆's cart button");
        LoopbackShop.await("黄心土豆 in the cart", () -> LoopbackShop.cartQuantity(11, 100701) == potatoes + 1);
        LoopbackShop.tap(home, "推荐");
        LoopbackShop.await("推荐 again", () -> {
            pages.computeScroll();
            return pages.getScrollX() == 0;
        });
        LoopbackShop.tap(home, "阿克苏冰糖心苹果");
        assertEquals("11100201", LoopbackShop.nextStarted(main, app.zalletix.zpage.prodetails.ProDetailsActivity.class)
                .getStringExtra("storeCommodityId"));
    }

    /**
     * (b) Declining both privacy dialogs of a first start opens the main screen as a visitor, with
     * no SDK set up; a visitor's tab click brings the privacy dialog back instead of a tab.
     */
    @Test
    public void decliningTwiceOpensTheMainScreenAsAVisitor() {
        AppStartActivity start = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        second.findViewById(R.id.btn_cancel).performClick();

        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        assertEquals("0", Constants.getPrivacyConfirmInfo());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tab_me).performClick();
        assertEquals(0, tabHost(main).getCurrentTab());
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        assertNotNull(again.findViewById(R.id.btn_sure));
    }

    /**
     * (c) Each of the five tab buttons opens its tab; and RxBus hands an event posted
     * off the main thread to MainActivity's @Subscribe(MAIN) method on the main looper only.
     */
    @Test
    public void eachTabButtonOpensItsTabAndTheBusSwitchesOnTheMainThread() throws Exception {
        LoopbackShop.returningCustomer();
        Constants.cachePrivacyConfirmInfo("1");
        Constants.cachePrivacyUpdateConfirmInfo("1");
        // The start reads the bottom menu from the server; its last entry shows the fifth tab.
        AppStartActivity start = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        MainActivity main = startNext(start, MainActivity.class);
        FragmentTabHost tabs = tabHost(main);

        int[] buttons = {R.id.tab_new_home, R.id.tab_goods, R.id.tab_shop_cart, R.id.tab_me, R.id.tab_interestingLife};
        Class<?>[] fragments = {StoreHomeFragment.class, StoreClassifyFragment.class, NewCartFragment.class,
                MeFragment.class, DecorationFragment.class};
        for (int i = buttons.length - 1; i >= 0; i--) {
            main.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, tabs.getCurrentTab());
            Fragment shown = tabs.getChildFragment(String.valueOf(i));
            assertTrue(fragments[i].getSimpleName(), fragments[i].isInstance(shown) && shown.isAdded());
            assertTrue(((TextView) main.findViewById(buttons[i])).isSelected());
        }

        Thread poster = new Thread(() -> RxBus.getDefault().post(new ShoppingCartEvent().new ToClassifyFragment(true)));
        poster.start();
        poster.join();
        assertEquals(0, tabs.getCurrentTab());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabs.getCurrentTab());
    }

    /**
     * (d) The version check: the installed build is older than the stand-in's minimum
     * (appVersion.android.minVersion), so the start shows the forced update dialog with the
     * served version and notes, and goes no further.
     */
    @Test
    public void anOutdatedBuildGetsTheForcedUpdateDialog() {
        LoopbackShop.returningCustomer();
        Constants.cachePrivacyConfirmInfo("1");
        Constants.cachePrivacyUpdateConfirmInfo("1");
        App app = App.getContext();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "3.9.0";

        AppStartActivity start = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        LoopbackShop.await("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("4.0.6版本更新", ((TextView) update.findViewById(io.rong.imkit.R.id.tv_title)).getText().toString());
        assertTrue(((TextView) update.findViewById(R.id.tv_update_content)).getText().toString().contains("购物车结算优化"));
        assertFalse(update.findViewById(R.id.iv__update_close).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    /**
     * The forced update's button downloads the APK served at appVersion.url into the
     * app's upload folder (a whole archive, not an error reply) and hands it to the package
     * installer through the app's file provider (authority app.zalletix.draleria.updateProvider).
     */
    @Test
    public void theForcedUpdateDownloadsTheApkAndHandsItToTheInstaller() {
        LoopbackShop.returningCustomer();
        Constants.cachePrivacyConfirmInfo("1");
        Constants.cachePrivacyUpdateConfirmInfo("1");
        App app = App.getContext();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "3.9.0";
        java.io.File apk = new java.io.File(FileUtil.getAppUploadCacheDir(), "meitehao.apk");
        apk.delete();

        AppStartActivity start = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        LoopbackShop.await("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_update).performClick();
        LoopbackShop.await("the downloaded APK", () -> {
            try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(apk)) {
                return zip.getEntry("META-INF/MANIFEST.MF") != null;
            } catch (java.io.IOException notYet) {
                return false;
            }
        });
        Intent[] install = new Intent[1];
        LoopbackShop.await("the installer", () -> (install[0] = shadowOf(start).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("app.zalletix.draleria.updateProvider", install[0].getData().getAuthority());
    }

    /**
     * (d) A newer version that is not required (installed 4.0.5, served 4.0.6): the start goes on
     * to the main screen, and the home page offers the update in a dialog that can be closed.
     */
    @Test
    public void aNewerOptionalVersionIsOfferedOnTheHomePage() {
        LoopbackShop.returningCustomer();
        Constants.cachePrivacyConfirmInfo("1");
        Constants.cachePrivacyUpdateConfirmInfo("1");
        App app = App.getContext();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "4.0.5";

        AppStartActivity start = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        MainActivity main = startNext(start, MainActivity.class);
        LoopbackShop.await("the update dialog on the home page", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("4.0.6版本更新", ((TextView) update.findViewById(io.rong.imkit.R.id.tv_title)).getText().toString());
        assertTrue(update.findViewById(R.id.iv__update_close).isShown());
        assertEquals(0, tabHost(main).getCurrentTab());
    }

    /**
     * The 趣生活 tab (page 204) shows its big-picture floor and its pre-sale floor (pre-sale
     * 3008's goods and shipping day); the big picture's card opens its product, the pre-sale's 查看更多 the
     * promotion, which tells the shipping day too.
     */
    @Test
    public void theLifeTabShowsItsBigPictureAndPreSaleFloors() {
        LoopbackShop.returningCustomer();
        Constants.cachePrivacyConfirmInfo("1");
        Constants.cachePrivacyUpdateConfirmInfo("1");
        MainActivity main = startNext(Robolectric.buildActivity(AppStartActivity.class).setup().get(), MainActivity.class);
        main.findViewById(R.id.tab_interestingLife).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View page = tabHost(main).getChildFragment("4").getView();
        LoopbackShop.await(LoopbackShop.onScreen("the pre-sale goods", page), () ->
                LoopbackShop.findText(page, "全麦吐司") != null && LoopbackShop.findText(page, "下单3日后发货") != null);

        LoopbackShop.tap(page, "红富士苹果");
        assertEquals("11100101", LoopbackShop.nextStarted(main, app.zalletix.zpage.prodetails.ProDetailsActivity.class)
                .getStringExtra("storeCommodityId"));
        LoopbackShop.tap(page, "查看更多");
        app.zalletix.zpage.active.activity.PromotionActivity preSale = startNext(main, app.zalletix.zpage.active.activity.PromotionActivity.class);
        assertEquals("3008", preSale.getIntent().getStringExtra("promotionId"));
        LoopbackShop.await(LoopbackShop.onScreen("the shipping day", preSale.getWindow().getDecorView()), () ->
                LoopbackShop.visibleTexts(preSale.getWindow().getDecorView()).toString().contains("下单3日后发货"));
    }

    /**
     * Further down 趣生活, the 秒杀 floor of style 1 (3001) and the 拼团
     * floor (3006) with their goods, the 视频 floor whose play the server counts, and the entries to 领券中心 and to
     * the 接龙 page 207, each followed by a finger.
     */
    @Test
    public void theLifeTabsSpikeGroupBuyAndEntryFloorsLeadOn() {
        LoopbackShop.returningCustomer();
        Constants.cachePrivacyConfirmInfo("1");
        Constants.cachePrivacyUpdateConfirmInfo("1");
        MainActivity main = startNext(Robolectric.buildActivity(AppStartActivity.class).setup().get(), MainActivity.class);
        LoopbackShop.tapView(main.findViewById(R.id.tab_interestingLife), "the 趣生活 tab");
        android.view.View page = tabHost(main).getChildFragment("4").getView();
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.decorationRecyclerView);

        android.view.View spike = floor(page, list, "限时秒杀", "砂糖橘");
        assertTrue(LoopbackShop.visibleTexts(spike).toString(), LoopbackShop.visibleTexts(spike).containsAll(List.of("进行中", "赣南脐橙")));
        LoopbackShop.tap(spike, "赣南脐橙");
        assertEquals("11100301", LoopbackShop.nextStarted(main, app.zalletix.zpage.prodetails.ProDetailsActivity.class)
                .getStringExtra("storeCommodityId"));
        int oranges = LoopbackShop.cartQuantity(11, 100301);
        LoopbackShop.tapView(LoopbackShop.holding(spike, "赣南脐橙", R.id.addCommodityToCart).findViewById(R.id.addCommodityToCart), "赣南脐橙's cart button");
        LoopbackShop.await("赣南脐橙 in the cart", () -> LoopbackShop.cartQuantity(11, 100301) == oranges + 1);
        LoopbackShop.tap(spike, "更多 >");
        assertEquals("3001", LoopbackShop.nextStarted(main, app.zalletix.zpage.spike.SpikeActivity.class).getStringExtra("promotionIds"));

        LoopbackShop.tap(floor(page, list, "拼团", "菠菜"), "更多 >");
        app.zalletix.zpage.commodity.SpecialCommodityActivity groups = startNext(main, app.zalletix.zpage.commodity.SpecialCommodityActivity.class);
        LoopbackShop.await(LoopbackShop.onScreen("the 拼团 list", groups.getWindow().getDecorView()), () ->
                LoopbackShop.findText(groups.getWindow().getDecorView(), "菠菜") != null);

        app.zalletix.zpage.prodetails.widget.MyDecorationJZVideo video = floor(page, list, "果园直采", "赣南脐橙从枝头到门店").findViewById(R.id.video);
        java.util.HashMap<String, Object> asked = new java.util.HashMap<>();
        asked.put("videoUrl", video.getCurrentUrl().toString());
        java.util.function.IntSupplier plays = () -> Integer.parseInt(LoopbackShop.fetch("plays",
                app.zalletix.remote.NetFactory.SERVICE_API.getVideoRelationInfo(asked)).getVideoPlays());
        int before = plays.getAsInt();
        LoopbackShop.tapView(video.findViewById(R.id.start), "the video's play button");
        if (!cn.jzvd.JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) { // not on Wi-Fi: the player asks first
            LoopbackShop.tapView(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE), "Resume");
        }
        LoopbackShop.await("the play counted", () -> plays.getAsInt() == before + 1);

        LoopbackShop.tap(floor(page, list, "领券中心", "营养早餐接龙"), "领券中心");
        LoopbackShop.nextStarted(main, app.zalletix.zpage.coupon.CouponReceiveCenterActivity.class);
        LoopbackShop.tap(page, "营养早餐接龙");
        android.app.Activity chain = startNext(main, app.zalletix.zpage.solitaire.SolitaireSecondActivity.class);
        // the card's 纯牛奶, not the one of the records under the goods, which may come in first
        LoopbackShop.await(LoopbackShop.onScreen("the chain's goods", chain.getWindow().getDecorView()), () -> {
            android.view.View name = LoopbackShop.findText(chain.getWindow().getDecorView(), "纯牛奶");
            return name != null && ((android.view.View) name.getParent()).getId() == R.id.commodityName;
        });
        LoopbackShop.tap(chain.getWindow().getDecorView(), "纯牛奶");
        android.app.Activity good = startNext(chain, app.zalletix.zpage.prodetails.ProDetailsActivity.class);
        android.view.View records = good.findViewById(R.id.solView);
        LoopbackShop.await(LoopbackShop.onScreen("the chain's records", records), () ->
                records.isShown() && LoopbackShop.visibleTexts(records).toString().matches(".*已有\\d+人成功接龙.*138\\*\\*\\*\\*0000.*"));
    }

    /**
     * The floor of the page that shows title and good, scrolled down to as a finger would (from the top again at the
     * list's end): the nearest view around title that holds both.
     */
    private static android.view.View floor(android.view.View page, androidx.recyclerview.widget.RecyclerView list, String title, String good) {
        android.view.View[] shown = new android.view.View[1];
        LoopbackShop.scrollUntil(LoopbackShop.onScreen("the floor " + title, page), list, () -> {
            shown[0] = LoopbackShop.findText(page, title);
            while (shown[0] != null && shown[0] != list && LoopbackShop.findText(shown[0], good) == null) {
                shown[0] = (android.view.View) shown[0].getParent();
            }
            return shown[0] != null && shown[0] != list;
        });
        return shown[0];
    }

    private static BaseMapLocation nearFirstStore() {
        BaseMapLocation here = new BaseMapLocation();
        here.setLatitude(37.8625);
        here.setLongitude(112.5755);
        here.setProvince("山西省");
        here.setCity("太原市");
        here.setCityCode("0351");
        here.setCityType("140100");
        here.setAdCode("140106");
        here.setAddress("迎泽区五一广场");
        here.setAddressName("五一广场");
        return here;
    }

    /** The centre of a view, in its window. */
    private static android.graphics.Point centre(android.view.View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new android.graphics.Point(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
    }

    private static FragmentTabHost tabHost(MainActivity main) {
        return (FragmentTabHost) main.findViewById(android.R.id.tabhost);
    }

    /** Waits until start opens an activity of the class, then starts it as Android would. */
    static <T extends android.app.Activity> T startNext(android.app.Activity start, Class<T> type) {
        return Robolectric.buildActivity(type, LoopbackShop.nextStarted(start, type)).setup().get();
    }
}
