package playback.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

import playback.database.entity.Album;
import playback.database.entity.CachedOnlineSong;
import playback.database.entity.CachedRecommend;
import playback.database.entity.HistorySong;
import playback.database.entity.MediaEntity;
import playback.database.entity.PlaylistEntity;
import playback.database.entity.PlaylistResponse;
import playback.database.entity.PlaylistSongEntity;
import playback.database.entity.SongEntity;
import playback.database.entity.ThemeMusic;
import downloadmanager.PlaybackStatus;

/**
 * Each method takes a Continuation and returns Object, which is how a Kotlin suspend function
 * appears from Java. Call these from a coroutine, not directly on the main thread.
 */
@Dao
public interface PlayerDao {
    /**
     * REPLACE removes any row with the same primary key before inserting, so re-inserting an
     * entity overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertNowPlaying(MediaEntity song, Continuation<? super Unit> continuation); // INSERT NOW PLAYING

    /**
     * The Long result is the row id of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertPlaylist(PlaylistEntity playlist, Continuation<? super Long> continuation); // INSERT PLAYLIST

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertPlaylistSong(PlaylistSongEntity song, Continuation<? super Unit> continuation); // INSERT SONG TO PLAYLIST

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertCachedOnlineSong(CachedOnlineSong song, Continuation<? super Unit> continuation); // INSERT CACHED ONLINE SONG

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertRecommendMusic(CachedRecommend song, Continuation<? super Unit> continuation); // INSERT RECOMMEND CACHE

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertOfflineCache(Album song, Continuation<? super Unit> continuation); // INSERT OFFLINE CACHE

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertThemeMusic(ThemeMusic song, Continuation<? super Long> continuation); // INSERT THEME MUSIC

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertDownloading(SongEntity song, Continuation<? super Unit> continuation); // INSERT DOWNLOAD

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertHistorySong(HistorySong song, Continuation<? super Unit> continuation); // INSERT HISTORY

    @Query("SELECT * FROM now_playing ORDER BY timestamp ASC")
    Object getNowPlayingList(Continuation<? super List<MediaEntity>> continuation); // SELECT ALL NOW PLAYING

    @Query("SELECT * FROM playlist ORDER BY date_modify ASC")
    Object getPlaylists(Continuation<? super List<PlaylistEntity>> continuation); // SELECT ALL PLAYLISTS

    @Query("SELECT * FROM playlist WHERE id =:playlistId")
    Object getPlaylistById(int playlistId, Continuation<? super PlaylistResponse> continuation); // SELECT PLAYLIST BY ID

    @Query("SELECT * FROM song_playlist WHERE playlist_id =:playlistId ORDER BY id DESC")
    Object getPlaylistSongs(int playlistId, Continuation<? super List<PlaylistSongEntity>> continuation); // SELECT SONGS IN PLAYLIST

    /**
     * EXISTS yields 0 or 1, mapped to false or true. Duplicate rows still give true.
     */
    @Query("SELECT EXISTS(SELECT * FROM song_playlist WHERE media_id =:songId AND playlist_id=:playlistId)")
    Object isSongInPlaylist(String songId, int playlistId, Continuation<? super Boolean> continuation); // SELECT IS SONG IN PLAYLIST

    /**
     * Returns null when nothing matches. When several rows match, only the first one is returned.
     */
    @Query("SELECT * FROM song_playlist WHERE media_id =:songId AND playlist_id =:playlistId")
    Object getPlaylistSong(String songId, int playlistId, Continuation<? super PlaylistSongEntity> continuation); // SELECT PLAYLIST SONG

    @Query("SELECT * FROM cache_song_online WHERE media_id =:mediaId")
    Object getCachedOnlineSong(String mediaId, Continuation<? super CachedOnlineSong> continuation); // SELECT CACHED ONLINE SONG

    @Query("SELECT * FROM recommend_music WHERE media_id =:mediaId")
    Object getRecommendMusic(String mediaId, Continuation<? super CachedRecommend> continuation); // SELECT RECOMMEND CACHE

    @Query("SELECT * FROM theme_music  ORDER BY id DESC  ")
    Object getThemeMusic(Continuation<? super List<ThemeMusic>> continuation); // SELECT ALL THEME MUSIC

