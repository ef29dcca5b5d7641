/*
 * Stand-in for the maker's u1city module library (not served): the answer of the old
 * ("u1city") server API. The body is a JSON object {"Code": "000", "Message": "...",
 * "Result": ...}; "Result" is either a JSON object/array or a string that itself holds JSON.
 * Code "000" means success. Values are read from the Result object first and then from the
 * body itself, with org.json.
 */
package com.u1city.module.net;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

public class ApiResponse {

    public static final String CODE_SUCCESS = "000";
    /** Code given to an answer that never came back (time-out, no connection, HTTP error). */
    public static final String CODE_NETWORK_ERROR = "-1";

    private final JSONObject body;
    private boolean timeout;
    private boolean networkError;

    public ApiResponse(JSONObject json) {
        this.body = json == null ? new JSONObject() : json;
    }

    /** An answer for a request that failed on the way: no body, code {@link #CODE_NETWORK_ERROR}. */
    public static ApiResponse networkError(boolean timeout, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("Code", CODE_NETWORK_ERROR);
            json.put("Message", message == null ? "" : message);
        } catch (JSONException ignored) {
            // keys are plain strings: cannot fail
        }
        ApiResponse response = new ApiResponse(json);
        response.networkError = true;
        response.timeout = timeout;
        return response;
    }

    private static JSONObject toObject(String json) {
        if (json == null || json.trim().isEmpty()) return new JSONObject();
        try {
            Object value = new JSONTokener(json).nextValue();
            return value instanceof JSONObject ? (JSONObject) value : new JSONObject();
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** Finds a key in an object regardless of the case of its first letter ("Total" / "total"). */
    private static Object find(JSONObject object, String key) {
        if (object == null || key == null) return null;
        if (object.has(key)) return object.opt(key);
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            if (k.equalsIgnoreCase(key)) return object.opt(k);
        }
        return null;
    }

    // ---- the envelope ----

    public String getCode() {
        Object code = find(body, "Code");
        return code == null || code == JSONObject.NULL ? "" : String.valueOf(code);
    }

    public String getMessage() {
        Object message = find(body, "Message");
        return message == null || message == JSONObject.NULL ? "" : String.valueOf(message);
    }

    public boolean isSuccess() {
        return CODE_SUCCESS.equals(getCode());
    }

    public boolean isTimeout() {
        return timeout;
    }

    /** True where the request got no answer at all (time-out, no network, HTTP error): asking again may help. */
    public boolean needRetry() {
        return networkError;
    }

    public boolean isNeedRetry() {
        return needRetry();
    }

    /** The whole body. */
    public JSONObject getJsonObject() {
        return body;
    }

    public JSONObject getJsonBody() {
        return body;
    }

    /** The whole body as text, e.g. for a cache. */
    public String getRawJson() {
        return body.toString();
    }

    /** The "Result" part as text (a JSON object or array as its JSON text). */
    public String getResult() {
        Object result = find(body, "Result");
        if (result == null || result == JSONObject.NULL) return "";
        return String.valueOf(result);
    }

    public String getData() {
        return getResult();
    }

    public String getDataJson() {
        return getResult();
    }

    /** The Result as a JSON object (null when it is not one). */
    public JSONObject getResultJson() {
        return getJsonData();
    }

    /** The "Result" part as an object; empty when it is absent or not an object. */
    public JSONObject getJsonData() {
        Object result = find(body, "Result");
        if (result instanceof JSONObject) return (JSONObject) result;
        if (result instanceof String) return toObject((String) result);
        return new JSONObject();
    }

    // ---- values of the Result object (then of the body) ----

    private Object value(String key) {
        Object value = find(getJsonData(), key);
        if (value == null) value = find(body, key);
        return value == JSONObject.NULL ? null : value;
    }

    private Object require(String key) throws JSONException {
        Object value = value(key);
        if (value == null) throw new JSONException("No value for " + key);
        return value;
    }

    /** The value as text; throws JSONException when absent, as org.json does. */
    public String getString(String key) throws JSONException {
        return String.valueOf(require(key));
    }

    /** The value as text; "" when absent. */
    public String optString(String key) {
        Object value = value(key);
        return value == null ? "" : String.valueOf(value);
    }

    public String getField(String key) throws JSONException {
        return getString(key);
    }

    public String getStringFromResult(String key) throws JSONException {
        return getString(key);
    }

    public int getInt(String key) throws JSONException {
        Object value = require(key);
        if (value instanceof Number) return ((Number) value).intValue();
        try {
            return (int) Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            throw new JSONException("Value " + value + " at " + key + " is not a number");
        }
    }

    private int optInt(String key, int defaultValue) {
        Object value = value(key);
        if (value instanceof Number) return ((Number) value).intValue();
        if (value != null) {
            try {
                return (int) Double.parseDouble(String.valueOf(value).trim());
            } catch (NumberFormatException ignored) {
                // fall through to the default
            }
        }
        return defaultValue;
    }

    public double getDouble(String key) throws JSONException {
        Object value = require(key);
        if (value instanceof Number) return ((Number) value).doubleValue();
        try {
            return Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            throw new JSONException("Value " + value + " at " + key + " is not a number");
        }
    }

    // ---- paging ----

    /** Number of records of a paged list ("total" of the Result). */
    public int getTotal() {
        return optInt("total", 0);
    }

    public int getTotalCount() {
        int total = optInt("totalCount", -1);
        return total >= 0 ? total : getTotal();
    }

    /** Number of records of a paged list (older answers call it "pages" or "pageCount"). */
    public int getPages() {
        int pages = optInt("pages", -1);
        if (pages < 0) pages = optInt("pageCount", -1);
        return pages >= 0 ? pages : getTotal();
    }

    public int getPageCount() {
        return getPages();
    }

    @Override
    public String toString() {
        return body.toString();
    }
}
