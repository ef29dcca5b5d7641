/*
 * Process-wide singleton that holds the state of the current chat: its mode (plain or order) and
 * whether a chat was prepared. The prepare, switch and clear methods only change these two fields
 * and send nothing anywhere. Contact display data is built on each request from the guide beans in
 * AppSession, and a guiderId of 0 counts as no guide.
 */
package app.zalletix.sdk.IM;

import android.util.Log;

import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.login.GuideBean;

/**
 * IM 客户端。IM 服务（阿里百川 IM）在这里没有，login 从不连上，isConnected 总是 false；
 * 聊天对象的显示资料取自会话中的导购。
 */
public class ImClient {

    private static final String TAG = "ImClient";
    /** 聊天模式：普通聊天 / 订单聊天 */
    public static final int MODE_CHAT = 0;
    public static final int MODE_ORDER = 1;

    /**
     * volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile ImClient instance;

    private int mode = MODE_CHAT;
    private boolean chatPrepared;

    private ImClient() {
    }

    public static ImClient getInstance() {
        if (instance == null) {
            synchronized (ImClient.class) {
                if (instance == null) {
                    instance = new ImClient();
                }
            }
        }
        return instance;
    }

    /** 登录 IM：服务不可用，不会连上 */
    public void login() {
        Log.d(TAG, "IM login: service not available");
    }

    /**
     * Resets only the prepared flag and leaves the mode unchanged, unlike clearChatState, which
     * also returns to MODE_CHAT.
     */
    public void logout() {
        chatPrepared = false;
    }

    public boolean isConnected() {
        return false;
    }

    /** 清掉上一次聊天留下的状态 */
    public void clearChatState() {
        chatPrepared = false;
        mode = MODE_CHAT;
    }

    /** 准备和当前导购聊天 */
    public void prepareChat() {
        chatPrepared = true;
    }

    public boolean isChatPrepared() {
        return chatPrepared;
    }

    public void switchToChatMode() {
        mode = MODE_CHAT;
    }

    public void switchToOrderMode() {
        mode = MODE_ORDER;
    }

    public int getMode() {
        return mode;
    }

    /** 当前聊天导购的显示资料，没有导购时为 null */
    public ContactInfo getContactInfo() {
        return contactOf(AppSession.getGuideBean());
    }

    /** 订单导购的显示资料；没有订单导购时名字为空 */
    public ContactInfo getOrderContactInfo() {
        // Never null: without an order guide, the caller gets an info whose id, name and avatar
        // are all empty.
        ContactInfo info = contactOf(AppSession.getOrderGuideBean());
        return info != null ? info : new ContactInfo("", "", "");
    }

    private static ContactInfo contactOf(GuideBean guide) {
        // For example, guiderId 1234 gives userId "1234". A null nick or logo becomes an empty
        // string inside ContactInfo.
        if (guide == null || guide.getGuiderId() == 0) {
            return null;
        }
        return new ContactInfo(String.valueOf(guide.getGuiderId()), guide.getGuiderNick(), guide.getGuiderLogo());
    }
}
