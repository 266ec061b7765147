/*
 * Runs the text tool of the collage editor. Text is typed in a DialogTextBox, placed as stickers
 * on the sticker view, and restyled through panels that showPanel swaps into panelContainer: 0
 * opens the text dialog, 1 the fonts, 2 the colors and style toggles, and 3 the spacing, shadow
 * and opacity sliders. textItems and selectedIndex pick the sticker being styled, and each style
 * helper checks both before reading it. The shared textEditing flag is set while the dialog is
 * open and cleared in onDestroyView. It also decides whether leaving first asks to discard.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.collage

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import aw.EventLogger
import com.google.android.material.slider.Slider
import dr.StickerIcon
import dw.ClickDebouncer
import eh.DeleteIconAction
import ew.ResizeIconAction
import fw.EditItemProvider
import fw.StickerOperations
import gv.CollageTextBinding
import gv.TextAdjustmentsBinding
import gv.TextStyleBinding
import gv.FontListBinding
import ih.TabLayoutOnTabSelectedListener
import jv.ItemAdapter
import ob.AdapterItemClickListener
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.recyclerView.Font
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs.DialogDiscard
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs.DialogTextBox
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentOld
import qe.FontSelectCallback
import qi.IntPropertyDelegate
import rv.ColorRepository
import rv.FontRepository
import td.CrashReporter
import tz.AdjustmentSliderListener
import tz.StyleClickListener
import tz.StickerOperationHandler
import xq.TextSticker
import x0.CollectionUtils
import n3.FragmentCallback
import t7.ToolbarNavigationListener

class FragmentCollageText : BaseFragmentOld<CollageTextBinding>() {

    companion object {
        /**
         * Used by the style helpers to reopen the text dialog with no preset text.
         */
        fun openPanel(fragment: FragmentCollageText, panel: Int) {
            fragment.showPanel(panel, null)
        }
    }

    /**
     * Holds the dialog that panel 0 showed last, so that opening a new one can first dismiss the
     * old one.
     */
    var textDialog: DialogTextBox? = null
    val colorPalette by lazy { ColorRepository() }
    val styleModel by lazy { EditItemProvider(this) }
    /**
     * Set when the discard dialog is shown, so that repeated toolbar clicks do not stack several
     * discard dialogs.
     */
    var discardShown = false
    val fontProvider by lazy { FontRepository() }
    val stickerHelper by lazy { StickerOperations(this) }
    /**
     * Index into textItems of the sticker the style panels act on; -1 means none, and each helper
     * also checks it against the list size.
     */
    var selectedIndex = 0
    val textItems = arrayListOf<TextSticker>()
    /**
     * Assigned only when panel 1 is built. updateFontSelection reads it, so calling that method
     * before panel 1 exists throws UninitializedPropertyAccessException, which its catch does not
     * handle.
     */
    lateinit var adapterFonts: ItemAdapter
    /**
     * Assigned only when panel 2 is built.
     */
    lateinit var adapterColors: ItemAdapter

    /**
     * Created with the fragment but registered only at the end of onViewCreated.
     */
    val tabListener = TabLayoutOnTabSelectedListener(3, this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflateLayout(R.layout.fragment_collage_text, inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the shared flag keeps the edit state from staying in text-editing mode after
        // this screen is gone; confirmDiscard reads the same flag.
        editState.state().textEditing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventLogger.logEvent("COLLAGE_TEXT_SCREEN")
        // The text stickers are shown over the same background as the collage.
        binding.background.background = editState.state().background
        // Sticker corner icons: delete at position 0, resize at position 3
        binding.svContainerCollageText.icons = CollectionUtils.toList(
            arrayOf(
                StickerIcon(
                    getAppContext().getDrawable(R.drawable.ic_cross), 0
                ).apply { iconEvent = DeleteIconAction(6) },
                StickerIcon(
                    getAppContext().getDrawable(R.drawable.ic_expand), 3
                ).apply { iconEvent = ResizeIconAction(6) })
        )
        binding.svContainerCollageText.setLocked(false)
        binding.svContainerCollageText.setConstrained(true)
        binding.svContainerCollageText.setOnStickerOperationListener(StickerOperationHandler(this))
        // The font panel is built first so that adapterFonts exists; then the text dialog opens
        // with no initial text.
        showPanel(1, null)
        showPanel(0, null)
        // The menu item calls confirmDiscard directly, debounced in the same way as the navigation
        // click.
        ClickDebouncer.setOnMenuItemClick(binding.toolbarCollageText) { confirmDiscard() }
        ClickDebouncer.setOnNavigationClick(
            binding.toolbarCollageText, ToolbarNavigationListener(9, this)
        )
        // Tab 1 is selected before tabListener is added, so this selection made in code does not
        // reach that listener.
        binding.tabLayout.selectTab(
            binding.tabLayout.getTabAt(1),
            true
        )
        binding.tabLayout.addOnTabSelectedListener(tabListener)
    }

    /**
     * Builds the panel for panelIndex and places it in panelContainer. Index 0 instead opens the
     * text dialog with textContent as its initial text, and any index outside 0 to 3 does nothing.
     */
    fun showPanel(panelIndex: Int, textContent: String?) {
        val container = binding.inflateContainer

        when (panelIndex) {
            0 -> {
                // When there is no context, the cast yields null and the keyboard call is skipped;
                // otherwise the soft keyboard is forced open for the dialog.
                val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                manager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                // The previous text box is closed before a new one takes its place in textDialog.
                textDialog?.dismiss()
                DialogTextBox().apply {
                    // textContent goes under the "text" key; it is null when the dialog is opened
                    // from onViewCreated or openPanel.
                    arguments = Bundle().apply { putString("text", textContent) }
                    textDialog = this
                    listener = FragmentCallback(10, this@FragmentCollageText)
                    show(childFragmentManager, "dialog_text_box")
                }
                // An open dialog counts as editing, so confirmDiscard will ask before the screen
                // is left; if tab 0 is selected at this point, tab 1 is selected instead.
                editState.state().textEditing = true
                if (binding.tabLayout.selectedTabPosition == 0) {
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1), true)
                }
            }

            1 -> {
                val view = layoutInflater.inflate(
                    R.layout.recycler_view_horizontal, container, false
                )
                val fontBinding = FontListBinding.bind(view)
                adapterFonts = ItemAdapter(IntPropertyDelegate(7, this), 1)
                    .also { fontBinding.recyclerView.adapter = it }
                // With no item animator, the list that updateFontSelection submits again redraws
                // without change animations.
                fontBinding.recyclerView.itemAnimator = null
                // The list is first built with 0, then built again for the selected sticker's font
                // when there is a text sticker.
                fontProvider.getFontList(0).also { adapterFonts.submitList(it) }
                if (textItems.isNotEmpty()) {
                    updateFontSelection()
                }
                setPanelView(view)
            }

            2 -> {
                val view = layoutInflater.inflate(
                    R.layout.view_collage_text_style, container, false
                )
                val styleBinding = TextStyleBinding.bind(view)
                adapterColors = ItemAdapter(FontSelectCallback(9, this), 0)
                    .also { styleBinding.rvColors.adapter = it }
                colorPalette.getColors(0).also { adapterColors.submitList(it) }
                styleBinding.ivBold.setOnClickListener(StyleClickListener(this, styleBinding, 2))
                styleBinding.ivItalic.setOnClickListener(StyleClickListener(this, styleBinding, 3))
                styleBinding.ivUnderline.setOnClickListener(StyleClickListener(this, styleBinding, 0))
                styleBinding.ivStrikeThrough.setOnClickListener(StyleClickListener(this, styleBinding, 1))
                // When text is present, the four icons are tinted from the selected sticker;
                // passing false only reads its flags and does not toggle any of them.
                if (textItems.isNotEmpty()) {
                    updateBoldState(styleBinding, false)
                    updateItalicState(styleBinding, false)
                    updateUnderlineState(styleBinding, false)
                    updateStrikeThroughState(styleBinding, false)
                }
                setPanelView(view)
            }

            3 -> {
                val state = editState.state()
                val view = layoutInflater.inflate(
                    R.layout.view_collage_text_adjustments, container, false
                )
                val adjustBinding = TextAdjustmentsBinding.bind(view)
                val opacitySlider = adjustBinding.sliderOpacity as Slider
                val shadowSlider = adjustBinding.sliderShadow as Slider
                val spacingSlider = adjustBinding.sliderSpacing as Slider
                spacingSlider.addOnSliderTouchListener(
                    AdjustmentSliderListener(adjustBinding, state, this, 0)
                )
                shadowSlider.addOnSliderTouchListener(
                    AdjustmentSliderListener(adjustBinding, state, this, 1)
                )
                opacitySlider.addOnSliderTouchListener(
                    AdjustmentSliderListener(adjustBinding, state, this, 2)
                )
                // With no text there is nothing to adjust, so all three sliders are disabled,
                // though they still show the stored values.
                if (textItems.isEmpty()) {
                    spacingSlider.isEnabled = false
                    shadowSlider.isEnabled = false
                    opacitySlider.isEnabled = false
                }

                // These values come from the shared edit state, not from the selected sticker. The
                // Material Slider rejects a value outside its range or off its step, so the stored
                // values must fit how the sliders are set up.
                spacingSlider.value = state.spacing
                    .toFloat()
                shadowSlider.value = state.shadow.toFloat()
                opacitySlider.value = state.opacity.toFloat()
                setPanelView(view)
            }
        }
    }

    /**
     * Removing all views first keeps exactly one panel in the container.
     */
    fun setPanelView(view: View) {
        binding.panelContainer.removeAllViews()
        binding.panelContainer.addView(view)
    }

    /**
     * While textEditing is set, the discard dialog is shown at most once and the screen stays
     * open; otherwise FragmentUtils.popBackStack is called with this fragment's destination id.
     */
    fun confirmDiscard() {
        val discard = DialogDiscard()
        discard.listener = AdapterItemClickListener(10, this)
        if (editState.state().textEditing) {
            if (!discardShown) {
                discardShown = true
                discard.show(childFragmentManager, "discard_dialog")
            }
            return
        }
        FragmentUtils.popBackStack(this, R.id.fragmentCollageText)
    }

    /**
     * All four style helpers follow this pattern. The binding parameter is the style panel and
     * hides the fragment's own binding, so the sticker view is reached through this.binding. With
     * applyToCurrent set, the selected sticker's strike-through is toggled first, and the icon is
     * then tinted active or inactive from the sticker's resulting flag. With no text items, the
     * text dialog opens instead.
     */
    fun updateStrikeThroughState(binding: TextStyleBinding, applyToCurrent: Boolean) {
        if (textItems.isNotEmpty()) {
            try {
                // The bounds test guards the list reads, and an IndexOutOfBoundsException that
                // still occurs is logged and reported rather than thrown.
                if (selectedIndex != -1 && selectedIndex < textItems.size && textItems.isNotEmpty()) {
                    if (applyToCurrent) {
                        stickerHelper.toggleStrikeThrough(
                            this.binding.svContainerCollageText, textItems[selectedIndex]
                        )
                    }
                    if (textItems[selectedIndex].strikeThrough) {
                        binding.ivStrikeThrough.setColorFilter(
                            styleModel.activeColor(), android.graphics.PorterDuff.Mode.SRC_IN
                        )
                    } else {
                        binding.ivStrikeThrough.setColorFilter(
                            styleModel.inactiveColor(), android.graphics.PorterDuff.Mode.SRC_IN
                        )
                    }
                }
            } catch (e: IndexOutOfBoundsException) {
                EventLogger.logError(
                    "FragmentCollageText: onStyleStrikeThroughClick: Catch: Index out of Bound!", e
                )
                CrashReporter.recordException(
                    e, getAppContext(), "onStyleStrikeThroughClick", "catch"
                )

            }


        } else {
            openPanel(this, 0)

        }
    }

    /**
     * Same steps as updateStrikeThroughState, applied to bold.
     */
    fun updateBoldState(binding: TextStyleBinding, applyToCurrent: Boolean) {
        if (textItems.isNotEmpty()) {
            try {
                if (selectedIndex != -1 && selectedIndex < textItems.size && textItems.isNotEmpty()) {
                    if (applyToCurrent) {
                        stickerHelper.toggleBold(this.binding.svContainerCollageText, textItems[selectedIndex])
                    }
                    if (textItems[selectedIndex].bold) {
                        binding.ivBold.setColorFilter(
                            styleModel.activeColor(), android.graphics.PorterDuff.Mode.SRC_IN
                        )
                    } else {
                        binding.ivBold.setColorFilter(
                            styleModel.inactiveColor(), android.graphics.PorterDuff.Mode.SRC_IN
                        )
                    }
                }
            } catch (e: IndexOutOfBoundsException) {
                EventLogger.logError("FragmentCollageText: onStyleBoldClick: Catch: Index out of Bound!", e)
                CrashReporter.recordException(
                    e, getAppContext(), "onStyleBoldClick", "catch"
                )
            }
        } else {
            openPanel(this, 0)
        }
    }

    /**
     * Same steps as updateStrikeThroughState, applied to italic.
     */
    fun updateItalicState(binding: TextStyleBinding, applyToCurrent: Boolean) {
        if (textItems.isNotEmpty()) {
            try {
                if (selectedIndex != -1 && selectedIndex < textItems.size && textItems.isNotEmpty()) {
                    if (applyToCurrent) {
                        stickerHelper.toggleItalic(
                            this.binding.svContainerCollageText, textItems[selectedIndex]
                        )
                    }

                    if (textItems[selectedIndex].italic) {
                        binding.ivItalic.setColorFilter(
                            styleModel.activeColor(), android.graphics.PorterDuff.Mode.SRC_IN
                        )
                    } else {
                        binding.ivItalic.setColorFilter(
                            styleModel.inactiveColor(), android.graphics.PorterDuff.Mode.SRC_IN
                        )
                    }
                }
            } catch (e: IndexOutOfBoundsException) {
                EventLogger.logError(
                    "FragmentCollageText: onStyleItalicClick: Catch: Index out of Bound!", e
                )
                CrashReporter.recordException(
                    e, getAppContext(), "onStyleItalicClick", "catch"
                )
            }
        } else {
            openPanel(this, 0)
        }


    }

    /**
     * Same steps as updateStrikeThroughState, applied to underline.
     */
    fun updateUnderlineState(binding: TextStyleBinding, applyToCurrent: Boolean) {
        if (textItems.isNotEmpty()) {
            try {
                if (selectedIndex != -1 && selectedIndex < textItems.size && textItems.isNotEmpty()) {
                    if (applyToCurrent) {
                        stickerHelper.toggleUnderline(
                            this.binding.svContainerCollageText, textItems[selectedIndex]
                        )
                    }
                    if (textItems[selectedIndex].underline) {
                        binding.ivUnderline.setColorFilter(
                            styleModel.activeColor(), android.graphics.PorterDuff.Mode.SRC_IN
                        )
                    } else {
                        binding.ivUnderline.setColorFilter(
                            styleModel.inactiveColor(), android.graphics.PorterDuff.Mode.SRC_IN
                        )
                    }
                }
            } catch (e: IndexOutOfBoundsException) {
                EventLogger.logError(
                    "FragmentCollageText: onStyleUnderlineClick: Catch: Index out of Bound!", e
                )
                CrashReporter.recordException(
                    e, getAppContext(), "onStyleUnderlineClick", "catch"
                )

            }
        } else {
            openPanel(this, 0)
        }


    }

    /**
     * Marks the selected sticker's font in the font list. It takes the first name in the sticker's
     * fonts, finds that name's position in the list built with 0, and submits the list built with
     * that position. For example, with entries A, B and C and font B, matchIndex becomes 1 and
     * getFontList(1) is submitted. When no name matches, -1 is passed, and a sticker with no fonts
     * leaves the list unchanged.
     */
    fun updateFontSelection() {
        if (textItems.isNotEmpty()) {
            try {
                if (selectedIndex != -1 && selectedIndex < textItems.size
                    && textItems.isNotEmpty() && textItems[selectedIndex].fonts.isNotEmpty()
                ) {
                    // This cast throws ClassCastException if the first entry is not a String, and
                    // only IndexOutOfBoundsException is caught here.
                    val fontName = (textItems[selectedIndex].fonts).first() as String
                    var index = 0
                    var matchIndex = -1
                    // getFontList(0) is called again here only so the name can be searched for by
                    // position.
                    for (font: Font in fontProvider.getFontList(0)) {
                        if (font.fontType == fontName) {
                            matchIndex = index
                            break
                        }
                        index++
                    }
                    fontProvider.getFontList(matchIndex).also { adapterFonts.submitList(it) }
                }
            } catch (e: IndexOutOfBoundsException) {
                EventLogger.logError(
                    "FragmentCollageText: updateFontSelection: Catch: Index out of Bound!", e
                )
                CrashReporter.recordException(
                    e, getAppContext(), "updateFontSelection", "catch"
                )
            }
        }

    }
}
