/*
 * Converts library songs into now-playing database rows and back, alongside two small helpers for
 * text spans and for closing resources. Single songs and lists use the same field mapping: a
 * missing artist or album becomes an empty string, the last column is 0, and the first column is
 * either the song's addedAt or a timestamp taken at mapping time. The $default variants take a bit
 * mask whose lowest bit forces the boolean flag to false before mapping. toSongUI goes the other
 * way and fills the columns that a row does not store with fixed defaults.
 */
package app.util2;

import android.text.Spannable;

import app.music.library.Song;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ExceptionsKt;
import kotlin.collections.CollectionsKt;
import playback.database.entity.MediaEntity;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SongMapper {
    /** Sets the span after removing spans of the same class with the same range and flags. */
    public static void setSpanExact(
            Spannable str, Object newSpan, int start, int end, int newSpanFlags
    ) {
        // Only spans of the new span's exact class that overlap the range are fetched. Those with
        // identical start, end and flags are removed, so repeated calls do not stack duplicates.
        Object[] spans = str.getSpans(start, end, newSpan.getClass());
        for (Object existingSpan : spans) {
            if (str.getSpanStart(existingSpan) == start
                    && str.getSpanEnd(existingSpan) == end
                    && str.getSpanFlags(existingSpan) == newSpanFlags
            ) {
                str.removeSpan(existingSpan);
            }
        }

        str.setSpan(newSpan, start, end, newSpanFlags);
    }

    /**
     * Closes the closeable. When {@code cause} is given, a failure while closing is added to it
     * as suppressed instead of being thrown.
     */
    public static final void closeSafely(Closeable $this$closeSafely, Throwable cause) throws IOException {
        // Without a cause, an exception from close propagates to the caller. With a cause, any
        // Throwable from close is attached to that cause, so the original failure stays the
        // primary one.
        if (cause == null) {
            $this$closeSafely.close();
        } else {
            try {
                $this$closeSafely.close();
            } catch (Throwable closeException) {
                ExceptionsKt.addSuppressed(cause, closeException);
            }

        }
    }

    public static final MediaEntity toNowPlaying(Song song) {
        return toNowPlaying(song, false);
    }

    /** The songs as now-playing rows, in list order. */
    public static final List<MediaEntity> toNowPlayingList(List<Song> songs) {
        // Mask 0 leaves the flag false, so each row is stamped with the current time plus its list
        // index.
        return toNowPlaying$default(songs, false, 0);
    }

    public static final MediaEntity toNowPlaying(Song song, boolean playWhenReady) {
        Intrinsics.checkNotNullParameter(song, "$this$mapToNowPlaying");
        // When the flag is true, addedAt goes into the first column. When it is false,
        // System.currentTimeMillis() is used, so two calls in the same millisecond get the same
        // value.
        return new MediaEntity(
                playWhenReady ? song.getAddedAt() : System.currentTimeMillis(),
                song.getMediaId(),
                song.getTitle(),
                (song.getArtist() != null ? song.getArtist() : ""),
                (song.getAlbum() != null ? song.getAlbum() : ""),
                song.getThumbnail(),
                song.getSource(),
                song.isOnline(),
                song.getDuration(),
                song.getAddedAt(),
                song.getExpiredTime(),
                0L
        );
    }

    // the list index is added to the current time so entries keep their order
    public static List toNowPlaying$default(List list, boolean z, int i) {
        if ((i & 1) != 0) {
            z = false;
        }
        Intrinsics.checkNotNullParameter(list, "$this$mapToNowPlaying");
        ArrayList arrayList = new ArrayList();
        int i2 = 0;
        for (Object item : list) {
            int next = i2 + 1;
            // The index turns negative only if more than Integer.MAX_VALUE items are iterated, and
            // in that case the loop throws.
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Song song = (Song) item;
            arrayList.add(new MediaEntity(
                    z ? song.getAddedAt() : System.currentTimeMillis() + i2,
                    song.getMediaId(),
                    song.getTitle(),
                    (song.getArtist() != null ? song.getArtist() : ""),
                    (song.getAlbum() != null ? song.getAlbum() : ""),
                    song.getThumbnail(),
                    song.getSource(),
                    song.isOnline(),
                    song.getDuration(),
                    song.getAddedAt(),
                    song.getExpiredTime(),
                    0L
            ));
            i2 = next;
        }
        return arrayList;
    }

    public static MediaEntity toNowPlaying$default(Song song, boolean z, int i) {
        if ((i & 1) != 0) {
            z = false;
        }
        return toNowPlaying(song, z);
    }

    public static final Song toSongUI(MediaEntity $this$mapToSongUI) {
        Intrinsics.checkNotNullParameter($this$mapToSongUI, "$this$mapToSongUI");
        Object empty = Song.EMPTY;

        return new Song(
                $this$mapToSongUI.id,
                $this$mapToSongUI.mediaId,
                $this$mapToSongUI.title,
                $this$mapToSongUI.artist,
                $this$mapToSongUI.album,
                ($this$mapToSongUI.thumbnail.length() == 0 ? "https://" : $this$mapToSongUI.thumbnail),
                $this$mapToSongUI.source,
                $this$mapToSongUI.isOnline,
                $this$mapToSongUI.duration,
                $this$mapToSongUI.expiredTime,
                -1,
                -1L,
                $this$mapToSongUI.addedAt,
                $this$mapToSongUI.timestamp,
                false,
                false
        );
    }
}
