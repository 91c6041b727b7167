/*
 * Building an instance starts the browser connection at once. On connect, a controller is created
 * from the session token, its callback is registered and the current state and metadata are pushed
 * out. The callbacks then keep the LiveData fields updated. Every update uses postValue, so it can
 * come from any thread and reaches observers on the main thread.
 */
package service

import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.MutableLiveData
import app.music.service.NowPlayingDefaults

/**
 * The screens' side of MusicService: it connects a media browser to the service and passes on the
 * session's playback state, its metadata and the position in the queue as LiveData. One instance
 * is shared (see app.di.MusicServiceProvider).
 */
class MusicServiceConnection(context: Context, serviceComponent: ComponentName) {
    /**
     * Posted, not set, so observers see false only after the main thread runs.
     */
    val isConnected = MutableLiveData<Boolean>().apply { postValue(false) }
    /**
     * Placeholder values stand in until the connected session reports real ones.
     */
    val playbackState = MutableLiveData<PlaybackStateCompat>().apply { postValue(NowPlayingDefaults.EMPTY_PLAYBACK_STATE) }
    val metadata = MutableLiveData<MediaMetadataCompat>().apply { postValue(NowPlayingDefaults.NOTHING_PLAYING) }
    // The session's shuffle mode, on or off: the view models' shuffle flag (loadingState) follows it.
    val linkLoading = MutableLiveData<Boolean>()
    /**
     * Holds the session's active queue item id as an Int. It has no value until a known id
     * arrives.
     */
    val queuePosition = MutableLiveData<Int>()

    /**
     * Must be initialized before mediaBrowser, because property initializers run in order and the
     * browser takes this callback in its constructor.
     */
    private val browserCallback = BrowserCallback(context)
    /**
     * connect() runs during construction, so connecting starts as soon as the object exists.
     */
    @JvmField
    val mediaBrowser = MediaBrowserCompat(context, serviceComponent, browserCallback, null).apply { connect() }
    /**
     * Set only in onConnected.
     */
    private var mediaController: MediaControllerCompat? = null

    /** The controls of the session; null until the browser has connected. */
    val transportControls: MediaControllerCompat.TransportControls?
        get() = mediaController?.transportControls

    private inner class BrowserCallback(private val context: Context) : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            // The session token is usable only once the browser has connected, so the controller
            // is built here.
            mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken).apply {
                registerCallback(ControllerCallback())
                // Pushes the current state now instead of waiting for the first change. A null
                // value leaves the previous one in place.
                playbackState?.let { this@MusicServiceConnection.playbackState.postValue(it) }
                metadata?.let { this@MusicServiceConnection.metadata.postValue(it) }
            }
            isConnected.postValue(true)
        }

        override fun onConnectionSuspended() {
            isConnected.postValue(false)
        }

        override fun onConnectionFailed() {
            isConnected.postValue(false)
        }
    }

    private inner class ControllerCallback : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            playbackState.postValue(state ?: NowPlayingDefaults.EMPTY_PLAYBACK_STATE)
            // UNKNOWN_ID (-1) is skipped so the last known position stays. An id of 3 posts
            // position 3, narrowed from Long.
            if (state != null && state.activeQueueItemId != MediaSessionCompat.QueueItem.UNKNOWN_ID.toLong()) {
                queuePosition.postValue(state.activeQueueItemId.toInt())
            }
        }

        override fun onShuffleModeChanged(shuffleMode: Int) {
            // SHUFFLE_MODE_NONE gives false, and any other mode gives true.
            linkLoading.postValue(shuffleMode != PlaybackStateCompat.SHUFFLE_MODE_NONE)
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            this@MusicServiceConnection.metadata.postValue(metadata ?: NowPlayingDefaults.NOTHING_PLAYING)
        }

        override fun onSessionDestroyed() {
            // A destroyed session is handled like a suspended connection, so isConnected turns
            // false.
            browserCallback.onConnectionSuspended()
        }
    }

    companion object {
        /**
         * Exposes the companion object itself as a static field for Java callers.
         */
        @JvmField
        val companion = this

        /**
         * Volatile, so a value assigned on one thread is seen on the others. It is null until
         * assigned.
         */
        @JvmField
        @Volatile
        var instance: MusicServiceConnection? = null
    }
}
