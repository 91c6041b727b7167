package app.model.wrapper;

import app.music.library.Song;

public final class SongSink {
    /**
     * Keeps nothing; the song is passed to d1.a_2.f and discarded.
     */
    public SongSink(Song song) {
        d1.a_2.f(song,"song");
    }
}
