/*
 * Presents a full-screen, untitled text-editing dialog prefilled from the "text" argument and
 * hands the edited string to textCallback when done is pressed. initialise wires the buttons and
 * the text watcher before calling setText, so the prefilled value also passes through the watcher
 * into text. Done and cancel both hide the soft keyboard before dismissing.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager

import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.DialogFragment

import databinding.DialogTextBoxBinding


class DialogTextBox : DialogFragment() {
    val binding: DialogTextBoxBinding by lazy { DialogTextBoxBinding.inflate(LayoutInflater.from(requireContext())) }
    var textCallback: ((String) -> Unit)? = null
    var text: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        initialise()
        return Dialog(binding.root.context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private fun initialise() {
        if (binding.root.parent != null) (binding.root.parent as ViewGroup).removeView(binding.root)
        // A missing argument leaves text null, and setText(null) then shows an empty field.
        text = arguments?.getString("text")

        binding.mtvCancel.setOnClickListener {
            hideKeyboard()
            dismiss()
        }
        binding.mtvDone.setOnClickListener {
            // The callback receives the field's current contents, an empty string included, not
            // the text property.
            textCallback?.invoke(binding.etText.text.toString())
            hideKeyboard()
            dismiss()
        }
        // Keeps text in step with every edit; a null CharSequence stores null.
        binding.etText.doOnTextChanged { chars, _, _, _ ->
            text = chars?.toString()
        }
        binding.etText.setText(text)
        binding.etText.requestFocus()
    }

    fun hideKeyboard() {
        (binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.also {
            // The field's window token tells the input method which window's keyboard to hide;
            // flags 0 adds no extra conditions.
            it.hideSoftInputFromWindow(binding.etText.windowToken, 0)
        }
    }

}
