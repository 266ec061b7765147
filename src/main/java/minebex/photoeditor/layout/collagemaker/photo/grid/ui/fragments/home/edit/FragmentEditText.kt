/*
 * Runs the text-adding screen of the photo editor: it shows the current edit image, opens a
 * text-entry dialog, and lets the user style the selected text sticker through font, style and
 * adjustment panels. setUi prepares the preview and sticker container, then showPanel swaps one
 * panel at a time into panelParent. The update* methods read and toggle properties on
 * textStickers[selectedIndex] and tint the matching buttons. The shared edit state from
 * editStateHolder carries the image in, the isEditingText flag, and the slider values across
 * panels. confirmDiscard uses that flag to choose between asking the user and leaving the screen.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.edit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.google.android.material.slider.Slider
import dr.StickerIcon
import eh.DeleteIconAction
import ew.ResizeIconAction
import fw.EditItemProvider
import fw.StickerOperations
import gv.EditTextFragmentBinding
import gv.FontListBinding
import gv.TextAdjustmentsBinding
import gv.TextStyleBinding
import ih.TabLayoutOnTabSelectedListener
import jh.TouchListener
import jv.ItemAdapter
import nc.DialogTextCallback
import ob.AdapterItemClickListener
import pd.AppLog
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.navigateTo
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.showToast
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs.DialogDiscard
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs.DialogTextBox
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentOld
import pi.DiscardDialogCallback
import qe.FontSelectCallback
import rv.ColorRepository
import rv.FontRepository
import td.CrashReporter
import aw.EventLogger
import wz.ActionClickListener
import wz.SliderChangeListener
import wz.StickerEventListener
import wz.StyleClickListener
import x0.CollectionUtils
import xq.TextSticker
import dw.ClickDebouncer

class FragmentEditText : BaseFragmentOld<EditTextFragmentBinding>() {

    /**
     * Each repository and helper is created lazily on first use, so appContext is only read once
     * the fragment is attached and in use.
     */
    val colorRepository: ColorRepository by lazy { ColorRepository() }
    val textColorProvider: EditItemProvider by lazy { EditItemProvider(appContext) }
    val fontRepository: FontRepository by lazy { FontRepository() }
    val stickerOperations: StickerOperations by lazy { StickerOperations(appContext) }

    /* region Variables */
    val textStickers = ArrayList<TextSticker>()

    /**
     * Index into textStickers of the sticker the panels act on; every reader checks it against -1
     * and against the list size before indexing.
     */
    var selectedIndex: Int = 0
    /**
     * Set once the discard dialog has been shown, so repeated back or close presses do not stack
     * several copies of that dialog.
     */
    var discardDialogShown = false
    /**
     * Both adapters are lateinit and only assigned inside showPanel, so updateFontSelection must
     * not run before showPanel(1) has created adapterFonts.
     */
    lateinit var adapterColors: ItemAdapter
    lateinit var adapterFonts: ItemAdapter
    /* endregion */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates through the base-class helper, which supplies the binding used by every other
        // method here.
        return inflateBinding(R.layout.fragment_edit_text, inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the text-editing flag so the shared edit state does not report an unfinished text
        // edit after this screen's view is gone.
        editStateHolder.getEditState().isEditingText = false
    }

    /* region onViewCreated */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class sets up the view first, so binding and editStateHolder are ready before
        // setUi runs.
        super.onViewCreated(view, savedInstanceState)
        setUi()
    }
    /* endregion */

    /* region Views */
    @SuppressLint("ClickableViewAccessibility")
    private fun setUi() {
        // Records one analytics event each time the text editor view is built.
        EventLogger.logEvent("EDIT_PHOTO_TEXT")

        // A drawable in the edit state takes priority over a bitmap; only when both are null does
        // the screen give up.
        val recentDrawable: Drawable ?= editStateHolder.getEditState().drawable
        if (recentDrawable != null) {
            binding.previewImage.setImageDrawable(recentDrawable)
            // The copy view gets its own mutated drawable from the constant state, so a tint or
            // alpha change on one image view does not leak into the other through shared drawable
            // state.
            binding.previewImageCopy.setImageDrawable(
                recentDrawable.constantState?.newDrawable()?.mutate()
            )
        } else {
            val recentBitmap: Bitmap ?= editStateHolder.getEditState().bitmap
            if (recentBitmap != null) {
                binding.previewImageCopy.setImageBitmap(recentBitmap)
                binding.previewImage.setImageBitmap(recentBitmap)
            } else {
                // With neither a drawable nor a bitmap there is nothing to draw on, so the user
                // gets a toast and navigation is requested.
                AppLog.logWarning(appContext, "FragmentEditText", "setUi", "Drawable is null")
                val errorMessage = appContext.resources.getString(R.string.something_went_wrong_try_again_later)
                showToast(errorMessage)
                navigateTo(R.id.fragmentEditText)
            }
        }

        /* region StickerView custom attributes Setup */
        val deleteIcon = StickerIcon(
            appContext.getDrawable(R.drawable.ic_cross), 0
        )
        // The icon pair is installed as a list on the sticker container, which then draws and
        // dispatches these icon actions for each sticker.
        deleteIcon.action = DeleteIconAction(6)
        val cloneIcon = StickerIcon(
            appContext.getDrawable(R.drawable.ic_expand),
            3
        )
        cloneIcon.action = ResizeIconAction(6)
        // Only these two icons are set, so a text sticker shows a delete handle and a resize
        // handle.
        binding.svContainerEditText.icons = CollectionUtils.asList(deleteIcon, cloneIcon)
        binding.svContainerEditText.isLocked = false
        // Unlocked lets stickers be touched and moved; constrained is turned on for the
        // container's own bounds handling.
        binding.svContainerEditText.isConstrained = true
        // Sticker add, select and delete events come back to this fragment through this listener.
        binding.svContainerEditText.onStickerOperationListener = StickerEventListener(this)
        /* endregion */

        showPanel(1)
        // The font panel is built first so adapterFonts exists and fills panelParent, then the
        // text dialog opens on top of it for the first piece of text.
        showPanel(0)

        /* region Clicks */
        ClickDebouncer.setOnClick(binding.ifvCloseEditText, 500L, ActionClickListener(this, 0))
        // Close, done, undo and redo share one listener type told apart by the index; each tap is
        // debounced to 500 ms so a fast double tap triggers the action only once.
        ClickDebouncer.setOnClick(binding.ifvDoneEditText, 500L, ActionClickListener(this, 1))
        ClickDebouncer.setOnClick(binding.ifvUndoEditText, 500L, ActionClickListener(this, 2))
        ClickDebouncer.setOnClick(binding.ifvRedoEditText, 500L, ActionClickListener(this, 3))
        /* endregion */

        /* region TabSelection Listener in Bottom Navigation */
        binding.tabLayoutEditText.selectTab(binding.tabLayoutEditText.getTabAt(1))
        // The listener is added after tab 1 is selected, so that initial selection does not reach
        // tabListener.
        binding.tabLayoutEditText.addOnTabSelectedListener(tabListener)
        /* endregion */

        editStateHolder.getEditState().isEditingText = false
        // Touches on the overlay frame are handled by a TouchListener that keeps a reference to
        // this fragment.
        binding.flTouchEditText.setOnTouchListener(TouchListener(7, this))
    }
    /* endregion */

    /* region Set Panel View */
    fun setPanelView(view: View) {
        // Only one panel is shown at a time; the old view is dropped before the new one is added.
        binding.panelParent.removeAllViews()
        binding.panelParent.addView(view)
    }
    /* endregion */

    /* region Show View Panel */
    fun showPanel(resource: Int, previousText: String? = null) {
        // Panel codes: 0 text entry dialog, 1 font list, 2 bold/italic/underline/strike and color,
        // 3 shadow/outline/opacity sliders; any other value does nothing.
        when (resource) {
            /* region Text Input Panel */
            0 -> {
                // Forces the soft keyboard open so the user can type as soon as the dialog
                // appears.
                val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                // Any open text dialog is dismissed first, so at most one is held in textDialog.
                textDialog?.dismiss()
                textDialog = DialogTextBox()
                textDialog?.arguments = Bundle().apply {
                    // previousText is passed under the key "text"; it is null when a new sticker
                    // is being typed.
                    putString("text", previousText)
                }
                textDialog?.callback = DialogTextCallback(24, this)
                textDialog?.show(childFragmentManager, "dialog_text_box")
                // Marks the screen as having a text edit, which makes confirmDiscard ask before
                // leaving.
                editStateHolder.getEditState().isEditingText = true
                // If tab 0 is selected, the tab is moved to 1; selecting tab 0 through tabListener
                // can reopen this same panel.
                if (binding.tabLayoutEditText.selectedTabPosition == 0) {
                    binding.tabLayoutEditText.selectTab(binding.tabLayoutEditText.getTabAt(1))
                }
            }
            /* endregion */

            /* region Font Selection Panel */
            1 -> {
                // Inflated with attachToRoot false because setPanelView does the attaching into
                // panelParent.
                val binder = FontListBinding.bind(
                    layoutInflater.inflate(
                        R.layout.recycler_view_horizontal,
                        binding.panelContainer,
                        false
                    )
                )
                adapterFonts = ItemAdapter(FontSelectCallback(21, this), 1)
                binder.fontList.adapter = adapterFonts
                // Item animations are turned off so a full resubmit, such as the one
                // updateFontSelection does, does not animate every row.
                binder.fontList.itemAnimator = null

                // The list starts from position 0; when stickers already exist,
                // updateFontSelection resubmits it for the selected sticker's font.
                adapterFonts.submitList(fontRepository.getFonts(0))
                if (textStickers.isNotEmpty()) {
                    updateFontSelection()
                }
                setPanelView(binder.root)
            }
            /* endregion */

            /* region Text Style Panel */
            2 -> {
                val binder = TextStyleBinding.bind(
                    layoutInflater.inflate(
                    R.layout.view_collage_text_style,
                    binding.panelContainer,
                    false
                ))

                // A fresh color adapter is built each time this panel opens, and picks are sent to
                // this fragment.
                adapterColors = ItemAdapter(AdapterItemClickListener(24, this), 0)
                binder.colorList.setAdapter(adapterColors)
                adapterColors.submitList(colorRepository.getColors(0))
                // Each style button gets its own listener and the binding, so a tap can call the
                // matching update method with isApply true.
                binder.boldButton.setOnClickListener(StyleClickListener(this, binder, 3))
                binder.italicButton.setOnClickListener(StyleClickListener(this, binder, 0))
                binder.underlineButton.setOnClickListener(StyleClickListener(this, binder, 1))
                binder.strikeButton.setOnClickListener(StyleClickListener(this, binder, 2))

                if (textStickers.isNotEmpty()) {
                    // Passing false only refreshes the four button tints from the selected
                    // sticker, without toggling any style.
                    updateBoldStyle(binder, false)
                    updateItalicStyle(binder, false)
                    updateUnderlineStyle(binder, false)
                    updateStrikeThroughStyle(binder, false)
                }
                setPanelView(binder.root)
            }
            /* endregion */

            /* region Text Adjustment Panel */
            3 -> {
                // Slider values are read from and written to the shared edit state, so they
                // survive switching panels.
                val editState = editStateHolder.getEditState()
                val binder = TextAdjustmentsBinding.bind(layoutInflater.inflate(
                    R.layout.view_collage_text_adjustments,
                    binding.panelContainer,
                    false
                ))
                val sliderOpacity = binder.sliderOpacity as Slider
                val sliderOutline = binder.sliderOutline as Slider
                val sliderShadow = binder.sliderShadow as Slider

                // The listeners are attached before the values are set below, so they also receive
                // these programmatic value changes.
                sliderShadow.addOnChangeListener(SliderChangeListener(binder, editState, this, 0))
                sliderOutline.addOnChangeListener(SliderChangeListener(binder, editState, this, 1))
                sliderOpacity.addOnChangeListener(SliderChangeListener(binder, editState, this, 2))

                // With no sticker to act on, the sliders are disabled, but they still show the
                // stored values.
                if (textStickers.isEmpty()) {
                    sliderShadow.isEnabled = false
                    sliderOutline.isEnabled = false
                    sliderOpacity.isEnabled = false
                }

                // Material sliders throw if a value falls outside their range, so the stored
                // shadow, outline and opacity must stay within the ranges set in the layout.
                sliderShadow.value = editState.shadow
                sliderOutline.value = editState.outline
                sliderOpacity.value = editState.opacity

                setPanelView(binder.root)
            }
            /* endregion */
        }
    }
    /* endregion */

    /* region Text Input TextEdit Dialog */
    var textDialog: DialogTextBox? = null
    /**
     * Created when the fragment is constructed and attached in setUi; tab changes come back here
     * and call showPanel.
     */
    val tabListener = TabLayoutOnTabSelectedListener(4, this)
    /* endregion */

    /* region Backup/Cancel Edit with Discard Dialog */
    fun confirmDiscard() {
        // A new discard dialog is built on each call, but it is only shown when a text edit is in
        // progress.
        val discardDialog = DialogDiscard()
        discardDialog.callback = DiscardDialogCallback(22, this)

        if (editStateHolder.getEditState().isEditingText) {
            if (!discardDialogShown) {
                // The flag is set before show, so while it stays true later calls skip the dialog.
                discardDialogShown = true
                discardDialog.show(childFragmentManager, "discard_dialog")
            }
        } else {
            navigateTo(R.id.fragmentEditText)
        }
    }
    /* endregion */

    /* region Text Style Operations */
    fun updateBoldStyle(views: TextStyleBinding, isApply: Boolean) {
        // With no stickers there is nothing to style, so the text input panel opens instead.
        if (textStickers.isNotEmpty()) {
            try {
                // The index is checked first; for example, selectedIndex 2 with two stickers skips
                // both the toggle and the tint.
                if (selectedIndex != -1 && selectedIndex < textStickers.size) {
                    if (textStickers.isEmpty()) return
                    else if (isApply)
                        // With isApply true the sticker's bold state is toggled in the container;
                        // the tint below then reflects the new state.
                        stickerOperations.applyBold(binding.svContainerEditText, textStickers[selectedIndex])

                    // The highlight color marks the style as on and defaultColor marks it as off,
                    // so the button always matches the sticker after this call.
                    if (textStickers[selectedIndex].isBold) views.boldButton.setColorFilter(textColorProvider.color, PorterDuff.Mode.SRC_IN)
                    else views.boldButton.setColorFilter(defaultColor, PorterDuff.Mode.SRC_IN)
                }
            } catch (appException: IndexOutOfBoundsException) {
                // An index error, such as the list shrinking between the check and the access, is
                // logged and reported instead of crashing the screen.
                EventLogger.logException("fragmentEditText: onStyleBoldClick: Catch: Index out of Bound!", appException)
                CrashReporter.reportError(appException, appContext, "onStyleBoldClick", "catch")
            }
        } else {
            showPanel(0)
        }
    }

    /**
     * Same flow as updateBoldStyle, applied to italic and the italic button.
     */
    fun updateItalicStyle(views: TextStyleBinding, isApply: Boolean) {
        if (textStickers.isNotEmpty()) {
            try {
                if (selectedIndex != -1 && selectedIndex < textStickers.size) {
                    if (textStickers.isEmpty()) return
                    else if (isApply) stickerOperations.applyItalic(binding.svContainerEditText, textStickers[selectedIndex])

                    if (textStickers[selectedIndex].isItalic) views.italicButton.setColorFilter(textColorProvider.color, PorterDuff.Mode.SRC_IN)
                    else views.italicButton.setColorFilter(defaultColor, PorterDuff.Mode.SRC_IN)
                }
            } catch (appException: IndexOutOfBoundsException) {
                EventLogger.logException("fragmentEditText: onStyleItalicClick: Catch: Index out of Bound!", appException)
                CrashReporter.reportError(appException, appContext, "onStyleItalicClick", "catch")
            }
        } else {
            showPanel(0)
        }
    }

    /**
     * Same flow as updateBoldStyle, applied to underline and the underline button.
     */
    fun updateUnderlineStyle(views: TextStyleBinding, isApply: Boolean) {
        if (textStickers.isNotEmpty()) {
            try {
                if (selectedIndex != -1 && selectedIndex < textStickers.size) {
                    if (textStickers.isEmpty()) {
                        return
                    } else if (isApply) {
                        stickerOperations.applyUnderline(binding.svContainerEditText, textStickers[selectedIndex])
                    }
                    if (textStickers[selectedIndex].isUnderline) {
                        views.underlineButton.setColorFilter(textColorProvider.color, PorterDuff.Mode.SRC_IN)
                    } else {
                        views.underlineButton.setColorFilter(defaultColor, PorterDuff.Mode.SRC_IN)
                    }
                }
            } catch (appException: IndexOutOfBoundsException) {
                EventLogger.logException("fragmentEditText: onStyleUnderlineClick: Catch: Index out of Bound!", appException)
                CrashReporter.reportError(appException, appContext, "onStyleUnderlineClick", "catch")
            }
        } else {
            showPanel(0)
        }
    }

    /**
     * Same flow as updateBoldStyle for strike-through, except that an index out of range is also
     * logged as a warning and sent as a non-fatal exception.
     */
    fun updateStrikeThroughStyle(views: TextStyleBinding, isApply: Boolean) {
        if (textStickers.isNotEmpty()) {
            try {
                if (selectedIndex != -1 && selectedIndex < textStickers.size) {
                    if (textStickers.isEmpty()) return
                    else if (isApply) stickerOperations.applyStrikeThrough(binding.svContainerEditText, textStickers[selectedIndex])

                    if (textStickers[selectedIndex].isStrikeThrough) views.strikeButton.setColorFilter(textColorProvider.color, PorterDuff.Mode.SRC_IN)
                    else views.strikeButton.setColorFilter(defaultColor, PorterDuff.Mode.SRC_IN)
                } else {
                    val exceptionMessage = "Regret Position $selectedIndex while Size of RegretManager is ${textStickers.size}"
                    AppLog.logWarning(appContext, "onStyleStrikeThroughClick", "else", exceptionMessage)
                    EventLogger.logException("fragmentEditText: onStyleStrikeThroughClick: Index out of Bound!", IndexOutOfBoundsException(exceptionMessage))
                }
            } catch (appException: IndexOutOfBoundsException) {
                EventLogger.logException("fragmentEditText: onStyleStrikeThroughClick: Catch: Index out of Bound!", appException)
                CrashReporter.reportError(appException, appContext, "onStyleStrikeThroughClick", "catch")
            }
        } else {
            showPanel(0)
        }
    }

    /**
     * Moves the font list to the selected sticker's font, and does nothing when there are no
     * stickers.
     */
    fun updateFontSelection() {
        if (textStickers.isNotEmpty()) {
            try {
                if (selectedIndex != -1 && selectedIndex < textStickers.size) {
                    if (textStickers.isEmpty()) return
                    else {
                        // Only the first font name is matched; a sticker with no font names leaves
                        // the list as it is.
                        if (textStickers[selectedIndex].fontNames.isNotEmpty()) {
                            val recentFontFamily = textStickers[selectedIndex].fontNames.first()
                            val fontList = fontRepository.getFonts(0)
                            // For example, with fonts [A, B, C] and a sticker using B, position is
                            // 1 and the list is resubmitted for 1; indexOfFirst gives -1 when no
                            // font type matches.
                            val position = fontList.indexOfFirst { font -> font.fontType == recentFontFamily }
                            adapterFonts.submitList(fontRepository.getFonts(position))
                        }
                    }
                } else {
                    // An out-of-range index is logged as a warning and a non-fatal exception, and
                    // the list is not changed.
                    val exceptionMessage = "Regret Position $selectedIndex while Size of RegretManager is ${textStickers.size}"
                    AppLog.logWarning(appContext, "updateFontSelection", "else", exceptionMessage)
                    EventLogger.logException("fragmentEditText: updateFontSelection: Index out of Bound!", IndexOutOfBoundsException(exceptionMessage))
                }
            } catch (appException: IndexOutOfBoundsException) {
                EventLogger.logException("fragmentEditText: updateFontSelection: Catch: Index out of Bound!", appException)
                CrashReporter.reportError(appException, appContext, "updateFontSelection", "catch")
            }
        }
    }

    /* endregion */

}
