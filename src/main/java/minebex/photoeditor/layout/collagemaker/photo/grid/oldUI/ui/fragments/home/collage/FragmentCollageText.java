/*
 * Runs the collage text editor. The fragment keeps a list of text sticker items and a selected
 * index, and swaps one of four option panels into a single container: a text entry dialog, a font
 * list, style toggles or sliders. onViewCreated sets up the sticker canvas, builds the font panel,
 * opens the text dialog at once and then selects the second tab before registering a tab listener.
 * The style and font update methods read the item at selectedIndex, can toggle a style through the
 * StyleHelper, and tint the matching button with the palette's active or inactive colour; with no
 * items, the style updates reopen the text dialog instead. The session's hasChanges flag is set
 * when the dialog opens and cleared when the view is destroyed, and it decides whether going back
 * asks the user to discard.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import dev.pegasus.stickers.StickerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.Color;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.Font;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogDiscard;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogTextBox;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentOld;

import unnamed.Analytics;
import unnamed.CollageTextBinding;
import unnamed.CollageTextSupplier;
import unnamed.DrawableManager;
import unnamed.RecyclerViewHorizontalBinding;
import unnamed.Sticker2;
import unnamed.AdjustmentsBinding;
import unnamed.ColorListProvider;
import unnamed.ColorPaletteHelper;
import unnamed.DebouncedClickListener;
import unnamed.DebouncedMenuListener;
import unnamed.DefaultStickerIconListener;
import unnamed.ExpandIconAction;
import unnamed.FontListProvider;
import unnamed.FontsAdapter;
import unnamed.StickerItem;
import unnamed.StickerIcon;
import unnamed.StyleHelper;
import unnamed.StylePanelBinding;
import unnamed.TextStyleState2;

/**
 * Like the sticker screen, this fragment reads binding and editSession from BaseFragmentOld,
 * here typed to TextFragmentBinding.
 */
public final class FragmentCollageText extends BaseFragmentOld<CollageTextBinding> {

    /**
     * These four fields are read only through getValue, in showPanel, updateFontSelection and the
     * two getters below; what each one yields depends on the factory passed in.
     */
    public final Lazy<Object> colorProvider = LazyKt.lazy(ColorListProvider::new); // DialogProgressFactory case 23
    public final Lazy<Object> colorPaletteLazy = LazyKt.lazy(new CollageTextSupplier(this, 0)); // ColorPaletteHelper
    public final Lazy<Object> fontListLazy = LazyKt.lazy(FontListProvider::new); // DialogProgressFactory case 24
    public final Lazy<Object> styleHelperLazy = LazyKt.lazy(new CollageTextSupplier(this, 1)); // StyleHelper
    /**
     * These are the text items on the canvas. Every style and font update indexes this list with
     * selectedIndex, and an empty list makes the style updates open the text dialog instead.
     */
    public final ArrayList stickers = new ArrayList<>();
    /**
     * Both adapters are replaced each time their panel is shown: fontsAdapter by the font panel
     * (mode 1) and colorsAdapter by the style panel (mode 0).
     */
    public FontsAdapter fontsAdapter;
    public FontsAdapter colorsAdapter;
    /**
     * handleBack sets this to true when it shows the discard dialog and clears it once that dialog
     * has left the child fragment manager, so only one discard dialog shows at a time.
     */
    public boolean discardShown;
    /**
     * An int field starts at 0, so the first item counts as selected by default; -1 is rejected by
     * every bounds check below.
     */
    public int selectedIndex;
    /**
     * Keeps the latest text dialog so the next open can pass it to d before replacing it.
     */
    public DialogTextBox textBoxDialog;

