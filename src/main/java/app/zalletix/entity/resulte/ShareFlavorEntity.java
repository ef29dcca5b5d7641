/*
 * Three plain fields; shareIcon is an int resource id, and both ints read 0 until set, which is
 * not a valid resource id, so set the icon before the entry is shown.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 分享面板里的一个分享渠道：类型、名称和图标。
 */
public class ShareFlavorEntity implements Serializable {
    private int shareType;
    private String shareName;
    private int shareIcon; // 图标资源

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public int getShareIcon() {
        return shareIcon;
    }

    public void setShareIcon(int shareIcon) {
        this.shareIcon = shareIcon;
    }
}
