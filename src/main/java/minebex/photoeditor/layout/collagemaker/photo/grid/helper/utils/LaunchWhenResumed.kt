/*
 * Runs the block from the fragment's lifecycleScope once its lifecycle is at least RESUMED,
 * suspending until that state is reached.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import kotlinx.coroutines.launch

fun Fragment.launchWhenResumed(block: () -> Unit) {
    lifecycleScope.launch {
        lifecycle.withResumed { block() }
    }
}
