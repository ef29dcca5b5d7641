/*
 * Carries page display and sharing settings read from JSON by Gson: header text, cover image, cart
 * icon, styles, footer text, search and sold-out toggles, and a validity window. Three fields
 * carry @SerializedName; the rest use their own field names as JSON keys, so renaming one of those
 * fields changes the key it reads. Wrapper Boolean fields read null when their key is absent,
 * while the primitive isShowSearch reads false.
 */
package app.zalletix.entity.resulte;

import com.google.gson.annotations.SerializedName;

public class ShareConfig {

    /**
     * shareContent:商家头部文描述
     * shareUrl:封面图片
     * showShopCart 右下角图标是否显示
     * miniPath: 路径
     * commdoityStyle 商品样式
     * footerStyle 底部样式
     * footerText 底部文描
     * showSearch 头部搜索是否展示
     * showSoldOut 是否显示已售完商品
     * effectSTime 有效期开始时间
     * effectETime 有效期结束时间
     *
     */
    @SerializedName("shareContent")
    private String shareContent;

    /**
     * The JSON key is shareImgUrl, not shareUrl, so renaming this field is harmless but changing
     * the annotation value stops it from being filled.
     */
    @SerializedName("shareImgUrl")
    private String shareUrl;

    @SerializedName("showShopCart")
    private Boolean showShopCart;

    private String miniPath;

    private String commdoityStyle;

    private String footerStyle;

    private String footerText;

    /**
     * Gson keys this by its field name, isShowSearch; it has a getter but no setter, and toString
     * leaves it out.
     */
    private boolean isShowSearch;

    private Boolean showSoldOut;

    /**
     * Both bounds are kept as raw strings; nothing here parses or compares them, so any format or
     * ordering check falls to the reader.
     */
    private String effectSTime;

    private String effectETime;

    private String backgroundColor; //背景颜色


    public boolean isShowSearch() {
        return isShowSearch;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }


    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public Boolean getShowShopCart() {
        return showShopCart;
    }

    public void setShowShopCart(Boolean showShopCart) {
        this.showShopCart = showShopCart;
    }

    public String getMiniPath() {
        return miniPath;
    }

    public void setMiniPath(String miniPath) {
        this.miniPath = miniPath;
    }

    public String getCommdoityStyle() {
        return commdoityStyle;
    }

    public void setCommdoityStyle(String commdoityStyle) {
        this.commdoityStyle = commdoityStyle;
    }

    public String getFooterStyle() {
        return footerStyle;
    }

    public void setFooterStyle(String footerStyle) {
        this.footerStyle = footerStyle;
    }

    public String getFooterText() {
        return footerText;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public Boolean getShowSoldOut() {
        return showSoldOut;
    }

    public void setShowSoldOut(Boolean showSoldOut) {
        this.showSoldOut = showSoldOut;
    }

    public String getEffectSTime() {
        return effectSTime;
    }

    public void setEffectSTime(String effectSTime) {
        this.effectSTime = effectSTime;
    }

    public String getEffectETime() {
        return effectETime;
    }

    public void setEffectETime(String effectETime) {
        this.effectETime = effectETime;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Lists every field except isShowSearch; null values print as the text null.
     */
    @Override
    public String toString() {
        return "ShareConfig{" +
                "shareContent='" + shareContent + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", showShopCart=" + showShopCart +
                ", miniPath='" + miniPath + '\'' +
                ", commdoityStyle='" + commdoityStyle + '\'' +
                ", footerStyle='" + footerStyle + '\'' +
                ", footerText='" + footerText + '\'' +
                ", showSoldOut=" + showSoldOut +
                ", effectSTime='" + effectSTime + '\'' +
                ", effectETime='" + effectETime + '\'' +
                ", backgroundColor='" + backgroundColor + '\'' +
                '}';
    }
}
