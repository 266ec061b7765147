/*
 * Hosts the collage editor. The collage is generated from the session's image paths into
 * collageContainer, at the container's current size, using a chosen template. captureCollageBitmap
 * then renders that container into the drawable that the collage state holds. Shared state lives
 * in editSession's collage state and in SharedState.openLayoutOnStart, a one-shot request to open
 * the layout screen at once. The toolbar and every tool button are wrapped in a 500 ms debounce.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textview.MaterialTextView;

import dev.dalrivia.pegasuscollage.models.TemplateItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentOld;

import unnamed.AdViewCallbacks;
import unnamed.Analytics;
import unnamed.BitmapUtils;
import unnamed.ClickUtils;
import unnamed.CollageActionRunner;
import unnamed.CollageBinding;
import unnamed.CollageLayoutBuilder;
import unnamed.CollageLayoutFactory;
import unnamed.CollageView;
import unnamed.DebouncedClickListener;
import unnamed.DebouncedMenuListener;
import unnamed.SharedState;
import unnamed.TextStyleState2;

public final class FragmentCollage extends BaseFragmentOld<CollageBinding> {
    public boolean isTemplateShown;
    /** Set once a discard prompt has been shown (CollageActionRunner 3 and 4). */
    public boolean discardShown;
    /**
     * Built on the first getValue through CollageActionRunner and used as the collage generator
     * (CollageLayoutBuilder) in applyTemplate.
     */
    public final Lazy<Object> collageGenerator = LazyKt.lazy(() -> new CollageActionRunner(this, 0).invoke());
    /** The layouts, ratios and backgrounds (DialogProgressFactory case 20). */
    public final Lazy<CollageLayoutFactory> layoutHelper = LazyKt.lazy(CollageLayoutFactory::new);

    public final void openCollageLayout() {
        TextStyleState2 state = editSession.getCollageState();
        // The index reset and the modified flag are written before navigating, so the layout
        // screen opens with selectedIndex 0.
        state.selectedIndex = 0;
        state.isModified = true;
        FragmentUtils.navigateAction(R.id.fragmentCollage, R.id.action_fragmentCollage_to_fragmentCollageLayout, this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflateView(R.layout.fragment_collage, inflater, container);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Analytics.logEvent("COLLAGE_EDIT_SCREEN");
        // One-shot: the flag is cleared before navigating, so coming back to this screen does not
        // open the layout screen again.
        if (SharedState.openLayoutOnStart) {
            SharedState.openLayoutOnStart = false;
            // A new collage starts from the default state.
            editSession.getCollageState().reset();
            openCollageLayout();
        }
        // Starts loading the SAVE_NON_AI interstitial when the view is created, with no callback.
        editSession.getInterstitialAds().loadInterstitial(InterAdKey.SAVE_NON_AI, null);
        this.binding.collageContainer.removeAllViews();
        // LayoutListener case 0: once the area is laid out, the container takes the ratio's size
        // and the collage is shown in it.
        this.binding.collageContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (binding == null || !sizeContainerToRatio()) {
                    return;
                }
                binding.collageContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                showCollage();
            }
        });
        // Back asks to discard the collage, as the toolbar's navigation does.
        FragmentUtils.onBackPressed(this, () -> {
            new CollageActionRunner(this, 3).invoke();
            return Unit.INSTANCE;
        });
        Toolbar toolbar = this.binding.toolbar;
        CollageActionRunner navigationAction = new CollageActionRunner(this, 3);
        // Navigation clicks and menu clicks each go through a 500 ms debounce wrapper, so rapid
        // repeat taps are filtered.
        toolbar.setNavigationOnClickListener(new DebouncedClickListener(500L, navigationAction, 1));
        Toolbar menuToolbar = this.binding.toolbar;
        // MenuClickListener case 2: the done item saves.
        menuToolbar.setOnMenuItemClickListener(new DebouncedMenuListener(500L, item -> new CollageActionRunner(this, 1).invoke()));
        MaterialTextView layoutButton = this.binding.layoutButton;
        // Each tool button gets its own CollageActionRunner selector, 4 through 8, all with the
        // same 500 ms debounce.
        ClickUtils.setOnSafeClickListener(layoutButton, 500L, new CollageActionRunner(this, 4));
        MaterialTextView ratioButton = this.binding.ratioButton;
        ClickUtils.setOnSafeClickListener(ratioButton, 500L, new CollageActionRunner(this, 5));
        MaterialTextView borderButton = this.binding.borderButton;
        ClickUtils.setOnSafeClickListener(borderButton, 500L, new CollageActionRunner(this, 6));
        MaterialTextView textButton = this.binding.textButton;
        ClickUtils.setOnSafeClickListener(textButton, 500L, new CollageActionRunner(this, 7));
        MaterialTextView stickerButton = this.binding.stickerButton;
        ClickUtils.setOnSafeClickListener(stickerButton, 500L, new CollageActionRunner(this, 8));
    }

    public final void captureCollageBitmap() {
        TextStyleState2 state = editSession.getCollageState();
        state.isModified = true;
        FrameLayout container = this.binding.collageContainer;
        Bitmap bitmap = BitmapUtils.viewToBitmap(0, container);
        // Both fields receive the same Drawable object, so original and current stay identical
        // until one of them is replaced.
        state.originalDrawable = state.currentDrawable = BitmapUtils.toDrawable(requireContext(), bitmap);
    }

    /**
     * Width and height are read at call time, and getWidth and getHeight return 0 before layout. A
     * call made before collageContainer is laid out therefore passes 0 by 0 to the generator.
     */
    public final void applyTemplate(TemplateItem templateItem) {
        CollageLayoutBuilder value = (CollageLayoutBuilder) this.collageGenerator.getValue();
        List<String> list = editSession.getImageViewModel().getImagePathList();
        int width = this.binding.collageContainer.getWidth();
        int height = this.binding.collageContainer.getHeight();
        TextStyleState2 state = editSession.getCollageState();
        value.setSpacing(state.spacing, state.spacing);
        // The generation result is delivered to the callbacks (TemplateAppliedCallback case 12),
        // not returned.
        value.buildLayout(list, width, height, templateItem, new AdViewCallbacks() {
            @Override
            public void attachView(CollageView view, ViewGroup.LayoutParams params) {
                view.setBorder(state.borderSize * 4);
                view.setCorner(state.cornerRadius);
                binding.collageContainer.removeAllViews();
                binding.collageContainer.addView(view, params);
                editSession.getImageViewModel().get_collageViewLiveData().setValue(view);
            }

            @Override
            public void onLoaded(CollageView view) {
                isTemplateShown = true;
            }
        });
    }

    /**
     * Sizes the container to the state's ratio inside its area; true once it has that size (a
     * change waits for the next layout pass).
     */
    public final boolean sizeContainerToRatio() {
        FrameLayout container = this.binding.collageContainer;
        View area = (View) container.getParent();
        int areaWidth = area.getWidth() - area.getPaddingLeft() - area.getPaddingRight();
        int areaHeight = area.getHeight() - area.getPaddingTop() - area.getPaddingBottom();
        if (areaWidth <= 0 || areaHeight <= 0) {
            return false;
        }
        String ratio = CollageLayoutFactory.getAspectRatioItems(-1, false).get(editSession.getCollageState().ratioIndex).type;
        String[] parts = ratio.split(":");
        float widthByHeight = Float.parseFloat(parts[0]) / Float.parseFloat(parts[1]);
        int width = areaWidth;
        int height = Math.round(width / widthByHeight);
        if (height > areaHeight) {
            height = areaHeight;
            width = Math.round(height * widthByHeight);
        }
        if (container.getWidth() == width && container.getHeight() == height) {
            return true;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, android.view.Gravity.CENTER);
        container.setLayoutParams(params);
        return false;
    }

    /**
     * Shows the collage: its background, then the flattened canvas once a tool has run, else the
     * picked pictures laid into the chosen layout (the pictures come from the picker's selection
     * the first time).
     */
    public final void showCollage() {
        TextStyleState2 state = editSession.getCollageState();
        FrameLayout container = this.binding.collageContainer;
        if (state.background != null) {
            container.setBackground(state.background);
            return;
        }
        switch (state.backgroundType) {
            case 0:
            case 3:
            case 4:
                container.setBackgroundColor((Integer) state.backgroundValues[state.backgroundType]);
                break;
            case 1:
                container.setBackground((Drawable) state.backgroundValues[1]);
                break;
        }
        if (state.imageCount > 0) {
            applyLayout();
            return;
        }
        editSession.getImageViewModel().setPictureList(new ArrayList<>(editSession.getSelectionRepository().selectedPictures));
        editSession.getImageViewModel().get().observe(getViewLifecycleOwner(), paths -> applyLayout());
    }

    private void applyLayout() {
        TextStyleState2 state = editSession.getCollageState();
        state.imageCount = editSession.getImageViewModel().getImagePathList().size();
        applyTemplate(layoutHelper.getValue().findTemplate(state.layoutId, state.imageCount));
    }

    /** Flattens the collage into the state's background and keeps a copy for the draw tool. */
    public final void finishEditing() {
        new CollageActionRunner(this, 9).invoke();
        captureCollageBitmap();
    }

    /** The Layout button with nothing to lose: the layout screen. */
    public final void exitEditor() {
        openCollageLayout();
    }

    /** The saved picture's path goes to the share screen. */
    public final void sharePath(String path) {
        Bundle args = new Bundle();
        args.putString("path", path);
        FragmentUtils.navigateTo(this, R.id.fragmentCollage, R.id.action_fragmentCollage_to_fragmentShare, args);
    }
}
