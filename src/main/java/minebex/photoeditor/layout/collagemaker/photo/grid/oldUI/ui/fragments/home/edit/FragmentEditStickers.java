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

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayoutMediator;

import dev.pegasus.stickers.DrawableSticker;
import dev.pegasus.stickers.StickerView;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentOld;

import unnamed.Analytics;
import unnamed.CompareTouchListener;
import unnamed.BackgroundPagerAdapter;
import unnamed.DefaultStickerIconListener;
import unnamed.DrawableManager;
import unnamed.ExpandIconAction;
import unnamed.FragmentEditStickersBinding;
import unnamed.Sticker2;
import unnamed.StickerActionTask;
import unnamed.StickerIcon;
import unnamed.StickerState;

public final class FragmentEditStickers extends BaseFragmentOld<FragmentEditStickersBinding> {

    public final ArrayList stickerList = new ArrayList<>();
    public int currentTab;
    public boolean isPanelReady;
    /** Set while the discard dialog is up (StickerActionTask 0). */
    public boolean isDiscardDialogShown;

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflateView(R.layout.fragment_edit_stickers, inflater, container);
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
        binding.btnDoneContainer.setVisibility(View.GONE);
        DrawableManager session = editSession;
        Drawable sourceDrawable = session.getState().drawable;

        if (sourceDrawable != null) {
            // Each image view receives its own copy rather than the session drawable
            // itself. A null constant state leaves both empty without taking the error path.
            Drawable.ConstantState constantState = sourceDrawable.mutate().getConstantState();
            Drawable newDrawable = constantState != null ? constantState.newDrawable() : null;

            binding.ivEdited.setImageDrawable(newDrawable);
            binding.ivOriginal.setImageDrawable(constantState != null ? constantState.newDrawable() : null);
        } else {
            Bitmap sourceBitmap = session.getState().bitmap;
            if (sourceBitmap != null) {
                binding.ivEdited.setImageBitmap(sourceBitmap);
                binding.ivOriginal.setImageBitmap(sourceBitmap);
            } else {
                // Taken only when no drawable and no bitmap exist. Setup of the sticker view and
                // pager still continues in this call.
                FragmentUtils.showToast(this, R.string.something_went_wrong_try_again_later);
                FragmentUtils.popBackStackFrom(this, R.id.fragmentEditStickers);
            }
        }

        // The int beside each drawable is passed to StickerIcon as given: 0 for the cross icon
        // with the default listener, and 3 for the expand icon with ExpandIconAction.
        StickerIcon deleteIcon = new StickerIcon(requireContext().getDrawable(R.drawable.ic_cross), 0);
        deleteIcon.iconEvent = new DefaultStickerIconListener();
        StickerIcon scaleIcon = new StickerIcon(requireContext().getDrawable(R.drawable.ic_expand), 3);
        scaleIcon.iconEvent = new ExpandIconAction(12);
        binding.stickerView.setIcons(ArraysKt.toList(new StickerIcon[]{deleteIcon, scaleIcon}));
        binding.stickerView.setLocked(false);
        binding.stickerView.setConstrained(true);
        // A sticker on the picture is a change to keep or discard, and Apply shows (DismissListener
        // case 14).
        binding.stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(Sticker2 sticker) {
                stickerList.add(sticker);
                session.getState().hasChanges = true;
                binding.btnDoneContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStickerClicked(Sticker2 sticker) {
            }

            @Override
            public void onStickerDeleted(Sticker2 sticker) {
                stickerList.remove(sticker);
                binding.btnDoneContainer.setVisibility(stickerList.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onStickerTouchedDown(Sticker2 sticker) {
            }

            @Override
            public void onStickerZoomFinished(Sticker2 sticker) {
            }
        });

        // The StickerState is held by the session rather than created here, so the pager adapter
        // works on state that outlives this view.
        StickerState stickerState = (StickerState) session.stickerStateLazy.getValue();
        // A tapped sticker goes onto the picture while fewer than 20 are on it; a further tap only
        // shows the limit message (MultiRoleHolder case 14).
        BackgroundPagerAdapter backgroundPagerAdapter = new BackgroundPagerAdapter(this, stickerState, sticker -> {
            if (binding.stickerView.getStickerCount() < 20) {
                binding.stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(requireContext(), sticker.imageId)));
            } else if (getView() != null) {
                Snackbar.make(getView(), R.string.limit_reached, Snackbar.LENGTH_SHORT).show();
            }
        });
        binding.viewPager.setAdapter(backgroundPagerAdapter);
        // The mediator links tabLayout to viewPager only after the adapter is set.
        // Each tab is titled after its category (BackPressedListener case 24).
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> tab.setText(stickerState.categories().get(position))).attach();

        View btnCloseContainer = binding.btnCloseContainer;
        // Both containers use a DebouncedClickListener with 500L around StickersFragmentActions 0
        // (close) and 1 (done).
        btnCloseContainer.setOnClickListener(v -> new StickerActionTask(this, 0).invoke());
        View btnDoneContainer = binding.btnDoneContainer;
        btnDoneContainer.setOnClickListener(v -> new StickerActionTask(this, 1).invoke());
        // Holding Compare shows the original (ShutterTouchListener case 6).
        binding.btnCompare.setOnTouchListener(new CompareTouchListener(binding.stickerContainer, binding.ivOriginal));
    }

}
