/*
 * Creates new, empty, mutable HashMaps typed for request parameters, with either Object or String
 * values.
 */
package app.draleria.bussinessutils.utils;

import java.util.HashMap;

/**
 * 请求参数 Map 的创建
 */
public class MapFactory {

    private MapFactory() {
    }

    public static HashMap<String, Object> ofObjectMap() {
        return new HashMap<>();
    }

    public static HashMap<String, String> ofStringMap() {
        return new HashMap<>();
    }
}
