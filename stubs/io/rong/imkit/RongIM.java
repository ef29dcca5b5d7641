/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.RongIM), the in-app chat of the shop's guides.
 * The IM server is not reachable from here: connecting fails with RC_NET_UNAVAILABLE, the unread
 * count is not known (IPC_DISCONNECT), nothing is ever received. Registrations (message types,
 * providers, listeners, user info) are kept, and the conversation list and a conversation are opened
 * through their rong://<package>/conversationlist and /conversation/<type> URIs like the SDK does;
 * the list shows no conversations.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final String TAG = "RongIM";
    private static final RongIM INSTANCE = new RongIM();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo;
    private static RongIMClient.OnReceiveMessageListener receiveMessageListener;
    private static RongIMClient.ConnectionStatusListener connectionStatusListener;
    private static ConversationListBehaviorListener conversationListBehaviorListener;

    private final List<Class<? extends MessageContent>> messageTypes = new ArrayList<>();
    private final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider> templates = new HashMap<>();
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey) {
        RongExtensionManager.init(appKey);
    }

    /** The IM server cannot be reached: the callback gets RC_NET_UNAVAILABLE, on the main thread. */
    public static void connect(String token, final RongIMClient.ConnectCallback callback) {
        Log.w(TAG, "connect: no IM server in this environment");
        MAIN.post(() -> {
            if (connectionStatusListener != null) {
                connectionStatusListener.onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE);
            }
            if (callback != null) {
                callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
            }
        });
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        conversationListBehaviorListener = listener;
    }

    public void registerMessageType(Class<? extends MessageContent> messageContentClass) {
        if (!messageTypes.contains(messageContentClass)) {
            messageTypes.add(messageContentClass);
        }
    }

    /** Keeps the provider for the message content its @ProviderTag names. */
    public void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException("ProviderTag not found: " + provider.getClass().getName());
        }
        templates.put(tag.messageContent(), provider);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
        }
    }

    /** Nothing is connected, so the count is not known: the callback gets IPC_DISCONNECT. */
    public void getTotalUnreadCount(final RongIMClient.ResultCallback<Integer> callback) {
        MAIN.post(() -> callback.onError(RongIMClient.ErrorCode.IPC_DISCONNECT));
    }

    /**
     * Opens the conversation list page of this app (rong://<package>/conversationlist, each
     * conversation type with true for folded or false for one row per conversation).
     */
    public void startConversationList(Context context, Map<String, Boolean> supportedConversation) {
        Uri.Builder builder = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist");
        if (supportedConversation != null) {
            for (Map.Entry<String, Boolean> entry : supportedConversation.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens a conversation as the SDK's list does on a tap (rong://<package>/conversation/<type>
     * with targetId and title), answered by the screen whose intent filter takes it.
     */
    public void startConversation(Context context, Conversation.ConversationType conversationType, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(conversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void logout() {
        userInfoCache.clear();
        RongExtensionManager.getInstance().disconnect();
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }
}
