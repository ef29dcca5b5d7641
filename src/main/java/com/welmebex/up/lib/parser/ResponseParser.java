/*
 * Turns a service reply stream into a ServiceMessage by looking up each field among alternative
 * tag names in the map XmlFields builds; parse only forwards to parseServiceMessage.
 */
package com.welmebex.up.lib.parser;

import com.welmebex.up.lib.domain.ServiceMessage;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * 解析欺诈检查接口的 XML 返回
 */
public class ResponseParser {

    private ResponseParser() {
    }

    public static ServiceMessage parseServiceMessage(InputStream in, String charset)
            throws XmlPullParserException, IOException {
        Map<String, String> fields = XmlFields.read(in, charset);
        ServiceMessage message = new ServiceMessage();
        // A bare status tag counts as server status only when neither serverstatus nor
        // server_status exists.
        message.setServerStatus(XmlFields.get(fields, "serverstatus", "server_status", "status"));
        // With only key holding abc, both macKey and key become abc; with mackey and key both
        // present, macKey takes mackey and key takes key.
        message.setMacKey(XmlFields.get(fields, "mackey", "mac_key", "key"));
        message.setKey(XmlFields.get(fields, "key", "mackey", "mac_key"));
        message.setTicket(XmlFields.get(fields, "ticket"));
        return message;
    }

    /**
     * 同 parseServiceMessage
     */
    public static ServiceMessage parse(InputStream in, String charset) throws XmlPullParserException, IOException {
        return parseServiceMessage(in, charset);
    }
}
