/*
 * Turns a pending app-version notice into an update dialog, and when the user accepts, downloads
 * the new package with a progress notification and then opens the system installer. update or
 * updateWithShow consumes the App flag showUpdateDialog, so the dialog is prepared once.
 * downloadApk relies on showNotify having stored the notification and its manager in fields that
 * the download callbacks redraw, cancel and reuse. isDownloading blocks a second download until
 * the current one finishes or fails.
 */
package app.zalletix.common.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.content.FileProvider;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.App;
import app.zalletix.common.AppDownloadManager;
import app.zalletix.entity.resulte.VersionBean;
import app.zalletix.view.customeview.dialog.UpdateDialog;
import app.zalletix.zpage.commission.util.LogNUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class UpdateUtils {

    /**
     * One fixed id, so each progress post replaces the same notification and cancel removes it.
     */
    private static final int NOTIFY_ID = 0;
    private boolean isDownloading;
    private Notification mNotification;
    private NotificationManager mNotificationManager;
    /**
     * Failed attempts in the current download, reset to 0 when a download starts.
     */
    private int retryTime;
    private static UpdateUtils updateUtils;

    /**
     * Creates the shared instance on first call, without locking.
     */
    public static UpdateUtils getInstance(){
        if(updateUtils == null){
            updateUtils = new UpdateUtils();
        }
        return updateUtils;
    }

    public UpdateUtils(){
        isDownloading = false;
        retryTime = 0;
    }

    public UpdateDialog getUpdateDialog(Context context){
        return new UpdateDialog(context);
    }

    /**
     * 有更新的时候 才能调用
     * 只设置升级框，不展示
     */
    public void update(Activity context, UpdateDialog updateDialog) {
        // The flag is cleared before the null check, so a null dialog still uses up the pending
        // update notice.
        if(App.getContext().showUpdateDialog){
            App.getContext().showUpdateDialog = false;
            if(updateDialog == null){
                return;
            }
            updateDialog.setVersionUpdateDialog(App.getContext().versionBean);
            updateDialog.setOnUpdateListener(new UpdateDialog.OnUpdateListener() {
                @Override
                public void onUpdate(VersionBean versionBean) {
                    // Only accepting starts a download; the forced-update and cancel callbacks do
                    // nothing here.
                    downloadApk(context,versionBean.getUrl());
                }

                @Override
                public void onForceUpdate(VersionBean versionBean) {

                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * 有更新的时候 才能调用
     * 直接展示升级框
     */
    public void updateWithShow(Activity context, UpdateDialog updateDialog) {
        if(App.getContext().showUpdateDialog){
            App.getContext().showUpdateDialog = false;
            if(updateDialog == null){
                return;
            }
            updateDialog.setVersionUpdateDialog(App.getContext().versionBean);
            // Unlike update, the dialog is shown before its listener is attached.
            updateDialog.show();
            updateDialog.setOnUpdateListener(new UpdateDialog.OnUpdateListener() {
                @Override
                public void onUpdate(VersionBean versionBean) {
                    downloadApk(context,versionBean.getUrl());
                }
                @Override
                public void onForceUpdate(VersionBean versionBean) {

                }

                @Override
                public void onCancel() {

                }
            });
        }
    }


    private void downloadApk(Activity activity, String downLoadUrl) {
        // A second accept while a download runs only shows a toast.
        if(isDownloading){
            ToastCenter.init().showCenter("更新包正在下载中...");
            return;
        }
        // A new manager is made on each call. The listener below is attached even when the URL is
        // empty, in which case nothing is downloaded.
        AppDownloadManager appDownloadManager = new AppDownloadManager(activity);
        if(!TextUtils.isEmpty(downLoadUrl)){
            ToastCenter.init().showCenter("更新包后台下载中...");
            // Set before the download starts, so the guard above holds for its whole run.
            isDownloading = true;
            retryTime = 0;
            //创建自定义通知
            showNotify(activity);
            appDownloadManager.downloadApk(downLoadUrl);
        }
        appDownloadManager.setUpdateListener(new AppDownloadManager.OnUpdateListener() {
            @Override
            public void downloading(int progress) {
                LogNUtil.error("当前进度 : " + progress);
                //构建notification界面
                RemoteViews mRemoteViews = mNotification.contentView;
                mRemoteViews.setTextViewText(R.id.rate, progress + "%");
                mRemoteViews.setProgressBar(R.id.progress, 100, progress, false);
                //构建完成后，手动更新通知
                mNotificationManager.notify(NOTIFY_ID, mNotification);
            }

            @Override
            public void finishDoanload(String savePath) {
                mNotificationManager.cancel(NOTIFY_ID);
                mNotification.contentView = null;
                // Cleared before the delayed install, so a new download can start right away.
                isDownloading = false;

                //延迟1秒后安装
                Observable.just("")
                        .delay(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            // doFinally runs on the main thread after the one-second delay
                            // completes, then opens the installer for the saved file.
                            File apkFile = new File(savePath);
                            //下载完成后，点击安装
                            installApk(apkFile, activity);
                        })
                        .subscribe();
            }

            @Override
            public void onNetError(String error) {
                // The first and second failures retry the same URL; the third sets retryTime to 3
                // and gives up, so at most three attempts are made.
                retryTime++;
                if(retryTime < 3 && !TextUtils.isEmpty(downLoadUrl)){
                    appDownloadManager.downloadApk(downLoadUrl);
                } else {
                    isDownloading = false;
                    mNotificationManager.cancel(NOTIFY_ID);
                    // The failure toast is posted through the main-thread scheduler.
                    AndroidSchedulers.mainThread().scheduleDirect(() -> ToastCenter.init().showCenter("更新包下载失败"));
                }
            }
        });

    }


    private void showNotify(Context context) {
        // Stores the manager, and below the notification, in fields the download callbacks read,
        // so this must run before any progress arrives.
        mNotificationManager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);

        // Android O and later need a channel before posting; low importance posts it without
        // sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("1", "notify", NotificationManager.IMPORTANCE_LOW);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        Notification.Builder mBuilder = new Notification.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher)
                .setPriority(0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setChannelId("1");
        }
        //构建Notification布局
        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_notification);
        //设置显示图标
        mRemoteViews.setImageViewResource(app.zalletix.draleria.R.id.iv_icon, R.drawable.ic_launcher);
        //设置显示文件名
        mRemoteViews.setTextViewText(R.id.fileName, App.getContext().getString(R.string.app_name) + "正在下载...");
        //设置layout布局
        mBuilder.setContent(mRemoteViews);
        //创建通知
        mNotification = mBuilder.build();
        //发送通知
        mNotificationManager.notify(NOTIFY_ID, mNotification);
    }


    /**
     * Does nothing for a null file or context.
     */
    private void installApk(File appFile, Context context) {
        if (appFile == null || context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android N a file URI cannot be handed to another app, so the package is shared
        // through the FileProvider authority with a read grant. setFlags comes first because it
        // replaces all flags, and addFlags then keeps the grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(context, "app.zalletix.draleria.updateProvider", appFile);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            // Older versions accept the plain file URI.
            intent.setDataAndType(Uri.fromFile(appFile), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}
