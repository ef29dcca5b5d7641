/*
 * Downloads an APK over HttpURLConnection on a new thread into a fixed file in the app's upload
 * cache directory. Any old copy is deleted first, then the bytes are appended chunk by chunk while
 * whole-percent progress goes to the listener. The listener receives the file path on success or
 * the exception message on failure. Every callback runs on the worker thread, not the main thread.
 */
package app.zalletix.common;

import android.app.Activity;
import android.util.Log;

import app.zalletix.common.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载app
 */

public class AppDownloadManager {

    /**
     * Holds the activity without keeping it alive after it is destroyed.
     */
    private WeakReference<Activity> weakReference;

    /**
     * The field is read again at each callback on the worker thread, so a listener set after
     * downloadApk starts still receives later events.
     */
    public void setUpdateListener(OnUpdateListener updateListener) {
        mUpdateListener = updateListener;
    }

    private OnUpdateListener mUpdateListener;

    public AppDownloadManager(Activity activity) {
        this.weakReference = new WeakReference<Activity>(activity);
    }

    /**
     * The old file is deleted on the caller's thread because the stream below opens in append
     * mode, which would otherwise keep the stale bytes in front of the new ones.
     */
    public void downloadApk(final String apkUrl) {
        //获取（下载）到存储卡的文件
        final File file = new File(FileUtil.getAppUploadCacheDir(),"meitehao.apk");
        //如果目标文件存在，就删除旧文件
        if (file.exists()) {
            file.delete();
        }
        new Thread(() -> {
            HttpURLConnection connection = null;
            InputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                //使用URL连接网络
                URL url = new URL(apkUrl);
                //得到连接对象
                connection = (HttpURLConnection) url.openConnection();

                // Asking for an uncompressed body makes getContentLength match the bytes actually
                // read, which the percentage depends on.
                connection.setRequestProperty("Accept-Encoding", "identity");
                //建立连接
                connection.connect();
                //获取文件大小
                int apkLength = connection.getContentLength();
                //获取输入流
                inputStream = connection.getInputStream();
                //初始化输出流
                outputStream = new FileOutputStream(file, true);
                //缓冲区
                byte[] buf = new byte[8192];
                int count = 0;
                int oldProgress = 0;
                while (true) {
                    int length = inputStream.read(buf);
                    //把新读取到的数据块累加到总数量中
                    count += length;
                    //根据总的读取的数量算出下载百分比并跟上次做比较，如果大于，就更新一次UI
                    int progress = (int) (((float)count / apkLength) * 100);
                    // Progress is reported only when the whole percent rises. For example, with a
                    // 20,000,000-byte file, 245 reads of 8192 bytes give 2,007,040 bytes, or 10
                    // percent, reported once.
                    if (progress > oldProgress) {
                        if (this.mUpdateListener != null) {
                            mUpdateListener.downloading(progress);
                        }
                        oldProgress = progress;
                    }
                    // read returns -1 at the end of the stream, and only then are the streams
                    // closed and the saved path passed to the listener.
                    if (length <= 0) {
                        //下载完毕关闭连接
                        outputStream.flush();
                        outputStream.close();
                        inputStream.close();
                        if (this.mUpdateListener != null) {
                            mUpdateListener.finishDoanload(file.getPath());
                        }
                        return;
                    }
                    //写出文件
                    outputStream.write(buf, 0, length);
                    outputStream.flush();
                }
            } catch (Exception e) {
                // The message may be null for some exceptions.
                if (this.mUpdateListener != null) {
                    mUpdateListener.onNetError(e.getMessage());
                }
                Log.e("AppDownloadManager", "安装包下载失败: " + e.toString());
            } finally {
                // Closes quietly whatever is still open; closing streams that the success path
                // already closed again does no harm.
                try { if (outputStream != null) outputStream.close(); } catch (Exception ignored) { }
                try { if (inputStream != null) inputStream.close(); } catch (Exception ignored) { }
                if (connection != null) connection.disconnect();
            }
        }).start();
    }

    public interface OnUpdateListener {
        void downloading(int progress);
        void finishDoanload(String apkPath);
        void onNetError(String errMsg);
    }
}
