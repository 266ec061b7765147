/*
 * Lets the user pick a colour from an image. onViewCreated builds an always-shown bubble flag for
 * ColorPickerView and sends picks to PickedColorListener. When SharedState.colorPickBitmap exists,
 * it is turned into a drawable through the session's image view model. That view model's drawable
 * value is then observed for the view's lifetime.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import dev.pegasus.colorpickerview.flags.FlagMode;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentOld;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.Unit;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;

import unnamed.ColorPickBinding;
import unnamed.ColorPickerFlag;
import unnamed.DebouncedClickListener;
import unnamed.DebouncedMenuListener;
import unnamed.DrawableManager;
import unnamed.SharedState;
import unnamed.TextStyleState2;

public final class FragmentCollagePickColor extends BaseFragmentOld<ColorPickBinding> {
    public int selectedColor = -1;
    private boolean colorPicked = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflateView(R.layout.fragment_collage_pick_color, inflater, container);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Bubble flag shown above the picker's selector
        ColorPickerFlag flag = new ColorPickerFlag(requireContext());
        // The chained assignment sets the flag's mode field and keeps the same value for the
        // setFlagMode call below.
        FlagMode mode = flag.mode = FlagMode.ALWAYS;
        flag.flippable = true;
        // With a non-null parent, two-argument inflate attaches the bubble layout to flag and
        // returns flag itself, so root is the flag.
        View root = LayoutInflater.from(flag.getContext()).inflate(R.layout.flag_bubble_colorpickerview_skydoves, flag);
        // -2 is LayoutParams.WRAP_CONTENT for both width and height.
        root.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        // Unspecified measure specs let the flag take its natural size, and laying it out at the
        // origin fixes that size before the picker uses it.
        root.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // Looked up only after inflation, since the bubble view exists only once the layout has
        // been attached.
        flag.bubble = (AppCompatImageView) flag.findViewById(R.id.bubble);
        flag.setFlagMode(mode);
        this.binding.colorPickerView.setFlagView(flag);
        // PickedColorListener: the last picked colour is kept.
        this.binding.colorPickerView.setColorListener((envelope, fromUser) -> {
            selectedColor = envelope.getColor();
            colorPicked = true;
        });
        this.binding.colorPickerView.setLifecycleOwner(this);
        Bitmap bitmap = SharedState.colorPickBitmap;
        DrawableManager session = this.editSession;
        // Without a bitmap, no new drawable is created, and the observer below only sees what the
        // drawable value already holds.
        if (bitmap != null) {
            session.getImageViewModel().createDrawableFromBitmap(bitmap);
        }
        LiveData<Drawable> drawableLiveData = session.getImageViewModel().getDrawableLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Tied to the view lifecycle owner, so DrawableObserverCallback stops receiving when the
        // view is destroyed.
        // DrawableObserverCallback case 1 (through ObserverCallback case 7): the picture to pick from.
        drawableLiveData.observe(viewLifecycleOwner, drawable -> this.binding.colorPickerView.setPaletteDrawable(drawable));
        Toolbar navigationToolbar = this.binding.toolbar;
        // NavigationClickCallback case 27: back without a colour.
        navigationToolbar.setNavigationOnClickListener(new DebouncedClickListener(500L, () -> {
            FragmentUtils.navigateUp(this, R.id.fragmentCollagePickColor);
            return Unit.INSTANCE;
        }, 1));
        Toolbar menuToolbar = this.binding.toolbar;
        // DrawableObserverCallback case 0: done; the picked colour is the background of the screen
        // that opened this one: the editor's background tool (colour type 0, items 0) or the collage.
        kotlin.jvm.functions.Function1<android.view.MenuItem, Unit> menuAction = item -> {
            androidx.navigation.NavBackStackEntry opener = androidx.navigation.fragment.NavHostFragment.findNavController(this).getPreviousBackStackEntry();
            if (colorPicked && opener != null && opener.getDestination().getId() == R.id.fragmentEditBackground) {
                editSession.getState().items.put(0, selectedColor);
                editSession.getState().type = 0;
            } else if (colorPicked) {
                TextStyleState2 state = editSession.getCollageState();
                state.backgroundValues[4] = selectedColor;
                state.backgroundType = 4;
            }
            FragmentUtils.navigateUp(this, R.id.fragmentCollagePickColor);
            return Unit.INSTANCE;
        };
        // Menu clicks use the same 500 ms debounce as navigation.
        menuToolbar.setOnMenuItemClickListener(new DebouncedMenuListener(500L, menuAction));
    }
}
