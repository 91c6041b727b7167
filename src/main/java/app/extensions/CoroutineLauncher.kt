/*
 * Starts coroutines on new, parentless scopes, either on the IO dispatcher through launchIO or on
 * the main dispatcher through launchMain. Every alias and top-level function forwards to one of
 * these two. launchIO keeps launchCount, the number of IO blocks currently running, and updates it
 * under a lock on the object.
 */
package app.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CoroutineLauncher {
    /**
     * Raised before and lowered after each launchIO block, always inside
     * synchronized(CoroutineLauncher), and clamped so it never drops below zero.
     */
    var launchCount = 0

    @JvmStatic
    fun <T> launchIO(block: suspend CoroutineScope.() -> T) : Job {
        // A fresh CoroutineScope is built per call with no parent, so the returned Job is the only
        // handle for cancelling this work.
        return CoroutineScope(Dispatchers.IO).launch {
            synchronized(CoroutineLauncher) { launchCount += 1 }
            // Caller stack frame lookup; the value is not used
            Throwable().stackTrace[1]
            block()
            synchronized(CoroutineLauncher) {
                launchCount -= 1
                if (launchCount < 0) launchCount = 0
            }
            Throwable().stackTrace[1]
        }
    }

    @JvmStatic
    fun <T> launchMain(block: (CoroutineScope) -> T): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            block(this)
        }
    }

    // The names the callers use for the two launchers.
    @JvmStatic fun <T> launch(block: suspend CoroutineScope.() -> T) = launchIO(block)
    @JvmStatic fun <T> launchBackground(block: suspend CoroutineScope.() -> T) = launchIO(block)
    @JvmStatic fun <T> runOnMain(block: (CoroutineScope) -> T) = launchMain(block)
    operator fun <T> invoke(block: suspend CoroutineScope.() -> T) = launchIO(block)

    /**
     * Unlike the launchers, this suspends the caller and returns block's result after running it
     * on the main dispatcher.
     */
    suspend fun <T> withMain(block: suspend CoroutineScope.() -> T) = withContext(Dispatchers.Main, block)
}

// The launchers above as top-level functions, in the forms Kotlin callers use.

fun <T> launchAsync(block: suspend CoroutineScope.() -> T) = CoroutineLauncher.launchIO(block)

fun <T> runOnMain(block: (CoroutineScope) -> T) = CoroutineLauncher.launchMain(block)
