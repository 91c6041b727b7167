package app.ui

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.app.AlarmManagerCompat
import app.model.wrapper.PlaybackStateEvent
import app.util2.formatDate
import com.evlavia.player.basemodules.alarm.AlarmReceiver
import com.evlavia.player.basemodules.sharepreference.PreferenceStore
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

/**
 * Applies the time picked in [AlarmDialogFragment]: schedules the alarm that stops the music after the
 * chosen hours and minutes, or clears it when no time was chosen.
 */
class AlarmConfirmHandler(val fragment: AlarmDialogFragment): (View) -> Unit {

    override fun invoke(other: View) {
        val dialogBinding = fragment.viewBinding

        // Total minutes, e.g. 1 hour 30 minutes gives 90.
        var remainTime = dialogBinding.hourPicker.value * 60 + dialogBinding.minutePicker.value
        if (remainTime > 0) {
            val selectedTime = Calendar.getInstance()
            selectedTime.add(Calendar.MINUTE, remainTime)

            // Stores the absolute trigger time in millis. 0 means no alarm, as in the else branch.
            PreferenceStore.instance.setAlarmPauseMusic(selectedTime.timeInMillis)
            EventBus.getDefault().post(PlaybackStateEvent(true))

            // With no context, the preference and event are still set, but no alarm is scheduled.
            fragment.context?.let { context ->
                (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).apply {
                    val alarmIntent = Intent(context, AlarmReceiver::class.java).apply {
                        putExtra("EXTRA_ALARM", 5)
                    }
                    // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a
                    // new time replaces the earlier alarm.
                    val pendingIntent = PendingIntent.getBroadcast(context, 5, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                    AlarmManagerCompat.setAlarmClock(this, selectedTime.timeInMillis, pendingIntent, pendingIntent)

                    // Results are not used
                    val timeString = selectedTime.formatDate("yyyy-MM-dd HH:mm:ss")
                    val callerStack = Throwable().stackTrace[1]
                }
            }
        } else {
            PreferenceStore.instance.setAlarmPauseMusic(0L)
            EventBus.getDefault().post(PlaybackStateEvent(false))

            fragment.context?.let { context ->
                com.bumptech.glide.i_2.g(context)
            }
        }
        // Dismissed in both branches. Allowing state loss lets this run after state is saved.
        fragment.dismissAllowingStateLoss()
    }
}
