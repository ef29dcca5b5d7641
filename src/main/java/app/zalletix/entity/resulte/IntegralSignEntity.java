/*
 * Represents one day in the check-in calendar, with flags for today and signed plus the points for
 * that day. sign is readable through both isSign() and getSign(), which return the same field;
 * setSign writes it.
 */
package app.zalletix.entity.resulte;

/**
 * 签到日历中的一天：日期（今天显示“今天”）、是否已签到及可得积分
 */
public class IntegralSignEntity {
    private String time;
    private boolean today;
    private boolean sign;
    private int integral;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    /**
     * Primitive int, so an unset day shows 0 points.
     */
    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    /**
     * 同 isSign()，供 Kotlin 以属性 sign 读写
     */
    public boolean getSign() {
        return sign;
    }
}
