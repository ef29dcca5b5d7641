/*
 * A named filter group and its options: FilterBean holds the group name and a list of nested
 * ListBean entries, each with a code and a display name.
 */
package app.zalletix.entity.resulte;

import java.util.List;

/**
 * 搜索结果的筛选项（如分类）及其可选值
 */
public class FilterBean {
    private String name;
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一个可选值
     */
    public static class ListBean {
        /**
         * Each option keeps its code apart from its display name, so two options can share a label
         * and still differ by code.
         */
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
