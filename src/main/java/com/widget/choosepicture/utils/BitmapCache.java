/*
 * Decodes local image files into downsampled bitmaps and keeps them in one LRU memory cache that
 * all instances share. displayBitmap decodes thumbnails on a two-thread pool and delivers the
 * result on the main thread. loadBitmap decodes a preview-sized bitmap on the calling thread and
 * rotates it according to its EXIF orientation. Keys carry a "thumb:" or "preview:" prefix, so
 * both sizes of the same file can be cached at once.
 */
package com.widget.choosepicture.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 本地图片的解码与内存缓存（缩略图 / 预览图），以及按 EXIF 方向旋转
 */
public class BitmapCache {

    /** 网格缩略图的边长上限（像素） */
    private static final int THUMB_SIZE = 256;
    /** 预览大图的边长上限（像素） */
    private static final int PREVIEW_SIZE = 1280;

    /**
     * The budget is one eighth of the maximum heap, in bytes, capped to the int range. Because
     * sizeOf counts each bitmap's bytes, eviction goes by memory used. For example, a 256 MB heap
     * gives a 32 MB cache.
     */
    private static final LruCache<String, Bitmap> MEMORY = new LruCache<String, Bitmap>(
            (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    /**
     * Static, so every BitmapCache instance shares it: at most two decodes run at once and the
     * rest wait in its queue.
     */
    private static final ExecutorService DECODER = Executors.newFixedThreadPool(2);

    /**
     * Callbacks are posted through this handler so they run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface ImageCallback {
        /**
         * 在主线程回调；params[0] 为原图路径
         */
        void imageLoad(ImageView imageView, Bitmap bitmap, Object... params);
    }

    /**
     * 异步加载缩略图（没有系统缩略图时由原图缩小得到），完成后交给 callback
     */
    public void displayBitmap(final ImageView imageView, final String thumbPath, final String sourcePath,
                              final ImageCallback callback) {
        // With neither path there is nothing to decode, and the callback is not called at all.
        if (sourcePath == null && thumbPath == null) {
            return;
        }
        // Keyed by the source path when there is one, so a cache hit does not depend on which file
        // the thumbnail was actually decoded from.
        final String key = "thumb:" + (sourcePath != null ? sourcePath : thumbPath);
        Bitmap cached = MEMORY.get(key);
        if (cached != null) {
            if (callback != null) {
                // A cache hit calls the callback synchronously on the caller's thread, before this
                // method returns.
                callback.imageLoad(imageView, cached, sourcePath);
            }
            return;
        }
        DECODER.execute(() -> {
            Bitmap bitmap = null;
            // Tries the system thumbnail first when that file exists, and falls back to
            // downsampling the source image if it is missing or will not decode.
            if (thumbPath != null && new File(thumbPath).isFile()) {
                bitmap = decode(thumbPath, THUMB_SIZE);
            }
            if (bitmap == null && sourcePath != null) {
                bitmap = decode(sourcePath, THUMB_SIZE);
            }
            if (bitmap != null) {
                MEMORY.put(key, bitmap);
            }
            final Bitmap result = bitmap;
            // The callback is posted even when decoding failed, so callers must accept a null
            // bitmap. Failures are not cached, so the next call tries again.
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.imageLoad(imageView, result, sourcePath);
                }
            });
        });
    }

    /**
     * 同步解码一张预览图（缩到边长不超过 1280）
     *
     * @throws IOException 文件不存在或无法解码
     */
    public Bitmap loadBitmap(String path) throws IOException {
        // Missing or non-file paths fail here, before any cache lookup.
        if (path == null || !new File(path).isFile()) {
            throw new IOException("no such file: " + path);
        }
        String key = "preview:" + path;
        Bitmap cached = MEMORY.get(key);
        if (cached != null) {
            return cached;
        }
        Bitmap bitmap = decode(path, PREVIEW_SIZE);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + path);
        }
        // The rotated bitmap is the one that is cached, so later hits skip both the EXIF read and
        // the rotation.
        int degree = getDegree(path);
        if (degree > 0) {
            bitmap = rotateBitmap(bitmap, degree);
        }
        MEMORY.put(key, bitmap);
        return bitmap;
    }

    private static Bitmap decode(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // In bounds-only mode decodeFile returns no bitmap, but it fills outWidth and outHeight.
        // Non-positive sizes mean the file could not be read as an image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Keeps doubling the sample while halving once more would still leave a side at least
        // maxSize. For example, a 4000x3000 image with maxSize 1280 stops at sample 2 (about
        // 2000x1500). With maxSize 256 it stops at sample 8 (about 500x375).
        while (options.outWidth / (sample * 2) >= maxSize || options.outHeight / (sample * 2) >= maxSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 图片 EXIF 里记录的旋转角度（0、90、180、270）；读不到时为 0
     */
    public static int getDegree(String path) {
        if (path == null) {
            return 0;
        }
        try {
            ExifInterface exif = new ExifInterface(path);
            // Only the three pure rotations map to an angle; flipped or transposed orientations
            // fall to the default and give 0.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file or unreadable EXIF data counts as no rotation instead of an
            // error.
            return 0;
        }
    }

    /**
     * 同 getDegree
     */
    public static int getRotationDegree(String path) {
        return getDegree(path);
    }

    /**
     * 顺时针旋转 degree 度，返回新图（degree 为 0 时原样返回）
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        // A null bitmap, or any multiple of 360 including 0, returns the argument unchanged with
        // no new allocation.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Filtering is on so the rotated pixels are smoothed. The result has the rotated size, for
        // example 400x300 turned 90 degrees becomes 300x400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
