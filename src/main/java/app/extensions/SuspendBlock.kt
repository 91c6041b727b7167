package app.extensions

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A coroutine body that Java code hands to CoroutineLauncher.launch (`new Task(model, ..., null)`),
 * the way it hands over Kotlin's compiled suspend lambdas: launch invokes it with the scope and
 * the continuation, and it runs [run].
 */
abstract class SuspendBlock : Function2<Any?, Any?, Any?> {
    abstract suspend fun run()

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
