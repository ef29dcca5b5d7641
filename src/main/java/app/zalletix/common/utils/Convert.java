package app.zalletix.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 对象和 json 的互转（Gson）
 */
public class Convert {

    private static final Gson gson = new GsonBuilder().create();

    /**
     * json 格式不对时抛出 Gson 的异常；null 或空串返回 null
     */
    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object src) {
        return gson.toJson(src);
    }
}
