/*
 * Drives the real-name screen through a gallery pick. A new customer, granted camera and storage
 * permissions, taps the front ID image, chooses the picture option in the dialog that opens, and
 * the activity the screen started for a result is answered with a small PNG written to the app's
 * cache directory. The test passes once the front image view holds a drawable, waited for through
 * LoopbackShop.await.
 */
package app.zalletix.zpage.confirmorder;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import app.zalletix.LoopbackShop;
import app.zalletix.R;

/** The front photo of my ID, picked from the gallery, is uploaded and shown (Picasso). */
@RunWith(RobolectricTestRunner.class)
public class RealNameJobsTest {

    @Test
    public void anIdPhotoPickedFromTheGalleryIsUploadedAndShown() throws Exception {
        LoopbackShop.newCustomer();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A phone starts the providers its manifest declares (Picasso's among them) with the app;
        // Robolectric starts one when it is first asked for.
        app.getContentResolver().acquireContentProviderClient("app.zalletix.draleria.com.squareup.picasso").close();
        File photo = new File(app.getCacheDir(), "id-front.png");
        // A blank 64×40 RGB image is enough, since only its file URI is handed back as the
        // gallery's result.
        ImageIO.write(new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "png", photo);

        RealNameActivity screen = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        screen.findViewById(R.id.ivFront).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_dialog_pic).performClick();
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The result is answered against the same intent the screen started, so Robolectric
        // matches it to that request's code.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ImageView front = screen.findViewById(R.id.ivFront);
        LoopbackShop.await("the uploaded front photo", () -> front.getDrawable() != null);
    }
}
