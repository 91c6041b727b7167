/*
 * Serves the top chart from a cached entry under the key "TOPCHART" while it is under 30 minutes
 * old. Otherwise it fetches remotely, caches a non-empty result, and falls back to the stale cache
 * or to empty results.
 */
package app.trending

import android.text.format.DateUtils
import com.evlavia.player.basemodules.appdatabase.AppDatabase
import app.remote.RemoteDataSource
import app.repository.BaseRepository
import playback.database.entity.CachedRecommend
import search.SearchResults
import kotlin.math.abs

class TrendingRepository(
    private val mAppDatabase: AppDatabase,
    private val mTrendingExtractor: RemoteDataSource
): BaseRepository(mAppDatabase) {

    suspend fun getTrendingList(): SearchResults {
        // An empty cached entry counts as absent, so it is neither reused nor used as a fallback.
        val cachedTrending = mAppDatabase.dao().getRecommendMusic("TOPCHART")?.let { cachedRecommend ->
            when(cachedRecommend.results.isEmpty()) {
                true -> null
                false -> cachedRecommend
            }
        }
        // Cached chart is reused for 30 minutes
        if (cachedTrending != null && abs(System.currentTimeMillis() - cachedTrending.timestamp) < DateUtils.MINUTE_IN_MILLIS*30) {
            // Example: cached 12 minutes ago gives 720000 ms, under 1800000 ms. Because of abs, a
            // timestamp ahead of now also counts as fresh.
            return cachedTrending.results
        }
        val trendingResults = mTrendingExtractor.fetchTrending().let { searchResults ->
            when {
                // An empty fetch is treated like a failure and is not cached.
                searchResults.isEmpty() -> null
                else -> searchResults
            }
        }
        return if (trendingResults != null) {
            // Stamping the current time restarts the 30-minute window.
            mAppDatabase.dao().insertRecommendMusic(CachedRecommend("TOPCHART",trendingResults,System.currentTimeMillis()))
            trendingResults
        } else {
            // Any cache reaching here is non-empty but stale.
            cachedTrending?.results ?: SearchResults()
        }
    }

}
