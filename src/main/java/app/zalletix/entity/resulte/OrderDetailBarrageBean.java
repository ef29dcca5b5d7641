/*
 * Holds three display strings for one barrage line. Each is only stored and returned, so any of
 * them may be null and the view showing them has to cope with that.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 商品详情页的下单弹幕：下单人昵称、头像和文案。
 */
public class OrderDetailBarrageBean implements Serializable {
    private String nickName;
    private String imageUrl;
    private String message;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
