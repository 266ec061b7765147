/*
 * Declares a dialog whose view is inflated from DialogLoadingAdBinding, with every behaviour
 * inherited unchanged from BaseDialog.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.common

import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.DialogLoadingAdBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.dialog.BaseDialog

class LoadingAdDialog : BaseDialog<DialogLoadingAdBinding>(DialogLoadingAdBinding::inflate)