    /**
     * SQL comparison with NULL yields NULL, so rows whose status is NULL are left out along with
     * rows equal to the given status.
     */
    @Query("SELECT * FROM downloading WHERE NOT status = :status ORDER BY time_download ASC  ")
    Object getDownloadsExcludingStatus(PlaybackStatus status, Continuation<? super List<SongEntity>> continuation); // SELECT DOWNLOADS EXCLUDING STATUS

    @Query("SELECT * FROM downloading WHERE download_id = :downloadId ")
    Object getDownloadById(int downloadId, Continuation<? super SongEntity> continuation); // SELECT DOWNLOAD BY ID

    /**
     * Counts rows in either status. Passing the same status twice counts each row once.
     */
    @Query("SELECT COUNT(*) FROM downloading WHERE status = :status1 OR  status = :status2")
    Object countDownloadsByStatus(PlaybackStatus status1, PlaybackStatus status2, Continuation<? super Integer> continuation); // COUNT DOWNLOADS BY STATUS

    /**
     * The same media id can appear more than once. Newest timestamp first with LIMIT 1 picks the
     * most recent entry, or null when there is none.
     */
    @Query("SELECT * FROM now_playing WHERE media_id =:mediaId ORDER BY timestamp DESC LIMIT 1")
    Object getNowPlayingByMediaId(String mediaId, Continuation<? super MediaEntity> continuation); // SELECT NOW PLAYING BY ID

    /**
     * SQLite treats a negative LIMIT as no limit, so -1 returns the whole history; 0 returns an
     * empty list.
     */
    @Query("SELECT * FROM history_song ORDER BY timestamp DESC LIMIT :limit")
    Object getRecentHistory(int limit, Continuation<? super List<HistorySong>> continuation); // SELECT RECENT HISTORY

    @Query("SELECT * FROM cache_info_offline WHERE media_id =:mediaId")
    Object getOfflineCache(String mediaId, Continuation<? super Album> continuation); // SELECT OFFLINE CACHE

    @Query("SELECT * FROM cache_info_offline WHERE media_path =:mediaPath")
    Object getOfflineCacheByPath(String mediaPath, Continuation<? super Album> continuation); // SELECT OFFLINE CACHE BY PATH

    /**
     * The Integer result is the number of rows changed; it is 0 when the id is not found.
     */
    @Query("UPDATE now_playing SET timestamp=:timestamp WHERE id =:id")
    Object updateNowPlayingTimestamp(long id, long timestamp, Continuation<? super Integer> continuation); // UPDATE NOW PLAYING TIMESTAMP

    /**
     * Updates every now_playing row with this media id, so all queued copies of one song get the
     * same source and expiry.
     */
    @Query("UPDATE now_playing SET source =:url ,expired_time=:expired, isOnline=:isOnline, thumbnail=:thumbnail WHERE media_id =:mediaId")
    Object updateNowPlayingSource(String url, long expired, String thumbnail, boolean isOnline, String mediaId, Continuation<? super Unit> continuation); // UPDATE NOW PLAYING SOURCE

    /**
     * Parameters bind to the SQL by name, but callers pass them by position. Here mediaId comes
     * before isOnline, unlike the thumbnail variants, so each call must follow its own signature's
     * order.
     */
    @Query("UPDATE now_playing SET source =:source ,expired_time=:expired, isOnline=:isOnline WHERE media_id =:mediaId")
    Object updateNowPlayingOnlineState(String source, long expired, String mediaId, boolean isOnline, Continuation<? super Unit> continuation); // UPDATE NOW PLAYING ONLINE STATE

    @Query("UPDATE now_playing SET source =:source ,expired_time=:expired, isOnline=:isOnline, thumbnail=:thumbnail WHERE media_id =:mediaId")
    Object updateNowPlayingThumbnail(String source, long expired, String thumbnail, boolean isOnline, String mediaId, Continuation<? super Unit> continuation); // UPDATE NOW PLAYING THUMBNAIL

    @Query("UPDATE song_playlist SET source =:source ,expired_time=:expired, isOnline=:isOnline, thumbnail=:thumbnail WHERE media_id =:mediaId")
    Object updatePlaylistSongThumbnail(String source, long expired, String thumbnail, boolean isOnline, String mediaId, Continuation<? super Unit> continuation); // UPDATE PLAYLIST SONG THUMBNAIL

