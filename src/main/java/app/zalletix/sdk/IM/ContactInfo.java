/*
 * Immutable display data for a chat contact. The constructor maps each null argument to an empty
 * string, so none of the getters ever returns null.
 */
package app.zalletix.sdk.IM;

/**
 * 聊天对象（导购或客服）的显示资料
 */
public class ContactInfo {

    private final String userId;
    private final String showName;
    private final String avatarPath;

    public ContactInfo(String userId, String showName, String avatarPath) {
        this.userId = userId == null ? "" : userId;
        this.showName = showName == null ? "" : showName;
        this.avatarPath = avatarPath == null ? "" : avatarPath;
    }

    public String getUserId() {
        return userId;
    }

    public String getShowName() {
        return showName;
    }

    public String getAvatarPath() {
        return avatarPath;
    }
}
