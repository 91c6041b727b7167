package app.util;

import androidx.annotation.RecentlyNonNull;

import kotlin.jvm.internal.Intrinsics;

public final class ArrayUtils {
    public static <T> boolean contains(@RecentlyNonNull T[] array, @RecentlyNonNull T value) {
        // A null array is treated as empty, so the result is false. Elements are matched with
        // Intrinsics.areEqual.
        int length = array != null ? array.length : 0;
        int index = 0;
        while (true) {
            if (index >= length) {
                index = -1;
                break;
            } else if (Intrinsics.areEqual(array[index], value)) {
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
