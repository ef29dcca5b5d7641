/*
 * Holds a version check result: the update code, the version string, the release notes and the
 * package address. A short toString gives its text form.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 版本检查结果：code 1 无更新，2 可选更新，3 强制更新；版本号、更新说明和安装包地址。
 */
public class VersionBean implements Serializable {
    /**
     * An int, so it defaults to 0 when never set, which is none of the documented codes 1 to 3.
     */
    private int code;
    private String standardVersion; // 版本号
    private String versionExplanation; // 更新说明
    private String url; // 安装包地址

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getStandardVersion() {
        return standardVersion;
    }

    public void setStandardVersion(String standardVersion) {
        this.standardVersion = standardVersion;
    }

    public String getVersionExplanation() {
        return versionExplanation;
    }

    public void setVersionExplanation(String versionExplanation) {
        this.versionExplanation = versionExplanation;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Leaves out versionExplanation, so the text stays one short line.
        return "VersionBean{code=" + code + ", standardVersion=" + standardVersion + ", url=" + url + "}";
    }
}
