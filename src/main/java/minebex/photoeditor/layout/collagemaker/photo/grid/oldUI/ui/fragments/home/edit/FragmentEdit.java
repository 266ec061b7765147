/*
 * Hosts the main photo edit screen: it shows the image being edited, a horizontal strip of seven
 * tools (crop, effects, adjust, stickers, text, draw, background) and the toolbar's back and menu
 * actions. onViewCreated takes the preview from the EditSession state drawable when one exists.
 * Otherwise it loads the file at the view model's imagePath, either directly or, for large files,
 * through the session's image loader while a loading view is shown. The tool adapter, the result
 * listener and the menu callbacks all hold this fragment. onDestroyView clears the session's image
 * cache once the view is gone.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.RecyclerViewItemEdit;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentOld;

import unnamed.Analytics;
import unnamed.DebouncedMenuListener;
import unnamed.ArrayUtils;
import unnamed.ColorClickListener;
import unnamed.EditCallback;
import unnamed.ColorPaletteHelper;
import unnamed.FragmentLazyFactory;
import unnamed.FragmentRefProducer;
import unnamed.ViewUtils;
import unnamed.FragmentEditBinding;
import unnamed.LiveDataObserver;
import unnamed.EditAdapter;
import unnamed.FragmentResultUtils;
import unnamed.ViewModelDelegate;
import unnamed.ResultListener;
import unnamed.LoadStateLiveData;
import unnamed.ViewBindingFactory;
import unnamed.EditSession;
import unnamed.RecyclerBinding;
import unnamed.AdapterItemSelector;
import unnamed.DebouncedClickListener;
import unnamed.EditViewModel;
import unnamed.ContextHolder;

public final class FragmentEdit extends BaseFragmentOld<FragmentEditBinding> {

    /**
     * Lazily supplies the ContextHolder whose context resolves the tool labels in onViewCreated.
     */
    public final Lazy contextLazy = LazyKt.lazy(new FragmentLazyFactory(this,1));

    public final ViewModelDelegate viewModel$delegate = new ViewModelDelegate(Reflection.getOrCreateKotlinClass(EditViewModel.class), new FragmentRefProducer(13, this));

    /**
     * Lazily built ColorPaletteHelper handed to the tool adapter.
     */
    public final Lazy itemsLazy = LazyKt.lazy(new FragmentLazyFactory(this,2));

    /**
     * Set in onViewCreated together with the tool list it displays.
     */
    public EditAdapter adapterEdit;

    public boolean isFromEditor;

    public Bitmap sourceBitmap;

    /**
     * imagePath, read several times in onViewCreated, comes from the value this cast returns.
     */
    public final EditViewModel getViewModel() {
        return (EditViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        return inflateBinding(R.layout.fragment_edit, inflater, container);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and empties the session's image cache map, so its entries
        // are released along with this view.
        editSession.getImageCache().cache.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);

        Analytics.logEvent("EDIT_PHOTO_SCREEN");

        EditSession editSession = this.editSession;

        // A drawable already stored in the session state takes priority, so the stored edited
        // image is shown instead of reading the file again.
        Object stateDrawable = editSession.getState().drawable;

        if (stateDrawable != null) {
            ((FragmentEditBinding)bindingHolder).editImage.setImageDrawable(((Drawable)stateDrawable));
        } else {

            // Files below 3485760 bytes load directly into the view, and larger ones go through
            // the session's image loader. For example, a 2 MB file loads directly while a 5 MB
            // file shows the loading view. A missing file reports length 0 and so takes the direct
            // path.
            if (new File(getViewModel().imagePath).length() < 3485760) {

                ShapeableImageView editImage =
                        ((FragmentEditBinding) this.bindingHolder)
                                .editImage;
                editImage.getClass();

                ViewUtils.setImageUri(
                        editImage,
                        getViewModel().imagePath
                );

            } else {

                View loadingView =
                        ((FragmentEditBinding) this.bindingHolder)
                                .loadingView;
                loadingView.getClass();

                // Shown before the load starts, because the preview stays empty until the loader's
                // state changes.
                loadingView.setVisibility(View.VISIBLE);

                // The load starts first, and loadState is then observed on the view lifecycle, so
                // EditCallback(this, 2) receives state changes only while this view exists.
                this.editSession.getImageLoader().load(getViewModel().imagePath);

                LoadStateLiveData loadState = this.editSession.getImageLoader().loadState;
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                EditCallback onLoadStateChanged = new EditCallback(this, 2);

                loadState.observe(viewLifecycleOwner, new LiveDataObserver(7, onLoadStateChanged));

            }
        }

        View inflate = getLayoutInflater().inflate(R.layout.recycler_view_horizontal_edit,
                ((FragmentEditBinding)this.bindingHolder)
                        .recyclerParent,false);

        // A freshly generated id keeps the inflated strip from sharing an id with other views in
        // the hierarchy.
        inflate.setId(View.generateViewId());
        RecyclerBinding bind = (RecyclerBinding) ViewBindingFactory.instance.bind(R.layout.recycler_view_horizontal_edit, inflate);
        EditAdapter editAdapter = this.adapterEdit = new EditAdapter(
                (ColorPaletteHelper) this.itemsLazy.getValue(),
                new ColorClickListener(14, this)
        );
        RecyclerView recyclerView = bind.recyclerView;
        recyclerView.setAdapter(editAdapter);
        // With no item animator, item updates redraw in place without change animations.
        recyclerView.setItemAnimator(null);
        AdapterItemSelector adapter = this.adapterEdit;
        // adapterEdit was assigned just above, so this throw is not reached here.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterEdit");
            throw null;
        }
        Object contextHolder = contextLazy.getValue();

        Context context = ((ContextHolder)contextHolder).context;

        // Each tool item takes its position 0 to 6 as its first argument, in strip order, plus an
        // icon, a localized label and the shared "iconOnly" style. requireNonNull fails fast if a
        // label lookup returns null.
        adapter.setItems(ArrayUtils.toList(new RecyclerViewItemEdit[] {
                new RecyclerViewItemEdit(0, R.drawable.ic_edit_crop, Objects.requireNonNull(context.getString(R.string.crop)), null, "iconOnly", 88),
                new RecyclerViewItemEdit(1, R.drawable.ic_edit_effects, Objects.requireNonNull(context.getString(R.string.effects)), null, "iconOnly", 88),
                new RecyclerViewItemEdit(2, R.drawable.ic_edit_adjust, Objects.requireNonNull(context.getString(R.string.adjust)), null, "iconOnly", 88),
                new RecyclerViewItemEdit(3, R.drawable.ic_edit_sticker, Objects.requireNonNull(context.getString(R.string.stickers)), null, "iconOnly", 88),
                new RecyclerViewItemEdit(4, R.drawable.ic_edit_text, Objects.requireNonNull(context.getString(R.string.text)), null, "iconOnly", 88),
                new RecyclerViewItemEdit(5, R.drawable.ic_edit_draw, Objects.requireNonNull(context.getString(R.string.draw)), null, "iconOnly", 88),
                new RecyclerViewItemEdit(6, R.drawable.ic_edit_background, Objects.requireNonNull(context.getString(R.string.background)), null, "iconOnly", 88)
        }));
        
        ViewGroup recyclerHolder =
                ((FragmentEditBinding)this.bindingHolder)
                        .recyclerHolder;
        // Clearing the holder first keeps exactly one strip in it, even if onViewCreated runs
        // again for a new view.
        recyclerHolder.removeAllViews();
        recyclerHolder.addView(inflate);
        
        // The interstitial keyed for non-AI saves is requested when the edit screen opens.
        this.editSession.getAdManager().showInterstitial(InterAdKey.SAVE_NON_AI, null);
        
        FragmentResultUtils.setResultListener(
                this,"isFromEditorScreen",new ResultListener(4, this));
        
        Toolbar toolbar =
                ((FragmentEditBinding)this.bindingHolder)
                        .toolbar;
        toolbar.getClass();
        
        FragmentLazyFactory backAction = new FragmentLazyFactory(this,0);
        // The back action, FragmentLazyFactory(this, 0), is wrapped in DebouncedClickListener with
        // 500L, and the menu listener below gets the same wrapping.
        toolbar.setNavigationOnClickListener(
                new DebouncedClickListener(500L, backAction,1));
        
        toolbar =
                ((FragmentEditBinding)this.bindingHolder)
                        .toolbar;
        toolbar.getClass();
        
        // Menu clicks go to EditCallback(this, 0), the same callback class that is used with tag 2
        // for load-state changes.
        EditCallback menuCallback = new EditCallback(this, 0);
        toolbar.setOnMenuItemClickListener(
                new DebouncedMenuListener(500L, menuCallback));
    }
}
