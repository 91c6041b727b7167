package sort;

import playback.database.entity.PlaylistSongEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ReverseItemComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T o1, T o2) {
        // Arguments are swapped, so entities sort by id in descending order (newest row first); both
        // must be PlaylistSongEntity.
        PlaylistSongEntity playlistSongEntity = (PlaylistSongEntity) o2;
        PlaylistSongEntity playlistSongEntity2 = (PlaylistSongEntity) o1;
        return ComparisonsKt.compareValues(playlistSongEntity.id, playlistSongEntity2.id);
    }
}
