/*
 * Holds one home pop-up as plain data: module fields plus a list of content items, each item with
 * its own id, image value, link and sort. Both classes have only getters and setters and no
 * checks.
 */
package app.zalletix.presenter.ad;

import java.io.Serializable;
import java.util.List;

/**
 * 首页弹窗（getAppHomePopUps）：每个弹窗模块带一组内容，HomePopDialog 取第一个内容的图片（value）展示，
 * 点击按 linkType / linkValue 跳转；内容的 id 用来记住当天是否已展示过
 */
public class HomePopModule implements Serializable {

    private String id;
    private int style;
    private String extend;
    /**
     * Starts null, and the getter hands back the list itself; nothing here guarantees a first
     * item, so callers check for null and size before reading index 0.
     */
    private List<PmContentListBean> pmContentList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    /**
     * Also Serializable because serializing a HomePopModule writes out every item of
     * pmContentList; an item type that was not Serializable would make that fail with
     * NotSerializableException.
     */
    public static class PmContentListBean implements Serializable {
        private String id;
        private int type;
        /** 弹窗图片地址 */
        private String value;
        /**
         * An int, so an item that never gets a link type reads as 0.
         */
        private int linkType;
        private String linkValue;
        private int sort;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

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

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
