/*
 * Mutable box for one Song; the constructor rejects null with a check.
 */
package app.model.wrapper;

import app.music.library.Song;

public final class SongItemHolder {
    public Song song;

    public SongItemHolder(Song song) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(song,"song");
        this.song = song;
    }
}
