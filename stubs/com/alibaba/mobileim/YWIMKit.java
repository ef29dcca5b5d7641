/*
 * Stand-in for the Alibaba mobile IM SDK (com.alibaba.mobileim.YWIMKit): the IM kit's notification
 * settings. There is no IM service here, so no notification is ever raised.
 */
package com.alibaba.mobileim;

public class YWIMKit {
    private boolean enableNotification;
    private String appName;
    private int resId;

    public void setEnableNotification(boolean enable) {
        this.enableNotification = enable;
    }

    public boolean isEnableNotification() {
        return enableNotification;
    }

    /** The app name shown as the notification title. */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    /** The notification icon. */
    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
