/*
 * Wraps a single searched word in a Serializable bean. searchText is stored as set, without
 * trimming or duplicate checks.
 */
package app.zalletix.model.javabean.store;

import java.io.Serializable;

/**
 * A word the customer searched for.
 */
public class SearchHistoryBean implements Serializable {
    private String searchText;

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
