/*
 * Sets the customer's location, opens the store picker from the group-leader form, waits for the
 * stores and their distances, picks a store's row and hands the picker's result back to the form,
 * whose store field must then name it.
 */
package app.zalletix.zpage.leader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.common.App;

/**
 * Group-leader application: the form's store picker lists the shop's stores with how far
 * each is from the customer, and the store picked is the one the form applies for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LeaderJobsTest {

    @Test
    public void theStorePickerShowsEachStoresDistanceAndThePickedStoreIsOnTheForm() {
        LoopbackShop.returningCustomer();
        // the customer is at 五一广场, 70.8 m from store 11 (37.862, 112.575)
        App.getContext().customerLat = 37.8625;
        App.getContext().customerLng = 112.5755;
        ApplyLeaderActivity form = Robolectric.buildActivity(ApplyLeaderActivity.class).setup().get();

        // The store field is what starts the picker; nextStarted answers the intent it started,
        // which is needed again when the result is handed back.
        form.findViewById(R.id.tv_store).performClick();
        Intent pick = LoopbackShop.nextStarted(form, ChooseReachListActivity.class);
        ChooseReachListActivity picker = Robolectric.buildActivity(ChooseReachListActivity.class, pick).setup().get();
        View list = picker.findViewById(R.id.recyclerView);
        LoopbackShop.await(LoopbackShop.onScreen("the stores", list), () -> LoopbackShop.findText(list, "五一广场店") != null);
        // A store 70.8 m away is expected to read 70m; the list's texts are the failure message.
        assertTrue(LoopbackShop.visibleTexts(list).toString(), LoopbackShop.visibleTexts(list).contains("70m"));

        View row = LoopbackShop.findText(list, "五一广场店");
        // Climbs from the name's text view to the list's direct child, so the click lands on the
        // whole row.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Robolectric does not return the result on its own, so the form receives the picker's
        // result intent against the intent it started.
        shadowOf(form).receiveResult(pick, ChooseReachListActivity.RESULT_CHOOSE, shadowOf(picker).getResultIntent());
        assertEquals("五一广场店", ((TextView) form.findViewById(R.id.tv_store)).getText().toString());
    }
}
