/*
 * Builds the fragment's view from a view binding made by the supplied factory, keeps that binding
 * only while the view exists, and then hands control to the subclass's setupViews. The cached
 * context and RatingControl must first be read after the fragment is attached.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.utilities.base.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class ParentFragment<T : ViewBinding>(
    private val bindingFactory: (LayoutInflater) -> T
) : BasePermission() {

    val fragmentContext: Context by lazy { requireContext() }

    protected val helper: RatingControl by lazy { RatingControl(fragmentContext) }

    var binding: T? = null

    abstract fun setupViews()

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = bindingFactory(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding holds the view hierarchy, so it is released with it.
        binding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set binding, so setupViews can rely on it being non-null.
        setupViews()
    }

}
