/*
 * Holds one goods evaluation: who wrote it (name, logo, level), the text, the time, the sku and an
 * array of picture URLs. Every field is a String except the picture array. The array is stored and
 * returned as the same reference and stays null until set.
 */
package app.zalletix.model.javabean.evaluate;

import java.io.Serializable;

/**
 * One evaluation of a goods.
 */
public class ProEvaluationBean implements Serializable {
    private String customerName;
    private String customerLogo;
    /**
     * Level kept as text, unlike the int level in AllPrivilegeBean.
     */
    private String vipLevel;
    private String evaluationContent;
    /**
     * Stays text; this bean never parses it.
     */
    private String evaluationTime; // yyyy-MM-dd HH:mm:ss
    private String sku;
    /**
     * Shared by reference with the caller and never copied or emptied by this class.
     */
    private String[] picUrlList;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerLogo() {
        return customerLogo;
    }

    public void setCustomerLogo(String customerLogo) {
        this.customerLogo = customerLogo;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getEvaluationContent() {
        return evaluationContent;
    }

    public void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }

    public String getEvaluationTime() {
        return evaluationTime;
    }

    public void setEvaluationTime(String evaluationTime) {
        this.evaluationTime = evaluationTime;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String[] getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(String[] picUrlList) {
        this.picUrlList = picUrlList;
    }
}
