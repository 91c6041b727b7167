/*
 * Mutable box for a non-null Album; a null fails under the name song.
 */
package app.model.wrapper;

import playback.database.entity.Album;

public final class ItemHolder {
    public Album item;

    public ItemHolder(Album item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item,"song");
        this.item = item;
    }
}
