/*
 * Stand-in for the maker's u1city module library (not served): list checks and conversions.
 */
package com.u1city.module.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class ListUtils {

    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** A new, changeable list of the array's items; empty for null. */
    public static <T> List<T> toList(T[] array) {
        return array == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(array));
    }

    /** A new, changeable copy of the list; empty for null. */
    public static <T> List<T> toList(Collection<T> list) {
        return list == null ? new ArrayList<T>() : new ArrayList<>(list);
    }
}
