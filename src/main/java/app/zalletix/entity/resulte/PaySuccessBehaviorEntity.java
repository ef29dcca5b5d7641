/*
 * Describes one follow-up row on the payment success page. It is built once through the
 * constructor and has no setters, so its fields are never reassigned after creation. getAny
 * returns the same list as getCoupons, only typed as Object.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 支付成功页的一条后续引导（抽奖、分享、查看优惠券、指定券入账）：图标、背景、标题、说明、按钮文字、
 * 类型（1 抽奖，2 分享，3 我的优惠券，4 指定券），以及类型 4 的入账券。
 */
public class PaySuccessBehaviorEntity implements Serializable {
    private int iconRes;
    private int bgRes;
    private String title;
    private String desc;
    private String btnText;
    private int type;
    private List<CouponNewVo> coupons;

    public int getIconRes() {
        return iconRes;
    }

    public int getBgRes() {
        return bgRes;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getBtnText() {
        return btnText;
    }

    public int getType() {
        return type;
    }

    public List<CouponNewVo> getCoupons() {
        return coupons;
    }

    /**
     * 这一行带的数据（type 4 是发放的优惠券列表），没有时为 null
     */
    public Object getAny() {
        return coupons;
    }

    /**
     * The coupon list is stored as passed, not copied, and may be null for the types that carry no
     * coupons.
     */
    public PaySuccessBehaviorEntity(int iconRes, int bgRes, String title, String desc, String btnText, int type, List<CouponNewVo> coupons) {
        this.iconRes = iconRes;
        this.bgRes = bgRes;
        this.title = title;
        this.desc = desc;
        this.btnText = btnText;
        this.type = type;
        this.coupons = coupons;
    }
}
