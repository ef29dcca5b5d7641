/*
 * Wraps followed stores. Each entry pairs a storeId with a select flag toggled in edit mode, so
 * the ids of checked entries can be gathered from the list for a bulk action.
 */
package app.zalletix.entity.resulte;

import java.util.List;

/**
 * 关注的门店列表
 */
public class CollectStoreResult {
    /**
     * Null until set rather than empty.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 关注的门店（编辑模式下可勾选）
     */
    public static class ListBean {
        private String storeId;
        /**
         * Client-side check state, false until set.
         */
        private boolean select;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
