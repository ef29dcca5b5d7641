/*
 * A Serializable bean for the home data response: a store id, a status, and the array of template
 * titles, each of which becomes one tab in NewIndexFragment.
 */
package app.zalletix.view.newIndex.model;

import java.io.Serializable;

/**
 * 首页数据（getNewHomeData 的 Result）：当前门店 id、状态（0 为没有数据），以及首页模板标题列表，
 * 每个模板一个 tab。
 */
public class NewHomeModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private int storeId;
    private int status;
    /**
     * May be null or empty; NewIndexFragment then shows the empty page.
     */
    private HomeTemplateModel[] appHomeTemplateTitleList;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public HomeTemplateModel[] getAppHomeTemplateTitleList() {
        return appHomeTemplateTitleList;
    }

    public void setAppHomeTemplateTitleList(HomeTemplateModel[] appHomeTemplateTitleList) {
        this.appHomeTemplateTitleList = appHomeTemplateTitleList;
    }
}
