/*
 * Routes many unrelated callback interfaces through one object: a constructor records a kind and a
 * delegate, and each method casts the delegate to the type it needs and acts on it, so an instance
 * answers only the callbacks that fit the object it was built around. The view callbacks forward
 * to static accessors on AdComponentFrameLayout. Other methods drive sticker, crop, filter and
 * premium fragments, copy or parse streams, send telemetry over a Binder, or update a coordinator
 * layout for window insets. Methods that serve more than one purpose, such as get and
 * refreshFilters, branch on kind. The instance keeps no state besides kind and delegate, so
 * anything that persists between calls lives inside the delegate.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.network.FileExtension;
import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.google.android.gms.common.internal.TelemetryData;

import dev.dalrivia.cropper.CropImageView;
import dev.dalrivia.cropper.helper.customViews.CropOverlayView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumHome.ui.PremiumFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.extensions.FragmentExtensions;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.cropper.CropOptions;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.RecyclerViewItemEdit;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.Sticker;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogImage;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageSticker;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditCrop;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditStickers;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.filters.FragmentFilters;

public class ComponentDelegate implements AdComponentViewParentApi, RemoteCall, ClickListener, ClickHandler, PageChangeListener, ContextSupplier, ValueMapper, SuccessListener,
        LifecycleListener, StickerEventListener, ItemClickListener, DataEncoder, ContinuationFunction, OnCloseListener, FailureHandler, InsetsListener, VolumeListener {

    // Selects which behaviour the shared callbacks below perform.
    public final int kind;
    /**
     * Target object for every method; each method casts it to its own expected type, so calling a
     * method that does not match how the instance was built throws ClassCastException.
     */
    public Object delegate;

    /**
     * Chooses the delegate from the kind: 16 gets a new FrameMetricsRecorder, 25 leaves delegate
     * null, and any other value takes whatever QuirkManager returns for
     * CloseCameraDeviceOnCameraGraphCloseQuirk.
     */
    public ComponentDelegate(int i) {
        this.kind = i;
        switch (i) {
            case 16:
                this.delegate = new FrameMetricsRecorder(3);
                return;
            case 25:
                return;
            default:
                QuirkRegistry quirks = QuirkManager.quirks;
                this.delegate = (CloseCameraDeviceOnCameraGraphCloseQuirk) QuirkManager.get()
                        .get(CloseCameraDeviceOnCameraGraphCloseQuirk.class);
                return;
        }
    }

    /**
     * This callback and the other view callbacks below pass the delegate, cast to
     * AdComponentFrameLayout, to a matching static accessor, with the arguments unchanged.
     */
    @Override
    public final void onAttachedToWindow() {
        AdComponentFrameLayout.access$201((AdComponentFrameLayout) this.delegate);
    }

    @Override
    public final void onDetachedFromWindow() {
        AdComponentFrameLayout.access$301((AdComponentFrameLayout) this.delegate);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        AdComponentFrameLayout.access$101((AdComponentFrameLayout) this.delegate, i, i2);
    }

    /**
     * The result is ignored; the cast only checks the type, so a non-null value that is not a Void
     * throws ClassCastException.
     */
    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
    }

    @Override
    public void onVisibilityChanged(View view, int i) {
        AdComponentFrameLayout.access$701((AdComponentFrameLayout) this.delegate, view, i);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        AdComponentFrameLayout.access$601((AdComponentFrameLayout) this.delegate, z);
    }

    /**
     * Picks ZIP, GZIP or plain JSON from the content type or the URL's path and parses the stream
     * into a LottieResult. With a non-null cacheKey the body goes through a temp cache file and
     * the URL is used as the composition's cache key. With a null cacheKey the stream is parsed
     * directly and nothing is cached.
     */
    public LottieResult parseAnimation(Context context, String url, InputStream inputStream, String contentType, String cacheKey) throws IOException {
        LottieResult result;
        FileExtension fileExtension;
        NetworkCache networkCache = (NetworkCache) this.delegate;
        // A missing content type is treated as JSON, so the URL suffix checks decide between ZIP
        // and GZIP on their own.
        if (contentType == null) {
            contentType = "application/json";
        }
        boolean contains = contentType.contains("application/zip");
        // The query string is dropped before the suffix test; for example "anim.lottie?v=2" splits
        // to "anim.lottie" and is read as ZIP even when the server sends a text type.
        if (contains || contentType.contains("application/x-zip") || contentType.contains("application/x-zip-compressed") || url.split("\\?")[0].endsWith(".lottie")) {
            Log2.trace();
            fileExtension = FileExtension.ZIP;
            // Writes the whole body to a temp file first and parses from that file, so the cached
            // copy and the parsed data come from the same bytes.
            if (cacheKey != null) {
                File tempFile = networkCache.writeTempCacheFile(url, inputStream, fileExtension);
                result = CompositionFactory.fromZipStream(context, new ZipInputStream(new FileInputStream(tempFile)), url);
            } else {
                result = CompositionFactory.fromZipStream(context, new ZipInputStream(inputStream), null);
            }
        } else if (contentType.contains("application/gzip") || contentType.contains("application/x-gzip") || url.split("\\?")[0].endsWith(".tgs")) {
            // GZIP bodies (content type or a ".tgs" path) are decompressed and then parsed as
            // JSON.
            Log2.trace();
            fileExtension = FileExtension.GZIP;
            if (cacheKey != null) {
                File tempFile = networkCache.writeTempCacheFile(url, inputStream, fileExtension);
                result = CompositionFactory.fromJsonInputStream(new GZIPInputStream(new FileInputStream(tempFile)), url);
            } else {
                result = CompositionFactory.fromJsonInputStream(new GZIPInputStream(inputStream), null);
            }
        } else {
            Log2.trace();
            fileExtension = FileExtension.JSON;
            if (cacheKey != null) {
                File tempFile = networkCache.writeTempCacheFile(url, inputStream, fileExtension);
                result = CompositionFactory.fromJsonInputStream(new FileInputStream(tempFile.getAbsolutePath()), url);
            } else {
                result = CompositionFactory.fromJsonInputStream(inputStream, null);
            }
        }
        // The temp file is promoted only when caching was requested and parsing produced a value;
        // a failed parse does not enter this block.
        if (!(cacheKey == null || result.value == null)) {
            String fileName = NetworkCache.filenameForUrl(url, fileExtension, true);
            File file2 = new File(networkCache.parentDir(), fileName);
            String absolutePath4 = file2.getAbsolutePath();
            // The final cache name is the temp name with ".temp" taken out, so later lookups by
            // URL can find the renamed file.
            String replace = absolutePath4.replace(".temp", "");
            File file3 = new File(replace);
            boolean renameTo = file2.renameTo(file3);
            file3.toString();
            Log2.trace();
            // A failed rename is logged as a warning and the parsed result is still returned.
            if (!renameTo) {
                Log2.warning("Unable to rename cache file " + file2.getAbsolutePath() + " to " + file3.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    /**
     * Sends the delegate's TelemetryData to the remote telemetry service as transaction code 1,
     * then completes the task sink with a null result.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        try {
            TaskResultSink resultSink = (TaskResultSink) obj2;
            RemoteProxy proxy = (TelemetryServiceProxy) ((TelemetryClient) obj).getService();
            Parcelable telemetryData = (TelemetryData) this.delegate;
            Parcel parcel = Parcel.obtain();
            // The interface token has to come first because the receiving Binder checks it before
            // it reads the payload.
            parcel.writeInterfaceToken(proxy.descriptor);
            int sentinel = ParcelUtils.SENTINEL;
            // Writes a presence flag: 0 for no data, or 1 followed by the parcelled TelemetryData,
            // so the receiver can tell a null payload apart.
            if (telemetryData == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                telemetryData.writeToParcel(parcel, 0);
            }
            try {
                // No reply parcel is passed and the flag is 1, Binder's one-way flag, so the call
                // does not wait for the remote side to finish.
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                // The parcel goes back to the pool whether or not transact throws.
                parcel.recycle();
            }
            resultSink.setResult(null);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public final void addSticker(Sticker sticker) {
        Objects.requireNonNull(sticker);
        FragmentCollageSticker fragmentCollageSticker = (FragmentCollageSticker) this.delegate;
        // Caps the collage at 20 stickers: a view already holding 19 takes one more, and at 20 the
        // limit message is shown instead.
        if (((CollageStickerBinding) fragmentCollageSticker.binding).stickerView.getStickerCount() < 20) {
            DrawableSticker drawableSticker = new DrawableSticker(fragmentCollageSticker.hostContext().getDrawable(sticker.drawableRes));
            ((CollageStickerBinding) fragmentCollageSticker.binding).stickerView.addSticker(drawableSticker);
            return;
        }
        Context context2 = fragmentCollageSticker.getContext();
        // If the fragment has no context, the message is an empty string rather than a resource
        // lookup that would fail.
        String message = context2 != null ? SnackbarUtil.getString(context2, R.string.limit_reached) : "";
        View view = fragmentCollageSticker.getView();
        // The snackbar appears only while the fragment has a view; otherwise the limit is enforced
        // silently.
        if (view != null) {
            SnackbarCompat.make(view, message, -1).show();
        }
    }

    @Override
    public final void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$801((AdComponentFrameLayout) this.delegate, view, i, layoutParams);
    }

    @Override
    public void addView(View view, int i, int i2) {
        AdComponentFrameLayout.access$1201((AdComponentFrameLayout) this.delegate, view, i, i2);
    }

    @Override
    public final Object apply(Object obj) {
        Void voidR = (Void) obj;
        return (PendingResult) this.delegate;
    }

    @Override
    public final void bringChildToFront(View view) {
        AdComponentFrameLayout.access$501((AdComponentFrameLayout) this.delegate, view);
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f) {
    }

    @Override
    public final void onPageSelected(int i) {
    }

    /**
     * Copies the input stream into the file through a pooled buffer and returns true on a full
     * copy. An IOException gives false, and any other Throwable is rethrown. The buffer is
     * returned to the pool on every path.
     */
    @Override
    public boolean writeStream(Object obj, File file, EncodeOptions options) {
        InputStream inputStream = (InputStream) obj;
        ByteArrayPool arrayPool = (ByteArrayPool) this.delegate;
        // Borrows a 65536-byte (64 KiB) array, so each read moves at most 64 KiB.
        byte[] buffer = (byte[]) arrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        failed: {
            written: {
                try {
                    try {
                        outputStream = new FileOutputStream(file);
                        while (true) {
                            int read = inputStream.read(buffer);
                            // A read of -1 means end of stream; any other count, including 0, is
                            // written and the loop reads again.
                            if (read != -1) {
                                outputStream.write(buffer, 0, read);
                                continue;
                            }
                            outputStream.close();
                            break written;
                        }
                    } catch (IOException e) {
                        // Level 3 is Log.DEBUG, so the failure is logged only when debug logging
                        // is enabled for the "StreamEncoder" tag.
                        if (Log.isLoggable("StreamEncoder", 3)) {
                            Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                        }
                        break failed;
                    }
                } catch (Throwable th) {
                    // The stream may still be null if opening the file failed, hence the check
                    // before closing.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // The buffer goes back to the pool before the error propagates, so the pool
                    // does not lose the array.
                    arrayPool.put(buffer);
                    throw th;
                }
            }
            try {
                outputStream.close();
            } catch (IOException ignored) {
            }
            // Successful copy path: the stream is closed, close errors are swallowed, and true is
            // returned.
            arrayPool.put(buffer);
            return true;
        }
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException ignored) {
            }
        }
        // IOException path: success was never set, so this returns false.
        arrayPool.put(buffer);
        return success;
    }

    public void flush() {
        ((ListHost) this.delegate).recyclerView.R();
    }

    /**
     * Hides the view with GONE (8) only when it is attached to a parent, but the notifier's
     * dispatch(0) runs in both cases.
     */
    public final void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((StateNotifier) this.delegate).dispatch(0);
    }

    /**
     * Version 3 settings use SettingsV3Transform(7). Any other version, for example 2, logs an
     * error and falls back to AdRequestFactory(23) for default values. A missing
     * "settings_version" key makes getInt throw JSONException before either transform runs.
     */
    public SettingsData parseSettings(JSONObject jSONObject) throws JSONException {
        SettingsJsonTransform transform;
        int i = jSONObject.getInt("settings_version");
        if (i != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + i + ". Using default settings values.", null);
            transform = new AdRequestFactory(23);
        } else {
            transform = new SettingsV3Transform(7);
        }
        return transform.parse((LoggerConfig) this.delegate, jSONObject);
    }

    /**
     * Handles new window insets for the delegate CoordinatorLayout and returns the same insets
     * object it was given.
     */
    @Override
    public final WindowInsets2 onApplyWindowInsets(View view, WindowInsets2 n) {
        WindowInsetsImpl n2 = n.impl;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.delegate;
        // Repeated delivery of equal insets skips all the work below, including the layout
        // request.
        if (!Objects.equals(coordinatorLayout.n, n)) {
            coordinatorLayout.n = n;
            int d = n.getTopInset();
            boolean z = true;
            // A positive top inset, for example 24 px, turns on status bar drawing; a top inset of
            // 0 turns it off.
            boolean drawStatusBar = d > 0;
            coordinatorLayout.o = drawStatusBar;
            // Drawing stays enabled when there is a status bar area or a background to paint; only
            // with neither does the layout call setWillNotDraw(true) and skip onDraw.
            if (drawStatusBar || coordinatorLayout.getBackground() != null) {
                z = false;
            }
            coordinatorLayout.setWillNotDraw(z);
            if (!n2.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                int i = 0;
                while (true) {
                    if (i >= childCount) {
                        break;
                    }
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = ViewCompatState.viewMap;
                    if (!childAt.getFitsSystemWindows() || ((CoordinatorLayoutParams) childAt.getLayoutParams()).behavior == null || !n2.isConsumed()) {
                        i++;
                    } else {
                        break;
                    }
                }
            }
            // A new layout pass lets children pick up the changed insets.
            coordinatorLayout.requestLayout();
        }
        return n;
    }

    /**
     * Records that stickers changed, appends a StickerItem to the fragment's list, and makes the
     * sticker panel visible if it is not.
     */
    @Override
    public final void onStickerAdded(StickerInterface stickerInterface) {
        Objects.requireNonNull(stickerInterface);
        FragmentEditStickers fragmentEditStickers = (FragmentEditStickers) this.delegate;
        DebugLog.log(fragmentEditStickers.hostContext(), "listener", "onStickerAdded", "called");
        DrawableSticker drawableSticker = (DrawableSticker) stickerInterface;
        ArrayList arrayList2 = fragmentEditStickers.stickerItems;
        FragmentState n = fragmentEditStickers.state;
        // Sets the edit flag only once; later additions leave it true.
        if (!n.getEditFlags().stickersChanged) {
            n.getEditFlags().stickersChanged = true;
        }
        arrayList2.add(new StickerItem(fragmentEditStickers.hostContext(), new AvatarUseCase(28)));
        int i = fragmentEditStickers.selectedIndex;
        if (i != -1 && i < arrayList2.size() && !arrayList2.isEmpty()) {
            ((StickerItem) SnackbarUtil.getFromEnd(1, arrayList2)).getClass();
        }
        View view = ((FragmentEditStickersBinding) fragmentEditStickers.binding).stickerPanel;
        Objects.requireNonNull(view);
        // Visibility 0 is VISIBLE; the panel is shown only when it is hidden or gone.
        if (!(view.getVisibility() == 0)) {
            ((FragmentEditStickersBinding) fragmentEditStickers.binding).stickerPanel.setVisibility(0);
        }
    }

    /**
     * Removes the list entry at selectedIndex, so that index must already point at the deleted
     * sticker, which onStickerSelected sets.
     */
    @Override
    public final void onStickerDeleted(StickerInterface stickerInterface) {
        Objects.requireNonNull(stickerInterface);
        FragmentEditStickers fragmentEditStickers = (FragmentEditStickers) this.delegate;
        DebugLog.log(fragmentEditStickers.hostContext(), "listener", "onStickerDeleted", "called");
        ArrayList arrayList = fragmentEditStickers.stickerItems;
        arrayList.remove(fragmentEditStickers.selectedIndex);
        // Hides the panel (GONE, 8) once the last sticker item is removed.
        if (arrayList.isEmpty()) {
            ((FragmentEditStickersBinding) fragmentEditStickers.binding).stickerPanel.setVisibility(8);
        }
    }

    @Override
    public final void onStickerDoubleTap(StickerInterface stickerInterface) {
        Objects.requireNonNull(stickerInterface);
        DebugLog.log(((FragmentEditStickers) this.delegate).hostContext(), "listener", "onStickerDoubleTapped", "called");
    }

    @Override
    public final void onStickerDragEnd(StickerInterface stickerInterface) {
        Objects.requireNonNull(stickerInterface);
        DebugLog.log(((FragmentEditStickers) this.delegate).hostContext(), "listener", "onStickerDragFinished", "called");
    }

    /**
     * Scans every item and keeps the index of the last one whose sticker equals the touched
     * sticker; for example, for [a, b, a] and a touched a, selectedIndex ends as 2. If nothing
     * matches, selectedIndex keeps its earlier value.
     */
    @Override
    public final void onStickerSelected(StickerInterface stickerInterface) {
        Objects.requireNonNull(stickerInterface);
        FragmentEditStickers fragmentEditStickers = (FragmentEditStickers) this.delegate;
        DebugLog.log(fragmentEditStickers.hostContext(), "listener", "onStickerClicked", "called");
        Iterator it = fragmentEditStickers.stickerItems.iterator();
        int i = 0;
        while (it.hasNext()) {
            if (KotlinChecks.areEqual(((StickerItem) it.next()).sticker, (DrawableSticker) stickerInterface)) {
                fragmentEditStickers.selectedIndex = i;
            }
            i++;
        }
    }

    @Override
    public final void onStickerTouchDown(StickerInterface stickerInterface, boolean z, boolean z2) {
        Objects.requireNonNull(stickerInterface);
        DebugLog.log(((FragmentEditStickers) this.delegate).hostContext(), "listener", "onStickerTouchedDown", "called");
    }

    /**
     * Removes the child at index i from the delegate RecyclerView; when a child exists there it is
     * first passed to the view's q method and has its animation cleared before removeViewAt runs.
     */
    public final void removeViewAtSafely(int i) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        View childAt = recyclerView.getChildAt(i);
        if (childAt != null) {
            recyclerView.q(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(i);
    }

    @Override
    public final void setFraction(float f) {
        com.google.android.gms.internal.ads.h hVar = (com.google.android.gms.internal.ads.h) this.delegate;
        FractionHolder holder = hVar.G0.b;
        // The new fraction is stored and a change is announced only when it differs, so repeating
        // the same value raises no notification.
        if (holder.fraction != f) {
            holder.fraction = f;
            holder.notifyChanged(false);
        }
        hVar.i0(hVar.L);
    }

    @Override
    public final void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$001((AdComponentFrameLayout) this.delegate, layoutParams);
    }

    @Override
    public final void setMeasuredDimension(int i, int i2) {
        AdComponentFrameLayout.access$401((AdComponentFrameLayout) this.delegate, i, i2);
    }

    @Override
    public final void addView(View view) {
        AdComponentFrameLayout.access$901((AdComponentFrameLayout) this.delegate, view);
    }

    @Override
    public final void addView(View view, int i) {
        AdComponentFrameLayout.access$1001((AdComponentFrameLayout) this.delegate, view, i);
    }

    @Override
    public final void addView(View view, ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$1101((AdComponentFrameLayout) this.delegate, view, layoutParams);
    }

    /**
     * Handles picking aspect-ratio entry i on the crop screen: marks the crop as changed, reloads
     * the adapter's list for that selection, and stores the chosen ratio in cropOptions. The crop
     * view's fixed ratio is then set from appliedCropOptions.
     */
    @Override
    public final void applyAspectRatio(int i) {
        FragmentEditCrop fragmentEditCrop = (FragmentEditCrop) this.delegate;
        boolean z = true;
        fragmentEditCrop.state.getEditFlags().cropChanged = true;
        ColorAdapter colorAdapter = fragmentEditCrop.aspectRatioAdapter;
        if (colorAdapter != null) {
            fragmentEditCrop.getViewModel().getClass();
            // The adapter gets the list built for selection i, so the highlighted entry follows
            // the pick.
            colorAdapter.submitList(AspectRatioItems.getItems(i));
        }
        CropOptions cropOptions = fragmentEditCrop.cropOptions;
        fragmentEditCrop.getViewModel().getClass();
        // The ratio comes from the list built with -1 and is read at index i, so i must be a valid
        // position in that list.
        cropOptions.aspectRatio = ((RecyclerViewItemEdit) AspectRatioItems.getItems(-1).get(i)).aspectRatio;
        CropImageView cropView = ((FragmentEditCropBinding) fragmentEditCrop.binding).cropImageView;
        CropOptions cropOptions2 = fragmentEditCrop.appliedCropOptions;
        // A fixed ratio applies only when applied options exist and carry a ratio; otherwise the
        // crop frame is left free.
        if (cropOptions2 == null || cropOptions2.aspectRatio == null) {
            z = false;
        }
        if (z) {
            Pair pair = cropOptions2.aspectRatio;
            cropView.setFixedAspectRatio(true);
            // The pair's two numbers become the overlay's X and Y ratio, so a pair of 16 and 9
            // gives a 16:9 frame.
            int intValue = ((Number) pair.a).intValue();
            int intValue2 = ((Number) pair.b).intValue();
            CropOverlayView cropOverlayView = cropView.b;
            cropOverlayView.getClass();
            cropOverlayView.setAspectRatioX(intValue);
            cropOverlayView.setAspectRatioY(intValue2);
            cropView.setFixedAspectRatio(true);
            return;
        }
        // Free-form cropping when there is no applied ratio.
        cropView.setFixedAspectRatio(false);
    }

    /**
     * Closes the delegate ImageProxy whatever the passed Throwable is; the argument is not read.
     */
    @Override
    public final void closeQuietly(Throwable th) throws Exception {
        ((ImageProxy) this.delegate).close();
    }

    /**
     * Drops the first weak reference that still points at this activity from the recorder's list,
     * then unregisters the recorder's frame metrics listener from the activity's window.
     */
    public void removeFrameMetricsListener(Activity activity) {
        FrameMetricsRecorder recorder = (FrameMetricsRecorder) this.delegate;
        ArrayList arrayList = (ArrayList) recorder.activityRefs;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            Reference reference = (WeakReference) obj;
            // Matches by identity, so only the same Activity instance counts.
            if (reference.get() == activity) {
                arrayList.remove(reference);
                // Stops after one removal, because the loop walks with a size read before the list
                // shrinks.
                break;
            }
        }
        // Unregistering runs even when no reference matched.
        activity.getWindow().removeOnFrameMetricsAvailableListener((FrameMetricsCallback) recorder.listener);
    }

    /**
     * General form: stores any kind and delegate with no checks, so the caller must pair them to
     * the methods that will be called.
     */
    public ComponentDelegate(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Kind 0 over a NetworkCache, used by parseAnimation and by the default branch of get; the
     * analytics source is not kept.
     */
    public ComponentDelegate(NetworkCache networkCache, AnalyticsSource analyticsSource) {
        this.kind = 0;
        this.delegate = networkCache;
    }

    /**
     * Kind 4: rejects a negative inset on any side through checkNonNegative, then keeps only the
     * shape model; the colours, the int and the rect are not stored.
     */
    public ComponentDelegate(ColorStateList colorStateList, ColorStateList colorStateList2, ColorStateList colorStateList3, int i, ShapeModel shapeModel, Rect rect) {
        this.kind = 4;
        RequireUtils.checkNonNegative(rect.left);
        RequireUtils.checkNonNegative(rect.top);
        RequireUtils.checkNonNegative(rect.right);
        RequireUtils.checkNonNegative(rect.bottom);
        this.delegate = shapeModel;
    }

    /**
     * Reads a style resource into the colour, size, shape and inset values the kind-4 constructor
     * expects.
     */
    public static ComponentDelegate fromStyleAttributes(Context context, int i) {
        // A style id of 0 fails this check, because 0 is never a valid resource id.
        RequireUtils.checkStateMessage("Cannot create a CalendarItemStyle with a styleResId of 0", i != 0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, StyleableAttrs.CALENDAR_ITEM);
        int dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(0, 0);
        int dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(2, 0);
        int dimensionPixelOffset3 = obtainStyledAttributes.getDimensionPixelOffset(1, 0);
        int dimensionPixelOffset4 = obtainStyledAttributes.getDimensionPixelOffset(3, 0);
        // The Rect takes offsets from attribute indexes 0, 2, 1 and 3 as left, top, right and
        // bottom, and each missing attribute defaults to 0.
        Rect rect = new Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4);
        ColorStateList f = CapacityChecks.getColorStateList(context, obtainStyledAttributes, 4);
        ColorStateList f2 = CapacityChecks.getColorStateList(context, obtainStyledAttributes, 9);
        ColorStateList f3 = CapacityChecks.getColorStateList(context, obtainStyledAttributes, 7);
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(8, 0);
        // The shape is built from the resource ids at indexes 5 and 6, each defaulting to 0.
        ShapeModel shapeModel = ShapeModel.builder(context, obtainStyledAttributes.getResourceId(5, 0), obtainStyledAttributes.getResourceId(6, 0)).build();
        // The TypedArray is recycled only after every attribute has been read, and before the
        // object is built.
        obtainStyledAttributes.recycle();
        return new ComponentDelegate(f, f2, f3, dimensionPixelSize, shapeModel, rect);
    }

    /**
     * Kind 9 provides the package name from the wrapped context supplier. Every other kind builds
     * a new NetworkFetcher from the NetworkCache's app context on each call.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 9:
                String packageName = ((Context) ((ContextSupplier) this.delegate).get()).getPackageName();
                // A null package name is reported as a contract breach, and null is still returned
                // after the report.
                if (packageName == null) {
                    ProvidesChecks.reportNull("Cannot return null from a non-@Nullable @Provides method");
                    packageName = null;
                }
                return packageName;
            default:
                Context context = (Context) ((NetworkCache) this.delegate).appContext;
                return new NetworkFetcher(context);
        }
    }

    @Override
    public void clearFilterFlag() {
        ((FragmentFilters) this.delegate).filterPending = false;
    }

    /**
     * Kind 7 clears the dialog's loading flag; every other kind navigates up from the filters
     * fragment to R.id.fragmentFilters.
     */
    @Override
    public void refreshFilters() {
        switch (this.kind) {
            case 7:
                ((DialogImage) this.delegate).isLoading = false;
                return;
            default:
                FragmentFilters fragmentFilters = (FragmentFilters) this.delegate;
                ViewUtils.navigateUp(fragmentFilters, R.id.fragmentFilters);
                return;
        }
    }

    @Override
    public void refreshPremium() {
        ((PremiumFragment) this.delegate).refresh();
    }

    /**
     * Same action as refreshPremium: both refresh the premium fragment.
     */
    @Override
    public void refreshPremiumView() {
        ((PremiumFragment) this.delegate).refresh();
    }

    @Override
    public void showPremium() {
        PremiumFragment premiumFragment = (PremiumFragment) this.delegate;
        FragmentExtensions.runIfAttached(premiumFragment, new PremiumAction(premiumFragment, 2));
    }

    // Lets a checked exception pass through a method that does not declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
