/*
 * Carries one image address in logo. The no-argument constructor leaves it null until setLogo is
 * called.
 */
package app.zalletix.presenter.person;

import java.io.Serializable;

/**
 * 修改头像的请求体：已上传的头像图片地址
 */
public class PhotoModule implements Serializable {
    private String logo;

    public PhotoModule() {
    }

    public PhotoModule(String logo) {
        this.logo = logo;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
