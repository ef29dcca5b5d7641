/*
 * Checks a server for a newer app version and, depending on the answer, does nothing, stores the
 * result for a later prompt, or shows an update dialog. When the user accepts, it downloads the
 * APK and then launches the system package installer. The download runs either in the background
 * with a progress notification or in a blocking progress dialog. checkUpdate optionally binds the
 * dialog, requests storage permission and only then calls getVersionData. The dialog's callbacks
 * lead to downloadApk or forceDownloadApk. All calls share one singleton's fields: the dialogs,
 * the notification, the isDownloading flag and the retry counter, so bindUpdateDialog must run
 * before any background download.
 */
package app.zalletix.center;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.AppDownloadManager;
import app.zalletix.common.AppDownloadManagerN;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.common.permission.PermissionUtils;
import app.zalletix.common.utils.FileUtil;
import app.zalletix.entity.resulte.VersionBean;
import app.zalletix.remote.NetFactory;
import app.zalletix.view.customeview.dialog.DownloadDialog;
import app.zalletix.view.customeview.dialog.UpdateDialog;
import app.zalletix.zpage.commission.util.LogNUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.subscriptions.CompositeSubscription;

/**
 * Function :版本更新
 */
public class VersionControl {




    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile VersionControl instance;
    private DownloadDialog downloadDialog;
    private UpdateDialog updateDialog;
    private static final String CLIENT = "android";
    private String TAG = getClass().getSimpleName();
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    private VersionUpdateListener versionUpdateListener;
    /**
     * 通知栏
     */
    private NotificationManager mNotificationManager;
    /* 判断是否在下载 */
    private boolean isDownloading = false;
    /**
     * One fixed id is used for posting, updating and cancelling, so each progress update replaces
     * the same notification rather than adding a new one.
     */
    private static final int NOTIFY_ID = 0;
    private File file;
    private Notification mNotification;
    /**
     * Counts network failures of the current background download; downloadApk resets it to 0 each
     * time a new download starts.
     */
    private int retryTime = 0;

    /**
     * The outer null check skips locking once the instance exists; the inner check inside the lock
     * stops two threads that both saw null from each creating an instance.
     */
    public static VersionControl getInstance() {
        if (instance == null) {
            synchronized (VersionControl.class) {
                if (instance == null) {
                    instance = new VersionControl();
                }
            }
        }
        return instance;
    }

    /**
     * 绑定升级组件
     *
     * @param activity
     */
    public void bindUpdateDialog(final Activity activity) {
        // Sets the manager used by showNotify and by every progress callback, so a background
        // download started before this method runs has no manager to post to.
        mNotificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // On API 26 and above a notification is only shown if its channel exists, and showNotify
        // posts to channel "1", so the channel is created here first.
        if (Build.VERSION.SDK_INT >= 26) {
            //  当sdk版本大于等于26
            NotificationChannel channelId = new NotificationChannel("1", "notify", NotificationManager.IMPORTANCE_LOW);
            mNotificationManager.createNotificationChannel(channelId);
        }

        file = new File(activity.getExternalCacheDir(), "update.apk");
        // Each call builds a new dialog that replaces the previous one; after destroy the field is
        // null until this method runs again.
        updateDialog = new UpdateDialog(activity);
        updateDialog.setOnUpdateListener(new UpdateDialog.OnUpdateListener() {
            @Override
            public void onUpdate(VersionBean versionBean) {
                downloadApk(activity, versionBean.getUrl());
            }

            @Override
            public void onForceUpdate(VersionBean versionBean) {
                forceDownloadApk(activity, versionBean.getUrl());
            }

            @Override
            public void onCancel() {
                // Cancelling still reports onGoNext so the caller can continue its own flow
                // without updating.
                if (versionUpdateListener != null) {
                    versionUpdateListener.onGoNext();
                }
            }
        });
    }


