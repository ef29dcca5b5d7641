/*
 * Configuration for a decoration coupon module: titles, a background colour, a display count, a
 * progress flag and the configured coupons. The detail field is not part of the configuration
 * itself and is attached afterwards. Accessors hold no logic.
 */
package app.zalletix.entity.resulte;

import java.util.List;

/**
 * 装修“优惠券二期”模块的配置：标题、背景色、显示数量及配置的券
 */
public class CouponSecondDecoration {
    /**
     * Plain text; null when not configured.
     */
    private String title;
    /**
     * Shown under the title; may be null.
     */
    private String subtitle;
    /** 背景色，如 "#FFFFFF" */
    private String color;
    /** 显示的数量 */
    private int showNum;
    /** 是否显示领取进度 */
    private boolean isShowProgress;
    /**
     * Null until set; showNum is not applied to this list here, so trimming to that count is up to
     * the reader.
     */
    private List<ComInfo> comInfo;
    /** 模块本身的装修详情（跳转用），由解析方设置 */
    private DecorationEntity.DecorationDetail detail;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getShowNum() {
        return showNum;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    /**
     * Field isShowProgress with accessors isShowProgress/setShowProgress, so JavaBeans-style tools
     * see a property called showProgress.
     */
    public boolean isShowProgress() {
        return isShowProgress;
    }

    public void setShowProgress(boolean isShowProgress) {
        this.isShowProgress = isShowProgress;
    }

    public List<ComInfo> getComInfo() {
        return comInfo;
    }

    public void setComInfo(List<ComInfo> comInfo) {
        this.comInfo = comInfo;
    }

    /**
     * Null until the parsing side sets it.
     */
    public DecorationEntity.DecorationDetail getDetail() {
        return detail;
    }

    public void setDetail(DecorationEntity.DecorationDetail detail) {
        this.detail = detail;
    }

    /**
     * 配置的一张券
     */
    public static class ComInfo {
        /**
         * A String here, while CouponNewVo.couponId is an int.
         */
        private String couponId;
        private String couponNo;
        private String title;
        private String requiredMoney;
        /**
         * Primitive scope code; singleCommodityId beside it is the commodity id for a single-item
         * scope.
         */
        private int commodityScopeType;
        private String singleCommodityId;

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getCouponNo() {
            return couponNo;
        }

        public void setCouponNo(String couponNo) {
            this.couponNo = couponNo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRequiredMoney() {
            return requiredMoney;
        }

        public void setRequiredMoney(String requiredMoney) {
            this.requiredMoney = requiredMoney;
        }

        public int getCommodityScopeType() {
            return commodityScopeType;
        }

        public void setCommodityScopeType(int commodityScopeType) {
            this.commodityScopeType = commodityScopeType;
        }

        public String getSingleCommodityId() {
            return singleCommodityId;
        }

        /**
         * Stored as given; not checked against commodityScopeType.
         */
        public void setSingleCommodityId(String singleCommodityId) {
            this.singleCommodityId = singleCommodityId;
        }
    }
}
