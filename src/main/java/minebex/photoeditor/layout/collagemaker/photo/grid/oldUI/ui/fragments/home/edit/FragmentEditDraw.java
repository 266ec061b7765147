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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import kotlin.a;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.Color;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentOld;

import unnamed.Analytics;
import unnamed.DebugLogger;
import unnamed.TextStyleState;
import unnamed.BitmapHelper;
import unnamed.PageChangeListener;
import unnamed.LayoutReadyListener;
import unnamed.HistoryChangeListener;
import unnamed.DrawBrush;
import unnamed.DrawFragmentActions;
import unnamed.TouchListener;
import unnamed.FragmentEditDrawBinding;
import unnamed.FontsAdapter;
import unnamed.LazyValue;
import unnamed.EditSession;
import unnamed.DrawingEditor;
import unnamed.DrawHistory;
import unnamed.ColorListProvider;
import unnamed.DialogProgressFactory;
import unnamed.ImageCacheHolder2;
import unnamed.DebouncedClickListener;

public final class FragmentEditDraw extends BaseFragmentOld<FragmentEditDrawBinding> {

    /**
     * Every caller reaches the editor through editorLazy, so the view setup here and the
     * DrawFragmentActions handlers work on whatever single DrawingEditor that field holds.
     */
    public final DrawingEditor getEditor() {
        return (DrawingEditor) this.editorLazy.getValue();
    }

    public FontsAdapter drawAdapter;
    public boolean drawEnabled;
    /**
     * DrawFragmentActions with 0 feeds the editor, while the same class with 1 to 4 serves the
     * four buttons wired at the end of onViewCreated.
     */
    public final LazyValue editorLazy = a.a(new DrawFragmentActions(this, 0));
    public final LazyValue colorProviderLazy = a.a(new DialogProgressFactory(28));

    public FragmentEditDraw() {
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflateBinding(R.layout.fragment_edit_draw, inflater, container);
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
        EditSession session = editSession;
        TextStyleState textState = session.getState();
        // The adapter's ImageCacheHolder2 receives this fragment and the same TextStyleState,
        // which is read again below for colorIndex.
        this.drawAdapter = new FontsAdapter(new ImageCacheHolder2(1, this, textState), 0);
        ((FragmentEditDrawBinding) viewBinding).rvColors.setAdapter(drawAdapter);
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
            ((FragmentEditDrawBinding) viewBinding).ivImage.setImageDrawable(newDrawable);
            displayDrawable = newDrawable;
        } else {
            Bitmap sourceBitmap = session.getState().bitmap;
            if (sourceBitmap != null) {
                ((FragmentEditDrawBinding) viewBinding).ivImage.setImageBitmap(sourceBitmap);
                Context context = getFragmentContext();
                // Wraps the bitmap so the editor setup below always starts from a Drawable,
                // whichever source was present.
                displayDrawable = new BitmapDrawable(context.getResources(), sourceBitmap);
            } else {
                DebugLogger.log(getFragmentContext(), "getDrawable", "Drawable", "No image Found");
            }
        }

        // Reached when neither source exists or the drawable could not be copied. The fragment
        // leaves the back stack instead of building an editor.
        if (displayDrawable == null) {
            String error = getFragmentContext().getResources().getString(R.string.something_went_wrong_try_again_later);
            FragmentUtils.showToast(this, error);
            FragmentUtils.popBackStackFrom(this, R.id.fragmentEditDraw);
        } else {
            // If memory runs out while the editor is prepared, the rest of this setup is skipped
            // silently, but the layout listener below is still registered.
            try {
                DrawingEditor editor = getEditor();
                Bitmap maskBitmap = BitmapHelper.createEmptyBitmap(displayDrawable, false);
                editor.setBitmap(maskBitmap);
                getResources().getClass();
                // A new brush replaces any earlier one each time the view is created, and its size
                // starts at 0.17.
                editor.brush = new DrawBrush();
                editor.brush.setSize(0.17f);
                Context ctx = getFragmentContext();
                ColorListProvider colorProvider1 = (ColorListProvider) this.colorProviderLazy.getValue();
                int selectedColor = session.getState().colorIndex;
                colorProvider1.getClass();
                // Example: with colorIndex 3, the list from getColors(3) is read at position 3 and
                // that entry's colorRes is resolved by Context.getColor into a color int. An index
                // past the list's end throws here.
                editor.paintColor = ctx.getColor(((Color) ColorListProvider.getColors(selectedColor).get(session.getState().colorIndex)).colorRes);
                DrawHistory sizeSlider = editor.history;
                FragmentEditDrawBinding binding = (FragmentEditDrawBinding) viewBinding;
                // Keeps the two history-dependent buttons in sync with the drawing history
                HistoryChangeListener listener = new HistoryChangeListener(6, this, binding, sizeSlider);
                sizeSlider.getClass();
                sizeSlider.listeners.add(listener);
                // Sets the initial enabled state from the history as it stands now. Later changes
                // reach the same two buttons through the listener.
                binding.btnReset.setEnabled(sizeSlider.canUndo());
                binding.btnClose.setEnabled(sizeSlider.canRedo());
            } catch (OutOfMemoryError ignored) {
            }
            ((FragmentEditDrawBinding) viewBinding).drawingView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(6, this));
        }

        View btnUndo = ((FragmentEditDrawBinding) viewBinding).btnUndo;
        // Each button gets its own DrawFragmentActions number (1 to 4), wrapped in a
        // DebouncedClickListener with 500L.
        btnUndo.setOnClickListener(new DebouncedClickListener(500L, new DrawFragmentActions(this, 1), 0));
        View btnRedo = ((FragmentEditDrawBinding) viewBinding).btnRedo;
        btnRedo.setOnClickListener(new DebouncedClickListener(500L, new DrawFragmentActions(this, 2), 0));
        View btnReset = ((FragmentEditDrawBinding) viewBinding).btnReset;
        btnReset.setOnClickListener(new DebouncedClickListener(500L, new DrawFragmentActions(this, 3), 0));
        View btnClose = ((FragmentEditDrawBinding) viewBinding).btnClose;
        btnClose.setOnClickListener(new DebouncedClickListener(500L, new DrawFragmentActions(this, 4), 0));
        ((FragmentEditDrawBinding) viewBinding).brushSizeBar.addListener(new PageChangeListener(this, 3));
        ((FragmentEditDrawBinding) viewBinding).btnCompare.setOnTouchListener(new TouchListener(4, this));
    }

}