    /**
     * Alternative background download through AppDownloadManagerN; it reports onGoNext right away
     * so the caller moves on while the download and its notification continue.
     */
    private void downloadApkNew(Activity activity, String url) {
        // The flag stops a second download from starting while one is running, since both would
        // share the single notification and its views.
        if (isDownloading) {
            ToastCenter.init().showCenter("更新包正在下载中...");
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            ToastCenter.init().showCenter("更新包后台下载中...");
            isDownloading = true;
            if (versionUpdateListener != null) {
                versionUpdateListener.onGoNext();
            }
            showNotify(activity);
            AppDownloadManagerN.getInstance().download(url, "path", new AppDownloadManagerN.OnDownloadListener() {
                @Override
                public void onDownloadSuccess() {
                    dealSuccess("path", activity);
                }

                @Override
                public void onDownloadProgress(int progress) {
                    // Relies on showNotify having stored mNotification before the download began;
                    // a progress of 42 shows "42%" and a bar filled 42 of 100.
                    RemoteViews rv = mNotification.contentView;
                    rv.setTextViewText(R.id.rate, progress + "%");
                    rv.setProgressBar(R.id.progress, 100, progress, false);
                    mNotificationManager.notify(NOTIFY_ID, mNotification);
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    LogNUtil.error("下载新-下载失败:..." + e.getMessage());
                }
            });
        }
    }

    /**
     * Cancels the progress notification and clears the download flag, then installs meitehao.apk
     * from the upload cache directory.
     */
    private void dealSuccess(String path, Activity activity) {
        LogNUtil.error("新下载完成");
        mNotificationManager.cancel(NOTIFY_ID);
        mNotification.contentView = null;

        isDownloading = false;
        // The empty item is delayed 1000 ms on the io scheduler and delivered on the main thread;
        // doFinally then starts the installer there, about one second after completion.
        Observable.just("")
                .delay(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> installApk(new File(FileUtil.getAppUploadCacheDir(), "meitehao.apk"), activity))
                .subscribe();
    }

    /**
     * @param activity                   当前Activity
     * @param needCheckStoragePermission 是否绑定升级弹窗
     */
    public VersionControl checkUpdate(FragmentActivity activity, boolean needCheckStoragePermission) {
        // Convenience form that allows the permission-rationale dialog and passes no permission
        // observer.
        return checkUpdate(activity, needCheckStoragePermission, true, null);
    }

    /**
     * @param activity                        当前Activity
     * @param needCheckStoragePermission      是否绑定升级弹窗
     * @param isShowPermissionEnableDialog    是否需要显示赋予权限的Dialog
     * @param checkStoragePermissionObservers 检查外部存储权限的结果回调
     * @return VersionControl
     */
    public VersionControl checkUpdate(FragmentActivity activity, boolean needCheckStoragePermission, boolean isShowPermissionEnableDialog, final BaseObserver<Boolean> checkStoragePermissionObservers) {
        // Despite its name, this flag decides whether the update dialog is bound; if it is not
        // bound, a code 3 response later reports "更新弹窗未初始化" instead of showing anything.
        if (needCheckStoragePermission) {
            bindUpdateDialog(activity);
        }
        // The server is only queried after WRITE_EXTERNAL_STORAGE is granted. On rejection, the
        // first rejected permission name becomes the error message and no version check happens.
        PermissionUtils.INSTANCE.requestPermission(
                activity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                isShowPermissionEnableDialog,
                new PermissionUtils.PermissionResultAdapter() {
                    @Override
                    public void onPermissionGranted() {
                        super.onPermissionGranted();
                        if (checkStoragePermissionObservers != null) {
                            checkStoragePermissionObservers.onNext(true);
                        }
                        getVersionData(activity);
                    }

                    @Override
                    public void onPermissionReject(boolean isUserNeverAsk, List<String> permissions) {
                        super.onPermissionReject(isUserNeverAsk, permissions);
                        if (checkStoragePermissionObservers != null) {
                            checkStoragePermissionObservers.onNext(false);
                        }
                        if (versionUpdateListener != null) {
                            versionUpdateListener.onError(permissions.get(0));
                        }
                    }
                });
        return this;
    }

