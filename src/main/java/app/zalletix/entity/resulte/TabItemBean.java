/*
 * Holds one tab's icon resource, the Fragment class to show for that tab and its title. All three
 * are set once in the constructor and only read afterwards, since there are no setters.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 底部/顶部页签：图标（selector 资源）、页签对应的 Fragment 类和标题。
 */
public class TabItemBean implements Serializable {
    private int imageRes; // 图标
    private Class<?> clzz; // 页签 Fragment
    private String title; // 标题

    public int getImageRes() {
        return imageRes;
    }

    public Class<?> getClzz() {
        return clzz;
    }

    public String getTitle() {
        return title;
    }

    public TabItemBean(int imageRes, Class<?> clzz, String title) {
        this.imageRes = imageRes;
        this.clzz = clzz;
        this.title = title;
    }
}
