package app.zalletix.presenter.search;

import java.io.Serializable;

/**
 * One search suggestion: the word, and the page it opens when it links to one (pageType is a
 * decoration link type; 0 means a plain word that is searched).
 */
public class SearchSuggestResult implements Serializable {
    private String keyWord;
    private int pageType;
    private String pageId;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }
}
