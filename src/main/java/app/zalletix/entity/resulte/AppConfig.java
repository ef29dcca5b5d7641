/*
 * Single-field holder for the app icon setting; appLogo stays null until the response fills it.
 */
package app.zalletix.entity.resulte;

/**
 * app 配置：appLogo 为要启用的图标入口（activity-alias 的类名后缀）
 */
public class AppConfig {
    private String appLogo;

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }
}
