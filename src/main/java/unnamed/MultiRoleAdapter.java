/*
 * One class plays many unrelated roles. The kind code chosen at construction decides what target
 * holds, and each interface method casts target to the type its role needs, so calling a method on
 * an instance built for another role fails with a ClassCastException. The roles include a byte
 * reader over an InputStream for image header parsing, a MediaStore thumbnail query, profile
 * installer result logging, latch-releasing completion callbacks, and pager and font-selection
 * listeners for editor fragments. A process-wide instance backed by a preference store is reached
 * through getInstance. Constructors taking a Context, View or TextView fix kind themselves, while
 * the int constructors take it from the caller.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.datastore.core.CorruptionException;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;

import dev.pegasus.stickers.StickerView;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.onBoarding.FragmentOnBoarding;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.Font;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageDraw;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageText;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditAdjustments;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditDraw;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditText;

public class MultiRoleAdapter implements HeaderReader, ThumbnailCursorSource, InstallDiagnostics, ItemListener, Cancellable2, LifecycleListener, OnCloseListener, InstanceProvider, SuccessListener, CorruptionHandler, ResultListener, PageListener, DragListener, TouchListener, EventBundleReceiver {
    /**
     * Process-wide instance created lazily by getInstance under the class lock.
     */
    public static MultiRoleAdapter instance;
    /**
     * Projection used by queryThumbnail, asking only for the file path column of matching
     * thumbnails.
     */
    public static final String[] DATA_PROJECTION = {"_data"};
    // Selects which role this instance plays and how target is interpreted.
    public final int kind;
    /**
     * Holds the role's working object, whose runtime type depends on kind and on the constructor
     * used; every role method casts it without checking.
     */
    public Object target;

    /**
     * Creates the working object that goes with kind. Any kind not listed falls to the default
     * branch, which builds an event builder.
     */
    public MultiRoleAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                target = new AtomicInteger(0);
                return;
            case 6:
                // The option store is assigned to target before validation, so a failed check
                // leaves target already set.
                MutableOptions config = MutableOptions.create();
                this.target = config;
                ConfigOption targetClassOption = TargetOptions.OPTION_TARGET_CLASS;
                Class cls = (Class) config.retrieveOption(targetClassOption, null);
                // Accepts the target-class option only when it is absent or already the expected
                // class, and then pins it to that class.
                if (cls == null || cls.equals(androidx.camera.core.b.class)) {
                    config.insertOption(targetClassOption, androidx.camera.core.b.class);
                    ConfigOption targetNameOption = TargetOptions.OPTION_TARGET_NAME;
                    if (config.retrieveOption(targetNameOption, null) == null) {
                        // Generates a name only when none is set, joining the canonical class
                        // name, "-" and a random UUID so each instance gets a distinct name.
                        config.insertOption(targetNameOption, androidx.camera.core.b.class.getCanonicalName() + "-" + UUID.randomUUID());
                        return;
                    }
                    return;
                }
                // A target class that is already set to a different class is reported as a
                // configuration failure.
                ErrorUtils.fail("Invalid target class configuration for ", this, ": ", cls);
                throw null;
            case 9:
                target = new ArrayDeque();
                return;
            case 23:
                target = new LinkedHashSet();
                return;
            case 25:
                target = kotlin.a.a(new ServiceSupplier(27, this));
                return;
            case 28:
                // A count of one means the first of onDone, onFailure or onSuccess releases every
                // waiter; later countDown calls have no effect.
                target = new CountDownLatch(1);
                return;
            default:
                // API 26 and above get ProtoEventBuilder; older releases get the legacy builder.
                if (Build.VERSION.SDK_INT >= 26) {
                    target = new ProtoEventBuilder(this);
                    return;
                } else {
                    target = new LegacyProtoEventBuilder(this);
                    return;
                }
        }
    }

    /**
     * Leaves target null, so a caller must assign it before any role method runs.
     */
    public MultiRoleAdapter(int kind, boolean flag) {
        this.kind = kind;
    }

    public MultiRoleAdapter(Context context) {
        this.kind = 0;
        PreferenceStore preferenceStore = PreferenceStore.instance;
        // Reuses the shared PreferenceStore when one exists and publishes a newly created one
        // otherwise, so all instances built this way share one store.
        if (preferenceStore == null) {
            preferenceStore = new PreferenceStore(context, 8);
            PreferenceStore.instance = preferenceStore;
        }
        this.target = preferenceStore;
    }

    public MultiRoleAdapter(View view) {
        this.kind = 24;
        // On API 30 and above the controller also has its view field set explicitly after
        // construction.
        if (Build.VERSION.SDK_INT >= 30) {
            ViewControllerApi30 controller = new ViewControllerApi30(22, view);
            controller.view = view;
            this.target = controller;
        } else {
            this.target = new DiscardCallback(22, view);
        }
    }

    public MultiRoleAdapter(TextView textView) {
        this.kind = 10;
        this.target = new TextViewController(textView);
    }

    public MultiRoleAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Creation is guarded by the class lock, so concurrent first calls still produce a single
     * instance; updatePaidV2Options takes the same lock.
     */
    public static final MultiRoleAdapter getInstance(Context context) {
        MultiRoleAdapter multiRoleAdapter;
        synchronized (MultiRoleAdapter.class) {
            MultiRoleAdapter current = instance;
            if (current == null) {
                current = new MultiRoleAdapter(context);
                instance = current;
            }
            multiRoleAdapter = current;
        }
        return multiRoleAdapter;
    }

    @Override
    public boolean advancePager(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        Subscription subscription = (Subscription) target;
        // The next index is read from the pager passed in, but the move is applied to the
        // subscription's host pager. For example, current item 2 moves the host to 3 with smooth
        // scrolling. It returns true whether or not the move happened.
        int currentItem = viewPager2.getCurrentItem() + 1;
        ViewPager2 pager = (ViewPager2) subscription.host;
        // When user input is disabled on the host pager the move is skipped.
        if (pager.mUserInputEnabled) {
            pager.setCurrentItemInternal(currentItem, true);
        }
        return true;
    }

    @Override
    public PendingFuture loadBannerAd() {
        AdRequestClient adClient = (AdRequestClient) this.target;
        try {
            // Requests a banner with an empty extras bundle and blocks on the task's result.
            return (PendingFuture) adClient.requestAd(adClient.adUnitId, null, "BANNER", null, null, new Bundle()).task.getResult();
        } catch (NullPointerException e) {
            return com.google.android.gms.internal.ads.a6.v(e);
        }
    }

    @Override
    public Anchor negate(Anchor anchor) {
        // A FixedAnchor is returned unchanged; any other anchor is wrapped with the negated scroll
        // offset, so an offset of 40 yields a ShiftedAnchor of -40.
        return anchor instanceof FixedAnchor ? anchor : new ShiftedAnchor(-((ScrollSource) this.target).getOffset(), anchor);
    }

    @Override
    public Object get() {
        ProvidedValue provided = (ProvidedValue) ((Subscription) this.target).payload;
        // Fails when the subscription carries no payload instead of returning null.
        ResourceUtils.checkNotNull(provided);
        return provided;
    }

    public ChannelInfo getChannel(int i) {
        return null;
    }

    public ChannelInfo getFallbackChannel(int i) {
        return null;
    }

    public ApplicationInfo getAppInfo(int i, String str) throws PackageManager.NameNotFoundException {
        return ((Context) this.target).getPackageManager().getApplicationInfo(str, i);
    }

    public PackageInfo getPackageInfo2(int i, String str) throws PackageManager.NameNotFoundException {
        return ((Context) this.target).getPackageManager().getPackageInfo(str, i);
    }

    @Override
    public Object handleCorruption(CorruptionException corruptionException) {
        return ((ValueTransformer) this.target).invoke(corruptionException);
    }

    public boolean handleTransaction(int i, int i2, Bundle bundle) {
        return false;
    }

    public boolean isCallerInstantApp() {
        Context context = (Context) this.target;
        // When the caller is this same process, the check is made against this app itself.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppCheck.isInstantApp(context);
        }
        // On Android O and above the calling uid is resolved to a package name, and an unknown uid
        // gives false; older releases always give false for other callers.
        if (StackMarker.isAtLeastO()) {
            String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            return nameForUid != null && context.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }

    @Override
    public void logAnalyticsEvent(Bundle bundle) {
        ((AppMeasurementWrapper) ((MeasurementConnector) this.target)).logInternalEvent("clx", "_ae", bundle);
    }

    @Override
    public void logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onBoardingDone() {
        ((FragmentOnBoarding) this.target).finishOnBoarding();
    }

    @Override
    public void onBoardingFinished() {
        ((FragmentOnBoarding) this.target).finishOnBoarding();
    }

    @Override
    public void onDone() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Maps the installer's result code to its constant name for the log. Code 9 and any unknown
     * code map to an empty string.
     */
    @Override
    public void onResultCode(int i, Object obj) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        // Codes 6, 7 and 8 are logged as errors with obj cast to Throwable, so for those codes obj
        // must be a Throwable or null. All other codes are logged at debug level. After logging,
        // the code is always passed on to the receiver.
        switch (i) {
            case 6:
            case 7:
            case 8:
                Log.e("ProfileInstaller", str, (Throwable) obj);
                break;
            default:
                Log.d("ProfileInstaller", str);
                break;
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override
    public void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Reads until i bytes are stored into bArr or the stream ends. For example, with i = 10 and
     * reads of 4, 3 and then -1, it returns 7.
     */
    @Override
    public int readFully(int i, byte[] bArr) throws DefaultImageHeaderParser$Reader$EndOfFileException {
        try {
            int total = 0;
            int read = 0;
            while (total < i) {
                read = ((InputStream) this.target).read(bArr, total, i - total);
                if (read == -1) {
                    break;
                }
                total += read;
            }
            // End of stream is an error only when nothing at all was read; i = 0 returns 0 without
            // reading.
            if (total == 0 && read == -1) {
                throw new DefaultImageHeaderParser$Reader$EndOfFileException();
            }
            return total;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public short readByte() throws DefaultImageHeaderParser$Reader$EndOfFileException {
        try {
            int read = ((InputStream) this.target).read();
            // End of stream becomes an exception instead of -1, so the short returned is always
            // between 0 and 255.
            if (read == -1) {
                throw new DefaultImageHeaderParser$Reader$EndOfFileException();
            }
            return (short) read;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int readUnsignedShort() throws DefaultImageHeaderParser$Reader$EndOfFileException {
        // Big-endian: bytes 0x12 then 0x34 give 0x1234.
        int high = readByte() << 8;
        return readByte() | high;
    }

    @Override
    public Cursor queryThumbnail(Uri uri) {
        // The last URI segment is taken as the video id and bound as the query argument, with no
        // check that the URI names a video.
        String lastPathSegment = uri.getLastPathSegment();
        return ((ContentResolver) this.target).query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, DATA_PROJECTION, "kind = 1 AND video_id = ?", new String[]{lastPathSegment}, null);
    }

    @Override
    public long skip(long j) {
        try {
            InputStream inputStream = (InputStream) this.target;
            // A negative count skips nothing and returns 0.
            if (j >= 0) {
                long j2 = j;
                while (j2 > 0) {
                    long skip = inputStream.skip(j2);
                    // When skip makes no progress, a single read tells a stalled stream from its
                    // end: a byte read counts as one skipped, while -1 stops the loop.
                    if (skip <= 0) {
                        if (inputStream.read() != -1) {
                            skip = 1;
                        } else {
                            break;
                        }
                    }
                    j2 -= skip;
                }
                // Returns the count actually skipped. For example, j = 100 with the stream ending
                // after 70 bytes returns 70.
                return j - j2;
            }
            return 0L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Which fragment type target holds is chosen by kind: 12, 14 and 15 are listed, and every
     * other kind is treated as FragmentEditText.
     */
    @Override
    public void showCancelledSnackbar() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 12:
                View view = ((FragmentCollageDraw) obj).getView();
                // A fragment without a view (not yet created or already destroyed) shows nothing.
                if (view != null) {
                    AppUtils.showMessage(view, AppUtils.getString(R.string.cancelled, view), 0);
                    return;
                }
                return;
            case 14:
                View view3 = ((FragmentEditAdjustments) obj).getView();
                if (view3 != null) {
                    AppUtils.showMessage(view3, AppUtils.getString(R.string.cancelled, view3), 0);
                    return;
                }
                return;
            case 15:
                View view4 = ((FragmentEditDraw) obj).getView();
                if (view4 != null) {
                    AppUtils.showMessage(view4, AppUtils.getString(R.string.cancelled, view4), 0);
                    return;
                }
                return;
            default:
                View view5 = ((FragmentEditText) obj).getView();
                if (view5 != null) {
                    AppUtils.showMessage(view5, AppUtils.getString(R.string.cancelled, view5), 0);
                    return;
                }
                return;
        }
    }

    @Override
    public void showDialog() {
        FragmentOnBoarding fragmentOnBoarding = (FragmentOnBoarding) this.target;
        // Runs the onboarding task through the fragment helper instead of calling it directly.
        minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.extensions.FragmentExtensions.runSafely(fragmentOnBoarding, new OnBoardingTask(fragmentOnBoarding, 3));
    }

    @Override
    public void updateFontSelection(int i) {
        FragmentCollageText fragmentCollageText = (FragmentCollageText) this.target;
        // The text state is marked changed before the index is validated, so even a rejected index
        // leaves it flagged.
        fragmentCollageText.sharedState.getCurrent().changed = true;
        ((FontRepository) fragmentCollageText.fontRepository.getValue()).getClass();
        ArrayList fonts = FontRepository.getFonts(i);
        // Index -1 or any index past the end of the font list is ignored.
        if (i == -1 || i >= fonts.size() || fonts.isEmpty()) {
            return;
        }
        Font font = (Font) fonts.get(i);
        ArrayList arrayList = fragmentCollageText.textStickers;
        // With no text stickers yet, a new text is added instead of restyling; otherwise the font
        // applies only to the selected sticker, and only when that index is in range.
        if (!arrayList.isEmpty()) {
            try {
                int i2 = fragmentCollageText.selectedStickerIndex;
                if (i2 != -1 && i2 < arrayList.size() && !arrayList.isEmpty()) {
                    StickerEditor sticker = fragmentCollageText.getStickerEditor();
                    String fontFamily = font.fontFamily;
                    BindingBase binding = fragmentCollageText.binding;
                    binding.getClass();
                    StickerView stickerView = ((CollageTextBinding) binding).stickerView;
                    stickerView.getClass();
                    sticker.applyFont(fontFamily, stickerView, (StickerItem) arrayList.get(fragmentCollageText.selectedStickerIndex));
                }
            } catch (IndexOutOfBoundsException e) {
                Analytics.logError("FragmentCollageText: updateFontSelection: Catch: Index out of Bound!", e);
                HashCombiner.reportException(e, fragmentCollageText.getScreenName(), "updateFontSelection", "catch");
            }
        } else {
            fragmentCollageText.addText(0, null);
        }
        ((Font) fonts.get(i)).isSelected = true;
        ListAdapterBase listAdapterBase = fragmentCollageText.adapterFonts;
        // The font adapter must be initialised by this point; if it is null, an
        // uninitialised-property error is raised.
        if (listAdapterBase != null) {
            listAdapterBase.submitList(fonts);
        } else {
            ObjectsEquality.throwUninitialized("adapterFonts");
            throw null;
        }
    }

    /**
     * Holds the class lock shared with getInstance while it writes preferences.
     */
    public void updatePaidV2Options(boolean z) {
        synchronized (MultiRoleAdapter.class) {
            PreferenceStore preferenceStore = (PreferenceStore) this.target;
            preferenceStore.setBoolean(z, "paidv2_publisher_option");
            // Turning the option off also clears the four stored identifiers and creation times,
            // so turning it back on starts without them.
            if (!z) {
                preferenceStore.remove("paidv2_creation_time");
                preferenceStore.remove("paidv2_id");
                preferenceStore.remove("vendor_scoped_gpid_v2_id");
                preferenceStore.remove("vendor_scoped_gpid_v2_creation_time");
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
