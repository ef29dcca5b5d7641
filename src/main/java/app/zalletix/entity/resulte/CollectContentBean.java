/*
 * Holds only the edit-mode checkbox state, false until set.
 */
package app.zalletix.entity.resulte;

/**
 * 收藏的内容（编辑模式下可勾选）
 */
public class CollectContentBean {
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
