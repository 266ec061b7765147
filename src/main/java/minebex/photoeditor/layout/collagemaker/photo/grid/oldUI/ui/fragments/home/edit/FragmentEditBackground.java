/*
 * Shows the background editing screen. It copies the session's image into a background view and a
 * preview view, then styles the background view according to the session state's type. It also
 * hosts a tab-linked pager of background options. The session state is shared with other screens,
 * and backgroundActive is cleared here when the view is destroyed. The lazily created background
 * model feeds both the preset branch and the pager adapter. The discard, save, slider and compare
 * controls are wired last, after the pager exists.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.EditBackground;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentOld;

import unnamed.Analytics;
import unnamed.SliderChangeListener;
import unnamed.CompareTouchListener;
import unnamed.EditBackgroundPagerAdapter;
import unnamed.BackgroundViewModel;
import unnamed.DiscardCallback;
import unnamed.DrawableManager;
import unnamed.EditBackgroundActions;
import unnamed.FragmentEditBackgroundBinding;

public final class FragmentEditBackground extends BaseFragmentOld<FragmentEditBackgroundBinding> {
    /**
     * Held lazily. onViewCreated reads it in the preset branch and again for the pager adapter,
     * where the value is cast to BackgroundViewModel.
     */
    public final Lazy backgroundModelLazy = LazyKt.lazy(() -> new EditBackgroundActions(this, 0).perform());

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_edit_background, inflater, container);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears backgroundActive on the shared session state whenever this view is torn down;
        // nothing in this class sets it back to true.
        editSession.getState().backgroundActive = false;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logged on every view creation, including recreation of the view, not once per fragment
        // instance.
        Analytics.logEvent("EDIT_PHOTO_BACKGROUND");
        DrawableManager session2 = editSession;
        Lazy backgroundModel = backgroundModelLazy;
        // A drawable in the state takes precedence; the bitmap is read only when the drawable is
        // null.
        Drawable drawable = session2.getState().drawable;
        // Without an image the background preview is skipped, the tabs are still set up
        imageSetup:
        {
            if (drawable != null) {
                // mutate() runs before the constant state is read, and newDrawable() builds a new
                // drawable from it, so the views do not get the session's own instance; each view
                // gets its own new instance. If there is no constant state, both views get null
                // and the type handling below still runs.
                Drawable.ConstantState state = drawable.mutate().getConstantState();
                Drawable drawableClone = state != null ? state.newDrawable() : null;
                binding.imageBackground.setImageDrawable(drawableClone);
                binding.imagePreview.setImageDrawable(state != null ? state.newDrawable() : null);
            } else {
                Bitmap bitmap = session2.getState().bitmap;
                if (bitmap != null) {
                    binding.imageBackground.setImageBitmap(bitmap);
                    binding.imagePreview.setImageBitmap(bitmap);
                } else {
                    // With neither a drawable nor a bitmap, the user sees a toast and is sent
                    // back. The labelled break then skips the type handling, so no slider or
                    // background styling is applied.
                    FragmentUtils.showToast(this, R.string.something_went_wrong_try_again_later);
                    FragmentUtils.goBack(this, R.id.fragmentEditBackground);
                    break imageSetup;
                }
            }

            // type selects the styling: -1 hides the slider, 0 reads a color from items index 0, 1
            // reads a drawable from items index 1, and any other value indexes the preset list.
            // The three styled branches all pad the background view by 50 pixels on every side and
            // start the slider at 50.
            int state2 = session2.getState().type;
            if (state2 != -1) {
                if (state2 != 0) {
                    if (state2 != 1) {
                        binding.slider.setVisibility(View.VISIBLE);
                        binding.imageBackground.setPadding(50, 50, 50, 50);
                        binding.slider.setValue(50.0F);
                        AppCompatImageView appCompatImageView = binding.imageBackground;
                        // Initializes the background view model before the preset list is read
                        backgroundModel.getValue();
                        // Entries 0 and 1 use the same drawable for both resources, while entries
                        // 2 to 31 pair a small image with its large counterpart. Each entry's
                        // first argument equals its position in the list.
                        ArrayList<EditBackground> list = new ArrayList<>();
                        list.add(new EditBackground(0, R.drawable.ic_collage_background_color_picker, R.drawable.ic_collage_background_color_picker));
                        list.add(new EditBackground(1, R.drawable.ic_collage_background_custom, R.drawable.ic_collage_background_custom));
                        list.add(new EditBackground(2, R.drawable.img_edit_background_colors_1, R.drawable.img_edit_background_colors_large_1));
                        list.add(new EditBackground(3, R.drawable.img_edit_background_colors_2, R.drawable.img_edit_background_colors_large_2));
                        list.add(new EditBackground(4, R.drawable.img_edit_background_colors_3, R.drawable.img_edit_background_colors_large_3));
                        list.add(new EditBackground(5, R.drawable.img_edit_background_colors_4, R.drawable.img_edit_background_colors_large_4));
                        list.add(new EditBackground(6, R.drawable.img_edit_background_colors_5, R.drawable.img_edit_background_colors_large_5));
                        list.add(new EditBackground(7, R.drawable.img_edit_background_colors_6, R.drawable.img_edit_background_colors_large_6));
                        list.add(new EditBackground(8, R.drawable.img_edit_background_colors_7, R.drawable.img_edit_background_colors_large_7));
                        list.add(new EditBackground(9, R.drawable.img_edit_background_colors_8, R.drawable.img_edit_background_colors_large_8));
                        list.add(new EditBackground(10, R.drawable.img_edit_background_colors_9, R.drawable.img_edit_background_colors_large_9));
                        list.add(new EditBackground(11, R.drawable.img_edit_background_colors_10, R.drawable.img_edit_background_colors_large_10));
                        list.add(new EditBackground(12, R.drawable.img_edit_background_gradiant_1, R.drawable.img_edit_background_gradiant_large_1));
                        list.add(new EditBackground(13, R.drawable.img_edit_background_gradiant_2, R.drawable.img_edit_background_gradiant_large_2));
                        list.add(new EditBackground(14, R.drawable.img_edit_background_gradiant_3, R.drawable.img_edit_background_gradiant_large_3));
                        list.add(new EditBackground(15, R.drawable.img_edit_background_gradiant_4, R.drawable.img_edit_background_gradiant_large_4));
                        list.add(new EditBackground(16, R.drawable.img_edit_background_gradiant_5, R.drawable.img_edit_background_gradiant_large_5));
                        list.add(new EditBackground(17, R.drawable.img_edit_background_gradiant_6, R.drawable.img_edit_background_gradiant_large_6));
                        list.add(new EditBackground(18, R.drawable.img_edit_background_gradiant_7, R.drawable.img_edit_background_gradiant_large_7));
                        list.add(new EditBackground(19, R.drawable.img_edit_background_gradiant_8, R.drawable.img_edit_background_gradiant_large_8));
                        list.add(new EditBackground(20, R.drawable.img_edit_background_gradiant_9, R.drawable.img_edit_background_gradiant_large_9));
                        list.add(new EditBackground(21, R.drawable.img_edit_background_gradiant_10, R.drawable.img_edit_background_gradiant_large_10));
                        list.add(new EditBackground(22, R.drawable.img_edit_background_pattern_1, R.drawable.img_edit_background_pattern_large_1));
                        list.add(new EditBackground(23, R.drawable.img_edit_background_pattern_2, R.drawable.img_edit_background_pattern_large_2));
                        list.add(new EditBackground(24, R.drawable.img_edit_background_pattern_3, R.drawable.img_edit_background_pattern_large_3));
                        list.add(new EditBackground(25, R.drawable.img_edit_background_pattern_4, R.drawable.img_edit_background_pattern_large_4));
                        list.add(new EditBackground(26, R.drawable.img_edit_background_pattern_5, R.drawable.img_edit_background_pattern_large_5));
                        list.add(new EditBackground(27, R.drawable.img_edit_background_pattern_6, R.drawable.img_edit_background_pattern_large_6));
                        list.add(new EditBackground(28, R.drawable.img_edit_background_pattern_7, R.drawable.img_edit_background_pattern_large_7));
                        list.add(new EditBackground(29, R.drawable.img_edit_background_pattern_8, R.drawable.img_edit_background_pattern_large_8));
                        list.add(new EditBackground(30, R.drawable.img_edit_background_pattern_9, R.drawable.img_edit_background_pattern_large_9));
                        list.add(new EditBackground(31, R.drawable.img_edit_background_pattern_10, R.drawable.img_edit_background_pattern_large_10));
                        // type is used directly as an index into the result of kd0.j0(list), and
                        // only largeDrawable is applied, as a background resource. Types 0 and 1
                        // never reach here because they take the other branches.
                        appCompatImageView.setBackgroundResource(((EditBackground) CollectionsKt.toList(list)
                                .get(session2.getState().type)).getLargeImageId());
                    } else {
                        try {
                            binding.slider.setVisibility(View.VISIBLE);
                            binding.imageBackground.setPadding(50, 50, 50, 50);
                            binding.slider.setValue(50.0F);
                            // items index 1 must hold a non-null Drawable. A value of another type
                            // is caught as ClassCastException and clears the background without
                            // logging. A null makes requireNonNull throw, which the general catch
                            // turns into a cleared background plus a logged exception. The slider
                            // and padding set above stay in place in both cases.
                            binding.imageBackground.setBackground((Drawable) Objects.requireNonNull(session2.getState().items.get(1)));

                        } catch (ClassCastException exception) {
                            binding.imageBackground.setBackground(null);

                        } catch (Exception e) {
                            binding.imageBackground.setBackground(null);
                            Analytics.logException("FragmentEditBackground: Exception", e);
                        }
                    }
                } else {
                    binding.slider.setVisibility(View.VISIBLE);
                    binding.imageBackground.setPadding(50, 50, 50, 50);
                    binding.slider.setValue(50.0F);
                    // For type 0, items index 0 must be a non-null Integer color. Unlike the
                    // type-1 branch there is no catch here, so a null or a value of another type
                    // throws out of onViewCreated.
                    binding.imageBackground.setBackgroundColor((Integer) Objects.requireNonNull(session2.getState().items.get(0)));
                }

            } else {
                // With type -1, the background view gets neither the padding nor a background from
                // this code.
                binding.slider.setVisibility(View.GONE);
            }
        }


        // This sits outside the labelled block, so the pager is built even when no image was found
        // and the break above ran.
        EditBackgroundPagerAdapter adapter = new EditBackgroundPagerAdapter(this, (BackgroundViewModel) backgroundModel.getValue(), new DiscardCallback(14, this));

        binding.viewPager.setAdapter(adapter);
        // Swiping is disabled, so page changes come from code rather than from the user dragging
        // the pager.
        binding.viewPager.setUserInputEnabled(false);
        // Each tab is titled after its kind (BackPressedListener case 23).
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) ->
                tab.setText(((BackgroundViewModel) backgroundModel.getValue()).titleRes(position))).attach();

        // Discard and save share the same listener setup with 500L and a trailing 0. They differ
        // only in the FragmentAction index: 1 for discard, 2 for save, while index 0 is the one
        // used for the lazy model field.
        binding.discardButton.setOnClickListener(v -> new EditBackgroundActions(this, 1).perform());
        binding.saveButton.setOnClickListener(v -> new EditBackgroundActions(this, 2).perform());
        // The slider sets the margin around the picture (PageChangeListener case 2:
        // SliderChangeListener 2).
        binding.slider.addOnChangeListener(new SliderChangeListener(this, 2));
        // The compare button takes raw touch events instead of clicks, so its listener receives
        // both the press and the release: the original shows while it is held (ShutterTouchListener 3).
        binding.compareButton.setOnTouchListener(new CompareTouchListener(binding.imageBackground, binding.imagePreview));


    }

}
