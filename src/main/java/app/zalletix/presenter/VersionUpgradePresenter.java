/*
 * Checks for a newer app version and installs it. checkVersion sends VersionInfoRequest and
 * reports through VersionUpdateListener: onUpgrade with the model when the update flag is set,
 * onNormal otherwise. downloadUpdate takes such a model, downloads the file on a worker thread
 * behind a progress dialog, and starts the package installer.
 */
package app.zalletix.presenter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import androidx.core.content.FileProvider;

import app.zalletix.model.modelWork.VersionInfoRequest;

import com.u1city.businessframe.framework.model.javabean.UpdataInfoModel;
import com.u1city.businessframe.framework.model.request.FileDownloader;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;
import com.u1city.module.net.Logger;

import java.io.File;
import java.util.Date;

public class VersionUpgradePresenter {

    private BaseActivity activity;
    private VersionUpdateListener listener;

    public VersionUpgradePresenter(BaseActivity activity, VersionUpdateListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void checkVersion(boolean isShowLoading) {
        // Used only to log how many milliseconds the request took, on both success and failure.
        final long startTime = new Date().getTime();
        HttpCallback httpCallback = new HttpCallback(activity) {

            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                Logger.debug("getVersionInfo:" + (new Date().getTime() - startTime));

                UpdataInfoModel updataInfo = new JsonParser<UpdataInfoModel>().parse(response.getData(), UpdataInfoModel.class);
                if (listener != null) {
                    // A missing model or a false update flag both count as no update and call
                    // onNormal(false); a failed request calls onNormal(true).
                    if (updataInfo != null && updataInfo.getUpdateFlag())
                        listener.onUpgrade(updataInfo);
                    else
                        listener.onNormal(false);
                }
            }

            @Override
            public void onFailure(int failureCode) {
                Logger.debug("getVersionInfo:" + (new Date().getTime() - startTime));

                if (listener != null)
                    listener.onNormal(true);
            }

        };
        // Loading display stays at HttpCallback's default unless the caller passes false.
        if (!isShowLoading)
            httpCallback.setShowLoading(false);
        new VersionInfoRequest().request(activity, httpCallback);
    }

    public void downloadUpdate(final UpdataInfoModel updataInfo) {
        if (updataInfo != null) {
            final ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setMessage("正在下载更新");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            // The download and a fixed 3-second pause run off the UI thread. The dialog is handed
            // to FileDownloader and dismissed only after the installer intent has been started.
            new Thread() {
                public void run() {
                    try {
                        File file = FileDownloader.download(updataInfo.getUpdateUrl(), dialog);
                        sleep(3000L);

                        installApk(file);
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();

                        // After a failed download, a forced update gets no callback; otherwise
                        // onNormal(true) is called, from this worker thread.
                        if (!updataInfo.isForceUpdate() && listener != null)
                            listener.onNormal(true);
                    }
                }
            }.start();
        }


    }

    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // From Android N on, a file URI given to another app throws FileUriExposedException, so
        // the APK is shared through FileProvider with a read grant. The authority must match a
        // provider declared in the manifest. setFlags replaces all flags, so only the older path
        // carries FLAG_ACTIVITY_NEW_TASK.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(activity, "app.zalletix.draleria.updateProvider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    public interface VersionUpdateListener {
        void onUpgrade(UpdataInfoModel updataInfo);

        void onNormal(boolean isUpToDate);
    }
}
