/*
 * Acts as the flow collector for editor template events: emit casts each value to an event,
 * matches its type and drives the fragment's navigation, canvases, progress and sticker list. It
 * shares the fragment's stickers list, stickerIndex and touchedDown with
 * EditorTemplateStickerListener, which sets them as stickers are added and touched. ShowLoading
 * opens the sticker editor with the default text, and HideLoadingAndUpdateSticker or StickerDone
 * later copy text back or discard an empty sticker. Each handled event returns Unit.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.editorTemplate.ui;

import android.content.Context;

import dev.dalrivia.templates.models.Template;

import java.util.ArrayList;

import androidx.lifecycle.LifecycleOwnerKt;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.FragmentNavigation;

import unnamed.Action;
import unnamed.Analytics;
import unnamed.BindingHolder2;
import unnamed.BottomBarAction;
import unnamed.Continuation;
import unnamed.CoroutineIntrinsics;
import unnamed.CoroutineLauncher;
import unnamed.EditorTemplateEvent;
import unnamed.FragmentEditorTemplateBinding;
import unnamed.HideLoadingAndUpdateSticker;
import unnamed.IntentUtils;
import unnamed.Lazy;
import unnamed.NavigateBack;
import unnamed.NavigateToPremium;
import unnamed.NavigateToResult;
import unnamed.ObserveEditorResult;
import unnamed.ResultArgs;
import unnamed.ShowError;
import unnamed.ShowLoading;
import unnamed.SharedUtils;
import unnamed.StickerDone;
import unnamed.StickerEditor;
import unnamed.StickerInterface;
import unnamed.StickerItem;
import unnamed.Strings;
import unnamed.SwitchedInvoker;
import unnamed.TemplateLoaded;
import unnamed.TextSticker;
import unnamed.ToggleBottomBar;
import unnamed.Unit;

/*
 * Applies the editor template events emitted by the view model to the fragment.
 */
public final class EditorTemplateEventCollector implements Action {

    public final EditorTemplateFragment fragment;

