/*
 * Stand-in for the maker's u1city androidframe library (not served): array checks.
 */
package com.u1city.androidframe.common.collection;

public class ArrayUtil {

    private ArrayUtil() {
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }
}
