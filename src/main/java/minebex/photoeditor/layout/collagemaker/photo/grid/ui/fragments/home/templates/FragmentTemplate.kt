/*
 * Shows a template image with editable white, centered text stickers on top, then renders the
 * finished layout to a bitmap for the grid view model. Tapping a sticker runs
 * onStickerClickedBlock, which sets selectedIndex and loads that item's text into the edit field.
 * Typed text flows through textWatcher onto the current sticker. Done passes the text to
 * onDoneClickBlock, and close reverts or discards the sticker in updateSticker. selectedIndex,
 * templateStickers, stickerToAdd and isEditing are shared across these paths. Save draws
 * flContainerTemplate into a bitmap and hands it to gridViewModel.processBitmap.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.templates

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.Editable
import android.text.Layout
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.EventLogger
import args.FragmentTemplateArgs
import callbacks.OnBackButtonPressedListener
import com.google.android.material.snackbar.Snackbar
import databinding.FragmentTemplateBinding
import dev.pegasus.stickers.StickerView
import kotlinx.coroutines.launch
import listeners.DebouncedClickListener
import models.TemplateTextItem
import operations.StickerOperations
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.safeNavigate
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.showToast
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs.DialogProgressSafe
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentStable
import stickers.Sticker
import textstickers.TextSticker

class FragmentTemplate : BaseFragmentStable<FragmentTemplateBinding>(R.layout.fragment_template), OnBackButtonPressedListener {

    private val navArgs by navArgs<FragmentTemplateArgs>()
    /**
     * Placeholder text that marks a sticker as unedited: tapping such a sticker clears the field
     * instead of showing it, and addSticker returns early while the current sticker still shows
     * it.
     */
    val originalText by lazy { getString(R.string.tap_here) }
    /**
     * Items pair a sticker with its text, and selectedIndex indexes into this list, so every read
     * checks the index bounds first.
     */
    val templateStickers = ArrayList<TemplateTextItem>()
    val stickerUpdater by lazy { StickerOperations(requireContext()) }
    private val progressDialog by lazy { DialogProgressSafe() }

    /**
     * Mirrors gridViewModel.isImageAdded; while it is true, the progress dialog listener does not
     * pop this screen.
     */
    private var isBusy = false
    var selectedIndex = 0
    private var isEditing: Boolean = false
    /**
     * Last sticker created by addSticker; updateSticker compares its stickerId to decide whether
     * close should remove the current sticker.
     */
    private var stickerToAdd: TextSticker? = null
    private var pendingIndex: Int? = null

    private val stickerListener = object : StickerView.OnStickerOperationListener {
        override fun onStickerClicked(sticker: Sticker) {
            // Runs in lifecycleScope, so the work is cancelled once the fragment's lifecycle is
            // destroyed.
            lifecycleScope.launch { onStickerClickedBlock(sticker) }
        }
    }

    // Mirrors the typed text onto the selected text sticker
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Acts only when the current sticker is a TextSticker. resizeText refits the sticker to
        // the new text before invalidate redraws it.
        override fun afterTextChanged(s: Editable?) {
            (binding.svStickersTemplate.currentSticker as? TextSticker)?.let { sticker ->
                sticker.text = s?.toString()
                sticker.resizeText()
                binding.svStickersTemplate.invalidate()
            }
        }
    }

    private val errorListener: (Throwable) -> Unit = {
        showToast(R.string.something_went_wrong_try_again_later)
    }

    override fun setupViews() {
        EventLogger.logEvent("TEMPLATE_CATEGORY_SCREEN")
        binding.svStickersTemplate.setControlsVisible(true)
        binding.ifvPremiumTemplate.isVisible = permissionHelper.premiumPreferences.shouldShowPremium()
        binding.svStickersTemplate.setConstrained(true)
        // With no item in extraHolder there is nothing to show, so the user gets a toast and is
        // sent to the template list; the destination check prevents a navigate call from any other
        // screen.
        extraHolder.value.item?.let { item ->
            binding.templateViewTemplate.setBackgroundFromModel(item)
            binding.templateViewTemplate.setImageFilePath(navArgs.imagePath)
        } ?: run {
            showToast(R.string.something_went_wrong_try_again_later)
            safeNavigate {
                if (findNavController().currentDestination?.id == R.id.fragmentTemplate) findNavController().navigate(R.id.fragmentEnlistTemplate)
            }
        }

        gridViewModel.isImageAdded.observe(viewLifecycleOwner) { isBusy = it }
        // Requests the interstitial ad under the SAVE_TEMPLATE key.
        permissionHelper.interstitialAdManager.loadAd(InterAdKey.SAVE_TEMPLATE, null)

        binding.svStickersTemplate.setOnStickerOperationListener(stickerListener)
        binding.etTextTemplate.addTextChangedListener(textWatcher)
        binding.ifvEditTemplate.setOnClickListener {
            binding.ifvEditTemplate.isVisible = false
            setToolbarVisibility(true)
        }
        binding.ifvPremiumTemplate.setOnClickListener {
            pendingIndex = selectedIndex + 1
        }
        binding.mbAddTextTemplate.setOnClickListener {
            addSticker(originalText, null)
            setToolbarVisibility(true)
            showKeyboard()
        }
        binding.ifvCloseTemplate.setOnClickListener { updateSticker() }
        // Applies the current sticker's text through onDoneClickBlock, then swaps the toolbar back
        // and hides the keyboard.
        binding.ifvDoneTemplate.setOnClickListener {
            binding.svStickersTemplate.currentSticker?.let { onDoneClick(it) }
            setToolbarVisibility(false)
            binding.etTextTemplate.hideKeyboard()
        }
        // Save goes through DebouncedClickListener with 500 ms and renders the layout in
        // onDoneClick().
        binding.mbSaveTemplate.setOnClickListener(DebouncedClickListener(500L) { onDoneClick() })

        binding.etTextTemplate.setOnBackButtonPressedListener(this)
        binding.templateViewTemplate.setErrorListener(errorListener)
        // Pops this fragment inclusively, but only while it is attached and no image is being
        // added.
        progressDialog.listener = { if (isAdded && !isBusy) findNavController().popBackStack(R.id.fragmentTemplate, true) }
    }

    private fun addSticker(text: String, sticker: Sticker?) {
        // textWatcher is detached while clearing the field, so the empty text is not written onto
        // the current TextSticker.
        binding.etTextTemplate.removeTextChangedListener(textWatcher)
        binding.etTextTemplate.setText("")
        binding.etTextTemplate.addTextChangedListener(textWatcher)
        // When a sticker is passed in, the field is prefilled with the selected item's text and
        // the cursor is placed at its end.
        if (sticker != null) {
            if (selectedIndex != -1 && selectedIndex < templateStickers.size && templateStickers.isNotEmpty()) {
                val currentText = templateStickers[selectedIndex].text
                binding.etTextTemplate.setText(currentText)
                binding.etTextTemplate.setSelection(currentText.length)
            }
        }
        (binding.svStickersTemplate.currentSticker as? TextSticker)?.let { if (it.text == originalText) return }
        lifecycleScope.launch {
            if (isAdded) {
                stickerToAdd = TextSticker(appContext).apply {
                    this.text = text
                    textPaint.color = Color.WHITE
                    alignment = Layout.Alignment.ALIGN_CENTER
                    resizeText()
                }
                isEditing = false
                // The cap is 20 stickers: at a count of 19 the sticker is added, and at 20 a
                // snackbar anchored to the add button appears instead.
                if (binding.svStickersTemplate.getStickerCount() < 20) {
                    val stickerView = binding.svStickersTemplate
                    val newSticker = stickerToAdd!!
                    // Before layout the view has no size to place the sticker against, so the add
                    // is posted to run after layout.
                    if (ViewCompat.isLaidOut(stickerView)) {
                        stickerView.addSticker(newSticker, sticker)
                    } else {
                        stickerView.post { stickerView.addSticker(newSticker, sticker) }
                    }
                } else if (context != null) {
                    val message = resources.getString(R.string.limit_reached)
                    val anchor = binding.mbAddTextTemplate
                    view?.let { Snackbar.make(it, message, Snackbar.LENGTH_SHORT).setAnchorView(anchor).show() }
                }
            }
        }
    }

    /**
     * Close handler. A sticker whose stickerId matches stickerToAdd, when not editing, is removed;
     * any other sticker gets its item's text back. If selectedIndex is out of range, getOrNull
     * yields null and the sticker is only resized.
     */
    private fun updateSticker() {
        setToolbarVisibility(false)
        binding.etTextTemplate.hideKeyboard()
        (binding.svStickersTemplate.currentSticker as? TextSticker)?.let { sticker ->
            if (isEditing) {
                templateStickers.getOrNull(selectedIndex)?.let { sticker.text = it.text }
                sticker.resizeText()
                binding.svStickersTemplate.invalidate()
            } else if (stickerToAdd != null && sticker.stickerId == stickerToAdd!!.stickerId) {
                binding.svStickersTemplate.removeCurrentSticker()
            } else {
                templateStickers.getOrNull(selectedIndex)?.let { sticker.text = it.text }
                sticker.resizeText()
                binding.svStickersTemplate.invalidate()
            }
        }
    }

    private fun onDoneClick(sticker: Sticker) {
        lifecycleScope.launch { onDoneClickBlock(sticker) }
    }

    private fun onDoneClick() {
        if (!isAdded) return

        // The size check guards Bitmap.createBitmap, which throws on a zero width or height, as
        // the logged message states.
        val height = binding.templateViewTemplate.height
        val width = binding.templateViewTemplate.width
        if (height <= 0 || width <= 0) {
            EventLogger.logException(
                "FragmentTemplate: onDoneClick",
                IllegalArgumentException("Attempt to create bitmap: height ($height) & width ($width) must be > 0")
            )
            showToast(R.string.something_went_wrong_try_again_later)
            safeNavigate {
                if (findNavController().currentDestination?.id == R.id.fragmentTemplate) findNavController().navigate(R.id.fragmentEnlistTemplate)
            }
        } else {
            // Hides the sticker handles so they are not drawn into the saved bitmap.
            binding.svStickersTemplate.setControlsVisible(false)
            val viewModel = gridViewModel
            val container = binding.flContainerTemplate
            val bitmap = try {
                // ARGB_8888 uses 4 bytes per pixel, so a 1080×1080 container needs 4,665,600
                // bytes. On any failure the bitmap is null, and processBitmap still receives it.
                Bitmap.createBitmap(container.width, container.height, Bitmap.Config.ARGB_8888).also { container.draw(Canvas(it)) }
            } catch (e: Exception) {
                EventLogger.logException("ViewExtensions", e)
                null
            }
            viewModel.processBitmap(bitmap)
        }
    }

    private fun showKeyboard() {
        (binding.etTextTemplate.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.toggleSoftInput(
            InputMethodManager.SHOW_FORCED, 0
        )
        binding.etTextTemplate.requestFocus()
    }

    /**
     * Either the add-text button shows, or the done, close and background views show, never both.
     */
    private fun setToolbarVisibility(shouldShow: Boolean) {
        binding.mbAddTextTemplate.isVisible = !shouldShow
        binding.ifvDoneTemplate.isVisible = shouldShow
        binding.ifvCloseTemplate.isVisible = shouldShow
        binding.viewBackgroundTemplate.isVisible = shouldShow
    }
}
