/*
 * Plain holder for a comment's author name and text, with a getter and setter for each and no
 * logic; both stay null until set, and it is Serializable.
 */
package app.zalletix.model.javabean.comment;

import java.io.Serializable;

/**
 * One comment of a guider dynamic.
 */
public class CommentBean implements Serializable {
    private String commentName; // 评论人
    private String commentContent;

    public String getCommentName() {
        return commentName;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }
}
