/*
 * One marquee entry: a nickname, a message and an image URL, each passed through unchanged.
 */
package app.zalletix.entity.resulte;

/**
 * 助力活动跑马灯的一条
 */
public class BoostLunBo {
    private String nickName;
    private String message;
    private String imageUrl;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
