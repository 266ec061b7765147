/*
 * Lets the user edit a collage template by placing text stickers on a sticker view and editing
 * their text in an input field. `initView` sets up the screen and calls `initClicks` last, which
 * wires the buttons, the text watcher, the template error listener and the sticker listener.
 * Selecting a sticker looks up its index in `stickers`, stores it in `selectedPosition` and copies
 * that item's text into the field; typing then applies the typed text to that item through
 * `styleHelper`. To save, an emission from the storage view model closes the progress dialog, and
 * closing that dialog opens the save screen.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.editorTemplate.ui

import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.widget.Toast
import androidx.core.os.bundleOf
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import unnamed.FragmentEditorTemplateBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.editorTemplate.viewModel.EditorTemplateViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.StorageViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogProgressSafe
import unnamed.Analytics
import unnamed.ClickListenerFactory
import unnamed.EditorTemplateActionEvent
import unnamed.EditorTemplateActionState
import unnamed.EditorTemplateFragmentArgs
import unnamed.OnBackButtonPressedListener
import unnamed.Sticker
import unnamed.StickerItem
import unnamed.StickerTextView
import unnamed.StyleHelper
import unnamed.SuccessState
import unnamed.TemplateListener
import unnamed.TextWatcherImpl
import unnamed.applyText
import unnamed.text

/**
 * Overrides the `initObservers` and `initView` hooks of `BaseFragment`, which inflates the view
 * through `FragmentEditorTemplateBinding`.
 */
class EditorTemplateFragment : BaseFragment<FragmentEditorTemplateBinding>(FragmentEditorTemplateBinding::inflate) {
    private val args by navArgs<EditorTemplateFragmentArgs>()
    private val editorViewModel by viewModel<EditorTemplateViewModel>()
    private val storageViewModel by viewModels<StorageViewModel>()
    private val defaultText by lazy { getString(R.string.edit_text) }
    private val styleHelper by lazy { StyleHelper() }
    private val progressDialog by lazy { DialogProgressSafe() }
    /**
     * Template text items indexed by `selectedPosition`. Every reader checks the index against the
     * list size first, so an empty list or a stale index is skipped rather than throwing.
     */
    private val stickers = ArrayList<StickerItem>()
    /**
     * The text sticker most recently created by `addSticker`. Until it exists, the text watcher
     * and touch handling have nothing to apply.
     */
    private var currentText: StickerTextView? = null
    private var selectedTemplateId: Int? = null
    private var selectedPosition = 0
    /**
     * Reset to false by `addSticker`. While it is true, `onStickerTouched` ignores touches.
     */
    private var isStickerEdited = false
    private var isSaveInProgress = false

    override fun initObservers() {
        subscribeStorageObservers()
        observeState()
        observeEffect()
    }

