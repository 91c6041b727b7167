/*
 * Mutable box that keeps the given MediaEntity list reference itself; only the list reference is
 * checked for null.
 */
package app.model.wrapper;

import playback.database.entity.MediaEntity;
import java.util.List;

public final class SongListHolder {
    public List<MediaEntity> songs;

    public SongListHolder(List<MediaEntity> songs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(songs,"songs");
        this.songs = songs;
    }
}
