/*
 * Receives the PatchUrlResult delivered for an IPatchUrlTacker request.
 */
package com.mideRel;

/**
 * 类描述：更新请求回调
 */

public interface PatchUrlTackerCallback {

    void onResult(PatchUrlResult result);
}