    /**
     * 获取最新版本信息
     *
     * @param context
     */
    public void getVersionData(final Context context) {
        // Sends the installed versionName and the fixed client string "android"; how the reply is
        // handled depends on its code.
        NetFactory.UPDATE_API.getVersion(getVersionName(context), CLIENT)
                .subscribe(new SuccessObserver<VersionBean>() {
                    @Override
                    public void onSuccess(VersionBean versionBean) {
                        if (null != versionBean) {
                            Log.e(TAG, "版本更新信息:" + versionBean.toString());
                            //不需要升级
                            if (versionBean.getCode() == 1) {
                                // Code 1 means no update. After telling the listener, destroy
                                // dismisses and drops both dialogs. Codes other than 1, 2 and 3
                                // are ignored and no listener method is called.
                                if (versionUpdateListener != null) {
                                    versionUpdateListener.onNoUpdate();
                                }
                                destroy();
                            } else if (versionBean.getCode() == 2) {
                                //记录下来，稍后提示更新
                                App.getContext().showUpdateDialog = true;
                                // Code 2 stores the bean and a flag on the App object for a later
                                // prompt, and still reports onNoUpdate so the caller is not
                                // blocked now.
                                App.getContext().versionBean = versionBean;
                                if (versionUpdateListener != null) {
                                    versionUpdateListener.onNoUpdate();
                                }
                            } else if (versionBean.getCode() == 3) {
                                //立即弹出更新弹窗
                                if (updateDialog != null && !updateDialog.isShowing()) {
                                    // Code 3 shows the dialog before filling it with the version
                                    // data. If the dialog is already showing, nothing happens; a
                                    // null dialog is reported as an error.
                                    updateDialog.show();
                                    updateDialog.setVersionUpdateDialog(versionBean);
                                } else if (updateDialog == null && versionUpdateListener != null) {
                                    versionUpdateListener.onError("更新弹窗未初始化");
                                }
                            }
                        }
                    }

                    @Override
                    protected boolean onFail(String errCode, String errMsg) {
                        if (versionUpdateListener != null) {
                            versionUpdateListener.onError(errMsg);
                        }
                        return false;
                    }
                });

    }


    /**
     * 下载APK
     */
    private void downloadApk(final Activity activity, final String downloadUrl) {
        // A second request during a running background download only shows a toast.
        if (isDownloading) {
            ToastCenter.init().showCenter("更新包正在下载中...");
            return;
        }

        // A new manager is created per call, so retries below reuse this instance and its
        // listener.
        final AppDownloadManager downloadManager = new AppDownloadManager(activity);
        if (!TextUtils.isEmpty(downloadUrl)) {
            ToastCenter.init().showCenter("更新包后台下载中...");
            isDownloading = true;
            // Resetting the counter gives every new download its own three attempts.
            retryTime = 0;
            showNotify(activity);
            //必须先获取权限 然后再下载
            downloadManager.downloadApk(downloadUrl);
        }
        // onGoNext is reported even when the URL is empty, so the caller continues either way.
        if (versionUpdateListener != null) {
            versionUpdateListener.onGoNext();
        }
        downloadManager.setUpdateListener(new AppDownloadManager.OnUpdateListener() {
            @Override
            public void downloading(int fileSize) {


                LogNUtil.error("当前进度 : " + fileSize);
                // The reported value is drawn as a percentage against a maximum of 100, e.g. 75
                // shows "75%".
                RemoteViews rv = mNotification.contentView;
                rv.setTextViewText(R.id.rate, fileSize + "%");
                rv.setProgressBar(R.id.progress, 100, fileSize, false);
                mNotificationManager.notify(NOTIFY_ID, mNotification);
            }

            @Override
            public void finishDoanload(String fileName) {
                // Removes the progress notification and clears the flag before the delayed
                // install, so a new download may start once this one has finished.
                mNotificationManager.cancel(NOTIFY_ID);
                mNotification.contentView = null;

                isDownloading = false;
                Observable.just("")
                        .delay(1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> installApk(new File(fileName), activity))
                        .subscribe();
            }

            @Override
            public void onNetError(String message) {
                // The counter goes up before the check. The first failure gives 1 and the second
                // gives 2, and both retry; the third gives 3 and gives up. That makes three
                // attempts in all.
                retryTime++;
                if (retryTime < 3 && !TextUtils.isEmpty(downloadUrl)) {
                    //下载失败 重新下载
                    downloadManager.downloadApk(downloadUrl);
                } else {
                    isDownloading = false;
                    mNotificationManager.cancel(NOTIFY_ID);
                    // The toast is posted to the main thread, so it works whichever thread reports
                    // the error.
                    AndroidSchedulers.mainThread().scheduleDirect(() -> ToastCenter.init().showCenter("更新包下载失败"));
                }

            }
        });
    }

