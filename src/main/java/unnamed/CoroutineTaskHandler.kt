/*
 * Declares suspending request and result operations plus a non-suspending accessor for the current
 * StateStream.
 */
package unnamed

interface CoroutineTaskHandler {
    suspend fun emitResult(callback: Function1<*, *>): Object?

    suspend fun getRequest(): Object?

    suspend fun process(listener: ResultListener2): Object?

    suspend fun awaitIdle(): Object?

    fun getState(): StateStream
}
