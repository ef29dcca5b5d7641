/*
 * Serializable tag made of text plus background and text color strings, with plain accessors.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 商品的扩展标签：文字及背景色、文字颜色（如 "#FF0000"）
 */
public class ExtendTagEntity implements Serializable {
    private String value;
    /**
     * Colors stay strings such as "#FF0000", so they need parsing into a color value before use,
     * and they read null if never set.
     */
    private String bgcolor;
    private String txtcolor;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public String getTxtcolor() {
        return txtcolor;
    }

    public void setTxtcolor(String txtcolor) {
        this.txtcolor = txtcolor;
    }
}
