/*
 * Holds the profile fields from a WeChat authorisation as plain strings. There is only the
 * no-argument constructor, so each field stays null until its setter runs. Gender is carried in
 * whatever string form the caller supplies.
 */
package app.zalletix.presenter.login;

import java.io.Serializable;

/**
 * 微信授权登录的请求体：授权返回的 openid、unionid、头像、性别和昵称。
 */
public class LoginAccountWXModule implements Serializable {
    private String openId;
    private String unionId;
    private String avatar;
    private String gender;
    private String nickName;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
