/*
 * Holds one phrase with a mutable selected flag; the no-argument constructor leaves the text null
 * and the flag false, while the two-argument constructor sets both at once.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 评价页可选的一条评价短语，select 为是否选中
 */
public class ContentBean implements Serializable {
    private String content;
    private boolean select;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public ContentBean() {
    }

    public ContentBean(String content, boolean select) {
        this.content = content;
        this.select = select;
    }
}
