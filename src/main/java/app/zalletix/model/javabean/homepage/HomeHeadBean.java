/*
 * Carries the home head's shortcut icons and the counts shown on them: coupons, unread posts and
 * sign-in points. The unread-post count is stored as text and read as an int by parsing on each
 * call. The other counts are plain ints.
 */
package app.zalletix.model.javabean.homepage;

import com.u1city.androidframe.common.collection.NumberParser;
import java.io.Serializable;
import java.util.List;

/**
 * The shortcut icons of the home head and the numbers shown on them.
 */
public class HomeHeadBean implements Serializable {
    /**
     * A per-row icon count kept as an int. Nothing here splits iconList into rows using it.
     */
    private int eachLineIcon; // 每行图标数
    private List<QuickIconBean> iconList;
    private int couponNum;
    /**
     * The field name is used as spelled. It is set as a String, while getDynmaicNum() returns an
     * int.
     */
    private String dynmaicNum; // 未读动态数
    private int signPointNum;

    public int getEachLineIcon() {
        return eachLineIcon;
    }

    public void setEachLineIcon(int eachLineIcon) {
        this.eachLineIcon = eachLineIcon;
    }

    public List<QuickIconBean> getIconList() {
        return iconList;
    }

    public void setIconList(List<QuickIconBean> iconList) {
        this.iconList = iconList;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public void setDynmaicNum(String dynmaicNum) {
        this.dynmaicNum = dynmaicNum;
    }

    public int getSignPointNum() {
        return signPointNum;
    }

    public void setSignPointNum(int signPointNum) {
        this.signPointNum = signPointNum;
    }

    public int getDynmaicNum() {
        // Parses the stored text with NumberParser.toInt each time it is read.
        return NumberParser.toInt(dynmaicNum);
    }
}
