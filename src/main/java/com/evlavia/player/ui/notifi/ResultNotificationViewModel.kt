/*
 * Once constructed, launches a coroutine that fetches the now-playing media data from the provider
 * source, then posts true to resultReady to signal completion.
 */
package com.evlavia.player.ui.notifi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData as MutableLiveData3
import app.music.library.ProviderMusicSource
import app.extensions.CoroutineLauncher
class ResultNotificationViewModel : ViewModel() {
    val resultReady = MutableLiveData3<Boolean>()
    init {
        CoroutineLauncher.launch {
            ProviderMusicSource.instance.fetchMediaDataNowPlaying()
            resultReady.postValue(true)
        }
    }
}
