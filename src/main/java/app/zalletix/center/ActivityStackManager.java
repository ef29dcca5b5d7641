/*
 * Lazily created singleton that forwards page-stack operations to AppManager and triggers cart
 * refreshes. The list refresh is an event posted on AppEventBus, and the badge count is a new
 * request made through BusinessCommon.
 */
package app.zalletix.center;

import android.app.Activity;

import app.zalletix.common.AppManager;
import app.zalletix.common.BusinessCommon;
import app.zalletix.common.event.AppEventBus;
import app.zalletix.common.event.EventBusCode;

/**
 * 旧版页面用的页面栈操作和购物车刷新通知（页面栈由 AppManager 维护）。
 */
public class ActivityStackManager {

    private static volatile ActivityStackManager instance;

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        // Double-checked locking: the volatile field makes the fully built instance visible to
        // other threads once it is assigned.
        if (instance == null) {
            synchronized (ActivityStackManager.class) {
                if (instance == null) {
                    instance = new ActivityStackManager();
                }
            }
        }
        return instance;
    }

    /**
     * 关闭所有页面
     */
    public void finishAll() {
        AppManager.getAppManager().finishAllActivity();
    }

    public void finishAllActivities() {
        finishAll();
    }

    /**
     * 只保留最底下的页面
     */
    public void popToRoot() {
        AppManager manager = AppManager.getAppManager();
        Activity current;
        // Finishes the current activity repeatedly until AppManager reports no previous one, and
        // does nothing when there is no current activity.
        while ((current = manager.currentActivity()) != null && manager.previousActivity() != null) {
            manager.finishActivity(current);
        }
    }

    /**
     * 通知购物车列表刷新
     */
    public void refreshCartList() {
        AppEventBus.getInstance().post(EventBusCode.REFRESH_CART);
    }

    /**
     * 重新请求购物车数量（更新各页面的角标）
     */
    public void refreshCartNum() {
        new BusinessCommon().getShopCarNum();
    }

    public void updateCartCount() {
        refreshCartNum();
    }
}
