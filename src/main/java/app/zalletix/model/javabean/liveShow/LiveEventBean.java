package app.zalletix.model.javabean.liveShow;

import java.io.Serializable;

/**
 * Event posted to the live room: type 0 goods added to the cart, 1 paid; action names it.
 */
public class LiveEventBean implements Serializable {
    private int type;
    private String action;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public LiveEventBean() {
    }

    public LiveEventBean(int type, String action) {
        this.type = type;
        this.action = action;
    }
}
