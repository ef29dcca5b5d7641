/*
 * Holds a news module of a custom home page: an id, title and icon for the heading and a list of
 * InfoItemBean entries for the body. It has the same heading fields as BrandStoreBean but no
 * show-more flag. Fields stay null until set.
 */
package app.zalletix.model.javabean.customizedView;

import java.io.Serializable;
import java.util.List;

/**
 * A news module of a custom home page: title, icon and the news items.
 */
public class InfoBean implements Serializable {
    private String modularId;
    private String modularTitle;
    private String modularIcon;
    private List<InfoItemBean> modularDataList;

    public String getModularId() {
        return modularId;
    }

    public void setModularId(String modularId) {
        this.modularId = modularId;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    public String getModularIcon() {
        return modularIcon;
    }

    public void setModularIcon(String modularIcon) {
        this.modularIcon = modularIcon;
    }

    public List<InfoItemBean> getModularDataList() {
        return modularDataList;
    }

    public void setModularDataList(List<InfoItemBean> modularDataList) {
        this.modularDataList = modularDataList;
    }
}
