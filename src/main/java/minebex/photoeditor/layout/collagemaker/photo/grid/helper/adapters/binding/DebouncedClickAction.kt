/*
 * Wraps a ClickAction as a no-argument Function0<Unit> callback that forwards each invoke straight
 * to it.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.adapters.binding

import aq.ClickAction
import cn.Function0
import qm.Unit

internal class DebouncedClickAction(private val action: ClickAction) : Function0<Unit> {
    override fun invoke(): Unit {
        action.invoke()
        return Unit
    }
}
