/*
 * Runs the block from the fragment's lifecycleScope once its lifecycle is at least CREATED,
 * suspending until that state is reached.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import kotlinx.coroutines.launch

fun Fragment.launchWhenCreated(block: () -> Unit) {
    lifecycleScope.launch {
        lifecycle.withCreated { block() }
    }
}
