/*
 * Holds one stored-value card for the card center list: card number, balance, validity dates, bind
 * time and status, all as text. It implements MultiItemEntity so a multi-type list adapter picks
 * the row layout from getItemType. itemType is not card data and must be set after the card is
 * received.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 储值卡：卡号、余额、有效期、绑卡时间和状态文字（"正常" 为可用）。itemType is 0 for a usable card
 * and 1 for any other; the card center sets it from strStatus.
 */
public class PetCardEntity implements Serializable, MultiItemEntity {
    private String strCardNo; // 卡号
    private String decDeposit; // 余额
    private String dtStartDate; // 有效期开始
    private String dtEndDate; // 有效期结束
    private String dtBindTime; // 绑卡日期
    private String strStatus; // 状态
    /**
     * Until set it reads 0, so a card whose itemType is never set shows with the usable-card
     * layout whatever its status.
     */
    private int itemType;

    public String getStrCardNo() {
        return strCardNo;
    }

    public void setStrCardNo(String strCardNo) {
        this.strCardNo = strCardNo;
    }

    public String getDecDeposit() {
        return decDeposit;
    }

    public void setDecDeposit(String decDeposit) {
        this.decDeposit = decDeposit;
    }

    public String getDtStartDate() {
        return dtStartDate;
    }

    public void setDtStartDate(String dtStartDate) {
        this.dtStartDate = dtStartDate;
    }

    public String getDtEndDate() {
        return dtEndDate;
    }

    public void setDtEndDate(String dtEndDate) {
        this.dtEndDate = dtEndDate;
    }

    public String getDtBindTime() {
        return dtBindTime;
    }

    public void setDtBindTime(String dtBindTime) {
        this.dtBindTime = dtBindTime;
    }

    public String getStrStatus() {
        return strStatus;
    }

    public void setStrStatus(String strStatus) {
        this.strStatus = strStatus;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
