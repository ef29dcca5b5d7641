/*
 * Holds the two review-center counts with plain getters and setters; both are primitive int, so
 * each reads 0 until set rather than null.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 评价中心数量：已评价和待评价的订单数。
 */
public class PublishNumberResult implements Serializable {
    private int hasCommented; // 已评价
    private int hasNotComment; // 待评价

    public int getHasCommented() {
        return hasCommented;
    }

    public void setHasCommented(int hasCommented) {
        this.hasCommented = hasCommented;
    }

    public int getHasNotComment() {
        return hasNotComment;
    }

    public void setHasNotComment(int hasNotComment) {
        this.hasNotComment = hasNotComment;
    }
}
