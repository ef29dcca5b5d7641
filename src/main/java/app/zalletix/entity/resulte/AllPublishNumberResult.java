/*
 * Holds four review counts for a product. Each is an int that stays 0 until set, so a missing
 * count reads the same as no reviews of that kind.
 */
package app.zalletix.entity.resulte;

/**
 * 商品评价各分类的条数
 */
public class AllPublishNumberResult {
    /** 好评 */
    private int goodCount;
    /** 中评 */
    private int medium;
    /** 差评 */
    private int badCount;
    /** 有图 */
    private int hasImg;

    public int getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    public int getMedium() {
        return medium;
    }

    public void setMedium(int medium) {
        this.medium = medium;
    }

    public int getBadCount() {
        return badCount;
    }

    public void setBadCount(int badCount) {
        this.badCount = badCount;
    }

    public int getHasImg() {
        return hasImg;
    }

    public void setHasImg(int hasImg) {
        this.hasImg = hasImg;
    }
}
