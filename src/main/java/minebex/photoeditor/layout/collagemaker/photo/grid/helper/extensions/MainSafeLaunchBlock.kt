package minebex.photoeditor.layout.collagemaker.photo.grid.helper.extensions

import callbacks.UltimateLambda
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentUltimate

internal class MainSafeLaunchBlock(
    private val fragment: BaseFragmentUltimate,
    private val block: UltimateLambda
) {
    operator fun invoke() {
        // Skip the block when the fragment is no longer added
        if (!fragment.isAdded) return

        // The block runs on the calling thread; this class performs no thread switch.
        block()
    }
}
