/*
 * Callback that takes two values at once, both marked non-null.
 */
package app.util;

import androidx.annotation.RecentlyNonNull;

public interface BiCallback<T, U> {
    void accept(@RecentlyNonNull T t, @RecentlyNonNull U u);
}
