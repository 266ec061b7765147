/*
 * Lets the user edit a collage template by placing text stickers on a sticker view and editing
 * their text in an input field. `initView` sets up the screen and calls `initClicks` last, which
 * wires the buttons, the text watcher, the template error listener and the sticker listener.
 * Selecting a sticker looks up its index in `stickers`, stores it in `selectedPosition` and copies
 * that item's text into the field; typing then sends `currentText` through `doneSticker` to
 * `styleHelper`. To save, an emission from the storage view model closes the progress dialog, and
 * closing that dialog opens the save screen.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.editorTemplate.ui

import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import unnamed.Snackbar
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import unnamed.FragmentEditorTemplateBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.editorTemplate.viewModel.EditorTemplateViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.initUI
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.StorageViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogProgressSafe
import unnamed.BackPressedListener
import unnamed.ClearIntent
import unnamed.ClickListenerFactory
import unnamed.DialogDismissListener
import unnamed.DismissListener
import unnamed.EditorTemplateFragmentArgs
import unnamed.Sticker
import unnamed.StickerItem
import unnamed.StickerTextView
import unnamed.StyleHelper
import unnamed.TextWatcherImpl
import unnamed.logFirebaseEvent

/**
 * Overrides the `initObservers` and `initView` hooks of `BaseFragment`, which inflates the view
 * through `FragmentEditorTemplateBinding`.
 */
class EditorTemplateFragment : BaseFragment<FragmentEditorTemplateBinding>(FragmentEditorTemplateBinding::inflate) {
    private val args by navArgs<EditorTemplateFragmentArgs>()
    private val editorViewModel by viewModel<EditorTemplateViewModel>()
    private val storageViewModel by viewModels<StorageViewModel>()
    private val defaultText by lazy { getString(R.string.edit_text) }
    private val styleHelper by lazy { StyleHelper(requireContext()) }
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
     * The saved result itself is not read: any emission closes the progress dialog, and its
     * dismiss listener then navigates.
     */
    private fun subscribeStorageObservers() {
        storageViewModel.saveImageLiveData.observe(viewLifecycleOwner) {
            progressDialog.dismiss()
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

                }
            }
        }
    }

    override fun initView() {
        logFirebaseEvent("TEMPLATE_CATEGORY_SCREEN")

        initUI {

        }

        editorViewModel.apply {
            handleIntent(ClearIntent)
        }

        initUI {

        }

        // Starts loading the interstitial for the `SAVE_TEMPLATE` key while the screen is being
        // set up, ahead of any save.
        helper.getInterHelper().loadInterstitialAd(InterAdKey.SAVE_TEMPLATE, null)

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
            etTypeEditorTemplate.setOnBackButtonPressedListener(BackPressedListener { showEditViews(false) })
            etTypeEditorTemplate.addTextChangedListener(textWatcher)

            templateViewEditorTemplate.setErrorListener(errorListener)
            svStickersEditorTemplate.setOnStickerOperationListener(stickerListener)
        }

        // Navigation is tied to dismissal of the dialog, so `SaveTemplateFragment` opens only
        // after the progress dialog closes.
        progressDialog.onDismissListener = DialogDismissListener {
            safeNavigation { findNavController().navigate(R.id.SaveTemplateFragment) }
        }
    }

    private fun onBackClicked() = activity?.onBackPressedDispatcher?.onBackPressed()

    private fun onPremiumClicked() {
        claimInAppPurchaseScreen()
    }

    private fun onAddTextClicked() {

    }

    private fun onCancelClicked() {

    }

    private fun onDoneClicked() {

    }

    private fun onSaveClicked() {

    }

    /**
     * On every text change, passes `currentText` to `doneSticker`, which applies that sticker's
     * text to the selected template item.
     */
    private val textWatcher = object : TextWatcherImpl() {
        override fun onTextChanged() {
            currentText?.let { doneSticker(it) }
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
    private val errorListener = DismissListener { message ->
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
                    if (isLaidOut) addStickerImmediately(textSticker, sticker) else post { addStickerImmediately(textSticker, sticker) }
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
