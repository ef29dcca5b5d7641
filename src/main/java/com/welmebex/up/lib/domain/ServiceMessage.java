/*
 * Mutable holder that ResponseParser fills from the service reply; fields whose tags are absent
 * stay null.
 */
package com.welmebex.up.lib.domain;

/**
 * 欺诈检查接口的返回：服务状态、MAC 密钥、票据
 */
public class ServiceMessage {

    private String serverStatus;
    /**
     * ResponseParser fills macKey and key from the same tags in opposite priority, so with only
     * one of them in the reply both fields get that value.
     */
    private String macKey;
    private String key;
    private String ticket;

    public String getServerStatus() {
        return serverStatus;
    }

    public void setServerStatus(String serverStatus) {
        this.serverStatus = serverStatus;
    }

    public String getMacKey() {
        return macKey;
    }

    public void setMacKey(String macKey) {
        this.macKey = macKey;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
