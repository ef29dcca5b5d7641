/*
 * Contract for requesting patch URL information asynchronously through a callback.
 */
package com.mideRel;

/**
 * 类描述：更新请求接口
 */

public interface IPatchUrlTacker {

    void tack(PatchUrlTackerCallback callback);
}
