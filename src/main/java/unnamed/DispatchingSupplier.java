/*
 * Implements a supplier whose get() runs one of thirty branches chosen by the int stateIndex given
 * at construction, treating the stored target as a different type in each branch. The branches
 * cover several kinds of work: picking a 30 fps auto-exposure range from camera characteristics,
 * building the list of camera quirks that apply to the current device and lens, creating list
 * adapters and view bindings for app fragments and dialogs, hiding shimmer or content views, and a
 * few other one-step actions. No state is shared between branches apart from the two final fields,
 * and each call to get() recomputes its result from scratch. The caller must pair each index with
 * a target of the type its branch casts to, or a ClassCastException is thrown at the cast.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.camera.camera2.compat.quirk.AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk;
import androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.compat.quirk.AfRegionFlipHorizontallyQuirk;
import androidx.camera.camera2.compat.quirk.AspectRatioLegacyApi21Quirk;
import androidx.camera.camera2.compat.quirk.CamcorderProfileResolutionQuirk;
import androidx.camera.camera2.compat.quirk.CameraNoResponseWhenEnablingFlashQuirk;
import androidx.camera.camera2.compat.quirk.CaptureSessionStuckQuirk;
import androidx.camera.camera2.compat.quirk.CloseCaptureSessionOnVideoQuirk;
import androidx.camera.camera2.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.compat.quirk.FinalizeSessionOnCloseQuirk;
import androidx.camera.camera2.compat.quirk.FlashTooSlowQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFlashNotFireQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureWashedOutImageQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureWithFlashUnderexposureQuirk;
import androidx.camera.camera2.compat.quirk.JpegCaptureDownsizingQuirk;
import androidx.camera.camera2.compat.quirk.JpegHalCorruptImageQuirk;
import androidx.camera.camera2.compat.quirk.PreviewDelayWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.compat.quirk.PreviewStretchWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.compat.quirk.QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk;
import androidx.camera.camera2.compat.quirk.TemporalNoiseQuirk;
import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.camera2.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;
import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk;
import androidx.camera.camera2.compat.quirk.YuvImageOnePixelShiftQuirk;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.EmptyList;

import minebex.photoeditor.layout.collagemaker.photo.grid.App;
import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.choosePhotos.ui.bottomSheet.AvatarCreditsBottomSheet;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.gallery.ui.AvatarGalleryFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.home.ui.AvatarHomeFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.viewAll.ui.AvatarViewAllFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogDiscard;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogRating;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogTextBox;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.base.MyDialogFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.cartoon.FragmentCartoonResult;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollagePickColor;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageSticker;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.backgrounds.FragmentEditBackgroundFooter;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.BottomSheetCartoonPremium;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.BottomSheetColorPopPremium;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.BottomSheetEnhancerPremium;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.BottomSheetFilterPremium;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.BottomSheetImageDetails;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.BottomSheetTemplatePremium;

/**
 * Single-method value provider whose behaviour is fixed at construction: the pair of stateIndex
 * and target is never changed afterwards, so repeated get() calls re-run the same branch against
 * the same object.
 */
public final class DispatchingSupplier implements ValueProvider2 {
    /**
     * Selects the branch in get(): 0 to 28 pick the numbered cases, and any other value, including
     * negatives, falls to the default branch, which expects a FragmentEditBackgroundFooter.
     */
    public final int stateIndex;
    /**
     * Object the chosen branch works on; its required runtime type depends entirely on stateIndex,
     * and it is stored without a null check, so a null target only fails when get() dereferences
     * it.
     */
    public final Object target;

    /**
     * General constructor used for every branch; the caller is responsible for matching target's
     * type to the branch that stateIndex selects.
     */
    public DispatchingSupplier(int stateIndex, Object target) {
        this.stateIndex = stateIndex;
        this.target = target;
    }
    
    /**
     * The quirk argument is not stored or read, and the index is forced to 0, so this instance
     * always runs the fps-range branch against the given container.
     */
    public DispatchingSupplier(ComponentContainer componentContainer, AeFpsRangeLegacyQuirk aeFpsRangeLegacyQuirk) {
        this.stateIndex = 0;
        this.target = componentContainer;
    }

