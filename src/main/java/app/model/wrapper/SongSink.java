package app.model.wrapper;

import app.music.library.Song;

public final class SongSink {
    /**
     * Keeps nothing; the song is passed to kotlin.jvm.internal.Intrinsics.checkNotNullParameter and discarded.
     */
    public SongSink(Song song) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(song,"song");
    }
}
