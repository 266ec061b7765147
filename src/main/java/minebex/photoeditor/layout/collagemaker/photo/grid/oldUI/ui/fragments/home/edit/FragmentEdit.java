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
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.RecyclerViewItemEdit;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentOld;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;

import unnamed.Analytics;
import unnamed.BitmapUtils;
import unnamed.ColorPaletteHelper;
import unnamed.DrawableManager;
import unnamed.EditItemsAdapter;
import unnamed.FragmentEditAction;
import unnamed.FragmentEditArgs;
import unnamed.FragmentEditBinding;
import unnamed.RecyclerViewHorizontalEditBinding;
import unnamed.TextStyleState;

public final class FragmentEdit extends BaseFragmentOld<FragmentEditBinding> {

    /**
     * Lazily supplies the ContextHolder whose context resolves the tool labels in onViewCreated.
     */
    public final Lazy contextLazy = LazyKt.lazy(() -> new FragmentEditAction(this, 1).call());

    /** The screen's arguments (FragmentArgsProvider case 13 hands them over). */
    public final NavArgsLazy<FragmentEditArgs> viewModel$delegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(FragmentEditArgs.class), () -> requireArguments());

    /**
     * Lazily built ColorPaletteHelper handed to the tool adapter.
     */
    public final Lazy itemsLazy = LazyKt.lazy(() -> new FragmentEditAction(this, 2).call());

    /**
     * Set in onViewCreated together with the tool list it displays.
     */
    public EditItemsAdapter adapterEdit;

    public boolean isFromEditor;

    /** Set while the discard dialog is up (FragmentEditAction 0). */
    public boolean discardShown;

    public Bitmap sourceBitmap;

    /**
     * imagePath, read several times in onViewCreated, comes from the value this cast returns.
     */
    public final FragmentEditArgs getViewModel() {
        return (FragmentEditArgs) this.viewModel$delegate.getValue();
    }

    /** A new FragmentEdit starts a new editing session: the shared state of the last one goes. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            editSession.getState().clear();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        return inflateView(R.layout.fragment_edit, inflater, container);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);

        Analytics.logEvent("EDIT_PHOTO_SCREEN");

        DrawableManager editSession = this.editSession;
        FragmentEditBinding bindingHolder = this.binding;

        // A drawable already stored in the session state takes priority, so the stored edited
        // image is shown instead of reading the file again.
        Object stateDrawable = editSession.getState().drawable;

        if (stateDrawable != null) {
            bindingHolder.editImage.setImageDrawable(((Drawable)stateDrawable));
        } else {

            // Files below 3485760 bytes load directly into the view, and larger ones go through
            // the session's image loader. For example, a 2 MB file loads directly while a 5 MB
            // file shows the loading view. A missing file reports length 0 and so takes the direct
            // path.
            if (new File(getViewModel().imagePath).length() < 3485760) {

                ShapeableImageView editImage =
                        bindingHolder
                                .editImage;
                editImage.getClass();

                // The picture as loaded is the session picture the tools start from.
                editSession.getState().bitmap = BitmapFactory.decodeFile(getViewModel().imagePath);
                editSession.getState().drawable = BitmapUtils.toDrawable(requireContext(), editSession.getState().bitmap);
                editImage.setImageBitmap(editSession.getState().bitmap);

            } else {

                View loadingView =
                        bindingHolder
                                .loadingView;

                // Shown before the load starts, because the preview stays empty until the loader's
                // state changes.
                loadingView.setVisibility(View.VISIBLE);

                // The picture is decoded at a quarter of its size off the main thread; the result
                // is shown (EditCallback case 2) only while this view exists.
                String path = getViewModel().imagePath;
                ExecutorService loader = Executors.newSingleThreadExecutor();
                loader.execute(() -> {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    Bitmap loaded = BitmapFactory.decodeFile(path, options);
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (getView() != null) {
                            editSession.getState().bitmap = loaded;
                            editSession.getState().drawable = BitmapUtils.toDrawable(requireContext(), loaded);
                            this.binding.editImage.setImageBitmap(loaded);
                            loadingView.setVisibility(View.GONE);
                        }
                    });
                });
                loader.shutdown();

            }
        }

        View inflate = getLayoutInflater().inflate(R.layout.recycler_view_horizontal_edit,
                bindingHolder
                        .recyclerParent,false);

        // A freshly generated id keeps the inflated strip from sharing an id with other views in
        // the hierarchy.
        inflate.setId(View.generateViewId());
        RecyclerViewHorizontalEditBinding bind = DataBindingUtil.bind(inflate);
        // A tap opens that tool (ColorClickListener case 14).
        EditItemsAdapter editAdapter = this.adapterEdit = new EditItemsAdapter(
                (ColorPaletteHelper) this.itemsLazy.getValue(),
                position -> {
                    openTool(position);
                    return Unit.INSTANCE;
                }
        );
        RecyclerView recyclerView = bind.recyclerView;
        recyclerView.setAdapter(editAdapter);
        // With no item animator, item updates redraw in place without change animations.
        recyclerView.setItemAnimator(null);
        EditItemsAdapter adapter = this.adapterEdit;
        // adapterEdit was assigned just above, so this throw is not reached here.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterEdit");
            throw null;
        }
        Object contextHolder = contextLazy.getValue();

        Context context = (Context) contextHolder;

        // Each tool item takes its position 0 to 6 as its first argument, in strip order, plus an
        // icon, a localized label and the shared "iconOnly" style. requireNonNull fails fast if a
        // label lookup returns null.
        adapter.setItems(ArraysKt.toList(new RecyclerViewItemEdit[] {
                new RecyclerViewItemEdit(0, R.drawable.ic_edit_crop, Objects.requireNonNull(context.getString(R.string.crop)), null, "iconOnly", 88),
                new RecyclerViewItemEdit(1, R.drawable.ic_edit_effects, Objects.requireNonNull(context.getString(R.string.effects)), null, "iconOnly", 88),
                new RecyclerViewItemEdit(2, R.drawable.ic_edit_adjust, Objects.requireNonNull(context.getString(R.string.adjust)), null, "iconOnly", 88),
                new RecyclerViewItemEdit(3, R.drawable.ic_edit_sticker, Objects.requireNonNull(context.getString(R.string.stickers)), null, "iconOnly", 88),
                new RecyclerViewItemEdit(4, R.drawable.ic_edit_text, Objects.requireNonNull(context.getString(R.string.text)), null, "iconOnly", 88),
                new RecyclerViewItemEdit(5, R.drawable.ic_edit_draw, Objects.requireNonNull(context.getString(R.string.draw)), null, "iconOnly", 88),
                new RecyclerViewItemEdit(6, R.drawable.ic_edit_background, Objects.requireNonNull(context.getString(R.string.background)), null, "iconOnly", 88)
        }));
        
        ViewGroup recyclerHolder =
                bindingHolder
                        .recyclerHolder;
        // Clearing the holder first keeps exactly one strip in it, even if onViewCreated runs
        // again for a new view.
        recyclerHolder.removeAllViews();
        recyclerHolder.addView(inflate);
        
        // The interstitial keyed for non-AI saves is requested when the edit screen opens.
        this.editSession.getInterstitialAdManager().loadInterstitial(InterAdKey.SAVE_NON_AI, null);
        
        Toolbar toolbar =
                bindingHolder
                        .toolbar;
        toolbar.getClass();
        
        FragmentEditAction backAction = new FragmentEditAction(this,0);
        // The back action, FragmentEditAction(this, 0).
        toolbar.setNavigationOnClickListener(v -> backAction.call());
        
        toolbar =
                bindingHolder
                        .toolbar;
        
        // Menu clicks (EditCallback case 0): Save runs the save (FragmentEditAction 3).
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.save) {
                new FragmentEditAction(this, 3).call();
            }
            return true;
        });
    }

    /** The tools by strip position: crop, effects, adjust, stickers, text, draw, background. */
    private static final int[] TOOL_ACTIONS = {
            R.id.action_fragmentEdit_to_fragmentEditCrop, R.id.action_fragmentEdit_to_fragmentEditEffects,
            R.id.action_fragmentEdit_to_fragmentEditAdjustments, R.id.action_fragmentEdit_to_fragmentEditStickers, R.id.action_fragmentEdit_to_fragmentEditText, R.id.action_fragmentEdit_to_fragmentEditDraw,
            R.id.action_fragmentEdit_to_fragmentEditBackground};

    /** Opens a tool on the session picture: the last applied edit, else the picture as loaded. */
    public final void openTool(int position) {
        TextStyleState state = editSession.getState();
        if (state.bitmap == null) {
            return;
        }
        if (position >= 0 && position < TOOL_ACTIONS.length && TOOL_ACTIONS[position] != 0) {
            FragmentUtils.navigate(R.id.fragmentEdit, TOOL_ACTIONS[position], this);
        }
    }
}
