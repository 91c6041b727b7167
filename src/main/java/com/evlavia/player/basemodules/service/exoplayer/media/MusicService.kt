/*
 * Plays music through one ExoPlayer behind a media session and media browser, with the player's
 * queue built from ProviderMusicSource.metadataList and the `playlist` field kept pointing at that
 * same list so window indices map back to metadata. Commands arrive three ways:
 * MediaSessionConnector with MusicPlaybackPreparer and QueueNavigator, EventBus events from the
 * app's screens that edit the queue or step through it, and MusicPlayerEventListener callbacks.
 * Those callbacks save the recent song, update the notification, retry failed streams from a
 * download or a fresh URL, and append a song when the queue ends. Most handlers first call
 * refreshNowPlaying and then reassign `playlist`, so the two lists stay in step. onCreate must run
 * before any handler, because it fills every lateinit field; onDestroy releases them again.
 */
package com.evlavia.player.basemodules.service.exoplayer.media

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.Toast
import androidx.core.net.toUri
import androidx.media.MediaBrowserServiceCompat
import app.util2.toMediaMetadata
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.IllegalSeekPositionException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import com.evlavia.player.R
import com.evlavia.player.application.MiMiApplication
import com.evlavia.player.basemodules.appdatabase.AppDatabase
import com.evlavia.player.basemodules.service.exoplayer.MediaActionReceiver
import com.evlavia.player.basemodules.sharepreference.PreferenceStore
import com.evlavia.player.ui.notifi.ResultNotificationActivity
import playback.database.entity.StreamLink
import app.model.wrapper.BooleanHolder
import app.model.wrapper.EmptySongHolder
import app.model.wrapper.IntPair
import events.PauseMusicByAlarmEvent
import app.model.wrapper.ShowEqualizerEvent
import app.model.wrapper.ShowQueueEvent
import app.model.wrapper.SingleSongHolder
import app.model.wrapper.SongHolder
import app.model.wrapper.SongItemHolder
import app.model.wrapper.SongListHolder
import app.model.wrapper.SongListSelectionHolder
import app.model.wrapper.SongSelectionHolder
import app.model.wrapper.SongSink
import app.model.wrapper.RefreshPlaylistEvent
import events.UpdateAndPlayFirstEvent
import app.extensions.isNetworkAvailable as isOnline
import app.extensions.launchAsync
import app.extensions.runOnMain
import app.extensions.runOnMain as runOnUi
import app.music.library.AllMusicProvider
import app.music.library.ProviderMusicSource
import app.util2.minutesToMillis
import app.util2.toNowPlaying
import app.util2.mapToSong as toSong
import app.util2.toSongUI
import music.MusicUtils
import media.StreamUrlRepository
import app.util2.toMediaItem
import app.common.MusicNotificationManager
import app.common.ServiceForegroundController
import notification.saveRecentlyPlayed
import queue.NowPlayingTag
import recommend.NowPlayingCache
import events.SmartAudioEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.io.File

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The only root id handed out by onGetRoot and the only parent onLoadChildren answers with a queue
 * restore.
 */
private const val MEDIA_ROOT_ID = "root_id"
/**
 * Long key holding the now-playing row id. preparePlaylist, the queue handlers and QueueNavigator
 * match songs by it; MusicPlaybackPreparer compares its string form against media ids.
 */
private const val METADATA_KEY_NOWPLAYING_ID = "android.media.metadata.METADATA_KEY_NOWPLAYING_ID"
/**
 * Long flag where 1 marks an online song; a media URI starting with "http" also counts as online
 * wherever this flag is checked.
 */
private const val METADATA_KEY_IS_ONLINE = "android.media.metadata.METADATA_KEY_IS_ONLINE"
/**
 * Long expiry value that QueueNavigator copies into descriptions and extras; it is not read
 * anywhere else in this class.
 */
private const val METADATA_KEY_EXPIRED_TIME = "android.media.metadata.METADATA_KEY_EXPIRED_TIME"

/**
 * Media browser service that owns the player, the session and the notification for as long as the
 * service lives.
 */
class MusicService : MediaBrowserServiceCompat() {

    companion object {
        /**
         * Filled from player.audioSessionId in onCreate and read from outside through the static
         * field; it stays null until a service instance has been created.
         */
        @JvmField
        var audioSessionId: Int? = null
    }

    /**
     * Assigned in onCreate; its metadataList is both the source of the player's media items and
     * the list QueueNavigator indexes into.
     */
    private lateinit var providerMusicSource: ProviderMusicSource

    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var mediaSessionConnector: MediaSessionConnector

    private lateinit var musicNotificationManager: MusicNotificationManager

    /**
     * Read only in onPositionDiscontinuity to turn the player's current window index into
     * metadata, so it must match the order of the player's media items.
     */
    private var playlist: List<MediaMetadataCompat> = emptyList()
    /**
     * Fallback source of suggested songs when the database has no cached recommendation for the
     * last played song.
     */
    private val playlistRepository = NowPlayingCache()

