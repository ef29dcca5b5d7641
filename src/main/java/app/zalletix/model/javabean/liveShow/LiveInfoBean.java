/*
 * Carries the display data of one live show as plain fields. Nothing is derived, so any
 * live-status check is done by callers against the raw liveStatus int.
 */
package app.zalletix.model.javabean.liveShow;

import java.io.Serializable;

/**
 * A live show the goods is sold in. liveStatus 3 means it is live now.
 */
public class LiveInfoBean implements Serializable {
    private String liveId;
    private String liveTitle;
    private String livePicUrl;
    /**
     * Kept as text exactly as set; no time parsing happens here.
     */
    private String liveHour;
    /**
     * It is 0 when never set, which is not the live-now value 3.
     */
    private int liveStatus;

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getLivePicUrl() {
        return livePicUrl;
    }

    public void setLivePicUrl(String livePicUrl) {
        this.livePicUrl = livePicUrl;
    }

    public String getLiveHour() {
        return liveHour;
    }

    public void setLiveHour(String liveHour) {
        this.liveHour = liveHour;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }
}