    /**
     * Returns the branch's result as an Object; callers cast it to the type that branch produces,
     * such as a Range, an adapter, a binding, a quirk list or the shared unit value for branches
     * run only for their side effect.
     */
    @Override
    public final Object get() {
        // Each case either returns directly or reports a failure, so no case falls through to the
        // next one.
        switch (this.stateIndex) {
            case 0:
                // picks the range whose upper bound is 30 fps with the lowest lower bound; values of 1000 and more are scaled down
                CharacteristicsSource characteristicsSource = (CharacteristicsSource) ((ComponentContainer) this.target);
                CameraCharacteristics.Key<Range<Integer>[]> fpsRangesKey = CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES;
                // The characteristics source may return null when the device does not report this
                // key, which the next check handles.
                Range<Integer>[] ranges = (Range<Integer>[]) characteristicsSource.get(fpsRangesKey);
                Range<Integer>[] rangeArr = ranges;
                Object result2 = null;
                // With no ranges reported, null is returned rather than a default range, so
                // callers must handle a null Range.
                if (rangeArr == null || rangeArr.length == 0) {
                    Object result = result2;
                    return (Range) result;
                }
                // Every reported range is normalised and tested; the order of ranges only matters
                // when two candidates share the same lower bound, in which case the first one seen
                // is kept because the comparison below is strict.
                for (Range<Integer> valueRange : ranges) {
                    int upper = valueRange.getUpper().intValue();
                    int lower = valueRange.getLower().intValue();
                    int value = upper;
                    // Some devices report fps multiplied by 1000; dividing values of 1000 or more
                    // brings them to plain fps, so [15000, 30000] becomes [15, 30], while [7, 30]
                    // is left unchanged.
                    if (valueRange.getUpper().intValue() >= 1000) {
                        value = valueRange.getUpper().intValue() / 1000;
                    }
                    int lower2 = lower;
                    if (valueRange.getLower().intValue() >= 1000) {
                        lower2 = valueRange.getLower().intValue() / 1000;
                    }
                    // The bounds are scaled independently, so a mixed range such as [7, 30000]
                    // becomes [7, 30] and can still qualify.
                    Range<Integer> range = new Range<>(lower2, value);
                    if (range.getUpper().intValue() == 30) {
                        // Example: reported ranges [15000, 30000], [7, 30] and [30, 30] normalise
                        // to [15, 30], [7, 30] and [30, 30]; all have upper 30, and the lowest
                        // lower bound wins, giving [7, 30]. A set such as [15, 60] alone yields
                        // null.
                        if (result2 == null || range.getLower().intValue() < ((Range<Integer>) result2).getLower().intValue()) {
                            result2 = range;
                        }
                    }
                }
                Object result = result2;
                return (Range) result;
            case 1:
                // Builds a remote-config wrapper around the given drawable manager; a new instance
                // is made on each call.
                DrawableManager drawableManager = (DrawableManager) this.target;
                int appState = App.state;
                return new RemoteConfigManager2(drawableManager);
            case 2:
                // Wraps the target array without copying it here, so later changes to the array
                // are visible through the holder.
                Object[] objArr = (Object[]) this.target;
                return new ArrayHolder(objArr);
            case 3:
                Object result4 = UnitValue.INSTANCE;
                // Hides the credits sheet's content view through its binding and returns the
                // shared unit value; getBinding() must already return a bound view, so this only
                // works after the sheet's view exists.
                ViewHelper.hide(((AvatarCreditsBinding) ((AvatarCreditsBottomSheet) this.target).getBinding()).contentView);
                return (UnitValue) result4;
            case 4:
                // Each call creates a fresh gallery adapter whose callback is tied to the fragment
                // with tag 3.
                return new AvatarGalleryAdapter(new FragmentCallback((AvatarGalleryFragment) this.target, 3));
            case 5:
                Object result5 = (AvatarHomeFragment) this.target;
                // Both data sources wrap the same fragment and differ only by their tag, 0 and 1,
                // which the source class uses to tell them apart.
                AvatarHomeAdapter avatarHomeAdapter = new AvatarHomeAdapter(new ItemDataSource((AvatarHomeFragment) result5, 0), new ItemDataSource((AvatarHomeFragment) result5, 1));
                return avatarHomeAdapter;
            case 6:
                // Creates the view-all adapter with a tagged callback bound to the fragment; as
                // with the other adapter branches, nothing is cached between calls.
                return new ViewAllAdapter(new TaggedLambda(3, (AvatarViewAllFragment) this.target));
            case 7:
                Closeable2 analyzingModel = (Closeable2) this.target;
                // XOR with true negates the flag, so this answers true while the model is still
                // open and false once closed is set.
                return Boolean.valueOf(analyzingModel.closed ^ true);
            case 8:
                Object result6 = UnitValue.INSTANCE;
                // Hides the premium sheet's shimmer placeholder; this and the matching
                // premium-sheet branches all read the binding field directly, so they assume the
                // sheet's binding has already been set.
                ShimmerFrameLayout shimmerFrameLayout = ((BottomSheetCartoonPremiumBinding) ((BottomSheetCartoonPremium) this.target).binding).shimmerLayout;
                ViewHelper.hide(shimmerFrameLayout);
                return (UnitValue) result6;
            case 9:
                Object result7 = UnitValue.INSTANCE;
                ShimmerFrameLayout shimmerFrameLayout2 = ((BottomSheetColorPopPremiumBinding) ((BottomSheetColorPopPremium) this.target).binding).shimmerLayout;
                ViewHelper.hide(shimmerFrameLayout2);
                return (UnitValue) result7;
            case 10:
                Object result8 = UnitValue.INSTANCE;
                ShimmerFrameLayout shimmerFrameLayout3 = ((BottomSheetEnhancerPremiumBinding) ((BottomSheetEnhancerPremium) this.target).binding).shimmerLayout;
                ViewHelper.hide(shimmerFrameLayout3);
                return (UnitValue) result8;
            case 11:
                Object result9 = UnitValue.INSTANCE;
                ShimmerFrameLayout shimmerFrameLayout4 = ((BottomSheetFilterPremiumBinding) ((BottomSheetFilterPremium) this.target).binding).shimmerLayout;
                ViewHelper.hide(shimmerFrameLayout4);
                return (UnitValue) result9;
            case 12:
                // Inflates the image-details layout without a parent and then looks up each
                // required child by id, nesting the checks so the first missing view stops the
                // search.
                View rootView = ((BottomSheetImageDetails) this.target).getLayoutInflater().inflate(R.layout.bottom_sheet_image_details, null, false);
                // i is updated before each lookup to the id being searched, so when a lookup
                // returns null the error message below names exactly that missing view.
                int i = R.id.ifv_dash_Bottom_Sheet_Image_Details;
                ImageFilterView imageFilterView = (ImageFilterView) ViewFinder.findById(R.id.ifv_dash_Bottom_Sheet_Image_Details, rootView);
                if (imageFilterView != null) {
                    i = R.id.mtv_date_time_Bottom_Sheet_Image_Details;
                    MaterialTextView materialTextView = (MaterialTextView) ViewFinder.findById(R.id.mtv_date_time_Bottom_Sheet_Image_Details, rootView);
                    if (materialTextView != null) {
                        i = R.id.mtv_details_Bottom_Sheet_Image_Details;
                        MaterialTextView materialTextView2 = (MaterialTextView) ViewFinder.findById(R.id.mtv_details_Bottom_Sheet_Image_Details, rootView);
                        if (materialTextView2 != null) {
                            i = R.id.mtv_format_Bottom_Sheet_Image_Details;
                            MaterialTextView materialTextView3 = (MaterialTextView) ViewFinder.findById(R.id.mtv_format_Bottom_Sheet_Image_Details, rootView);
                            if (materialTextView3 != null) {
                                i = R.id.mtv_location_Bottom_Sheet_Image_Details;
                                MaterialTextView materialTextView4 = (MaterialTextView) ViewFinder.findById(R.id.mtv_location_Bottom_Sheet_Image_Details, rootView);
                                if (materialTextView4 != null) {
                                    i = R.id.mtv_name_Bottom_Sheet_Image_Details;
                                    MaterialTextView materialTextView5 = (MaterialTextView) ViewFinder.findById(R.id.mtv_name_Bottom_Sheet_Image_Details, rootView);
                                    if (materialTextView5 != null) {
                                        i = R.id.mtv_size_Bottom_Sheet_Image_Details;
                                        MaterialTextView materialTextView6 = (MaterialTextView) ViewFinder.findById(R.id.mtv_size_Bottom_Sheet_Image_Details, rootView);
                                        if (materialTextView6 != null) {
                                            return new BottomSheetImageDetailsBinding((ConstraintLayout) rootView, materialTextView, materialTextView3, materialTextView4, materialTextView5, materialTextView6);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup failed; the resource name of the id held in i is
                // added to the message, for example the date-time text view if that was the first
                // one not found.
                Failures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
                return null;
            case 13:
                Object result10 = UnitValue.INSTANCE;
                ShimmerFrameLayout shimmerFrameLayout5 = ((BottomSheetTemplatePremiumBinding) ((BottomSheetTemplatePremium) this.target).binding).shimmerLayout;
                ViewHelper.hide(shimmerFrameLayout5);
                return (UnitValue) result10;
            case 14:
                // Queries the quirk's resolution source for output sizes; the returned array may
                // be null, which the next step turns into an empty list.
                Size[] sizes = ((CamcorderProfileResolutionQuirk) this.target).a_3.a(34);
                Size[] sizeArr = sizes;
                List list4 = EmptyList.INSTANCE;
                // A null array gives an empty list, so callers always receive a non-null list; a
                // non-null array is wrapped in a fixed-size list view backed by it.
                if (sizeArr != null) {
                    List asList = Arrays.asList(sizes);
                    asList.getClass();
                    list4 = asList;
                }
                List list = list4;
                List supportedResolutions = list;
                // The resolution list is only logged when debug logging is on for the CXCP tag, so
                // normal runs pay no string-building cost.
                if (CoroutineMarker.isDebugEnabled("CXCP")) {
                    Log.d("CXCP", "supportedResolutions = " + supportedResolutions);
                }
                return list;
            case 15:
                androidx.camera.camera2.pipe.compat.k compat = (androidx.camera.camera2.pipe.compat.k) this.target;
                // Reads the current value from the compat object's holder and returns it typed as
                // the system state; no copy is made.
                Object result11 = compat.e.get();
                SystemState systemState = (SystemState) result11;
                return systemState;
            case 16:
                // collects the camera quirks that apply to this device and camera
                CameraQuirkInputs inputs = (CameraQuirkInputs) this.target;
                QuirkStateProvider quirkStateProvider = QuirkStateProvider.INSTANCE;
                QuirkState quirkState;
                try {
                    // The quirk settings are read once from the observable's current state; a
                    // pending marker means no settings value is available yet, and in that case
                    // the result of a failure object's get() is used instead of an immediate
                    // future.
                    Object stateValue = ((AtomicReference) quirkStateProvider.observable.state).get();
                    quirkState = (QuirkState) (stateValue instanceof PendingMarker
                            ? new FailureResult(1, null)
                            : FutureUtils.immediateFuture(stateValue)).get();
                } catch (ExecutionException | InterruptedException e) {
                    throw new AssertionError("Unexpected error in QuirkSettings StateObservable", e);
                }
                // Quirks are appended in the fixed order below, which is also the order that
                // appears in the logged description.
                List list2 = new ArrayList();
                ComponentContainer characteristics = inputs.characteristics;
                // Every quirk check needs the camera characteristics; when they are null none of
                // the checks run and the branch falls through to the error log and an empty quirk
                // list.
                if (characteristics != null) {
                    // Each check computes a device-based flag and passes it to the settings object
                    // together with the quirk class, so the settings can decide whether that flag
                    // is applied; the quirk is only added when isEnabled answers true.
                    if (quirkState.isEnabled(AeFpsRangeLegacyQuirk.class, CapabilityChecker.isLegacyHardware(characteristics))) {
                        list2.add(new AeFpsRangeLegacyQuirk(characteristics));
                    }
                    String manufacturer = Build.MANUFACTURER;
                    // Manufacturer or brand matching counts, compared without case, so a device
                    // reporting either field as Samsung is treated as Samsung.
                    boolean isSamsung = manufacturer.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung");
                    boolean afRegionFlip = false;
                    // LENS_FACING 0 is the front lens, so this flag is true only on Samsung
                    // devices below API 33 with a front camera; a missing lens value leaves it
                    // false.
                    if (isSamsung && Build.VERSION.SDK_INT < 33) {
                        CameraCharacteristics.Key<Integer> mLens = CameraCharacteristics.LENS_FACING;
                        Integer lensFacing = (Integer) ((CharacteristicsSource) characteristics).get(mLens);
                        afRegionFlip = lensFacing != null && lensFacing.intValue() == 0;
                    }
                    if (quirkState.isEnabled(AfRegionFlipHorizontallyQuirk.class, afRegionFlip)) {
                        list2.add(new AfRegionFlipHorizontallyQuirk());
                    }
                    CapabilityChecker.isLegacyHardware(characteristics);
                    if (quirkState.isEnabled(AspectRatioLegacyApi21Quirk.class, false)) {
                        list2.add(new AspectRatioLegacyApi21Quirk());
                    }
                    // The resolution quirk receives the input profiles, so its later resolution
                    // lookups in branch 14 read from the same source supplied here.
                    if (quirkState.isEnabled(CamcorderProfileResolutionQuirk.class, CapabilityChecker.isLegacyHardware(characteristics))) {
                        list2.add(new CamcorderProfileResolutionQuirk(inputs.profiles));
                    }
                    List<String> cameraNoResponseWhenEnablingFlashModelSet = CameraNoResponseWhenEnablingFlashQuirk.a;
                    String model = Build.MODEL;
                    boolean noResponseWhenEnablingFlash = false;
                    // This model list is compared against the upper-cased model, so its entries
                    // must be stored in upper case to match; LENS_FACING 1 is the back lens.
                    if (cameraNoResponseWhenEnablingFlashModelSet.contains(model.toUpperCase(Locale.ROOT))) {
                        CameraCharacteristics.Key<Integer> mLens = CameraCharacteristics.LENS_FACING;
                        Integer lensFacing = (Integer) ((CharacteristicsSource) characteristics).get(mLens);
                        noResponseWhenEnablingFlash = lensFacing != null && lensFacing.intValue() == 1;
                    }
                    if (quirkState.isEnabled(CameraNoResponseWhenEnablingFlashQuirk.class, noResponseWhenEnablingFlash)) {
                        list2.add(new CameraNoResponseWhenEnablingFlashQuirk());
                    }
                    // A false flag here means these quirks are only added if the settings force
                    // them on.
                    if (quirkState.isEnabled(CaptureSessionStuckQuirk.class, false)) {
                        list2.add(new CaptureSessionStuckQuirk());
                    }
                    // These two quirks get a true flag on every device, so they are added unless
                    // the settings turn them off.
                    if (quirkState.isEnabled(CloseCaptureSessionOnVideoQuirk.class, true)) {
                        list2.add(new CloseCaptureSessionOnVideoQuirk());
                    }
                    if (quirkState.isEnabled(ConfigureSurfaceToSecondarySessionFailQuirk.class, CapabilityChecker.isLegacyHardware(characteristics))) {
                        list2.add(new ConfigureSurfaceToSecondarySessionFailQuirk());
                    }
                    if (quirkState.isEnabled(FinalizeSessionOnCloseQuirk.class, true)) {
                        list2.add(new FinalizeSessionOnCloseQuirk());
                    }
                    // the first matching model prefix decides
                    boolean flashTooSlow = false;
                    Iterator flashTooSlowModels = FlashTooSlowQuirk.a.iterator();
                    while (flashTooSlowModels.hasNext()) {
                        String modelPrefix = (String) flashTooSlowModels.next();
                        if (StringHelper.startsWith(model.toUpperCase(Locale.ROOT), modelPrefix, false)) {
                            CameraCharacteristics.Key<Integer> mLens = CameraCharacteristics.LENS_FACING;
                            Integer lensFacing = (Integer) ((CharacteristicsSource) characteristics).get(mLens);
                            // Once a prefix matches, the loop stops even if the lens is not the
                            // back one, in which case the flag stays false; no later prefix is
                            // tried.
                            flashTooSlow = lensFacing != null && lensFacing.intValue() == 1;
                            break;
                        }
                    }
                    if (quirkState.isEnabled(FlashTooSlowQuirk.class, flashTooSlow)) {
                        list2.add(new FlashTooSlowQuirk());
                    }
                    List<String> failWithAutoFlashModelSet = ImageCaptureFailWithAutoFlashQuirk.a;
                    // The lower-cased model is computed once and reused by every later list that
                    // stores models in lower case.
                    String lowerModel = model.toLowerCase(Locale.ROOT);
                    boolean failWithAutoFlash = false;
                    if (failWithAutoFlashModelSet.contains(lowerModel)) {
                        CameraCharacteristics.Key<Integer> mLens = CameraCharacteristics.LENS_FACING;
                        Integer lensFacing = (Integer) ((CharacteristicsSource) characteristics).get(mLens);
                        failWithAutoFlash = lensFacing != null && lensFacing.intValue() == 0;
                    }
                    if (quirkState.isEnabled(ImageCaptureFailWithAutoFlashQuirk.class, failWithAutoFlash)) {
                        list2.add(new ImageCaptureFailWithAutoFlashQuirk());
                    }
                    List<String> notFireModelSet = ImageCaptureFlashNotFireQuirk.b;
                    boolean notFireFront = false;
                    // Models in list b only qualify on the front lens, while models in list a
                    // qualify on any lens; either condition is enough to set the flag.
                    if (notFireModelSet.contains(lowerModel)) {
                        CameraCharacteristics.Key<Integer> mLens = CameraCharacteristics.LENS_FACING;
                        Integer lensFacing = (Integer) ((CharacteristicsSource) characteristics).get(mLens);
                        notFireFront = lensFacing != null && lensFacing.intValue() == 0;
                    }
                    List<String> notFireModelSet2 = ImageCaptureFlashNotFireQuirk.a;
                    boolean notFireAny = notFireModelSet2.contains(lowerModel);
                    boolean flashNotFire = notFireFront || notFireAny;
                    if (quirkState.isEnabled(ImageCaptureFlashNotFireQuirk.class, flashNotFire)) {
                        list2.add(new ImageCaptureFlashNotFireQuirk());
                    }
                    List<String> washedOutImageModelSet = ImageCaptureWashedOutImageQuirk.a;
                    boolean washedOutImage = false;
                    // Like the no-response check, this list is matched against the upper-cased
                    // model and needs the back lens.
                    if (washedOutImageModelSet.contains(model.toUpperCase(Locale.ROOT))) {
                        CameraCharacteristics.Key<Integer> mLens = CameraCharacteristics.LENS_FACING;
                        Integer lensFacing = (Integer) ((CharacteristicsSource) characteristics).get(mLens);
                        washedOutImage = lensFacing != null && lensFacing.intValue() == 1;
                    }
                    if (quirkState.isEnabled(ImageCaptureWashedOutImageQuirk.class, washedOutImage)) {
                        list2.add(new ImageCaptureWashedOutImageQuirk());
                    }
                    List<String> underexposureModelSet = ImageCaptureWithFlashUnderexposureQuirk.a;
                    boolean flashUnderexposure = false;
                    if (underexposureModelSet.contains(lowerModel)) {
                        CameraCharacteristics.Key<Integer> mLens = CameraCharacteristics.LENS_FACING;
                        Integer lensFacing = (Integer) ((CharacteristicsSource) characteristics).get(mLens);
                        flashUnderexposure = lensFacing != null && lensFacing.intValue() == 1;
                    }
                    if (quirkState.isEnabled(ImageCaptureWithFlashUnderexposureQuirk.class, flashUnderexposure)) {
                        list2.add(new ImageCaptureWithFlashUnderexposureQuirk());
                    }
                    List<String> corruptImageModelSet = JpegHalCorruptImageQuirk.a;
                    String lowerDevice = Build.DEVICE.toLowerCase(Locale.ROOT);
                    // This check uses the device name from Build.DEVICE rather than the model,
                    // lower-cased, and does not look at the lens.
                    if (quirkState.isEnabled(JpegHalCorruptImageQuirk.class, corruptImageModelSet.contains(lowerDevice))) {
                        list2.add(new JpegHalCorruptImageQuirk());
                    }
                    // The downsizing quirk is a shared instance; the same object is added to the
                    // list instead of a new one.
                    JpegCaptureDownsizingQuirk jpegCaptureDownsizingQuirk = JpegCaptureDownsizingQuirk.a;
                    Set<String> targetModels = JpegCaptureDownsizingQuirk.b;
                    boolean flag8 = false;
                    if (targetModels.contains(lowerModel)) {
                        CameraCharacteristics.Key<Integer> mLens = CameraCharacteristics.LENS_FACING;
                        Integer lensFacing = (Integer) ((CharacteristicsSource) characteristics).get(mLens);
                        flag8 = lensFacing != null && lensFacing.intValue() == 0;
                    }
                    if (quirkState.isEnabled(JpegCaptureDownsizingQuirk.class, flag8)) {
                        list2.add(jpegCaptureDownsizingQuirk);
                    }
                    // Legacy hardware alone decides this flag, without any model or lens check.
                    if (quirkState.isEnabled(PreviewOrientationIncorrectQuirk.class, CapabilityChecker.isLegacyHardware(characteristics))) {
                        list2.add(new PreviewOrientationIncorrectQuirk());
                    }
                    if (quirkState.isEnabled(TextureViewIsClosedQuirk.class, false)) {
                        list2.add(new TextureViewIsClosedQuirk());
                    }
                    // the first equal model decides
                    ArrayList torchFlashRequiredFor3AUpdateModelSet = TorchFlashRequiredFor3aUpdateQuirk.a;
                    int torchModelCount = torchFlashRequiredFor3AUpdateModelSet.size();
                    boolean torchFlashRequired = false;
                    // Exact, not prefix, comparison with the upper-cased model; the first equal
                    // entry ends the loop, and the flag is then true only for the front lens.
                    for (int index = 0; index < torchModelCount; index++) {
                        String torchModel = (String) torchFlashRequiredFor3AUpdateModelSet.get(index);
                        if (model.toUpperCase(Locale.ROOT).equals(torchModel)) {
                            CameraCharacteristics.Key<Integer> mLens = CameraCharacteristics.LENS_FACING;
                            Integer lensFacing = (Integer) ((CharacteristicsSource) characteristics).get(mLens);
                            torchFlashRequired = lensFacing != null && lensFacing.intValue() == 0;
                            break;
                        }
                    }
                    if (quirkState.isEnabled(TorchFlashRequiredFor3aUpdateQuirk.class, torchFlashRequired)) {
                        list2.add(new TorchFlashRequiredFor3aUpdateQuirk());
                    }
                    // Brand flags follow the same rule as the Samsung flag: either the
                    // manufacturer or the brand field may match, ignoring case.
                    boolean isMotorola = manufacturer.equalsIgnoreCase("Motorola") || Build.BRAND.equalsIgnoreCase("Motorola");
                    boolean isXiaomi = manufacturer.equalsIgnoreCase("Xiaomi") || Build.BRAND.equalsIgnoreCase("Xiaomi");
                    boolean isHuawei = manufacturer.equalsIgnoreCase("Huawei") || Build.BRAND.equalsIgnoreCase("Huawei");
                    boolean isOppo = manufacturer.equalsIgnoreCase("Oppo") || Build.BRAND.equalsIgnoreCase("Oppo");
                    // Both the brand and the exact model must match, ignoring case, so a model
                    // string alone is not enough; for example a device with model SM-G532F but a
                    // non-Samsung brand and manufacturer stays false.
                    boolean yuvOnePixelShift = (isMotorola && "MotoG3".equalsIgnoreCase(model))
                            || (isSamsung && "SM-G532F".equalsIgnoreCase(model))
                            || (isSamsung && "SM-J700F".equalsIgnoreCase(model))
                            || (isSamsung && "SM-A920F".equalsIgnoreCase(model))
                            || (isSamsung && "SM-J415F".equalsIgnoreCase(model))
                            || (isXiaomi && "Mi A1".equalsIgnoreCase(model));
                    if (quirkState.isEnabled(YuvImageOnePixelShiftQuirk.class, yuvOnePixelShift)) {
                        list2.add(new YuvImageOnePixelShiftQuirk());
                    }
                    // Model names here are compared ignoring case, so lower-case entries such as
                    // sm-j320f match an upper-case model string as well.
                    boolean previewStretch = (isHuawei && "HUAWEI ALE-L04".equalsIgnoreCase(model))
                            || (isSamsung && "sm-j320f".equalsIgnoreCase(model))
                            || (isSamsung && "sm-j700f".equalsIgnoreCase(model))
                            || (isSamsung && "sm-j111f".equalsIgnoreCase(model))
                            || (isOppo && "A37F".equalsIgnoreCase(model))
                            || (isSamsung && "sm-j510fn".equalsIgnoreCase(model));
                    if (quirkState.isEnabled(PreviewStretchWhenVideoCaptureIsBoundQuirk.class, previewStretch)) {
                        list2.add(new PreviewStretchWhenVideoCaptureIsBoundQuirk());
                    }
                    // Any Huawei device, by manufacturer or brand, gets this flag with no model or
                    // lens condition.
                    if (quirkState.isEnabled(PreviewDelayWhenVideoCaptureIsBoundQuirk.class, isHuawei)) {
                        list2.add(new PreviewDelayWhenVideoCaptureIsBoundQuirk());
                    }
                    // True only when the device is Samsung and the camera reports legacy hardware.
                    boolean quickSuccessiveCaptureFails = isSamsung && CapabilityChecker.isLegacyHardware(characteristics);
                    if (quirkState.isEnabled(QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk.class, quickSuccessiveCaptureFails)) {
                        list2.add(new QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk());
                    }
                    // The flag is true if any listed condition holds; the Pixel 4 XL entry also
                    // requires API 29 exactly, and the Samsung tablet entries test Build.DEVICE
                    // rather than the model.
                    boolean failedWhenVideoBound = CameraXFactory.isAffectedByVideoBind()
                            || CameraXFactory.isAffectedModel()
                            || CameraXFactory.isAffectedDevice()
                            || CameraXFactory.isAffectedProduct()
                            || ("pixel 4 xl".equalsIgnoreCase(model) && Build.VERSION.SDK_INT == 29)
                            || (isMotorola && "moto e13".equalsIgnoreCase(model))
                            || (isSamsung && ("gta8".equalsIgnoreCase(Build.DEVICE) || "gta8wifi".equalsIgnoreCase(Build.DEVICE)))
                            || (isSamsung && StringHelper.startsWith(model, "SM-A536", false))
                            || StackMarker.isAffectedDevice();
                    if (quirkState.isEnabled(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk.class, failedWhenVideoBound)) {
                        list2.add(new ImageCaptureFailedWhenVideoCaptureIsBoundQuirk());
                    }
                    // Only the front lens of a model named Pixel 8, compared ignoring case, sets
                    // this flag.
                    boolean temporalNoise = false;
                    if ("Pixel 8".equalsIgnoreCase(model)) {
                        CameraCharacteristics.Key<Integer> mLens = CameraCharacteristics.LENS_FACING;
                        Integer lensFacing = (Integer) ((CharacteristicsSource) characteristics).get(mLens);
                        temporalNoise = lensFacing != null && lensFacing.intValue() == 0;
                    }
                    if (quirkState.isEnabled(TemporalNoiseQuirk.class, temporalNoise)) {
                        list2.add(new TemporalNoiseQuirk());
                    }
                    // A lower-case model in the target set, the shared stack-based check, or a
                    // Huawei FIG-LX1 each set the flag.
                    Set<String> targetModels2 = ImageCaptureFailedForVideoSnapshotQuirk.a;
                    boolean failedForVideoSnapshot = targetModels2.contains(lowerModel)
                            || StackMarker.isAffectedDevice()
                            || (isHuawei && "FIG-LX1".equalsIgnoreCase(model));
                    if (quirkState.isEnabled(ImageCaptureFailedForVideoSnapshotQuirk.class, failedForVideoSnapshot)) {
                        list2.add(new ImageCaptureFailedForVideoSnapshotQuirk());
                    }
                    // The flag comes entirely from the key factory's check, without any
                    // characteristics lookup here.
                    if (quirkState.isEnabled(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk.class, KeyFactory.isTemplateRecordAffected())) {
                        list2.add(new AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk());
                    }
                    // the first matching model prefix decides
                    List ultraWideModels = UltraWideFlashCaptureUnderexposureQuirk.a;
                    boolean ultraWideUnderexposure = false;
                    // Matched as lower-case prefixes; the first matching prefix ends the search,
                    // and the flag is true only for the back lens.
                    if (!ultraWideModels.isEmpty()) {
                        Iterator ultraWideIterator = ultraWideModels.iterator();
                        while (ultraWideIterator.hasNext()) {
                            String ultraWideModel = (String) ultraWideIterator.next();
                            if (StringHelper.startsWith(model.toLowerCase(Locale.ROOT), ultraWideModel, false)) {
                                CameraCharacteristics.Key<Integer> mLens = CameraCharacteristics.LENS_FACING;
                                Integer lensFacing = (Integer) ((CharacteristicsSource) characteristics).get(mLens);
                                ultraWideUnderexposure = lensFacing != null && lensFacing.intValue() == 1;
                                break;
                            }
                        }
                    }
                    if (quirkState.isEnabled(UltraWideFlashCaptureUnderexposureQuirk.class, ultraWideUnderexposure)) {
                        list2.add(new UltraWideFlashCaptureUnderexposureQuirk());
                    }

                    // The collected quirks are wrapped, their description is logged under the
                    // CameraQuirks tag, and the list is returned.
                    QuirkList quirkList = new QuirkList(list2);
                    CoroutineMarker.log("CameraQuirks", "camera2 CameraQuirks = ".concat(QuirkList.describe(quirkList)));
                    return quirkList;
                }
                // Reached only when characteristics were null; the error is logged only if error
                // logging is enabled.
                if (CoroutineMarker.isErrorEnabled()) {
                    Log.e("CXCP", "Failed to enable quirks: camera metadata injection failed");
                }
                // list2 is still empty here, so the result is an empty quirk list rather than
                // null.
                return new QuirkList(list2);
            case 17:
                CameraXManager cameraXManager = (CameraXManager) this.target;
                // Creates a new camera info holder from the manager's context and provider on each
                // call.
                return new CameraInfoHolder(cameraXManager.context, cameraXManager.cameraProvider);
            case 18:
                androidx.camera.camera2.impl.a cameraImpl = (androidx.camera.camera2.impl.a) this.target;
                return (androidx.camera.camera2.impl.i) cameraImpl.h.get();
            case 19:
                return (androidx.camera.camera2.impl.a) ((androidx.camera.camera2.compat.workaround.a) this.target).a_3.get();
            case 20:
                androidx.lifecycle.a lifecycleTarget = (androidx.lifecycle.a) this.target;
                lifecycleTarget.m = null;
                return UnitValue.INSTANCE;
            case 21:
                LayoutInflater layoutInflater = ((DialogDiscard) this.target).getLayoutInflater();
                int discardBindingId = DialogDiscardBinding.bindingId;
                // Inflates the discard dialog's layout with no parent and returns the generated
                // binding.
                return (DialogDiscardBinding) BindingInflater.inflate(R.layout.dialog_discard, layoutInflater, null);
            case 22:
                MyDialogFragment myDialogFragment = (MyDialogFragment) this.target;
                // Exceptions thrown by this call are swallowed, so the branch always returns the
                // unit value whether or not the call succeeded.
                try {
                    myDialogFragment.d(false, false);
                } catch (Exception exception) {
                    // a failed dismissal is ignored
                }
                return UnitValue.INSTANCE;
            case 23:
                // Same pattern as the image-details branch: inflate without a parent, then look up
                // each required child in order.
                View rootView2 = ((DialogRating) this.target).getLayoutInflater().inflate(R.layout.dialog_rating, null, false);
                // i2 holds the id currently being looked up so the failure message can name the
                // first missing view.
                int i2 = R.id.ifv_icon_Dialog_Rating;
                ImageFilterView imageFilterView2 = (ImageFilterView) ViewFinder.findById(R.id.ifv_icon_Dialog_Rating, rootView2);
                if (imageFilterView2 != null) {
                    i2 = R.id.mb_submit_Dialog_Rating;
                    MaterialButton materialButton = (MaterialButton) ViewFinder.findById(R.id.mb_submit_Dialog_Rating, rootView2);
                    if (materialButton != null) {
                        i2 = R.id.mtv_message_Dialog_Rating;
                        MaterialTextView materialTextView7 = (MaterialTextView) ViewFinder.findById(R.id.mtv_message_Dialog_Rating, rootView2);
                        if (materialTextView7 != null) {
                            i2 = R.id.mtv_title_Dialog_Rating;
                            MaterialTextView materialTextView8 = (MaterialTextView) ViewFinder.findById(R.id.mtv_title_Dialog_Rating, rootView2);
                            if (materialTextView8 != null) {
                                i2 = R.id.ratingBar_Dialog_Rating;
                                RatingBar ratingBar = (RatingBar) ViewFinder.findById(R.id.ratingBar_Dialog_Rating, rootView2);
                                if (ratingBar != null) {
                                    // Returns the binding rooted at the inflated FrameLayout once
                                    // all five lookups succeed.
                                    return new DialogRatingBinding((FrameLayout) rootView2, imageFilterView2, materialButton, ratingBar);
                                }
                            }
                        }
                    }
                }
                // Names the first missing view by its resource name, for example the submit button
                // if it was the first lookup to fail.
                Failures.fail("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i2)));
                return null;
            case 24:
                LayoutInflater layoutInflater2 = ((DialogTextBox) this.target).getLayoutInflater();
                int textBoxBindingId = DialogTextBoxBinding.bindingId;
                // Inflates the text-box dialog layout with no parent and returns its binding.
                return (DialogTextBoxBinding) BindingInflater.inflate(R.layout.dialog_text_box, layoutInflater2, null);
            case 25:
                LatchHolder holder = (LatchHolder) this.target;
                try {
                    // Blocks the calling thread until the latch is released, so this branch must
                    // not run on a thread that the latch's releasing code also needs.
                    holder.latch.await();
                } catch (Throwable thrown) {
                    // Any throwable from the wait, including InterruptedException, is rethrown
                    // as-is rather than wrapped.
                    throw rethrow(thrown);
                }
                return UnitValue.INSTANCE;
            case 26:
                FragmentCartoonResult fragmentCartoonResult = (FragmentCartoonResult) this.target;
                // Reads the current UI state's output and asks the owner to save it; the state
                // value must already hold a ResultState, or the cast fails.
                fragmentCartoonResult.getOwner().saveCacheFileToMemory(((ResultState) fragmentCartoonResult.uiState.getValue()).output);
                return UnitValue.INSTANCE;
            case 27:
                // Navigates from the color-picker fragment using its own destination id.
                ViewUtils.navigate((FragmentCollagePickColor) this.target, R.id.fragmentCollagePickColor);
                return UnitValue.INSTANCE;
            case 28:
                FragmentCollageSticker fragmentCollageSticker = (FragmentCollageSticker) this.target;
                new DialogDiscard().onDiscard = new Cancellable3(13, fragmentCollageSticker);
                fragmentCollageSticker.controller.current().getClass();
                // Navigates from the sticker fragment using its own destination id, then returns
                // the unit value.
                ViewUtils.navigate(fragmentCollageSticker, R.id.fragmentCollageSticker);
                return UnitValue.INSTANCE;
            default:
                FragmentEditBackgroundFooter fragmentEditBackgroundFooter = (FragmentEditBackgroundFooter) this.target;
                Object footerCompanion = FragmentEditBackgroundFooter.Companion;

                // Builds a view-model holder from the footer fragment's owner; this is what any
                // index outside 0 to 28 produces.
                return new ViewModelHolder(fragmentEditBackgroundFooter.getOwner());
        }
    }

    // rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so a checked exception passes through
        // without wrapping; the declared RuntimeException return type only lets callers write
        // throw rethrow(...), since the method never returns normally.
        throw (T) thrown;
    }
}
