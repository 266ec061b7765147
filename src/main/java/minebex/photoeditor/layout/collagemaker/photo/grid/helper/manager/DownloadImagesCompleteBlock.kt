/*
 * Runs after a download finishes. Once the shared counter reaches two, it logs success and swaps
 * the item's download card for its use button.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.manager

import android.util.Log
import databinding.ItemTemplateBinding
import extensions.gone
import extensions.visible
import kotlin.jvm.internal.Ref
import listeners.AdapterItemClickListener

internal class DownloadImagesCompleteBlock(
    private val counter: Ref.IntRef,
    private val scope: AdapterItemClickListener
) {
    operator fun invoke() {
        // Act only once two downloads have completed
        if (counter.element < 2) return
        Log.d("TAG_MyTag", "AwsAmplifyManager: downloadImages: Success")

        // The cast throws ClassCastException if the listener's binding is not an
        // ItemTemplateBinding.
        val binding = scope.binding as ItemTemplateBinding
        binding.mcvDownloadItemTemplate.gone()
        binding.mbUseItemTemplate.visible()
    }
}
