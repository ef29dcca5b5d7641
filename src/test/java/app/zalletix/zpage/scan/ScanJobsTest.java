package app.zalletix.zpage.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.SpManager;
import app.zalletix.dialog.HandInputScanCodeDialog;
import app.zalletix.dialog.InstructionsForCodeScanningDialog;
import app.zalletix.zpage.prodetails.ProDetailsActivity;

/**
 * Scan and go: a product's barcode, typed in on the scan page's hand-input
 * path (the scan kit here reports no code), opens that product's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanJobsTest {

    @Test
    public void aTypedInBarcodeOpensTheProductsDetail() {
        LoopbackShop.returningCustomer();
        LoopbackShop.shopIn(11);
        // The customer agreed to the scan-and-go notice before and lets the camera be used.
        SpManager.getInstance().keepAgreeOrDisAgreeScanShopping();
        shadowOf(App.getContext()).grantPermissions(Manifest.permission.CAMERA);
        ScanPrepareActivity prepare = Robolectric.buildActivity(ScanPrepareActivity.class).setup().get();
        Intent scan = LoopbackShop.nextStarted(prepare, ScanActivity.class);

        // The scan page's "type it in" answer.
        shadowOf(prepare).receiveResult(scan, ScanActivity.activityResultCodeOfSwitchHandInputScanCode, null);
        LoopbackShop.await("the hand-input dialog", () -> ShadowDialog.getLatestDialog() instanceof HandInputScanCodeDialog);
        Dialog input = ShadowDialog.getLatestDialog();
        // The barcode of SKU 100101 in shop-data.json.
        ((EditText) input.findViewById(R.id.input)).setText("6900000100101");
        input.findViewById(app.zalletix.draleria.R.id.confirm).performClick();

        Intent detail = LoopbackShop.nextStarted(prepare, ProDetailsActivity.class);
        assertEquals("100101", detail.getStringExtra("commodityId"));
    }

    @Test
    public void theNoticeShowsAgainWhenThePageIsRecreated() {
        // A customer who never answered the scan-and-go notice and lets the camera be used.
        LoopbackShop.returningCustomer();
        shadowOf(App.getContext()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<ScanPrepareActivity> page = Robolectric.buildActivity(ScanPrepareActivity.class).setup();
        ScanPrepareActivity first = page.get();
        LoopbackShop.await("the notice", () -> noticeOf(first) != null);
        // The phone is turned while the notice shows.
        page.recreate();
        ScanPrepareActivity prepare = page.get();

        LoopbackShop.await("the notice on the recreated page", () -> noticeOf(prepare) != null);
        LoopbackShop.tapView(noticeOf(prepare).findViewById(R.id.agree), "the notice's agree");
        LoopbackShop.nextStarted(prepare, ScanActivity.class);
    }

    private static Dialog noticeOf(Activity owner) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context != owner && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog instanceof InstructionsForCodeScanningDialog && dialog.isShowing() && context == owner) {
                return dialog;
            }
        }
        return null;
    }
}
