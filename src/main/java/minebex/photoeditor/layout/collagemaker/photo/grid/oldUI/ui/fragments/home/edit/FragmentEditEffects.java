/*
 * Shows the image under a chosen preset effect. ivOriginal keeps the image as loaded, while
 * ivFiltered gets saturation, brightness, warmth and contrast from one of eighteen FilterValue
 * presets. selectFilter is the single path that changes the effect: it records the index, applies
 * that preset to ivFiltered and resubmits the adapter items built around the new index.
 * onViewCreated inflates a horizontal list at runtime into rvContainer, backs it with an
 * EditItemsAdapter using the renderer from rendererLazy and a ColorSelectCallback, then applies the
 * effect index stored in the shared edit state.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;

import dev.pegasus.image.filters.FiltersHelper;
import dev.pegasus.image.filters.FiltersHelperProvider;
import dev.pegasus.image.filters.models.FilterValue;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentOld;

import unnamed.Analytics;
import unnamed.ColorPaletteHelper;
import unnamed.DrawableManager;
import unnamed.EditItemsAdapter;
import unnamed.EffectsFragmentActions;
import unnamed.FilterItemMapper;
import unnamed.FragmentEditEffectsBinding;
import unnamed.RecyclerViewHorizontalEditBinding;

public final class FragmentEditEffects extends BaseFragmentOld<FragmentEditEffectsBinding> {

    public FragmentEditEffects() {
    }

    /**
     * Supplies the filter list for the items (FilterItemMapper builds the adapter items from a
     * selected index and that list, at setup and again on every selection).
     */
    public final Lazy filterSourceLazy = LazyKt.lazy(FiltersHelperProvider.INSTANCE);

    /**
     * Built from EffectsFragmentActions number 2 and handed to EditItemsAdapter as its
     * ColorPaletteHelper. Numbers 0 and 1 serve the left and right buttons.
     */
    public final Lazy rendererLazy = LazyKt.lazy(new EffectsFragmentActions(this, 2));

    public EditItemsAdapter editAdapter;

    // Starts from the effect stored in the edit state
    public int selectedIndex = editSession.getState().effectIndex;

    public boolean hasFilterChanged;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_edit_effects, inflater, container);
    }
    
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the effects-open flag in the shared state once this view is gone.
        editSession.getState().isEffectsOpen = false;
    }
    
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.logEvent("EDIT_PHOTO_EFFECTS");
        DrawableManager session = editSession;
        Drawable sourceDrawable = session.getState().effectsDrawable;
        if (sourceDrawable != null) {
            // Only ivFiltered gets a copied instance from the constant state, so the two views
            // hold separate Drawable objects and ivOriginal stays available for comparison.
            Drawable.ConstantState constantState = sourceDrawable.mutate().getConstantState();
            binding.ivFiltered.setImageDrawable(constantState != null ? constantState.newDrawable() : null);
            binding.ivOriginal.setImageDrawable(sourceDrawable);
        } else {
            Bitmap sourceBitmap = session.getState().bitmap;
            if (sourceBitmap != null) {
                binding.ivFiltered.setImageBitmap(sourceBitmap);
                binding.ivOriginal.setImageBitmap(sourceBitmap);
            } else {
                // Taken only when neither a drawable nor a bitmap exists. The list setup below
                // still runs in this call.
                FragmentUtils.showToast(this, R.string.something_went_wrong_try_again_later);
                FragmentUtils.popBackStackFrom(this, R.id.fragmentEditEffects);
            }
        }
        
        LayoutInflater inflaterEdit = getLayoutInflater();
        ViewGroup viewGroupEdit = binding.layoutRoot;
        // Inflated with attachToRoot false, so layoutRoot only provides layout params. The view is
        // then given a generated id at runtime before being bound.
        View rootView = inflaterEdit.inflate(R.layout.recycler_view_horizontal_edit, viewGroupEdit, false);
        rootView.setId(View.generateViewId());
        RecyclerViewHorizontalEditBinding recyclerBinding = DataBindingUtil.bind(rootView);
        
        // A tap selects that preset (ColorSelectCallback case 13).
        this.editAdapter = new EditItemsAdapter((ColorPaletteHelper) this.rendererLazy.getValue(), position -> {
            selectFilter(position);
            return Unit.INSTANCE;
        });
        recyclerBinding.recyclerView.setAdapter(editAdapter);
        // With no item animator, resubmitting the whole list on each selection updates items
        // without animation.
        recyclerBinding.recyclerView.setItemAnimator(null);
        editAdapter.submitItems(FilterItemMapper.toEditItems(this.selectedIndex, ((FiltersHelper) filterSourceLazy.getValue()).getFilters()));
        // Applies the stored effect to ivFiltered. editAdapter must already be assigned here,
        // because selectFilter resubmits items to it.
        selectFilter(session.getState().effectIndex);
        
        // Emptying rvContainer first means a recreated view never leaves an older list beside the
        // new one.
        View recyclerRoot = rootView;
        binding.rvContainer.removeAllViews();
        binding.rvContainer.addView(recyclerRoot);
        
        View btnToLeft = binding.btnToLeft;
        btnToLeft.setOnClickListener(v -> new EffectsFragmentActions(this, 0).invoke());
        View btnToRight = binding.btnToRight;
        btnToRight.setOnClickListener(v -> new EffectsFragmentActions(this, 1).invoke());
        // Holding Compare shows the original while a preset is chosen (ShutterTouchListener case 5).
        binding.btnCompare.setOnTouchListener((v, event) -> {
            v.performClick();
            if (selectedIndex != 0) {
                boolean down = event.getAction() == MotionEvent.ACTION_DOWN;
                boolean up = event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL;
                if (down || up) {
                    binding.ivFiltered.setVisibility(down ? View.GONE : View.VISIBLE);
                    binding.ivOriginal.setVisibility(down ? View.VISIBLE : View.GONE);
                }
            }
            return true;
        });
    }
    
    /**
     * Needs the view binding and editAdapter to exist, and index must lie in 0 to 17, the size of
     * the preset table. Any other index throws at get after selectedIndex is already updated but
     * before any value is applied. Example: index 0 applies the first preset and rebuilds the
     * items with selectedIndex 0.
     */
    public final void selectFilter(int index) {
        this.selectedIndex = index;
        Lazy lazyValue = this.filterSourceLazy;
        // The preset table is rebuilt on every call, and its order is what an effect index refers
        // to.
        ArrayList<FilterValue> list = new ArrayList<>();
        list.add(new FilterValue(1.0f, 1.0f, 1.0f, 1.0f));
        list.add(new FilterValue(1.0f, 1.5f, 1.0f, 1.0f));
        list.add(new FilterValue(0.0f, 1.5f, 1.0f, 1.0f));
        list.add(new FilterValue(0.5f, 1.5f, 1.0f, 1.0f));
        list.add(new FilterValue(1.5f, 1.0f, 1.0f, 1.0f));
        list.add(new FilterValue(2.0f, 1.0f, 1.0f, 1.0f));
        list.add(new FilterValue(1.0f, 2.0f, 1.0f, 1.0f));
        list.add(new FilterValue(1.0f, 1.0f, 1.2f, 1.0f));
        list.add(new FilterValue(1.0f, 1.0f, 0.8f, 1.0f));
        list.add(new FilterValue(1.0f, 0.8f, 0.8f, 1.0f));
        list.add(new FilterValue(1.0f, 1.0f, 2.0f, 1.0f));
        list.add(new FilterValue(1.0f, 1.0f, 1.5f, 1.5f));
        list.add(new FilterValue(1.5f, 1.0f, 1.0f, 1.5f));
        list.add(new FilterValue(2.0f, 0.8f, 1.0f, 2.0f));
        list.add(new FilterValue(2.0f, 0.5f, 0.5f, 2.0f));
        list.add(new FilterValue(0.5f, 1.5f, 1.0f, 0.5f));
        list.add(new FilterValue(1.5f, 1.5f, 1.0f, 0.5f));
        list.add(new FilterValue(1.5f, 1.2f, 0.8f, 1.0f));
        FilterValue filterValue2 = (FilterValue) CollectionsKt.toList(list).get(index);
        ImageFilterView imageFilterView = binding.ivFiltered;
        // All four setters run on every call, so a new preset fully replaces the previous look
        // instead of adding to it.
        imageFilterView.setSaturation(filterValue2.getSaturation());
        imageFilterView.setBrightness(filterValue2.getBrightness());
        imageFilterView.setWarmth(filterValue2.getWarmth());
        imageFilterView.setContrast(filterValue2.getContrast());
        EditItemsAdapter adapterItemSelector = this.editAdapter;
        adapterItemSelector.submitItems(FilterItemMapper.toEditItems(this.selectedIndex, ((FiltersHelper) lazyValue.getValue()).getFilters()));
    }
}
