/*
 * Stand-in for the maker's u1city androidframe library (not served): collection checks.
 */
package com.u1city.androidframe.common.collection;

import java.util.Collection;

public class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }
}
