/*
 * Stand-in for Alibaba Baichuan's Taobao sign-in callback (not served): see AlibcLogin.
 */
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {

    void onSuccess(int loginResult, String openId, String userNick);

    void onFailure(int code, String msg);
}
