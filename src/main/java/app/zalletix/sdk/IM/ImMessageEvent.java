/*
 * Immutable event that carries the raw payload text of an IM system message without parsing it.
 */
package app.zalletix.sdk.IM;

/**
 * IM 的系统消息（如被踢下线、会话被关闭），收到后聊天页关闭
 */
public class ImMessageEvent {

    private final String payload;

    public ImMessageEvent(String payload) {
        this.payload = payload;
    }

    public String getPayload() {
        return payload;
    }
}
