/*
 * Room database over ten entity classes that exposes one PlayerDao and wraps it with cache lookups
 * and a now-playing queue insert. The companion's instance must be assigned before getInstance is
 * called, or getInstance throws. The two cache readers use different lifetimes: online song
 * entries expire after minutesToMillis(20) and are deleted when read, while recommendations expire
 * after 3,600,000 ms and stay in the table.
 */
package com.evlavia.player.basemodules.appdatabase

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.data.converter.DownloadStatusConverter
import app.data.converter.SearchResultsConverter
import app.util2.minutesToMillis
import playback.database.PlayerDao
import playback.database.entity.Album
import playback.database.entity.CachedOnlineSong
import playback.database.entity.CachedRecommend
import playback.database.entity.SongEntity
import playback.database.entity.MediaEntity
import playback.database.entity.PlaylistEntity
import playback.database.entity.PlaylistSongEntity
import playback.database.entity.HistorySong
import playback.database.entity.StreamLink
import playback.database.entity.ThemeMusicEntity
import search.SearchResults

@Database(
    entities = [
        MediaEntity::class, PlaylistEntity::class, PlaylistSongEntity::class, CachedOnlineSong::class, SongEntity::class
        , Album::class, ThemeMusicEntity::class, CachedRecommend::class, HistorySong::class, StreamLink::class],
    version = 1)
/**
 * These converters let Room store download status values and SearchResults in columns.
 */
@TypeConverters(DownloadStatusConverter::class,
    SearchResultsConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun dao() : PlayerDao

    // The one DAO under the names its callers use, and the queue insert under its short name.
    fun playlistDao() = dao()
    fun themeDao() = dao()
    val dao: PlayerDao get() = dao()

    suspend fun getStreamLink(sourceId: String) = dao().getStreamLink(sourceId)

    /**
     * Delegates to insertToQueueNowPlaying with the same arguments.
     */
    suspend fun insertMedia(media: MediaEntity, removeIfExist: Boolean) = insertToQueueNowPlaying(media, removeIfExist)

    suspend fun findFromCache(mediaItemId: String): CachedOnlineSong? {
        val cachedOnlineSong = dao().getCachedOnlineSong(mediaItemId) ?: return null
        // The stored timestamp is multiplied by 1000, so it is kept in seconds. For example,
        // second 1000 becomes millisecond 1,000,000 and counts as expired once it is older than
        // now minus twenty minutes.
        return if (cachedOnlineSong.timestamp*1000 < System.currentTimeMillis() - minutesToMillis(20)) {
            // An expired entry is removed during the lookup, so a miss also cleans the table.
            dao().deleteCachedOnlineSong(cachedOnlineSong)
            null
        } else {
            cachedOnlineSong
        }
    }

    suspend fun getCacheRecommend(mediaId: String): SearchResults? {
        // This timestamp is compared in milliseconds without scaling, and an entry exactly
        // 3,600,000 ms old fails the strict < and counts as missing.
        val recommend = dao().getRecommendMusic(mediaId)
        // cached recommendations are valid for one hour
        return if(recommend != null && System.currentTimeMillis() - recommend.timestamp < 3600000) {
            // An empty stored list is reported as null, the same as a miss, and its row is kept.
            if(recommend.items.isNotEmpty()) {
                recommend.items
            } else {
                null
            }
        } else {
            null
        }
    }

    companion object {
        @JvmField
        var instance: AppDatabase? = null

        @JvmStatic
        fun getInstance(): AppDatabase {
            // The lock is on the class object, and this method never creates the database, so
            // startup code must assign instance first.
            synchronized(AppDatabase::class) {
                if(instance != null) return instance!!
                else throw RuntimeException("Please create instance from application")
            }
        }
    }

    suspend fun insertToQueueNowPlaying(media: MediaEntity, removeIfExist: Boolean) {
        // Both fields read the clock separately, so they can differ by a millisecond.
        media.createdAt = System.currentTimeMillis()
        media.updatedAt = System.currentTimeMillis()

        val oldMedia = dao().getNowPlayingByMediaId(media.mediaId)
        // With removeIfExist, the existing row for this mediaId is deleted before the insert;
        // without it, that row is left as it is.
        if(removeIfExist && oldMedia != null) {
            dao().deleteNowPlaying(oldMedia)
        }

        // The value returned by insertNowPlaying is stored as the entity's id, so the caller's
        // object carries it afterwards.
        media.id = dao().insertNowPlaying(media)
    }
}
