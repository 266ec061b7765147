/*
 * Lets the user draw over the captured collage. onViewCreated takes a fresh mutable copy of the
 * collage state's originalDrawable and turns it into the DrawView's bitmap. It sets the brush size
 * and a colour chosen by the state's colorIndex, fills the colour list, and keeps the toolbar's
 * undo and redo items in step with the DrawView's EditHistory. If no drawable is available it
 * shows an error toast and navigates up. onDestroyView clears the state's isDrawChanged flag.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.Color;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentOld;

import unnamed.Analytics;
import unnamed.SliderChangeListener;
import unnamed.BitmapUtils;
import unnamed.BrushSettings;
import unnamed.CollageDrawBinding;
import unnamed.ColorListProvider;
import unnamed.DebouncedClickListener;
import unnamed.DebouncedMenuListener;
import unnamed.DrawView;
import unnamed.DrawableManager;
import unnamed.EditHistory;
import unnamed.FontsAdapter;
import unnamed.TextStyleState2;

public final class FragmentCollageDraw extends BaseFragmentOld<CollageDrawBinding> {
    public boolean initialized;
    /**
     * The DrawView is created lazily by ImageCacheHolder, so every getDrawView call returns the
     * same instance.
     */
    public final Lazy<DrawView> drawViewHolder = LazyKt.lazy(() -> new DrawView(requireContext())); // ImageCacheHolder case 1
    public final Lazy<ColorListProvider> colorProvider = LazyKt.lazy(ColorListProvider::new); // DialogProgressFactory case 21
    public FontsAdapter adapter;

    public final DrawView getDrawView() {
        return (DrawView) drawViewHolder.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflateView(R.layout.fragment_collage_draw, inflater, container);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Reset after base teardown, so the next opening of this screen starts with isDrawChanged
        // false.
        editSession.getCollageState().isDrawChanged = false;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Analytics.logEvent("COLLAGE_DRAW_SCREEN");
        DrawableManager session = this.editSession;
        TextStyleState2 state = session.getCollageState();
        // The adapter's click callback is given the same collage state object that is read for
        // colorIndex below.
        // ImageCacheHolderCallback case 0: a picked colour is the brush's from now on.
        this.adapter = new FontsAdapter((position, item) -> {
            state.colorIndex = position;
            getDrawView().color = requireContext().getColor(((Color) item).colorId);
        }, 0);
        RecyclerView recyclerView = this.binding.colorsRecycler;
        // Stays null unless every step of the copy below succeeds; a null at any step leads to the
        // error branch.
        Drawable drawable = null;
        recyclerView.setAdapter(this.adapter);
        colorProvider.getValue();
        ArrayList colorList = ColorListProvider.getColors(state.colorIndex);
        this.adapter.submitItems(colorList);
        Drawable originalDrawable = session.getCollageState().originalDrawable;
        if (originalDrawable != null) {
            // mutate() gives the new drawable its own state, so changes to the copy do not reach
            // originalDrawable.
            Drawable.ConstantState constantState = originalDrawable.getConstantState();
            if (constantState != null) {
                Drawable newDrawable = constantState.newDrawable();
                if (newDrawable != null) {
                    drawable = newDrawable.mutate();
                }
            }
        } else {
            // Only the missing-original case is logged; a null ConstantState or a null new
            // drawable reaches the error branch without a log entry.
            Log.d("TAG_MyTag", "getDrawable: OriginalDrawable: No image Found");
        }

        if (drawable == null) {
            String message = requireContext().getResources().getString(R.string.something_went_wrong_try_again_later);
            FragmentUtils.showToast(this, message);
            // Execution continues to the toolbar setup below in both branches.
            FragmentUtils.navigateUp(this, R.id.fragmentCollageDraw);
        } else {
            DrawView drawView = getDrawView();
            // The DrawView receives a bitmap made from the copy, not from originalDrawable itself.
            drawView.setBitmap(BitmapUtils.drawableToBitmap(drawable, false));
            getResources();
            (drawView.brush = new BrushSettings()).setSize(0.17F);
            Context context = requireContext();
            colorProvider.getValue();
            int colorIndex = session.getCollageState().colorIndex;
            // The list from getColors(colorIndex) is indexed by that same colorIndex, then
            // resolved to a colour int. With colorIndex 2, the third entry's colorRes is used; an
            // index past the list's end throws IndexOutOfBoundsException.
            drawView.color = context.getColor(((Color) ColorListProvider.getColors(colorIndex).get(session.getCollageState().colorIndex)).colorId);
            EditHistory history = drawView.history;
            Toolbar toolbar = this.binding.toolbar;
            // HistoryChangeListener case 1: undo and redo follow the history.
            Runnable historyListener = () -> {
                toolbar.getMenu().findItem(R.id.menu_item_undo).setEnabled(history.canUndo());
                toolbar.getMenu().findItem(R.id.menu_item_redo).setEnabled(history.canRedo());
            };
            // The listener handles later history changes; the two lines after it set the initial
            // enabled states from the current history.
            history.listeners.add(historyListener);
            toolbar.getMenu().findItem(R.id.menu_item_undo).setEnabled(history.canUndo());
            toolbar.getMenu().findItem(R.id.menu_item_redo).setEnabled(history.canRedo());
            // DrawLayoutListener case 4: the DrawView fills the laid-out container.
            this.binding.drawContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    binding.drawContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (getDrawView().getParent() == null) {
                        binding.drawContainer.addView(getDrawView(), new ViewGroup.LayoutParams(-1, -1));
                    }
                }
            });
        }

        Toolbar navigationToolbar = this.binding.toolbar;
        // Navigation clicks and menu clicks are both debounced by 500 ms; ImageCacheHolder case 0
        // closes without drawing.
        navigationToolbar.setNavigationOnClickListener(new DebouncedClickListener(500L, () -> {
            FragmentUtils.navigateUp(this, R.id.fragmentCollageDraw);
            return Unit.INSTANCE;
        }, 1));
        Toolbar menuToolbar = this.binding.toolbar;
        // MenuItemClickListener case 8: undo, redo, or done, which makes the drawing the collage.
        menuToolbar.setOnMenuItemClickListener(new DebouncedMenuListener(500L, item -> {
            if (item.getItemId() == R.id.menu_item_undo) {
                getDrawView().history.undo();
            } else if (item.getItemId() == R.id.menu_item_redo) {
                getDrawView().history.redo();
            } else if (getDrawView().bitmap != null) {
                TextStyleState2 collage = editSession.getCollageState();
                collage.background = new BitmapDrawable(getResources(), getDrawView().getBitmap());
                collage.isDrawChanged = true;
                FragmentUtils.navigateUp(this, R.id.fragmentCollageDraw);
            }
            return Unit.INSTANCE;
        }));
        // The slider (1..100) shows the size and sets the brush's (SliderChangeListener 0, the
        // program's SizeChangeListener 0).
        this.binding.sizeSlider.addOnChangeListener(new SliderChangeListener(this, 0));
    }
}
