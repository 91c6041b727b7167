package app.extensions

import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body handed to CoroutineLauncher.launch as an object, from Kotlin or from Java
 * (`new Task(model, ..., null)`, the way Java hands over compiled suspend lambdas): launch runs
 * [run].
 */
abstract class SuspendBlock : suspend (CoroutineScope) -> Unit {
    abstract suspend fun run()

    override suspend fun invoke(scope: CoroutineScope) = run()
}
