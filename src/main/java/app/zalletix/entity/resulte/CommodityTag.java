/*
 * One corner badge over a commodity image: a name, a badge image URL and an int position code.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 商品图片上的角标
 */
public class CommodityTag implements Serializable {
    /**
     * Badge text; tagPicUrl holds the image form.
     */
    private String tagName;
    /** 角标图片 */
    private String tagPicUrl;
    /** 位置：1 左上，2 右上，3 左下，4 右下 */
    private int position;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagPicUrl() {
        return tagPicUrl;
    }

    public void setTagPicUrl(String tagPicUrl) {
        this.tagPicUrl = tagPicUrl;
    }

    /**
     * Reads 0 when unset, which is outside the four listed corners.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
