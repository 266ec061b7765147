/*
 * Renders the editor's adjustments screen. Brightness, contrast, saturation and warmth are passed
 * to the preview view's setters, while a drop shadow and a vignette are drawn into new bitmaps
 * here. onViewCreated picks a preview source from the EditSession state, replays every stored
 * value through applyAdjustment, fills the adjustment list and seeds the slider from the selected
 * key. state.values maps adjustment keys to Float values and is the only source for the shadow
 * (key 4) and vignette (key 5), which are recomposed together from sourceBitmap whenever either
 * changes. Cancel, apply and the touch area are handled by listener objects that hold this
 * fragment, and onDestroyView clears the state's dirty flag.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentOld;

import unnamed.Analytics;
import unnamed.SliderChangeListener;
import unnamed.AdjustmentFactory;
import unnamed.AdjustmentList;
import unnamed.ColorPaletteHelper;
import unnamed.CompareTouchListener;
import unnamed.DrawableManager;
import unnamed.EditItemsAdapter;
import unnamed.FragmentEditAdjustmentsBinding;
import unnamed.RecyclerViewHorizontalEditBinding;

public final class FragmentEditAdjustments extends BaseFragmentOld<FragmentEditAdjustmentsBinding> {

    /**
     * Base image for the shadow and vignette passes. Each pass starts again from it, so repeated
     * calls do not pile effects on earlier output, and while it is null keys 4 and 5 change
     * nothing.
     */
    public Bitmap sourceBitmap;

    public EditItemsAdapter adapterEdit;

    public boolean wasUpdated;

    /**
     * Lazily created AdjustmentList, forced just before the item lookup in onViewCreated.
     */
    public final Lazy adjustmentsLazy = LazyKt.lazy(AdjustmentList::new);
    /**
     * Lazily built palette helper passed to the adjustment adapter.
     */
    public final Lazy paletteLazy = LazyKt.lazy(new AdjustmentFactory(this, 2));

    /**
     * Builds a width by height bitmap where the source, scaled to fit and centered in a box shrunk
     * by the offsets, sits over a blurred black shadow shifted by offsetX and offsetY. The mask
     * first holds the unshifted image; the shifted copy then cuts the original out, and the
     * blurred result is painted black before the source goes on top. Example: a 1000x800 view with
     * offsets of 20 fits the image into 980x780, and the shadow shows 20 px to the right and
     * below.
     */
    public static Bitmap createShadowBitmap(FragmentEditAdjustments adjustments, Bitmap bitmap, int height, int width, float offsetX, float offsetY) {

        Bitmap source = bitmap;
        int targetHeight = height;
        int targetWidth = width;

        Bitmap alphaBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ALPHA_8);
        alphaBitmap.getClass();

        RectF srcRect = new RectF(0.0F, 0.0F, source.getWidth(), source.getHeight());
        // The destination box is smaller by the offsets so the shifted copy still lands inside the
        // bitmap.
        RectF destRect = new RectF(0.0F, 0.0F, (float) targetWidth - offsetX, (float) targetHeight - offsetY);

        Matrix transform = new Matrix();
        transform.setRectToRect(srcRect, destRect, Matrix.ScaleToFit.CENTER);

        Matrix shadowMatrix = new Matrix(transform);
        shadowMatrix.postTranslate(offsetX, offsetY);

        Canvas alphaCanvas = new Canvas(alphaBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        alphaCanvas.drawBitmap(source, transform, paint);
        // Under SRC_OUT the shifted copy's alpha is scaled by one minus the mask's alpha, so
        // inside the drawn area the mask becomes the shifted image with the original's footprint
        // cut out.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        alphaCanvas.drawBitmap(source, shadowMatrix, paint);

        // NORMAL blur with radius 10 softens the mask on both sides of its edge. paint.reset drops
        // the SRC_OUT mode set above before the shadow draw.
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(10.0F, BlurMaskFilter.Blur.NORMAL);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(-16777216);
        paint.setMaskFilter(blurMaskFilter);
        paint.setFilterBitmap(true);

        Bitmap shadowBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        shadowBitmap.getClass();

        Canvas shadowCanvas = new Canvas(shadowBitmap);

        // An ALPHA_8 bitmap is drawn in the paint color, so the mask becomes an opaque black
        // blurred shape. The source is then drawn on top with the unshifted transform and no
        // paint.
        shadowCanvas.drawBitmap(alphaBitmap, 0.0F, 0.0F, paint);
        shadowCanvas.drawBitmap(source, transform, null);

        // The mask is needed only for this draw and is recycled; the returned bitmap is a new
        // object.
        alphaBitmap.recycle();

        return shadowBitmap;
    }

    /**
     * Copies bitmap into a new ARGB bitmap of the same size and darkens its edges with a radial
     * gradient centered on the image. The radius is the longer side minus strength, where strength
     * is 2% of that side times progress divided by 3, all in integer math, so a higher progress
     * shrinks the clear area. Example: 1000x800 with progress 30 gives baseSize 20, strength
     * 20*30/3 = 200 and radius 800.
     */
    public static Bitmap createVignetteBitmap(Bitmap bitmap, int progress) {

        Bitmap vignetteBitmap = bitmap;
        int vignetteStrength = progress;

        Bitmap resultBitmap = Bitmap.createBitmap(vignetteBitmap.getWidth(), vignetteBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        resultBitmap.getClass();

        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(vignetteBitmap, 0.0F, 0.0F, new Paint());

        int referenceDimension;

        // Ties go to the width branch, and both branches apply the same formula to the longer
        // side.
        if (vignetteBitmap.getWidth() < vignetteBitmap.getHeight()) {
            int baseSize = vignetteBitmap.getHeight() * 2 / 100;
            referenceDimension = vignetteBitmap.getHeight();
            // Integer division truncates at each step. For example, a 150 px side gives baseSize
            // 3, and progress 1 gives strength 3*1/3 = 1.
            vignetteStrength = (baseSize * vignetteStrength) / 3;

        } else {
            int baseSize = vignetteBitmap.getWidth() * 2 / 100;
            referenceDimension = vignetteBitmap.getWidth() ;
            vignetteStrength = (baseSize * vignetteStrength) / 3;
        }

        int finalRadius = referenceDimension - vignetteStrength;

        Rect sourceRect = new Rect(0, 0, vignetteBitmap.getWidth(), vignetteBitmap.getHeight());
        RectF rectF = new RectF(sourceRect);

        // The colors pair with the positions: transparent at the center and at 10% of the radius,
        // then opaque black at the radius. CLAMP keeps pixels past the radius black.
        int[] gradientColorArray = {0, 0, -16777216};
        float[] gradientPositionArray = {0.0F, 0.1F, 1.0F};

        RadialGradient radialGradient = new RadialGradient(sourceRect.exactCenterX(), sourceRect.exactCenterY(),
                finalRadius, gradientColorArray, gradientPositionArray, Shader.TileMode.CLAMP);

        Paint vignettePaint = new Paint();

        vignettePaint.setShader(radialGradient);
        vignettePaint.setAntiAlias(true);
        vignettePaint.setDither(true);
        // Full paint alpha lets the gradient's own alpha decide how dark each pixel becomes.
        vignettePaint.setAlpha(255);

        canvas.drawRect(rectF, vignettePaint);

        return resultBitmap;
    }

    /**
     * Applies one adjustment to the preview. For keys 0 to 2 the value maps linearly to a factor,
     * (value + 100) / 100, so -100 gives 0, 0 gives 1 and 100 gives 2. That factor is passed to
     * the view's brightness, contrast or saturation setter. Keys 4 and 5 do not use value; they
     * rebuild the preview from sourceBitmap using the stored shadow offset and vignette strength,
     * so state.values must already hold the new number. Other keys do nothing.
     */
    public final void applyAdjustment(float value,int key) {

        int keyVignette = 5;
        // These are the state.values keys holding the shadow offset and the vignette strength,
        // which cases 4 and 5 both read.
        int keyShadow = 4;

        switch (key) {
            case 0:
                this.binding
                        .adjustImage.
                        setBrightness((value + 100.0F) / 100.0F);
                return;
            case 1:
                float currentBrightness = ((value + 100.0F) / 100.0F);
                this.binding
                        .adjustImage.setContrast(currentBrightness);
                return;
            case 2:
                this.binding
                        .adjustImage.setSaturation((value + 100.0F) / 100.0F);
                return;
            case 3: {
                // Warmth uses the same mapping, except anything below -100 becomes the fixed value
                // -1. For example, -120 gives -1 while -50 gives 0.5.
                float warmth = value >= -100.0F ? (value + 100.0F) / 100.0F : -1.0F;

                this.binding
                        .adjustImage.setWarmth(warmth);
                return;
            }
            case 4: {
                DrawableManager editSession = this.editSession;

                // Both stored values are read because the shadow and vignette are rebuilt
                // together. Each must be present and a Float, or getClass or the cast throws.
                Number shadowValue = (Number) editSession.getState().values.get(keyShadow);
                shadowValue.getClass();

                float contrastoffsetY = (Float) shadowValue;
                Number vignetteValue = (Number) editSession.getState().values.get(keyVignette);
                vignetteValue.getClass();

                // The vignette Float is truncated to an int strength, so 12.7 becomes 12, and 0
                // means no vignette.
                int shadowVignetteradius = (int) ((Float) vignetteValue).floatValue();
                Bitmap sourceBitMap = this.sourceBitmap;

                if (sourceBitMap != null) {
                    // With no vignette only the shadow is drawn. Otherwise the vignette is laid
                    // over the fresh shadow bitmap, and both are sized to the view's current
                    // height and width, or to the source's size before the view is laid out.
                    int viewHeight = this.binding.adjustImage.getHeight() > 0 ? this.binding.adjustImage.getHeight() : sourceBitMap.getHeight();
                    int viewWidth = this.binding.adjustImage.getWidth() > 0 ? this.binding.adjustImage.getWidth() : sourceBitMap.getWidth();
                    if (shadowVignetteradius == 0) {

                        int contrastHeight = viewHeight;

                        // The same stored value serves as both the x and y offset, so the shadow
                        // always falls diagonally down and to the right for positive values.
                        Bitmap shadowBitmap = createShadowBitmap(this, sourceBitMap, contrastHeight, viewWidth,
                                contrastoffsetY, contrastoffsetY);
                        this.binding.adjustImage.setImageBitmap(shadowBitmap);

                    } else {

                        int contrastHeight = viewHeight;

                        Bitmap shadowBitmap = createShadowBitmap(this, sourceBitMap, contrastHeight, viewWidth,
                                contrastoffsetY, contrastoffsetY);
                        Bitmap vignetteBitmap = createVignetteBitmap(shadowBitmap, shadowVignetteradius);
                        this.binding.adjustImage.setImageBitmap(vignetteBitmap);
                    }
                }

                break;
            }
            case 5: {

                DrawableManager editSession = this.editSession;

                Number shadowContrast = (Number) editSession.getState().values.get(keyShadow);
                shadowContrast.getClass();

                float shadowoffsetY = (Float) shadowContrast;
                shadowContrast = (Number) editSession.getState().values.get(keyVignette);
                shadowContrast.getClass();

                int vignetteRadi = (int) ((Float) shadowContrast).floatValue();
                Bitmap vignetteBitMap = this.sourceBitmap;

                if (vignetteBitMap != null) {

                    // A zero shadow offset skips the shadow pass and vignettes the source at its
                    // own size. Otherwise the shadow is built at the view's size first and the
                    // vignette is applied to that.
                    if (shadowoffsetY == 0.0F) {

                        vignetteBitMap = vignetteRadi == 0 ? vignetteBitMap : createVignetteBitmap(vignetteBitMap, vignetteRadi);
                        this.binding.adjustImage.setImageBitmap(vignetteBitMap);

                    } else {

                        int contrastHeight = this.binding.adjustImage.getHeight() > 0 ? this.binding.adjustImage.getHeight() : vignetteBitMap.getHeight();

                        Bitmap shadowBitmap = createShadowBitmap(this, vignetteBitMap, contrastHeight,
                                this.binding.adjustImage.getWidth() > 0 ? this.binding.adjustImage.getWidth() : vignetteBitMap.getWidth(),
                                shadowoffsetY, shadowoffsetY);
                        vignetteBitMap = vignetteRadi == 0 ? shadowBitmap : createVignetteBitmap(shadowBitmap, vignetteRadi);
                        this.binding.adjustImage.setImageBitmap(vignetteBitMap);

                    }
                }

                break;
            }
            default:
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        return this.inflateView(R.layout.fragment_edit_adjustments, inflater, container);
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);

        Analytics.logEvent("EDIT_PHOTO_ADJUST");

        DrawableManager editSession = this.editSession;

        // The preview source is chosen in this order: the state's drawable, then successDrawable,
        // then successBitmap. If all three are null, the toast and navigate calls run and the
        // stored values are not replayed.
        Drawable drawable = editSession.getState().drawable;

        // Determine which source to use for the preview image; without one the stored adjustments are skipped
        imageSource:
        {
            if (drawable != null) {

                // mutate followed by newDrawable gives each of the two image views its own drawable
                // built from the constant state rather than the state's own object. If there is no
                // constant state, both views get null.
                Drawable.ConstantState constantState = drawable.mutate().getConstantState();

                Drawable successDrawable = null;
                if (constantState != null) {
                    successDrawable = constantState.newDrawable();
                }

                this.binding
                        .adjustImage.setImageDrawable(successDrawable);

                this.binding
                        .adjustOverlay.setImageDrawable(constantState != null ? constantState.newDrawable() : null);
                // The picture the shadow and vignette passes start from.
                this.sourceBitmap = editSession.getState().bitmap;

            } else {

                Drawable successDrawable = editSession.getState().successDrawable;

                if (successDrawable != null) {

                    Drawable.ConstantState successState = successDrawable.mutate().getConstantState();

                    Drawable copiedDrawable = null;
                    if (successState != null) {
                        copiedDrawable = successState.newDrawable();
                    }

                    this.binding
                            .adjustImage.setImageDrawable(copiedDrawable);

                    this.binding
                            .adjustOverlay.setImageDrawable(successState != null ? successState.newDrawable() : null);

                } else {

                    Bitmap successImageWithStickerBitmap = editSession.getState().successBitmap;

                    if (successImageWithStickerBitmap != null) {

                        this.binding
                                .adjustImage.setImageBitmap(successImageWithStickerBitmap);

                        this.binding
                                .adjustOverlay.setImageBitmap(successImageWithStickerBitmap);

                    } else {

                        FragmentUtils.showToast(this, R.string.something_went_wrong_try_again_later);

                        // FragmentUtils.navigate is called with this screen's own id before
                        // leaving the labeled block, and the list, slider and buttons below are
                        // still set up.
                        FragmentUtils.navigate(this, R.id.fragmentEditAdjustments);

                        break imageSource;
                    }
                }
            }

            // Each entry's key selects the adjustment and its Float value is replayed, so the
            // preview reflects every value already stored. A null or non-Float value throws at
            // getClass or at the cast.
            for (Object element : editSession.getState().values.entrySet()) {
                Map.Entry entry = (Map.Entry) element;

                Object entryValue = entry.getValue();
                entryValue.getClass();
                float f = (Float) entryValue;

                if (!Intrinsics.areEqual(entry.getValue(), 0.0F)) {
                    this.applyAdjustment(f, ((Number) entry.getKey()).intValue());
                }
            }
        }

        // Inflate Recycler View
        View inflate = this.getLayoutInflater().inflate(R.layout.recycler_view_horizontal_edit, this.binding.recyclerParent, false);

        RecyclerViewHorizontalEditBinding bind = DataBindingUtil.bind(inflate);

        // Setup RecyclerView
        // A tap selects that adjustment: the strip marks it and the slider shows its stored value
        // (AdjustmentClickListener case 12).
        EditItemsAdapter editAdapter = this.adapterEdit = new EditItemsAdapter((ColorPaletteHelper) this.paletteLazy.getValue(),
                position -> {
                    editSession.getState().selectedKey = position;
                    this.adapterEdit.setItems(AdjustmentList.itemsFor(position));
                    this.binding.intensitySlider.setValue(editSession.getState().values.get(position));
                    return Unit.INSTANCE;
                });

        RecyclerView recyclerView = bind.recyclerView;

        recyclerView.setAdapter(editAdapter);
        recyclerView.setItemAnimator(null);

        //* On Change image Adjacent Values *//
        Slider intensitySlider = this.binding.intensitySlider;

        // Slider changes go to PageChangeListener(this, 1), which is added before the setValue
        // call below, so seeding the slider may already notify it.
        // A slider change stores the value of the selected adjustment, shows it and applies it
        // (PageChangeListener case 1: SliderChangeListener 1).
        intensitySlider.addOnChangeListener(new SliderChangeListener(this, 1));

        intensitySlider = this.binding.intensitySlider;

        // The slider starts at the value stored for state.selectedKey, and a missing entry throws
        // at getClass.
        Number selectedValue = (Number)editSession.getState().values.get(editSession.getState().selectedKey);

        selectedValue.getClass();
        intensitySlider.setValue((Float) selectedValue);

        // Set items in RecyclerView
        EditItemsAdapter adapterItemSelector = this.adapterEdit;
        // adapterEdit was assigned just above, so the throw branch is not taken here.
        if (adapterItemSelector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterEdit");
            throw null;
        } else {
            ((AdjustmentList)this.adjustmentsLazy.getValue()).getClass();
            // The adapter lists what AdjustmentList.itemsFor returns for 0, after the lazy
            // AdjustmentList has been created.
            adapterItemSelector.setItems(AdjustmentList.itemsFor(editSession.getState().selectedKey));

            // Add RecyclerView to the fragment UI
            ViewGroup recyclerHolder = this.binding
                    .recyclerHolder;

            // Clearing the holder first leaves exactly one strip in it, even when the view is
            // recreated.
            recyclerHolder.removeAllViews();
            recyclerHolder.addView(inflate);
        }

        View custombutton = this.binding.cancelButton;
        custombutton.getClass();

        AdjustmentFactory onCancelPressed = new AdjustmentFactory(this,0);
        // Cancel and apply run AdjustmentFactory actions 0 and 1, each wrapped in
        // DebouncedClickListener with 500L. Touches on touchArea go to TouchListener(2, this).
        custombutton.setOnClickListener(v -> onCancelPressed.invoke());

        custombutton = this.binding.applyButton;
        custombutton.getClass();

        AdjustmentFactory onApplyPressed = new AdjustmentFactory(this, 1);
        custombutton.setOnClickListener(v -> onApplyPressed.invoke());

        //* Touch Listener: holding it shows the original (ShutterTouchListener case 2) *//
        this.binding.touchArea.setOnTouchListener(new CompareTouchListener(binding.adjustImage, binding.adjustOverlay));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The state's dirty flag is reset to false every time this view is destroyed, however the
        // screen was left.
        this.editSession.getState().isDirty = false;
    }
}
