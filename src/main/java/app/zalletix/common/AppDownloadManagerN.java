/*
 * Downloads an APK through a single shared OkHttp helper and writes it to a fixed file in the
 * app's upload cache directory. The request runs asynchronously, so every listener method is
 * called on OkHttp's callback thread. A non-2xx status or an IOException produces
 * onDownloadFailed. onDownloadSuccess is called only after the whole body has been written without
 * error.
 */
package app.zalletix.common;

import app.zalletix.common.utils.FileUtil;
import app.zalletix.zpage.commission.util.LogNUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AppDownloadManagerN {

    private static AppDownloadManagerN downloadUtil;
    private OnDownloadListener onDownloadListener;

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static AppDownloadManagerN getInstance() {
        if (downloadUtil == null) {
            downloadUtil = new AppDownloadManagerN();
        }
        return downloadUtil;
    }


    /**
     * Kept on the shared instance, so its value carries over from one download to the next.
     */
    int lastProgress = 0;
    /**
     * @param url 下载连接
     * @param saveDir 未使用，文件保存在应用缓存目录
     * @param listener 下载监听
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        // A new client is built for each call, with a 5-second connect timeout and OkHttp's
        // default read and write timeouts.
        OkHttpClient mClient = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().get().url(url).build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                listener.onDownloadFailed(e);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is closed before returning so the connection is released, and the
                // status code goes into the failure message.
                if (!response.isSuccessful()) {
                    response.body().close();
                    listener.onDownloadFailed(new IOException("Unexpected code " + response.code()));
                    return;
                }
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                is = response.body().byteStream();
                long total = response.body().contentLength();
                File file = new File(FileUtil.getAppUploadCacheDir(), "meitehao.apk");
                // Opened without append, so any earlier file of the same name is truncated.
                fos = new FileOutputStream(file);
                byte[] buf = new byte[8192];
                int len = 0;
                long sum = 0;
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    sum += len;
                    float downloaded = sum *1f;
                    float fraction = downloaded /total;
                    // Percent is the bytes so far divided by the content length. For example,
                    // 409,600 of 4,096,000 bytes gives 0.1, which is 10.
                    int progress = (int) (fraction * 100);
                    LogNUtil.error("下载进度: "+progress+"("+downloaded+"/"+total*100+")");
                    // 下载中
                    if (lastProgress!=progress) {
                        listener.onDownloadProgress(progress);
                    }
                    lastProgress = progress;
                }

                fos.flush();
                // 下载完成
                fos.close();
                is.close();
                } catch (IOException e) {
                    listener.onDownloadFailed(e);
                    // The finally block still closes the stream and the body before this return,
                    // and success is not reported.
                    return;
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // Closing the response body frees the connection on every path that reaches
                    // this point.
                    response.body().close();
                }

                // Reached only when the copy loop ended at end of stream without an IOException.
                listener.onDownloadSuccess();
            }
        });
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess();
        /**
         * @param progress
         * 下载进度
         */
        void onDownloadProgress(int progress);
        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }

}
