/*
 * Holds share content: a web page link, title, description, thumbnail data and a mini-program flag
 * stored as a String. Only the flag has a setter, so the other four stay null unless filled by
 * field-level mapping such as a JSON parser, and toString omits the flag.
 */
package app.zalletix.entity.resulte;

public class ShareEntity {
    private String webpageUrl;

    private String title;

    private String description;

    private String thumbData;

    public String getIsMiniPrograme() {
        return isMiniPrograme;
    }

    public void setIsMiniPrograme(String isMiniPrograme) {
        this.isMiniPrograme = isMiniPrograme;
    }

    private String isMiniPrograme;

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbData() {
        return thumbData;
    }

    @Override
    public String toString() {
        return "ShareEntity{" +
                "webpageUrl='" + webpageUrl + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", thumbData='" + thumbData + '\'' +
                '}';
    }
}
