/*
 * Gives the online screens the top chart and playlist membership, and writes songs into playlists.
 * The chart is stored in the database under a single key. getTrendingList returns a fresh stored
 * chart, or else fetches a new one and stores it, or else falls back to the stale copy. The other
 * chart methods map those results to songs.
 */
package app.online

import app.music.library.Song
import app.remote.RemoteDataSource
import app.repository.BaseRepository
import app.util2.mapToSongPlaylist
import app.util2.mapToSong
import com.evlavia.player.basemodules.appdatabase.AppDatabase
import playback.database.entity.CachedRecommend
import search.SearchResults
import kotlin.math.abs

class OnlineRepository(val mAppDatabase: AppDatabase, private val mTrendingExtractor: RemoteDataSource) :
    BaseRepository(mAppDatabase) {
    suspend fun addToPlaylist(playlistId: Int, song: Song) {
        val inserted =
            mAppDatabase.dao().getPlaylistSong(song.songId, playlistId)

        // Reuses the id of an existing entry for this song and playlist, or 0 when there is none,
        // and stamps the entry with the current time.
        val songPlaylist =
            song.mapToSongPlaylist(
                inserted?.id ?: 0,
                playlistId,
                System.currentTimeMillis()
            )
        mAppDatabase.dao().insertPlaylistSong(songPlaylist)
    }

    suspend fun getTrendingList(): SearchResults {
        val c = mAppDatabase.dao().getRecommendMusic("TOPCHART")

        // cached chart is reused for 30 minutes
        if (c != null && c.results.isNotEmpty()) {
            // abs makes a stored timestamp that is ahead of the clock also count as fresh.
            if ((abs(System.currentTimeMillis() - c.timestamp) < 1800000)) {
                return c.results
            }
        }

        val trendingSongs = mTrendingExtractor.getTrendingList()

        // An empty fetch is never stored. For example, with a non-empty chart stored two hours
        // ago, that stale chart is returned; with no stored chart, an empty SearchResults is
        // returned.
        return if (trendingSongs.isNotEmpty()) {
            mAppDatabase.dao().insertRecommendMusic(
                CachedRecommend(
                    "TOPCHART",
                    trendingSongs,
                    System.currentTimeMillis()
                )
            )
            trendingSongs
        } else c?.results?.takeIf { it.isNotEmpty() } ?: SearchResults()
    }

    /** The stored chart as songs, without asking the server. */
    suspend fun loadCacheSong(): List<Song> =
        mAppDatabase.dao().getRecommendMusic("TOPCHART")?.results?.map { it.mapToSong() } ?: emptyList()

    /** The chart as songs: the stored one while fresh, else fetched. */
    suspend fun getListOnline(): ArrayList<Song> = ArrayList(getTrendingList().map { it.mapToSong() })

     suspend fun isSongInPlaylist(songId: String, playlistId: Int) =
        mAppDatabase.dao().isSongInPlaylist(songId, playlistId)

}
