/*
 * Builds a FragmentGenderBinding by hand. It inflates fragment_gender without a parent, looks up
 * each required child by ID, and fails fast with a NullPointerException naming the missing
 * resource. Being an object of function type, it is passed straight to the BaseFragment
 * constructor as the inflater.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.rateMyFace.presentation.ui

import android.view.LayoutInflater
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentGenderBinding

internal object GenderBindingInflater : (LayoutInflater) -> FragmentGenderBinding {

    override fun invoke(capture: LayoutInflater): FragmentGenderBinding {
        // With a null parent and attachToRoot false, the root view is returned detached, and its
        // layout_ attributes are not resolved against any parent.
        val rootView = capture.inflate(R.layout.fragment_gender, null, false)
        val id = R.id.ifvFemaleGender
        // findChildViewById searches the root's descendants, not the root itself.
        val ifvFemaleGender = ViewBindings.findChildViewById<ImageFilterView>(rootView, id)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    rootView.resources.getResourceName(
                        id
                    )
                }"
            )
        val id2 = R.id.ifvMaleGender
        val ifvMaleGender = ViewBindings.findChildViewById<ImageFilterView>(rootView, id2)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    rootView.resources.getResourceName(
                        id2
                    )
                }"
            )
        val id3 = R.id.mbBackGender
        val mbBackGender = ViewBindings.findChildViewById<MaterialButton>(rootView, id3)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    rootView.resources.getResourceName(
                        id3
                    )
                }"
            )
        val id4 = R.id.mtvTitleGender
        // The title and pro image are only checked for presence; their results are dropped and not
        // stored in the binding.
        ViewBindings.findChildViewById<MaterialTextView>(rootView, id4)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    rootView.resources.getResourceName(
                        id4
                    )
                }"
            )
        val id5 = R.id.sivProGender
        ViewBindings.findChildViewById<ShapeableImageView>(rootView, id5)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    rootView.resources.getResourceName(
                        id5
                    )
                }"
            )
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout; only
        // the root and three child views reach the binding.
        return FragmentGenderBinding(
            rootView as ConstraintLayout,
            ifvFemaleGender,
            ifvMaleGender,
            mbBackGender
        )
    }
}
