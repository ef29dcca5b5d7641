package app.zalletix.zpage.address;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.common.App;

/** Job 12 (addresses): an address added from the address list is saved and listed there. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    @Test
    public void anAddressAddedFromTheListIsSavedAndListed() {
        // A new customer, so the returning customer keeps no home address (checkout defaults to pick-up without one).
        LoopbackShop.newCustomer();
        // Where the phone stands: the new-address form fills its area from it (mark 1).
        App app = App.getContext();
        app.address = "五一广场";
        app.addressDetails = "迎泽区五一广场";
        app.customerLat = 37.8625;
        app.customerLng = 112.5755;
        AddressManagementActivity list = Robolectric.buildActivity(AddressManagementActivity.class).setup().get();

        list.findViewById(R.id.btn_address_list_activity_add).performClick();
        Intent add = LoopbackShop.nextStarted(list, BuildAddressActivity.class);
        BuildAddressActivity form = Robolectric.buildActivity(BuildAddressActivity.class, add).setup().get();
        String name = "收货人" + System.nanoTime() % 100000;
        ((EditText) form.findViewById(R.id.et_build_address_activity_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_build_address_activity_phone)).setText("13912345678");
        ((EditText) form.findViewById(R.id.et_build_address_activity_address)).setText("3号楼501");
        form.findViewById(R.id.bt_address_list_activity_add).performClick();
        LoopbackShop.await("the address saved", form::isFinishing);

        shadowOf(list).receiveResult(add, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        LoopbackShop.await("the new address in the list", () -> LoopbackShop.visibleTexts(
                list.findViewById(R.id.rv_address_list_activity_show)).containsAll(java.util.Arrays.asList(name, "13912345678")));
    }
}
