/*
 * Builds the collage sticker screen. After its layout is inflated, the fragment logs a screen
 * event, hides the toolbar's done item and shows the collage background held by the shared edit
 * session. It sets up the sticker canvas with two corner icons, left unlocked and constrained. A
 * view pager, fed by an adapter over the session's sticker state, is joined to the tab layout.
 * Toolbar navigation and menu clicks go through debounced wrappers back into this fragment, and
 * all of this wiring runs again whenever the view is recreated.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.graphics.drawable.BitmapDrawable;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;

import dev.pegasus.stickers.DrawableSticker;
import dev.pegasus.stickers.StickerView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentOld;

import unnamed.Analytics;
import unnamed.BackgroundPagerAdapter;
import unnamed.CollageStickerBinding;
import unnamed.DebouncedClickListener;
import unnamed.DebouncedMenuListener;
import unnamed.DefaultStickerIconListener;
import unnamed.ExpandIconAction;
import unnamed.Sticker2;
import unnamed.StickerIcon;
import unnamed.StickerState;
import unnamed.TextStyleState2;

/**
 * binding and editSession are not declared here and come from BaseFragmentOld, typed here to
 * CollageStickerBinding (viewBinding below).
 */
public final class FragmentCollageSticker extends BaseFragmentOld<CollageStickerBinding> {

    public int selectedPosition;
    public final ArrayList stickers = new ArrayList<>();


    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Inflation goes through the base class helper, and onViewCreated reads every view through
        // viewBinding afterwards.
        return inflateView(R.layout.fragment_collage_sticker, inflater, container);
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        CollageStickerBinding viewBinding = (CollageStickerBinding) binding;
        Analytics.logEvent("COLLAGE_STICKER_SCREEN");
        // The done action is hidden on this screen, so the menu listener only sees the toolbar's
        // other items.
        viewBinding.toolbar.getMenu().findItem(R.id.menu_item_done).setVisible(false);
        viewBinding.imageView.setBackground(editSession.getCollageState().background);

        // 0: delete icon position, 3: resize icon position
        StickerIcon[] stickerIcon = new StickerIcon[]{
                new StickerIcon(
                        requireContext().getDrawable(R.drawable.ic_cross),
                        0),
                new StickerIcon(
                        requireContext().getDrawable(R.drawable.ic_expand),
                        3)};
        // Listeners follow array order: index 0 is the cross icon and index 1 is the expand icon.
        stickerIcon[0].iconEvent = new DefaultStickerIconListener();
        stickerIcon[1].iconEvent =  new ExpandIconAction(12);

        viewBinding.stickerView.setIcons(Arrays.asList(stickerIcon));
        // The canvas is configured before its operation listener is set, so the listener applies
        // to an already unlocked, constrained view.
        viewBinding.stickerView.setLocked(false);
        viewBinding.stickerView.setConstrained(true);
        // ColorClickListener case 11: the stickers on the canvas; done shows once there is one.
        viewBinding.stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(Sticker2 sticker) {
                stickers.add(sticker);
                viewBinding.toolbar.getMenu().findItem(R.id.menu_item_done).setVisible(true);
            }

            @Override
            public void onStickerClicked(Sticker2 sticker) {
                selectedPosition = stickers.indexOf(sticker);
            }

            @Override
            public void onStickerDeleted(Sticker2 sticker) {
                stickers.remove(sticker);
                viewBinding.toolbar.getMenu().findItem(R.id.menu_item_done).setVisible(!stickers.isEmpty());
            }

            @Override
            public void onStickerTouchedDown(Sticker2 sticker) {
                selectedPosition = stickers.indexOf(sticker);
            }

            @Override
            public void onStickerZoomFinished(Sticker2 sticker) {
            }
        });

        // Reading stickerStateLazy here creates the sticker state on the session, which outlives
        // this fragment, rather than on the fragment.
        BackgroundPagerAdapter collageTAdapter = new BackgroundPagerAdapter(
                this,
                (StickerState) editSession.stickerStateLazy.getValue(),
                // DismissListener case 11: a tapped sticker goes onto the canvas.
                sticker -> viewBinding.stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(requireContext(), sticker.imageId))));
        viewBinding.viewPager.setAdapter(collageTAdapter);
        // The mediator links tabs and pages only after attach() is called.
        // BackPressedListener case 21: each tab is titled by its category.
        StickerState stickerState = (StickerState) editSession.stickerStateLazy.getValue();
        new TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager, (tab, position) -> tab.setText(stickerState.categories().get(position))).attach();

        // Both toolbar wrappers use the same 500 ms interval.
        // NavigationClickCallback case 28: back without the stickers.
        viewBinding.toolbar.setNavigationOnClickListener(new DebouncedClickListener(
                500L, () -> {
                    FragmentUtils.navigateUp(this, R.id.fragmentCollageSticker);
                    return Unit.INSTANCE;
                }, 1));
        // MenuItemClickListener case 9: done puts the stickers onto the collage.
        viewBinding.toolbar.setOnMenuItemClickListener(new DebouncedMenuListener(
                500L,
                item -> {
                    applyStickers(viewBinding.stickerView);
                    FragmentUtils.navigateUp(this, R.id.fragmentCollageSticker);
                    return Unit.INSTANCE;
                }));
    }

    /** Draws the canvas with its stickers at the collage's own size and makes it the collage. */
    public final void applyStickers(StickerView stickerView) {
        TextStyleState2 state = editSession.getCollageState();
        state.background = new BitmapDrawable(getResources(), stickerView.renderOver(state.background));
    }
}
