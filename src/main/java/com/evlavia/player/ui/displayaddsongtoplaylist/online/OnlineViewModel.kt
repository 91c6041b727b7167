/*
 * Runs a debounced song search and publishes the outcome through results as a loading state
 * followed by a success list. Each accepted search call records the query in mQuery, waits one
 * second, and proceeds only if no newer query replaced it. A blank query shows songs taken first
 * from the repository cache, then from its online list, and keeps them in songs for reuse. Any
 * other query goes to the search client, and its results are mapped to Song. Songs from every path
 * are flagged by their membership in the playlist held in position before they are posted.
 */
package com.evlavia.player.ui.displayaddsongtoplaylist.online

import androidx.lifecycle.ViewModel
import app.extensions.CoroutineLauncher
import app.music.library.Song
import app.online.OnlineRepository
import androidx.lifecycle.MutableLiveData as MutableLiveData3
import app.resource.ResourceData
import app.util2.mapToSong as mapRemoteToSong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import search.YoutubeSearch

class OnlineViewModel(
    private val mRepository: OnlineRepository
) : ViewModel() {
    val repository get() = mRepository

    @JvmField
    val results = MutableLiveData3<ResourceData<List<Song>>>()
    /**
     * search ignores every call while this is false, so no loading state is posted until it is
     * enabled.
     */
    var searchEnabled = false
    // The playlist the songs are added to.
    @JvmField
    var position = -1
    /**
     * Filled only while empty, so once a blank query has loaded songs, later blank queries post
     * the same list without reloading.
     */
    var songs: ArrayList<Song> = ArrayList()

    @JvmField
    var mQuery: String = ""
    /**
     * Lazy, so the search client is created only by the first non-blank query that survives the
     * debounce.
     */
    private val searchRepository: Lazy<YoutubeSearch> = lazy { YoutubeSearch() }


    fun search(query: String) {
        // A repeated query is dropped before any loading post: calling "abc" twice in a row
        // launches only one search.
        if (searchEnabled && this.mQuery != query) {
            this.mQuery = query
            CoroutineLauncher.launch {
                results.postValue(ResourceData.loading())
                // Example: "a" then "ab" typed within a second: the first coroutine wakes, sees
                // mQuery is "ab", and exits, so only "ab" posts results.
                delay(1000)


                // A newer query arrived while waiting
                if (query != this@OnlineViewModel.mQuery) return@launch

                if (this@OnlineViewModel.mQuery.isBlank()) {
                    // Blank query: show the cached or default online songs instead of search results
                    CoroutineLauncher.launch {
                        if (songs.size == 0) {
                            songs = ArrayList(loadCacheSong())
                        }
                        // Reached with an empty list only when the cache returned nothing.
                        if (songs.size == 0) {
                            songs = withContext(Dispatchers.IO) {
                                mRepository.getListOnline()
                            }
                            songs.forEach { song ->
                                song.inPlaylist =
                                    mRepository.isSongInPlaylist(song.mediaId, position)
                            }
                        }
                        results.postValue(ResourceData.success(songs))
                    }
                    return@launch
                }

                // Non-blank path: the whole mapped and flagged list is posted at once as a single
                // success.
                val remotes = searchRepository.value.search(query)
                val result = remotes.map { it.mapRemoteToSong() }
                result.forEach { song ->
                    song.inPlaylist = mRepository.isSongInPlaylist(song.mediaId, position)
                }
                results.postValue(ResourceData.success(result))
            }
        }
    }

    private suspend fun loadCacheSong(): List<Song> {
        val result = withContext(Dispatchers.IO) {
            mRepository.loadCacheSong()
        }
        // Each cached song is marked by its own membership in the selected playlist.
        result.forEach { song ->
            song.inPlaylist = mRepository.isSongInPlaylist(song.mediaId, position)
        }
        return result
    }


}
