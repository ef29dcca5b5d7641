/*
 * Drives the address screens end to end under Robolectric, against the shop backend that
 * LoopbackShop prepares. Each test first resets the customer through LoopbackShop and then builds
 * activities one at a time. When one screen starts another, LoopbackShop.nextStarted captures the
 * intent, and the test builds the next screen from it. Results travel back by hand. State is
 * shared through the App singleton (the phone's place and the delivery target) and through
 * LocationCenter, which the last test sets and then clears.
 */
package app.zalletix.zpage.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.draleria.maplocation.BaseMapLocation;
import app.draleria.maplocation.LocationCenter;
import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.presenter.address.SaveAddressModule;
import app.zalletix.remote.NetFactory;

/**
 * Addresses: an address added from the address list is saved and listed there; the form's
 * map pin screen outlines the stores' delivery scopes; one edited only in its name keeps its area. A saved address chosen on the
 * delivery-location screen becomes where the app delivers to.
 */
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
        // The nanoTime suffix (0 to 99999) makes the receiver name differ between runs, so the
        // list check matches this run's entry rather than one left by an earlier run.
        String name = "收货人" + System.nanoTime() % 100000;
        ((EditText) form.findViewById(R.id.et_build_address_activity_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_build_address_activity_phone)).setText("13912345678");
        ((EditText) form.findViewById(R.id.et_build_address_activity_address)).setText("3号楼501");
        form.findViewById(R.id.bt_address_list_activity_add).performClick();
        // Saving is asynchronous, so the test polls until the form finishes itself, which it does
        // only after the save.
        LoopbackShop.await("the address saved", form::isFinishing);

        // The list only learns of the new address through its activity result. Robolectric does
        // not deliver that result between separately built activities, so the form's result intent
        // is handed over here.
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        LoopbackShop.await("the new address in the list", () -> LoopbackShop.visibleTexts(
                list.findViewById(R.id.rv_address_list_activity_show)).containsAll(java.util.Arrays.asList(name, "13912345678")));
    }

    @Test
    public void anAddressEditedOnlyInItsNameKeepsItsArea() {
        LoopbackShop.newCustomer();
        String id = LoopbackShop.saveHomeAddress();
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), BuildAddressActivity.class)
                .putExtra(BuildAddressActivity.REQUEST_CODE_EDIT_ADDRESS, BuildAddressActivity.REQUEST_CODE_EDIT_ADDRESS).putExtra("id", id);
        BuildAddressActivity form = Robolectric.buildActivity(BuildAddressActivity.class, edit).setup().get();
        EditText name = form.findViewById(R.id.et_build_address_activity_name);
        // A non-empty name field shows that the stored address has arrived and filled the form.
        // Typing before that would be overwritten.
        LoopbackShop.await("the address loaded", () -> name.length() > 0);
        name.setText("新收货人");
        LoopbackShop.tapView(form.findViewById(R.id.bt_address_list_activity_add), "save");
        LoopbackShop.await("the address saved", form::isFinishing);

        SaveAddressModule after = LoopbackShop.fetch("the edited address", NetFactory.SERVICE_API.showAddressDetails(id));
        assertEquals("新收货人", after.getName());
        // The expected area and street are the stored home address's, fetched back from the
        // server. This shows that a name-only edit did not replace them with the phone's place.
        assertEquals("五一广场", after.getArea());
        assertEquals("迎泽区五一广场东侧12号", after.getAddress());
    }

    @Test
    public void theAddressFormsMapOutlinesTheStoresDeliveryScopes() {
        LoopbackShop.returningCustomer();
        // Granting the permission and enabling GPS lets the form and the map screen ask for a
        // location without being refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BuildAddressActivity form = Robolectric.buildActivity(BuildAddressActivity.class).setup().get();

        form.findViewById(R.id.tv_build_address_activity_location).performClick();
        Intent pin = LoopbackShop.nextStarted(form, AddressLocationActivity.class);
        AddressLocationActivity map = Robolectric.buildActivity(AddressLocationActivity.class, pin).setup().get();
        TencentMap shown = ((MapView) map.findViewById(R.id.mv_address_location_activity_map)).getMap();
        // The scopes are drawn once the stores have loaded, so the test waits for exactly three
        // polygons.
        LoopbackShop.await("the three stores' delivery scopes", () -> shown.getPolygons().size() == 3);
        // store 11 (37.862, 112.575) delivers within 5000 m: the south edge of its square
        boolean store11 = false;
        // Only the first point of each polygon is checked, ORed across all three. For store 11,
        // 5000 / 111000 is about 0.045045 degrees, so the expected latitude is about 37.816955,
        // within 1e-6. A longitude below 112.575 picks the corner west of the store.
        for (Polygon scope : shown.getPolygons()) {
            LatLng corner = scope.getPoints().get(0);
            store11 |= Math.abs(corner.latitude - (37.862 - 5000 / 111000.0)) < 1e-6 && corner.longitude < 112.575;
        }
        assertTrue(store11);
    }

    @Test
    public void aSavedAddressChosenOnTheLocationScreenIsWhereTheAppDelivers() {
        LoopbackShop.newCustomer();
        SaveAddressModule saved = new SaveAddressModule();
        saved.setName("收件人" + System.nanoTime() % 100000);
        saved.setMobile("13912345678");
        saved.setArea("府西街");
        saved.setAddress("杏花岭区府西街69号");
        saved.setHouseNumber("2单元302");
        saved.setLat(37.8702);
        saved.setLng(112.5498);
        saved.setCity("太原市");
        LoopbackShop.fetch("the saved address", NetFactory.SERVICE_API.saveAddress(saved));
        // the phone stands at 五一广场
        BaseMapLocation here = new BaseMapLocation();
        here.setLatitude(37.8625);
        here.setLongitude(112.5755);
        here.setCity("太原市");
        // Placing the phone in LocationCenter lets the search screen centre its map there without
        // a real fix.
        LocationCenter.getCenter().setLocation(here);

        AddressSearchActivity screen = Robolectric.buildActivity(AddressSearchActivity.class).setup().get();
        TencentMap shown = ((MapView) screen.findViewById(R.id.mv_address_location_activity_map)).getMap();
        // An exact == works because the camera target is expected to be the same literal latitude
        // set above.
        LoopbackShop.await("the map at the phone's place", () -> shown.getCameraPosition().target.latitude == 37.8625);
        View list = screen.findViewById(R.id.rv_address_search_activity_list);
        LoopbackShop.await(LoopbackShop.onScreen("the saved address", list), () -> LoopbackShop.findText(list, saved.getName()) != null);
        View row = LoopbackShop.findText(list, saved.getName());
        // The matched text sits inside the row. Climbing to the list's direct child reaches the
        // row view that carries the click handler.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();

        assertTrue(screen.isFinishing());
        // A tolerance of 1e-9 compares the stored latitude with the saved address's 37.8702.
        assertEquals(37.8702, App.getContext().customerLat, 1e-9);
        assertEquals("府西街", App.getContext().address);
        // LocationCenter is a shared singleton, so its location is cleared to keep later tests
        // from starting at this place.
        LocationCenter.getCenter().setLocation(null);
    }
}
