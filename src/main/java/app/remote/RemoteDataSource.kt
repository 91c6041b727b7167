package app.remote

import app.net.HttpRequest
import app.prefs.switchmap.PreferenceStore
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import search.SearchResults

/**
 * The online chart (top songs). Its server is not part of the app: the chart is read as JSON
 * (a list of search items: id, title, thumbnail, owner, duration, isOnline, source) from the https
 * URL stored under the setting "key_chart_url". With no URL set, or when the request fails, the
 * chart is empty.
 */
class RemoteDataSource {

    suspend fun fetchTrending(): SearchResults = withContext(Dispatchers.IO) {
        val url = PreferenceStore.getInstance().readOrDefault("key_chart_url", String::class.java, "")
        if (url.isNullOrBlank()) return@withContext SearchResults()
        try {
            val body = HttpRequest(url, emptyMap()).execute().body
            Gson().fromJson(body, SearchResults::class.java) ?: SearchResults()
        } catch (e: Exception) {
            SearchResults()
        }
    }

    suspend fun getTrendingList(): SearchResults = fetchTrending()
}
