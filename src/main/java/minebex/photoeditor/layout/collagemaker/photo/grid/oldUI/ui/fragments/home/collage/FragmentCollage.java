/*
 * Hosts the collage editor. The collage is generated from the session's image paths into
 * collageContainer, at the container's current size, using a chosen template. captureCollageBitmap
 * then renders that container into the drawable that the collage state holds. Shared state lives
 * in editSession's collage state and in SharedState.openLayoutOnStart, a one-shot request to open
 * the layout screen at once. The toolbar and every tool button are wrapped in a 500 ms debounce.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textview.MaterialTextView;

import dev.dalrivia.pegasuscollage.models.TemplateItem;

import java.util.List;

import kotlin.a;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentOld;

import unnamed.Analytics;
import unnamed.BitmapConverter;
import unnamed.ClickUtils;
import unnamed.CollageActionRunner;
import unnamed.CollageBinding;
import unnamed.CollageGenerator;
import unnamed.DebouncedClickListener;
import unnamed.DebouncedMenuListener;
import unnamed.DialogProgressFactory;
import unnamed.LayoutListener;
import unnamed.LazyValue;
import unnamed.MenuClickListener;
import unnamed.ResultCallback;
import unnamed.ResultListeners;
import unnamed.SharedState;
import unnamed.TemplateAppliedCallback;
import unnamed.TextStyleState2;

public final class FragmentCollage extends BaseFragmentOld<CollageBinding> {
    public boolean isTemplateShown;
    /**
     * Built on the first getValue through CollageActionRunner and used as a CollageGenerator in
     * applyTemplate.
     */
    public final LazyValue collageGenerator = a.a(new CollageActionRunner(this, 0));
    public final LazyValue layoutHelper = a.a(new DialogProgressFactory(20));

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
        return inflateBinding(R.layout.fragment_collage, inflater, container);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Analytics.logEvent("COLLAGE_EDIT_SCREEN");
        // One-shot: the flag is cleared before navigating, so coming back to this screen does not
        // open the layout screen again.
        if (SharedState.openLayoutOnStart) {
            SharedState.openLayoutOnStart = false;
            openCollageLayout();
        }
        // Starts loading the SAVE_NON_AI interstitial when the view is created, with no callback.
        editSession.getInterstitialAds().loadAd(InterAdKey.SAVE_NON_AI, null);
        // Same result key as the cartoon result screen; here ResultCallback receives this
        // fragment.
        ResultListeners.register(this, "isFromEditorScreen", new ResultCallback(2, this));
        ((CollageBinding) this.binding).collageContainer.removeAllViews();
        ((CollageBinding) this.binding).collageContainer.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 0));
        Toolbar toolbar = ((CollageBinding) this.binding).toolbar;
        CollageActionRunner navigationAction = new CollageActionRunner(this, 3);
        // Navigation clicks and menu clicks each go through a 500 ms debounce wrapper, so rapid
        // repeat taps are filtered.
        toolbar.setNavigationOnClickListener(new DebouncedClickListener(500L, navigationAction, 1));
        Toolbar menuToolbar = ((CollageBinding) this.binding).toolbar;
        MenuClickListener menuAction = new MenuClickListener(this, 2);
        menuToolbar.setOnMenuItemClickListener(new DebouncedMenuListener(500L, menuAction));
        MaterialTextView layoutButton = ((CollageBinding) this.binding).layoutButton;
        // Each tool button gets its own CollageActionRunner selector, 4 through 8, all with the
        // same 500 ms debounce.
        ClickUtils.setDebouncedClick(layoutButton, 500L, new CollageActionRunner(this, 4));
        MaterialTextView ratioButton = ((CollageBinding) this.binding).ratioButton;
        ClickUtils.setDebouncedClick(ratioButton, 500L, new CollageActionRunner(this, 5));
        MaterialTextView borderButton = ((CollageBinding) this.binding).borderButton;
        ClickUtils.setDebouncedClick(borderButton, 500L, new CollageActionRunner(this, 6));
        MaterialTextView textButton = ((CollageBinding) this.binding).textButton;
        ClickUtils.setDebouncedClick(textButton, 500L, new CollageActionRunner(this, 7));
        MaterialTextView stickerButton = ((CollageBinding) this.binding).stickerButton;
        ClickUtils.setDebouncedClick(stickerButton, 500L, new CollageActionRunner(this, 8));
    }

    public final void captureCollageBitmap() {
        TextStyleState2 state = editSession.getCollageState();
        state.isModified = true;
        FrameLayout container = ((CollageBinding) this.binding).collageContainer;
        Bitmap bitmap = BitmapConverter.viewToBitmap(0, container);
        // Both fields receive the same Drawable object, so original and current stay identical
        // until one of them is replaced.
        state.originalDrawable = state.currentDrawable = BitmapConverter.bitmapToDrawable(getSafeContext(), bitmap);
    }

    /**
     * Width and height are read at call time, and getWidth and getHeight return 0 before layout. A
     * call made before collageContainer is laid out therefore passes 0 by 0 to the generator.
     */
    public final void applyTemplate(TemplateItem templateItem) {
        CollageGenerator value = (CollageGenerator) this.collageGenerator.getValue();
        List<String> list = editSession.getImageViewModel().getImagePathList();
        int width = ((CollageBinding) this.binding).collageContainer.getWidth();
        int height = ((CollageBinding) this.binding).collageContainer.getHeight();
        // The generation result is delivered to TemplateAppliedCallback with this fragment, not
        // returned.
        value.generate(list, width, height, templateItem, new TemplateAppliedCallback(12, this));
    }
}
