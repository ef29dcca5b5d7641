/*
 * Flattens an XML reply into a map from lowercased tag name to trimmed text, then lets the parsers
 * look fields up by a list of alternative names. Nesting is ignored, so a field is found under
 * whatever element it sits.
 */
package com.welmebex.up.lib.parser;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 把支付接口返回的 XML 读成 “标签名（小写）→ 文字” 的表；同名标签取第一个
 */
final class XmlFields {

    private XmlFields() {
    }

    static Map<String, String> read(InputStream in, String charset) throws XmlPullParserException, IOException {
        Map<String, String> fields = new HashMap<>();
        XmlPullParser parser = Xml.newPullParser();
        // A null or empty charset falls back to UTF-8.
        parser.setInput(in, charset == null || charset.isEmpty() ? "UTF-8" : charset);
        String tag = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                // Lowercasing makes lookups case-insensitive: Status and STATUS both land under
                // status.
                tag = parser.getName().toLowerCase(Locale.ROOT);
            } else if (event == XmlPullParser.TEXT && tag != null) {
                String text = parser.getText();
                // Whitespace-only text between tags is skipped, and the first non-blank text for a
                // tag name wins, so later tags with the same name are dropped.
                if (text != null && !text.trim().isEmpty() && !fields.containsKey(tag)) {
                    fields.put(tag, text.trim());
                }
            } else if (event == XmlPullParser.END_TAG) {
                // Clearing on each end tag keeps text that follows a closing tag, such as text
                // between siblings, from being stored under the tag just closed.
                tag = null;
            }
        }
        return fields;
    }

    /**
     * 依次取第一个有值的标签
     */
    static String get(Map<String, String> fields, String... names) {
        // Names are tried in order and the first with a value is returned; null if none match.
        for (String name : names) {
            String value = fields.get(name);
            if (value != null) {
                return value;
            }
        }
        return null;
    }
}
