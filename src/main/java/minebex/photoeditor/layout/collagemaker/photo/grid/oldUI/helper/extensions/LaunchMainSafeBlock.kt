package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.extensions

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentUltimate
import unnamed.Callback

internal class LaunchMainSafeBlock(
    private val fragment: BaseFragmentUltimate,
    private val block: Callback
) {
    // Runs the block only while the fragment is still attached.
    suspend operator fun invoke() {
        // Checked when invoked rather than when built, so a fragment detached in between silently
        // drops the block.
        if (fragment.isAdded) {
            block()
        }
    }
}
