/*
 * Turns JSON array text into a list of clazz objects using one Gson instance. parseMode decides
 * whether one bad item spoils the whole result.
 */
package com.ixsavo;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

/**
 * 把 JSON 数组文本解析成列表。
 * 解析模式 0（默认）：有一项解析失败则整体返回空列表；模式 1：跳过解析失败的项，保留其余的。
 * 文本为空或不是数组时返回空列表。
 */
public class JsonListParser<T> {

    public static final int MODE_STRICT = 0;
    public static final int MODE_SKIP_INVALID = 1;

    private final Gson gson = new Gson();
    private int parseMode = MODE_STRICT;

    public void setParseMode(int parseMode) {
        this.parseMode = parseMode;
    }

    /**
     * Same as parseList.
     */
    public List<T> parse(String json, Class<T> clazz) {
        return parseList(json, clazz);
    }

    public List<T> parseList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        // Text that is not JSON, or JSON that is not an array, ends as an empty list rather than
        // an exception.
        JsonArray array;
        try {
            JsonElement element = new JsonParser().parse(json);
            if (!element.isJsonArray()) {
                return list;
            }
            array = element.getAsJsonArray();
        } catch (JsonSyntaxException e) {
            return list;
        }
        for (JsonElement item : array) {
            try {
                list.add(gson.fromJson(item, clazz));
            } catch (JsonSyntaxException | NumberFormatException e) {
                // For example, take three items where the second cannot be mapped to clazz. Strict
                // mode gives an empty list, and skip mode gives the other two, in order.
                if (parseMode != MODE_SKIP_INVALID) {
                    return new ArrayList<>();
                }
            }
        }
        return list;
    }
}
