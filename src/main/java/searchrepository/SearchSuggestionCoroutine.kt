/*
 * Builds search suggestions for a query and posts them to suggestionsLiveData. When remote config
 * marks online as active, it calls the YouTube suggest endpoint, using the selected source's title
 * as the region, and parses the JSONP reply. If that gives nothing and the query is not blank, it
 * falls back to titles of local songs that match the query.
 */
package searchrepository

import app.ads.AdRemoteConfig
import app.resource.ResourceData
import app.settings.StringConstants
import suggestion.SuggestionItem
import com.evlavia.player.ui.uisuggestion.SearchViewModel
import org.json.JSONArray
import org.jsoup.Jsoup
import music.ConstantsHolder
import java.net.URLEncoder
import app.extensions.logthis

internal class SearchSuggestionCoroutine(
    private val viewModel: SearchViewModel,
    private val query: String,
) {
    suspend operator fun invoke() {
        // This cast sits outside the try, so a null source or one of another type throws out of
        // invoke.
        val source = viewModel.suggestionSource.value as StringConstants
        val strings = mutableListOf<String>()
        if (AdRemoteConfig.instance.activeOnline) {
            try {
                val response = Jsoup.connect(ConstantsHolder.host(
                    "https://suggestqueries.google.com/complete/search?client=youtube&jsonp=JP&ds=yt&gl=${
                        URLEncoder.encode(
                            source.title,
                            "UTF-8"
                        )
                    }&q=${
                        URLEncoder.encode(query, "UTF-8")
                    }")
                ).execute().body().toString().logthis {

                }
                // strip the JSONP wrapper "JP(" ... ")"
                val text = response.substring(3, response.length - 1)
                // The unwrapped text has the form ["query",[["song a",0],["song b",0]]], so index
                // 1 holds the entries and each entry's first element is the suggestion text.
                val array = JSONArray(text).getJSONArray(1)
                for (i in 0 until array.length()) {
                    // Empty texts are skipped. If parsing fails partway, the strings collected so
                    // far are kept and the error is only logged.
                    array.optJSONArray(i).optString(0)?.takeIf { it.isNotEmpty() }?.let { strings.add(it) }
                }
            } catch (e: Exception) { e.message.logthis { } }
        }

        val suggestions = strings.map { SuggestionItem(SuggestionItem.SuggestionType.ONLINE, it) }.toMutableList()

        // For a blank query with no online results, an empty list is posted and the repository is
        // never queried.
        if (suggestions.isNotEmpty() || query.isBlank()) {
            viewModel.suggestionsLiveData.postValue(ResourceData.factory.success(suggestions))
        } else {
            val results = viewModel.repository.getSongByQuery(query)
            // Local matches are appended using only their titles.
            suggestions += results.map { SuggestionItem(SuggestionItem.SuggestionType.ONLINE, it.title) }
            viewModel.suggestionsLiveData.postValue(ResourceData.factory.success(suggestions))
        }
    }
}
