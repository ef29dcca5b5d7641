/*
 * Stand-in for the Huawei scan kit (com.huawei.hms.hmsscankit.RemoteView), the camera scanner view.
 * The scan service and its camera preview do not exist here: the view stays empty and never
 * reports a code, so the page's hand-input path is the way on.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {
    private OnResultCallback onResultCallback;
    private boolean continuouslyScan = true;

    private RemoteView(Activity activity) {
        super(activity);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.onResultCallback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
        Log.w("RemoteView", "no scan service in this environment: no code will be read");
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        onResultCallback = null;
    }

    public void pauseContinuouslyScan() {
        continuouslyScan = false;
    }

    public void resumeContinuouslyScan() {
        continuouslyScan = true;
    }

    public interface OnResultCallback {
        void onResult(HmsScan[] result);
    }

    public static class Builder {
        private Activity activity;
        private Rect boundingBox;
        private int format = HmsScan.ALL_SCAN_TYPE;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        /** The part of the preview where codes are read. */
        public Builder setBoundingBox(Rect rect) {
            this.boundingBox = rect;
            return this;
        }

        public Builder setFormat(int format, int... formats) {
            this.format = format;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity);
        }
    }
}
