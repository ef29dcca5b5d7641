/*
 * Holds a posted review's text, int score, seller reply and list of image URLs, each through a
 * plain getter and setter.
 */
package app.zalletix.entity.resulte;

import java.util.List;

/**
 * 查看已发布的评价
 */
public class ExaminePublishResult {
    private String content;
    private int score;
    /** 商家回复 */
    private String sellerReply;
    /**
     * The list reference is stored and returned as is and reads null when never set, so an unset
     * value needs a null check before iterating.
     */
    private List<String> imgList;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getScore() {
        return score;
    }

    /**
     * The setter applies no range check to the score.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public String getSellerReply() {
        return sellerReply;
    }

    public void setSellerReply(String sellerReply) {
        this.sellerReply = sellerReply;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }
}
