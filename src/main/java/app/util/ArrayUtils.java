package app.util;

import androidx.annotation.RecentlyNonNull;

import app.common.ObjectComparator;

public final class ArrayUtils {
    public static <T> boolean contains(@RecentlyNonNull T[] array, @RecentlyNonNull T value) {
        // A null array is treated as empty, so the result is false. Elements are matched with
        // ObjectComparator.equal.
        int length = array != null ? array.length : 0;
        int index = 0;
        while (true) {
            if (index >= length) {
                index = -1;
                break;
            } else if (ObjectComparator.equal(array[index], value)) {
                break;
            } else {
                index++;
            }
        }
        if (index >= 0) {
            return true;
        }
        return false;
    }
}
