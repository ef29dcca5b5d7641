/*
 * Mutable holder that OrderParser fills from the order reply XML; every field stays null, or false
 * for flag, until its setter runs.
 */
package com.welmebex.up.lib.domain;

/**
 * 下单接口的返回：status 为 "0" 表示下单成功；flag 表示返回数据的校验是否通过
 */
public class OrderMessage {

    private String status;
    private String statusdesc;
    private String oid;
    private String md5info;
    /**
     * OrderParser sets this to true exactly when a status value was found, so false also covers a
     * reply that had no status tag at all.
     */
    private boolean flag;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusdesc() {
        return statusdesc;
    }

    public void setStatusdesc(String statusdesc) {
        this.statusdesc = statusdesc;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getMd5info() {
        return md5info;
    }

    public void setMd5info(String md5info) {
        this.md5info = md5info;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
