/*
 * Name and image URL pair for one user in a scrolling list, with plain getters and setters and no
 * logic.
 */
package app.zalletix.entity.resulte;

/**
 * 正在拼团/购买的用户（跑马灯）
 */
public class FightTogetherEntity {
    private String name;
    private String imageUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
