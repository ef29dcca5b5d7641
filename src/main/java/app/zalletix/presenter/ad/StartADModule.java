/*
 * Describes one launch ad as a decorated page: page fields, a list of page modules, and in each
 * module a list of content items that hold the image and its link. Reaching the ad takes two
 * index-0 reads, getPageModuleList and then getPmContentList, and either list may be null because
 * neither field is initialised here. The countdown sits in the raw extend string and needs a
 * separate parse into AdExtend, which is a sibling type, not a field.
 */
package app.zalletix.presenter.ad;

import java.io.Serializable;
import java.util.List;

/**
 * 启动页广告（getStartADPageList 返回的一项）：一个装修页面，
 * extend 为广告配置 JSON（如 {"time": 5}，倒计时秒数，见 AdExtend），
 * pageModuleList 中第一个模块的第一条内容是广告图片（value）及其跳转（linkType / linkValue）。
 */
public class StartADModule implements Serializable {

    private String id;
    private String title;
    private int type;
    /**
     * Held as text, not as an AdExtend, so nothing in this class parses it; a missing or malformed
     * value only matters where a caller converts it.
     */
    private String extend;
    private List<pageModuleListBean> pageModuleList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public List<pageModuleListBean> getPageModuleList() {
        return pageModuleList;
    }

    public void setPageModuleList(List<pageModuleListBean> pageModuleList) {
        this.pageModuleList = pageModuleList;
    }

    /**
     * 页面模块
     */
    public static class pageModuleListBean implements Serializable {
        private String id;
        private int style;
        private String extend;
        /**
         * The nested classes are Serializable too, since serializing a StartADModule writes out
         * every module and every content item; one level that was not Serializable would make it
         * fail.
         */
        private List<pmContentListBean> pmContentList;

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

        public List<pmContentListBean> getPmContentList() {
            return pmContentList;
        }

        public void setPmContentList(List<pmContentListBean> pmContentList) {
            this.pmContentList = pmContentList;
        }

        /**
         * 模块内容：value 为图片地址，linkType / linkValue 为点击后的跳转（与装修跳转相同）
         */
        public static class pmContentListBean implements Serializable {
            private String id;
            private int type;
            private String value;
            private int linkType;
            private String linkValue;
            /**
             * Carried as given; nothing in this class orders the list by it, so the list keeps the
             * order it was built in.
             */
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

    /**
     * extend 的内容：time 为广告倒计时（秒）
     */
    public static class AdExtend implements Serializable {
        /**
         * An int, so it is 0 until set; for extend {"time": 5} the parsed value gives getTime() 5.
         */
        private int time;

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }
}
