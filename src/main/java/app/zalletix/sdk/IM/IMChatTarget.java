/*
 * Each call reads the badge view afresh from its weak reference. Once that view has been
 * collected, showUnread does nothing and isGone returns true.
 */
package app.zalletix.sdk.IM;

import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 聊天入口旁的未读角标：有未读时显示（TextView 显示条数），没有时隐藏。view 可为 null。
 * 只弱引用 view，页面关闭后不会被留住。
 */
public class IMChatTarget {

    private final WeakReference<View> unreadView;

    public IMChatTarget(View unreadView) {
        this.unreadView = new WeakReference<>(unreadView);
    }

    public View getUnreadView() {
        return unreadView.get();
    }

    /** 角标已不存在（没有给或页面已关闭） */
    public boolean isGone() {
        return unreadView.get() == null;
    }

    /** 按未读数更新角标 */
    public void showUnread(int count) {
        View view = unreadView.get();
        if (view == null) {
            return;
        }
        if (count > 0) {
            // Only a TextView gets the count text, capped at two digits: 7 shows "7" and 150 shows
            // "99+". Any other view is only made visible.
            if (view instanceof TextView) {
                ((TextView) view).setText(count > 99 ? "99+" : String.valueOf(count));
            }
            view.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a zero or negative count also frees the badge's space
            // in the layout.
            view.setVisibility(View.GONE);
        }
    }
}