    public EditorTemplateEventCollector(EditorTemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Any value that is not an EditorTemplateEvent throws ClassCastException at this cast,
        // before any branch runs.
        EditorTemplateEvent event = (EditorTemplateEvent) value;
        // textLazy holds the default sticker text: ShowLoading opens the editor with it, and
        // StickerDone treats a sticker still showing it as empty.
        Lazy textLazy = fragment.textLazy;
        ArrayList stickers = fragment.stickers;
        if (event instanceof ObserveEditorResult) {
            SharedUtils.setFragmentResultListener(fragment, "isFromEditorScreen", new SwitchedInvoker(0, fragment));
        } else if (event instanceof NavigateBack) {
            FragmentNavigation.popTo(fragment, R.id.editorTemplateFragment);
        } else if (event instanceof NavigateToPremium) {
            Analytics.logEvent("TEMPLATE_PREMIUM");
            FragmentNavigation.navigateTo(R.id.editorTemplateFragment, R.id.action_global_weeklyPremiumFragment, fragment);
        } else if (event instanceof TemplateLoaded) {
            // Wires up the canvases in order: the sticker canvas becomes interactive and
            // constrained and reports operations to the fragment's stickerListener, then the
            // template canvas gets the image path and the template background.
            String imagePath = ((TemplateLoaded) event).imagePath;
            Template template = ((TemplateLoaded) event).template;
            BindingHolder2 binding = fragment.binding;
            // getClass is called only for its side effect of throwing NullPointerException when
            // the binding is null, so a missing binding fails here rather than at the cast; the
            // same pattern recurs for every binding read below.
            binding.getClass();
            ((FragmentEditorTemplateBinding) binding).stickerCanvas.setInteractive(true);
            BindingHolder2 binding2 = fragment.binding;
            binding2.getClass();
            ((FragmentEditorTemplateBinding) binding2).stickerCanvas.setConstrained(true);
            BindingHolder2 binding3 = fragment.binding;
            binding3.getClass();
            ((FragmentEditorTemplateBinding) binding3).stickerCanvas.setOnStickerOperationListener(fragment.stickerListener);
            BindingHolder2 binding4 = fragment.binding;
            binding4.getClass();
            ((FragmentEditorTemplateBinding) binding4).templateCanvas.setImageFilePath(imagePath);
            BindingHolder2 binding5 = fragment.binding;
            binding5.getClass();
            ((FragmentEditorTemplateBinding) binding5).templateCanvas.setBackgroundFromModel(template);
        } else if (event instanceof ShowLoading) {
            // Shows progress and hides sticker controls before opening the editor with the default
            // text and a null sticker, unlike onStickerTouchedDown in the listener, which passes
            // the touched sticker.
            fragment.setProgressVisible(true);
            fragment.hideStickerControls();
            fragment.openStickerEditor((String) textLazy.getValue(), null);
        } else if (event instanceof HideLoadingAndUpdateSticker) {
            fragment.setProgressVisible(false);
            BindingHolder2 binding6 = fragment.binding;
            binding6.getClass();
            ((FragmentEditorTemplateBinding) binding6).loadingOverlay.hide();
            BindingHolder2 binding7 = fragment.binding;
            binding7.getClass();
            StickerInterface sticker = ((FragmentEditorTemplateBinding) binding7).stickerCanvas.getCurrentSticker();
            // Only a text sticker is updated; any other current sticker, or none, leaves the
            // canvas as it is.
            if (sticker instanceof TextSticker) {
                // touchedDown is set by the sticker listener on touch; while it is true the list
                // item's text is always copied into the sticker.
                if (fragment.touchedDown) {
                    int stickerIndex = fragment.stickerIndex;
                    stickers.getClass();
                    // Bounds guard for the list lookup: with three items, stickerIndex 2 passes,
                    // while 3 or -1 skip the update instead of throwing.
                    if (stickerIndex != -1 && stickerIndex < stickers.size() && !stickers.isEmpty()) {
                        ((TextSticker) sticker).text = ((StickerItem) stickers.get(fragment.stickerIndex)).text;
                        ((TextSticker) sticker).refresh();
                        BindingHolder2 binding8 = fragment.binding;
                        binding8.getClass();
                        ((FragmentEditorTemplateBinding) binding8).stickerCanvas.invalidate();
                    }
                } else if (fragment.lastSticker == null || ((TextSticker) sticker).id != fragment.lastSticker.id) {
                    // Reached when not touched down but the current sticker is new or differs by
                    // id from lastSticker, so its text is refreshed from the list too.
                    int stickerIndex = fragment.stickerIndex;
                    stickers.getClass();
                    if (stickerIndex != -1 && stickerIndex < stickers.size() && !stickers.isEmpty()) {
                        ((TextSticker) sticker).text = ((StickerItem) stickers.get(fragment.stickerIndex)).text;
                        ((TextSticker) sticker).refresh();
                        BindingHolder2 binding9 = fragment.binding;
                        binding9.getClass();
                        ((FragmentEditorTemplateBinding) binding9).stickerCanvas.invalidate();
                    }
                } else {
                    // The current sticker is the same one as lastSticker and nothing was touched,
                    // so the selection is dropped instead of changing text.
                    BindingHolder2 binding10 = fragment.binding;
                    binding10.getClass();
                    ((FragmentEditorTemplateBinding) binding10).stickerCanvas.clearSelection();
                }
            }
        } else if (event instanceof StickerDone) {
            fragment.setProgressVisible(false);
            BindingHolder2 binding11 = fragment.binding;
            binding11.getClass();
            ((FragmentEditorTemplateBinding) binding11).loadingOverlay.hide();
            BindingHolder2 binding12 = fragment.binding;
            binding12.getClass();
            StickerInterface sticker2 = ((FragmentEditorTemplateBinding) binding12).stickerCanvas.getCurrentSticker();
            BindingHolder2 binding13 = fragment.binding;
            binding13.getClass();
            if (((FragmentEditorTemplateBinding) binding13).stickerCanvas.getCurrentSticker() instanceof TextSticker) {
                sticker2.getClass();
                String asString = ((TextSticker) sticker2).text;
                // A text that is null, empty, blank or still equal to the default counts as no
                // input, and the sticker is discarded. For example, with the default text shown
                // and stickerIndex 0 in a one-item list, the item is cleared and removed.
                if (asString == null || asString.length() == 0 || Strings.isBlank(asString) || asString.equals((String) textLazy.getValue())) {
                    int stickerIndex = fragment.stickerIndex;
                    stickers.getClass();
                    if (stickerIndex != -1 && stickerIndex < stickers.size() && !stickers.isEmpty()) {
                        // updateText receives the list item before it is removed, so the lookup
                        // must happen while stickerIndex still points at it.
                        Object value2 = fragment.stickerEditor.getValue();
                        BindingHolder2 binding14 = fragment.binding;
                        binding14.getClass();
                        ((StickerEditor) value2).updateText("", ((FragmentEditorTemplateBinding) binding14).stickerCanvas, (StickerItem) stickers.get(fragment.stickerIndex));
                        stickers.remove(fragment.stickerIndex);
                        BindingHolder2 binding15 = fragment.binding;
                        binding15.getClass();
                        ((FragmentEditorTemplateBinding) binding15).stickerCanvas.clearSelection();
                    }
                }
                // The completion coroutine runs in the fragment's lifecycleScope and gets sticker2
                // whether or not the sticker was discarded above.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new EditorTemplateFragment$doneSticker$1(fragment, sticker2, null), 3);
            }
        } else if (event instanceof ShowError) {
            // getContext is null once the fragment is detached, in which case the error is dropped
            // without a toast.
            Context context = fragment.getContext();
            if (context != null) {
                IntentUtils.showToast(context, R.string.something_went_wrong_try_again_later);
            }
        } else if (event instanceof ToggleBottomBar) {
            BottomBarAction bottomBarAction = new BottomBarAction(((ToggleBottomBar) event).visible, fragment);
            fragment.dispatchBottomBarAction(bottomBarAction);
        } else if (event instanceof NavigateToResult) {
            String stickerText = ((NavigateToResult) event).resultText;
            FragmentNavigation.navigateWithArgs(fragment, R.id.editorTemplateFragment, new ResultArgs(stickerText));
        } else {
            // Reached only for an event of none of the types above; this path returns null instead
            // of Unit.
            CoroutineIntrinsics.noWhenBranchMatched();
            return null;
        }
        return Unit.INSTANCE;
    }
}
