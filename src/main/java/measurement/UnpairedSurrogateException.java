/*
 * IllegalArgumentException whose message gives both numbers, e.g. (3, 10) reads "Unpaired
 * surrogate at index 3 of 10".
 */
package measurement;

import strings.StringConcat;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int i, int i4) {
        super(StringConcat.concat(54, "Unpaired surrogate at index ", i, " of ", i4));
    }
}
