/*
 * Mutable box that keeps the given Song list reference itself; only the list reference is checked
 * for null.
 */
package app.model.wrapper;

import app.music.library.Song;
import java.util.List;

public final class SongListSelectionHolder {
    public List<Song> songs;

    public SongListSelectionHolder(List<Song> songs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(songs,"songs");
        this.songs = songs;
    }
}
