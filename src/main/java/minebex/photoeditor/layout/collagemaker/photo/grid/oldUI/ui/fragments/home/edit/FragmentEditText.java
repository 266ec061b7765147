/*
 * Lets the user add and style text over a photo held by the shared edit session. The session's
 * text drawable or bitmap is shown in two image views, and a sticker view carries the text items.
 * showPanel fills one options container with a panel chosen by index: the text-entry dialog, a
 * font list, style toggles or adjustment sliders. The textItems list and selectedIndex together
 * pick the item that the style and font updates work on. The session's isModified flag decides
 * whether leaving goes straight back or first asks to discard, so setup resets it after opening
 * the first panels.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import dev.pegasus.stickers.StickerView;
import dev.pegasus.stickers.TextSticker;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.Color;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.Font;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogDiscard;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogTextBox;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentOld;

import unnamed.AdjustmentsBinding;
import unnamed.Analytics;
import unnamed.BitmapUtils;
import unnamed.ColorListProvider;
import unnamed.ColorPaletteHelper;
import unnamed.CompareTouchListener;
import unnamed.DefaultStickerIconListener;
import unnamed.DrawableManager;
import unnamed.ExpandIconAction;
import unnamed.FontListProvider;
import unnamed.FontsAdapter;
import unnamed.FragmentEditTextBinding;
import unnamed.RecyclerViewHorizontalBinding;
import unnamed.Sticker2;
import unnamed.StickerIcon;
import unnamed.StickerItem;
import unnamed.StyleHelper;
import unnamed.StylePanelBinding;
import unnamed.TextStyleState;

public final class FragmentEditText extends BaseFragmentOld<FragmentEditTextBinding> {
    /**
     * Index into textItems used by every update method; -1, or any value at or above the list
     * size, means no usable selection and the update is skipped.
     */
    public int selectedIndex;

    /**
     * Set when the discard dialog is first shown and never cleared in this class; confirmDiscard
     * shows that dialog only while no discard dialog is already showing.
     */
    public boolean discardShown = false;

    /**
     * Both adapters are replaced each time panel 1 or panel 2 is rebuilt, so they always belong to
     * the panel currently in the container.
     */
    public FontsAdapter fontAdapter;
    public FontsAdapter colorAdapter;

    /**
     * Holds only the most recently opened text dialog; showPanel(0) hands the previous one to d
     * before overwriting this reference.
     */
    public DialogTextBox textBoxDialog;

    /**
     * Each LazyValue is created once with its factory and resolved on the first getValue call, so
     * the providers and helpers are built only when a panel or update needs them.
     */
    public final Lazy colorsProvider = LazyKt.lazy(
            ColorListProvider::new
    );
    // EditTextAction cases 0 and 1 (that helper's other cases belong to another screen).
    public final Lazy tintProvider = LazyKt.lazy(
            () -> new ColorPaletteHelper(requireContext())
    );

    public final Lazy fontsProvider = LazyKt.lazy(
            FontListProvider::new
    );

    public final Lazy styleHelperLazy = LazyKt.lazy(
            StyleHelper::new
    );

    /**
     * Raw list whose entries are cast to StickerItem by the update methods; an empty list makes
     * the style methods open the text dialog instead of styling.
     */
    public final ArrayList textItems = new ArrayList();

    /**
     * Registered on the tab layout at the end of onViewCreated, after the initial tab is chosen.
     */
    public final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        // A tab opens its panel (TabChangeListener case 3); the Text tab also when chosen again.
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            openPanel(FragmentEditText.this, tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            if (tab.getPosition() == 0) {
                openPanel(FragmentEditText.this, 0);
            }
        }
    };

    /**
     * Always passes null text, so a dialog opened this way receives a null "text" argument.
     */
    public static void openPanel(FragmentEditText textBox, int index) {
        textBox.showPanel(index, null);
    }

    /**
     * Clearing the container first keeps exactly one options panel on screen; without it, each
     * switch would stack another panel under the old one.
     */
    public final void setPanelView(View view) {
        FragmentEditTextBinding stickerOrActionPanel = this.binding;
        stickerOrActionPanel.optionsContainer.removeAllViews();
        stickerOrActionPanel.optionsContainer.addView(view);
    }

    /**
     * The helper is built lazily on first use and shared by all four style updates.
     */
    public final StyleHelper getStyleHelper() {
        return (StyleHelper) this.styleHelperLazy.getValue();
    }

    // 0: text input dialog, 1: fonts, 2: text style, 3: adjustments
    public final void showPanel(int type, String text) {
        DrawableManager session = this.editSession;
        FragmentEditTextBinding stickerOrActionPanel = this.binding;
        if (type != 0) {
            ArrayList items = this.textItems;
            if (type == 1) {
                View rView = getLayoutInflater().inflate(R.layout.recycler_view_horizontal, stickerOrActionPanel.optionsLayout, false);
                RecyclerViewHorizontalBinding binding = RecyclerViewHorizontalBinding.bind(rView);
                // The font list comes from getFonts(0); the highlighted entry is then corrected by
                // updateFontSelection only when at least one text item exists.
                // A font tap sets it on the selected text (FontItemClickListener case 14).
                FontsAdapter adapter = this.fontAdapter = new FontsAdapter((position, font) -> applyFont((Font) font), 1);
                binding.recyclerView.setAdapter(adapter);
                // With no item animator, replacing the whole item list does not play change
                // animations on the font row.
                binding.recyclerView.setItemAnimator(null);
                FontListProvider provider = (FontListProvider) this.fontsProvider.getValue();
                ArrayList list = FontListProvider.getFonts(0);
                FontsAdapter fontSelector = this.fontAdapter;
                fontSelector.submitList(list);
                if (!items.isEmpty()) {
                    updateFontSelection();
                }

                setPanelView(rView);
                return;
            }
            if (type == 2) {
                View rView = getLayoutInflater().inflate(R.layout.view_collage_text_style, stickerOrActionPanel.optionsLayout, false);
                StylePanelBinding binding = StylePanelBinding.bind(rView);
                // The four style buttons share one listener class, told apart by the codes 3, 0, 1
                // and 2 for bold, italic, underline and strikethrough.
                // A colour tap colours the selected text (ColorClickListener case 14).
                this.colorAdapter = new FontsAdapter((position, color) -> applyColor((Color) color), 0);
                ((RecyclerView) binding.colorsRecycler).setAdapter(this.colorAdapter);

                ColorListProvider provider = (ColorListProvider) this.colorsProvider.getValue();
                ArrayList colorList = ColorListProvider.getColors(0);

                FontsAdapter colorSelector = this.colorAdapter;
                colorSelector.submitList(colorList);
                // Each button toggles its style on the selected text (StyleClickListener).
                ((ImageFilterView) binding.boldButton).setOnClickListener(v -> updateBoldStyle(binding, true));
                ((ImageFilterView) binding.italicButton).setOnClickListener(v -> updateItalicStyle(binding, true));
                ((ImageFilterView) binding.underlineButton).setOnClickListener(v -> updateUnderlineStyle(binding, true));
                ((ImageFilterView) binding.strikeThroughButton).setOnClickListener(v -> updateStrikeStyle(binding, true));

                // Passing false only refreshes the button tints to match the selected item; the
                // styles themselves are not toggled when the panel opens.
                if (!items.isEmpty()) {
                    updateBoldStyle(binding, false);
                    updateItalicStyle(binding, false);
                    updateUnderlineStyle(binding, false);
                    updateStrikeStyle(binding, false);
                }

                setPanelView(rView);
                return;
            }
            if (type == 3) {
                // The sliders read and write this one text state object, which is shared through
                // the session with the rest of the editor.
                TextStyleState textStyle = session.getState();
                View rView = getLayoutInflater().inflate(R.layout.view_collage_text_adjustments, stickerOrActionPanel.optionsLayout, false);
                AdjustmentsBinding binding = AdjustmentsBinding.bind(rView);
                Slider strokeAlphaSlider = (Slider) binding.tertiarySlider;
                Slider strokeSlider = (Slider) binding.secondarySlider;
                Slider alphaSlider = (Slider) binding.primarySlider;
                // Each slider keeps its value in the text state; the opacity also goes to the
                // selected text (the text-panel listener this screen names SliderChangeListener,
                // cases 0-2, written here; unnamed/SliderChangeListener is the tools' size sliders).
                alphaSlider.addOnChangeListener((slider, value, fromUser) -> {
                    textStyle.alpha = value;
                    StickerItem item = selectedItem();
                    if (item != null) {
                        item.sticker.setAlpha((int) (value * 255 / 100));
                        stickerOrActionPanel.stickerView.invalidate();
                    }
                });
                strokeSlider.addOnChangeListener((slider, value, fromUser) -> textStyle.strokeWidth = value);
                strokeAlphaSlider.addOnChangeListener((slider, value, fromUser) -> textStyle.strokeAlpha = value);

                // With no text items the sliders stay visible but disabled, still showing the
                // stored alpha, stroke width and stroke alpha.
                if (items.isEmpty()) {
                    alphaSlider.setEnabled(false);
                    strokeSlider.setEnabled(false);
                    strokeAlphaSlider.setEnabled(false);
                }

                alphaSlider.setValue(textStyle.alpha);
                strokeSlider.setValue(textStyle.strokeWidth);
                strokeAlphaSlider.setValue(textStyle.strokeAlpha);

                setPanelView(rView);
                return;
            }
        } else {
            Context context = this.getContext();
            // The input method service is looked up by its string name; with no attached context
            // the keyboard step is skipped.
            InputMethodManager imm = context != null ? (InputMethodManager) context.getSystemService("input_method") : null;
            if (imm != null) {
                imm.toggleSoftInput(2, 0);
            }

            if (this.textBoxDialog != null && this.textBoxDialog.isAdded()) {
                this.textBoxDialog.dismissAllowingStateLoss();
            }

            // The initial text travels in the "text" argument, and the dialog reports back through
            // the callback set before it is shown.
            DialogTextBox dialog = new DialogTextBox();
            Bundle args = new Bundle();
            args.putString("text", text);
            dialog.setArguments(args);
            this.textBoxDialog = dialog;
            // Done adds the text as a new sticker (ColorSelectCallback case 14).
            dialog.setTextCallback(entered -> {
                addText(entered);
                return Unit.INSTANCE;
            });
            dialog.show(this.getChildFragmentManager(), "dialog_text_box");

            // Opening the text dialog counts as a change, so leaving after this point goes through
            // the discard dialog.
            session.getState().isModified = true;
            // This call runs only while position 0 is the selected tab, so a tab chosen by the
            // user later is left as it is.
            if (stickerOrActionPanel.tabLayout.getSelectedTabPosition() == 0) {
                stickerOrActionPanel.tabLayout.selectTab(stickerOrActionPanel.tabLayout.getTabAt(1), true);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_edit_text, inflater, container);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Clearing the flag on teardown keeps a stale change marker from carrying over into the
        // next edit of the session.
        editSession.getState().isModified = false;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.logEvent("EDIT_PHOTO_TEXT");
        DrawableManager session = this.editSession;
        FragmentEditTextBinding stickerOrActionPanel = this.binding;
        // The session holds either a drawable or a bitmap; the drawable is checked first and the
        // bitmap is only a fallback.
        Drawable textBitmaps = session.getState().drawable;

        if (textBitmaps != null) {
            // The original view shares the session's drawable, while the preview gets a mutated
            // copy from its constant state, so edits to the preview do not alter the original;
            // with no constant state the preview shows nothing.
            stickerOrActionPanel.originalImage.setImageDrawable(textBitmaps);
            // The preview gets its own mutable copy of the drawable
            Drawable.ConstantState constantState = textBitmaps.getConstantState();
            Drawable copy = null;
            if (constantState != null) {
                Drawable newDrawable = constantState.newDrawable();
                if (newDrawable != null) {
                    copy = newDrawable.mutate();
                }
            }
            stickerOrActionPanel.previewImage.setImageDrawable(copy);
        } else {
            Bitmap colorBitmap = session.getState().bitmap;
            if (colorBitmap != null) {
                // In the bitmap case both views show the same bitmap object.
                stickerOrActionPanel.previewImage.setImageBitmap(colorBitmap);
                stickerOrActionPanel.originalImage.setImageBitmap(colorBitmap);
            } else {
                // With neither image the user gets an error toast and this fragment is popped.
                Log.d("FragmentEditText", "setUi: Drawable is null");
                String canvasBitmap = requireContext().getResources().getString(R.string.something_went_wrong_try_again_later);
                FragmentUtils.showToast(this, canvasBitmap);
                FragmentUtils.popFragment(this, R.id.fragmentEditText);
            }
        }

        // The sticker view gets only a close icon and an expand icon, each paired with its own
        // handler.
        StickerIcon closeIcon = new StickerIcon(requireContext().getDrawable(R.drawable.ic_cross), 0);
        closeIcon.iconEvent = new DefaultStickerIconListener();

        StickerIcon expandIcon = new StickerIcon(requireContext().getDrawable(R.drawable.ic_expand), 3);
        expandIcon.iconEvent = new ExpandIconAction(12);

        stickerOrActionPanel.stickerView.setIcons(ArraysKt.toList(
                new StickerIcon[]{closeIcon, expandIcon}
        ));

        stickerOrActionPanel.stickerView.setLocked(false);
        // Unlocked so the stickers can be edited, and constrained as the sticker view defines it.
        stickerOrActionPanel.stickerView.setConstrained(true);

        // The touched text becomes the selected one; a deleted one leaves the list
        // (DiscardCallback case 16).
        stickerOrActionPanel.stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(Sticker2 sticker) {
            }

            @Override
            public void onStickerClicked(Sticker2 sticker) {
                select(sticker);
            }

            @Override
            public void onStickerDeleted(Sticker2 sticker) {
                StickerItem item = itemOf(sticker);
                textItems.remove(item);
                selectedIndex = textItems.isEmpty() ? -1 : textItems.size() - 1;
            }

            @Override
            public void onStickerTouchedDown(Sticker2 sticker) {
                select(sticker);
            }

            @Override
            public void onStickerZoomFinished(Sticker2 sticker) {
            }
        });

        // The font panel is built before the text dialog opens, so the container already holds a
        // panel behind the dialog.
        openPanel(this, 1);
        openPanel(this, 0);

        View rView = stickerOrActionPanel.backButton;
        // The action buttons: back, save, add and delete.
        rView.setOnClickListener(v -> confirmDiscard());

        rView = stickerOrActionPanel.saveButton;
        rView.setOnClickListener(v -> saveText());

        rView = stickerOrActionPanel.addTextButton;
        rView.setOnClickListener(v -> openPanel(this, 0));

        rView = stickerOrActionPanel.deleteButton;
        rView.setOnClickListener(v -> stickerOrActionPanel.stickerView.removeCurrentSticker());

        // The listener is added only after the tab is chosen here.
        stickerOrActionPanel.tabLayout.selectTab(stickerOrActionPanel.tabLayout.getTabAt(1), true);
        stickerOrActionPanel.tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // Resetting after openPanel(this, 0) undoes the change marker that opening the dialog set,
        // so simply opening the screen and leaving needs no discard prompt.
        session.getState().isModified = false;

        rView = stickerOrActionPanel.touchOverlay;
        // Holding it shows the original (ShutterTouchListener case 7).
        rView.setOnTouchListener(new CompareTouchListener(stickerOrActionPanel.stickerContainer, stickerOrActionPanel.originalImage));
    }

    /** A new text, in the first palette colour, becomes a sticker and the selected text. */
    public final void addText(String text) {
        if (text == null || text.trim().isEmpty()) {
            return;
        }
        TextSticker sticker = new TextSticker(text, requireContext().getColor(ColorListProvider.getColors(0).get(0).colorId), 64.0F);
        textItems.add(new StickerItem(sticker));
        selectedIndex = textItems.size() - 1;
        binding.stickerView.addSticker(sticker);
        editSession.getState().isModified = true;
    }

    /** Apply: the picture with its texts, as drawn, becomes the session picture (EditTextAction 3). */
    public final void saveText() {
        FragmentEditTextBinding panel = this.binding;
        panel.stickerView.setBordersVisible(false);
        panel.stickerView.setHandlesVisible(false);
        if (panel.stickerContainer.getHeight() > 0 && panel.stickerContainer.getWidth() > 0) {
            Bitmap rendered = BitmapUtils.captureView(0, panel.stickerContainer);
            editSession.getState().bitmap = rendered;
            editSession.getState().drawable = BitmapUtils.toDrawable(requireContext(), rendered);
        } else {
            FragmentUtils.showToast(this, R.string.something_went_wrong_try_again_later);
        }
        editSession.getState().isModified = false;
        FragmentUtils.popFragment(this, R.id.fragmentEditText);
    }

    private StickerItem itemOf(Sticker2 sticker) {
        for (Object item : textItems) {
            if (((StickerItem) item).sticker == sticker) {
                return (StickerItem) item;
            }
        }
        return null;
    }

    private void select(Sticker2 sticker) {
        selectedIndex = textItems.indexOf(itemOf(sticker));
    }

    private StickerItem selectedItem() {
        return selectedIndex >= 0 && selectedIndex < textItems.size() ? (StickerItem) textItems.get(selectedIndex) : null;
    }

    private void applyFont(Font font) {
        StickerItem item = selectedItem();
        if (item != null) {
            item.fontNames.add(font.fontType);
            item.sticker.typeface = Typeface.create(font.fontType, Typeface.NORMAL);
            item.sticker.refresh();
            binding.stickerView.invalidate();
            editSession.getState().isModified = true;
        }
    }

    private void applyColor(Color color) {
        StickerItem item = selectedItem();
        if (item != null) {
            item.sticker.setTextColor(requireContext().getColor(color.colorId));
            binding.stickerView.invalidate();
            editSession.getState().isModified = true;
        }
    }

    /**
     * A new dialog is created on each call but shown only when the state is modified and no
     * discard dialog is currently showing; an unmodified state pops the fragment at once.
     */
    public final void confirmDiscard() {
        DialogDiscard dialog = new DialogDiscard();
        // Confirm leaves without the texts (DiscardDialogCallback case 14).
        dialog.setCallback(() -> {
            FragmentUtils.popFragment(this, R.id.fragmentEditText);
            return Unit.INSTANCE;
        });

        if (this.editSession.getState().isModified) {
            if (this.getChildFragmentManager().findFragmentByTag("discard_dialog") == null) {
                this.discardShown = true;
                dialog.show(this.getChildFragmentManager(), "discard_dialog");
            }
        } else {
            FragmentUtils.popFragment(this, R.id.fragmentEditText);
        }
    }

    /**
     * With canRegret true the bold style is applied to the selected item first, then the button
     * tint is read back from that item's isBold flag, so the icon follows the item's real state.
     */
    public final void updateBoldStyle(StylePanelBinding binding, boolean canRegret) {
        ArrayList items = this.textItems;
        // An empty list opens the text dialog instead, prompting the user to add text first.
        if (!items.isEmpty()) {
            try {
                // Example: with two items and selectedIndex 2 the check fails and nothing happens;
                // an index that still goes out of range is caught below and reported.
                if (this.selectedIndex != -1 && this.selectedIndex < items.size() && items.isEmpty() ^ true) {
                    if (canRegret) getStyleHelper().applyBold(this.binding.stickerView, (StickerItem) items.get(this.selectedIndex));

                    ImageView imageView = (ImageFilterView) binding.boldButton;
                    if (((StickerItem) items.get(this.selectedIndex)).isBold) {
                        imageView.setColorFilter(((ColorPaletteHelper) this.tintProvider.getValue()).getHighlightColor(), PorterDuff.Mode.SRC_IN);
                    } else {
                        imageView.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                Analytics.logException("fragmentEditText: onStyleBoldClick: Catch: Index out of Bound!", e);
                Log.e("FragmentEditText", "onStyleBoldClick: catch", e);
            }
        } else {
            openPanel(this, 0);
        }
    }

    /**
     * Same flow as updateBoldStyle, applying italic and tinting from the item's isItalic flag; an
     * invalid index is skipped without logging.
     */
    public final void updateItalicStyle(StylePanelBinding binding, boolean canRegret) {
        ArrayList items = this.textItems;
        if (!items.isEmpty()) {
            try {
                if (this.selectedIndex != -1 && this.selectedIndex < items.size() && items.isEmpty() ^ true) {
                    if (canRegret) getStyleHelper().applyItalic(this.binding.stickerView, (StickerItem) items.get(this.selectedIndex));

                    ImageView imageView = (ImageFilterView) binding.italicButton;
                    if (((StickerItem) items.get(this.selectedIndex)).isItalic) {
                        imageView.setColorFilter(((ColorPaletteHelper) this.tintProvider.getValue()).getHighlightColor(), PorterDuff.Mode.SRC_IN);
                    } else {
                        imageView.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                Analytics.logException("fragmentEditText: onStyleItalicClick: Catch: Index out of Bound!", e);
                Log.e("FragmentEditText", "onStyleItalicClick: catch", e);
            }
        } else {
            openPanel(this, 0);
        }
    }

    /**
     * Same flow as updateBoldStyle for strikethrough, except that an invalid index is also logged
     * and reported as an out-of-bounds error.
     */
    public final void updateStrikeStyle(StylePanelBinding binding, boolean canRegret) {
        ArrayList items = this.textItems;
        if (!items.isEmpty()) {
            try {
                if (this.selectedIndex != -1 && this.selectedIndex < items.size() && items.isEmpty() ^ true) {
                    if (canRegret) getStyleHelper().applyStrikethrough(this.binding.stickerView, (StickerItem) items.get(this.selectedIndex));

                    ImageView imageView = (ImageFilterView) binding.strikeThroughButton;
                    if (((StickerItem) items.get(this.selectedIndex)).isStrikethrough) {
                        imageView.setColorFilter(((ColorPaletteHelper) this.tintProvider.getValue()).getHighlightColor(), PorterDuff.Mode.SRC_IN);
                    } else {
                        imageView.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);
                    }
                } else {
                    // The exception is built only to carry the index and size into the logs; it is
                    // never thrown.
                    Throwable e = new IndexOutOfBoundsException("Regret Position " + this.selectedIndex + " while Size of RegretManager is " + items.size());
                    Log.d("FragmentEditText", "onStyleStrikeThroughClick: else: " + e.getMessage());
                    Analytics.logException("fragmentEditText: onStyleStrikeThroughClick: Index out of Bound!", e);
                }
            } catch (IndexOutOfBoundsException e2) {
                Analytics.logException("fragmentEditText: onStyleStrikeThroughClick: Catch: Index out of Bound!", e2);
                Log.e("FragmentEditText", "onStyleStrikeThroughClick: catch", e2);
            }
        } else {
            openPanel(this, 0);
        }
    }

    /**
     * Same flow as updateBoldStyle for underline; an invalid index is skipped without logging.
     */
    public final void updateUnderlineStyle(StylePanelBinding binding, boolean canRegret) {
        ArrayList items = this.textItems;
        if (!items.isEmpty()) {
            try {
                if (this.selectedIndex != -1 && this.selectedIndex < items.size() && items.isEmpty() ^ true) {
                    if (canRegret) getStyleHelper().applyUnderline(this.binding.stickerView, (StickerItem) items.get(this.selectedIndex));

                    ImageView imageView = (ImageFilterView) binding.underlineButton;
                    if (((StickerItem) items.get(this.selectedIndex)).isUnderline) {
                        imageView.setColorFilter(((ColorPaletteHelper) this.tintProvider.getValue()).getHighlightColor(), PorterDuff.Mode.SRC_IN);
                    } else {
                        imageView.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                Analytics.logException("fragmentEditText: onStyleUnderlineClick: Catch: Index out of Bound!", e);
                Log.e("FragmentEditText", "onStyleUnderlineClick: catch", e);
            }
        } else {
            openPanel(this, 0);
        }
    }

    /**
     * Unlike the style updates, an empty item list does nothing here rather than opening the text
     * dialog, and an item with no font names leaves the adapter as it is.
     */
    public final void updateFontSelection() {
        Lazy fontsLazy = this.fontsProvider;
        ArrayList items = this.textItems;
        if (!items.isEmpty()) {
            try {
                if (this.selectedIndex != -1 && this.selectedIndex < items.size() && items.isEmpty() ^ true) {
                    StickerItem item = (StickerItem) items.get(this.selectedIndex);
                    if (!item.fontNames.isEmpty()) {
                        // CollectionUtils.pick chooses one entry from the item's font names, and
                        // that path is matched against the font list.
                        String fontPath = (String) CollectionsKt.last(item.fontNames);
                        FontListProvider provider = (FontListProvider) fontsLazy.getValue();
                        ArrayList fontList = FontListProvider.getFonts(0);
                        // Position of the item's font in the list, -1 when not found
                        int selected = -1;
                        int counter = 0;
                        // Linear search by path; example: with paths A, B and C and fontPath B,
                        // selected becomes 1, while an unmatched path leaves it at -1.
                        for (Object font : fontList) {
                            if (((Font) font).fontType.equals(fontPath)) {
                                selected = counter;
                                break;
                            }
                            ++counter;
                        }
                        provider = (FontListProvider) fontsLazy.getValue();
                        // The list is fetched again with the found position, and that list
                        // replaces the adapter's items so the item's font is highlighted.
                        ArrayList list = FontListProvider.getFonts(selected);
                        FontsAdapter fontSelector = this.fontAdapter;
                        fontSelector.submitList(list);
                    }
                } else {
                    // An out-of-range selection is logged and reported rather than thrown, so the
                    // font panel stays usable.
                    Throwable e = new IndexOutOfBoundsException("Regret Position " + this.selectedIndex + " while Size of RegretManager is " + items.size());
                    Log.d("FragmentEditText", "updateFontSelection: else: " + e.getMessage());
                    Analytics.logException("fragmentEditText: updateFontSelection: Index out of Bound!", e);
                }
            } catch (IndexOutOfBoundsException e2) {
                Analytics.logException("fragmentEditText: updateFontSelection: Catch: Index out of Bound!", e2);
                Log.e("FragmentEditText", "updateFontSelection: catch", e2);
            }
        }
    }
}
