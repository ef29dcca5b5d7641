/*
 * Groups browsing history by date: FootprintBean is one date with its own selected flag and a list
 * of FootShopBean items, each of which carries only a per-item selected flag.
 */
package app.zalletix.entity.resulte;

import java.util.List;

/**
 * 足迹中的一天（编辑模式下可整组勾选）
 */
public class FootprintBean {
    private String date;
    /**
     * The day flag and the item flags are separate fields with no link between them, so ticking a
     * whole day also means setting each child's childSelect.
     */
    private boolean select;
    private List<FootShopBean> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<FootShopBean> getList() {
        return list;
    }

    public void setList(List<FootShopBean> list) {
        this.list = list;
    }

    /**
     * 足迹中的一个商品（编辑模式下可勾选）
     */
    public static class FootShopBean {
        private boolean childSelect;

        public boolean isChildSelect() {
            return childSelect;
        }

        public void setChildSelect(boolean childSelect) {
            this.childSelect = childSelect;
        }
    }
}
