package playback.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import playback.database.entity.Album
import playback.database.entity.CachedOnlineSong
import playback.database.entity.CachedRecommend
import playback.database.entity.HistorySong
import playback.database.entity.MediaEntity
import playback.database.entity.PlaylistEntity
import playback.database.entity.PlaylistResponse
import playback.database.entity.PlaylistSongEntity
import playback.database.entity.SongEntity
import playback.database.entity.StreamLink
import playback.database.entity.ThemeMusicEntity
import downloadmanager.PlaybackStatus

/**
 * Every method is a suspend function; from Java it takes a Continuation and returns Object. Call
 * these from a coroutine, not directly on the main thread.
 */
@Dao
interface PlayerDao {
    /**
     * REPLACE removes any row with the same primary key before inserting, so re-inserting an
     * entity overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNowPlaying(song: MediaEntity): Long // INSERT NOW PLAYING

    /**
     * The Long result is the row id of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlaylist(playlist: PlaylistEntity): Long // INSERT PLAYLIST

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlaylistSong(song: PlaylistSongEntity) // INSERT SONG TO PLAYLIST

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCachedOnlineSong(song: CachedOnlineSong) // INSERT CACHED ONLINE SONG

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecommendMusic(song: CachedRecommend) // INSERT RECOMMEND CACHE

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOfflineCache(song: Album) // INSERT OFFLINE CACHE

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertThemeMusic(song: ThemeMusicEntity): Long // INSERT THEME MUSIC

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDownloading(song: SongEntity) // INSERT DOWNLOAD

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHistorySong(song: HistorySong) // INSERT HISTORY

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStreamLink(link: StreamLink) // INSERT STREAM LINK

    @Query("SELECT * FROM stream_link WHERE media_id =:mediaId")
    suspend fun getStreamLink(mediaId: String): StreamLink? // SELECT STREAM LINK

    @Query("SELECT * FROM now_playing ORDER BY timestamp ASC")
    suspend fun getNowPlayingList(): List<MediaEntity> // SELECT ALL NOW PLAYING

    @Query("SELECT * FROM playlist ORDER BY date_modify ASC")
    suspend fun getPlaylists(): List<PlaylistEntity> // SELECT ALL PLAYLISTS

    @Query("SELECT * FROM playlist WHERE id =:playlistId")
    suspend fun getPlaylistById(playlistId: Int): PlaylistResponse? // SELECT PLAYLIST BY ID

    @Query("SELECT * FROM song_playlist WHERE playlist_id =:playlistId ORDER BY id DESC")
    suspend fun getPlaylistSongs(playlistId: Int): List<PlaylistSongEntity> // SELECT SONGS IN PLAYLIST

    /**
     * EXISTS yields 0 or 1, mapped to false or true. Duplicate rows still give true.
     */
    @Query("SELECT EXISTS(SELECT * FROM song_playlist WHERE media_id =:songId AND playlist_id=:playlistId)")
    suspend fun isSongInPlaylist(songId: String, playlistId: Int): Boolean // SELECT IS SONG IN PLAYLIST

    /**
     * Returns null when nothing matches. When several rows match, only the first one is returned.
     */
    @Query("SELECT * FROM song_playlist WHERE media_id =:songId AND playlist_id =:playlistId")
    suspend fun getPlaylistSong(songId: String, playlistId: Int): PlaylistSongEntity? // SELECT PLAYLIST SONG

    @Query("SELECT * FROM cache_song_online WHERE media_id =:mediaId")
    suspend fun getCachedOnlineSong(mediaId: String): CachedOnlineSong? // SELECT CACHED ONLINE SONG

    @Query("SELECT * FROM recommend_music WHERE media_id =:mediaId")
    suspend fun getRecommendMusic(mediaId: String): CachedRecommend? // SELECT RECOMMEND CACHE

    @Query("SELECT * FROM theme_music  ORDER BY id DESC  ")
    suspend fun getThemeMusic(): List<ThemeMusicEntity> // SELECT ALL THEME MUSIC

    /**
     * SQL comparison with NULL yields NULL, so rows whose status is NULL are left out along with
     * rows equal to the given status.
     */
    @Query("SELECT * FROM downloading WHERE NOT status = :status ORDER BY time_download ASC  ")
    suspend fun getDownloadsExcludingStatus(status: PlaybackStatus): List<SongEntity> // SELECT DOWNLOADS EXCLUDING STATUS

