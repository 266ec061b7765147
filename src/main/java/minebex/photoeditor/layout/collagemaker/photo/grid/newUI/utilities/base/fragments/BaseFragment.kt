/*
 * Gives each fragment its own FragmentController and two view models fetched from the host
 * activity, so all fragments of that activity share the same DataBridge and DesignBlueprint
 * instances.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.utilities.base.fragments

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import controller.FragmentController
import kotlin.LazyThreadSafetyMode

abstract class BaseFragment<T : ViewBinding>(
    bindingFactory: (LayoutInflater) -> T
) : ParentFragment<T>(bindingFactory) {

    val controller: FragmentController by lazy { FragmentController() }

    // View models scoped to the host activity, created on first access.
    protected val sharedState: DataBridge by lazy(LazyThreadSafetyMode.NONE) {
        // Unsynchronized lazy, so first access should come from one thread, and only once the
        // fragment is attached, because requireActivity throws otherwise.
        ViewModelProvider(requireActivity())[DataBridge::class.java]
    }

    protected val sharedStore: DesignBlueprint by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[DesignBlueprint::class.java]
    }

}
