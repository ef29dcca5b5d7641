/*
 * Models a page as a list of modules: each module has a style number, an extend string and a list
 * of content entries, and each entry has a value with a link type and a link value. The three
 * levels are static nested Serializable classes, so the whole tree can be serialized and any level
 * can be created on its own. Nothing is parsed or validated here: extend stays a raw string and
 * the lists are returned as stored, possibly null.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 装修页面（热搜词、广告图、门店页框架）的返回：页面模块列表，每个模块有样式、扩展 JSON 和内容列表。
 */
public class MerHomeFramePageResult implements Serializable {
    /**
     * Null when unset; a null list and an empty list are distinct states, and callers must handle
     * both.
     */
    private List<PageModuleListBean> pageModuleList;

    public List<PageModuleListBean> getPageModuleList() {
        return pageModuleList;
    }

    public void setPageModuleList(List<PageModuleListBean> pageModuleList) {
        this.pageModuleList = pageModuleList;
    }

    public static class PageModuleListBean implements Serializable {
        /**
         * An int, so an unset style reads as 0.
         */
        private int style; // 模块样式
        /**
         * Kept as a raw string; decoding it is left to the reader.
         */
        private String extend; // 扩展配置 JSON，如 {"searchWord": "..."}
        private List<PmContentListBean> pmContentList;

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public String getExtend() {
            return extend;
        }

        public void setExtend(String extend) {
            this.extend = extend;
        }

        public List<PmContentListBean> getPmContentList() {
            return pmContentList;
        }

        public void setPmContentList(List<PmContentListBean> pmContentList) {
            this.pmContentList = pmContentList;
        }

        public static class PmContentListBean implements Serializable {
            /**
             * One String covers several kinds of content, so its meaning depends on the module
             * that holds it.
             */
            private String value; // 内容（图片地址、热词等）
            /**
             * An unset link type reads as 0; linkType and linkValue are stored separately and
             * nothing checks that they agree.
             */
            private int linkType; // 跳转类型
            private String linkValue; // 跳转值

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getLinkType() {
                return linkType;
            }

            public void setLinkType(int linkType) {
                this.linkType = linkType;
            }

            public String getLinkValue() {
                return linkValue;
            }

            public void setLinkValue(String linkValue) {
                this.linkValue = linkValue;
            }
        }
    }
}
