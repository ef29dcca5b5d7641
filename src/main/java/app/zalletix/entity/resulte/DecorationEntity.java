/*
 * Models a decoration page for Gson: page-level title, extend text, type and like data, plus a
 * list of modules. Each module in turn carries its own list of detail entries. @SerializedName
 * maps the JSON keys "pageModuleList" and "pmContentList" onto the Java fields moduleDatas and
 * details, so data flows page, then modules, then details when Gson fills the tree. Only
 * DecorationDetail implements Serializable. Most module and detail fields have getters only, so
 * their values come from Gson's reflective filling.
 */
package app.zalletix.entity.resulte;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DecorationEntity {

    public String getTitle() {
        return title;
    }

    public String getExtend() {
        return extend;
    }

    public int getType() {
        return type;
    }

    private String title;
    private String extend;
    private int type;

    /**
     * likeCount and isCustomerLike are kept as strings, not as a number and a boolean, and
     * DecorationModule declares its own fields of the same names.
     */
    private String likeCount;
    private String isCustomerLike;

    public String getLikeCount() {
        return likeCount;
    }

    public String getIsCustomerLike() {
        return isCustomerLike;
    }

    /**
     * The JSON key comes from the annotation, not from the field name. Renaming moduleDatas leaves
     * parsing unchanged, but changing "pageModuleList" breaks the mapping.
     */
    @SerializedName("pageModuleList")
    private List<DecorationModule> moduleDatas;

    public void setModuleDatas(List<DecorationModule> moduleDatas) {
        this.moduleDatas = moduleDatas;
    }

    public List<DecorationModule> getModuleDatas() {
        return moduleDatas;
    }

    public static class DecorationModule {
        public void setModuleType(int moduleType) {
            this.moduleType = moduleType;
        }

        /**
         * id, status, sort, pageId, ctime and utime have getters only, so their values come from
         * Gson rather than from setters.
         */
        private int id;
        private int pageType;
        private String likeCount;
        private String isCustomerLike;
        private ShareConfig shareConfig;
        private int status;
        private int sort;
        private int moduleType;
        private int style;
        private String icon;
        private String title;
        /**
         * linkType and linkValue are stored as received; this class does not interpret them.
         */
        private int linkType;
        private String linkValue;
        private String extend;
        private int pageId;
        private String ctime;
        private String utime;

        /**
         * Package-private, so other classes in this package can read or replace the list directly
         * as well as through the accessors. Gson fills it from "pmContentList".
         */
        @SerializedName("pmContentList")
        List<DecorationDetail> details;

        public int getId() {
            return id;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public String getIsCustomerLike() {
            return isCustomerLike;
        }

        public void setIsCustomerLike(String isCustomerLike) {
            this.isCustomerLike = isCustomerLike;
        }

        public ShareConfig getShareConfig() {
            return shareConfig;
        }

        public void setShareConfig(ShareConfig shareConfig) {
            this.shareConfig = shareConfig;
        }

        public int getStatus() {
            return status;
        }

        public void setDetails(List<DecorationDetail> details) {
            this.details = details;
        }

        public void setPageType(int pageType) {
            this.pageType = pageType;
        }

        public int getPageType() {
            return pageType;
        }

        public int getSort() {
            return sort;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPageId() {
            return pageId;
        }

        public String getUtime() {
            return utime;
        }

        public String getCtime() {
            return ctime;
        }

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public int getModuleType() {
            return moduleType;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public int getLinkType() {
            return linkType;
        }

        public String getLinkValue() {
            return linkValue;
        }

        public String getExtend() {
            return extend;
        }

        public List<DecorationDetail> getDetails() {
            return details;
        }
    }

    /**
     * The only class in this file that implements Serializable; DecorationModule and
     * DecorationEntity do not.
     */
    public static class DecorationDetail implements Serializable {

        /**
         * A string id, unlike DecorationModule's int id.
         */
        private String id;
        /**
         * Has a getter but no setter, so it is set only by Gson or from inside the class.
         */
        private int type;
        private String value;
        private int linkType;
        private String linkValue;
        /**
         * Separate from the module-level extend field; a detail's extra text is read through
         * getExtendStr.
         */
        private String extendStr;

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public void setLinkValue(String linkValue) {
            this.linkValue = linkValue;
        }

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public int getLinkType() {
            return linkType;
        }

        public String getLinkValue() {
            return linkValue;
        }

        public void setExtendStr(String extendStr) {
            this.extendStr = extendStr;
        }

        public String getExtendStr() {
            return extendStr;
        }
    }
}
