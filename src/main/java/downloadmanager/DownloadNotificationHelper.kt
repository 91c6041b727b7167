/*
 * Sets up the app's notification channels and builds notifications for downloads and for the daily
 * top-music message. On Android O and later the constructor registers three channels (download,
 * new music and daily) and records the creation time in timestamp, which every builder uses as its
 * when value. Each build method returns a NotificationCompat builder that has not been posted,
 * with a tap action that opens MainActivity or DownloadActivity, so the caller posts it and can
 * still adjust it.
 */
package downloadmanager

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat.Builder
import androidx.core.content.ContextCompat
import com.evlavia.player.R
import com.evlavia.player.ui.uidownload.DownloadActivity
import com.evlavia.player.ui.uimain.MainActivity
import kotlin.random.Random

class DownloadNotificationHelper(context: Context) : ContextWrapper(context) {

    /**
     * Lazy, so the system service is looked up only on first use, which happens inside init on O
     * and later.
     */
    private val notificationManager: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
    /**
     * One shared intent: every download-progress notification opens DownloadActivity through it.
     */
    private val downloadIntent = Intent(this, DownloadActivity::class.java)
    /**
     * Set in init only on Android O and later. Below O it stays 0, so notifications carry a when
     * time of 0.
     */
    var timestamp: Long = 0L
        private set

    init {
        val sdkVersion = Build.VERSION.SDK_INT
        // Channels exist only from Android O on. Registering an ID that already exists does not
        // change its importance or behaviour, so edits here do not reach devices where the channel
        // already exists until it is deleted or given a new ID.
        if (sdkVersion >= Build.VERSION_CODES.O) {
            timestamp = System.currentTimeMillis()
            NotificationChannel(
                CHANNEL_DOWNLOAD_ID,
                CHANNEL_DOWNLOAD_NAME,
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                enableLights(true)
                enableVibration(true)
                lightColor = Color.GREEN
                setSound(null, null)
                // Private visibility hides the content on a secure lock screen. The new-music
                // channel below uses public visibility instead.
                lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            }.also { notificationManager.createNotificationChannel(it) }
        }
        if (sdkVersion >= Build.VERSION_CODES.O) {
            timestamp = System.currentTimeMillis()
            NotificationChannel(
                CHANNEL_NEW_ID,
                CHANNEL_NEW_NAME,
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                enableLights(true)
                enableVibration(true)
                lightColor = Color.GREEN
                setSound(null, null)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }.also { notificationManager.createNotificationChannel(it) }
        }
        if (sdkVersion >= Build.VERSION_CODES.O) {
            timestamp = System.currentTimeMillis()
            // This is the daily channel used by buildTopMusicNotification. High importance lets
            // its notifications show as heads-up.
            NotificationChannel(CHANNEL_DAILY_ID, CHANNEL_DAILY_NAME, NotificationManager.IMPORTANCE_HIGH)
                .apply {
                    enableLights(true)
                    enableVibration(true)
                    lightColor = Color.GREEN
                    setSound(null, null)
                    lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                }.also { notificationManager.createNotificationChannel(it) }
        }
    }

