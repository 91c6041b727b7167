/*
 * Sets up a media-style ExoPlayer notification for a media session and fills in its title, text,
 * tap intent and large artwork from the session's current metadata, read through a
 * MediaControllerCompat. The constructor configures the notification once.
 * showNotificationForPlayer then attaches a player, and from then on the library queries the inner
 * adapter whenever it redraws. The adapter keeps the last artwork URI and bitmap between calls and
 * answers at once with a cached or placeholder bitmap. It loads the real artwork on a coroutine
 * and hands it over later through the library's bitmap callback.
 */
package app.common

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.content.ContextCompat
import app.extensions.CoroutineLauncher
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player as r_2
import com.evlavia.player.R
import com.google.android.exoplayer2.ui.PlayerNotificationManager as j_2

class MusicNotificationManager(
    private val context: Context,
    sessionToken: MediaSessionCompat.Token,
    notificationListener: j_2.NotificationListener,
    private val newSongCallback: () -> Unit
) {
    val playerNotificationManager: j_2

    init {
        // The controller reads the session's metadata live, so each adapter call sees whatever
        // track the session currently reports.
        val mediaController = MediaControllerCompat(context, sessionToken)

        val builder = j_2.Builder(context, NOTIFICATION_ID, CHANNEL_ID)
        builder.setNotificationListener(notificationListener)
        builder.setChannelNameResourceId(R.string.notification_channel_name)
        builder.setChannelDescriptionResourceId(R.string.notification_channel_description)
        // The adapter is what later supplies every piece of per-track text and artwork.
        builder.setMediaDescriptionAdapter(DescriptionAdapter(mediaController))
        // build() creates the notification channel (API 26+) when a channel name is set
        playerNotificationManager = builder.build().apply {
            // each option refreshes the notification only when its value changes
            setSmallIcon(R.drawable.ic_notification_music)
            setMediaSessionToken(sessionToken)
            setColor(ContextCompat.getColor(context, R.color.primary_color))
            // The compact view keeps previous and next, the full view adds stop, and rewind and
            // fast-forward are hidden.
            setUseNextActionInCompactView(true)
            setUsePreviousActionInCompactView(true)
            setUseStopAction(true)
            setUseRewindAction(false)
            setUseFastForwardAction(false)
        }
    }

    /** Shows the notification for the player, or updates it. */
    fun showNotificationForPlayer(player: r_2) {
        // Until this runs, no notification is posted and the adapter is never queried.
        playerNotificationManager.setPlayer(player)
    }

    private inner class DescriptionAdapter(private val mediaController: MediaControllerCompat) :
        j_2.MediaDescriptionAdapter {

        /**
         * Shared across adapter calls and written from the loading coroutines; together they act
         * as a one-entry artwork cache.
         */
        private var lastIconUri: String? = null
        private var lastBitmap: Bitmap? = null
        /**
         * Decoded once per adapter and returned whenever no loaded artwork is available.
         */
        private val defaultBitmap = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.ic_default
        )

        override fun getCurrentContentTitle(player: r_2): CharSequence {
            // Runs on every title request, so it fires each time the library asks for the title,
            // not strictly once per track.
            newSongCallback()
            return mediaController.metadata?.description?.title?.toString() ?: ""
        }

        override fun createCurrentContentIntent(player: r_2): PendingIntent? {
            return mediaController.sessionActivity
        }

        /**
         * Falls back to an empty string when there is no metadata or no subtitle.
         */
        override fun getCurrentContentText(player: r_2) = mediaController.metadata?.description?.subtitle?.toString() ?: ""

        override fun getCurrentLargeIcon(
            player: r_2,
            callback: j_2.BitmapCallback
        ): Bitmap? {
            // Missing metadata or a missing key both give an empty string, which never counts as a
            // cache hit.
            val iconUri = mediaController.metadata
                ?.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI) ?: ""

            // check cache
            if (lastIconUri == iconUri && lastBitmap != null && !iconUri.isNullOrBlank()) {
                // Reached only when the URI matches the previous call, a bitmap is held and the
                // URI is not blank, so a track without an icon URI never returns from here.
                return lastBitmap ?: defaultBitmap
            }
            lastIconUri = iconUri

            // With no metadata there is nothing to load, so the placeholder is returned and no
            // coroutine starts.
            val metadata = mediaController.metadata ?: return defaultBitmap
            val mediaUri = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
                ?: ""
            // A media URI starting with "http" (which also covers https) or the custom flag equal
            // to 1 marks the track as online; getLong gives 0 when the flag is absent.
            val isOnline = mediaUri.startsWith("http") || metadata.getLong(
                "android.media.metadata.METADATA_KEY_IS_ONLINE"
            ) == 1L

            // Local tracks with no icon URI read the picture embedded in the media file. Every
            // other case, whether online or local with an icon URI, loads the icon URI through
            // Glide.
            if (!isOnline && mediaController.metadata
                    .getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI).isNullOrBlank()
            ) {
                CoroutineLauncher.launch {
                    val tmpUri =
                        mediaController.metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
                            ?: ""
                    val retriever = MediaMetadataRetriever()
                    val bitmap: Bitmap? = try {
                        retriever.setDataSource(tmpUri)
                        retriever.embeddedPicture?.let {
                            val options = BitmapFactory.Options().apply {
                                // A sample size of 1 decodes the embedded picture at full
                                // resolution.
                                inSampleSize = 1
                            }
                            return@let BitmapFactory.decodeByteArray(
                                it,
                                0,
                                it.size,
                                options
                            )
                        }
                    } catch (e: Exception) {
                        null
                    } finally {
                        // Release runs even after a failure, and runCatching keeps a release error
                        // from replacing the result.
                        runCatching { retriever.release() }
                    }
                    // A missing or unreadable picture falls back to the placeholder, so on this
                    // branch the callback always fires.
                    lastBitmap = bitmap ?: defaultBitmap
                    lastBitmap?.run {
                        // refresh notification
                        callback.onBitmap(this)
                    }
                }
            } else {
                CoroutineLauncher.launch {
                    val tmpUri =
                        mediaController.metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI)
                            ?: ""
                    // Glide loads a 144x144 bitmap with the shared thumbnail options, and get()
                    // suspends nothing but blocks the coroutine until the load finishes or throws.
                    val bitmap = try {
                        Glide.with(context)
                            .applyDefaultRequestOptions(ThumbnailOptions.options)
                            .asBitmap()
                            .load(tmpUri)
                            .submit(144,144)
                            .get()
                    } catch (e: Exception) {
                        e.message.logThrowable()
                        null
                    }
                    // A failed load stores null, so no callback fires and the next call returns
                    // the placeholder.
                    lastBitmap = bitmap
                    lastBitmap?.run {
                        // refresh notification
                        callback.onBitmap(this)
                    }
                }
            }

            // A miss returns whatever bitmap is held before the coroutine finishes, or the
            // placeholder; the loaded artwork arrives later through the callback.
            return lastBitmap ?: defaultBitmap
        }
    }

    companion object {
        /**
         * Passed to the builder as the channel id; the notification id below identifies the posted
         * notification.
         */
        private const val CHANNEL_ID = "music"
        private const val NOTIFICATION_ID = 3
    }
}
