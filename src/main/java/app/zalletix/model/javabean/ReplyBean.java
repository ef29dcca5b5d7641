/*
 * Plain holder for one reply with a getter and setter per field and no logic; it is Serializable,
 * so a list of them can travel in an Intent or Bundle.
 */
package app.zalletix.model.javabean;

import java.io.Serializable;

/**
 * One reply under a comment: who wrote it to whom, and the text.
 */
public class ReplyBean implements Serializable {
    /**
     * A String, while the two person ids below are ints.
     */
    private String replyId;
    /**
     * Person ids are ints and stay 0 until set, so 0 also covers an unset id.
     */
    private int fromId; // 回复人id
    private String fromName;
    private int toId; // 被回复人id
    private String toName;
    private String replyContent;
    /**
     * Kept as text; nothing here parses or formats it.
     */
    private String replyTime;

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public int getFromId() {
        return fromId;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public int getToId() {
        return toId;
    }

    public void setToId(int toId) {
        this.toId = toId;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }
}
