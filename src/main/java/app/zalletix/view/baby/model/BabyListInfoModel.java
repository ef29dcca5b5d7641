/*
 * Plain data holder for one baby or pregnancy profile: every field has a getter and a setter with
 * no checks, and the class is Serializable.
 */
package app.zalletix.view.baby.model;

import java.io.Serializable;

/**
 * 一条宝宝（或孕期）资料：id（新增时为 "0"）、孕育状态（1 已出生，0 怀孕中）、名字、性别、生日、预产期、
 * 头像、家长昵称，以及服务端算好的年龄文字（如"1岁2个月"）和孕期文字（如"孕12周"）。
 */
public class BabyListInfoModel implements Serializable {

    /**
     * A fixed id keeps serialized copies readable as long as the fields stay compatible; change it
     * when they do not.
     */
    private static final long serialVersionUID = 1L;

    private String easyAgentBabyId;
    private int bornStatus;
    private String babyName;
    /**
     * Sex is kept as an integer code; this class does not define its values.
     */
    private int babySex;
    /**
     * Birthday and due date are kept as text in whatever format the server sends; nothing here
     * parses them.
     */
    private String birthday;
    private String preBornDate;
    private String babyAvatarUrl;
    private String userNick;
    /**
     * Display text computed by the server. Nothing here derives it from birthday or preBornDate,
     * so it can disagree with them after a local edit.
     */
    private String babyAgeStr;
    private String pregnancyDateStr;

    public String getEasyAgentBabyId() {
        return easyAgentBabyId;
    }

    public void setEasyAgentBabyId(String easyAgentBabyId) {
        this.easyAgentBabyId = easyAgentBabyId;
    }

    public int getBornStatus() {
        return bornStatus;
    }

    public void setBornStatus(int bornStatus) {
        this.bornStatus = bornStatus;
    }

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public int getBabySex() {
        return babySex;
    }

    public void setBabySex(int babySex) {
        this.babySex = babySex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPreBornDate() {
        return preBornDate;
    }

    public void setPreBornDate(String preBornDate) {
        this.preBornDate = preBornDate;
    }

    public String getBabyAvatarUrl() {
        return babyAvatarUrl;
    }

    public void setBabyAvatarUrl(String babyAvatarUrl) {
        this.babyAvatarUrl = babyAvatarUrl;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getBabyAgeStr() {
        return babyAgeStr;
    }

    public void setBabyAgeStr(String babyAgeStr) {
        this.babyAgeStr = babyAgeStr;
    }

    public String getPregnancyDateStr() {
        return pregnancyDateStr;
    }

    public void setPregnancyDateStr(String pregnancyDateStr) {
        this.pregnancyDateStr = pregnancyDateStr;
    }
}
