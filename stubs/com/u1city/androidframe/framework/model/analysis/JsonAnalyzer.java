/*
 * Stand-in for the maker's u1city androidframe library (not served): turns the JSON text of an
 * answer into a bean with the served fastjson. Empty or "null" text gives null.
 */
package com.u1city.androidframe.framework.model.analysis;

import com.alibaba.fastjson.JSON;

public class JsonAnalyzer<T> {

    public JsonAnalyzer() {
    }

    public <E> E parse(String json, Class<E> clazz) {
        if (json == null || json.trim().isEmpty() || "null".equals(json.trim())) return null;
        return JSON.parseObject(json, clazz);
    }
}
