/*
 * Backs the now-playing screen. loadAllSongNowPlaying reads the stored now-playing rows from the
 * repository's database and converts them to Song. It refills nowPlayingSongs and posts that list
 * through nowPlayingLiveData, which views observe as the read-only nowPlayingLive. The nested
 * factory wires the view model to a repository built on the app's content resolver and the shared
 * AppDatabase, plus AllMusicProvider.instance. Nothing in this class writes to allSongs or
 * allSongsLiveData.
 */
package com.evlavia.player.ui.uinowplaying

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.music.library.AllMusicProvider
import app.music.library.Song
import androidx.lifecycle.MutableLiveData as MutableLiveData2
import app.resource.ResourceData
import app.util2.toSongUI
import recommend.NowPlayingCache
import com.evlavia.player.application.MiMiApplication
import com.evlavia.player.basemodules.appdatabase.AppDatabase
import com.evlavia.player.ui.BasePlayerViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nowplaying.listeners.NowPlayingRepository
import service.MusicServiceConnection
class NowPlayingActivityViewModel(
    val mRepository: NowPlayingRepository,
    val allMusicProvider: AllMusicProvider,
    mMusicServiceConnection: MusicServiceConnection
) : BasePlayerViewModel(mRepository, mMusicServiceConnection) {
    val songCache = NowPlayingCache()
    val nowPlayingSongs = ArrayList<Song>()
    val allSongs = ArrayList<Song>()

    val nowPlayingLiveData = MutableLiveData2<ResourceData<List<Song>>>()
    val allSongsLiveData = MutableLiveData2<ResourceData<List<Song>>>()

    /**
     * Read-only LiveData views over the mutable holders, so observers cannot post values
     * themselves.
     */
    @JvmField
    val nowPlayingLive: LiveData<ResourceData<List<Song>>> = nowPlayingLiveData

    @JvmField
    val allSongsLive: LiveData<ResourceData<List<Song>>> = allSongsLiveData

    /**
     * A guard against overlapping loads. viewModelScope runs on the main dispatcher by default, so
     * the check and the set happen on one thread. For example, a second call made during the 100
     * ms delay sees true and returns, so only one query runs.
     */
    var loading = false
    @JvmField
    var sortOrder: String? = "-p"

    fun loadAllSongNowPlaying() {
        viewModelScope.launch {
            // Skip when a load is already running
            if (loading) return@launch
            loading = true
            delay(100)
            nowPlayingSongs.clear()
            nowPlayingSongs.addAll(
                mRepository.database.dao().getNowPlayingList().map { it.toSongUI() })
            // Posts the same ArrayList instance that the next load clears and refills, so
            // observers hold a reference whose contents change later.
            nowPlayingLiveData.postValue(ResourceData.success(nowPlayingSongs))
            loading = false
        }
    }

    class NowPlayingViewModelFactory(
        val musicServiceConnection: MusicServiceConnection
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds a NowPlayingActivityViewModel, so the unchecked
         * cast holds only when that class or a supertype is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NowPlayingActivityViewModel(
                NowPlayingRepository(
                    MiMiApplication.appContext.contentResolver,
                    AppDatabase.getInstance()
                ),
                AllMusicProvider.instance,
                musicServiceConnection
            ) as T
        }
    }
}
