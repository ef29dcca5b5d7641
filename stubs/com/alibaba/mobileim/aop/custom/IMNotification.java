/*
 * Stand-in for the Alibaba mobile IM SDK (com.alibaba.mobileim.aop.custom.IMNotification): the
 * customization of IM notifications. The defaults leave everything to the SDK (null tip: the SDK's
 * own text; the SDK's intent unchanged).
 */
package com.alibaba.mobileim.aop.custom;

import android.content.Intent;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;

public class IMNotification {
    protected final Pointcut pointcut;

    public IMNotification(Pointcut pointcut) {
        this.pointcut = pointcut;
    }

    /** The notification text; null keeps the SDK's own. */
    public String getNotificationTips(YWConversation conversation, YWMessage msg, int unReadCount) {
        return null;
    }

    public boolean needSound(YWConversation conversation, YWMessage msg) {
        return true;
    }

    public boolean needVibrator(YWConversation conversation, YWMessage msg) {
        return true;
    }

    public Intent getCustomNotificationIntent(Intent intentFromSDK, YWConversation conversation, YWMessage lastMessage, int unReadCount) {
        return intentFromSDK;
    }
}
