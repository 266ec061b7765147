package minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RatingBar

import androidx.fragment.app.DialogFragment

import databinding.DialogRatingBinding

import listeners.OnRatingListener

import qg.b_2

class DialogRating() : DialogFragment() {
    val binding: DialogRatingBinding by lazy { DialogRatingBinding.inflate(LayoutInflater.from(requireContext())) }
    var listener: OnRatingListener? = null
    var rating = 0f

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        initialise()
        return b_2(binding.root.context).also {
            (it.c as j.b_2).apply {
                p = binding.root
                o = 0
            }
        }.g().also {
            // The transparent window background leaves only the layout's own drawing visible.
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun initialise() {
        if (binding.root.parent != null) (binding.root.parent as ViewGroup).removeView(binding.root)

        // fromUser is ignored, so any rating change, even one set in code, reports the value and
        // closes. Only one value is ever delivered.
        binding.ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, _ ->
            listener?.invoke(rating)
            dismiss()
        }
        // Closing this way never calls the listener.
        binding.ivClose.setOnClickListener { dismiss() }
    }

}
