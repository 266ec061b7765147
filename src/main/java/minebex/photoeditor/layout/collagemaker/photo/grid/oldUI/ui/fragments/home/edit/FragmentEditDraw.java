/*
 * Sets up the drawing screen over the image being edited. onViewCreated shows the session's
 * drawable, or failing that its bitmap, then prepares a DrawingEditor with a bitmap made from that
 * image, a brush and a paint color, and wires the history buttons, the brush size bar and the
 * compare touch. The color list, the editor's paint color and the flags all go through the shared
 * TextStyleState taken from editSession, and its colorIndex drives both the adapter items and the
 * chosen color. If no image exists, the screen shows an error toast and pops itself.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.Color;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentOld;

import unnamed.Analytics;
import unnamed.SliderChangeListener;
import unnamed.CompareTouchListener;
import unnamed.BitmapUtils;
import unnamed.BrushSettings;
import unnamed.ColorListProvider;
import unnamed.DrawView;
import unnamed.DrawableManager;
import unnamed.EditDrawAction;
import unnamed.EditHistory;
import unnamed.FontsAdapter;
import unnamed.FragmentEditDrawBinding;
import unnamed.TextStyleState;

public final class FragmentEditDraw extends BaseFragmentOld<FragmentEditDrawBinding> {

    /**
     * Every caller reaches the editor through editorLazy, so the view setup here and the
     * DrawFragmentActions handlers work on whatever single DrawingEditor that field holds.
     */
    public final DrawView getEditor() {
        return (DrawView) this.editorLazy.getValue();
    }

    public FontsAdapter drawAdapter;
    public boolean drawEnabled;
    /** Set while the discard dialog is up (EditDrawAction 1). */
    public boolean isDiscardDialogShown;
    /**
     * EditDrawAction with 0 feeds the editor, while the same class with 1 to 4 serves the
     * four buttons wired at the end of onViewCreated.
     */
    public final Lazy editorLazy = LazyKt.lazy(new EditDrawAction(this, 0));
    public final Lazy colorProviderLazy = LazyKt.lazy(ColorListProvider::new);

    public FragmentEditDraw() {
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflateView(R.layout.fragment_edit_draw, inflater, container);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the draw-open flag in the shared state once this view is gone, because that state
        // outlives the fragment's view.
        editSession.getState().isDrawOpen = false;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.logEvent("EDIT_PHOTO_DRAW");
        DrawableManager session = editSession;
        TextStyleState textState = session.getState();
        // A colour tap keeps its index in the TextStyleState, which is read again below for
        // colorIndex, and paints with it (ImageCacheHolder2 case 1).
        this.drawAdapter = new FontsAdapter((position, item) -> {
            textState.colorIndex = position;
            getEditor().color = requireContext().getColor(((Color) item).colorId);
        }, 0);
        binding.rvColors.setAdapter(drawAdapter);
        ColorListProvider colorProvider = (ColorListProvider) this.colorProviderLazy.getValue();
        int colorIndex = textState.colorIndex;
        colorProvider.getClass();
        // The list is built from the current colorIndex, and the paint color below is picked from
        // an identically built list at that same index, so both stay aligned.
        ArrayList<Color> list = ColorListProvider.getColors(colorIndex);
        drawAdapter.submitItems(list);

        Drawable sourceDrawable = session.getState().drawable;
        Drawable displayDrawable = null;
        if (sourceDrawable != null) {
            // mutate() separates the session drawable's state before newDrawable() gives this view
            // its own instance. A null constant state leaves displayDrawable null and leads to the
            // error path.
            Drawable.ConstantState constantState = sourceDrawable.mutate().getConstantState();
            Drawable newDrawable = constantState != null ? constantState.newDrawable() : null;
            binding.ivImage.setImageDrawable(newDrawable);
            displayDrawable = newDrawable;
        } else {
            Bitmap sourceBitmap = session.getState().bitmap;
            if (sourceBitmap != null) {
                binding.ivImage.setImageBitmap(sourceBitmap);
                Context context = requireContext();
                // Wraps the bitmap so the editor setup below always starts from a Drawable,
                // whichever source was present.
                displayDrawable = new BitmapDrawable(context.getResources(), sourceBitmap);
            } else {
                Log.d("getDrawable", "Drawable: No image Found");
            }
        }

        // Reached when neither source exists or the drawable could not be copied. The fragment
        // leaves the back stack instead of building an editor.
        if (displayDrawable == null) {
            String error = requireContext().getResources().getString(R.string.something_went_wrong_try_again_later);
            FragmentUtils.showToast(this, error);
            FragmentUtils.popBackStackFrom(this, R.id.fragmentEditDraw);
        } else {
            // If memory runs out while the editor is prepared, the rest of this setup is skipped,
            // the error is shown and the fragment leaves the back stack, but the layout listener
            // below is still registered.
            try {
                DrawView editor = getEditor();
                Bitmap maskBitmap = BitmapUtils.drawableToBitmap(displayDrawable, true);
                editor.setBitmap(maskBitmap);
                getResources().getClass();
                // A new brush replaces any earlier one each time the view is created, and its size
                // starts at 0.17.
                editor.brush = new BrushSettings();
                editor.brush.setSize(0.17f);
                Context ctx = requireContext();
                ColorListProvider colorProvider1 = (ColorListProvider) this.colorProviderLazy.getValue();
                int selectedColor = session.getState().colorIndex;
                colorProvider1.getClass();
                // Example: with colorIndex 3, the list from getColors(3) is read at position 3 and
                // that entry's colorRes is resolved by Context.getColor into a color int. An index
                // past the list's end throws here.
                editor.color = ctx.getColor(((Color) ColorListProvider.getColors(selectedColor).get(session.getState().colorIndex)).colorId);
                EditHistory history = editor.history;
                FragmentEditDrawBinding binding = this.binding;
                // Keeps the two history-dependent buttons in sync with the drawing history
                // (HistoryChangeListener case 6; a stroke is a change to keep or discard.)
                Runnable listener = () -> {
                    binding.btnReset.setEnabled(history.canUndo());
                    binding.btnClose.setEnabled(history.canRedo());
                    session.getState().hasChanges = history.canUndo();
                };
                history.listeners.add(listener);
                // Sets the initial enabled state from the history as it stands now. Later changes
                // reach the same two buttons through the listener.
                binding.btnReset.setEnabled(history.canUndo());
                binding.btnClose.setEnabled(history.canRedo());
            } catch (OutOfMemoryError ignored) {
                String error = requireContext().getResources().getString(R.string.something_went_wrong_try_again_later);
                FragmentUtils.showToast(this, error);
                FragmentUtils.popBackStackFrom(this, R.id.fragmentEditDraw);
            }
        }

        View btnUndo = binding.btnUndo;
        // Each button gets its own DrawFragmentActions number (1 to 4), wrapped in a
        // DebouncedClickListener with 500L.
        btnUndo.setOnClickListener(v -> new EditDrawAction(this, 1).invoke());
        View btnRedo = binding.btnRedo;
        btnRedo.setOnClickListener(v -> new EditDrawAction(this, 2).invoke());
        View btnReset = binding.btnReset;
        btnReset.setOnClickListener(v -> new EditDrawAction(this, 3).invoke());
        View btnClose = binding.btnClose;
        btnClose.setOnClickListener(v -> new EditDrawAction(this, 4).invoke());
        // The bar (1..100) shows the size and sets the brush's (PageChangeListener case 3:
        // SliderChangeListener's last case).
        binding.brushSizeBar.addOnChangeListener(new SliderChangeListener(this, 3));
        // Holding Compare shows the original (ShutterTouchListener case 4).
        binding.btnCompare.setOnTouchListener(new CompareTouchListener(binding.drawingView, binding.ivImage));
    }

}
