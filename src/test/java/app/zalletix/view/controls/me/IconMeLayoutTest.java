/*
 * Builds an IconMeLayout from a hand-made attribute set and checks the tile's two outputs. The
 * icon_text attribute must land in tv_title. setOrderNum must show the count badge for 5 and hide
 * it (GONE) for 0.
 */
package app.zalletix.view.controls.me;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.zalletix.R;

/** The "me" page tile reads its styleable attrs and shows its title, and its count badge. */
@RunWith(RobolectricTestRunner.class)
public class IconMeLayoutTest {

    @Test
    public void tileShowsXmlTitleAndBadgeOnlyForPositiveCounts() {
        // setup() drives the activity to resumed, so its context can inflate the tile's layout and
        // resolve its styleable attributes.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // As fragment_me.xml declares the tiles: app:icon_text="待付款".
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.icon_text, "待付款")
                .build();
        // The constructor that takes attributes is the one XML inflation uses, so this covers the
        // same attribute reading as fragment_me.xml.
        IconMeLayout tile = new IconMeLayout(activity, attrs);

        assertEquals("待付款", ((TextView) tile.findViewById(R.id.tv_title)).getText().toString());

        TextView badge = tile.findViewById(R.id.tv_payment_num);
        tile.setOrderNum(5);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("5", badge.getText().toString());
        // Zero hides the badge outright rather than showing "0"; negative counts are not tested
        // here.
        tile.setOrderNum(0);
        assertEquals(View.GONE, badge.getVisibility());
    }
}
