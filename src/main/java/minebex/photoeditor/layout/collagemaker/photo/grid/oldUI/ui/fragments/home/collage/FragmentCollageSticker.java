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

import java.util.ArrayList;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentOld;

import unnamed.ArrayUtils;
import unnamed.Analytics;
import unnamed.BackPressedListener;
import unnamed.BackgroundPagerAdapter;
import unnamed.ColorClickListener;
import unnamed.DebouncedClickListener;
import unnamed.DebouncedMenuListener;
import unnamed.DefaultStickerIconListener;
import unnamed.DismissListener;
import unnamed.ExpandIconAction;
import unnamed.MenuItemClickListener;
import unnamed.NavigationClickCallback;
import unnamed.StickerFragmentBinding;
import unnamed.StickerIcon;
import unnamed.StickerState;
import unnamed.TabsMediator;

/**
 * viewBinding and editSession are not declared here and come from BaseFragmentOld, typed here to
 * StickerFragmentBinding.
 */
public final class FragmentCollageSticker extends BaseFragmentOld<StickerFragmentBinding> {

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
        Analytics.logEvent("COLLAGE_STICKER_SCREEN");
        // The done action is hidden on this screen, so the menu listener only sees the toolbar's
        // other items.
        viewBinding.toolbar.getMenu().findItem(R.id.menu_item_done).setVisible(false);
        viewBinding.backgroundView.setBackground(editSession.getCollageState().background);

        // 0: delete icon position, 3: resize icon position
        StickerIcon[] stickerIcon = new StickerIcon[]{
                new StickerIcon(
                        requireFragmentContext().getDrawable(R.drawable.ic_cross),
                        0),
                new StickerIcon(
                        requireFragmentContext().getDrawable(R.drawable.ic_expand),
                        3)};
        // Listeners follow array order: index 0 is the cross icon and index 1 is the expand icon.
        stickerIcon[0].iconEvent = new DefaultStickerIconListener();
        stickerIcon[1].iconEvent =  new ExpandIconAction(12);

        viewBinding.stickerView.setIcons(ArrayUtils.toList(stickerIcon));
        // The canvas is configured before its operation listener is set, so the listener applies
        // to an already unlocked, constrained view.
        viewBinding.stickerView.setLocked(false);
        viewBinding.stickerView.setConstrained(true);
        viewBinding.stickerView.setOnStickerOperationListener(
                new ColorClickListener(11, this));

        // Reading stickerStateLazy here creates the sticker state on the session, which outlives
        // this fragment, rather than on the fragment.
        BackgroundPagerAdapter collageTAdapter = new BackgroundPagerAdapter(
                this,
                (StickerState) editSession.stickerStateLazy.getValue(),
                new DismissListener(11, this));
        viewBinding.viewPager.setAdapter(collageTAdapter);
        // The mediator links tabs and pages only after attach() is called.
        new TabsMediator(viewBinding.tabLayout, viewBinding.viewPager, new BackPressedListener(21, this)).attach();

        // Both toolbar wrappers use the same 500 ms interval.
        viewBinding.toolbar.setNavigationOnClickListener(new DebouncedClickListener(
                500L, new NavigationClickCallback(28, this), 1));
        viewBinding.toolbar.setOnMenuItemClickListener(new DebouncedMenuListener(
                500L,
                new MenuItemClickListener(9, this)));
    }
}
