/*
 * Holds the display settings for one decoration module: colours, sizes, flags, image URLs and link
 * data, all read through getters. Several colour getters never return an empty value. An empty
 * anchor colour falls back to a fixed hex string. An empty background colour falls back to
 * defaultBg, which setDefaultBg can replace. getBackgroundColorInt turns the resolved background
 * string into a colour int with Color.parseColor. The inner SecondExtend, TitleInfo and
 * LookMoreLinkInfo classes carry the title image size and the look-more link.
 */
package app.zalletix.entity.resulte;

import android.graphics.Color;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class DecorationExtendEntity {
    /**
     * backgroundColor is read through getBackgroundColor, which substitutes defaultBg when it is
     * null or empty; color has no such fallback and is returned as stored.
     */
    private String backgroundColor,color;
    /**
     * This is only an initial value: getTextColor has no empty check, so if the field ends up null
     * or empty it is returned unchanged.
     */
    private String textColor = "#333333";
    private String anchorCheckedTextColor;
    private String checkedTextColor;
    private String anchorBackgroundColor;
    private String subAnchorCheckedBackgroundColor;
    private String anchorTextColor;
    private int module_height;
    private int module_width;
    private boolean isSelf;

    public Object getNewAdList() {
        return newAdList;
    }

    public void setNewAdList(Object newAdList) {
        this.newAdList = newAdList;
    }

    /**
     * newAdList, adList and anchorAdList are typed Object, so a caller must check and cast to the
     * concrete type it expects before use.
     */
    private Object newAdList;
    private Object adList;

    public Object getAdList() {
        return adList;
    }

    public boolean isShowProgress() {
        return isShowProgress;
    }

    public Object getAnchorAdList() {
        return anchorAdList;
    }

    public void setAnchorAdList(Object anchorAdList) {
        this.anchorAdList = anchorAdList;
    }

    private Object anchorAdList;

    public boolean isDecorationLastModule() {
        return isDecorationLastModule;
    }

    public void setDecorationLastModule(boolean decorationLastModule) {
        isDecorationLastModule = decorationLastModule;
    }

    private boolean isDecorationLastModule;

    public String getImgUrl() {
        return imgUrl;
    }

    private String imgUrl;

    public boolean isShowCategory() {
        return showCategory;
    }

    public String getTextColor() {
        return textColor;
    }

    private String showType ;

    public String getShowType() {
        return showType;
    }

    public String getTitle() {
        return title;
    }

    private String title;
    private String lookMoreImgUrl;
    private String backgroundUrl;
    private LookMoreLinkInfo lookMoreLinkInfo;
    private int activeType;

    public LookMoreLinkInfo getLookMoreLinkInfo() {
        return lookMoreLinkInfo;
    }

    public String getLookMoreImgUrl() {
        return lookMoreImgUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public int getActiveType() {
        return activeType;
    }

    /**
     * A null or empty value yields "#f2f2f2", so this getter always returns a non-empty colour
     * string.
     */
    public String getAnchorBackgroundColor() {
        return TextUtils.isEmpty(anchorBackgroundColor)?"#f2f2f2":anchorBackgroundColor;
    }

    public void setModule_height(int module_height) {
        this.module_height = module_height;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setAnchorBackgroundColor(String anchorBackgroundColor) {
        this.anchorBackgroundColor = anchorBackgroundColor;
    }

    /**
     * Unlike the anchor colour getters, the sub-anchor getters return the raw value with no
     * fallback, so callers must handle null or empty themselves.
     */
    public String getSubAnchorCheckedBackgroundColor() {
        return subAnchorCheckedBackgroundColor;
    }

    public void setSubAnchorCheckedBackgroundColor(String subAnchorCheckedBackgroundColor) {
        this.subAnchorCheckedBackgroundColor = subAnchorCheckedBackgroundColor;
    }

    /**
     * Falls back to "#333333" on null or empty, the same value textColor starts with.
     */
    public String getAnchorCheckedTextColor() {
        return TextUtils.isEmpty(anchorCheckedTextColor)?"#333333":anchorCheckedTextColor;
    }

    public void setAnchorCheckedTextColor(String anchorCheckedTextColor) {
        this.anchorCheckedTextColor = anchorCheckedTextColor;
    }

    public String getSubAnchorCheckedTextColor() {
        return subAnchorCheckedTextColor;
    }

    public void setSubAnchorCheckedTextColor(String subAnchorCheckedTextColor) {
        this.subAnchorCheckedTextColor = subAnchorCheckedTextColor;
    }

    /**
     * Falls back to "#666666" on null or empty, which differs from the checked-state fallback of
     * "#333333".
     */
    public String getAnchorTextColor() {
        return TextUtils.isEmpty(anchorTextColor)?"#666666":anchorTextColor;
    }

    public void setAnchorTextColor(String anchorTextColor) {
        this.anchorTextColor = anchorTextColor;
    }

    public String getSubAnchorTextColor() {
        return subAnchorTextColor;
    }

    public void setSubAnchorTextColor(String subAnchorTextColor) {
        this.subAnchorTextColor = subAnchorTextColor;
    }

    private String subAnchorCheckedTextColor,subAnchorTextColor;

    public void setShowSaleCount(boolean showSaleCount) {
        this.showSaleCount = showSaleCount;
    }

    public void setShowStock(boolean showStock) {
        this.showStock = showStock;
    }

    private boolean showSaleCount,showStock;

    public String getPriceTagImgUrl() {
        return priceTagImgUrl;
    }

    public String getCornerLabelImgUrl() {
        return cornerLabelImgUrl;
    }

    public void setTagList(List<ExtendTagEntity> tagList) {
        this.tagList = tagList;
    }

    public List<ExtendTagEntity> getTagList() {
        return tagList;
    }

    private String priceTagImgUrl,cornerLabelImgUrl; // 价格标签,右上角图片
    private List<ExtendTagEntity> tagList;  //自定义标签列表

    public boolean isShowStock() {
        return  showStock;
    }

    public boolean isShowSaleCount() {
        return  showSaleCount;
    }

    public boolean isShowMembersCommission() {
        return showMembersCommission;
    }

    /**
     * Starts as true, unlike every other boolean flag in this class, which starts false.
     */
    private boolean showMembersCommission = true;

    private boolean isShowProgress;

    /**
     * Null or empty input is ignored, so defaultBg only ever holds a non-empty value and the
     * fallback in getBackgroundColor is never empty.
     */
    public void setDefaultBg(String defaultBg) {
        if(TextUtils.isEmpty(defaultBg)){
            return;
        }
        this.defaultBg = defaultBg;
    }

    /**
     * Example: with backgroundColor empty and no setDefaultBg call this returns "#f5f5f5"; after
     * setDefaultBg("#ffffff") the same case returns "#ffffff"; a non-empty backgroundColor is
     * always returned as is.
     */
    public String getBackgroundColor() {
        if(TextUtils.isEmpty(backgroundColor)){
            return defaultBg;
        }
        return backgroundColor;
    }

    /**
     * Parses whatever getBackgroundColor resolves; Color.parseColor throws
     * IllegalArgumentException for a non-empty string that is not a valid colour.
     */
    public int getBackgroundColorInt(){
        return Color.parseColor(getBackgroundColor());
    }

    private String defaultBg = "#f5f5f5";

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isShowAnchor() {
        return showAnchor;
    }

    private boolean showAnchor;

    public boolean isShowShoppingCart() {
        return showShoppingCart;
    }

    private boolean showShoppingCart;//是否显示购物车
    private boolean showCategory;
    private SecondExtend extend;

    public SecondExtend getExtend() {
        return extend;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public static class AnchorAdList{
        private List<List<AdvertiseBean>> anchorAdList;
    }

    public int getModule_height() {
        return module_height;
    }

    public int getModule_width() {
        return module_width;
    }

    public String getCheckedTextColor() {
        return checkedTextColor;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing DecorationExtendEntity;
     * reached through getExtend and exposes only the title image info.
     */
    public class SecondExtend{
        private TitleInfo titleImgInfo;

        public TitleInfo getTitleImgInfo() {
            return titleImgInfo;
        }
    }

    /**
     * Width and height of the title image as plain ints; no unit or range is enforced here.
     */
    public class TitleInfo{
        private int width;
        private int  height;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /**
     * Non-static inner class holding the look-more target returned by getLookMoreLinkInfo;
     * linkType and linkValue can only be read here.
     */
    public class LookMoreLinkInfo implements Serializable {
        private int linkType;
        private String linkValue;

        public int getLinkType() {
            return linkType;
        }

        public String getLinkValue() {
            return linkValue;
        }
    }
}
