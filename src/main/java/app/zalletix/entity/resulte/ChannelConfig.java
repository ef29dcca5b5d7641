/*
 * Holds a single configuration flag, false until it is set.
 */
package app.zalletix.entity.resulte;

/**
 * 渠道配置
 */
public class ChannelConfig {
    /** 是否开启积分商城 */
    private boolean isOpenIntegralMall;

    /**
     * JavaBean naming for a boolean: the accessors isOpenIntegralMall and setOpenIntegralMall
     * describe one property.
     */
    public boolean isOpenIntegralMall() {
        return isOpenIntegralMall;
    }

    public void setOpenIntegralMall(boolean isOpenIntegralMall) {
        this.isOpenIntegralMall = isOpenIntegralMall;
    }
}
