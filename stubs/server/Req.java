/*
 * Part of the stand-in for the shop's server (see ShopServer): one received request, read for a handler.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Method, path, query, path variables, headers, the parsed body and the user the token names.
 */
final class Req {

    final String method;
    /** The path without its leading "/" and with "//" collapsed, e.g. "api/users/app/login/sms". */
    final String path;
    final Map<String, List<String>> query;
    final Map<String, String> headers;
    final String rawBody;
    final byte[] rawBytes;
    final JsonElement body;
    final Store store;
    Map<String, String> vars = Collections.emptyMap();
    /** The customer a request is made for when it names one itself (the old API's CustomerId), instead of a token. */
    Store.User asUser;

    Req(String method, String path, Map<String, List<String>> query, Map<String, String> headers,
        byte[] rawBytes, String rawBody, JsonElement body, Store store) {
        this.rawBytes = rawBytes;
        this.method = method;
        this.path = path;
        this.query = query;
        this.headers = headers;
        this.rawBody = rawBody;
        this.body = body;
        this.store = store;
    }

    /** A query parameter ("" when absent). */
    String q(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() || values.get(0) == null ? "" : values.get(0);
    }

    int qi(String name, int fallback) {
        return J.toInt(q(name), fallback);
    }

    /** A path variable of the route, e.g. {orderNo}. */
    String v(String name) {
        String value = vars.get(name);
        return value == null ? "" : value;
    }

    /** A header (names are matched without case). */
    String header(String name) {
        String value = headers.get(name.toLowerCase());
        return value == null ? "" : value;
    }

    /** The body as an object; an empty object when the body is absent or not an object. */
    JsonObject obj() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** The body as an array; an empty array when the body is absent or not an array. */
    JsonArray array() {
        return body != null && body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
    }

    /** A value from the JSON body, else from the query: callers send page and filter keys either way. */
    String param(String... names) {
        String value = J.s(obj(), names);
        if (!value.isEmpty()) {
            return value;
        }
        for (String name : names) {
            if (!q(name).isEmpty()) {
                return q(name);
            }
        }
        return "";
    }

    int paramInt(int fallback, String... names) {
        return J.toInt(param(names), fallback);
    }

    String token() {
        return header("x-qqw-token");
    }

    /** The user the token names, or null for a visitor or an unknown token. */
    Store.User userOrNull() {
        if (asUser != null) {
            return asUser;
        }
        return store.userByToken(token());
    }

    /** The user the token names; a missing or unknown token is refused with 990406. */
    Store.User user() {
        Store.User user = userOrNull();
        if (user == null) {
            throw new Refusal(Refusal.TOKEN_INVALID, token().isEmpty() ? "请先登录" : "登录已失效，请重新登录");
        }
        return user;
    }
}
