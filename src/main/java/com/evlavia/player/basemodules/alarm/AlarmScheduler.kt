package com.evlavia.player.basemodules.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.ads.AdRemoteConfig
import java.util.Calendar
import com.evlavia.player.basemodules.sharepreference.PreferenceStore

/**
 * The alarms [AlarmReceiver] answers: the sleep timer (EXTRA_ALARM 5, set in AlarmConfirmHandler)
 * and the daily new-music notification (any other value).
 */
object AlarmScheduler {
    private const val ALARM_PAUSE_MUSIC = 5
    private const val ALARM_NEW_MUSIC = 6

    /**
     * Sets the next new-music notification at the next of Remote Config's hour_show_notification
     * hours (default 20:00), while those notifications are enabled.
     */
    @JvmStatic
    fun scheduleNewMusicNotification(context: Context) {
        if (!PreferenceStore.instance.isAutoNotificationEnabled()) return
        val now = Calendar.getInstance()
        val next = AdRemoteConfig.instance.hours.hours.map { hour ->
            (now.clone() as Calendar).apply {
                set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
                if (!after(now)) add(Calendar.DAY_OF_MONTH, 1)
            }.timeInMillis
        }.minOrNull() ?: (now.timeInMillis + AlarmManager.INTERVAL_DAY)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.set(AlarmManager.RTC_WAKEUP, next, pendingIntent(context, ALARM_NEW_MUSIC))
    }

    /** Cancels the new-music notification's alarm. */
    @JvmStatic
    fun cancelNewMusicNotification(context: Context) {
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pendingIntent(context, ALARM_NEW_MUSIC))
    }

    /** Cancels the sleep timer's alarm. */
    @JvmStatic
    fun cancelPauseMusic(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = pendingIntent(context, ALARM_PAUSE_MUSIC)
        alarmManager.cancel(pendingIntent)
        pendingIntent.cancel()
    }

    // The same request code and extra as the alarm was set with, so the same PendingIntent.
    private fun pendingIntent(context: Context, alarm: Int): PendingIntent {
        val intent = Intent(context, AlarmReceiver::class.java).apply {
            putExtra("EXTRA_ALARM", alarm)
        }
        return PendingIntent.getBroadcast(context, alarm, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
