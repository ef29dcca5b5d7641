/*
 * Singleton behind the chat entry points and the unread badge count. Every open or start chat
 * method first registers the optional badge target, then only shows a short unavailable toast; no
 * chat screen is launched. init(Context) creates the client, kit and notification setup once and
 * resets unread to zero on every call. init(ApiResponse) first stores the IM config, then runs
 * that init and calls client.login(). All unread changes go through setUnreadCount, which clamps
 * the count, saves it to preferences and AppSession, refreshes each live badge target and posts an
 * ImUnreadEvent.
 */
package app.zalletix.sdk.IM;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.zalletix.core.App;
import app.zalletix.core.AppSession;

import com.alibaba.mobileim.YWIMKit;
import com.u1city.androidframe.framework.model.prefs.SharedPrefUtil;
import com.u1city.module.net.ApiResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 旧版的 IM 入口（与导购、客服聊天）。
 * <p>
 * IM 服务在这里没有：客户端从不连上，打开聊天时提示“在线聊天暂不可用”，不打开聊天页；
 * 未读数始终为 0（写进 UN_READ_COUNT 和 AppSession.msgCount，并发出 ImUnreadEvent）。
 */
public class ImManager {

    /** 打开聊天时的提示 */
    public static final String MSG_UNAVAILABLE = "在线聊天暂不可用";
    /** 聊天页 intent 中标记客服会话的 extra */
    public static final String EXTRA_IS_ESERVICE = "EXTRA_IS_ESERVICE";

    /**
     * volatile is needed for the double-checked locking in getInstance, so no thread sees a
     * half-built instance.
     */
    private static volatile ImManager instance;

    private ImClient client;
    private YWIMKit kit;
    /**
     * Written by the chat page and read without any lock.
     */
    private boolean inChatPage;
    private int unreadCount;
    /**
     * Badge targets that receive unread updates. They are guarded by the list's own monitor, not
     * by the ImManager lock, and gone targets are pruned before each add and each broadcast.
     */
    private final List<IMChatTarget> targets = new ArrayList<>();

    private ImManager() {
    }

    public static ImManager getInstance() {
        if (instance == null) {
            synchronized (ImManager.class) {
                if (instance == null) {
                    instance = new ImManager();
                }
            }
        }
        return instance;
    }

    /** 建立客户端与通知设置（不连接） */
    public synchronized void init(Context context) {
        // Only the first call creates client, kit and the notification setup; the unread reset
        // below runs on every call.
        if (client == null) {
            client = ImClient.getInstance();
            kit = new YWIMKit();
            IMNotificationInitHelper.init();
        }
        setUnreadCount(0);
    }

    /** 登录之后：保存 IM 配置并登录 IM（不会连上） */
    public void init(ApiResponse response) {
        // IMStatus is updated before init so the saved config is in place; after init the client
        // is non-null, so login() here cannot meet a null client.
        IMStatus.update(response);
        init(App.getContext());
        client.login();
    }

    /** init 之前为 null */
    public ImClient getClient() {
        return client;
    }

    /** init 之前为 null */
    public YWIMKit getKit() {
        return kit;
    }

    // ---- 聊天 ----

    public void openChat(Activity activity) {
        unavailable(activity);
    }

    public void openChat(Activity activity, IMChatTarget target) {
        register(target);
        unavailable(activity);
    }

    /** @param fromOrder 是否从订单进入 */
    public void openChat(Activity activity, IMChatTarget target, boolean fromOrder) {
        register(target);
        unavailable(activity);
    }

    public void openGuideChat(Activity activity, IMChatTarget target) {
        register(target);
        unavailable(activity);
    }

    public void openCustomerService(Activity activity) {
        unavailable(activity);
    }

    /** 和订单导购聊天（AppSession.saveGuider 之后） */
    public void startChat(Activity activity, IMChatTarget target) {
        register(target);
        unavailable(activity);
    }

    /** 和顾客的专属导购聊天 */
    public void startGuideChat(Activity activity) {
        unavailable(activity);
    }

    private void unavailable(Activity activity) {
        // A null or finishing activity gets no toast; using the application context keeps the
        // toast from holding on to the activity.
        if (activity != null && !activity.isFinishing()) {
            Toast.makeText(activity.getApplicationContext(), MSG_UNAVAILABLE, Toast.LENGTH_SHORT).show();
        }
    }

    public void setInChatPage(boolean inChatPage) {
        this.inChatPage = inChatPage;
    }

    public boolean isInChatPage() {
        return inChatPage;
    }

    /** 聊天页是客服会话：页面 intent 带 EXTRA_IS_ESERVICE，或商家为客服模式 */
    public boolean isCustomerService(Fragment fragment) {
        // The intent extra is checked first; otherwise the result depends only on the global
        // IMStatus modes, so a null fragment can still return true.
        if (fragment != null && fragment.getActivity() != null
                && fragment.getActivity().getIntent().getBooleanExtra(EXTRA_IS_ESERVICE, false)) {
            return true;
        }
        return IMStatus.isCustomerServiceMode() || IMStatus.isStoreServiceMode();
    }

    // ---- 未读 ----

    /** 登记一个未读角标，立即按当前未读数显示 */
    public void register(IMChatTarget target) {
        if (target == null) {
            return;
        }
        synchronized (targets) {
            prune();
            // A duplicate target keeps a single list entry, and a gone target is never added.
            if (!target.isGone() && !targets.contains(target)) {
                targets.add(target);
            }
        }
        // Runs outside the lock for every non-null target, including duplicates and gone ones, so
        // each call repaints the badge with the current count.
        target.showUnread(unreadCount);
    }

    public void setUnreadTarget(IMChatTarget target) {
        register(target);
    }

    public void unregister(IMChatTarget target) {
        synchronized (targets) {
            targets.remove(target);
        }
    }

    /**
     * Walks backwards so removing index i does not shift entries that are still to be checked;
     * callers hold the targets lock.
     */
    private void prune() {
        for (int i = targets.size() - 1; i >= 0; i--) {
            if (targets.get(i).isGone()) {
                targets.remove(i);
            }
        }
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /** 更新未读数：保存、更新角标并发出 ImUnreadEvent */
    public void setUnreadCount(int count) {
        // Negative input clamps to zero: setUnreadCount(-3) saves, shows and posts 0.
        unreadCount = Math.max(0, count);
        AppSession.msgCount = unreadCount;
        SharedPrefUtil.putInt(App.getContext(), "UN_READ_COUNT", unreadCount);
        // Targets are copied under the lock and notified outside it, so a target that registers or
        // unregisters from inside showUnread cannot disturb the loop.
        List<IMChatTarget> copy;
        synchronized (targets) {
            prune();
            copy = new ArrayList<>(targets);
        }
        for (IMChatTarget target : copy) {
            target.showUnread(unreadCount);
        }
        EventBus.getDefault().post(new ImUnreadEvent(unreadCount));
    }
}
