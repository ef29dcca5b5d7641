/*
 * Stand-in for Umeng push's message (com.umeng.message.entity.UMessage): the fields the app reads,
 * taken from the message's JSON (its "body" object and its "extra" map).
 */
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {

    public static final String NOTIFICATION_GO_URL = "go_url";

    public String after_open;
    public String url;
    public Map<String, String> extra = new HashMap<>();

    public UMessage(JSONObject json) throws JSONException {
        JSONObject body = json.optJSONObject("body");
        if (body == null) body = json;
        after_open = body.optString("after_open", null);
        url = body.optString("url", null);
        JSONObject extras = json.optJSONObject("extra");
        if (extras != null) {
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extras.optString(key));
            }
        }
    }
}