    @Query("SELECT * FROM downloading WHERE download_id = :downloadId ")
    suspend fun getDownloadById(downloadId: Int): SongEntity? // SELECT DOWNLOAD BY ID

    /**
     * Counts rows in either status. Passing the same status twice counts each row once.
     */
    @Query("SELECT COUNT(*) FROM downloading WHERE status = :status1 OR  status = :status2")
    // By default it counts rows that are DOWNLOADING or PENDING.
    suspend fun countDownloadsByStatus(status1: PlaybackStatus = PlaybackStatus.DOWNLOADING, status2: PlaybackStatus = PlaybackStatus.PENDING): Int // COUNT DOWNLOADS BY STATUS

    /**
     * The same media id can appear more than once. Newest timestamp first with LIMIT 1 picks the
     * most recent entry, or null when there is none.
     */
    @Query("SELECT * FROM now_playing WHERE media_id =:mediaId ORDER BY timestamp DESC LIMIT 1")
    suspend fun getNowPlayingByMediaId(mediaId: String): MediaEntity? // SELECT NOW PLAYING BY ID

    /**
     * SQLite treats a negative LIMIT as no limit, so -1 returns the whole history; 0 returns an
     * empty list.
     */
    @Query("SELECT * FROM history_song ORDER BY timestamp DESC LIMIT :limit")
    suspend fun getRecentHistory(limit: Int): List<HistorySong> // SELECT RECENT HISTORY

    @Query("SELECT * FROM cache_info_offline WHERE media_id =:mediaId")
    suspend fun getOfflineCache(mediaId: String): Album? // SELECT OFFLINE CACHE

    @Query("SELECT * FROM cache_info_offline WHERE media_path =:mediaPath")
    suspend fun getOfflineCacheByPath(mediaPath: String): Album? // SELECT OFFLINE CACHE BY PATH

    /**
     * The Integer result is the number of rows changed; it is 0 when the id is not found.
     */
    @Query("UPDATE now_playing SET timestamp=:timestamp WHERE id =:id")
    suspend fun updateNowPlayingTimestamp(id: Long, timestamp: Long): Int // UPDATE NOW PLAYING TIMESTAMP

    /**
     * Updates every now_playing row with this media id, so all queued copies of one song get the
     * same source and expiry.
     */
    @Query("UPDATE now_playing SET source =:url ,expired_time=:expired, isOnline=:isOnline, thumbnail=:thumbnail WHERE media_id =:mediaId")
    suspend fun updateNowPlayingSource(url: String, expired: Long, thumbnail: String, isOnline: Boolean, mediaId: String) // UPDATE NOW PLAYING SOURCE

    /**
     * Parameters bind to the SQL by name, but callers pass them by position. Here mediaId comes
     * before isOnline, unlike the thumbnail variants, so each call must follow its own signature's
     * order.
     */
    @Query("UPDATE now_playing SET source =:source ,expired_time=:expired, isOnline=:isOnline WHERE media_id =:mediaId")
    suspend fun updateNowPlayingOnlineState(source: String, expired: Long, mediaId: String, isOnline: Boolean) // UPDATE NOW PLAYING ONLINE STATE

    @Query("UPDATE now_playing SET source =:source ,expired_time=:expired, isOnline=:isOnline, thumbnail=:thumbnail WHERE media_id =:mediaId")
    suspend fun updateNowPlayingThumbnail(source: String, expired: Long, thumbnail: String, isOnline: Boolean, mediaId: String) // UPDATE NOW PLAYING THUMBNAIL

    @Query("UPDATE now_playing SET source =:source ,expired_time=:expired, isOnline=:isOnline, thumbnail=:thumbnail WHERE media_id =:mediaId")
    suspend fun updateSource(source: String, expired: Long, mediaId: String, isOnline: Boolean, thumbnail: String) // UPDATE NOW PLAYING SOURCE AND THUMBNAIL

    @Query("UPDATE song_playlist SET source =:source ,expired_time=:expired, isOnline=:isOnline, thumbnail=:thumbnail WHERE media_id =:mediaId")
    suspend fun updatePlaylistSongThumbnail(source: String, expired: Long, thumbnail: String, isOnline: Boolean, mediaId: String) // UPDATE PLAYLIST SONG THUMBNAIL

