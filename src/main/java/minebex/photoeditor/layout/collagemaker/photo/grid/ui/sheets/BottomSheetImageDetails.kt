/*
 * Shows a picture's name, modified date, size, format and parent folder in a bottom sheet, and
 * reports every dismissal to an optional listener. The picture and listener arrive through the
 * constructor, so onViewCreated closes the sheet when no picture is present. Each line is filled
 * from a localized format string; plain English labels are used instead when formatting throws
 * UnknownFormatConversionException.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.sheets

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import callbacks.SheetDismissListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.BottomSheetImageDetailsBinding
import java.util.Locale
import java.util.UnknownFormatConversionException
import logging.EventLogger
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.Picture

/**
 * The framework re-creates the sheet through the no-argument constructor after a rotation or a
 * restored process; the picture is not kept then, so the sheet closes itself.
 */
class BottomSheetImageDetails(
    private val picture: Picture? = null,
    private val dismissListener: SheetDismissListener? = null
) : BottomSheetDialogFragment() {
    /**
     * Inflated once per sheet instance with the fragment's layoutInflater and returned as the view
     * from onCreateView.
     */
    private val binding by lazy { BottomSheetImageDetailsBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no picture, the method returns right after dismissAllowingStateLoss and leaves the
        // views empty.
        with(picture ?: return dismissAllowingStateLoss()) {
            try {
                val resources = binding.root.context.resources
                with(binding) {
                    // The extension is cut from the shown name: a fileName of "beach.jpg" with
                    // extension "jpg" shows "beach".
                    name.text = String.format(Locale.getDefault(), resources.getString(R.string.name), fileName.removeSuffix(".${file.extension}"))
                    date.text = String.format(Locale.getDefault(), resources.getString(R.string.date), dateModified)
                    size.text = String.format(Locale.getDefault(), resources.getString(R.string.size), picture.size)
                    format.text = String.format(Locale.getDefault(), resources.getString(R.string.format), file.extension)
                    location.text = String.format(Locale.getDefault(), resources.getString(R.string.location), file.parent)
                }
            } catch (e: UnknownFormatConversionException) {
                // Localized format strings failed, fall back to plain labels
                EventLogger.logException("BottomSheetImageDetails: UnknownFormatConversionException -", e)
                // Each local val shadows the picture property it is built from, while its
                // right-hand side still reads the picture, giving for example "Name beach".
                val fileName = "Name ".plus(fileName.removeSuffix(".${file.extension}"))
                val dateModified = "Date ".plus(dateModified)
                val size = "Size ".plus(size)
                val format = "Format ".plus(file.extension)
                val location = "Location ".plus(file.parent)
                binding.name.text = fileName
                binding.date.text = dateModified
                binding.size.text = size
                binding.format.text = format
                binding.location.text = location
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal, including when the sheet closed itself because no picture
        // was given.
        dismissListener?.onSheetDismissed()
    }

}
