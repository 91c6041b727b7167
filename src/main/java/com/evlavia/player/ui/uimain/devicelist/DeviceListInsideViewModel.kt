/*
 * Keeps a LiveData list of the songs stored on the device and reloads it whenever the media
 * store's external audio collection changes. At construction, a content observer is registered for
 * that URI. Each change notification calls loadAllSongInDevice, which reads through the repository
 * on an IO coroutine and posts a success result to songs. onCleared unregisters the observer, so
 * it lives exactly as long as the view model.
 */
package com.evlavia.player.ui.uimain.devicelist

import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import app.extensions.CoroutineLauncher
import app.music.library.Song
import androidx.lifecycle.MutableLiveData as MutableLiveData3
import app.resource.ResourceData
import com.evlavia.player.application.MiMiApplication
import com.evlavia.player.ui.BasePlayerViewModel
import devicelist.DeviceListInsideMainRepository
import service.MusicServiceConnection
class DeviceListInsideViewModel(
    val mRepository: DeviceListInsideMainRepository,
    mMusicServiceConnection: MusicServiceConnection
) :
    BasePlayerViewModel(mRepository, mMusicServiceConnection) {
    /**
     * Set to true once a load has posted its result, and nothing here resets it.
     */
    var isLoaded = false
    val songs = MutableLiveData3<ResourceData<List<Song>>>()

    /**
     * The handler on the main looper means onChange arrives on the UI thread, but the load it
     * starts still runs on IO.
     */
    var contentObserver: ContentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            loadAllSongInDevice()
        }
    }

    init {
        // Passing true for notifyForDescendants means changes to individual song URIs under the
        // collection also trigger a reload.
        MiMiApplication.appContext.contentResolver.registerContentObserver(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            true,
            contentObserver
        )
    }

    fun loadAllSongInDevice() {
        CoroutineLauncher.launchIO {
            val data = mRepository.getAllSongInDevice()
            songs.postValue(ResourceData.success(data))
            isLoaded = true
        }
    }

    override fun onCleared() {
        super.onCleared()
        MiMiApplication.appContext.contentResolver.unregisterContentObserver(contentObserver)
    }
}