    @Query("UPDATE song_playlist SET source =:source ,expired_time=:expired, isOnline=:isOnline WHERE media_id =:mediaId")
    suspend fun updatePlaylistSongSource(source: String, expired: Long, mediaId: String, isOnline: Boolean) // UPDATE PLAYLIST SONG SOURCE

    @Query("UPDATE history_song SET source =:source ,expired_time=:expired, isOnline=:isOnline, thumbnail=:thumbnail WHERE media_id =:mediaId")
    suspend fun updateHistorySongSource(source: String, expired: Long, thumbnail: String, isOnline: Boolean, mediaId: String) // UPDATE HISTORY SONG SOURCE

    @Query("UPDATE history_song SET source =:source ,expired_time=:expired, isOnline=:isOnline WHERE media_id =:mediaId")
    suspend fun updateHistorySongOnlineState(source: String, expired: Long, mediaId: String, isOnline: Boolean) // UPDATE HISTORY SONG ONLINE STATE

    @Delete
    suspend fun deleteNowPlaying(song: MediaEntity) // DELETE NOW PLAYING

    @Delete
    suspend fun deletePlaylist(playlist: PlaylistEntity) // DELETE PLAYLIST

    @Delete
    suspend fun deleteCachedOnlineSong(song: CachedOnlineSong) // DELETE CACHED ONLINE SONG

    @Delete
    suspend fun deleteDownloading(song: SongEntity) // DELETE DOWNLOAD

    @Delete
    suspend fun deleteHistorySong(song: HistorySong) // DELETE HISTORY SONG

    /**
     * Removes the song from every playlist, not just one.
     */
    @Query("DELETE FROM song_playlist WHERE media_id =:mediaId")
    suspend fun removeSongFromPlaylists(mediaId: String) // DELETE SONG FROM ALL PLAYLISTS

    @Query("DELETE FROM song_playlist WHERE playlist_id =:playlistId AND media_id =:songId")
    suspend fun removeSongFromPlaylist(playlistId: Int, songId: String) // DELETE SONG FROM PLAYLIST

    @Query("DELETE FROM song_playlist WHERE playlist_id =:playlistId")
    suspend fun clearPlaylistSongs(playlistId: Int) // CLEAR PLAYLIST SONGS

    /**
     * Runs the same statement as clearPlaylistSongs.
     */
    @Query("DELETE FROM song_playlist WHERE playlist_id =:playlistId")
    suspend fun deletePlaylistSongsByPlaylistId(playlistId: Int) // DELETE PLAYLIST SONGS BY ID

    @Query("DELETE FROM now_playing WHERE id =:id")
    suspend fun deleteNowPlaying(id: Long) // DELETE NOW PLAYING BY ID

    @Query("DELETE FROM cache_info_offline WHERE media_path =:source")
    suspend fun deleteOfflineCacheByPath(source: String) // DELETE OFFLINE CACHE BY PATH

    @Query("DELETE FROM now_playing")
    suspend fun clearNowPlaying() // CLEAR NOW PLAYING

    // The queries below are the ones callers ask for under their own names.

    @Query("SELECT * FROM now_playing ORDER BY timestamp ASC")
    suspend fun getAllMedia(): List<MediaEntity> // SELECT ALL NOW PLAYING

    @Query("SELECT * FROM playlist ORDER BY date_modify ASC")
    suspend fun getAllPlaylists(): List<PlaylistEntity> // SELECT ALL PLAYLISTS

    @Query("SELECT * FROM theme_music ORDER BY id DESC")
    suspend fun getAll(): List<ThemeMusicEntity> // SELECT ALL THEME MUSIC

    /**
     * The offline cache row a finished download left for this media id: the local file and its
     * thumbnail.
     */
    @Query("SELECT * FROM cache_info_offline WHERE media_id =:mediaId")
    suspend fun getDownloadedSong(mediaId: String): Album? // SELECT DOWNLOADED SONG

    @Query("DELETE FROM cache_info_offline WHERE media_id =:mediaId")
    suspend fun deleteSongById(mediaId: String) // DELETE OFFLINE CACHE BY ID

    @Query("DELETE FROM cache_info_offline WHERE media_path =:path")
    suspend fun deleteSongByPath(path: String) // DELETE OFFLINE CACHE BY PATH
}
