package app.zalletix.model.javabean.guiderStation;

import java.io.Serializable;

/**
 * A picture of the guider's album: the full picture and its half-size copy.
 */
public class PhotosBean implements Serializable {
    private String url;
    private String halfUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHalfUrl() {
        return halfUrl;
    }

    public void setHalfUrl(String halfUrl) {
        this.halfUrl = halfUrl;
    }
}
