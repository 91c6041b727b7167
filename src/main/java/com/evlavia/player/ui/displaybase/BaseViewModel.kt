/*
 * Base ViewModel that mirrors the service connection's playback state, metadata, link-loading flag
 * and queue position into its own LiveData, and sends play, pause, repeat and shuffle commands
 * through the connection's transport controls. The init block registers with EventBus and attaches
 * four forever-observers; onCleared must detach the same observers and unregister, or the
 * connection would keep this instance alive. nowPlaying always pairs the latest playback state
 * with the latest metadata, using playbackState as the shared cache between the two observers.
 * Repeat and shuffle choices are sent to the controls and stored in PreferenceStore. A main-thread
 * handler runs InitialStateTask with this instance 100 ms after construction.
 */
package com.evlavia.player.ui.displaybase

import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.annotation.CallSuper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.extensions.CoroutineLauncher
import app.model.wrapper.BooleanHolder
import app.model.wrapper.SongItemHolder
import app.music.library.AllMusicProvider
import app.music.library.Song
import service.MusicServiceConnection
import app.music.service.NowPlayingDefaults
import app.repository.InitialStateTask
import app.songlist2.PlaybackSnapshot
import app.util2.SongMapper
import com.evlavia.player.basemodules.appdatabase.AppDatabase
import com.evlavia.player.basemodules.sharepreference.PreferenceStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

