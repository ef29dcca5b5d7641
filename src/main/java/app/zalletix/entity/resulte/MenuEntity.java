package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 底部菜单一个位置的配置（装修明细 value 的 JSON）：标题、版本号和图标地址。
 * The icons are saved per slot as 0.png (未选中), 1.png (选中) and 2.png (other, 可选的第三个图标).
 */
public class MenuEntity implements Serializable {
    private String title; // 菜单标题
    private long version; // 配置版本，变化时重新下载图标
    private String defaultIcon; // 未选中图标
    private String checkedIcon; // 选中图标
    private String other; // 第三个图标，可为空

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public String getDefaultIcon() {
        return defaultIcon;
    }

    public void setDefaultIcon(String defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public String getCheckedIcon() {
        return checkedIcon;
    }

    public void setCheckedIcon(String checkedIcon) {
        this.checkedIcon = checkedIcon;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
