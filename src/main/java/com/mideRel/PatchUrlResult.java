/*
 * Holds the answer to a patch check; isSuccess requires the success flag and a non-empty patch
 * URL, so success with a null or empty URL reads as false.
 */
package com.mideRel;

/**
 * 类描述：更新请求的结果——是否有可用的补丁及其下载地址
 */
public class PatchUrlResult {

    private final boolean success;
    private final String patchUrl;

    public PatchUrlResult(boolean success, String patchUrl) {
        this.success = success;
        this.patchUrl = patchUrl;
    }

    /**
     * 请求成功且有补丁可下载
     */
    public boolean isSuccess() {
        return success && patchUrl != null && !patchUrl.isEmpty();
    }

    public String getPatchUrl() {
        return patchUrl;
    }
}
