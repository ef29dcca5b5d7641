/*
 * Holds one invoice's details: status and type codes as ints, the title, taxpayer id, content and
 * fee, where it is delivered, and when it was created and billed. Every code is a primitive int,
 * so a field the response leaves out reads as 0, which for invoiceType and invoiceApplicantType
 * falls among the values other than 1. Nothing in this class converts or checks values.
 */
package app.zalletix.entity.resulte;

/**
 * 发票详情。invoiceApplicantType：1 企业，其它为个人/事业单位；invoiceType：1 电子发票
 */
public class InvoiceDetailsResult {
    private int status;
    private int invoiceType;
    private int invoiceApplicantType;
    /**
     * An int code whose values are not spelled out in this class.
     */
    private int deliveryType;
    /** 红冲发票数 */
    private int backInvoiceSize;
    private String invoiceTitle;
    private String taxpayerId;
    private String invoiceContent;
    /**
     * Stays a string, so its number format is whatever the response sends.
     */
    private String invoiceFee;
    /**
     * Email and phone are separate fields, and either may be null.
     */
    private String applicationEmail;
    private String applicationPhone;
    /**
     * Creation time, kept apart from billingTime; both are unparsed strings.
     */
    private String createTime;
    /** 开票时间 */
    private String billingTime;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public int getInvoiceApplicantType() {
        return invoiceApplicantType;
    }

    public void setInvoiceApplicantType(int invoiceApplicantType) {
        this.invoiceApplicantType = invoiceApplicantType;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    /**
     * A count, so 0 means no reversed invoices, which is also what an absent field reads as.
     */
    public int getBackInvoiceSize() {
        return backInvoiceSize;
    }

    public void setBackInvoiceSize(int backInvoiceSize) {
        this.backInvoiceSize = backInvoiceSize;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getTaxpayerId() {
        return taxpayerId;
    }

    public void setTaxpayerId(String taxpayerId) {
        this.taxpayerId = taxpayerId;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getInvoiceFee() {
        return invoiceFee;
    }

    public void setInvoiceFee(String invoiceFee) {
        this.invoiceFee = invoiceFee;
    }

    public String getApplicationEmail() {
        return applicationEmail;
    }

    public void setApplicationEmail(String applicationEmail) {
        this.applicationEmail = applicationEmail;
    }

    public String getApplicationPhone() {
        return applicationPhone;
    }

    public void setApplicationPhone(String applicationPhone) {
        this.applicationPhone = applicationPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBillingTime() {
        return billingTime;
    }

    public void setBillingTime(String billingTime) {
        this.billingTime = billingTime;
    }
}
