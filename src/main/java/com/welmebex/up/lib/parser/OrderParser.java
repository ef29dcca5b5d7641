/*
 * Turns an order reply stream into an OrderMessage by reading all tags through XmlFields and
 * taking each field from its plain or v_-prefixed tag, then marks flag from whether a status was
 * found.
 */
package com.welmebex.up.lib.parser;

import com.welmebex.up.lib.domain.OrderMessage;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * 解析下单接口的 XML 返回；返回里有 status 时 flag（数据校验）为 true
 */
public class OrderParser {

    private OrderParser() {
    }

    public static OrderMessage parse(InputStream in, String charset) throws XmlPullParserException, IOException {
        Map<String, String> fields = XmlFields.read(in, charset);
        OrderMessage message = new OrderMessage();
        // Names are lowercase because XmlFields lowercases tag names; the plain name wins over the
        // v_ form when both appear.
        message.setStatus(XmlFields.get(fields, "status", "v_status"));
        message.setStatusdesc(XmlFields.get(fields, "statusdesc", "v_statusdesc"));
        message.setOid(XmlFields.get(fields, "oid", "v_oid"));
        message.setMd5info(XmlFields.get(fields, "md5info", "v_md5info"));
        message.setFlag(message.getStatus() != null);
        return message;
    }
}
