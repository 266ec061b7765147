package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.extensions

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentUltimate

internal class LaunchMainSafeBlock(
    private val fragment: BaseFragmentUltimate<*, *>,
    private val block: () -> Unit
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
