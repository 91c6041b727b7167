package app.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineLauncher {
    var launchCount = 0

    fun <T> launchIO(block: suspend CoroutineScope.() -> T) : Job {
        // Each call builds a fresh scope tied to no lifecycle; only the returned Job can cancel
        // it.
        return CoroutineScope(Dispatchers.IO).launch {
            launchCount += 1
            // Caller stack frame lookup; the value is not used
            androidx.constraintlayout.core.motion.utils.a_2.a()[1]
            block()
            // Reached only when block returns normally; a thrown exception leaves the count
            // raised.
            launchCount -= 1
            if (launchCount < 0) launchCount = 0
            androidx.constraintlayout.core.motion.utils.a_2.a()[1]
        }
    }

    fun <T> launchMain(block: (CoroutineScope) -> T): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            block(this)
        }
    }
}
