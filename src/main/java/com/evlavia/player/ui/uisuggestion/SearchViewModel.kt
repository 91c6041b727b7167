/*
 * Serves search suggestions and search results to the UI through LiveData. fetchSuggestions hands
 * the query to a SearchSuggestionCoroutine built with this view model. applySuggestionToSearch
 * first asks a lazily created YoutubeSearch and falls back to the repository only when that
 * returns nothing. currentQuery is shared state that suppresses repeated searches for the same
 * text.
 */
package com.evlavia.player.ui.uisuggestion

import androidx.lifecycle.LiveData
import com.evlavia.player.ui.BasePlayerViewModel
import app.extensions.CoroutineLauncher
import androidx.lifecycle.MutableLiveData as MutableLiveData2
import androidx.lifecycle.MutableLiveData as MutableLiveData3
import app.music.library.Song
import app.resource.ResourceData
import search.SearchResults
import search.YoutubeSearch
import searchrepository.SearchRepository
import searchrepository.SearchSuggestionCoroutine
import service.MusicServiceConnection
import app.settings.StringConstants
import suggestion.SuggestionItem

class SearchViewModel(
    override val repository: SearchRepository,
    mMusicServiceConnection: MusicServiceConnection
) : BasePlayerViewModel(repository, mMusicServiceConnection) {
    val suggestionSource: Lazy<StringConstants> = lazy {
        StringConstants()
    }

    /**
     * Created on the first search and reused for every later one.
     */
    private val searchIndex: YoutubeSearch by lazy {
        YoutubeSearch()
    }

    val suggestionsLiveData = MutableLiveData3<ResourceData<List<SuggestionItem>>>()
    val searchResultsLiveData = MutableLiveData3<ResourceData<SearchResults>>()
    val searchLiveData: LiveData<ResourceData<Song>> = MutableLiveData2()
    var currentQuery = ""

    fun fetchSuggestions(query: String) {
        CoroutineLauncher { SearchSuggestionCoroutine(this@SearchViewModel, query)() }
    }

    fun applySuggestionToSearch(query: String) {
        CoroutineLauncher {
            // Repeating the last query returns without posting anything, so observers keep the
            // earlier results.
            if (currentQuery == query) return@CoroutineLauncher
            currentQuery = query
            // Observers receive loading before either lookup starts, then exactly one success.
            searchResultsLiveData.postValue(ResourceData.loading())

            val localResults = searchIndex.search(query)
            if (localResults.isEmpty()) {
                val results = repository.getSongByQuery(query)
                searchResultsLiveData.postValue(ResourceData.success(results))
            } else {
                searchResultsLiveData.postValue(ResourceData.success(localResults))
            }
        }
    }
}
