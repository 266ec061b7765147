/*
 * Reacts to sticker canvas callbacks by updating the fragment's stickers list, stickerIndex,
 * lastStickerId and touchedDown, which the event collector later reads. Adding a text sticker
 * appends a list item and points stickerIndex at it, touching one may show progress and open the
 * editor, clicking a different one launches a coroutine, and deleting one drops its item.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.editorTemplate.ui;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import androidx.lifecycle.LifecycleOwnerKt;

import unnamed.BindingHolder2;
import unnamed.CoroutineLauncher;
import unnamed.FragmentEditorTemplateBinding;
import unnamed.LifecycleOwner;
import unnamed.StickerEventListener;
import unnamed.StickerInterface;
import unnamed.StickerItem;
import unnamed.TextSticker;
import unnamed.ThemeKeys;

/*
 * Keeps the fragment's sticker list and selection in step with the sticker canvas.
 */
public final class EditorTemplateStickerListener implements StickerEventListener {

    public final EditorTemplateFragment fragment;

    public EditorTemplateStickerListener(EditorTemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStickerClicked(StickerInterface sticker) {
        // getClass on the parameter throws NullPointerException for a null sticker; each callback
        // starts with the same check.
        sticker.getClass();
        BindingHolder2 binding = fragment.binding;
        binding.getClass();
        StickerInterface currentSticker = ((FragmentEditorTemplateBinding) binding).stickerCanvas.getCurrentSticker();
        // lastStickerId remembers the last text sticker handled here or added; the click coroutine
        // starts only when the current sticker's id differs, so repeated clicks on one sticker
        // launch it once.
        if (currentSticker instanceof TextSticker) {
            int stickerId = ((TextSticker) currentSticker).id;
            Integer i = fragment.lastStickerId;
            if (i == null || stickerId != i.intValue()) {
                fragment.lastStickerId = stickerId;
                LifecycleOwner viewOwner = fragment.getViewLifecycleOwner();
                viewOwner.getClass();
                // Runs in the view lifecycle scope, so it is cancelled when the fragment's view is
                // destroyed.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(viewOwner), null, null, new EditorTemplateFragment$stickerListener$1$onStickerClicked$1(fragment, sticker, null), 3);
            }
        }
    }

    @Override
    public final void onStickerDoubleTapped(StickerInterface sticker) {
        sticker.getClass();
    }

    @Override
    public final void onStickerTouchedDown(StickerInterface sticker, boolean touchedDown, boolean openEditor) {
        sticker.getClass();
        Log.d("TAG_MyTag", "onStickerTouchedDown: is called");
        // Stored before the type check, so touchedDown is updated even for non-text stickers; the
        // collector reads it on HideLoadingAndUpdateSticker.
        fragment.touchedDown = touchedDown;
        if (sticker instanceof TextSticker) {
            Log.d("TAG_MyTag", "onStickerTouchedDown: sticker text: " + ((TextSticker) sticker).text);
            if (touchedDown) {
                fragment.setProgressVisible(true);
                fragment.hideStickerControls();
            }
            if (openEditor) {
                // The editor opens with the sticker's own text; String.valueOf turns a null text
                // into the string "null".
                fragment.openStickerEditor(String.valueOf(((TextSticker) sticker).text), sticker);
            }
        }
    }

    @Override
    public final void onStickerAdded(StickerInterface sticker) {
        sticker.getClass();
        if (sticker instanceof TextSticker) {
            ArrayList stickers = fragment.stickers;
            // Only when the fragment is added and has a context is a new item appended and made
            // current; for example a list of two grows to three and stickerIndex becomes 2.
            if (fragment.isAdded()) {
                Context context = fragment.getContext();
                if (context != null) {
                    stickers.add(new StickerItem(context, new ThemeKeys()));
                    fragment.stickerIndex = stickers.size() - 1;
                    int stickerIndex = fragment.stickerIndex;
                    // The guard always passes right after the append; the item then keeps a
                    // reference to the sticker, which onStickerDeleted matches against.
                    if (stickerIndex != -1 && stickerIndex < stickers.size() && !stickers.isEmpty()) {
                        ((StickerItem) stickers.get(fragment.stickerIndex)).sticker = (TextSticker) sticker;
                        String str = ((TextSticker) sticker).text;
                        if (str != null) {
                            Object value = fragment.stickerEditor.getValue();
                            StickerItem stickerItem = (StickerItem) stickers.get(fragment.stickerIndex);
                            value.getClass();
                            stickerItem.getClass();
                            stickerItem.text = str;
                        }
                    }
                }
            }
            // Set even when no item was appended, so a later click on this sticker does not launch
            // the click coroutine until lastStickerId changes.
            fragment.lastStickerId = ((TextSticker) sticker).id;
        }
    }

    @Override
    public final void onStickerFlipped(StickerInterface sticker) {
        sticker.getClass();
    }

    @Override
    public final void onStickerDeleted(StickerInterface sticker) {
        sticker.getClass();
        fragment.setProgressVisible(false);
        BindingHolder2 binding = fragment.binding;
        binding.getClass();
        ((FragmentEditorTemplateBinding) binding).loadingOverlay.hide();
        ArrayList stickers = fragment.stickers;
        // This removes the item that holds the deleted sticker, if the list has one.
        for (int j = 0; j < stickers.size(); j++) {
            // Compares by reference, so only the item created for this exact sticker object is
            // removed.
            if (((StickerItem) stickers.get(j)).sticker == sticker) {
                stickers.remove(j);
                break;
            }
        }
    }
}
