/*
 * Holds the two profile fields as plain strings with getters and setters. Nothing here checks the
 * birthday format or the gender code, so callers must supply valid values.
 */
package app.zalletix.presenter.person;

import java.io.Serializable;

/**
 * 修改个人资料（生日或性别）的请求体：只设置要改的一项，另一项为 null 不发送。
 * birthday 形如 yyyy-MM-dd；gender "1" 男，"2" 女。
 */
public class BirthdayModule implements Serializable {
    private String birthday;
    private String gender;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
