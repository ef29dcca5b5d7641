/*
 * Holds two optional product badges, a direct-mail icon and a bonded icon. Each badge has a URL,
 * width and height strings, and a show flag string. The getters turn each flag into a boolean and
 * each size into pixels for a given Context through ScreenUtils.dpToPx, halving the stored value.
 */
package app.zalletix.model.javabean.productList;

import android.content.Context;

import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.device.ScreenUtils;

public class GoodsTagBean {
    private String directMailIconUrl; //跨境购标签url
    private String bondedIconUrl;     //保税区标签url
    private String directMailIconWidth;
    private String directMailIconHeight;
    private String bondedIconWidth;
    private String bondedIconHeight;

    private String isShowDirectMailIcon; //是否显示跨境购标签
    private String isShowBondedIcon;     //是否显示保税区标签

    /**
     * True only when the flag parses to exactly 1; any other value gives false.
     */
    public boolean isShowDirectMailIcon() {
        return NumberParser.toInt(isShowDirectMailIcon) == 1;
    }

    public void setIsShowDirectMailIcon(String isShowDirectMailIcon) {
        this.isShowDirectMailIcon = isShowDirectMailIcon;
    }

    public boolean isShowBondedIcon() {
        return NumberParser.toInt(isShowBondedIcon) == 1;
    }

    public void setIsShowBondedIcon(String isShowBondedIcon) {
        this.isShowBondedIcon = isShowBondedIcon;
    }

    public String getDirectMailIconUrl() {
        return directMailIconUrl;
    }

    public void setDirectMailIconUrl(String directMailIconUrl) {
        this.directMailIconUrl = directMailIconUrl;
    }

    public String getBondedIconUrl() {
        return bondedIconUrl;
    }

    public void setBondedIconUrl(String bondedIconUrl) {
        this.bondedIconUrl = bondedIconUrl;
    }

    /**
     * Halves after the dp-to-pixel conversion. The other three size getters halve the stored value
     * before converting.
     */
    public int getDirectMailIconWidth(Context context) {
        return ScreenUtils.dpToPx(context,NumberParser.toInt(directMailIconWidth))/2;
    }

    public void setDirectMailIconWidth(String directMailIconWidth) {
        this.directMailIconWidth = directMailIconWidth;
    }

    public int getDirectMailIconHeight(Context context) {
        // The halving is integer division on the parsed value, so an odd size loses its remainder.
        // For example, "45" becomes 22 dp before conversion.
        return ScreenUtils.dpToPx(context,NumberParser.toInt(directMailIconHeight) / 2);
    }

    public void setDirectMailIconHeight(String directMailIconHeight) {
        this.directMailIconHeight = directMailIconHeight;
    }

    public int getBondedIconWidth(Context context) {
        // Same order as the height getters: integer-halve the stored value, then convert dp to
        // pixels.
        return ScreenUtils.dpToPx(context,NumberParser.toInt(bondedIconWidth) / 2);
    }

    public void setBondedIconWidth(String bondedIconWidth) {
        this.bondedIconWidth = bondedIconWidth;
    }

    public int getBondedIconHeight(Context context) {
        return ScreenUtils.dpToPx(context,NumberParser.toInt(bondedIconHeight) / 2);
    }

    public void setBondedIconHeight(String bondedIconHeight) {
        this.bondedIconHeight = bondedIconHeight;
    }
}
