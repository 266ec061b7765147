/*
 * Shows a rating bar in an AlertDialog with a transparent window background and reports the chosen
 * value through listener when submit is pressed. The bar's change listener stores each new value
 * in rating, and submit passes that stored value on; rating stays 0 if the bar never changes.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RatingBar

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import databinding.DialogRatingBinding

import unnamed.RatingListener

class DialogRating() : DialogFragment() {
    val binding: DialogRatingBinding by lazy { DialogRatingBinding.inflate(LayoutInflater.from(requireContext())) }
    var listener: RatingListener? = null
    var rating = 0f

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        initialise()
        return AlertDialog.Builder(binding.root.context).also {
            it.setView(binding.root)
        }.create().also {
            // Clearing the window background lets the layout's own background show instead of the
            // default dialog frame.
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun initialise() {
        // The lazily inflated root can only have one parent, so it is detached before being set
        // into a new dialog.
        if (binding.root.parent != null) (binding.root.parent as ViewGroup).removeView(binding.root)

        // fromUser is ignored, so any rating change, even one set in code, is kept until submit.
        binding.ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, _ ->
            this.rating = rating
        }
        // Submit reports the kept rating once and closes (ClickDispatcher 21).
        binding.mbSubmit.setOnClickListener {
            // With no listener the rating is dropped, but the dialog still closes.
            listener?.onRated(rating)
            dismiss()
        }
    }

}
