/*
 * Sets up IM notifications: init turns them on for the shared kit, when it exists, with the app
 * name and launcher icon. Every message asks for sound and vibration, default tip text is kept,
 * and the SDK's intent is tagged before use.
 */
package app.zalletix.sdk.IM;

import android.content.Intent;

import app.zalletix.R;
import app.zalletix.core.App;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMNotification;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;

public class IMNotificationInitHelper extends IMNotification {
    public IMNotificationInitHelper(Pointcut pointcut) {
        super(pointcut);
    }

    public static void init() {
        YWIMKit kit = ImManager.getInstance().getKit();
        if (kit != null) {
            kit.setEnableNotification(true);
            kit.setAppName(App.getContext().getString(R.string.app_name));
            kit.setResId(R.drawable.ic_launcher);
        }
    }

    @Override
    public String getNotificationTips(YWConversation conversation, YWMessage msg, int unReadCount) {
        return super.getNotificationTips(conversation, msg, unReadCount);
    }

    @Override
    public boolean needSound(YWConversation conversation, YWMessage msg) {
        return true;
    }

    @Override
    public boolean needVibrator(YWConversation conversation, YWMessage msg) {
        return true;
    }

    @Override
    public Intent getCustomNotificationIntent(Intent intentFromSDK, YWConversation conversation, YWMessage lastMessage, int unReadCount) {
        // Marks the intent with EXTRA_IS_ESERVICE when the last message's author matches
        // IMStatus's user id; otherwise the SDK intent is returned unchanged.
        final String userId = lastMessage.getAuthorUserName();
        if (IMStatus.getUserId().equals(userId)){
            intentFromSDK.putExtra("EXTRA_IS_ESERVICE",true);
        }
        return intentFromSDK;
    }
}
