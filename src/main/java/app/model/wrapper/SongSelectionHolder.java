/*
 * Mutable box for a single non-null Song; a null fails the constructor check.
 */
package app.model.wrapper;

import app.music.library.Song;

public final class SongSelectionHolder {
    public Song song;

    public SongSelectionHolder(Song song) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(song,"song");
        this.song = song;
    }
}
