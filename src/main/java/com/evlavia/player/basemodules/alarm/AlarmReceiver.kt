/*
 * Responds to an alarm broadcast in one of two ways, chosen by the integer extra "EXTRA_ALARM".
 * The value 5 clears the stored pause-music alarm and posts playback and playlist events on the
 * EventBus. Any other value shows a music notification built from a random song in the list saved
 * under "KEY_MUSIC_TOP", or a generic notification when no song is available. Each notification
 * path ends by calling AlarmScheduler.scheduleNewMusicNotification, while the value-5 branch
 * schedules nothing.
 */
package com.evlavia.player.basemodules.alarm

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.evlavia.player.R
import com.evlavia.player.basemodules.sharepreference.PreferenceStore as AppPreferences
import com.evlavia.player.ui.uimain.MainActivity
import downloadmanager.DownloadNotificationHelper
import app.model.wrapper.PlaybackStateEvent
import app.model.wrapper.RefreshPlaylistEvent
import app.prefs.switchmap.PreferenceStore
import image.ImageLoader
import search.SearchResults
import app.extensions.CoroutineLauncher
import org.greenrobot.eventbus.EventBus
import kotlin.random.Random

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Nothing can be read or shown without a context, so the broadcast is dropped.
        if (context == null) return
        // A null intent gives null and a missing extra gives -1, and both fail the check against
        // 5, so they lead to the notification branch.
        val extra = intent?.getIntExtra("EXTRA_ALARM", -1)
        // stack frame lookup; the result is not used further
        val element = Throwable().stackTrace[1]
        if (extra == 5) {
            // stop music
            AppPreferences.instance.setAlarmPauseMusic(0L)
            EventBus.getDefault().post(PlaybackStateEvent(false))
            EventBus.getDefault().post(RefreshPlaylistEvent())
        } else {
            var localMusic = PreferenceStore.getInstance().getObject("KEY_MUSIC_TOP", SearchResults::class.java)
            // A null result becomes an empty SearchResults, which sends control to the generic
            // notification at the end.
            if(localMusic == null) {
                localMusic = SearchResults()
            }

            if(localMusic.isNotEmpty()) {
                // The list is non-empty, so the index from nextInt(size) falls in 0 until size,
                // and with 3 songs it is 0, 1 or 2.
                val song = localMusic.getOrNull(Random.nextInt(localMusic.size))
                if(song != null) {
                    CoroutineLauncher.launchBackground {
                        // The thumbnail is fetched inside the background block, and a null bitmap
                        // falls back to the bundled app icon so the views always get an image.
                        val bmp = ImageLoader.fetchBitmap(context, song.thumbnail)

                        val icon: Bitmap = if (bmp != null) {
                            bmp
                        } else {
                            BitmapFactory.decodeResource(context.resources, R.drawable.iconx_app_notifi)
                        }

                        // The notification is built and posted inside the runOnMain block, after
                        // the bitmap is ready.
                        CoroutineLauncher.runOnMain {
                            val helper = DownloadNotificationHelper(context)

                            val subText = song.owner
                            val title = song.title

                            // The collapsed and expanded layouts get the same icon, badge, title
                            // and owner text.
                            val newContentView = RemoteViews(helper.packageName, R.layout.notification_small)
                            newContentView.setImageViewBitmap(R.id.ivIcon, icon)
                            newContentView.setImageViewResource(R.id.ivNew, R.drawable.icon_resource_new)
                            newContentView.setTextViewText(R.id.tvTitle, title)
                            newContentView.setTextViewText(R.id.tvBody, subText)

                            val newBigView = RemoteViews(helper.packageName, R.layout.notification_large)
                            newBigView.setImageViewBitmap(R.id.ivIcon, icon)
                            newBigView.setImageViewResource(R.id.ivNew, R.drawable.icon_resource_new)
                            newBigView.setTextViewText(R.id.tvTitle, title)
                            newBigView.setTextViewText(R.id.tvBody, subText)

                            // Posts on channel "com.music.NEW_MUSIC" as the summary of group "New
                            // music", and the notification cancels itself when tapped.
                            val notification = NotificationCompat.Builder(helper.applicationContext, "com.music.NEW_MUSIC")
                                .setContentText(subText)
                                .setColor(ContextCompat.getColor(helper, R.color.primary_color))
                                .setSmallIcon(R.drawable.ic_notification_music)
                                .setContentTitle(title)
                                .setCustomContentView(newContentView)
                                .setCustomBigContentView(newBigView)
                                .setAutoCancel(true)
                                .setWhen(helper.timestamp)
                                .setGroupSummary(true)
                                .setGroup("New music")

                            // A random request code keeps this PendingIntent apart from earlier
                            // ones, and FLAG_UPDATE_CURRENT refreshes the extras if two codes
                            // collide.
                            val id = Random.nextInt()
                            val i = Intent(helper, MainActivity::class.java)
                            i.putExtra("extra_status", "STATUS_TOP_MUSIC")
                            notification.setContentIntent(PendingIntent.getActivity(helper, id, i , PendingIntent.FLAG_UPDATE_CURRENT))
                            val notificationManagerCompat = NotificationManagerCompat.from(context)
                            // All three paths post with id 10, so each new notification replaces
                            // the previous one instead of stacking.
                            notificationManagerCompat.notify(10, notification.build())

                            // Rescheduling runs inside the coroutine, so it happens only after
                            // this notification is posted.
                            AlarmScheduler.scheduleNewMusicNotification(context)
                        }
                    }
                }
                else {
                    // When getOrNull yields null, the generic notification with localized title,
                    // body and action text is shown instead.
                    val helper = DownloadNotificationHelper(context)
                    val notification = helper.buildTopMusicNotification(
                        context.getString(R.string.title_auto_notification),
                        context.getString(R.string.body_auto_notification),
                        context.getString(R.string.text_letgo)
                    )

                    val notificationManagerCompat = NotificationManagerCompat.from(context)
                    notificationManagerCompat.notify(10, notification.build())

                    AlarmScheduler.scheduleNewMusicNotification(context)
                }

            } else {
                // The same generic notification is shown when no songs are stored.
                val helper = DownloadNotificationHelper(context)
                val notification = helper.buildTopMusicNotification(
                    context.getString(R.string.title_auto_notification),
                    context.getString(R.string.body_auto_notification),
                    context.getString(R.string.text_letgo)
                )

                val notificationManagerCompat = NotificationManagerCompat.from(context)
                notificationManagerCompat.notify(10, notification.build())

                AlarmScheduler.scheduleNewMusicNotification(context)

            }
        }
    }
}
