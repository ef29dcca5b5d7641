/*
 * Single-field body holding the feedback text through a getter and setter.
 */
package app.zalletix.entity.resulte;

/**
 * 帮助与反馈的提交内容
 */
public class FeedBackModule {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
