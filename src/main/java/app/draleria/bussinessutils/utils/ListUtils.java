/*
 * Null-tolerant collection helpers: an emptiness check, and conversions that always hand back a
 * list rather than null.
 */
package app.draleria.bussinessutils.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 集合工具
 */
public class ListUtils {

    private ListUtils() {
    }

    /**
     * null 或没有元素时为空
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * null 时返回一个新的空列表，否则原样返回
     */
    public static <T> List<T> nonNull(List<T> list) {
        // Unlike toList, a non-null argument comes back as the same instance, so changes through
        // the result affect the caller's list.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * 复制成新的可修改列表；null 得到空列表
     */
    public static <T> List<T> toList(Collection<? extends T> collection) {
        return collection == null ? new ArrayList<>() : new ArrayList<>(collection);
    }

    /**
     * 数组转成新的可修改列表；null 得到空列表
     */
    public static <T> List<T> toList(T[] array) {
        // Wrapping Arrays.asList in a new ArrayList detaches the result from the array and allows
        // adding and removing; the asList view on its own is fixed-size.
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }
}
