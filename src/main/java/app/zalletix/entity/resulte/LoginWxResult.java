/*
 * Carries a login reply whose member fields sit flat at the top level beside the token, rather
 * than nested as in LoginResult. It reuses LoginResult.CustomerInfoBean.VipType for the membership
 * level, so both shapes share one VipType class. Fields are only stored and returned; nothing here
 * copies them into a CustomerInfoBean.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 微信登录（已绑定手机号）的返回：会员信息平铺在顶层，LoginManager.loginIn(LoginWxResult) 把它转成
 * LoginResult.CustomerInfoBean 缓存。
 */
public class LoginWxResult implements Serializable {
    private String token;
    /**
     * An int like CustomerInfoBean.customerId, so it can be copied across without conversion; an
     * absent id reads as 0.
     */
    private int customerId;
    private String nickName;
    private String avatarUrl;
    private String phone;
    private String gender;
    private String channelId;
    private String channelNo;
    private String vipExpireTime;
    /**
     * Same nested VipType type as LoginResult, so an instance can be passed to
     * CustomerInfoBean.setVipType unchanged; may be null.
     */
    private LoginResult.CustomerInfoBean.VipType vipType;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public String getVipExpireTime() {
        return vipExpireTime;
    }

    public void setVipExpireTime(String vipExpireTime) {
        this.vipExpireTime = vipExpireTime;
    }

    public LoginResult.CustomerInfoBean.VipType getVipType() {
        return vipType;
    }

    public void setVipType(LoginResult.CustomerInfoBean.VipType vipType) {
        this.vipType = vipType;
    }
}
