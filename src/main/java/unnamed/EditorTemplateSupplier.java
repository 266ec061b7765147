/*
 * Supplies a per-mode value or side effect for the editor template screen, chosen by an integer
 * fixed at construction. The results are a localized label, a new sticker editor, view-model
 * intents, or capturing and saving the rendered template. Mode 4 does not capture directly: it
 * posts a DelayedAction wrapping a new mode-5 supplier to the main looper with a 600 ms delay.
 * Branches that only cause side effects return the shared UnitValue instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.editorTemplate.ui.EditorTemplateFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.StorageViewModel;

public final class EditorTemplateSupplier implements ValueProvider2 {
    /**
     * Selects the branch in get: 0 to 4 have their own cases, and any other value, including
     * negatives, falls to the capture-and-save branch.
     */
    public final int mode;
    public final EditorTemplateFragment fragment;

    public EditorTemplateSupplier(EditorTemplateFragment editorTemplateFragment, int i) {
        this.mode = i;
        this.fragment = editorTemplateFragment;
    }

    @Override
    public final Object get() {
        int i = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        EditorTemplateFragment editorTemplateFragment;
        switch (i) {
            case 0:
                editorTemplateFragment = this.fragment;
                Context context = editorTemplateFragment.getContext();
                // getContext is null when the fragment is not attached, so the label falls back to
                // an empty string instead of throwing; mode 1 uses requireContext and does not
                // tolerate this.
                if (context != null) {
                    String text = HashUtils.getString(context, R.string.add_text);
                    return text;
                }
                return "";
            case 1:
                editorTemplateFragment = this.fragment;
                return new StickerEditor(Objects.requireNonNull(editorTemplateFragment.requireContext()));
            case 2:
                editorTemplateFragment = this.fragment;
                editorTemplateFragment.getViewModel().handleIntent(RefreshTemplateIntent.INSTANCE);
                return unit;
            case 3:
                editorTemplateFragment = this.fragment;
                // Builds the apply intent from the template id and source held in the fragment's
                // lazily read arguments.
                editorTemplateFragment.getViewModel().handleIntent(new ApplyTemplateIntent(((TemplateArgs) editorTemplateFragment.argsLazy.getValue()).templateId, ((TemplateArgs) editorTemplateFragment.argsLazy.getValue()).source));
                return unit;
            case 4:
                editorTemplateFragment = this.fragment;
                // Nothing is captured now; a fresh supplier in mode 5 is wrapped and posted to the
                // main looper to run 600 ms later.
                EditorTemplateSupplier editorTemplateSupplier = new EditorTemplateSupplier(editorTemplateFragment, 5);
                Handler handler = new Handler(Looper.getMainLooper());
                DelayedAction action = new DelayedAction(2, editorTemplateSupplier);
                handler.postDelayed(action, 600);
                return unit;
            default:
                editorTemplateFragment = this.fragment;
                // When the fragment is no longer added, the delayed run does nothing and just
                // returns unit.
                if (editorTemplateFragment.isAdded()) {
                    Object binding = editorTemplateFragment.binding;
                    ((EditorTemplateBinding) binding).getClass();
                    int height = ((EditorTemplateBinding) binding).view.getHeight();
                    Object binding2 = editorTemplateFragment.binding;
                    ((EditorTemplateBinding) binding2).getClass();
                    int width = ((EditorTemplateBinding) binding2).view.getWidth();
                    SaveFailedIntent failedIntent = SaveFailedIntent.INSTANCE;
                    // Both dimensions must be positive; for example, a view with height 0 and
                    // width 1080 is logged as an IllegalArgumentException and reported as a save
                    // failure.
                    if (height > 0 && width > 0) {
                        Object binding3 = editorTemplateFragment.binding;
                        ((EditorTemplateBinding) binding3).getClass();
                        Bitmap bitmap = ViewHelper.captureBitmap(((EditorTemplateBinding) binding3).content);
                        // A null capture also becomes a save failure; on success the loading
                        // indicator is hidden before the bitmap goes to the storage view model.
                        if (bitmap != null) {
                            Object binding4 = editorTemplateFragment.binding;
                            ((EditorTemplateBinding) binding4).getClass();
                            ((EditorTemplateBinding) binding4).loading.setShowing(false);
                            ((StorageViewModel) editorTemplateFragment.storageViewModel.getValue()).saveBitmapToMemory(bitmap);
                        } else {
                            editorTemplateFragment.getViewModel().handleIntent(failedIntent);
                        }
                    } else {
                        Exception illegalArgumentException = new IllegalArgumentException(HashCombiner.concat(height, width, "Attempt to create bitmap: height (", ") & width (", ") must be > 0"));
                        Analytics.logException("FragmentTemplate: onDoneClick", illegalArgumentException);
                        editorTemplateFragment.getViewModel().handleIntent(failedIntent);
                    }
                }
                return unit;
        }
    }
}
