/*
 * Two fields with plain accessors; the getter for isOpen is named isIsOpen, and the primitive flag
 * reads false, closed, until set.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 角色申请配置（团长招募）：isOpen 是否开放申请，imageUrl 申请页的招募图。
 */
public class RoleConfigVo implements Serializable {
    private boolean isOpen;
    private String imageUrl;

    public boolean isIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
