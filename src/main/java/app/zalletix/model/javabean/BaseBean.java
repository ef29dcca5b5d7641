package app.zalletix.model.javabean;

import java.io.Serializable;

/**
 * One plain text entry of a list answer (a hot search word, a history word ...).
 */
public class BaseBean implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
