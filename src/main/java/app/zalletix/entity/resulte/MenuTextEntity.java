/*
 * Holds two colour strings, one for the checked state and one for the default state.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 底部菜单文字配置（装修模块 extend 的 JSON）：选中和未选中时的文字颜色，如 "#222222"。
 */
public class MenuTextEntity implements Serializable {
    /**
     * Stored as given; parsing is left to the caller, and a malformed or null value is not
     * rejected here.
     */
    private String checkedColor; // 选中颜色
    private String defaultColor; // 未选中颜色

    public String getCheckedColor() {
        return checkedColor;
    }

    public void setCheckedColor(String checkedColor) {
        this.checkedColor = checkedColor;
    }

    public String getDefaultColor() {
        return defaultColor;
    }

    public void setDefaultColor(String defaultColor) {
        this.defaultColor = defaultColor;
    }
}