    /**
     * A saved picture closes the progress dialog and opens the share screen with its path; a failed
     * save closes the dialog and says so.
     */
    private fun subscribeStorageObservers() {
        storageViewModel.saveImageLiveData.observe(viewLifecycleOwner) {
            if (it is SuccessState) {
                progressDialog.dismiss()
                isSaveInProgress = false
                findNavController().navigate(R.id.SaveTemplateFragment, bundleOf("savedFilePath" to it.path))
            } else if (it is unnamed.ErrorState) {
                progressDialog.dismiss()
                isSaveInProgress = false
                Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // `repeatOnLifecycle` cancels collection when the view drops below STARTED and
            // restarts it on return, so no emission reaches a stopped view.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                editorViewModel.state.collect { state ->

                }
            }
        }
    }

    private fun observeEffect() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                editorViewModel.effect.collect { effect ->
                    when (effect) {
                        // The template and the picked photo (sent as the name) go into the view.
                        is EditorTemplateActionState.SendShowDialog -> binding.templateViewEditorTemplate.apply {
                            setBackgroundFromModel(effect.template)
                            setImageFilePath(effect.name)
                        }
                        is EditorTemplateActionState.ErrorLoadingPhoto ->
                            Toast.makeText(requireContext(), R.string.something_went_wrong_try_again_later, Toast.LENGTH_SHORT).show()
                        EditorTemplateActionState.SendBackAction -> findNavController().navigateUp()
                        else -> Unit
                    }
                }
            }
        }
    }

    override fun initViews() {
        Analytics.logEvent("TEMPLATE_CATEGORY_SCREEN")

        editorViewModel.apply {
            handleIntent(EditorTemplateActionEvent.SetupTemplate(args.templateId, args.imagePath))
        }

        // Starts loading the interstitial for the `SAVE_TEMPLATE` key while the screen is being
        // set up, ahead of any save.
        diComponent().interstitialAdManager.loadInterstitial(InterAdKey.SAVE_TEMPLATE, null)

        initClicks()
    }

    private fun initClicks() {
        binding.apply {
            mbBackEditorTemplate.setOnClickListener { onBackClicked() }
            mbPremiumEditorTemplate.setOnClickListener { onPremiumClicked() }
            mbAddTextEditorTemplate.setOnClickListener { onAddTextClicked() }
            mbCancelEditorTemplate.setOnClickListener { onCancelClicked() }
            mbDoneEditorTemplate.setOnClickListener { onDoneClicked() }
            mbSaveEditorTemplate.setOnClickListener { onSaveClicked() }
            // The back key inside the input field leaves edit mode through `showEditViews(false)`
            // instead of leaving the screen.
            etTypeEditorTemplate.setOnBackButtonPressedListener(OnBackButtonPressedListener { showEditViews(false) })
            etTypeEditorTemplate.addTextChangedListener(textWatcher)

            templateViewEditorTemplate.setErrorListener(errorListener)
            svStickersEditorTemplate.setOnStickerOperationListener(stickerListener)
        }
    }

    private fun onBackClicked() = activity?.onBackPressedDispatcher?.onBackPressed()

    private fun onPremiumClicked() {
        findNavController().navigate(R.id.action_global_weeklyPremiumFragment)
    }

    /** Opens the text field; Done adds its text as a sticker. */
    private fun onAddTextClicked() {
        showEditViews(true)
        showKeyboard()
    }

    private fun onCancelClicked() {
        binding.etTypeEditorTemplate.setText("")
        showEditViews(false)
    }

    /**
     * Adds the typed text as a sticker; while the placeholder is the current sticker (addSticker
     * adds none then), the typed text goes into it.
     */
    private fun onDoneClicked() {
        val typed = binding.etTypeEditorTemplate.text.toString()
        val placeholder = stickers.indexOfFirst { it.sticker == binding.svStickersEditorTemplate.currentSticker && it.text == defaultText }
        if (placeholder != -1 && typed.isNotBlank()) {
            styleHelper.applyText(typed, binding.svStickersEditorTemplate, stickers[placeholder])
            binding.etTypeEditorTemplate.setText("")
        } else {
            addSticker(typed.ifBlank { defaultText }, null)
        }
        showEditViews(false)
    }

    /**
     * Draws the template at its own size with the photo and the stickers (scaled from the
     * screen) and saves it as a PNG; the share screen opens when the save ends.
     */
    private fun onSaveClicked() {
        if (isSaveInProgress) return
        binding.svStickersEditorTemplate.setBordersVisible(false)
        val composed = binding.templateViewEditorTemplate.compose(binding.svStickersEditorTemplate)
        binding.svStickersEditorTemplate.setBordersVisible(true)
        composed ?: return
        isSaveInProgress = true
        progressDialog.show(childFragmentManager, "DialogProgressSafe")
        storageViewModel.saveBitmapToMemory(composed)
    }

    /**
     * On every text change outside adding a text, applies the typed text of the input field to the
     * selected template item.
     */
    private val textWatcher = object : TextWatcherImpl() {
        override fun onTextChanged() {
            // While a new text is being added (Done shown), the typed text waits for Done.
            if (binding.mbDoneEditorTemplate.isVisible) return
            val typed = binding.etTypeEditorTemplate.text.toString()
            if (typed.isNotBlank() && selectedPosition != -1 && selectedPosition < stickers.size) {
                styleHelper.applyText(typed, binding.svStickersEditorTemplate, stickers[selectedPosition])
                stickers[selectedPosition].text = typed
            }
        }
    }

    private val stickerListener = object : ClickListenerFactory() {
        /** Sticker Selection **/
        override fun onStickerClicked(sticker: Sticker?) {
            // The loop has no break, so the last match wins: with stickers [A, B, A], clicking A
            // sets index 2. If nothing matches, `selectedPosition` keeps its previous value.
            viewLifecycleOwner.lifecycleScope.launch {
                // Set the index
                stickers.forEachIndexed { index, stickerItem ->
                    if (stickerItem.sticker == sticker) selectedPosition = index
                }

                // Set the selected item into edit text field
                if (selectedPosition != -1 && selectedPosition < stickers.size && stickers.isNotEmpty()) {
                    stickers[selectedPosition].text.apply {
                        // Text equal to the placeholder clears the field so the user starts typing
                        // fresh. Any other text is shown with the caret at its end.
                        if (this == defaultText) {
                            binding.etTypeEditorTemplate.setText("")
                        } else {
                            binding.etTypeEditorTemplate.setText(this)
                            binding.etTypeEditorTemplate.setSelection(this.length)
                        }
                    }
                }
            }
        }

        // A text sticker that lands on the canvas joins the template's text items as the selected one.
        override fun onStickerAdded(sticker: Sticker) {
            if (sticker is StickerTextView) {
                stickers.add(StickerItem(sticker))
                selectedPosition = stickers.size - 1
            }
        }

        // Touching a sticker first commits the pending `currentText` to the current selection,
        // then selects the touched sticker the same way a click does.
        override fun onStickerTouched(sticker: Sticker?) {
            if (!isStickerEdited) {
                currentText?.let { doneSticker(it) }
                onStickerClicked(sticker)
            }
        }
    }

    /**
     * Empty messages are dropped. Other messages show as a short Snackbar, and only while the
     * fragment still has a view.
     */
    private val errorListener = TemplateListener { message ->
        if (message.isNotEmpty()) {
            view?.let { Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show() }
        }
    }

    /**
     * Clears the input field. When an existing sticker is being edited, it refills the field with
     * the selected item's text. It then creates a white, centred text sticker and adds it unless
     * the sticker limit is reached.
     */
    fun addSticker(stickerText: String, sticker: Sticker?) {
        // add
        binding.etTypeEditorTemplate.setText("")

        // edit
        if (sticker != null && selectedPosition != -1 && selectedPosition < stickers.size && stickers.isNotEmpty()) {
            stickers[selectedPosition].text.apply {
                binding.etTypeEditorTemplate.setText(this)
                binding.etTypeEditorTemplate.setSelection(this.length)
            }
        }

        /** Default text on session **/
        (binding.svStickersEditorTemplate.currentSticker as? StickerTextView)?.let { stickerView ->
            if (stickerView.text == defaultText) return
        }

        viewLifecycleOwner.lifecycleScope.launch {
            val context = context ?: return@launch
            currentText = StickerTextView(context).apply {
                text = stickerText
                textPaint.color = Color.WHITE
                alignment = Layout.Alignment.ALIGN_CENTER
                resizeText()
            }
            isStickerEdited = false

            // The limit is 20 stickers. With 20 already present, a `limit_reached` Snackbar is
            // shown, anchored to the add-text button, and nothing is added.
            if (binding.svStickersEditorTemplate.stickerCount < 20) {
                binding.svStickersEditorTemplate.apply {
                    // Holding the sticker in a local keeps the deferred add bound to this sticker
                    // even if `currentText` is replaced before it runs.
                    val textSticker = currentText!!
                    // Before the first layout pass, `post` defers the add until the sticker view
                    // has been measured.
                    if (isLaidOut) addSticker(textSticker) else post { addSticker(textSticker) }
                }
            } else {
                if (this@EditorTemplateFragment.context != null) {
                    val message = resources.getString(R.string.limit_reached)
                    val marginBottom = binding.mbAddTextEditorTemplate
                    view?.let { Snackbar.make(it, message, Snackbar.LENGTH_SHORT).setAnchorView(marginBottom).show() }
                }
            }
        }
    }

    /**
     * Applies the text of the given sticker to the selected template item
     */
    private fun doneSticker(sticker: Sticker) {
        // Casts to `StickerTextView` and hands its text, the sticker view and the selected item to
        // `styleHelper.applyText`. A null text applies nothing.
        viewLifecycleOwner.lifecycleScope.launch {
            if (selectedPosition != -1 && selectedPosition < stickers.size && stickers.isNotEmpty()) {
                (sticker as StickerTextView).text?.let {
                    styleHelper.applyText(it, binding.svStickersEditorTemplate, stickers[selectedPosition])
                }
            }
        }
    }

    fun showKeyboard() {
        // `SHOW_FORCED` toggles the soft keyboard open, then focusing the field routes typing into
        // it.
        binding.etTypeEditorTemplate.context?.getSystemService(Context.INPUT_METHOD_SERVICE)?.let { (it as? InputMethodManager)?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0) }
        binding.etTypeEditorTemplate.requestFocus()
    }

    /**
     * True enters edit mode: add-text is hidden and done, cancel and the backdrop are shown. False
     * reverses each of these.
     */
    fun showEditViews(showEditView: Boolean) {
        binding.mbAddTextEditorTemplate.isVisible = !showEditView
        binding.mbDoneEditorTemplate.isVisible = showEditView
        binding.mbCancelEditorTemplate.isVisible = showEditView
        binding.viewBackgroundEditorTemplate.isVisible = showEditView
    }
}
