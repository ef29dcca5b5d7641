/*
 * Holds one transaction of a stored-value card: its id, card number, direction, amount, time and
 * note. Every value except type is text as received, the amount and the time included.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 储值卡的一条交易记录：type 0 收入，其他为支出。
 */
public class PetCardTradeEntity implements Serializable {
    private String strID; // 交易号
    private String strCardNo; // 卡号
    /**
     * Any value other than 0 counts as spending, not only 1; an unset type reads 0 and so shows as
     * income.
     */
    private int type;
    private String decAmount; // 金额
    private String dtDate; // 交易时间
    private String strNote; // 备注

    public String getStrID() {
        return strID;
    }

    public void setStrID(String strID) {
        this.strID = strID;
    }

    public String getStrCardNo() {
        return strCardNo;
    }

    public void setStrCardNo(String strCardNo) {
        this.strCardNo = strCardNo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDecAmount() {
        return decAmount;
    }

    public void setDecAmount(String decAmount) {
        this.decAmount = decAmount;
    }

    public String getDtDate() {
        return dtDate;
    }

    public void setDtDate(String dtDate) {
        this.dtDate = dtDate;
    }

    public String getStrNote() {
        return strNote;
    }

    public void setStrNote(String strNote) {
        this.strNote = strNote;
    }
}
