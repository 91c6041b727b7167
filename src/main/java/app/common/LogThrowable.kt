package app.common

import android.util.Log

/** Logs an error message (as the notification's artwork load does when it fails). */
fun String?.logThrowable() {
    Log.e("MusicNotification", toString())
}
