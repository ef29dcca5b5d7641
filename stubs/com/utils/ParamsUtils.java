/*
 * Stand-in for the maker's com.utils utility library (old generation of the app).
 */
package com.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class ParamsUtils {

    private ParamsUtils() {
    }

    /**
     * Request parameters from alternating keys and values, in that order:
     * buildMap("PageIndex", "1", "PageSize", "20"). A key without a value is an error.
     */
    public static Map<String, String> buildMap(String... keysAndValues) {
        if (keysAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("keys and values must come in pairs");
        }
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
