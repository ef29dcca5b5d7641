package app.zalletix.presenter.search;

import java.io.Serializable;

/**
 * Body of the search suggestions (api/searches/app/associative-words): the word typed so far and
 * the store searched in.
 */
public class GoodSearchKeyWordModule implements Serializable {
    private String keyWord;
    private String storeId;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
