package app.zalletix.zpage.zhuli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import app.zalletix.zpage.zhuli.activity.SupportActiveActivity;
import app.zalletix.zpage.zhuli.activity.SupportCouponActivity;
import app.zalletix.zpage.zhuli.activity.SupportDetailActivity;

/**
 * Boosts (助力) of shop-data.json's "boosts" (1201: 赣南脐橙, 3 helpers within a day): the boost
 * page (Me tab "我的助力") lists the running boost's product to start, a product's
 * boost page starts one, which then waits for its 3 helpers, and a coupon's boost page
 * (1202: CP503, 2 helpers) starts a coupon boost.
 */
@RunWith(RobolectricTestRunner.class)
public class BoostJobsTest {

    @Before
    public void framesAsOnAPhone() {
        // Frames every 16 ms of the looper's clock (see SearchJobsTest): the page's endless animations
        // would otherwise run frame after frame at once.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    @Test
    public void theBoostPageListsTheProductOfTheRunningBoost() {
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        SupportActiveActivity boosts = Robolectric.buildActivity(SupportActiveActivity.class).setup().get();
        View page = boosts.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the boost's product", page), () -> LoopbackShop.visibleTexts(page).contains("赣南脐橙"));
        assertTrue(LoopbackShop.visibleTexts(page).contains("发起助力"));
    }

    @Test
    public void startingAProductBoostWaitsForItsHelpers() {
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        // What the product page's boost row passes: the product, no boost yet.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SupportDetailActivity.class)
                .putExtra("commodityId", "100301").putExtra("promotionBoostNo", "");
        SupportDetailActivity detail = Robolectric.buildActivity(SupportDetailActivity.class, open).setup().get();
        View page = detail.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the start button", page), () -> LoopbackShop.findText(page, "发起助力") != null);
        LoopbackShop.findText(page, "发起助力").performClick();

        LoopbackShop.await(LoopbackShop.onScreen("the boost waiting for helpers", page),
                () -> LoopbackShop.visibleTexts(page).contains("还差3人助力"));
        assertTrue(LoopbackShop.visibleTexts(page).contains("邀请好友"));
    }

    /** A product's boost page from its caller: the product page's boost row starts the boost, and its 查看详情 follows it. */
    @Test
    public void theProductPagesBoostRowStartsTheBoostAndFollowsIt() {
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProDetailsActivity.class).putExtra("storeCommodityId", "11100301");
        ProDetailsActivity product = Robolectric.buildActivity(ProDetailsActivity.class, open).setup().get();
        View page = product.getWindow().getDecorView();
        TextView start = product.findViewById(R.id.tv_send_boost);
        LoopbackShop.await(LoopbackShop.onScreen("the boost row", page), () -> start.isShown() && "发起助力".contentEquals(start.getText()));
        TextView promotions = product.findViewById(R.id.tv_fullCutDto);
        assertEquals("限时秒杀 | 赣南脐橙3人助力", promotions.getText().toString());
        // the boost row at the page's (flash-sale) price
        assertEquals("¥6.90", ((TextView) product.findViewById(R.id.tv_boost_price)).getText().toString());
        start.performClick();

        LoopbackShop.await(LoopbackShop.onScreen("the boost waiting for helpers", page), () -> "邀请好友".contentEquals(start.getText()));
        product.findViewById(R.id.tv_boost_detail).performClick();
        Intent follow = LoopbackShop.nextStarted(product, SupportDetailActivity.class);
        SupportDetailActivity boost = Robolectric.buildActivity(SupportDetailActivity.class, follow).setup().get();
        LoopbackShop.await(LoopbackShop.onScreen("the boost page", boost.getWindow().getDecorView()),
                () -> LoopbackShop.visibleTexts(boost.getWindow().getDecorView()).contains("还差3人助力"));
    }

    @Test
    public void startingACouponBoostWaitsForItsHelpers() {
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        // What a coupon-boost row of the boost page passes: the coupon, no boost yet.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SupportCouponActivity.class)
                .putExtra("couponNo", "CP503").putExtra("promotionBoostNo", "").putExtra("fromType", SupportCouponActivity.START_FROM_SUPPORTING);
        SupportCouponActivity detail = Robolectric.buildActivity(SupportCouponActivity.class, open).setup().get();
        View page = detail.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the start button", page), () -> LoopbackShop.findText(page, "发起助力") != null);
        LoopbackShop.findText(page, "发起助力").performClick();

        LoopbackShop.await(LoopbackShop.onScreen("the coupon boost waiting for helpers", page),
                () -> LoopbackShop.visibleTexts(page).contains("邀请好友"));
        assertTrue(LoopbackShop.visibleTexts(page).contains("需2人助力"));
        // CP503 lasts 3 days once claimed
        assertTrue(LoopbackShop.visibleTexts(page).contains("领取后3天内有效"));

        // the invite pop's 生成海报 opens the coupon's poster, whose 保存图片 keeps it on the phone
        android.widget.PopupWindow invite = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LoopbackShop.tap(invite.getContentView(), "生成海报");
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.zalletix.zpage.prodetails.PosterActivity poster = Robolectric.buildActivity(app.zalletix.zpage.prodetails.PosterActivity.class,
                LoopbackShop.nextStarted(detail, app.zalletix.zpage.prodetails.PosterActivity.class)).setup().get();
        View save = LoopbackShop.findText(poster.getWindow().getDecorView(), "保存图片");
        LoopbackShop.await(LoopbackShop.onScreen("the poster", poster.getWindow().getDecorView()), () -> save.getHeight() > 0);
        LoopbackShop.tapView(save, "保存图片");
        // the poster's picture (the host's album then refuses it: this JVM does not open java.io to Robolectric)
        java.io.File kept = new java.io.File(poster.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "poster");
        LoopbackShop.await("the poster saved", () -> kept.list() != null && kept.list().length == 1);
    }
}
