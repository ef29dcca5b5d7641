/*
 * Holds one customer's profile together with their own shopping guide, built by one of three
 * factories: guest for nobody, fromLive from the new login's customer info, and fromJson from an
 * old-API JSON result. Every factory starts from guest, so any field not filled keeps its default:
 * ids 0, empty strings and an empty GuideBean. The string setters turn null into an empty string,
 * and getGuideBean replaces a null guide with an empty one, so AppSession can read the guide id
 * and logo without null checks.
 */
package app.zalletix.core;

import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.model.javabean.login.GuideBean;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 旧版会话中的顾客：顾客本人的资料和他的专属导购（guideBean）。
 * AppSession 的 customer / customerInfo / currentUser / userInfo / user / loginUser / guideInfo / guider
 * 指向同一个对象。
 */
public class Customer implements Serializable {

    private int customerId;
    private int userId;
    private String mobile = "";
    private String userNick = "";
    private String name = "";
    private String gender = "";
    private String logoUrl = "";
    private String provice = "";
    private String city = "";
    private String area = "";
    private String cityId = "";
    private String areaId = "";
    /**
     * Read it through getGuideBean, which replaces a null with an empty guide.
     */
    private GuideBean guideBean;

    /** 未登录的游客：id 为 0，没有专属导购 */
    public static Customer guest() {
        Customer customer = new Customer();
        // With an empty guide, getGuiderId gives 0, which is what lets AppSession.load attach a
        // saved guide.
        customer.guideBean = new GuideBean();
        return customer;
    }

    /** 新版登录保存的顾客资料 */
    public static Customer fromLive(LoginResult.CustomerInfoBean info) {
        // Only ids, phone, nickname, gender and avatar are filled from the login info. Name,
        // province, city, area, city and area ids, and the guide keep their guest defaults.
        Customer customer = guest();
        if (info != null) {
            customer.customerId = info.getCustomerId();
            customer.userId = info.getUserId();
            customer.mobile = text(info.getPhone());
            customer.userNick = text(info.getNickName());
            customer.gender = text(info.getGender());
            customer.logoUrl = text(info.getAvatarUrl());
        }
        return customer;
    }

    /**
     * 旧接口返回的顾客资料（登录、第三方登录的 Result），专属导购在 guideInfo（或 guider）对象中
     */
    public static Customer fromJson(JSONObject json) {
        Customer customer = guest();
        if (json == null) {
            return customer;
        }
        // Either key casing is accepted: "customerId" first, then "CustomerId", and 0 if neither
        // is present.
        customer.customerId = json.optInt("customerId", json.optInt("CustomerId"));
        // A missing userId defaults to the customer id, so {"customerId":12} gives userId 12.
        customer.userId = json.optInt("userId", customer.customerId);
        // Each of these reads the first key and falls back to the alternative key only when the
        // first is absent.
        customer.mobile = json.optString("mobile", json.optString("phone"));
        customer.userNick = json.optString("userNick", json.optString("nickName"));
        customer.name = json.optString("name");
        customer.gender = json.optString("gender", json.optString("sex"));
        customer.logoUrl = json.optString("logoUrl", json.optString("avatarUrl"));
        customer.provice = json.optString("provice", json.optString("province"));
        customer.city = json.optString("city");
        customer.area = json.optString("area");
        customer.cityId = json.optString("cityId");
        customer.areaId = json.optString("areaId");
        // The "guideInfo" object is preferred, and "guider" is read only when there is no
        // guideInfo object.
        JSONObject guide = json.optJSONObject("guideInfo");
        if (guide == null) {
            guide = json.optJSONObject("guider");
        }
        if (guide != null) {
            // Gson maps the guide object's fields onto GuideBean by name and ignores keys it does
            // not know. If no bean results, the guest's empty guide stays.
            GuideBean bean = new Gson().fromJson(guide.toString(), GuideBean.class);
            if (bean != null) {
                customer.guideBean = bean;
            }
        }
        return customer;
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = text(mobile);
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = text(userNick);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = text(name);
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = text(gender);
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = text(logoUrl);
    }

    public String getProvice() {
        return provice;
    }

    public void setProvice(String provice) {
        this.provice = text(provice);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = text(city);
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = text(area);
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = text(cityId);
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = text(areaId);
    }

    /** 专属导购，没有时为空的 GuideBean（guiderId 为 0），不会是 null */
    public GuideBean getGuideBean() {
        if (guideBean == null) {
            guideBean = new GuideBean();
        }
        return guideBean;
    }

    public void setGuideBean(GuideBean guideBean) {
        this.guideBean = guideBean;
    }

    /** 专属导购的 id，没有时为 0 */
    public int getGuiderId() {
        // This goes through getGuideBean, so it works even after setGuideBean(null).
        return getGuideBean().getGuiderId();
    }
}
