package app.zalletix.zpage.sharenew;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import app.zalletix.LoopbackShop;
import app.zalletix.zpage.invitenew.InviteNewGetCouponActivity;

/**
 * Inviting new customers: the invite-new page (link 46) shows the rewards of
 * shop-data.json's settings.inviteNew, and the share page of a coupon (CMS link 29)
 * shows the reward of the coupon the link names.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteJobsTest {

    @Before
    public void framesAsOnAPhone() {
        // Frames every 16 ms of the looper's clock (see SearchJobsTest): the page's endless animations
        // would otherwise run frame after frame at once.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    @Test
    public void theInviteNewPageShowsTheRewardsOfTheRunningInvitation() {
        LoopbackShop.returningCustomer();
        LoopbackShop.shopIn(11);
        InviteNewGetCouponActivity invite = Robolectric.buildActivity(InviteNewGetCouponActivity.class).setup().get();
        View page = invite.getWindow().getDecorView();
        // The inviter: 5 yuan balance and the 5 yuan coupon CP503; the friend: CP504, 20 yuan off.
        LoopbackShop.await(LoopbackShop.onScreen("the rewards", page), () -> LoopbackShop.visibleTexts(page).contains("10元奖励轻松赚"));
        assertTrue(LoopbackShop.visibleTexts(page).contains("好友注册得20元新人红包"));
    }

    @Test
    public void theSharePageShowsTheRewardOfTheCouponTheLinkNames() {
        LoopbackShop.returningCustomer();
        LoopbackShop.shopIn(11);
        // CP501 (10 yuan off), not the 5 yuan coupon that settings.shareReward names by default.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShareNewActivity.class).putExtra("couponId", "501");
        ShareNewActivity share = Robolectric.buildActivity(ShareNewActivity.class, open).setup().get();
        View page = share.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the reward", page), () -> LoopbackShop.visibleTexts(page).contains("邀请好友享10.00元红包"));
    }
}
