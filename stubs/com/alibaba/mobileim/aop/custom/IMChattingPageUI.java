/*
 * Stand-in for the Alibaba mobile IM SDK (com.alibaba.mobileim.aop.custom.IMChattingPageUI): the
 * customization of the chatting page. The defaults leave everything to the SDK (resource id 0:
 * the SDK's own bubble; null title view: the SDK's own title).
 */
package com.alibaba.mobileim.aop.custom;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;

public class IMChattingPageUI {
    protected final Pointcut pointcut;

    public IMChattingPageUI(Pointcut pointcut) {
        this.pointcut = pointcut;
    }

    public int getLeftTextMsgBackgroundResId() {
        return 0;
    }

    public int getRightTextMsgBackgroundResId() {
        return 0;
    }

    public int getLeftImageMsgBackgroundResId() {
        return 0;
    }

    public int getRightImageMsgBackgroundResId() {
        return 0;
    }

    public int getLeftGeoMsgBackgroundResId(YWConversation conversation) {
        return 0;
    }

    public int getRightGeoMsgBackgroundResId(YWConversation conversation) {
        return 0;
    }

    public int getLeftCustomMsgBackgroundResId(YWConversation conversation) {
        return 0;
    }

    public int getRightCustomMsgBackgroundResId(YWConversation conversation) {
        return 0;
    }

    public boolean needRoundChattingImage() {
        return false;
    }

    public float getRoundRadiusDps() {
        return 0;
    }

    public boolean needHideTitleView(Fragment fragment, YWConversation conversation) {
        return false;
    }

    /** true when the click was handled here. */
    public boolean onImagePreviewTitleButtonClick(Fragment fragment, YWMessage message) {
        return false;
    }

    public void onActivityCreated(Bundle savedInstanceState, Fragment fragment, YWConversation conversation) {
    }

    /** The chatting page's title bar; null keeps the SDK's own. */
    public View getCustomTitleView(Fragment fragment, Context context, LayoutInflater inflater, YWConversation conversation) {
        return null;
    }

    public void onDestory() {
    }
}
