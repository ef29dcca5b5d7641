/*
 * Pairs a store home tab's title and id with the page fragment that shows it. The title and id go
 * through Java serialization; the fragment is kept only in memory.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import app.zalletix.zpage.decoration.DecorationFragment;

/**
 * 门店首页的一个页签：标题、页签id 和它的装修页面 fragment（页面自己创建，不序列化）。
 */
public class StoreHomeTabEntity implements Serializable {
    private String title;
    private int tabId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    /**
     * Marked transient, so Java serialization skips it and a deserialized tab holds null here
     * until the page sets a fragment again.
     */
    private transient DecorationFragment fragment;

    public DecorationFragment getFragment() {
        return fragment;
    }

    public void setFragment(DecorationFragment fragment) {
        this.fragment = fragment;
    }
}
