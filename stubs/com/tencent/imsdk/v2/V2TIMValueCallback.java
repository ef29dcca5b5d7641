/*
 * Stand-in for Tencent IM (imsdk, com.tencent.imsdk.v2): the served SDK loads native code that the JVM
 * under Robolectric cannot load, and no IM service is reachable here. Setting the SDK up works; logging in,
 * joining a group, member look-ups and sending fail plainly through their callbacks, and no message arrives.
 */
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {

    void onSuccess(T t);

    void onError(int code, String desc);
}
