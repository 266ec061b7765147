/*
 * Defers a callback until this fragment's lifecycle reaches CREATED.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import kotlinx.coroutines.launch

// Runs onReady once the fragment's lifecycle is at least CREATED
fun Fragment.launchWhenCreated (onReady: () -> Unit) {
    lifecycleScope.launch {
        // Uses the fragment's own lifecycle, not its view lifecycle.
        lifecycle.withCreated { onReady() }
    }
}
