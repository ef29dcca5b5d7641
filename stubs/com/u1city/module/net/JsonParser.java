/*
 * Stand-in for the maker's u1city module library (not served): turns the JSON text of an answer
 * into the app's beans, handing on to the served fastjson (which matches "Name" and "name" to the
 * same setter). Empty or "null" text gives null (an object) or an empty list.
 */
package com.u1city.module.net;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class JsonParser<T> {

    public JsonParser() {
    }

    private static boolean isBlank(String json) {
        return json == null || json.trim().isEmpty() || "null".equals(json.trim());
    }

    /** One object of the given class. */
    public <E> E parse(String json, Class<E> clazz) {
        if (isBlank(json)) return null;
        return JSON.parseObject(json, clazz);
    }

    public <E> E parseObject(String json, Class<E> clazz) {
        return parse(json, clazz);
    }

    public <E> E fromJson(String json, Class<E> clazz) {
        return parse(json, clazz);
    }

    /** A JSON array of objects of the given class; never null. */
    public <E> List<E> parseList(String json, Class<E> clazz) {
        if (isBlank(json)) return new ArrayList<>();
        List<E> list = JSON.parseArray(json, clazz);
        return list == null ? new ArrayList<E>() : new ArrayList<>(list);
    }

    public <E> List<E> parseArray(String json, Class<E> clazz) {
        return parseList(json, clazz);
    }
}
