/*
 * Stand-in for the maker's u1city businessframe library (not served): saves a picture given by its
 * URL into the phone's gallery (MediaStore). The picture is fetched with universal-image-loader off
 * the main thread; the result is toasted.
 */
package com.u1city.businessframe.Component.pictureSaver;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

final class PictureSaver {

    private PictureSaver() {
    }

    static void save(final Activity activity, final String url) {
        if (activity == null) return;
        if (url == null || url.trim().isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), "图片地址为空，无法保存", Toast.LENGTH_SHORT).show();
            return;
        }
        final ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(activity.getApplicationContext()));
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean saved = false;
                try {
                    Bitmap bitmap = loader.loadImageSync(url.trim());
                    if (bitmap != null) {
                        String inserted = MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                                bitmap, "IMG_" + System.currentTimeMillis(), "");
                        saved = inserted != null;
                    }
                } catch (Exception ignored) {
                    saved = false;
                }
                final boolean ok = saved;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity.getApplicationContext(), ok ? "图片已保存到相册" : "图片保存失败",
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }, "u1city-picture-saver").start();
    }
}
