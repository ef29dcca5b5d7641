/*
 * Turns an order push reply stream into an OrderPushMessage by looking up each field among
 * alternative tag names in the map XmlFields builds.
 */
package com.welmebex.up.lib.parser;

import com.welmebex.up.lib.domain.OrderPushMessage;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * 解析订单推送接口的 XML 返回
 */
public class OrderPushParser {

    private OrderPushParser() {
    }

    public static OrderPushMessage parse(InputStream in, String charset) throws XmlPullParserException, IOException {
        Map<String, String> fields = XmlFields.read(in, charset);
        OrderPushMessage message = new OrderPushMessage();
        message.setStatus(XmlFields.get(fields, "status", "v_status"));
        message.setStatusdesc(XmlFields.get(fields, "statusdesc", "v_statusdesc"));
        // tn is tried last, so it supplies the number only when neither bankrefnumber form is
        // present.
        message.setBankrefnumber(XmlFields.get(fields, "bankrefnumber", "v_bankrefnumber", "tn"));
        return message;
    }
}
