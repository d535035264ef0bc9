/*
 * Base for operators that wrap an upstream flow and produce their output in j, choosing how each
 * collection runs. When capacity is -3, collect stays in the caller's coroutine: it calls j
 * directly if merging the operator context changes nothing, or switches context without
 * dispatching if only non-interceptor elements differ. In every other case it falls back to
 * ChannelFlow's channel-based collection, which reaches j through collectTo with a
 * SendingCollector feeding the producer scope.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.newCoroutineContext

public abstract class ChannelFlowOperator<S, T>(
    @JvmField public val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    final override suspend fun collect(collector: FlowCollector<T>) {
        // fast path when only collecting is needed (capacity -3 means no channel is required)
        if (capacity == -3) {
            val collectContext = currentCoroutineContext()
            val newContext = collectContext.newCoroutineContext(context)
            // we are in the right context -- do collect here
            if (newContext == collectContext) return j(collector)
            // same dispatcher -- switch the context without dispatching
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // SendingCollector and NopCollector are passed through as they are, while other
                // collectors are wrapped so each emission is delivered back in collectContext.
                val wrappedCollector: FlowCollector<T> =
                    if (collector is SendingCollector<*> || collector is NopCollector) collector
                    else UndispatchedContextCollector(collector, collectContext)
                // threadContextElements(newContext) lets thread-local context elements of
                // newContext be installed while j runs.
                return withContextUndispatched(newContext, wrappedCollector, threadContextElements(newContext)) { j(it) }
            }
        }

        // really slow path here
        super.collect(collector)
    }

    final override suspend fun collectTo(scope: ProducerScope<T>) = j(SendingCollector(scope))

    /**
     * Subclasses put the operator's logic here, and it may run either in the collector's own
     * coroutine or inside the producer coroutine.
     */
    public abstract suspend fun j(collector: FlowCollector<T>)

    final override fun toString(): String = "$flow -> ${super.toString()}"
}
