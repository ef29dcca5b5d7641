/*
 * Builds a white title bar on a plain Robolectric Activity and registers a listener whose
 * callbacks record their own names in a shared list. It then clicks the shop tab and the share
 * icon and checks two things: the recorded call order, and each tab's text size converted from
 * pixels to sp.
 */
package app.zalletix.zpage.prodetails.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.zalletix.R;

/**
 * Host stand-in: on the product page's title bar the shop tab passes through the
 * analytics stand-in and the share button; both end at the page's listener, and the tab is
 * highlighted.
 */
@RunWith(RobolectricTestRunner.class)
public class TitleBarWhiteTest {

    @Test
    public void shopTabAndShareButtonReachThePageListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TitleBar_White bar = new TitleBar_White(activity);
        // Each callback appends only its own name, so a click that fired two callbacks, or none,
        // would change the list.
        final List<String> calls = new ArrayList<>();
        bar.setOnTitleWhiteListener(new TitleBar_White.OnTitleWhiteListener() {
            @Override public void onCLoseClick() { calls.add("close"); }
            @Override public void onShareClick() { calls.add("share"); }
            @Override public void onShopClick() { calls.add("shop"); }
            @Override public void onDetailClick() { calls.add("detail"); }
            @Override public void onPackageClick() { calls.add("package"); }
            @Override public void onSolClick() { calls.add("sol"); }
            @Override public void onShopCommentClick() { calls.add("comment"); }
        });

        TextView shop = bar.findViewById(R.id.white_rb_shop);
        shop.performClick();
        bar.findViewById(R.id.white_share_title_icon).performClick();

        // List.toString gives "[a, b]", so this passes only if shop ran, then share, and no other
        // callback ran.
        assertEquals("[shop, share]", calls.toString());
        // getTextSize is in pixels, and dividing by scaledDensity gives sp; for example, 32px at
        // scaledDensity 2 is 16sp, and the 0.01 tolerance absorbs float rounding.
        assertEquals(16f, shop.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        TextView details = bar.findViewById(R.id.white_rb_details);
        // The details tab was never clicked and stays at 14sp, so only the picked tab carries the
        // larger size.
        assertEquals(14f, details.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    }
}
