package util.collections

// Collection operations

private fun Collection<*>.copyToArrayImpl(): Array<Any?> {
    // The size is only a hint, since the iterator may yield fewer or more elements, so both ends
    // are checked below.
    val size = size
    if (size == 0) return EMPTY
    val iterator = iterator()
    if (!iterator.hasNext()) return EMPTY
    var index = 0
    var result = arrayOfNulls<Any?>(size)
    do {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            // Grows by about 1.5 times, e.g. index 10 gives (31 ushr 1) = 15. If index * 3
            // overflows, ushr keeps the result non-negative, and it falls to the cap below.
            val newSize = (index * 3 + 1).ushr(1)
            val finalSize = if (newSize <= index) {
                // Capped at Int.MAX_VALUE - 2. It throws only once that cap is already full.
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                Int.MAX_VALUE - 2
            } else newSize
            result = result.copyOf(finalSize)
        } else if (!iterator.hasNext()) {
            // Trims to the number of elements actually read.
            return result.copyOf(index)
        }
    } while(true)
}

@Suppress("UNCHECKED_CAST")
private fun <T> Collection<T>.copyToArrayImpl(array: Array<T>): Array<T> {
    val size = size
    if (size == 0) {
        if (array.isNotEmpty())
            // For an empty collection, the first slot is set to null to mark where the contents
            // end.
            array[0] = null as T
        return array
    }
    val iterator = iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty())
            array[0] = null as T
        return array
    }
    var index = 0
    var result: Array<T> =
        if (size <= array.size) array
        else java.lang.reflect.Array.newInstance(array.javaClass.getComponentType(), size) as Array<T>
    do {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            val newSize = (index * 3 + 1).ushr(1)
            val finalSize = if (newSize <= index) {
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                Int.MAX_VALUE - 2
            } else newSize
            result = java.util.Arrays.copyOf(result, finalSize)
        } else if (!iterator.hasNext()) {
            if (result === array) {
                // When the caller's array has room to spare, the slot after the last element is
                // set to null.
                array[index] = null as T
                return array
            }
            return java.util.Arrays.copyOf(result, index)
        }
    } while (true)
}

val EMPTY: Array<Any?> = arrayOfNulls(0)

/**
 * Returns a new array of objects of the collection elements maintaining the order of the iteration.
 */
public fun Collection<*>.toArray(): Array<Any?> = copyToArrayImpl()

/**
 * Returns collection contents as an Array using given array as storage if it is of necessary size
 * or otherwise allocating new array of appropriate size.
 *
 * @return the same array instance with the elements of this collection stored in it if its size is sufficient,
 *   otherwise a new array with the elements of this collection.
 */
public fun <T> Collection<T>.toTypedArray(array: Array<T>): Array<out T> = copyToArrayImpl(array)
