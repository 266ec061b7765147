/*
 * Defers a callback until this fragment's lifecycle reaches RESUMED.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import kotlinx.coroutines.launch

// Runs onReady once the fragment's lifecycle is at least RESUMED
fun Fragment.launchWhenResumed (onReady: () -> Unit) {
    lifecycleScope.launch {
        // The coroutine lives in lifecycleScope, so it ends when that lifecycle is destroyed.
        lifecycle.withResumed { onReady() }
    }
}
