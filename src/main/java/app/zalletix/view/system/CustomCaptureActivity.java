/*
 * Capture screen that sets its own title on creation and calls finishAnimation once the base class
 * has handled captured photo data.
 */
package app.zalletix.view.system;

import android.os.Bundle;

import com.widget.google.zxing.client.android.CaptureActivity;

public class CustomCaptureActivity extends CaptureActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("\u626b\u7801");
    }

    @Override
    public void getPhotoCaptureData(String data) {
        super.getPhotoCaptureData(data);

        finishAnimation();
    }
}
