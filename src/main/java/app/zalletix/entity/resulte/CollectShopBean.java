/*
 * Holds only the edit-mode checkbox state, false until set.
 */
package app.zalletix.entity.resulte;

/**
 * 收藏的商品（编辑模式下可勾选）
 */
public class CollectShopBean {
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
