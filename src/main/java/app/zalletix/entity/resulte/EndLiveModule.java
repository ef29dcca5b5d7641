/*
 * Holds one long duration through a getter and setter, and reads 0 when never set.
 */
package app.zalletix.entity.resulte;

/**
 * 直播结束的消息，duration 为直播时长（秒）
 */
public class EndLiveModule {
    private long duration;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
