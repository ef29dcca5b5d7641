/*
 * Holds a store's sale activity, with an id, title, link and start and end times. It has the same
 * five text fields as FoundActivityBean, and all of them are read and written through plain
 * accessors with no checks.
 */
package app.zalletix.model.javabean.found;

import java.io.Serializable;

/**
 * A sale activity of a store.
 */
public class SaleActivityBean implements Serializable {
    private String itemWikipediaId;
    private String itemWikipediaTitle;
    private String itemWikipediaUrl;
    /**
     * Start and end times stay as received text. This class never compares or parses them.
     */
    private String startTime;
    private String endTime;

    public String getItemWikipediaId() {
        return itemWikipediaId;
    }

    public void setItemWikipediaId(String itemWikipediaId) {
        this.itemWikipediaId = itemWikipediaId;
    }

    public String getItemWikipediaTitle() {
        return itemWikipediaTitle;
    }

    public void setItemWikipediaTitle(String itemWikipediaTitle) {
        this.itemWikipediaTitle = itemWikipediaTitle;
    }

    public String getItemWikipediaUrl() {
        return itemWikipediaUrl;
    }

    public void setItemWikipediaUrl(String itemWikipediaUrl) {
        this.itemWikipediaUrl = itemWikipediaUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
