package app.nowplaying.adapter;

import java.util.List;

import app.music.library.Song;

/**
 * The recommended songs shown under the queue.
 */
public final class SongList {
    public final List<Song> songs;

    public SongList(List<Song> songs) {
        this.songs = songs;
    }
}
