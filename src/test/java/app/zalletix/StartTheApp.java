/*
 * Runs one full app start as a returning customer against a loopback shop server under Robolectric
 * and keeps what it saw. It gets the server URL and sets the customer and cached privacy answers
 * before AppStartActivity is built, then accepts the dialog that setup shows. It follows the next
 * started activity to MainActivity and waits for server data on the home tab. Then it prints every
 * visible text and draws the decor view into a PNG, which needs the NATIVE graphics mode for real
 * pixels.
 */
package app.zalletix;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.zalletix.common.Constants;

/**
 * The start command of the README ({@code mvn -B test -Dtest=StartTheApp}): starts the shop
 * stand-in on loopback, then runs the app as a returning customer would: App, AppStartActivity,
 * the updated privacy policy agreed, MainActivity's home tab filled from the server. It prints
 * the screen's visible texts and writes the screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartTheApp {

    @Test
    public void start() throws Exception {
        // The URL is printed so a run's log shows which server address was used.
        String server = LoopbackShop.url();
        System.out.println("shop stand-in: " + server);
        AppStartTest.nearFirstStoreWithPermissions();

        LoopbackShop.returningCustomer();
        // Both privacy answers are cached before AppStartActivity is built, because its setup
        // below is where the dialog must already appear; with no dialog, privacy is null and the
        // test stops on getWindow().
        Constants.cachePrivacyConfirmInfo("1");
        Constants.cachePrivacyUpdateConfirmInfo("0");

        AppStartActivity start = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        System.out.println("privacy dialog: " + LoopbackShop.visibleTexts(privacy.getWindow().getDecorView()));
        // Only after the confirm button is clicked does the test look for the next started
        // activity.
        privacy.findViewById(R.id.btn_sure).performClick();

        MainActivity main = AppStartTest.startNext(start, MainActivity.class);
        View screen = main.getWindow().getDecorView();
        // The home page comes from the server asynchronously, so the texts are polled until 推荐
        // shows; reading them at once would print a screen still waiting for data.
        LoopbackShop.await("the home page from the server", () -> LoopbackShop.visibleTexts(screen).contains("推荐"));
        List<String> texts = LoopbackShop.visibleTexts(screen);
        System.out.println("main screen texts:");
        for (String text : texts) {
            System.out.println("  " + text.replace('\n', ' '));
        }

        // Under Maven, user.dir is the project directory, so the file goes to its target folder,
        // which mkdirs creates if missing.
        File png = new File(System.getProperty("user.dir"), "target/start-screen.png");
        png.getParentFile().mkdirs();
        // The qualifiers give a 360x740 dp screen at xhdpi's 2x density, so a decor view filling
        // it yields 720x1480 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap starts fully transparent, so white is painted first; areas no
        // view draws stay white in the PNG.
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(png)) {
            // compress returns false when it cannot write, which fails the test;
            // try-with-resources closes the stream either way.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("screen " + bitmap.getWidth() + "x" + bitmap.getHeight() + " written to " + png);
    }
}
