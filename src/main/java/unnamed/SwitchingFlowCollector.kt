/*
 * Sends each emitted value through one of three collector bodies chosen by kind, and reads
 * delegate and target differently for each kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.util.Log
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

// Collector whose body is chosen by kind: camera availability, first-match search, folding feature mapping
class SwitchingFlowCollector
    (val kind: Int, val delegate: Any?, val target: Any?) : FlowCollector2 {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val deviceId = value as CameraDeviceId
                // Only the awaited camera id wakes waiters; each continuation held by target is
                // then resumed with Unit.
                if (deviceId.value == delegate as String) {
                    Log.d("CXCP", "${CameraDeviceId.describe(deviceId.value)} has become available! Notifying listeners...")
                    for (cont in (target as androidx.camera.camera2.pipe.compat.e).b_3) {
                        cont.resume(Unit)
                    }
                }
            }
            1 -> {
                // When the predicate accepts a value, that value is stored in target and
                // AbortFlowException stops upstream collection at this element.
                val shouldStop = (delegate as suspend (Any?) -> Boolean)(value)
                if (shouldStop) {
                    (target as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this@SwitchingFlowCollector)
                }
            }
            else -> {
                // Values without a folding feature are dropped; only the first folding feature is
                // forwarded to delegate.
                val folding = (value as WindowLayoutResult).displayFeatures
                    .firstOrNull { it is HardwareFoldingFeature } as? HardwareFoldingFeature
                    ?: return
                (delegate as FlowCollector2).emit(folding)
            }
        }
    }
}