abstract class BaseViewModel(
    protected val mMusicServiceConnection: MusicServiceConnection
) : ViewModel() {

    /**
     * Written only by playbackObserver; metadataObserver pairs incoming metadata with this cached
     * value, so it stays the empty state until the first playback update.
     */
    var playbackState: PlaybackStateCompat =
        NowPlayingDefaults.EMPTY_PLAYBACK_STATE

    @JvmField
    val nowPlaying = MutableLiveData<PlaybackSnapshot>()
    @JvmField
    val loadingState = MutableLiveData<Boolean>()
    @JvmField
    val queuePosition = MutableLiveData<Int>()
    @JvmField
    val linkLoading = MutableLiveData<Boolean>()
    @JvmField
    val currentSong = MutableLiveData<Song>()

    /**
     * Cleared to false in onCleared; nothing in this class reads it.
     */
    var isActive = true

    @JvmField
    val musicServiceConnection: MusicServiceConnection = mMusicServiceConnection

    val songRepository = AllMusicProvider.instance

    val appDatabase: AppDatabase = AppDatabase.getInstance()

    @JvmField
    val position: MutableLiveData<Long> = MutableLiveData<Long>()

    /**
     * A null state falls back to the empty state, and missing metadata falls back to the
     * nothing-playing default, so nowPlaying never receives nulls from this observer.
     */
    private val playbackObserver = Observer<PlaybackStateCompat>  {
        playbackState = it ?: NowPlayingDefaults.EMPTY_PLAYBACK_STATE
        val meta = mMusicServiceConnection.metadata.value ?: NowPlayingDefaults.NOTHING_PLAYING
        nowPlaying.postValue(PlaybackSnapshot(playbackState, meta))
    }

    private val linkLoadingObserver = Observer<Boolean> {
        // Feeds loadingState from the connection, while linkLoading below is fed by EventBus
        // events instead.
        loadingState.postValue(it)
    }

    private val queuePositionObserver = Observer<Int> {
        queuePosition.postValue(it)
    }

    private val metadataObserver = Observer<MediaMetadataCompat>  {
        Timber.d("metadataObserver")
        nowPlaying.postValue(PlaybackSnapshot(playbackState, it))
    }

    private val handler = Handler(Looper.getMainLooper())

    init {

        // Registration needs at least one @Subscribe method; onLoadingLinkMusic supplies it.
        EventBus.getDefault().register(this)
        // observeForever has no lifecycle owner, so each observer stays attached until onCleared
        // removes it.
        mMusicServiceConnection.playbackState.observeForever(playbackObserver)
        mMusicServiceConnection.metadata.observeForever(metadataObserver)
        mMusicServiceConnection.linkLoading.observeForever(linkLoadingObserver)
        mMusicServiceConnection.queuePosition.observeForever(queuePositionObserver)
        // postValue sets the value asynchronously on the main thread, not immediately.
        position.postValue(0L)
        handler.postDelayed(InitialStateTask(this), 100)
    }

    fun togglePlayback(song: Song, allowPause: Boolean = true) {
        val nowPlaying = mMusicServiceConnection.metadata.value
        val transportControls = mMusicServiceConnection.transportControls

        // A null playback state counts as not prepared, so the tap falls through to
        // playFromMediaId.
        val isPrepared = mMusicServiceConnection.playbackState.value?.let { playbackState ->
            (playbackState.state == PlaybackStateCompat.STATE_BUFFERING) ||
                    (playbackState.state == PlaybackStateCompat.STATE_PLAYING) ||
                    (playbackState.state == PlaybackStateCompat.STATE_PAUSED)
        } ?: false

        // Matches song.id against the Long stored under this metadata key;
        // MediaMetadataCompat.getLong returns 0 when the key is absent.
        if (isPrepared && song.id ==
            nowPlaying?.getLong("android.media.metadata.METADATA_KEY_NOWPLAYING_ID")
        ) {
            mMusicServiceConnection.playbackState.value?.let { playbackState ->
                when {
                    // With allowPause false, tapping the current song while it plays or buffers
                    // does nothing.
                    playbackState.isPlaying || playbackState.isBuffering -> { if (allowPause) {transportControls?.pause()} else Unit }
                    playbackState.isPlayEnabled -> transportControls?.play()
                    else -> {
                        Timber.w(
                            "Playable item clicked but neither play nor pause are enabled!" +
                                    " (mediaId=${song.mediaId})"
                        )
                    }
                }
            }
        } else {
            // Sends song.id as a string, not song.mediaId, with no extras.
            transportControls?.playFromMediaId(song.id.toString(), null)
        }
    }

    /**
     * Queue insert, refresh, currentSong post and event post run in this order inside one
     * coroutine.
     */
    fun playNewMedia(song: Song) {
        CoroutineLauncher.launch {
            val item = SongMapper.toNowPlaying(song)
            appDatabase.insertToQueueNowPlaying(item, true)
            songRepository.refreshNowPlaying()
            currentSong.postValue(song)
            EventBus.getDefault().post(SongItemHolder(SongMapper.toSongUI(item)))
        }
    }

    fun toggleRepeatMode(stop: Boolean) {
        val transportControls = mMusicServiceConnection.transportControls
        if (stop) {
            transportControls?.setRepeatMode(PreferenceStore.RepeatMode.REPEAT_NONE.repeatValue)
            PreferenceStore.instance.repeatMode =
                PreferenceStore.RepeatMode.REPEAT_NONE
        } else {
            val mode = PreferenceStore.instance.repeatMode
            var newMode = mode
            // Cycles NONE to ALL to ONE and back to NONE; for example, a stored ALL becomes ONE.
            when (mode) {
                PreferenceStore.RepeatMode.REPEAT_NONE -> {
                    newMode =
                        PreferenceStore.RepeatMode.REPEAT_ALL
                }
                PreferenceStore.RepeatMode.REPEAT_ALL -> {
                    newMode =
                        PreferenceStore.RepeatMode.REPEAT_ONE
                }
                PreferenceStore.RepeatMode.REPEAT_ONE -> {
                    newMode =
                        PreferenceStore.RepeatMode.REPEAT_NONE
                }
            }
            // When transportControls is null, the preference still changes even though the service
            // is not told.
            transportControls?.setRepeatMode(newMode.repeatValue)
            PreferenceStore.instance.repeatMode = newMode
        }

    }

    fun toggleShuffleMode() {
        // Inverse shuffle mode
        val mode = !PreferenceStore.instance.shuffleMode
        val transportControls = mMusicServiceConnection.transportControls
        // Shuffle is sent as 1 for on and 0 for off.
        transportControls?.setShuffleMode(if (mode) 1 else 0)
        PreferenceStore.instance.shuffleMode = mode
    }

    @CallSuper
    override fun onCleared() {
        super.onCleared()

        // Removes exactly the observers attached in init.
        with(mMusicServiceConnection) {
            playbackState.removeObserver(playbackObserver)
            metadata.removeObserver(metadataObserver)
            linkLoading.removeObserver(linkLoadingObserver)
            queuePosition.removeObserver(queuePositionObserver)
        }
        isActive = false
        EventBus.getDefault().unregister(this)
    }

    protected val PlaybackStateCompat.isPlaying
        get() = (state == PlaybackStateCompat.STATE_PLAYING)

    protected val PlaybackStateCompat.isBuffering
        get() = (state == PlaybackStateCompat.STATE_BUFFERING)

    /**
     * Play counts as enabled if ACTION_PLAY is set, or if ACTION_PLAY_PAUSE is set while paused;
     * for example, only ACTION_PLAY_PAUSE while playing gives false.
     */
    protected val PlaybackStateCompat.isPlayEnabled
        get() =
            (actions and PlaybackStateCompat.ACTION_PLAY != 0L) ||
                    ((actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L) &&
                            (state == PlaybackStateCompat.STATE_PAUSED))

    /**
     * Delivered on the main thread, and each event's flag is posted to linkLoading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadingLinkMusic(event: BooleanHolder) {
        linkLoading.postValue(event.flag)
    }


}
