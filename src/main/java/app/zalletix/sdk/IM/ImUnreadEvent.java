/*
 * Immutable EventBus payload for the unread count, clamped to zero or more when constructed.
 */
package app.zalletix.sdk.IM;

/**
 * IM 未读消息数变化（EventBus）
 */
public class ImUnreadEvent {

    private final int count;

    public ImUnreadEvent(int count) {
        this.count = Math.max(0, count);
    }

    public int getCount() {
        return count;
    }

    /** 消息都已读 */
    public boolean isRead() {
        return count == 0;
    }

    public boolean isZero() {
        return count == 0;
    }

    /** 角标文字，超过 99 为 "99+" */
    public String getCountText() {
        // The badge text is capped: a count of 99 gives 99, and 100 gives 99+.
        return count > 99 ? "99+" : String.valueOf(count);
    }
}