    /**
     * Parent of every coroutine started by launchCoroutine; cancelling it in onDestroy stops
     * pending main-thread work before the player is released.
     */
    private val serviceJob = Job()
    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)

    /**
     * Kept so onDestroy can unregister the same receiver instance that onCreate registered.
     */
    private var mediaActionReceiver: MediaActionReceiver? = null


    private val playerEventListener = MusicPlayerEventListener()
    /**
     * Cleared whenever playback stops wanting to play; the field is static-accessible to Java
     * callers through JvmField.
     */
    @JvmField
    var isForeground = false
    /**
     * Makes the recent-song restore in onLoadChildren happen at most once per service instance.
     */
    private var isQueueRestored = false
    /**
     * Starts at -1 and is updated on each position discontinuity. onAddSongToPlayNext inserts at
     * this value plus one, so before the first discontinuity a "play next" song goes to index 0.
     */
    private var currentWindowIndex = -1

    /**
     * Built on first access, which is setPlayer in onCreate. Because the delegate is lazy,
     * audioAttributes declared below is already initialised when this block runs. Shuffle and
     * repeat are restored from PreferenceStore so the player starts in the mode the user left it
     * in.
     */
    val player: SimpleExoPlayer by lazy {
        SimpleExoPlayer.Builder(this).build().apply {
            // The true argument lets ExoPlayer manage audio focus with these attributes;
            // setAudioAttributes further down can switch that off at runtime.
            setAudioAttributes(audioAttributes, true)
            // ExoPlayer pauses on its own when the audio output becomes noisy, for example when
            // headphones are unplugged.
            setHandleAudioBecomingNoisy(true)
            shuffleModeEnabled = PreferenceStore.instance.isShuffleMode()
            repeatMode = PreferenceStore.instance.getRepeatMode().repeatValue
            addListener(playerEventListener)
        }
    }

    /**
     * Shared by the lazy player builder and the SmartAudioEvent handler, so both use the same
     * music/media attributes.
     */
    private val audioAttributes = AudioAttributes.Builder()
        .setContentType(C.CONTENT_TYPE_MUSIC)
        .setUsage(C.USAGE_MEDIA)
        .build()

    /**
     * Order matters: the session and its token must exist before the notification manager and the
     * connector, and connecting the player triggers its lazy construction before audioSessionId is
     * read.
     */
    override fun onCreate() {
        super.onCreate()

        // The check avoids EventBus throwing when this same object is registered a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        providerMusicSource = ProviderMusicSource.instance

        // Tapping the session (for example from the notification) opens ResultNotificationActivity
        // with this status extra, so that screen can tell how it was opened.
        val sessionActivityIntent =
            Intent(this, ResultNotificationActivity::class.java).apply {
                putExtra("extra_status", "STATUS_NOTIFICATION_CONTROLLER_MUSIC")
            }

        val sessionActivityPendingIntent =
            PendingIntent.getActivity(this, 0, sessionActivityIntent, 0)

        mediaSession =
            MediaSessionCompat(this, "Music service").apply {
                setSessionActivity(sessionActivityPendingIntent)
                isActive = true
            }

        // Publishing the token lets MediaBrowser clients connect; it has to be set here, before
        // any client asks for the root.
        sessionToken = mediaSession.sessionToken

        val myToken = mediaSession.sessionToken

        // The trailing lambda gives the notification manager the player's current duration each
        // time it is invoked.
        musicNotificationManager = MusicNotificationManager(
            this, myToken,
            ServiceForegroundController(this)
        ) {
            player.duration
        }


        // The preparer's callback rebuilds the whole queue from metadataList and always passes
        // true, so playback starts no matter which prepare action the session received.
        providerMusicSource.let { source ->
            val musicPlaybackPreparer =
                MusicPlaybackPreparer(source) {
                    preparePlaylist(
                        providerMusicSource.metadataList,
                        it, true
                    )
                }

            // The connector turns session transport controls into player calls; QueueNavigator
            // supplies the session queue entries.
            mediaSessionConnector = MediaSessionConnector(mediaSession).also { it ->
                it.setPlaybackPreparer(musicPlaybackPreparer)
                it.setQueueNavigator(QueueNavigator())
                it.setPlayer(player)
            }

            musicNotificationManager.showNotificationForPlayer(player)
        }

        /*Register ActionReceiver*/
        mediaActionReceiver = MediaActionReceiver()
        // The receiver is registered with its own filter here and unregistered in onDestroy.
        registerReceiver(mediaActionReceiver, MediaActionReceiver.INTENT_FILTER)

        audioSessionId = player.audioSessionId
        player.addAnalyticsListener(object : AnalyticsListener {

        })
    }

    /**
     * The session is deactivated first so controllers stop sending commands. The listener is
     * removed before release so no callback runs on a released player.
     */
    override fun onDestroy() {
        mediaSession.run {
            isActive = false
            release()
        }
        EventBus.getDefault().unregister(this)
        unregisterReceiver(mediaActionReceiver)

        // Cancel coroutines when the service is going away.
        serviceJob.cancel()

        // Free ExoPlayer resources.
        player.removeListener(playerEventListener)
        player.release()
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Every caller gets the same root with no extras, which makes onLoadChildren the single entry
     * point for browsing.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): MediaBrowserServiceCompat.BrowserRoot {
        return MediaBrowserServiceCompat.BrowserRoot(MEDIA_ROOT_ID, null)
    }

    /**
     * Never returns browsable items; the root request is used only as a trigger to restore the
     * last queue when the app connects and nothing is playing.
     */
    override fun onLoadChildren(
        parentId: String,
        result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>
    ) {

        if (parentId == MEDIA_ROOT_ID) {

            // While something is playing, the current queue is left untouched.
            if (player.isPlaying)
                result.sendResult(mutableListOf())
            else {
                result.detach()
                result.sendResult(mutableListOf())
                // Restore the recently played song as the starting position. If recentSong or its
                // sourceId is null the index is 0. If the id is not found, indexOfFirst gives -1,
                // getOrNull(-1) gives null, and preparePlaylist then starts at index 0.
                if (!isQueueRestored) {
                    /*Tim va set bai nhac gan nhat khi mo app*/
                    if (providerMusicSource.metadataList.isNotEmpty()) {
                        val recentSong = PreferenceStore.instance.getRecentSong()
                        val initialWindowIndex =
                            if (recentSong?.sourceId != null) {
                                providerMusicSource.metadataList.indexOfFirst {
                                    val sourceId =
                                        it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).orEmpty()
                                    sourceId == recentSong.sourceId
                                }
                            } else 0

                        // playWhenReady false loads the queue and positions it without starting
                        // audio.
                        preparePlaylist(
                            providerMusicSource.metadataList,
                            providerMusicSource.metadataList.getOrNull(initialWindowIndex),
                            false
                        )
                    }
                }
                // Set even when the list was empty, so later root loads never retry the restore.
                isQueueRestored = true
            }
        } else {
            result.sendResult(emptyList())
        }
    }


    /**
     * Replaces the whole player queue and seeks to nowPlaying. Every caller here passes
     * providerMusicSource.metadataList as songs, so the list stored in playlist and the list
     * turned into media items are the same.
     */
    fun preparePlaylist(
        songs: List<MediaMetadataCompat>,
        nowPlaying: MediaMetadataCompat?, playWhenReady: Boolean
    ) {

        playlist = songs

        val mediaItems = providerMusicSource.metadataList.map {
            it.toMediaItem()
        }

        // The true flag resets the position, so the seek below decides where playback starts.
        player.setMediaItems(mediaItems, true)

        // Songs are matched by now-playing id. For example, if nowPlaying has id 42 and sits at
        // index 3, the seek goes to window 3. A null nowPlaying starts at 0, and an id that is not
        // found gives -1.
        val nowPlayingId = nowPlaying?.getLong(METADATA_KEY_NOWPLAYING_ID)
        val initialWindowIndex = if (nowPlayingId == null) 0 else {
            songs.indexOfFirst { song -> song.getLong(METADATA_KEY_NOWPLAYING_ID) == nowPlayingId }
        }

        // ExoPlayer throws IllegalSeekPositionException for a negative index, so an unmatched id
        // falls into the catch and stays at the default position.
        try {
            player.seekTo(initialWindowIndex, 0)
        } catch (e2: IllegalSeekPositionException) {
            // The song is not in the queue; keep the current position.
        }

        // playWhenReady is set before prepare so playback starts, or stays paused, as soon as the
        // media is ready.
        player.playWhenReady = playWhenReady
        player.prepare()
    }

    /**
     * Runs the block on the main thread inside serviceScope. The background launchAsync blocks
     * below use it for Toasts and player calls, and cancelling serviceJob drops anything still
     * pending.
     */
    fun launchCoroutine(displayAction: () -> Unit) {
        serviceScope.launch {
            displayAction()
        }
    }

    /**
     * Builds session queue entries from metadataList by window index, not from the player's media
     * items, so the two must stay in the same order.
     */
    inner class QueueNavigator : TimelineQueueNavigator(mediaSession) {

        override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat {
            // A window index with no entry in metadataList yields the placeholder description
            // built further down.
            val mediaMetadata = providerMusicSource.metadataList.getOrNull(windowIndex)
            return if (mediaMetadata != null) {
                MediaDescriptionCompat.Builder().apply {
                    setMediaUri(
                        mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI).toUri()
                    )
                    setTitle(mediaMetadata.description.title)
                    setSubtitle(mediaMetadata.description.subtitle)
                    setMediaId(mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).orEmpty())
                    setIconUri(mediaMetadata.description.iconUri)
                    // "isOnline,expiredTime,nowPlayingId"
                    setDescription("${mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI).orEmpty().startsWith("http")
                            || mediaMetadata.getLong(METADATA_KEY_IS_ONLINE) == 1L},${mediaMetadata.getLong(METADATA_KEY_EXPIRED_TIME)},${mediaMetadata.getLong(METADATA_KEY_NOWPLAYING_ID)}")

                    // The same three values go into extras as longs, with the online flag reduced
                    // to 1 or 0 using the same http-or-flag rule.
                    val bundle = Bundle().apply {
                        putLong(METADATA_KEY_IS_ONLINE, if (mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI).orEmpty().startsWith("http")
                            || mediaMetadata.getLong(METADATA_KEY_IS_ONLINE) == 1L) 1L else 0L)
                        putLong(METADATA_KEY_EXPIRED_TIME, mediaMetadata.getLong(METADATA_KEY_EXPIRED_TIME))
                        putLong(METADATA_KEY_NOWPLAYING_ID, mediaMetadata.getLong(
                            METADATA_KEY_NOWPLAYING_ID))
                    }

                    setExtras(bundle)
                }.build()
            } else {
                // Placeholder entry so the session queue never gets a null description for an
                // index it cannot resolve.
                MediaDescriptionCompat.Builder().apply {
                    setMediaUri(Uri.EMPTY)
                    setTitle("Loading...")
                    setSubtitle("loading...")
                    setMediaId("loading...")
                }.build()
            }
        }
    }

    /**
     * Handles session prepare and play requests by finding the requested song in metadataList and
     * handing it to playerPrepared on the UI thread.
     */
    inner class MusicPlaybackPreparer(
        private val providerMusicSource: ProviderMusicSource,
        private val playerPrepared: (MediaMetadataCompat?) -> Unit
    ) : MediaSessionConnector.PlaybackPreparer {

        override fun onCommand(
            player: Player,
            controlDispatcher: ControlDispatcher,
            command: String,
            extras: Bundle?,
            cb: ResultReceiver?
        ): Boolean {
            // Returning false tells the connector this preparer handled no custom command.
            return false
        }

        /**
         * The connector advertises these prepare and play actions to controllers.
         */
        override fun getSupportedPrepareActions(): Long =
            PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
                PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
                PlaybackStateCompat.ACTION_PREPARE_FROM_SEARCH or
                PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH

        /**
         * A plain prepare request resumes the last played song by passing its id, as a string,
         * through the media-id path.
         */
        override fun onPrepare(playWhenReady: Boolean) {
            val recentSong = providerMusicSource.getLastPlayedSong()
            if (recentSong != null) {
                onPrepareFromMediaId(recentSong.id.toString(), playWhenReady, null)
            }
        }

        /**
         * The media id is compared with the string form of each now-playing id, so "42" matches
         * the row with id 42. Whether playback starts is decided by playerPrepared, which always
         * plays.
         */
        override fun onPrepareFromMediaId(
            mediaId: String,
            playWhenReady: Boolean,
            extras: Bundle?
        ) {
            val itemToPlay = providerMusicSource.metadataList.find { it.getLong(METADATA_KEY_NOWPLAYING_ID).toString() == mediaId
                 }
            // On a miss the provider is refreshed and searched once more; if the id is still
            // missing, nothing is prepared.
            if (itemToPlay == null) {
                // The queue may be stale; reload it and search again.
                providerMusicSource.refreshNowPlaying()
                val firstItem = providerMusicSource.metadataList.find { it.getLong(METADATA_KEY_NOWPLAYING_ID).toString() == mediaId }
                if (firstItem != null) {
                    // preparePlaylist changes the player, so the callback is posted to the UI
                    // thread.
                    runOnUi {
                        playerPrepared(firstItem)
                    }
                }
            } else {
                runOnUi {
                    playerPrepared(itemToPlay)

                }

            }
        }

        override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) = Unit

        override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) = Unit
    }

    /**
     * Persists playback state and recovers from errors; every callback runs on the player's
     * application thread.
     */
    private inner class MusicPlayerEventListener : Player.Listener {
        /**
         * Any change that leaves playWhenReady false takes the service out of the foreground while
         * keeping its notification, so the system may stop it while it is paused.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (!playWhenReady) {
                this@MusicService.stopForeground(false)
                isForeground = false
            }
        }

        /**
         * The shuffle mode is stored so the lazy player builder restores it on the next start.
         */
        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
            PreferenceStore.instance.setShuffleMode(shuffleModeEnabled)
        }

        /**
         * On each track change or seek, the new index is recorded and the song at that index in
         * playlist is saved with the current position. An empty playlist or an index past its end
         * clears the saved song instead.
         */
        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            this@MusicService.currentWindowIndex = this@MusicService.player.currentWindowIndex
            val mediaItem = this@MusicService.playlist.getOrNull(this@MusicService.player.currentWindowIndex)
            if(playlist.isNotEmpty() && mediaItem!=null) {
                providerMusicSource.saveRecentSong(mediaItem, (player.currentPosition ))
                // Writing the recently-played history happens off the main thread.
                launchAsync { saveRecentlyPlayed(mediaItem) }
            }else{
                providerMusicSource.saveRecentSong(null, 0L)
            }
        }

        /**
         * Network and HTTP errors try to recover the current song inside launchAsync. All other
         * errors show the generic message and skip to the next item if there is one.
         */
        override fun onPlayerError(error: PlaybackException) {
            var message = R.string.generic_error
            when (error.errorCode) {
                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
                PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE,
                PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> {
                    message = R.string.error_media_not_found
                    launchAsync {
                        // true is posted first, and every return path below posts false, so
                        // subscribers see a start and an end for each recovery attempt.
                        EventBus.getDefault().post(BooleanHolder(true))
                        // failedSong records where the failing song sat in the queue before any
                        // slow lookup; it is -1 when the song is no longer in metadataList.
                        val playbackError = providerMusicSource.nowPlayingMetadata
                        val failedSong = providerMusicSource.metadataList.indexOf(playbackError)
                        // Recovery is tried only for online songs (http URI or online flag) that
                        // are still in the queue. Local files and missing songs fall through to
                        // the toast-and-skip path at the end.
                        if (failedSong >= 0 && playbackError != null &&
                            (playbackError.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI).orEmpty().startsWith("http")
                                    || playbackError.getLong(METADATA_KEY_IS_ONLINE) == 1L)
                        ) {
                            val sourceId = playbackError.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ?: ""
                            // A downloaded copy is preferred. A missing row gives File(""), which
                            // does not exist, so both thumbnail and localPath come out null.
                            val downloadedSong = providerMusicSource.cache.database.dao().getOfflineCache(sourceId)
                            val thumbnail = if (File(downloadedSong?.imagePath ?: "").exists()) {
                                downloadedSong!!.imagePath
                            } else null
                            val localPath = if (File(downloadedSong?.path ?: "").exists()) {
                                downloadedSong!!.path
                            } else null

                            // With no local file, the song can only be recovered over the network.
                            if (localPath == null) {
                                if (isOnline(MiMiApplication.instance)) {
                                    val oldUri = playbackError.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) ?: ""
                                    // Besides a link identical to the one that failed, an expired
                                    // saved link also leads to a fresh lookup through
                                    // StreamUrlRepository.
                                    val savedLink = providerMusicSource.cache.database.getStreamLink(sourceId)
                                    // A saved link equal to the failing one is useless
                                    val streamLink = if (oldUri == savedLink?.url) null else savedLink
                                    val newUrl = if (streamLink != null && !streamLink.isExpired()) {
                                        streamLink.url
                                    } else {
                                        StreamUrlRepository().getStreamUrl(sourceId)
                                    }
                                    EventBus.getDefault().post(BooleanHolder(false))
                                    // With no URL available, the user gets the error toast and
                                    // playback moves to the next item if there is one.
                                    if (newUrl == null) {
                                        EventBus.getDefault().post(BooleanHolder(false))
                                        launchCoroutine {
                                            Toast.makeText(this@MusicService.applicationContext, message, Toast.LENGTH_LONG).show()
                                            if (this@MusicService.player.hasNext()) {
                                                player.next()
                                                player.playWhenReady = true
                                                player.prepare()
                                            }
                                        }
                                        return@launchAsync
                                    }
                                    // A reused link keeps its stored expiry; a freshly fetched one
                                    // expires minutesToMillis(180L) after the current time.
                                    val expiredTime = if (streamLink != null && !streamLink.isExpired()) {
                                        streamLink.expiredTime
                                    } else {
                                        System.currentTimeMillis() + minutesToMillis(180L)
                                    }
                                    // The new link is cached in the stream link table and then
                                    // written into the song's source row, keeping its online flag
                                    // and icon URI.
                                    providerMusicSource.cache.database.dao().insertStreamLink(StreamLink(sourceId, newUrl, expiredTime))

                                    val isOnlineSong = playbackError.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI).orEmpty().startsWith("http")
                                            || playbackError.getLong(METADATA_KEY_IS_ONLINE) == 1L
                                    AppDatabase.getInstance().dao().updateSource(
                                        newUrl, expiredTime, sourceId, isOnlineSong,
                                        playbackError.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI) ?: ""
                                    )

                                    // Only replay when the queue has not changed meanwhile
                                    val currentIndex = providerMusicSource.metadataList.indexOf(playbackError)
                                    // The replay happens only if the song is still at the index
                                    // where it failed. For example, failing at 4 and still at 4
                                    // replays; moved to 2, or removed (-1), does nothing.
                                    if (currentIndex >= 0 && currentIndex == failedSong) {
                                        // replaceSource returns a copy with the new URI, and it is
                                        // written back into metadataList. preparePlaylist then
                                        // rebuilds the queue on the main thread and seeks to it
                                        // through its now-playing id.
                                        val updatedSong = providerMusicSource.replaceSource(playbackError, newUrl)
                                        providerMusicSource.metadataList[currentIndex] = updatedSong
                                        launchCoroutine {
                                            preparePlaylist(providerMusicSource.metadataList, updatedSong, true)
                                        }
                                    }
                                    return@launchAsync
                                }
                                // Reached only when the device is offline at the first check.
                                // Connectivity is checked again on the main thread to choose
                                // between the error and disconnect messages.
                                EventBus.getDefault().post(BooleanHolder(false))
                                launchCoroutine {
                                    if (isOnline(this@MusicService)) {
                                        Toast.makeText(this@MusicService.applicationContext, message, Toast.LENGTH_LONG).show()
                                    } else {
                                        Toast.makeText(this@MusicService.applicationContext, R.string.internet_disconnect, Toast.LENGTH_LONG).show()
                                    }
                                    if (this@MusicService.player.hasNext()) {
                                        player.next()
                                        player.playWhenReady = true
                                        player.prepare()
                                    }
                                }
                                return@launchAsync
                            }

                            // The song is downloaded: play the local file instead
                            EventBus.getDefault().post(BooleanHolder(false))
                            // The source row now points at the local file, with expiry -1, not
                            // online, and the downloaded thumbnail when that file exists.
                            AppDatabase.getInstance().dao().updateSource(
                                localPath, -1L, sourceId, false,
                                thumbnail ?: (playbackError.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI) ?: "")
                            )
                            val localIndex = providerMusicSource.metadataList.indexOf(playbackError)
                            // The same unchanged-index rule as the online path applies before the
                            // queue is rebuilt around the local copy.
                            if (localIndex >= 0 && localIndex == failedSong) {
                                val updatedSong = providerMusicSource.replaceSource(playbackError, localPath, thumbnail)
                                providerMusicSource.metadataList[localIndex] = updatedSong
                                launchCoroutine {
                                    preparePlaylist(providerMusicSource.metadataList, updatedSong, true)
                                }
                            }
                            return@launchAsync
                        }
                        // Non-recoverable network failure: the song is not in the queue or is not
                        // an online song.
                        EventBus.getDefault().post(BooleanHolder(false))
                        launchCoroutine {
                            Toast.makeText(this@MusicService.applicationContext, message, Toast.LENGTH_LONG).show()
                            if (this@MusicService.player.hasNext()) {
                                player.next()
                                player.playWhenReady = true
                                player.prepare()
                            }
                        }
                    }
                }
                else -> {
                    // Other error codes keep the generic message and only try to advance.
                    launchCoroutine {
                        Toast.makeText(this@MusicService.applicationContext,message,Toast.LENGTH_LONG).show()
                        if (this@MusicService.player.hasNext()) {
                            player.next()
                            player.playWhenReady = true
                            player.prepare()
                        }
                    }
                }
            }
        }

        /**
         * BUFFERING and READY (re)show the notification. ENDED may append a suggested song. IDLE
         * detaches the notification from the player, which removes it.
         */
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING,
                Player.STATE_READY -> {
                    musicNotificationManager.showNotificationForPlayer(player)

                }
                Player.STATE_ENDED -> {
                    // Auto-extension happens only with autoplay on and repeat off; otherwise
                    // ExoPlayer's own repeat handling applies.
                    if (PreferenceStore.instance.isAutoPlay()
                        && PreferenceStore.instance.getRepeatMode() == PreferenceStore.RepeatMode.REPEAT_NONE) {
                        launchAsync {
                            val recentSong = providerMusicSource.getLastPlayedSong()

                            // Suggestions are used only when the last song's sourceType equals the
                            // current connectivity result; otherwise the next song is taken from
                            // the device.
                            if (recentSong != null && recentSong.sourceType == isOnline(this@MusicService)
                            ) {
                                val sourceId = recentSong.sourceId
                                val database = AppDatabase.getInstance()
                                // Cached recommendations are checked first, and the playlist
                                // repository is asked only when none are cached.
                                val recommend = database.getCacheRecommend(sourceId)
                                    ?: playlistRepository.getSuggestSongId(sourceId)
                                // queueItems is read once, so a suggestion counts as new when no
                                // queued item has the same sourceId. If every suggestion is
                                // already queued, nothing happens.
                                val queueItems = AllMusicProvider.instance.items
                                // First suggestion that is not already in the queue
                                val result = recommend.find { suggest ->
                                    queueItems.find { msc -> msc.sourceId == suggest.id } == null
                                } ?: return@launchAsync
                                val nowPlaying = result.toSong().toNowPlaying()
                                // After the song is inserted and the provider is refreshed,
                                // SongItemHolder is handled by onPlaySongToPlaylist in this
                                // service, which rebuilds the queue and starts the new song.
                                // SongSink goes to other subscribers.
                                database.insertToQueueNowPlaying(nowPlaying, true)
                                AllMusicProvider.instance.refreshNowPlaying()
                                EventBus.getDefault().post(SongItemHolder(nowPlaying.toSongUI()))
                                EventBus.getDefault().post(SongSink(nowPlaying.toSongUI()))
                            } else {
                                val database = AppDatabase.getInstance()
                                // Device songs are scanned in the order MusicUtils returns them,
                                // and the first one whose sourceId is not queued is added and
                                // played the same way.
                                val deviceSongs = MusicUtils.getAllSongInDevice(this@MusicService.contentResolver, database)
                                val queueItems = AllMusicProvider.instance.items
                                // First device song that is not already in the queue
                                val result = deviceSongs.find { song ->
                                    queueItems.find { msc -> msc.sourceId == song.sourceId } == null
                                } ?: return@launchAsync
                                val item = result.toNowPlaying()
                                database.insertToQueueNowPlaying(item, true)
                                AllMusicProvider.instance.refreshNowPlaying()
                                EventBus.getDefault().post(SongItemHolder(item.toSongUI()))
                                EventBus.getDefault().post(SongSink(item.toSongUI()))
                            }
                        }
                    }

                }
                else -> {
                    // PlayerNotificationManager removes its notification once its player is set to
                    // null.
                    musicNotificationManager.playerNotificationManager.setPlayer(null)
                }
            }
        }
    }

    /**
     * Empties the now-playing table and both in-memory lists in the background, then stops the
     * player on the main thread. playlist then points at the emptied metadataList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStopAnRelease(stopMusicEvent: RefreshPlaylistEvent) {
        launchAsync {
            AppDatabase.getInstance().dao().clearNowPlaying()
            providerMusicSource.cache.items.clear()
            providerMusicSource.metadataList.clear()
            playlist = providerMusicSource.metadataList

            runOnMain {
                player.stop()
                player.removeMediaItems(0, Int.MAX_VALUE)
                // Clearing the saved recent song means the next root load has nothing to restore.
                providerMusicSource.saveRecentSong(null, 0L)
            }
        }
    }

    /**
     * Appends one song at the end of the queue. Because the index is past the end, ExoPlayer adds
     * it as the last item. EmptySongHolder is posted only when the song was found after the
     * refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddSongToQueue(singleSongHolder: SingleSongHolder) {
        val song = singleSongHolder.song
        providerMusicSource.refreshNowPlaying()
        val itemToAdd =
            providerMusicSource.metadataList.find {
                it.getLong(METADATA_KEY_NOWPLAYING_ID) == song.id}
        playlist = providerMusicSource.metadataList

        if (itemToAdd != null) {
            val newItemToAdd = itemToAdd.toMediaItem()
            player.addMediaItems(Int.MAX_VALUE, listOf(newItemToAdd))
            val emptySongHolder = EmptySongHolder(singleSongHolder.song)
            EventBus.getDefault().post(emptySongHolder)
        }
    }

    /**
     * Replaces the whole queue and plays the chosen song. If the song is not found,
     * preparePlaylist gets null and starts from index 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlaySongToPlaylist(songItemHolder: SongItemHolder) {
        val song = songItemHolder.song
        providerMusicSource.refreshNowPlaying()
        val itemToAdd =
            providerMusicSource.metadataList.find {
                it.getLong(METADATA_KEY_NOWPLAYING_ID) == song.id}

        playlist = providerMusicSource.metadataList
        preparePlaylist(providerMusicSource.metadataList,itemToAdd,true)
    }

    /**
     * Inserts after the current window. For example, currentWindowIndex 3 puts the song at index
     * 4; the initial -1 puts it first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddSongToPlayNext(songHolder: SongHolder) {
        val song = songHolder.song
        providerMusicSource.refreshNowPlaying()
        val itemToAdd =
            providerMusicSource.metadataList.find { it.getLong(METADATA_KEY_NOWPLAYING_ID) == song.id }
        playlist = providerMusicSource.metadataList
        if (itemToAdd != null) {
            player.addMediaItems(currentWindowIndex + 1, listOf(itemToAdd.toMediaItem()))
        }
    }

    /**
     * Rebuilds the queue from the refreshed list and starts playing its first entry, or index 0 of
     * an empty queue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateAndPlayFirst(updateAndPlayFirstEvent : UpdateAndPlayFirstEvent) {
        providerMusicSource.refreshNowPlaying()
        val metadataList = providerMusicSource.metadataList
        playlist = metadataList
        preparePlaylist(metadataList,metadataList.firstOrNull(),true)
    }

    /**
     * Each song is converted and appended to the end one at a time, so the queue keeps the order
     * of songListHolder.songs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddAllPlaylistToQueue(songListHolder: SongListHolder) {
        providerMusicSource.refreshNowPlaying()
        playlist = providerMusicSource.metadataList
        songListHolder.songs.forEach {
            player.addMediaItems(Int.MAX_VALUE, listOf(it.toSongUI().toMediaMetadata().toMediaItem()))
        }
    }

    /**
     * Removes the first queue item whose NowPlayingTag id matches. Items without that tag are
     * skipped. If removal throws, the scan goes on to later items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveItemNowPlaying(removeSongHolder: SongSelectionHolder) {
        val mediaQueueItemCount = player.mediaItemCount

        for (i in 0 until mediaQueueItemCount) {
            val mediaItem = player.getMediaItemAt(i)
            val item = mediaItem.playbackProperties?.tag as? NowPlayingTag
            if (item != null && removeSongHolder.song.id == item.id) {
                try {
                    player.removeMediaItem(i)
                    break
                } catch (e: Exception) {
                    // Removal failed; keep looking through the queue.
                }
            }
        }
        providerMusicSource.refreshNowPlaying()
        playlist = providerMusicSource.metadataList
    }

    /**
     * The count is re-read for each song because every removal shifts the later indices down by
     * one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveItemsNowPlaying(removeSongHolder: SongListSelectionHolder) {
        removeSongHolder.songs.forEach {
            val mediaQueueItemCount = player.mediaItemCount
            for (i in 0 until mediaQueueItemCount) {
                val mediaItem = player.getMediaItemAt(i)
                val item = mediaItem.playbackProperties?.tag as? NowPlayingTag
                if (item != null && it.id == item.id) {
                    try {
                        player.removeMediaItem(i)
                        break
                    } catch (e: Exception) {
                        // Removal failed; keep looking through the queue.
                    }
                }
            }
        }
        providerMusicSource.refreshNowPlaying()
        playlist = providerMusicSource.metadataList
    }

    /**
     * first is the source index and second the target. Equal indices leave the queue as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwapSong(swapSongEvent: IntPair) {
        providerMusicSource.refreshNowPlaying()
        val from = swapSongEvent.first
        val to = swapSongEvent.second
        playlist = providerMusicSource.metadataList
        if (from != to) {
            player.moveMediaItem(from, to)
        }
    }

    /**
     * Steps back. At the start of the queue with shuffle on, it jumps to a random item instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPreviousMedia(ShowEqualizerEvent: ShowEqualizerEvent) {
        if (player.hasPrevious()) {
            player.previous()
        } else if (player.shuffleModeEnabled) {
            val mediaCount = player.mediaItemCount
            if (mediaCount > 0) {
                val current = currentWindowIndex
                var previous = -1
                // Pick a random item other than the current one, if there is another
                while (previous < 0 || (previous == current && mediaCount > 1)) {
                    previous = Random.nextInt(mediaCount)
                }
                player.seekTo(previous, 0)
                return
            }
        } else {
            player.previous()
        }
    }

    /**
     * Advances. At the end of the queue with shuffle on, it jumps to a random item. Without
     * shuffle it appends a suggested or device song, like the ENDED case, or wraps around.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNextMedia(quequeEvent: ShowQueueEvent) {
        if (player.hasNext()) {
            player.next()
        } else if (player.shuffleModeEnabled) {
            val mediaCount = player.mediaItemCount
            if (mediaCount > 0) {
                val current = currentWindowIndex
                var next = -1
                // Pick a random item other than the current one, if there is another
                while (next < 0 || (next == current && mediaCount > 1)) {
                    next = Random.nextInt(mediaCount)
                }
                player.seekTo(next, 0)
                return
            }
        } else {
            /*Tu dong bo sung bai hat*/
            if(PreferenceStore.instance.isAutoPlay() && PreferenceStore.instance.getRepeatMode() == PreferenceStore.RepeatMode.REPEAT_NONE){
                launchAsync {
                    val recentSong = providerMusicSource.getLastPlayedSong()
                    // The same rule as the ENDED branch: suggestions only when the last song's
                    // sourceType equals the current connectivity.
                    if(recentSong != null && recentSong.sourceType == isOnline(this@MusicService)
                    ){
                        val sourceId = recentSong.sourceId
                        val database = AppDatabase.getInstance()
                        val recommend = database.getCacheRecommend(sourceId)
                            ?: playlistRepository.getSuggestSongId(sourceId)
                        val queueItems = AllMusicProvider.instance.items
                        // First suggestion that is not already in the queue
                        val result = recommend.find { suggest ->
                            queueItems.find { msc -> msc.sourceId == suggest.id } == null
                        } ?: return@launchAsync
                        val nowPlaying = result.toSong().toNowPlaying()
                        database.insertToQueueNowPlaying(nowPlaying, true)
                        AllMusicProvider.instance.refreshNowPlaying()
                        // Posting SongItemHolder makes onPlaySongToPlaylist rebuild the queue and
                        // start the appended song.
                        EventBus.getDefault().post(SongItemHolder(nowPlaying.toSongUI()))
                        EventBus.getDefault().post(SongSink(nowPlaying.toSongUI()))

                    } else {
                        val database = AppDatabase.getInstance()
                        val deviceSongs = MusicUtils.getAllSongInDevice(contentResolver, database)
                        val queueItems = AllMusicProvider.instance.items
                        // First device song that is not already in the queue
                        val result = deviceSongs.find { song ->
                            queueItems.find { msc -> msc.sourceId == song.sourceId } == null
                        } ?: return@launchAsync
                        val item = result.toNowPlaying()
                        database.insertToQueueNowPlaying(item, true)
                        AllMusicProvider.instance.refreshNowPlaying()
                        EventBus.getDefault().post(SongItemHolder(item.toSongUI()))
                        EventBus.getDefault().post(SongSink(item.toSongUI()))
                    }
                }
            } else {
                // With autoplay off or repeat on, playback wraps to the first item of the queue.
                player.seekTo(0, 0)
            }
        }
    }

    /**
     * Pauses without releasing anything, so playback can resume from the same position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPauseMusicByAlarm(pauseMusicByAlarmEvent: PauseMusicByAlarmEvent) {
        if (player.playWhenReady) {
            player.playWhenReady = false
        }
    }

    /**
     * Keeps the same attributes and only switches whether ExoPlayer manages audio focus, following
     * the event's isSmartAudio flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setAudioAttributes(event: SmartAudioEvent) {
        player.setAudioAttributes(audioAttributes, event.isSmartAudio)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
    }

}
