/*
 * Drives the crop screen. It inflates a horizontal tool list into the edit menu, configures the
 * CropImageView from a CropOptions object and the view model's stored aspect-ratio position, and
 * loads the session bitmap when the view has no image URI. Tool taps go through selectTool, which
 * either toggles an aspect-ratio submenu or performs rotate and flip steps on the crop view after
 * resetting the angle ruler. editAdapter must exist before selectTool runs, and cropAdapter
 * records that the aspect submenu has already been built. Tearing the view down clears cropEnabled
 * and resets the view model's fields.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dev.dalrivia.cropper.CropImageView;
import dev.dalrivia.cropper.helper.customViews.CropOverlayView;

import androidx.databinding.DataBindingUtil;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.cropper.CropOptions;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.RecyclerViewItemEdit;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.EditViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentOld;

import unnamed.Analytics;
import unnamed.ColorPaletteHelper;
import unnamed.CropFragmentProvider;
import unnamed.EditItemsAdapter;
import unnamed.EditItemFactory;
import unnamed.FragmentEditCropBinding;
import unnamed.RecyclerViewHorizontalEditBinding;
import unnamed.ViewEditPerspectiveBinding;

public final class FragmentEditCrop extends BaseFragmentOld<FragmentEditCropBinding> {
    /**
     * Assigned in onViewCreated to defaultOptions itself, not a copy, so both fields refer to one
     * object.
     */
    public CropOptions cropOptions;
    /**
     * Lazy holders created from CropFragmentProvider indices 0 to 5. At use, their values are cast
     * to EditItemFactory, ColorPaletteHelper, View, the strip's binding and the wheel's binding.
     */
    public final Lazy itemsLazy = LazyKt.lazy(new CropFragmentProvider(this, 0));
    public final Lazy diffCallbackLazy = LazyKt.lazy(new CropFragmentProvider(this, 1));
    public final Lazy customViewLazy = LazyKt.lazy(new CropFragmentProvider(this, 2));
    public final Lazy unusedLazy = LazyKt.lazy(new CropFragmentProvider(this, 3));
    public final Lazy recyclerBindingLazy = LazyKt.lazy(new CropFragmentProvider(this, 4));
    public final Lazy rotateBindingLazy = LazyKt.lazy(new CropFragmentProvider(this, 5));
    /**
     * Mutable: onViewCreated overwrites its aspectRatio when the stored aspect position is
     * nonzero.
     */
    public final CropOptions defaultOptions = new CropOptions(
            CropImageView.ScaleType.CENTER_INSIDE,
            CropImageView.CropShape.RECTANGLE,
            CropImageView.CropCornerShape.RECTANGLE,
            CropImageView.Guidelines.ON, null, 2,
            true, false,
            true, true, true, false, false, false
    );
    /**
     * Adapter of the main tool list. It is set in onViewCreated before selectTool(0), which
     * dereferences it.
     */
    public EditItemsAdapter editAdapter;
    /**
     * Stays null until the aspect submenu is first built in selectTool. Once set, later openings
     * reattach the existing submenu view instead of building a new adapter.
     */
    public EditItemsAdapter cropAdapter;
    public boolean reloaded;
    /** Set while the discard dialog is up (CropFragmentProvider 6). */
    public boolean isDiscardDialogShowing;

    public final EditItemFactory getEditItems() {
        return (EditItemFactory) itemsLazy.getValue();
    }

    /**
     * Every call resubmits the tool list for the chosen position and hides the angle text;
     * positions outside 0 to 3 do nothing more.
     */
    public final void selectTool(int position) {
        EditItemsAdapter adapter = editAdapter;
        adapter.submitList(getEditItems().getCropToolItems(position));
        binding.angleText.setVisibility(View.GONE);
        CropImageView cropImageView;
        switch (position) {
            case 0:
                Lazy customView = customViewLazy;
                ViewGroup container = binding.subMenuContainer;
                View customViewValue = (View) customView.getValue();
                // If the submenu view is already attached, a repeat tap toggles it. Hiding it also
                // resubmits the tool list with -1, the same list submitted at startup.
                if (container.indexOfChild(customViewValue) != -1) {
                    if (binding.subMenuContainer.getVisibility() == View.VISIBLE) {
                        binding.subMenuContainer.setVisibility(View.GONE);
                        editAdapter.submitList(getEditItems().getCropToolItems(-1));
                        return;
                    }
                    binding.subMenuContainer.setVisibility(View.VISIBLE);
                    return;
                }
                // The adapter was built earlier but the view is not attached here, so the
                // container is cleared and the same submenu view is put back.
                if (cropAdapter != null) {
                    FrameLayout subMenu = binding.subMenuContainer;
                    View menuView = (View) customView.getValue();
                    subMenu.removeAllViews();
                    subMenu.addView(menuView);
                    subMenu.setVisibility(View.VISIBLE);
                    return;
                }

                // First opening: a new adapter is filled with the aspect-ratio items for the view
                // model's current position, attached with the submenu view, and kept in
                // cropAdapter.
                EditItemsAdapter adapterEdit = new EditItemsAdapter((ColorPaletteHelper) diffCallbackLazy.getValue(), aspect -> {
                    selectAspectRatio(aspect);
                    return Unit.INSTANCE;
                });
                final RecyclerView recyclerView = ((RecyclerViewHorizontalEditBinding) recyclerBindingLazy.getValue()).recyclerView;

                recyclerView.setAdapter(adapterEdit);
                // Without an item animator, submitting a new list shows no item change animations.
                recyclerView.setItemAnimator(null);
                int aspectRatioPosition = ((EditViewModel) lazyOne$delegate.getValue()).getAspectRatioPosition();
                adapterEdit.submitList(EditItemFactory.getAspectRatioItems(aspectRatioPosition));
                FrameLayout subMenu = binding.subMenuContainer;
                View menuView = (View) customView.getValue();
                subMenu.removeAllViews();
                subMenu.addView(menuView);
                subMenu.setVisibility(View.VISIBLE);
                cropAdapter = adapterEdit;
                return;
            case 1:
                // Rotation and both flips reset the angle display and close the submenu first;
                // this case then passes 90 to e on the crop view.
                resetRotation();
                binding.subMenuContainer.setVisibility(View.GONE);
                binding.cropImageView.e(90);
                return;
            case 2:
                resetRotation();
                binding.subMenuContainer.setVisibility(View.GONE);
                cropImageView = binding.cropImageView;

                // Inverts the crop view's l field, then calls a with the current width and height,
                // true and false; case 3 does the same with m.
                boolean newFlippedHorizontally = !cropImageView.l;
                cropImageView.l = newFlippedHorizontally;
                cropImageView.a(cropImageView.getWidth(), cropImageView.getHeight(), true, false);
                return;
            case 3:
                resetRotation();
                binding.subMenuContainer.setVisibility(View.GONE);
                cropImageView = binding.cropImageView;

                boolean newFlippedVertically = !cropImageView.m;
                cropImageView.m = newFlippedVertically;
                cropImageView.a(cropImageView.getWidth(), cropImageView.getHeight(), true, false);
                return;
            default:
        }
    }

    public final void resetRotation() {
        // Sets the text from the _0 string resource and the ruler to 0.0 degrees, so the shown
        // angle and the ruler agree after a rotate or flip.
        binding.angleText.setText(getText(R.string._0));
        ((ViewEditPerspectiveBinding) rotateBindingLazy.getValue()).wheelView.setDegreesAngle(0.0D);
    }

    /**
     * An aspect-ratio tap (DismissListener case 13): the view model keeps the position, the strip
     * marks it, and the crop window takes that ratio (free for the first).
     */
    public final void selectAspectRatio(int position) {
        ((EditViewModel) lazyOne$delegate.getValue()).setAspectRatioPosition(position);
        cropAdapter.submitList(EditItemFactory.getAspectRatioItems(position));
        Pair ratio = ((RecyclerViewItemEdit) EditItemFactory.getAspectRatioItems(-1).get(position)).ratio;
        if (ratio == null) {
            binding.cropImageView.setFixedAspectRatio(false);
        } else {
            binding.cropImageView.setAspectRatio(((Number) ratio.getFirst()).intValue(), ((Number) ratio.getSecond()).intValue());
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_edit_crop, inflater, container);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Disables cropping on the shared session state and resets the view model's fields
        // whenever the view goes away.
        editSession.getState().cropEnabled = false;
        ((EditViewModel) lazyOne$delegate.getValue()).resetFields();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.logEvent("EDIT_PHOTO_CROP");
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with layoutRoot only as the parent for layout parameters, without attaching;
        // the view is added to editMenu further down.
        View menuView = inflater.inflate(R.layout.recycler_view_horizontal_edit, binding.layoutRoot, false);

        final RecyclerViewHorizontalEditBinding recyclerBinding = DataBindingUtil.bind(menuView);
        // A tool tap selects that tool (AdapterItemSelector case 15).
        EditItemsAdapter adapter = editAdapter = new EditItemsAdapter(
                (ColorPaletteHelper) diffCallbackLazy.getValue(),
                position -> {
                    selectTool(position);
                    return Unit.INSTANCE;
                });
        RecyclerView recyclerView = recyclerBinding.recyclerView;
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);

        // -1 is the initial tool selection, the same value used when the aspect submenu is hidden.
        editAdapter.submitList(getEditItems().getCropToolItems(-1));

        FrameLayout editMenu = binding.editMenu;
        editMenu.removeAllViews();
        editMenu.addView(menuView);
        editMenu.setVisibility(View.VISIBLE);
        // Must come after editAdapter is assigned above. On first display, tool 0 builds and shows
        // the aspect submenu.
        selectTool(0);
        editSession.getState().cropEnabled = false;

        CropOptions options = defaultOptions;
        // The stored position indexes the full list from aspectRatioItems(-1), and that item's
        // aspectRatio replaces the one in options.
        if (((EditViewModel) lazyOne$delegate.getValue()).getAspectRatioPosition() != 0) {
            options.aspectRatio = ((RecyclerViewItemEdit) EditItemFactory.getAspectRatioItems(-1).get(((EditViewModel) lazyOne$delegate.getValue()).getAspectRatioPosition())).ratio;
        }

        // A fixed rectangle from (100, 300) to (500, 1200), 400 by 900 pixels, is set before the
        // options and image are applied.
        binding.cropImageView.setCropRect(new Rect(100, 300, 500, 1200));
        this.cropOptions = options;
        CropImageView cropImageView = binding.cropImageView;
        cropImageView.setCornerShape(options.cornerShape);
        cropImageView.setScaleType(options.scaleType);
        cropImageView.setCropShape(options.cropShape);
        cropImageView.setGuidelines(options.guidelines);
        // The Pair parts are read as Number and truncated with intValue, so a ratio stored as 1.5
        // to 1 becomes 1 to 1. A null Pair turns the fixed aspect ratio off.
        Pair fixAspectRatio = options.aspectRatio;
        if (fixAspectRatio != null) {
            cropImageView.setFixedAspectRatio(true);
            int aspectRatioX = ((Number) fixAspectRatio.getFirst()).intValue();
            int aspectRatioY = ((Number) fixAspectRatio.getSecond()).intValue();
            // The ratio values go to the CropOverlayView held in field b, and
            // setFixedAspectRatio(true) is called both before and after they are set.
            CropOverlayView overlay = cropImageView.b;
            overlay.setAspectRatioX(aspectRatioX);
            overlay.setAspectRatioY(aspectRatioY);
            cropImageView.setFixedAspectRatio(true);
        } else {
            cropImageView.setFixedAspectRatio(false);
        }

        cropImageView.setMultiTouchEnabled(options.multiTouchEnabled);
        cropImageView.setCenterMoveEnabled(options.centerMoveEnabled);
        cropImageView.setShowCropOverlay(options.showCropOverlay);
        cropImageView.setShowProgressBar(options.showProgressBar);
        cropImageView.setAutoZoomEnabled(options.autoZoomEnabled);
        cropImageView.setMaxZoom(options.maxZoom);
        cropImageView.setFlippedHorizontally(options.flippedHorizontally);
        cropImageView.setFlippedVertically(options.flippedVertically);
        cropImageView.setShowCropLabel(options.showCropLabel);
        // The session bitmap is loaded only when the view reports no image URI, so an image the
        // view already took from a URI is kept.
        if (binding.cropImageView.getImageUri() == null) {
            binding.cropImageView.setImageBitmap(editSession.getState().bitmap);
        }

        View closeButton = binding.closeButton;
        CropFragmentProvider closeAction = new CropFragmentProvider(this, 6);

        // Close and done differ only in the CropFragmentProvider index: 6 for close, 7 for done.
        closeButton.setOnClickListener(v -> closeAction.invoke());

        View doneButton = binding.doneButton;
        CropFragmentProvider doneAction = new CropFragmentProvider(this, 7);

        doneButton.setOnClickListener(v -> doneAction.invoke());
    }
}
