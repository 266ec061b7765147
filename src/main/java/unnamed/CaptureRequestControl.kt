/*
 * Declares the contract for building, applying and submitting camera capture requests, and most of
 * its operations hand back a DeferredOwner rather than a finished value. Only withDefaultOptions
 * has a body, and it routes through withOptions, so implementers inherit it without writing it.
 */
package unnamed

import androidx.camera.camera2.impl.UseCaseCameraRequestControl
import androidx.camera.core.impl.Config

interface CaptureRequestControl {
    fun close()

    fun getCurrentRequest(): DeferredOwner

    fun withOptions(options: Map<*, *>, priority: Config.OptionPriority): DeferredOwner

    fun applyOptions(options: OptionSet, parameters: Map<*, *>): DeferredOwner

    fun setParameters(parameters: Map<*, *>, type: UseCaseCameraRequestControl.Type, priority: Config.OptionPriority): DeferredOwner

    fun setRepeating(streamIds: LinkedHashSet<*>, priority: Boolean): DeferredOwner

    /**
     * Passes the shared RequestControlDefaults.optionPriority, so a caller that needs another
     * priority must call withOptions directly.
     */
    fun withDefaultOptions(options: Map<*, *>): DeferredOwner {
        val type = UseCaseCameraRequestControl.Type.SESSION_CONFIG
        return withOptions(options, RequestControlDefaults.optionPriority)
    }

    fun getEmptyRequest(): DeferredOwner

    suspend fun runSuspend(): Any?

    fun getRequestForIndex(index: Int): DeferredOwner

    fun createSession(
        surfaces: List<*>,
        sessionConfigs: List<*>,
        requests: List<*>,
        settings: CaptureSettings,
        target: CaptureTarget,
        value: Long
    ): DeferredOwner

    fun splitBatches(
        items: ArrayList<*>,
        first: Int,
        second: Int,
        third: Int
    ): List<*>

    fun buildRequests(
        surfaces: List<*>,
        sessionConfigs: List<*>,
        requests: List<*>
    ): DeferredOwner

    fun submitRequests(requests: List<*>): DeferredOwner
}
