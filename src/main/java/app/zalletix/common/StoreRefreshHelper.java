/*
 * Posts a new RefreshEvent on the default EventBus. refresh and notifyRefresh do the same thing.
 */
package app.zalletix.common;

import app.zalletix.event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 门店关注状态等变化后通知门店相关页面刷新（EventBus 的 RefreshEvent）
 */
public class StoreRefreshHelper {

    public static void refresh() {
        EventBus.getDefault().post(new RefreshEvent());
    }

    public static void notifyRefresh() {
        refresh();
    }
}
