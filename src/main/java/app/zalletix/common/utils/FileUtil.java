/*
 * Gives the directory for downloaded files such as installers, creating it when it does not exist.
 */
package app.zalletix.common.utils;

import android.content.Context;
import android.os.Environment;

import app.zalletix.common.App;

import java.io.File;

/**
 * 应用文件目录
 */
public class FileUtil {

    private static final String UPLOAD_DIR = "upload";

    /**
     * 安装包等下载文件的缓存目录：外部存储可用时为应用外部私有目录（安装器可通过 FileProvider 读取），
     * 否则为内部缓存目录。目录不存在时创建。
     */
    public static File getAppUploadCacheDir() {
        Context context = App.getContext();
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalFilesDir can return null when storage is not available; the check below
            // then falls back to the internal cache.
            dir = context.getExternalFilesDir(UPLOAD_DIR);
        }
        if (dir == null) {
            dir = new File(context.getCacheDir(), UPLOAD_DIR);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
