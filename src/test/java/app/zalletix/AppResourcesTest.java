package app.zalletix;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest, aapt's R and resource APK and Robolectric, end to end. */
@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {

    @Test
    public void startLayoutInflatesThroughR() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_app_start, null);
        assertTrue(root.findViewById(R.id.timer) instanceof TextView);
    }
}
