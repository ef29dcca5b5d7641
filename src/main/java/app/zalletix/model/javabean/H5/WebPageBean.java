package app.zalletix.model.javabean.H5;

import java.io.Serializable;

/**
 * A web page the H5 screen shows: the address asked for, the address after filtering, the
 * page type the filter (WebPageFilterPresenter) assigned and whether it may be shared.
 */
public class WebPageBean implements Serializable {
    private String webPageUrl;
    private String filterPageUrl;
    private int webPageType;
    private boolean sharePage;

    public String getWebPageUrl() {
        return webPageUrl;
    }

    public void setWebPageUrl(String webPageUrl) {
        this.webPageUrl = webPageUrl;
    }

    public String getFilterPageUrl() {
        return filterPageUrl;
    }

    public void setFilterPageUrl(String filterPageUrl) {
        this.filterPageUrl = filterPageUrl;
    }

    public int getWebPageType() {
        return webPageType;
    }

    public void setWebPageType(int webPageType) {
        this.webPageType = webPageType;
    }

    public boolean isSharePage() {
        return sharePage;
    }

    public void setSharePage(boolean sharePage) {
        this.sharePage = sharePage;
    }
}
