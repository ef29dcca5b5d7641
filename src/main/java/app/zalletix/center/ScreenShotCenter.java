package app.zalletix.center;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.zalletix.common.App;
import app.zalletix.common.base.BaseObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 截图（把控件画成位图）和保存到相册
 */
public class ScreenShotCenter {

    private static final String TAG = "ScreenShotCenter";
    private static final String DEFAULT_DIR = "poster";

    /**
     * 控件当前显示内容的截图（白底）；控件没有尺寸时返回 null
     */
    public static Bitmap shot(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 在后台把图片存为 JPEG：dirName 为应用图片目录下的子目录（空时为 poster），fileName 为文件名（空时按时间命名）。
     * toAlbum 为 true 时同时加入系统相册。完成后在主线程把保存的路径交给 observer.onNext，失败时为空串。
     */
    @SuppressWarnings("unchecked")
    public static <T> void saveShot(Bitmap bitmap, String dirName, String fileName, boolean toAlbum, BaseObserver<T> observer) {
        Observable.fromCallable(() -> save(bitmap, dirName, fileName, toAlbum))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    if (observer != null) observer.onNext((T) path);
                }, throwable -> {
                    Log.e(TAG, "保存图片失败", throwable);
                    if (observer != null) observer.onNext((T) "");
                });
    }

    private static String save(Bitmap bitmap, String dirName, String fileName, boolean toAlbum) throws IOException {
        if (bitmap == null || bitmap.isRecycled()) {
            return "";
        }
        Context context = App.getContext();
        String name = TextUtils.isEmpty(fileName) ? "IMG_" + System.currentTimeMillis() + ".jpg"
                : (fileName.endsWith(".jpg") ? fileName : fileName + ".jpg");
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                TextUtils.isEmpty(dirName) ? DEFAULT_DIR : dirName);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法创建目录 " + dir);
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                throw new IOException("图片压缩失败");
            }
        }
        if (toAlbum) {
            insertIntoAlbum(context, bitmap, name);
        }
        return file.getAbsolutePath();
    }

    private static void insertIntoAlbum(Context context, Bitmap bitmap, String name) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            throw new IOException("相册插入失败");
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                throw new IOException("写入相册失败");
            }
        }
    }
}
