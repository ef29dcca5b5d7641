/*
 * Part of the stand-in for the shop's server (see ShopServer): small JSON helpers over the served Gson.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;

/**
 * Building and reading JSON. Nulls are never written (Gson's default), so the app's Kotlin entities
 * keep their defaults for keys the server leaves out.
 */
final class J {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private J() {
    }

    /** An object from name/value pairs; a null value leaves the name out. */
    static JsonObject o(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            put(o, (String) pairs[i], pairs[i + 1]);
        }
        return o;
    }

    static JsonObject put(JsonObject o, String name, Object value) {
        if (value != null) {
            o.add(name, tree(value));
        }
        return o;
    }

    static JsonArray a(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(tree(item));
        }
        return a;
    }

    static JsonArray a(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(tree(item));
        }
        return a;
    }

    static JsonElement tree(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof String) {
            return new JsonPrimitive((String) value);
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        return GSON.toJsonTree(value);
    }

    /** A deep copy, so a record of the data file can be extended for one answer. */
    static JsonObject copy(JsonObject o) {
        return o == null ? new JsonObject() : o.deepCopy();
    }

    // ---- reading, tolerant of the several names and types a request body may use ----

    /** The first of names present and not null, as text ("" when none). */
    static String s(JsonObject o, String... names) {
        if (o == null) {
            return "";
        }
        for (String name : names) {
            JsonElement e = o.get(name);
            if (e != null && !e.isJsonNull()) {
                if (e.isJsonPrimitive()) {
                    String text = e.getAsString();
                    // 12.0 from a Gson-serialised number map reads as "12"
                    if (e.getAsJsonPrimitive().isNumber() && text.endsWith(".0")) {
                        text = text.substring(0, text.length() - 2);
                    }
                    return text;
                }
                return e.toString();
            }
        }
        return "";
    }

    static int i(JsonObject o, int fallback, String... names) {
        String text = s(o, names);
        return toInt(text, fallback);
    }

    static long l(JsonObject o, long fallback, String... names) {
        String text = s(o, names);
        if (text.isEmpty()) {
            return fallback;
        }
        try {
            return new BigDecimal(text).longValue();
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static boolean b(JsonObject o, boolean fallback, String... names) {
        String text = s(o, names);
        if (text.isEmpty()) {
            return fallback;
        }
        return "true".equalsIgnoreCase(text) || "1".equals(text);
    }

    static JsonObject obj(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray arr(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static int toInt(String text, int fallback) {
        if (text == null || text.trim().isEmpty()) {
            return fallback;
        }
        try {
            return new BigDecimal(text.trim()).intValue();
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A number from text, 0 when empty or not a number. */
    static double toDouble(String text) {
        try {
            return text == null || text.trim().isEmpty() ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- money: kept in cents, written as yuan text with two decimals ----

    static String yuan(long cents) {
        return BigDecimal.valueOf(cents).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** "12.5" or 12.5 in yuan to 1250 cents. */
    static long cents(String yuan) {
        if (yuan == null || yuan.trim().isEmpty()) {
            return 0;
        }
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
