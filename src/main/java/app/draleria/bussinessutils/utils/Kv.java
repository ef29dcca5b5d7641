/*
 * A HashMap from String keys to any values, whose set returns the map itself so that entries can
 * be chained.
 */
package app.draleria.bussinessutils.utils;

import java.util.HashMap;

/**
 * 可链式赋值的键值表，例如 Kv.create("eventType", 2).set("itemCartIds", ids)
 */
public class Kv extends HashMap<String, Object> {

    public static Kv create() {
        return new Kv();
    }

    public static Kv create(String key, Object value) {
        return new Kv().set(key, value);
    }

    public Kv set(String key, Object value) {
        // As with HashMap.put, a repeated key replaces the earlier value, and null keys and values
        // are accepted.
        put(key, value);
        return this;
    }
}
