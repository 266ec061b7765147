/*
 * Sets up the sticker screen. It shows the session image in ivEdited and ivOriginal, gives
 * stickerView a delete icon and an expand icon, and fills a tabbed pager whose adapter gets this
 * fragment, the session's StickerState and a MultiRoleHolder. Sticker operations report back
 * through a DismissListener bound to this fragment. The close and done containers run
 * StickersFragmentActions 0 and 1, and onDestroyView clears the stickers-open flag in the shared
 * state.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentOld;

import unnamed.ExpandIconAction;
import unnamed.Analytics;
import unnamed.MultiRoleHolder;
import unnamed.ArrayUtils;
import unnamed.TabMediator;
import unnamed.BackPressedListener;
import unnamed.DismissListener;
import unnamed.DefaultStickerIconListener;
import unnamed.BackgroundPagerAdapter;
import unnamed.TouchListener;
import unnamed.EditSession;
import unnamed.StickersFragmentActions;
import unnamed.FragmentEditStickersBinding;
import unnamed.StickerState;
import unnamed.DebouncedClickListener;
import unnamed.StickerIcon;

public final class FragmentEditStickers extends BaseFragmentOld<FragmentEditStickersBinding> {

    public final ArrayList stickerList = new ArrayList<>();
    public int currentTab;
    public boolean isPanelReady;

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflateBinding(R.layout.fragment_edit_stickers, inflater, container);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        editSession.getState().isStickersOpen = false;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.logEvent("EDIT_PHOTO_STICKER");
        ((FragmentEditStickersBinding) viewBinding).btnDoneContainer.setVisibility(8);
        EditSession session = editSession;
        Drawable sourceDrawable = session.getState().drawable;

        if (sourceDrawable != null) {
            // Both image views receive the same copied instance rather than the session drawable
            // itself. A null constant state leaves both empty without taking the error path.
            Drawable.ConstantState constantState = sourceDrawable.mutate().getConstantState();
            Drawable newDrawable = constantState != null ? constantState.newDrawable() : null;

            ((FragmentEditStickersBinding) viewBinding).ivEdited.setImageDrawable(newDrawable);
            ((FragmentEditStickersBinding) viewBinding).ivOriginal.setImageDrawable(newDrawable);
        } else {
            Bitmap sourceBitmap = session.getState().bitmap;
            if (sourceBitmap != null) {
                ((FragmentEditStickersBinding) viewBinding).ivEdited.setImageBitmap(sourceBitmap);
                ((FragmentEditStickersBinding) viewBinding).ivOriginal.setImageBitmap(sourceBitmap);
            } else {
                // Taken only when no drawable and no bitmap exist. Setup of the sticker view and
                // pager still continues in this call.
                FragmentUtils.showToastRes(this, R.string.something_went_wrong_try_again_later);
                FragmentUtils.popBackStackFrom(this, R.id.fragmentEditStickers);
            }
        }

        // The int beside each drawable is passed to StickerIcon as given: 0 for the cross icon
        // with the default listener, and 3 for the expand icon with ExpandIconAction.
        StickerIcon deleteIcon = new StickerIcon(getFragmentContext().getDrawable(R.drawable.ic_cross), 0);
        deleteIcon.iconEvent = new DefaultStickerIconListener();
        StickerIcon scaleIcon = new StickerIcon(getFragmentContext().getDrawable(R.drawable.ic_expand), 3);
        scaleIcon.iconEvent = new ExpandIconAction(12);
        ((FragmentEditStickersBinding) viewBinding).stickerView.setIcons(ArrayUtils.listOf(new StickerIcon[]{deleteIcon, scaleIcon}));
        ((FragmentEditStickersBinding) viewBinding).stickerView.setLocked(false);
        ((FragmentEditStickersBinding) viewBinding).stickerView.setConstrained(true);
        ((FragmentEditStickersBinding) viewBinding).stickerView.setOnStickerOperationListener(new DismissListener(14, this));

        // The StickerState is held by the session rather than created here, so the pager adapter
        // works on state that outlives this view.
        StickerState stickerState = (StickerState) session.stickerStateLazy.getValue();
        BackgroundPagerAdapter backgroundPagerAdapter = new BackgroundPagerAdapter(this, stickerState, new MultiRoleHolder(14, this));
        ((FragmentEditStickersBinding) viewBinding).viewPager.setAdapter(backgroundPagerAdapter);
        // The mediator links tabLayout to viewPager only after the adapter is set.
        // BackPressedListener 24 is passed as its third argument.
        new TabMediator(((FragmentEditStickersBinding) viewBinding).tabLayout, ((FragmentEditStickersBinding) viewBinding).viewPager, new BackPressedListener(24, this)).attach();

        View btnCloseContainer = ((FragmentEditStickersBinding) viewBinding).btnCloseContainer;
        // Both containers use a DebouncedClickListener with 500L around StickersFragmentActions 0
        // (close) and 1 (done).
        btnCloseContainer.setOnClickListener(new DebouncedClickListener(500L, new StickersFragmentActions(this, 0), 0));
        View btnDoneContainer = ((FragmentEditStickersBinding) viewBinding).btnDoneContainer;
        btnDoneContainer.setOnClickListener(new DebouncedClickListener(500L, new StickersFragmentActions(this, 1), 0));
        ((FragmentEditStickersBinding) viewBinding).btnCompare.setOnTouchListener(new TouchListener(6, this));
    }

}
