/*
 * Subclass of SelectImplementation built with a null argument, whose overrides of i, p and o all
 * throw NullPointerException; o reads the inherited field a before throwing.
 */
package kotlinx.coroutines.selects

@PublishedApi
internal open class UnbiasedSelectImplementation<R> protected constructor() : SelectImplementation<R>(null) {
    @PublishedApi
    final override suspend fun i(): R = throw NullPointerException()
    final override fun <Q> p(
        clause: SelectClause1<Q>,
        block: suspend (Q) -> R
    ): Unit = throw NullPointerException()

    final override fun o(
        clause: SelectClause0Impl,
        block: suspend () -> R
    ) {
        // reads the shared result function before failing
        val resultFunction = a
        throw NullPointerException()
    }
}
