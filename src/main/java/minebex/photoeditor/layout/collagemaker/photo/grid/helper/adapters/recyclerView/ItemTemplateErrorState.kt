/*
 * Puts one template item into its error state on invoke: it calls cloak on the use button, the
 * download progress bar and the progress text, then show on the retry view.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.adapters.recyclerView

import cn.Function0
import com.google.android.gms.internal.play_billing.cloak
import com.google.android.gms.internal.play_billing.show
import qm.Unit
import zp.ItemTemplateBinding

internal class ItemTemplateErrorState(private val binding: ItemTemplateBinding) : Function0<Unit> {
    override fun invoke(): Unit {
        binding.mbUseItemTemplate.cloak()
        binding.progressBarDownloadItemTemplate.cloak()
        binding.mtvProgressItemTemplate.cloak()
        binding.ifvRetryItemTemplate.show()
        return Unit
    }
}