    fun buildTopMusicNotification(title: String, body: String, playName: String): Builder {
        // The collapsed layout shows both images, the title and the body. The expanded layout adds
        // the play label.
        val collapsedView = RemoteViews(packageName, R.layout.notification_small).apply {
            setImageViewResource(R.id.ivIcon, R.drawable.iconx_app_notifi)
            setImageViewResource(R.id.ivNew, R.drawable.icon_resource_new)
            setTextViewText(R.id.tvTitle, title)
            setTextViewText(R.id.tvBody, body)
        }
        val expandedView = RemoteViews(packageName, R.layout.notification_large).apply {
            setImageViewResource(R.id.ivIcon, R.drawable.iconx_app_notifi)
            setImageViewResource(R.id.ivNew, R.drawable.icon_resource_new)
            setTextViewText(R.id.tvTitle, title)
            setTextViewText(R.id.tvBody, body)
            setTextViewText(R.id.tvPlay, playName)
        }
        val builder = Builder(applicationContext, CHANNEL_DAILY_ID)
            .setContentText(body)
            .setColor(ContextCompat.getColor(this, R.color.primary_color))
            .setSmallIcon(R.drawable.ic_notification_music)
            .setContentTitle(title)
            .setCustomContentView(collapsedView)
            .setCustomBigContentView(expandedView)
            .setAutoCancel(true)
            .setWhen(timestamp)
            .setGroupSummary(true)
            .setGroup(NOTIFICATION_GROUP_DAILY)
        // A random request code keeps each top-music PendingIntent separate, so
        // FLAG_UPDATE_CURRENT does not overwrite the extras of one that is still showing.
        val requestCode = Random.nextInt()
        val intent = Intent(this, MainActivity::class.java)
        // This extra_status value tells a top-music tap apart from a download-done tap, which uses
        // STATUS_DOWNLOADED.
        intent.putExtra("extra_status", "STATUS_TOP_MUSIC")
        val pendingIntent = PendingIntent.getActivity(
            this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.setContentIntent(pendingIntent)
        return builder
    }

    fun buildDownloadDoneNotification(title: String, body: String): Builder {
        // setSound(null) matters only below O. From O on, the channel decides, and it was created
        // with no sound.
        val builder = Builder(applicationContext, CHANNEL_DOWNLOAD_ID)
            .setSound(null)
            .setContentText(body)
            .setContentTitle(title)
            .setSmallIcon(R.drawable.ic_download_done)
            .setColor(ContextCompat.getColor(this, R.color.primary_color))
            .setAutoCancel(true)
            .setWhen(timestamp)
            .setGroupSummary(true)
            .setGroup(NOTIFICATION_GROUP_DOWNLOAD)
        // Download-done taps open MainActivity, not DownloadActivity, each with its own random
        // request code.
        val requestCode = Random.nextInt()
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("extra_status", "STATUS_DOWNLOADED")
        val pendingIntent = PendingIntent.getActivity(
            this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.setContentIntent(pendingIntent)
        return builder
    }

    /**
     * Request code 0 and the one shared intent mean every progress notification reuses the same
     * PendingIntent.
     */
    fun buildDownloadNotification(title: String, body: String): Builder {
        return Builder(applicationContext, CHANNEL_DOWNLOAD_ID)
            .setSound(null)
            .setContentText(body)
            .setContentTitle(title)
            .setSmallIcon(R.drawable.ic_download)
            .setAutoCancel(true)
            .setWhen(timestamp)
            .setGroup(NOTIFICATION_GROUP_DOWNLOAD)
            .setGroupSummary(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    this,
                    0,
                    downloadIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
    }

    /**
     * One download's progress: the file name as title, the progress text as body and a bar that is
     * indeterminate while nothing is known yet.
     */
    fun downloadNotification(body: String, indeterminate: Boolean, progress: Int, title: String): Builder =
        buildDownloadNotification(title, body).setProgress(100, progress, indeterminate)

    /**
     * The group names repeat the channel names but are separate keys: groups bundle notifications
     * together, while channels set their behaviour.
     */
    companion object {
        private const val CHANNEL_DOWNLOAD_ID = "com.music.DOWNLOAD_CHANNEL"
        private const val CHANNEL_DOWNLOAD_NAME = "Downloader"
        private const val CHANNEL_NEW_ID = "com.music.NEW_MUSIC"
        private const val CHANNEL_NEW_NAME = "New music"
        private const val CHANNEL_DAILY_ID = "com.music.DAILY"
        private const val CHANNEL_DAILY_NAME = "Daily"
        private const val NOTIFICATION_GROUP_DOWNLOAD = "Downloader"
        private const val NOTIFICATION_GROUP_DAILY = "Daily"
    }
}
