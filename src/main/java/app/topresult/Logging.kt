package app.topresult

import timber.log.Timber

// The debug and error log lines of this package, through Timber.

fun logd(message: String) = Timber.d(message)

fun loge(message: String) = Timber.e(message)
