package recommend

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import music.ConstantsHolder
import org.jsoup.Jsoup
import search.SearchResults
import java.net.URLEncoder

/**
 * Songs suggested after a song, from the recommendation server (not named in the code): read as a
 * JSON list of search items from <online.server>/related?id=<id> when the setting "online.server"
 * is set. Without it, or when the request fails, the list is empty.
 */
class NowPlayingCache {
    suspend fun getSuggestSongId(sourceId: String): SearchResults = withContext(Dispatchers.IO) {
        val server = System.getProperty(ConstantsHolder.SERVER_PROPERTY, "")
        if (server.isEmpty()) return@withContext SearchResults()
        try {
            val body = Jsoup.connect("$server/related?id=${URLEncoder.encode(sourceId, "UTF-8")}")
                .ignoreContentType(true).execute().body()
            Gson().fromJson(body, SearchResults::class.java) ?: SearchResults()
        } catch (e: Exception) {
            SearchResults()
        }
    }

    suspend fun findFromCache(sourceId: String): SearchResults = getSuggestSongId(sourceId)
}
