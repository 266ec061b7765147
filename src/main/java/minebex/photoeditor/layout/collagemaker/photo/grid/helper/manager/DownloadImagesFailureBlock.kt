/*
 * Handles a failed storage download. It logs the exception's message, then after a 300 ms delay on
 * the main thread it puts the template item back into its downloadable state.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.manager

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.amplifyframework.storage.StorageException
import databinding.ItemTemplateBinding
import extensions.gone
import extensions.visible
import listeners.AdapterItemClickListener

internal class DownloadImagesFailureBlock(
    private val exception: StorageException,
    private val scope: AdapterItemClickListener
) {
    operator fun invoke() {
        Log.e("TAG_MyTag", "AwsAmplifyManager: downloadImages: failure: ${exception.message}")

        val binding = scope.binding as ItemTemplateBinding
        // Views may only be changed on the UI thread, so the update is posted to the main looper
        // and works even when the failure arrives on another thread.
        Handler(Looper.getMainLooper())
            .postDelayed(
                {
                    // The download card stays shown and the use button stays hidden.
                    binding.mcvDownloadItemTemplate.visible()
                    binding.mbUseItemTemplate.gone()
                },
                300
            )
    }
}
