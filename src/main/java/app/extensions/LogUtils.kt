package app.extensions

import timber.log.Timber

// Debug and error log lines of the app, through Timber.

fun logd(message: String) = Timber.d(message)

fun loge(message: String) = Timber.e(message)

/** Logs the value and hands it on, after passing it to [block]. */
fun <T> T.logthis(block: (T) -> Unit): T {
    Timber.d(toString())
    block(this)
    return this
}
