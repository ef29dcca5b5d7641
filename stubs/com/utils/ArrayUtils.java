/*
 * Stand-in for the maker's com.utils utility library (old generation of the app).
 */
package com.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArrayUtils {

    private ArrayUtils() {
    }

    /**
     * The array as a new modifiable list; null gives an empty list.
     */
    @SafeVarargs
    public static <T> List<T> toList(T... array) {
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }
}