    /**
     * 安装APK
     */
    private void installApk(File file, Context context) {
        // Does nothing if the file or context is null.
        if (file != null && context != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= 24) {
                // NEW_TASK is needed because the context may not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uriForFile = FileProvider.getUriForFile(
                        context,
                        "app.zalletix.draleria.updateProvider",
                        file);
                intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);
        }
    }

    /**
     * 强制下载APK
     */
    private void forceDownloadApk(final Activity activity, final String downloadUrl) {
        // Forced path: a modal dialog shows progress instead of a notification, and it does not
        // use the isDownloading flag or retryTime. Dismissing the dialog calls destroy, which also
        // drops the update dialog.
        downloadDialog = new DownloadDialog(activity);
        downloadDialog.setOnDismissListener(dialog -> {
            destroy();
        });
        downloadDialog.show();
        final AppDownloadManager downloadManager = new AppDownloadManager(activity);
        if (!TextUtils.isEmpty(downloadUrl)) {
            downloadManager.downloadApk(downloadUrl);
        }
        downloadManager.setUpdateListener(new AppDownloadManager.OnUpdateListener() {
            @Override
            public void downloading(int fileSize) {
                // The value is used as a percentage, as in the notification path.
                downloadDialog.setPercent(fileSize);
            }

            @Override
            public void finishDoanload(String fileName) {
                Observable.just("")
                        .delay(1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> installApk(new File(fileName), activity))
                        .subscribe();
            }

            @Override
            public void onNetError(String message) {
                // Each network error starts the download again while the URL is non-empty; no
                // attempts are counted here.
                if (!TextUtils.isEmpty(downloadUrl)) {
                    downloadManager.downloadApk(downloadUrl);
                }
            }
        });
    }


    /**
     * Builds a notification with custom views and keeps it in mNotification so the progress
     * callbacks can edit its contentView and repost it under NOTIFY_ID. It needs
     * mNotificationManager from bindUpdateDialog.
     */
    private void showNotify(final Context context) {
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher)
                .setPriority(Notification.PRIORITY_DEFAULT);
        if (Build.VERSION.SDK_INT >= 26) {
            // The channel id must match the one created in bindUpdateDialog.
            builder.setChannelId("1");
        }
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.layout_notification);
        contentView.setImageViewResource(app.zalletix.draleria.R.id.iv_icon, R.drawable.ic_launcher);
        contentView.setTextViewText(R.id.fileName, App.getContext().getString(R.string.app_name) + "正在下载...");
        builder.setContent(contentView);
        mNotification = builder.build();
        mNotificationManager.notify(NOTIFY_ID, mNotification);
    }

    /**
     * 注销
     */
    public void destroy() {
        // Dismisses any visible dialog and drops both references. The notification, isDownloading
        // and retryTime are left as they are.
        if (compositeSubscription != null) {
            compositeSubscription.clear();
        }
        if (downloadDialog != null) {
            if (downloadDialog.isShowing()) {
                downloadDialog.dismiss();
            }
            downloadDialog = null;
        }

        if (updateDialog != null) {
            if (updateDialog.isShowing()) {
                updateDialog.dismiss();
            }
            updateDialog = null;
        }
    }


    /**
     * 获取当前版本信息
     *
     * @param context
     * @return
     */
    public String getVersionName(Context context) {
        // Returns "" when the package lookup fails; that empty name is then sent as the current
        // version.
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        String version = "";
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Callbacks that tell the caller whether the update flow failed, found nothing, or may
     * proceed.
     */
    public static interface VersionUpdateListener {

        /**
         * 某个环节出错
         */
        void onError(String msg);

        /**
         * 无需更新
         */
        void onNoUpdate();

        /**
         * 可以继续后续流程
         */
        void onGoNext();
    }

    /**
     * Only one listener is kept and each call replaces it; null is allowed because every use
     * checks for it.
     */
    public void setVersionUpdateListener(VersionUpdateListener versionUpdateListener) {
        this.versionUpdateListener = versionUpdateListener;
    }
}
