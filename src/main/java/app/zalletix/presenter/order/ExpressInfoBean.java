/*
 * Serializable holder for one return shipment: carrier code and name, waybill number, and the
 * receiver's name, phone and address. Each field has a plain getter and setter with no checks, so
 * any field left unset stays null.
 */
package app.zalletix.presenter.order;

import java.io.Serializable;

/**
 * 一条退货物流：快递公司、运单号和收件（商家退货地址）信息。既是售后详情里的已填物流，也是修改物流时提交的内容。
 */
public class ExpressInfoBean implements Serializable {

    /**
     * 快递公司编码
     */
    private String expressCompanyNo;
    /**
     * Carrier name shown to the user; nothing here keeps it in step with expressCompanyNo, so
     * callers set both.
     */
    private String expressCompany;
    /**
     * 运单号
     */
    private String expressNo;
    /**
     * Receiver name, phone and address are free strings, and no format is checked on the phone
     * number.
     */
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;

    public String getExpressCompanyNo() {
        return expressCompanyNo;
    }

    public void setExpressCompanyNo(String expressCompanyNo) {
        this.expressCompanyNo = expressCompanyNo;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }
}
