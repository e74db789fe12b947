// Stand-in for Google Play services: array helpers.
package com.google.android.gms.common.util;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * Array helpers.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /**
     * A new array (same component type) holding the elements of array that equal none of values,
     * in their order.
     */
    @SafeVarargs
    public static <T> T[] removeAll(T[] array, T... values) {
        List<T> kept = new ArrayList<>();
        for (T element : array) {
            boolean remove = false;
            for (T value : values) {
                if (element == null ? value == null : element.equals(value)) {
                    remove = true;
                    break;
                }
            }
            if (!remove) {
                kept.add(element);
            }
        }
        @SuppressWarnings("unchecked")
        T[] result = (T[]) Array.newInstance(array.getClass().getComponentType(), kept.size());
        return kept.toArray(result);
    }
}