    @Query("UPDATE song_playlist SET source =:source ,expired_time=:expired, isOnline=:isOnline WHERE media_id =:mediaId")
    Object updatePlaylistSongSource(String source, long expired, String mediaId, boolean isOnline, Continuation<? super Unit> continuation); // UPDATE PLAYLIST SONG SOURCE

    @Query("UPDATE history_song SET source =:source ,expired_time=:expired, isOnline=:isOnline, thumbnail=:thumbnail WHERE media_id =:mediaId")
    Object updateHistorySongSource(String source, long expired, String thumbnail, boolean isOnline, String mediaId, Continuation<? super Unit> continuation); // UPDATE HISTORY SONG SOURCE

    @Query("UPDATE history_song SET source =:source ,expired_time=:expired, isOnline=:isOnline WHERE media_id =:mediaId")
    Object updateHistorySongOnlineState(String source, long expired, String mediaId, boolean isOnline, Continuation<? super Unit> continuation); // UPDATE HISTORY SONG ONLINE STATE

    @Delete
    Object deleteNowPlaying(MediaEntity song, Continuation<? super Unit> continuation); // DELETE NOW PLAYING

    @Delete
    Object deletePlaylist(PlaylistEntity playlist, Continuation<? super Unit> continuation); // DELETE PLAYLIST

    @Delete
    Object deleteCachedOnlineSong(CachedOnlineSong song, Continuation<? super Unit> continuation); // DELETE CACHED ONLINE SONG

    @Delete
    Object deleteDownloading(SongEntity song, Continuation<? super Unit> continuation); // DELETE DOWNLOAD

    @Delete
    Object deleteHistorySong(HistorySong song, Continuation<? super Unit> continuation); // DELETE HISTORY SONG

    /**
     * Removes the song from every playlist, not just one.
     */
    @Query("DELETE FROM song_playlist WHERE media_id =:mediaId")
    Object removeSongFromPlaylists(String mediaId, Continuation<? super Unit> continuation); // DELETE SONG FROM ALL PLAYLISTS

    @Query("DELETE FROM song_playlist WHERE playlist_id =:playlistId AND media_id =:songId")
    Object removeSongFromPlaylist(int playlistId, String songId, Continuation<? super Unit> continuation); // DELETE SONG FROM PLAYLIST

    @Query("DELETE FROM song_playlist WHERE playlist_id =:playlistId")
    Object clearPlaylistSongs(int playlistId, Continuation<? super Unit> continuation); // CLEAR PLAYLIST SONGS

    /**
     * Runs the same statement as clearPlaylistSongs.
     */
    @Query("DELETE FROM song_playlist WHERE playlist_id =:playlistId")
    Object deletePlaylistSongsByPlaylistId(int playlistId, Continuation<? super Unit> continuation); // DELETE PLAYLIST SONGS BY ID

    @Query("DELETE FROM now_playing WHERE id =:id")
    Object deleteNowPlaying(long id, Continuation<? super Unit> continuation); // DELETE NOW PLAYING BY ID

    @Query("DELETE FROM cache_info_offline WHERE media_path =:source")
    Object deleteOfflineCacheByPath(String source, Continuation<? super Unit> continuation); // DELETE OFFLINE CACHE BY PATH

    @Query("DELETE FROM now_playing")
    Object clearNowPlaying(Continuation<? super Unit> continuation); // CLEAR NOW PLAYING

    final class DefaultImpls {
        // Default arguments for countDownloadsByStatus: a set mask bit selects the default status.
        public static Object countDownloadsByStatus$default(PlayerDao dao, PlaybackStatus status1, PlaybackStatus status2, Continuation continuation, int mask, Object marker) {
            // Example: mask 3 counts rows that are DOWNLOADING or PENDING whatever was passed;
            // mask 2 counts status1 or PENDING; mask 0 uses both arguments as given. The marker
            // argument is never read.
            return dao.countDownloadsByStatus((mask & 1) != 0 ? PlaybackStatus.DOWNLOADING : status1, (mask & 2) != 0 ? PlaybackStatus.PENDING : status2, continuation);
        }
    }
}
