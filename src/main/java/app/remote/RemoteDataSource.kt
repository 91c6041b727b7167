package app.remote

import app.prefs.switchmap.PreferenceStore
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import music.ConstantsHolder
import org.jsoup.Jsoup
import search.SearchResults

/**
 * The online chart (top songs). Its server is not part of the app: the chart is read as JSON
 * (a list of search items: id, title, thumbnail, owner, duration, isOnline, source) from the URL
 * stored under the setting "key_chart_url", or else from <online.server>/chart when the setting
 * "online.server" is set. With neither, or when the request fails, the chart is empty.
 */
class RemoteDataSource {

    suspend fun fetchTrending(): SearchResults = withContext(Dispatchers.IO) {
        val server = System.getProperty(ConstantsHolder.SERVER_PROPERTY, "")
        val url = PreferenceStore.getInstance().readOrDefault("key_chart_url", String::class.java, "")
            .takeUnless { it.isNullOrBlank() } ?: if (server.isEmpty()) "" else "$server/chart"
        if (url.isBlank()) return@withContext SearchResults()
        try {
            // Read as YoutubeSearch reads its page.
            val body = Jsoup.connect(url).ignoreContentType(true).execute().body()
            Gson().fromJson(body, SearchResults::class.java) ?: SearchResults()
        } catch (e: Exception) {
            SearchResults()
        }
    }

    suspend fun getTrendingList(): SearchResults = fetchTrending()
}
