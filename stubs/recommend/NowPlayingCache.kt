package recommend

import search.SearchResults

/**
 * Songs suggested after a song, from the recommendation server. That server is not known, so
 * every lookup gives an empty list.
 */
class NowPlayingCache {
    suspend fun getSuggestSongId(sourceId: String): SearchResults = SearchResults()

    suspend fun findFromCache(sourceId: String): SearchResults = SearchResults()
}
