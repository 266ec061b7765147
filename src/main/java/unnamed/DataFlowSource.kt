/*
 * Source exposing a flow and a suspending fetch that reports through a listener.
 */
package unnamed

interface DataFlowSource {
    suspend fun fetch(listener: ResultListener2): Any?
    val data: Flow2
}
