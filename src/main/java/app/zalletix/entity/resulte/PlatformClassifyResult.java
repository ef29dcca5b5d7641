/*
 * Holds the platform category tree as received: each top-level category has a name and a list of
 * second-level ones, and each of those a list of third-level ones. Only the second level carries
 * an image address and a category code; the third level has just a name. The nested classes are
 * static, so each level is built without an enclosing instance.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 平台分类树：一级分类，其下二级分类（ChildCategoryBeanX），再下三级分类（ChildCategoryBean）。
 */
public class PlatformClassifyResult implements Serializable {
    private String name;
    private List<ChildCategoryBeanX> childCategory;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChildCategoryBeanX> getChildCategory() {
        return childCategory;
    }

    public void setChildCategory(List<ChildCategoryBeanX> childCategory) {
        this.childCategory = childCategory;
    }

    /**
     * childCategory reads null until set, so a second-level category with no third level may hold
     * null rather than an empty list.
     */
    public static class ChildCategoryBeanX implements Serializable {
        private String name;
        private String picUrl;
        private String categoryCode;
        private List<ChildCategoryBean> childCategory;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getCategoryCode() {
            return categoryCode;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public List<ChildCategoryBean> getChildCategory() {
            return childCategory;
        }

        public void setChildCategory(List<ChildCategoryBean> childCategory) {
            this.childCategory = childCategory;
        }

        /**
         * Nested inside the second level, so outside code names it
         * ChildCategoryBeanX.ChildCategoryBean.
         */
        public static class ChildCategoryBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
