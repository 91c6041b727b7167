/*
 * Loads the trending song list from the repository on a coroutine and copies it into topSongs. It
 * saves at most the first ten songs to preferences and reports loading and then success through
 * songsState. An isLoading flag makes a call that arrives while a load is running return without
 * doing anything.
 */
package com.evlavia.player.ui.uitrending

import app.prefs.switchmap.PreferenceStore
import com.evlavia.player.ui.BasePlayerViewModel
import androidx.lifecycle.MutableLiveData as StateLiveData
import app.resource.ResourceData
import search.SearchItem
import search.SearchResults
import service.MusicServiceConnection
import app.trending.TrendingRepository
import app.extensions.CoroutineLauncher
class TrendingViewModel(
    mRepository: TrendingRepository,
    mMusicServiceConnection: MusicServiceConnection
) : BasePlayerViewModel(mRepository, mMusicServiceConnection) {

    override val repository: TrendingRepository = mRepository
    val songsState = StateLiveData<ResourceData<SearchResults>>()
    val topSongs: ArrayList<SearchItem> = ArrayList()
    /**
     * Set at the start of a load and cleared only after the success value has been posted.
     */
    private var isLoading = false

    fun loadAllSongs() {
        if (isLoading) return
        isLoading = true

        CoroutineLauncher.launch {
            songsState.postValue(ResourceData.loading())
            val songs = repository.getTrendingList()
            // The same list object is cleared and refilled, so any code holding topSongs sees the
            // new contents.
            topSongs.clear()
            topSongs.addAll(songs)
            if (songs.isNotEmpty()) {
                // Store the first ten songs as the top list
                PreferenceStore.getInstance().write(
                    "KEY_MUSIC_TOP",
                    SearchResults().apply {
                        // With 25 songs this stores subList(0, 10); with 4 songs it stores
                        // subList(0, 4). An empty result never reaches this line.
                        addAll(songs.subList(0, Math.min(10, songs.size)))
                    }
                )
            }
            songsState.postValue(ResourceData.success(songs))
            isLoading = false
        }
    }

}
