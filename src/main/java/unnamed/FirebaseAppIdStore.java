/*
 * One class serves many unrelated callback and provider roles. kind picks the role and payload
 * holds the object that role acts on. Each method casts payload to the type its role needs, so a
 * method must only be called on an instance built for that role. The roles include an app id
 * preferences store that is cleared after a restore, a cache of availability results, JPEG packet
 * building for image capture, WebView boundary proxies, content info building, screen callbacks
 * for collage, sticker, settings and entrance fragments, and ad listeners.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Layout;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.ContentInfo;
import android.view.View;
import android.view.Window;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.utils.ImageUtil$CodecFailedException;

import com.bumptech.glide.load.DataSource;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.play_billing.zzca;

import dev.pegasus.stickers.StickerView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.dashboard.settings.FragmentSetting;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.entrance.FragmentEntrance;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.extensions.FragmentExtensions;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageLayout;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageText;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditBackground;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditStickers;

public class FirebaseAppIdStore implements WebViewFactoryBridge, PlaybackSpeedControl, MenuPresenterCallback, SeiConsumer, EntranceCallback, ServiceBindingCallback, InstanceProvider, BufferRewinder, SelectionListener, CancelCallback, OnCloseListener, RatingListener, PAGNativeAdInteractionListener, RequestFactory, ContentInfoBuilder, TransitionSelector, ScopeOwner, TextEditorCallback {
    public static volatile FirebaseAppIdStore instance;
    /**
     * Selects the role. Each constructor sets it once, and onCompleted, onCancelled and get switch
     * on it.
     */
    public final int kind;
    /**
     * Not final because getResourceCache fills it in lazily.
     */
    public Object payload;

    public FirebaseAppIdStore(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public FirebaseAppIdStore(Context context) {
        this.kind = 22;
        File file;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.payload = sharedPreferences;
        // A marker file in the no-backup directory tells a fresh install apart from a restore.
        // Preferences are backed up but this directory is not, so preferences found without the
        // marker came from a restore and are cleared.
        File noBackupFilesDir = context.getNoBackupFilesDir();
        file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        if (file.exists()) {
            return;
        }
        try {
            // createNewFile returns false when the file already exists by then, and in that case
            // the preferences are left alone.
            if (file.createNewFile()) {
                boolean empty;
                synchronized (this) {
                    empty = sharedPreferences.getAll().isEmpty();
                }
                if (!empty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    synchronized (this) {
                        sharedPreferences.edit().clear().commit();
                    }
                }
            }
        } catch (IOException e) {
            // A failure to create the marker is only logged. The next construction tries again,
            // because the file still does not exist.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
        }
    }

    public FirebaseAppIdStore(int i) {
        this.kind = i;
        // Kind 7 gets a concurrent map, kind 8 leaves payload null, kind 25 gets the
        // SparseIntArray cache that resolveCachedValue reads, and any other kind gets an empty
        // HashSet.
        switch (i) {
            case 7:
                this.payload = new ConcurrentHashMap<>(16);
                return;
            case 8:
                return;
            case 25: {
                // Makes sure the availability checker's statics are initialized first
                Object lock = PlayServicesChecker.lock;
                this.payload = new SparseIntArray();
                return;
            }
            default:
                this.payload = new HashSet<>();
                return;
        }
    }

    public FirebaseAppIdStore(ClipData clipData, int flags) {
        this.kind = 6;
        // Kind 6 holds a platform ContentInfo builder that setExtras, setFlags, setLinkUri and
        // build all act on.
        this.payload = ContentInfoApi.newBuilder(clipData, flags);
    }

    public FirebaseAppIdStore(ProductHolder holder) {
        this.kind = 19;
        this.payload = (zzca) holder.payload;
    }

    public FirebaseAppIdStore(QuirkConfig settings) {
        this.kind = 17;
        // buildCaptureResultWithFormat later reads this holder's delegate as an optional quirk.
        this.payload = new TypedHolder(settings);
    }

    public FirebaseAppIdStore(ServiceClient client) {
        this.kind = 3;
        Objects.requireNonNull(client);
        this.payload = client;
    }

    /**
     * Encodes the YUV packet to JPEG cropped to its crop rect, then reads Exif back from those
     * bytes. The returned packet's size and crop equal the crop, and its transform is shifted so
     * that the crop's corner is the origin. Encoding failures and Exif failures throw with
     * different error codes.
     */
    public static ImagePacket buildCaptureResult(JpegInput input) throws ImageCaptureException {
        ImagePacket packet = input.packet;
        ImageFrame image = (ImageFrame) packet.data;
        Rect rect = packet.cropRect;
        byte[] b;
        try {
            b = JpegConverter.yuvToJpeg(image, rect, input.jpegQuality, packet.rotationDegrees);
        } catch (ImageUtil$CodecFailedException e) {
            throw new ImageCaptureException(1, "Failed to encode the image to JPEG.", e);
        }
        ExifData exif;
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(b);
            exif = new ExifData(new ExifReader(byteArrayInputStream));
        } catch (IOException e2) {
            throw new ImageCaptureException(0, "Failed to extract Exif from YUV-generated JPEG", e2);
        }
        RectF normalizedRect = ImageTransforms.normalizedRect;
        Matrix matrix = new Matrix(packet.sensorToBufferTransform);
        // Example: a crop at (100, 50) sized 640x480 shifts sensor points by -100 and -50, so that
        // corner maps to (0, 0) in the 640x480 output.
        matrix.postTranslate(-rect.left, -rect.top);
        return new ImagePacket(b, exif, 256, new Size(rect.width(), rect.height()), new Rect(0, 0, rect.width(), rect.height()), packet.rotationDegrees, matrix, packet.cameraCaptureResult);
    }

    /**
     * Copies the first plane's bytes and reuses the packet's Exif, size, crop, rotation and
     * transform, stamped with the given format. With no quirk the whole buffer capacity is copied.
     * With the quirk, the bytes may be cut so that they start at a later SOI marker.
     */
    public ImagePacket buildCaptureResultWithFormat(JpegInput input, int i) {
        ImagePacket packet = input.packet;
        TypedHolder typedHolder = (TypedHolder) this.payload;
        ImageFrame image = (ImageFrame) packet.data;
        IncorrectJpegMetadataQuirk incorrectJpegMetadataQuirk = (IncorrectJpegMetadataQuirk) typedHolder.delegate;
        byte[] bArr;
        if (incorrectJpegMetadataQuirk == null) {
            ByteBuffer u = image.getPlanes()[0].getBuffer();
            bArr = new byte[u.capacity()];
            // rewind moves the position to zero, so get reads from the first byte whatever
            // position earlier readers left.
            u.rewind();
            u.get(bArr);
        } else {
            ByteBuffer u2 = image.getPlanes()[0].getBuffer();
            int capacity = u2.capacity();
            bArr = new byte[capacity];
            u2.rewind();
            u2.get(bArr);
            // Walks the JPEG segments after the SOI marker until the start-of-scan marker
            boolean valid = false;
            int i2 = 2;
            // Each step needs four bytes: the 0xFF prefix, the marker byte and a two-byte
            // big-endian length. The walk ends when a byte is not 0xFF or fewer than four bytes
            // remain.
            while (i2 + 4 <= capacity && bArr[i2] == -1) {
                if (bArr[i2 + 1] == -38) {
                    valid = true;
                    break;
                }
                // The segment length counts its own two bytes but not the two marker bytes, hence
                // the +2. Example: bytes FF E0 00 10 at offset 2 give length 16, so the next
                // marker is read at 2 + 16 + 2 = 20.
                i2 += ((bArr[i2 + 2] & 255) << 8 | bArr[i2 + 3] & 255) + 2;
            }
            int start = 0;
            if (!valid) {
                // Broken segment layout: the image data starts at a second SOI marker
                start = -1;
                // The search starts at offset 2, past the leading SOI, and stops at the first
                // later SOI pair. If none is found, start stays -1 and the full copy is kept.
                int i3 = 2;
                while (true) {
                    int i4 = i3 + 1;
                    if (i4 >= capacity) {
                        break;
                    }
                    if (bArr[i3] == -1 && bArr[i4] == -40) {
                        start = i3;
                        break;
                    }
                    i3 = i4;
                }
            }
            if (start != -1) {
                // The copy ends at the buffer's limit, not its capacity, so even a valid scan with
                // start 0 drops any bytes past the limit.
                bArr = Arrays.copyOfRange(bArr, start, u2.limit());
            }
        }
        ExifData exif = packet.exif;
        // The source packet must already carry Exif, and a null one throws here.
        Objects.requireNonNull(exif);
        return new ImagePacket(bArr, exif, i, packet.size, packet.cropRect, packet.rotationDegrees, packet.sensorToBufferTransform, packet.cameraCaptureResult);
    }

    @Override
    public void onCompleted() {
        // Kind 11 clears the collage layout fragment's busy flag. Every other kind treats payload
        // as the sticker editing fragment.
        switch (this.kind) {
            case 11:
                ((FragmentCollageLayout) this.payload).isBusy = false;
                return;
            default:
                ((FragmentEditStickers) this.payload).isBusy = false;
                return;
        }
    }

    @Override
    public boolean openMenu(Item item) {
        Window.Callback callback = ((ActionMenuHost) this.payload).window.getCallback();
        if (callback == null) {
            return true;
        }
        // Reports a menu-open for the item to the window callback. True is returned whether or not
        // a callback exists.
        callback.onMenuOpened(108, item);
        return true;
    }

    @Override
    public void onCancelled() {
        // Kind 11 and the default pass their fragment and its destination id to popIfCurrent. Kind
        // 13 instead shows a cancelled snackbar.
        switch (this.kind) {
            case 11:
                ViewUtils.popIfCurrent((FragmentCollageLayout) this.payload, R.id.fragmentCollageLayout);
                return;
            case 13: {
                View view = ((FragmentEditBackground) this.payload).getView();
                if (view != null) {
                    HashUtils.showSnackbar(view, HashUtils.getString(R.string.cancelled, view), 0);
                }
                return;
            }
            default:
                ViewUtils.popIfCurrent((FragmentEditStickers) this.payload, R.id.fragmentEditStickers);
                return;
        }
    }

    /**
     * Looks up the result for the client's minimum APK version in the kind 25 SparseIntArray,
     * where -1 marks a miss. On a miss it computes the result, stores it and returns it.
     */
    public int resolveCachedValue(Context context, VersionedClient client) {
        Checks.notNull(context);
        Checks.notNull(client);
        int i = client.getMinApkVersion();
        SparseIntArray cache = (SparseIntArray) this.payload;
        int cached;
        synchronized (cache) {
            cached = cache.get(i, -1);
        }
        if (cached != -1) {
            return cached;
        }
        SparseIntArray values = (SparseIntArray) this.payload;
        synchronized (values) {
            int i3 = 0;
            int i4 = 0;
            // Before the checker is asked, any cached key above the requested version that holds 0
            // short-circuits the result to 0. Example: with {5: 0} cached and version 3 requested,
            // key 5 is greater and holds 0, so 0 is stored for 3 and returned without a check.
            while (true) {
                if (i4 >= values.size()) {
                    i3 = -1;
                    break;
                }
                int keyAt = values.keyAt(i4);
                if (keyAt > i && values.get(keyAt) == 0) {
                    break;
                }
                i4++;
            }
            if (i3 == -1) {
                i3 = PlayServicesChecker.instance.isAvailable(context, i);
            }
            // The result is cached under the requested version whether it came from a cached 0 or
            // from the checker.
            values.put(i, i3);
            return i3;
        }
    }

    /**
     * Ignores the flag and only passes the item to the host's checkCloseActionMenu.
     */
    @Override
    public void setMenuVisibility(Item item, boolean z) {
        ((ActionMenuHost) this.payload).checkCloseActionMenu(item);
    }

    /**
     * Each WebView boundary method calls the factory in payload and wraps the result in a proxy of
     * the wanted interface through BoundaryProxies.cast. getSupportedFeatures returns its array
     * unwrapped.
     */
    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) BoundaryProxies.cast(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.payload).createWebView(webView));
    }

    @Override
    public ProfileStoreBoundaryInterface getProfileStore() {
        return (ProfileStoreBoundaryInterface) BoundaryProxies.cast(ProfileStoreBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.payload).getProfileStore());
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryProxies.cast(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.payload).getStatics());
    }

    @Override
    public String[] getSupportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.payload).getSupportedFeatures();
    }

    @Override
    public Object get() {
        // Kind 10 builds settings from the source held in a ValueWrapper. Other kinds fetch
        // session data from the nested provider on each call and wrap it in a new
        // SessionSettingsProvider.
        switch (this.kind) {
            case 10: {
                SettingsSource source = (SettingsSource) ((ValueWrapper) this.payload).value;
                SettingsFactory factory = SettingsFactory.INSTANCE;
                return SettingsFactory.create(source);
            }
            default: {
                com.google.firebase.sessions.d sessionData = (com.google.firebase.sessions.d) ((InstanceProvider) this.payload).get();
                SessionSettingsProvider provider = new SessionSettingsProvider(sessionData);
                return provider;
            }
        }
    }

    @Override
    public void promptRatingIfHighScore(float rating) {
        FragmentSetting fragmentSetting = (FragmentSetting) this.payload;
        // Ratings of 4 or more open the store page for this package. Anything lower, including
        // NaN, goes to the feedback screen.
        int i = rating >= 4.0f ? 1 :
                0;
        if (i == 1) {
            Context context = fragmentSetting.getContext();
            // Without a context, a high rating does nothing.
            if (context != null) {
                try {
                    String string = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                    boolean isValidUrl = URLUtil.isValidUrl(string);
                    if (isValidUrl) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(string));
                        context.startActivity(intent);
                        return;
                    }
                    // A link that fails validation shows a short toast instead, but only while the
                    // fragment still has a view.
                    String string2 = context.getResources().getString(R.string.invalid_link);
                    View view = fragmentSetting.getView();
                    if (view != null) {
                        Toast.makeText(view.getContext(), string2, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (ActivityNotFoundException e) {
                    // If no app can handle the view intent, the error is only logged.
                    Analytics.logError("***Rate App***", e);
                }
            }
            return;
        }
        if (i == 0) {
            fragmentSetting.getMainActivity().getNavigator().navController.navigate(R.id.action_global_fragmentFeedback);
            return;
        }
        CoroutineIntrinsics.unreachable();
    }

    @Override
    public ContentInfoHolder build() {
        return new ContentInfoHolder(new ValueWrapper(((ContentInfo.Builder) this.payload).build()));
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoApi.setExtras((ContentInfo.Builder) this.payload, bundle);
    }

    /**
     * continueEntrance and refreshEntrance both just advance the entrance fragment through
     * navigateNext.
     */
    @Override
    public void continueEntrance() {
        ((FragmentEntrance) this.payload).navigateNext();
    }

    @Override
    public void teardown() {
    }

    @Override
    public void onEntranceFinished() {
        final FragmentEntrance fragmentEntrance = (FragmentEntrance) this.payload;
        // The ads controller is reset before the follow-up task is handed to runSafely.
        fragmentEntrance.getMainActivity().getAdsController().reset();
        FragmentExtensions.runSafely(fragmentEntrance, new FragmentTask(fragmentEntrance, 3));
    }

    @Override
    public void refreshEntrance() {
        ((FragmentEntrance) this.payload).navigateNext();
    }

    @Override
    public void setFlags(int i) {
        ContentInfoApi.setFlags((ContentInfo.Builder) this.payload, i);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoApi.setLinkUri((ContentInfo.Builder) this.payload, uri);
    }

    @Override
    public void onEditorClosed() {
        FragmentCollageText fragmentCollageText = (FragmentCollageText) this.payload;
        // The editor closes only when there are no text items. With items present, nothing
        // happens.
        if (!fragmentCollageText.textItems.isEmpty()) {
            return;
        }
        fragmentCollageText.closeEditor();
    }

    @Override
    public void applyNewText(String newText, boolean z) {
        FragmentCollageText fragmentCollageText = (FragmentCollageText) this.payload;
        // When z is false a new sticker is made with white, centered text sized to fit. It is then
        // handed to a LayoutCallback that runs on the sticker view's next global layout pass.
        if (!z) {
            TextSticker textSticker = new TextSticker(fragmentCollageText.getHostActivity());
            textSticker.text = newText;
            int color = fragmentCollageText.getHostActivity().getColor(R.color.white);
            textSticker.textPaint.setColor(color);
            Layout.Alignment ALIGN_CENTER = Layout.Alignment.ALIGN_CENTER;
            textSticker.alignment = ALIGN_CENTER;
            textSticker.resizeText();
            ((CollageTextBinding) fragmentCollageText.binding).stickerView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutCallback(fragmentCollageText, textSticker, 0));
            return;
        }
        // When z is true the current sticker is edited in place. If there is no current sticker,
        // nothing changes.
        StickerInterface currentSticker = ((CollageTextBinding) fragmentCollageText.binding).stickerView.getCurrentSticker();
        if (currentSticker != null) {
            TextSticker textSticker2 = (TextSticker) currentSticker;
            textSticker2.text = newText;
            textSticker2.resizeText();
            ((CollageTextBinding) fragmentCollageText.binding).stickerView.invalidate();
            ArrayList arrayList = fragmentCollageText.textItems;
            // With no stored text items, the editor is reopened at index 0 instead of updating an
            // item.
            if (arrayList.isEmpty()) {
                fragmentCollageText.openTextEditor(0, null);
                return;
            }
            try {
                int i = fragmentCollageText.selectedIndex;
                // The stored item is updated only when selectedIndex is set and in range.
                // Otherwise only the sticker changes. An index that still goes out of range is
                // logged and reported, not thrown.
                if (i != -1) {
                    if (i < arrayList.size()) {
                        if (!arrayList.isEmpty()) {
                            StickerEditor editor = fragmentCollageText.getStickerEditor();
                            StickerView stickerView = ((CollageTextBinding) fragmentCollageText.binding).stickerView;
                            editor.updateText(newText, stickerView, (StickerItem) arrayList.get(fragmentCollageText.selectedIndex));
                            return;
                        }
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                Analytics.logError("FragmentCollageText: applyNewText: Catch: Index out of Bound!", e);
                HashCombiner.reportException(e, fragmentCollageText.getHostActivity(), "applyNewText", "catch");
            }
        }
    }

    @Override
    public ScopeHandle getScope() {
        return (ScopeHandle) this.payload;
    }

    @Override
    public TransitionEffect getResourceCache(DataSource dataSource) {
        // Memory-cache hits get no transition. Other sources share one AdRequestFactory that is
        // created on first use and kept in payload.
        if (dataSource == DataSource.MEMORY_CACHE) {
            return NoTransitionFactory.INSTANCE;
        }
        AdRequestFactory factory = (AdRequestFactory) this.payload;
        if (factory == null) {
            factory = new AdRequestFactory(24);
            this.payload = factory;
        }
        return factory;
    }

    @Override
    public Object rewindAndGet() {
        ByteBuffer byteBuffer = (ByteBuffer) this.payload;
        // The position is reset on every call, so each reader starts at the first byte. The same
        // buffer object is returned, not a copy.
        byteBuffer.position(0);
        return byteBuffer;
    }

    @Override
    public DataLoader buildRequest(OutputSink factory) {
        // Pairs the Resources in payload with the Uri-to-InputStream loader built by the given
        // factory.
        return new ResourceLoader((Resources) this.payload, factory.build(Uri.class, InputStream.class));
    }

    @Override
    public void onReportServiceBinding(ConnectionResult connectionResult) {
        ServiceClient client = (ServiceClient) this.payload;
        // Code 0 requests the remote service with the client's scopes. Any other code goes to the
        // failure listener, if one is set.
        if (connectionResult.b == 0) {
            client.getRemoteService(null, client.getScopes());
            return;
        }
        ConnectionFailedListener listener = client.failedListener;
        if (listener != null) {
            listener.onConnectionFailed(connectionResult);
        }
    }

    public void setMediaContentSafely() {
        MediaContentDelegate delegate = ((NativeAdView) this.payload).b;
        if (delegate == null) {
            return;
        }
        try {
            // With no delegate the call is skipped, and a RemoteException is logged, not rethrown.
            delegate.setMediaContent(null);
        } catch (RemoteException e) {
            AdLog.error("Unable to call setMediaContent on delegate", e);
        }
    }

    @Override
    public void dispatchBuffers(long j, ParsableBuffer parsableBuffer) {
        OutputSink outputSink = (OutputSink) this.payload;
        SeiUtil.consume(j, parsableBuffer, (SampleOutput[]) outputSink.outputs);
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        FrameReleaseHelper releaseHelper = ((VideoFrameScheduler) this.payload).releaseHelper;
        // An unchanged speed returns early, so the surface rate is recomputed only on a real
        // change.
        if (releaseHelper.playbackSpeed == speed) {
            return;
        }
        releaseHelper.playbackSpeed = speed;
        releaseHelper.updateSurfaceRate(false);
    }

    @Override
    public void onAdClicked() {
        // Clicks and shows reach the ad's callback only when one is set. Dismissal is ignored.
        BaseListener baseListener = ((PangleNativeAd) this.payload).callback;
        if (baseListener != null) {
            baseListener.onClicked();
        }
    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdShowed() {
        BaseListener baseListener = ((PangleNativeAd) this.payload).callback;
        if (baseListener != null) {
            baseListener.onShown();
        }
    }
}
