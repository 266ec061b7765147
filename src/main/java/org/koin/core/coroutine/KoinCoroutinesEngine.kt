/*
 * Gives Koin a coroutine scope for its start-up work. launchStartJob runs a block on
 * Dispatchers.Default and records its Job. awaitAllStartJobs joins every recorded job, then clears
 * the list so later calls wait only for newer jobs. koin must be set before awaiting, or the call
 * fails.
 */
package org.koin.core.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import org.koin.core.Koin

/**
 * A CoroutineScope used by Koin to launch start jobs and wait for them
 */
class KoinCoroutinesEngine : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = scope

    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    /**
     * SupervisorJob lets one start job fail without cancelling the others.
     */
    private val scope = SupervisorJob() + dispatcher

    private val startJobs = ArrayList<Job>()

    var koin: Koin? = null

    suspend fun awaitAllStartJobs() {
        // The error is raised only when koin or its logger is null.
        koin?.logger?.debug("[CoroutinesEngine] - await All Start Jobs ...") ?: error("No Koin instance is registered for plugin $this")
        startJobs.joinAll()
        startJobs.clear()
    }

    fun launchStartJob(
        block: suspend CoroutineScope.() -> Unit,
    ) {
        val job = launch {
            block()
        }
        startJobs.add(job)
    }

}