    /**
     * This listener is registered on the tab layout only after onViewCreated has chosen the
     * starting tab.
     */
    /** TabChangeListener case 2: each tab opens its panel (text, fonts, style, sliders). */
    public final TabLayout.OnTabSelectedListener tabChangeListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            showPanel(tab.getPosition(), null);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            showPanel(tab.getPosition(), null);
        }
    };

    /** The text of the canvas being edited, or null when there is none. */
    public final StickerItem selectedItem() {
        return selectedIndex >= 0 && selectedIndex < stickers.size() ? (StickerItem) stickers.get(selectedIndex) : null;
    }

    /**
     * Equivalent to showPanel(i, null); with i equal to 0 it opens the text dialog with no
     * starting text.
     */
    public static void openPanel(FragmentCollageText fragmentCollageText, int i) {
        fragmentCollageText.showPanel(i, null);
    }

    public final ColorPaletteHelper getColorPalette() {
        return (ColorPaletteHelper) colorPaletteLazy.getValue();
    }

    public final StyleHelper getStyleHelper() {
        return (StyleHelper) styleHelperLazy.getValue();
    }

    /**
     * Clearing the container first ensures it holds exactly one panel at a time.
     */
    public final void setPanelView(View view) {
        binding.containerFrame.removeAllViews();
        binding.containerFrame.addView(view);
    }

    /**
     * Shows the panel for the given type: 0 opens the text input dialog,
     * 1 the fonts, 2 the text styles and 3 the adjustments.
     */
    public final void showPanel(int type, String arg2){
        // Only type 0 reads arg2, using it as the dialog's starting text. Other types ignore it,
        // and values outside 0 to 3 match no case, which leaves the current panel as it is.
        DrawableManager sess = editSession;
        final ArrayList items = this.stickers;
        switch (type){
            case 1: {

                // With attachToRoot false, panelRoot supplies only layout parameters; setPanelView
                // adds the view itself.
                View inflate = getLayoutInflater().inflate(
                        R.layout.recycler_view_horizontal,
                        (ViewGroup) binding.root,
                        false);
                RecyclerViewHorizontalBinding font = RecyclerViewHorizontalBinding.bind(inflate);
                // The field is overwritten, so updateFontSelection always works on the adapter of
                // the panel built most recently.
                // FontSelectCallback case 13: the text takes the font.
                final FontsAdapter fontsAdapter_ = fontsAdapter = new FontsAdapter((position, item) -> {
                    StickerItem text = selectedItem();
                    if (text == null) return;
                    text.typeface = Typeface.create(((Font) item).fontType, Typeface.NORMAL);
                    text.fontNames.add(((Font) item).title);
                    text.refresh();
                    binding.stickerView.invalidate();
                }, 1);
                font.recyclerView.setAdapter(fontsAdapter_);
                // With no item animator, resubmitted lists redraw without change animations.
                font.recyclerView.setItemAnimator(null);

                // The list is first submitted with position 0; when text items exist,
                // updateFontSelection then resubmits it with the selected item's font position.
                ArrayList fonts = ((FontListProvider) fontListLazy.getValue()).getFonts(0);
                FontsAdapter selector = this.fontsAdapter;
                selector.submitList(fonts);
                if (!items.isEmpty()) {
                    this.updateFontSelection();
                }

                setPanelView(inflate);

                break;
            }
            case 2: {

                View v = getLayoutInflater().inflate(
                        R.layout.view_collage_text_style,
                        (ViewGroup) binding.root,
                        false);
                StylePanelBinding stylePanel = StylePanelBinding.bind(v);
                // Colour choices reuse FontsAdapter with mode 0 and a colour callback.
                // ColorSelectCallback case 11: the text takes the colour.
                final FontsAdapter colorsAdapter_ = colorsAdapter = new FontsAdapter((position, item) -> {
                    StickerItem text = selectedItem();
                    if (text == null) return;
                    text.setTextColor(requireContext().getColor(((Color) item).colorId));
                    binding.stickerView.invalidate();
                }, 0);
                ((RecyclerView) stylePanel.colorsRecycler).setAdapter(colorsAdapter_);

                ArrayList colors = ((ColorListProvider) colorProvider.getValue()).getColors(0);
                FontsAdapter selector = this.colorsAdapter;
                selector.submitList(colors);
                // The last argument chooses the style each listener handles, and strikethrough
                // uses 0 rather than 4.
                // StyleClickListener cases 1, 2, 3 and 0.
                stylePanel.boldButton.setOnClickListener(view -> updateBold(stylePanel, true));
                stylePanel.italicButton.setOnClickListener(view -> updateItalic(stylePanel, true));
                stylePanel.underlineButton.setOnClickListener(view -> updateUnderline(stylePanel, true));
                stylePanel.strikeThroughButton.setOnClickListener(view -> updateStrike(stylePanel, true));
                // Passing false only tints the buttons to match the selected item without toggling
                // anything. The isEmpty guard matters because with no items these methods would
                // open the text dialog instead.
                if (!items.isEmpty()) {
                    this.updateBold(stylePanel, false);
                    this.updateItalic(stylePanel, false);
                    this.updateUnderline(stylePanel, false);
                    this.updateStrike(stylePanel, false);
                }

                setPanelView(v);

                break;
            }
            case 0:{

                // getContext() is null while the fragment is detached; in that case the keyboard
                // step is skipped. "input_method" is the value of Context.INPUT_METHOD_SERVICE.
                Context context = this.getContext();
                InputMethodManager imm = (InputMethodManager) (context != null
                        ? context.getSystemService("input_method") : null);
                if (imm != null){

                    imm.toggleSoftInput(
                            InputMethodManager.SHOW_FORCED,
                            0);
                }

                // The previous dialog, if there is one, goes through d(false, false) before the
                // field points to the new dialog.
                if (this.textBoxDialog != null) {

                    this.textBoxDialog.dismissAllowingStateLoss();
                }

                final DialogTextBox textBoxDialog = new DialogTextBox();

                final Bundle bundle = new Bundle();
                // When called through openPanel the value is null, so the dialog receives a null
                // "text" argument.
                bundle.putString(
                        "text",
                        arg2);
                textBoxDialog.setArguments(bundle);
                this.textBoxDialog = textBoxDialog;
                // The callback is attached before the dialog is shown, so the dialog has it from
                // the start.
                // DialogTextCallback case 12: the typed text goes onto the canvas, or replaces the
                // text being edited.
                this.textBoxDialog.setTextCallback(text -> {
                    onTextTyped(text);
                    return Unit.INSTANCE;
                });

                textBoxDialog.show(
                        this.getChildFragmentManager(),
                        "dialog_text_box");

                // hasChanges becomes true as soon as the dialog opens, even if nothing is typed,
                // so a later back press will ask to discard.
                sess.getCollageState().hasChanges = true;

                // The tab is moved only when the first tab is selected, so a dialog opened while
                // another tab is active leaves the tab choice alone.
                if (binding.tabLayout.getSelectedTabPosition() == 0) {

                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1), true);

                }

                break;
            }
            case 3:{

                DrawableManager session = sess;
                // Each slider starts from this state object and is given that same object in its
                // listener.
                final TextStyleState2 textStyleState2 = session.getCollageState();
                View inflate = getLayoutInflater().inflate(
                        R.layout.view_collage_text_adjustments,
                        (ViewGroup) binding.root,
                        false);
                AdjustmentsBinding adjustments = AdjustmentsBinding.bind(inflate);
                Slider tertiarySlider = (Slider) adjustments.tertiarySlider;
                Slider secondarySlider = (Slider) adjustments.secondarySlider;
                Slider primarySlider = (Slider) adjustments.primarySlider;
                // The last argument (0, 1, 2) tells the listener which slider and which stored
                // value it handles.
                // AdjustmentSliderListener cases 0 to 2: opacity, shadow and size of the text.
                primarySlider.addOnChangeListener((slider, value, fromUser) -> {
                    textStyleState2.primaryValue = value;
                    StickerItem text = selectedItem();
                    if (text != null) text.setAlpha(Math.round(value * 2.55f));
                    binding.stickerView.invalidate();
                });
                secondarySlider.addOnChangeListener((slider, value, fromUser) -> {
                    textStyleState2.secondaryValue = value;
                    StickerItem text = selectedItem();
                    if (text != null) text.paint.setShadowLayer(value / 5f, 2f, 2f, 0xFF000000);
                    binding.stickerView.invalidate();
                });
                tertiarySlider.addOnChangeListener((slider, value, fromUser) -> {
                    textStyleState2.tertiaryValue = value;
                    StickerItem text = selectedItem();
                    if (text != null) {
                        text.paint.setTextSize(20f + value);
                        text.refresh();
                    }
                    binding.stickerView.invalidate();
                });
                // With no items the sliders are disabled, but they still show the stored values
                // set below.
                if (items.isEmpty()) {
                    primarySlider.setEnabled(false);
                    secondarySlider.setEnabled(false);
                    tertiarySlider.setEnabled(false);
                }
                // A Material Slider requires each value to fall inside the range its layout
                // defines.
                primarySlider.setValue(textStyleState2.primaryValue);
                secondarySlider.setValue(textStyleState2.secondaryValue);
                tertiarySlider.setValue(textStyleState2.tertiaryValue);
                setPanelView(inflate);
                break;
            }
        }
    }
    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        return inflateView(R.layout.fragment_collage_text, inflater, container);
    }

    /** A typed text: it replaces the text being edited, or goes onto the canvas as a new one. */
    public final void onTextTyped(String text) {
        if (text == null || text.trim().isEmpty()) return;
        StickerItem item = selectedItem();
        if (item != null && item == binding.stickerView.getCurrentSticker()) {
            item.text = text;
            item.refresh();
            binding.stickerView.invalidate();
            return;
        }
        StickerItem added = new StickerItem(text, requireContext().getColor(R.color.collage_palette_black), 48f);
        binding.stickerView.addSticker(added);
    }

    /** Draws the canvas with its texts at the collage's own size and makes it the collage. */
    public final void applyTexts() {
        TextStyleState2 state = editSession.getCollageState();
        state.background = new BitmapDrawable(getResources(), binding.stickerView.renderOver(state.background));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag after super means the next visit starts with no pending changes, so
        // back navigates straight away until a dialog opens again.
        editSession.getCollageState().hasChanges = false;
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        Analytics.logEvent("COLLAGE_TEXT_SCREEN");
        binding.image.setBackground(editSession.getCollageState().background);
        // 0: delete icon position, 3: resize icon position
        StickerIcon[] stickerIcon = new StickerIcon[]{
                new StickerIcon(
                        requireContext().getDrawable(R.drawable.ic_cross),
                        0),
                new StickerIcon(
                        requireContext().getDrawable(R.drawable.ic_expand),
                        3)};

        stickerIcon[0].iconEvent = new DefaultStickerIconListener();
        stickerIcon[1].iconEvent =  new ExpandIconAction(12);

        binding.stickerView.setIcons(Arrays.asList(stickerIcon));
        binding.stickerView.setLocked(false);
        binding.stickerView.setConstrained(true);
        // StickerOperationListener case 13: the texts on the canvas and which one is edited.
        binding.stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(Sticker2 sticker) {
                stickers.add(sticker);
                selectedIndex = stickers.size() - 1;
            }

            @Override
            public void onStickerClicked(Sticker2 sticker) {
                selectedIndex = stickers.indexOf(sticker);
            }

            @Override
            public void onStickerDeleted(Sticker2 sticker) {
                stickers.remove(sticker);
                selectedIndex = stickers.size() - 1;
            }

            @Override
            public void onStickerTouchedDown(Sticker2 sticker) {
                selectedIndex = stickers.indexOf(sticker);
            }

            @Override
            public void onStickerZoomFinished(Sticker2 sticker) {
            }
        });

        // The font panel is built first, then the text dialog opens with null text. As a result,
        // the screen starts with hasChanges set and the font list in the container.
        showPanel(1, null);
        openPanel(this, 0);

        // The same factory class that provides the lazy helpers with 0 and 1 is used here with 2
        // as the navigation callback.
        binding.toolbar.setNavigationOnClickListener(
                new DebouncedClickListener(
                        500L,
                        new CollageTextSupplier(this, 2),
                        1));
        binding.toolbar.setOnMenuItemClickListener(new DebouncedMenuListener(
                500L,
                item -> { // MenuItemClickListener case 10: done puts the texts onto the collage.
                    if (!stickers.isEmpty()) applyTexts();
                    FragmentUtils.navigateBack(this, R.id.fragmentCollageText);
                    return Unit.INSTANCE;
                }));
        // The tab is selected before the listener is added at the next line, so this starting
        // selection is not reported to tabChangeListener.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1), true);
        binding.tabLayout.addOnTabSelectedListener(tabChangeListener);
        FragmentUtils.onBackPressed(this, () -> {
            handleBack();
            return Unit.INSTANCE;
        });

    }


    /**
     * A back request with no pending changes leaves through navigateBack. With pending changes it
     * shows the discard dialog unless one is already showing; calls made while it shows do nothing.
     * A new dialog object is built on every call, even when it is not shown.
     */
    public final void handleBack() {
        DialogDiscard dialogDiscard = new DialogDiscard();
        // DiscardCallback case 13: confirming leaves without the texts.
        dialogDiscard.setCallback(() -> {
            FragmentUtils.navigateBack(this, R.id.fragmentCollageText);
            return Unit.INSTANCE;
        });

        if (this.editSession.getCollageState().hasChanges) {
            if (this.discardShown && this.getChildFragmentManager().findFragmentByTag("discard_dialog") == null) {
                this.discardShown = false;
            }
            if (!this.discardShown) {
                this.discardShown = true;
                dialogDiscard.showNow(
                        this.getChildFragmentManager(),
                        "discard_dialog");
            }
        } else {
            // The fragment's own destination id is passed so the helper can navigate away from
            // this screen.
            FragmentUtils.navigateBack(
                    this, R.id.fragmentCollageText
            );
        }
    }


    /**
     * With applyStyle true, bold is toggled on the selected item first, and the button is then
     * tinted from the item's new isBold. With false, the method only reflects the current state.
     * Example: with 2 items and selectedIndex 2 (or -1), the bounds check fails and nothing
     * changes. With no items, the text dialog opens instead.
     */
    public final void updateBold(StylePanelBinding binding, boolean applyStyle) {

        final ArrayList items = this.stickers;
        if (!items.isEmpty()) {
            try {
                ImageView bold_img;
                if (this.selectedIndex != -1 && this.selectedIndex < items.size() && !items.isEmpty()) {
                    if (applyStyle) {
                        this.getStyleHelper().toggleBold(
                                this.binding.stickerView,
                                (StickerItem) items.get(this.selectedIndex));
                    }

                    bold_img = (ImageFilterView) binding.boldButton;
                    // This reads the flag after the toggle, so the tint matches the state just
                    // set.
                    if (((StickerItem) items.get(this.selectedIndex)).isBold) {
                        bold_img.setColorFilter(this.getColorPalette().activeColor(), PorterDuff.Mode.SRC_IN);
                    } else {
                        bold_img.setColorFilter(this.getColorPalette().inactiveColor(), PorterDuff.Mode.SRC_IN);
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                // An index failure at any point here, including inside toggleBold, is logged to
                // Analytics, and the button tint is left unchanged.
                Analytics.logError("FragmentCollageText: onStyleBoldClick: Catch: Index out of Bound!", e);
            }
        } else {
            openPanel(this, 0);
        }

    }

    /**
     * Follows the same flow as updateBold, using toggleItalic, isItalic and the italic button.
     */
    public final void updateItalic(StylePanelBinding binding, boolean applyStyle) {

        final ArrayList items = this.stickers;
        if (!items.isEmpty()) {
            try {
                ImageView italic_img;
                if (this.selectedIndex != -1 && this.selectedIndex < items.size() && !items.isEmpty()) {
                    if (applyStyle) {
                        this.getStyleHelper().toggleItalic(
                                this.binding.stickerView,
                                (StickerItem) items.get(this.selectedIndex));
                    }

                    italic_img = (ImageFilterView) binding.italicButton;
                    if (((StickerItem) items.get(this.selectedIndex)).isItalic) {
                        italic_img.setColorFilter(this.getColorPalette().activeColor(), PorterDuff.Mode.SRC_IN);
                    } else {
                        italic_img.setColorFilter(this.getColorPalette().inactiveColor(), PorterDuff.Mode.SRC_IN);
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                Analytics.logError("FragmentCollageText: onStyleItalicClick: Catch: Index out of Bound!", e);
            }
        } else {
            openPanel(this, 0);
        }

    }

    /**
     * Follows the same flow as updateBold, using toggleUnderline, isUnderline and the underline
     * button.
     */
    public final void updateUnderline(StylePanelBinding binding, boolean applyStyle) {

        final ArrayList stickItems = this.stickers;
        if (!stickItems.isEmpty()) {
            try {
                ImageView underline_img;
                if (this.selectedIndex != -1 && this.selectedIndex < stickItems.size() && !stickItems.isEmpty()) {
                    if (applyStyle) {
                        this.getStyleHelper().toggleUnderline(
                                this.binding.stickerView,
                                (StickerItem) stickItems.get(this.selectedIndex));
                    }

                    underline_img = (ImageFilterView) binding.underlineButton;
                    if (((StickerItem) stickItems.get(this.selectedIndex)).isUnderline) {
                        underline_img.setColorFilter(this.getColorPalette().activeColor(), PorterDuff.Mode.SRC_IN);
                    } else {
                        underline_img.setColorFilter(this.getColorPalette().inactiveColor(), PorterDuff.Mode.SRC_IN);
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                Analytics.logError("FragmentCollageText: onStyleUnderlineClick: Catch: Index out of Bound!", e);
            }
        } else {
            openPanel(this, 0);
        }

    }

    /**
     * Follows the same flow as updateBold, using toggleStrikeThrough, isStrikeThrough and the
     * strikethrough button.
     */
    public final void updateStrike(StylePanelBinding binding, boolean applyStyle) {

        final ArrayList items = this.stickers;
        if (!items.isEmpty()) {
            try {
                ImageView strike_img;
                if (this.selectedIndex != -1 && this.selectedIndex < items.size() && !items.isEmpty()) {
                    if (applyStyle) {
                        this.getStyleHelper().toggleStrikeThrough(
                                this.binding.stickerView,
                                (StickerItem) items.get(this.selectedIndex));
                    }

                    strike_img = (ImageFilterView) binding.strikeThroughButton;
                    if (((StickerItem) items.get(this.selectedIndex)).isStrikeThrough) {
                        strike_img.setColorFilter(this.getColorPalette().activeColor(), PorterDuff.Mode.SRC_IN);
                    } else {
                        strike_img.setColorFilter(this.getColorPalette().inactiveColor(), PorterDuff.Mode.SRC_IN);
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                Analytics.logError("FragmentCollageText: onStyleStrikeThroughClick: Catch: Index out of Bound!", e);
            }
        } else {
            openPanel(this, 0);
        }

    }

    /**
     * Finds the position in the font list whose fontName equals the name picked from the selected
     * item's fontNames, then resubmits getFonts with that position to fontsAdapter. Unlike the
     * style updates, an empty item list does nothing here. It relies on fontsAdapter having been
     * created by the font panel.
     */
    public final void updateFontSelection() {

        final ArrayList items = this.stickers;
        if (!items.isEmpty()) {
            try {

                final FontListProvider fontListProvider;
                // Besides the index bounds, the selected item must have at least one font name, or
                // no name can be picked to match.
                if (this.selectedIndex != -1 && this.selectedIndex < items.size() && !items.isEmpty() && !((StickerItem) items.get(this.selectedIndex)).fontNames.isEmpty()) {
                    java.util.List<String> fontNames = ((StickerItem) items.get(this.selectedIndex)).fontNames;
                    String selectedFont = fontNames.get(fontNames.size() - 1);

                    fontListProvider = (FontListProvider) fontListLazy.getValue();
                    ArrayList fonts = fontListProvider.getFonts(0);

                    // If no font name matches, newPosition stays at -1, and getFonts(-1) is the
                    // list that gets submitted.
                    int newPosition = -1;
                    int i = 0;

                    // The loop increments i only after a non-matching item, and break skips that
                    // step. Example: for names A, B, C with B selected, i is 1 at the match, so
                    // newPosition is 1.
                    for(Iterator iterator = fonts.iterator(); iterator.hasNext(); ++i) {
                        Object font = iterator.next();
                        if (((Font) font).title.equals(selectedFont)) {
                            newPosition = i;
                            break;
                        }
                    }

                    ArrayList selectedFonts = ((FontListProvider) fontListLazy.getValue()).getFonts(newPosition);
                    FontsAdapter selector = this.fontsAdapter;
                    selector.submitList(selectedFonts);
                }
            }
            catch (IndexOutOfBoundsException e) {
                Analytics.logError("FragmentCollageText: updateFontSelection: Catch: Index out of Bound!", e);
            }
        }

    }
}
