/*
 * Holds one candidate image on the poster page with its selection state, set through the
 * constructor and changed later through setters. cornerIndex and selected are separate fields, so
 * a change to one is not reflected in the other.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 海报页一张候选图：角标序号（选中顺序）、是否选中、图片地址。
 */
public class PosterBean implements Serializable {
    private int cornerIndex;
    private boolean selected;
    private String url;

    public int getCornerIndex() {
        return cornerIndex;
    }

    public void setCornerIndex(int cornerIndex) {
        this.cornerIndex = cornerIndex;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public PosterBean(int cornerIndex, boolean selected, String url) {
        this.cornerIndex = cornerIndex;
        this.selected = selected;
        this.url = url;
    }
}
