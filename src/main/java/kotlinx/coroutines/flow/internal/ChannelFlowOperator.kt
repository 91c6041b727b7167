/*
 * Base for flow operators that collect an upstream flow through the abstract flowCollect. When the
 * capacity is OPTIONAL_CHANNEL, collect avoids a channel if the merged context is unchanged or
 * keeps the same dispatcher. Otherwise it falls back to ChannelFlow, whose producer runs
 * produceImpl and sends every upstream value into the channel through SendingCollector.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements

internal abstract class ChannelFlowOperator<S, T>(
    flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    val flow: Flow<S> = flow

    // Changes collecting context upstream to the specified newContext, while collecting in the same dispatcher
    private suspend fun collectWithContextUndispatched(collector: FlowCollector<T>, newContext: CoroutineContext) {
        val collectContext = coroutineContext
        // Wrapping makes emissions run in the collector's own context, while sending and no-op
        // collectors are passed through unwrapped.
        val undispatchedCollector =
            if (collector is SendingCollector<*> || collector is NopCollector) collector
            else UndispatchedContextCollector(collector, collectContext)
        withContextUndispatched(newContext, undispatchedCollector, threadContextElements(newContext)) {
            flowCollect(it)
        }
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        // fast path: collect directly without creating a channel
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            // Elements of the operator's context override those of the caller, so an empty context
            // leaves newContext equal to collectContext.
            val newContext = collectContext + context
            if (newContext == collectContext)
                return flowCollect(collector)

            // The same interceptor means no thread switch is needed, only a context change.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                return collectWithContextUndispatched(collector, newContext)
            }
        }
        super.collect(collector)
    }

    override suspend fun produceImpl(scope: ProducerScope<T>) =
        flowCollect(SendingCollector(scope))

    override fun toString(): String = "$flow -> ${super.toString()}"

    abstract suspend fun flowCollect(collector: FlowCollector<T>)
}
