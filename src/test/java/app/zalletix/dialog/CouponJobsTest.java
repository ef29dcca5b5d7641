package app.zalletix.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.decoration.DecorationClickProxy;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Claim a coupon from the popup of a decorated page: a CMS link of type 28 opens
 * HomeDecCouponDialog for the coupon; "立即领取" claims it and the button turns to "去使用".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CouponJobsTest {

    /** 免配送费券: one per customer. */
    private static final String COUPON_NO = "CP505";

    /** The decorated page the link sits on. */
    public static class Page extends RxAppCompatActivity {
    }

    @Before
    public void customer() {
        LoopbackShop.returningCustomer();
        LoopbackShop.shopIn(11);
    }

    @Test
    public void claimingFromThePopupGivesTheCustomerTheCoupon() {
        ActivityController<Page> controller = Robolectric.buildActivity(Page.class);
        controller.get().setTheme(R.style.AppTheme);
        Page page = controller.setup().get();
        int held = receivedByMe();

        DecorationEntity.DecorationDetail link = new DecorationEntity.DecorationDetail();
        link.setLinkType(28);
        link.setLinkValue(COUPON_NO);
        DecorationClickProxy.getInstance().jumpByLinkType(page, link);
        LoopbackShop.await("the coupon popup", () -> ShadowDialog.getLatestDialog() instanceof HomeDecCouponDialog);
        Dialog popup = ShadowDialog.getLatestDialog();
        Button button = popup.findViewById(R.id.useCouponButton);
        assertEquals("立即领取", button.getText().toString());

        button.performClick();
        LoopbackShop.await("the claim", () -> "去使用".equals(button.getText().toString()));
        assertTrue(popup.isShowing());
        assertEquals(held + 1, receivedByMe());
    }

    /** How many of the coupon the server says this customer holds. */
    private static int receivedByMe() {
        return LoopbackShop.fetch("the coupon", NetFactory.SERVICE_API.getCouponInfo(COUPON_NO, "11")).getHasReceivedNum();
    }
}
