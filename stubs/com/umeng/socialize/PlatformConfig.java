/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize.PlatformConfig): the platform keys given at
 * start-up, kept for the share SDK stand-in.
 */
package com.umeng.socialize;

public class PlatformConfig {
    private static String weixinAppId;
    private static String weixinAppSecret;
    private static String weixinFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        weixinFileProvider = authority;
    }

    public static String getWeixinAppId() {
        return weixinAppId;
    }

    public static String getWeixinFileProvider() {
        return weixinFileProvider;
    }
}
