/*
 * Holds two ordered string maps for a request. Each is copied in when set and grown in place by
 * add and put.
 */
package com.ixsavo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数：params 参与签名，extraParams 在签名之后追加、不参与签名
 */
public class RequestParams {

    private Map<String, String> params;
    private Map<String, String> extraParams;

    public RequestParams() {
    }

    public RequestParams(Map<String, String> params) {
        setParams(params);
    }

    public Map<String, String> getParams() {
        return params;
    }

    /**
     * 复制一份保存，之后改动传入的 Map 不影响这里
     */
    public void setParams(Map<String, String> params) {
        // The copy keeps the caller's iteration order. getParams then hands out this copy itself,
        // so changes made to what it returns show up here.
        this.params = params == null ? null : new LinkedHashMap<>(params);
    }

    /**
     * 追加参数（同名覆盖）
     */
    public void add(Map<String, String> params) {
        if (params == null) {
            return;
        }
        if (this.params == null) {
            this.params = new LinkedHashMap<>();
        }
        // Same keys overwrite: with a=1 held, adding a=2 leaves a=2.
        this.params.putAll(params);
    }

    public void put(String key, String value) {
        // Created on demand, so getParams stays null until something is set, added or put.
        if (this.params == null) {
            this.params = new LinkedHashMap<>();
        }
        this.params.put(key, value);
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams == null ? null : new LinkedHashMap<>(extraParams);
    }
}
