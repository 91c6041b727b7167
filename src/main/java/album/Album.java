package album;

import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.music.library.Song;

/**
 * Represents an album with its ID and its list of songs.
 */
public final class Album {
    /**
     * Unique identifier of the album.
     */
    public final long id;

    /**
     * List of songs within the album.
     */
    public final List<Song> songs;

    static {
        new Companion(null);
        new Album(-1L, EmptyList.INSTANCE);
    }

    /**
     * Creates a new instance of an album.
     * @param id The unique identifier of the album.
     * @param songs The list of songs within the album.
     */
    public Album(long id, List<Song> songs) {
        Intrinsics.checkNotNullParameter(songs, "songs");
        this.id = id;
        this.songs = songs;
    }

    /**
     * Returns the first song's album title, else its title, else an empty string.
     */
    public final String getTitle() {
        // For each call the chain is the album title, then the song title, then "". An album with
        // no songs reads from Song.EMPTY.
        String title = this.getFirstSong().getAlbumTitle();
        if (title == null) title = getFirstSong().getTitle();
        if (title == null) title = "";
        return title;
    }

    /**
     * Returns the first song's artist.
     */
    public final String getArtist() {
        // An empty album returns the artist of Song.EMPTY.
        return this.getFirstSong().getArtist();
    }

    /**
     * Returns the first song in the album or an empty song if no songs are available.
     */
    public final Song getFirstSong() {
        Object object;
        List lst = this.songs;
        Intrinsics.checkNotNullParameter(lst, "$this$firstOrNull");
        // An empty list gives null, and a null first element is treated the same way. Both become
        // the shared Song.EMPTY, so this never returns null.
        object = lst.isEmpty() ? null : lst.get(0);
        Song song = (Song) object;
        if (song == null) {
            Objects.requireNonNull(Song.Companion);
            song = Song.EMPTY;
        }
        return song;
    }

    /**
     * Checks equality of two Album instances based on ID and songs list.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Album) {
                Album album = (Album) obj;
                // Songs are compared with List equals, so both order and each element's equals
                // matter.
                return id == album.id && Intrinsics.areEqual(songs, album.songs);
            }

            return false;
        }

        return true;
    }

    /**
     * Generates a hash code for this album based on its ID and songs.
     */
    @Override
    public int hashCode() {
        long id = this.id;
        List<Song> songs = this.songs;
        // Folds the 64-bit id into 32 bits the way Long.hashCode does. For example, id 1L << 32
        // gives (1L << 32) ^ 1, which truncates to 1.
        int result = (int) (id ^ id >>> 32);
        result = 31 * result + (songs != null ? songs.hashCode() : 0);
        return result;
    }

    /**
     * Converts this album into a string representation.
     */
    @Override
    public String toString() {
        return "Album(id=" + id + ", songs=" + songs + ")";
    }

    /**
     * Kotlin companion object of Album.
     */
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

    }
}
