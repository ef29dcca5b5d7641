/*
 * Stand-in for the maker's u1city businessframe library (not served): reads a QR code or bar code
 * from a picture picked from the gallery (the Intent of the picker's result), with the served
 * zxing core. The picture is decoded off the main thread; a found code goes to
 * PhotoScanResult.getPhotoResult(RESULT_OK, text) on the main thread, otherwise the given message
 * is toasted.
 */
package com.u1city.businessframe.Component.ZXingScanner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

public class ScannerPhotoUtil {

    /** Receives the text of a code found in a picture. */
    public interface PhotoScanResult {
        void getPhotoResult(int resultCode, String content);
    }

    private static final int MAX_SIDE = 1024;

    private final Activity activity;
    private final String failMessage;
    private PhotoScanResult photoScanResult;
    private final Handler main = new Handler(Looper.getMainLooper());

    private ScannerPhotoUtil(Activity activity, String failMessage) {
        this.activity = activity;
        this.failMessage = failMessage;
    }

    public static ScannerPhotoUtil newInstance(Activity activity, String failMessage) {
        return new ScannerPhotoUtil(activity, failMessage);
    }

    public void setPhotoScanResult(PhotoScanResult photoScanResult) {
        this.photoScanResult = photoScanResult;
    }

    public void decodePhoto(Intent data) {
        final Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            fail();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String text = decode(uri);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (text == null) {
                            fail();
                        } else if (photoScanResult != null) {
                            photoScanResult.getPhotoResult(Activity.RESULT_OK, text);
                        }
                    }
                });
            }
        }, "u1city-photo-scan").start();
    }

    private void fail() {
        if (failMessage != null && !failMessage.isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), failMessage, Toast.LENGTH_SHORT).show();
        }
    }

    private String decode(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) sample *= 2;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) return null;
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
            return result == null ? null : result.getText();
        } catch (NotFoundException e) {
            return null;
        } catch (Exception e) {
            return null;
        }
    }
}
