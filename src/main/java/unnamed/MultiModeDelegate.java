/*
 * One class implements many unrelated listener, callback and factory interfaces, and every
 * behaviour works on the single object held in target, cast to the type that behaviour expects.
 * Constructors set mode and target together, and the int-only constructor creates the target
 * itself for modes 17, 18 and 26. The work covers building and checking image-capture
 * configurations, trimming oversized JPEG byte arrays, searching for feature subsets a camera can
 * bind, list diffing and layout measuring, and forwarding sticker, language, ad-video and
 * crash-report events to fragments and helpers. A few methods also branch on mode. An instance
 * only works through the interface its constructor prepared it for; any other method fails its
 * cast.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.util.Log;
import android.util.Rational;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.core.featuregroup.impl.UseCaseType;
import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal;
import androidx.camera.core.impl.UseCaseConfigFactory$CaptureType;
import androidx.camera.core.internal.CameraUseCaseAdapter$CameraException;
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.slider.Slider;

import dev.pegasus.stickers.StickerView;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.language.FragmentLanguage;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.language.ViewModelLanguage;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.extensions.FragmentExtensions;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.Color;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollage;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageSticker;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditAdjustments;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditCrop;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditText;

public final class MultiModeDelegate implements ImageListener, MediaViewListener, ThemeListener, StickerTouchListener, LifecycleListener, Cancellable2, OnCloseListener, SurfaceFunction, ConfigProvider2, SettingsListener, ViewStateListener, ResultListener, ErrorListener, PageListener, VersionedCallback {
   public static volatile MultiModeDelegate instance;
   /**
    * Selects the branch in the methods that switch on it: 1 in toString, 10 in onCancel, 12 in
    * onItemSelected and 28 in createFactory. Any other value takes that method's default branch.
    */
   public int mode;
   /**
    * Holds the object each method casts and acts on, so its runtime type must match the method
    * being called, or the call throws ClassCastException.
    */
   public Object target;

   /**
    * Uses mode 17, the same setup the int-only constructor performs, but on a builder the caller
    * supplies, so options already in it are kept unless the defaults overwrite them.
    */
   public MultiModeDelegate(ConfigBuilder config) {
      this.mode = 17;
      this.target = config;
      applyImageCaptureDefaults(config);
   }

   // Registers the image capture target class, capture type and a unique target name.
   private void applyImageCaptureDefaults(ConfigBuilder config) {
      ConfigKey targetClassKey = OptionKeys.TARGET_CLASS;
      Class targetClass = (Class) config.get(targetClassKey, null);
      // A target class that is already set to anything other than ImageCaptureImpl is reported
      // before any option is written, so a builder shared with another use case type is not
      // silently retargeted.
      if (targetClass != null && !targetClass.equals(ImageCaptureImpl.class)) {
         CoroutineIntrinsics.invalidConfigParam("Invalid target class configuration for ", this, ": ", targetClass);
         throw null;
      }
      UseCaseConfigFactory$CaptureType captureType = UseCaseConfigFactory$CaptureType.IMAGE_CAPTURE;
      config.put(UseCaseConfigBase.CAPTURE_TYPE, captureType);
      config.put(targetClassKey, ImageCaptureImpl.class);
      ConfigKey targetNameKey = OptionKeys.TARGET_NAME;
      // A name is generated only when none is set, so a name the caller chose survives. The random
      // UUID suffix keeps generated names distinct between builders, for example "<canonical
      // name>-<uuid>".
      if (config.get(targetNameKey, null) == null) {
         config.put(targetNameKey, ImageCaptureImpl.class.getCanonicalName() + "-" + UUID.randomUUID());
      }
   }

   /**
    * Checks whether the bound use cases satisfy a feature's requirement. It returns null when the
    * requirement is met, and otherwise a ValidationResult naming the needed use case types.
    */
   public static ValidationResult validateFeatureSupport(FeatureSupport feature, List useCases) {
      // Four short-circuit scans record what the list holds. They look for an ImageCaptureImpl;
      // for a Preview or a use case CoroutineMarker.isSupported accepts; for the same plus any
      // VideoUseCase; and for an accepted use case alone.
      boolean hasImageCapture = false;
      if (useCases == null || !useCases.isEmpty()) {
         Iterator iterator = useCases.iterator();
         while (iterator.hasNext()) {
            if ((UseCase) iterator.next() instanceof ImageCaptureImpl) {
               hasImageCapture = true;
               break;
            }
         }
      }

      boolean hasPreviewOrVideo = false;
      if (useCases == null || !useCases.isEmpty()) {
         Iterator iterator = useCases.iterator();
         while (iterator.hasNext()) {
            UseCase useCase = (UseCase) iterator.next();
            if (useCase instanceof Preview || CoroutineMarker.isSupported(useCase)) {
               hasPreviewOrVideo = true;
               break;
            }
         }
      }

      boolean hasPreviewVideoOrAnalysis = false;
      if (useCases == null || !useCases.isEmpty()) {
         Iterator iterator = useCases.iterator();
         while (iterator.hasNext()) {
            UseCase useCase = (UseCase) iterator.next();
            if (useCase instanceof Preview || useCase instanceof VideoUseCase || CoroutineMarker.isSupported(useCase)) {
               hasPreviewVideoOrAnalysis = true;
               break;
            }
         }
      }

      boolean hasVideo = false;
      if (useCases == null || !useCases.isEmpty()) {
         Iterator iterator = useCases.iterator();
         while (iterator.hasNext()) {
            if (CoroutineMarker.isSupported((UseCase) iterator.next())) {
               hasVideo = true;
               break;
            }
         }
      }

      // Name of the use case types the feature needs, or null when one of them is bound
      String required;
      switch (feature.getType().ordinal()) {
         case 0:
            required = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE;
            if (hasPreviewOrVideo) {
               required = null;
            }
            break;
         case 1:
            required = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE + " or " + UseCaseType.IMAGE_ANALYSIS;
            if (hasPreviewVideoOrAnalysis) {
               required = null;
            }
            break;
         case 2:
            // Only feature type ordinal 2 is cast to CaptureSpec. Its config ordinal 2 needs
            // video, 3 needs preview, video or analysis, and any other ordinal has no requirement.
            int captureOrdinal = ((CaptureSpec) feature).config.ordinal();
            if (captureOrdinal == 2) {
               required = UseCaseType.VIDEO_CAPTURE.toString();
               if (hasVideo) {
                  required = null;
               }
            } else if (captureOrdinal == 3) {
               required = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE + " or " + UseCaseType.IMAGE_ANALYSIS;
               if (hasPreviewVideoOrAnalysis) {
                  required = null;
               }
            } else {
               required = null;
            }
            break;
         case 3:
            required = UseCaseType.IMAGE_CAPTURE.toString();
            if (hasImageCapture) {
               required = null;
            }
            break;
         case 4:
            required = UseCaseType.VIDEO_CAPTURE.toString();
            if (hasVideo) {
               required = null;
            }
            break;
         // A type ordinal outside 0 to 4 is reported through ThrowHelper, and the method yields
         // null if that call returns.
         default:
            ThrowHelper.noBranchMatched();
            return null;
      }

      // Example: a type-3 feature checked against a list holding only a Preview leaves required as
      // UseCaseType.IMAGE_CAPTURE's text, so a ValidationResult is returned.
      return required != null ? new ValidationResult(required, feature) : null;
   }

   /**
    * Mode-2 instance wrapping an accessibility CollectionInfo. The platform call takes
    * hierarchical before selectionMode, so the last two arguments are swapped on the way through.
    */
   public static MultiModeDelegate forCollectionInfo(int rowCount, int columnCount, int selectionMode, boolean hierarchical) {
      return new MultiModeDelegate(2, AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode));
   }

   // Returns the length up to the JPEG end-of-image marker following the start-of-scan segment.
   public int getSafeJpegLength(byte[] bytes) {
      // Trimming runs only when a quirk object was found at construction and one of three things
      // holds: the device brand and upper-cased model are in the quirk's list, the quirk's own
      // check passes, or the array is longer than 10000000 bytes. Otherwise the full length is
      // used.
      if ((LargeJpegImageQuirk) this.target != null && ("Samsung".equalsIgnoreCase(Build.BRAND)
              && LargeJpegImageQuirk.a.contains(Build.MODEL.toUpperCase(Locale.US)) || LargeJpegImageQuirk.b()
              || bytes.length > 10000000)) {
         // Starts at index 2, just past the two-byte start-of-image marker, and walks segment
         // headers from there.
         int position = 2;
         int end;
         while (true) {
            scan: {
               if (position + 4 <= bytes.length) {
                  byte marker = bytes[position];
                  if (marker == -1) {
                     int segmentStart = position + 2;
                     // The big-endian segment length counts its own two length bytes, so the next
                     // marker sits at position + length + 2. Example: FF E0 00 10 at index 2 gives
                     // length 16, and the walk moves to index 20.
                     int segmentLength = (bytes[segmentStart] & 0xff) << 8 | bytes[position + 3] & 0xff;
                     // At the start-of-scan marker, the walk stops following lengths and searches
                     // byte by byte for the end-of-image pair. The result end is the index just
                     // past that pair.
                     if (marker == -1 && bytes[position + 1] == -38) {
                        while (true) {
                           end = segmentStart + 2;
                           // Reaching the end of the array without finding the pair leaves the
                           // labelled block, so end becomes -1.
                           if (end > bytes.length) {
                              break scan;
                           }
                           if (bytes[segmentStart] == -1 && bytes[segmentStart + 1] == -39) {
                              break;
                           }
                           segmentStart++;
                        }
                        break;
                     }
                     position += segmentLength + 2;
                     continue;
                  }
               }
            }
            // Reached when fewer than four bytes remain, when the byte at position is not 0xFF, or
            // when the scan ran off the end. In each case the caller gets the full array length.
            end = -1;
            break;
         }
         if (end != -1) {
            return end;
         }
         return bytes.length;
      }
      return bytes.length;
   }

   /**
    * Both arguments are null-checked before the request is posted, so a null throws
    * NullPointerException here and not later on the coroutine side.
    */
   public void submitRequest(CameraCaptureRequest request, List requests) {
      ((kotlinx.coroutines.b) this.target).Q(new SubmitRequest(Objects.requireNonNull(request), Objects.requireNonNull(requests)));
   }

   @Override
   public void applyLanguageSelection() {
      ((ViewModelLanguage) ((FragmentLanguage) this.target).viewModel.getValue()).applyLanguage();
   }

   @Override
   public void onDismiss() {
      ((FragmentCollage) this.target).dialogShowing = false;
   }

   @Override
   public void update(byte[] keyBytes, Object value, MessageDigest digest) {
      Long frameTime = (Long) value;
      digest.update(keyBytes);
      // The buffer is shared by every call on this instance, so the lock keeps two threads from
      // interleaving the position reset and the write.
      synchronized ((ByteBuffer) this.target) {
         ((Buffer) (ByteBuffer) this.target).position(0);
         digest.update(((ByteBuffer) this.target).putLong(frameTime.longValue()).array());
      }
   }

   @Override
   public PendingFuture apply(Object value) {
      return FutureUtils.immediateFuture(((ValueMapper) this.target).mapValue(value));
   }

   @Override
   public boolean dismissView(View view) {
      SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
      if (behavior.canSwipeDismissView(view)) {
         boolean isRtl = view.getLayoutDirection() == 1;
         int direction = behavior.swipeDirection;
         // Layout direction 1 is right-to-left. Swipe direction 0 under RTL, or 1 under LTR, moves
         // the view left. Example: width 300, LTR and direction 0 give an offset of +300.
         int offset = direction == 0 && isRtl || direction == 1 && !isRtl ? -view.getWidth() : view.getWidth();
         view.offsetLeftAndRight(offset);
         view.setAlpha(0.0F);
         ComponentDelegate listener = behavior.listener;
         if (listener != null) {
            listener.hideView(view);
         }
         return true;
      }
      return false;
   }

   @Override
   public int getViewStart(View view) {
      ViewGroup.MarginLayoutParams layoutParams = (MarginParams) view.getLayoutParams();
      return ((RecyclerView.LayoutManager) this.target).getDecoratedTop(view) - layoutParams.topMargin;
   }

   @Override
   public int getStartAfterPadding() {
      return ((RecyclerView.LayoutManager) this.target).getPaddingTop();
   }

   @Override
   public Object createFactory() {
      switch (this.mode) {
         case 28: {
            TrackerConfig config = (TrackerConfig) this.target;
            return new TrackerFactory(2, (TrackerConfig) config.inner);
         }
         default: {
            Application application = (Application) ((ApplicationHolder) this.target).context;
            return new ManagerFactory(application);
         }
      }
   }

   @Override
   public void onStickerSelected(StickerEntity sticker) {
      FragmentCollageSticker fragment = (FragmentCollageSticker) this.target;
      AppHelpers.logEvent(fragment.getHostContext(), "listener", "onStickerClicked", "called");
      ArrayList stickers = fragment.stickers;
      int size = stickers.size();
      int index = 0;
      int position = 0;
      while (position < size) {
         Object item = stickers.get(position);
         position++;
         int nextIndex = index + 1;
         // Guards against the running index wrapping past Integer.MAX_VALUE before it is used as a
         // position.
         if (index < 0) {
            AndroidUtils.throwIndexOverflow();
            throw null;
         }
         if (LangUtils.areEqual(((StickerItem) item).sticker, (StickerModel) sticker)) {
            fragment.selectedIndex = index;
         }
         index = nextIndex;
      }
   }

   @Override
   public void onCancel() {
      switch (this.mode) {
         case 10:
            ((FragmentCollage) this.target).handleCancel();
            return;
         default: {
            View view = ((FragmentEditCrop) this.target).getView();
            if (view != null) {
               HashUtils.showSnackbar(view, HashUtils.getString(R.string.cancelled, view), 0);
            }
            return;
         }
      }
   }

   /**
    * Nulls are handled here, so the diff callback only ever sees two non-null items. Two nulls
    * count as the same item, and a null paired with a non-null item is reported through fail.
    */
   public boolean areItemsTheSame(int oldPosition, int newPosition) {
      DiffState state = (DiffState) this.target;
      Object oldItem = ((List) state.oldList).get(oldPosition);
      Object newItem = ((List) state.newList).get(newPosition);
      if (oldItem != null && newItem != null) {
         return ((DiffCallback) ((ListDiffer) state.differ).executor.diffCallback).areItemsTheSame(oldItem, newItem);
      }
      if (oldItem == null && newItem == null) {
         return true;
      }
      CoroutineIntrinsics.fail();
      return false;
   }

   @Override
   public void onLanguageChanged() {
      FragmentLanguage fragment = (FragmentLanguage) this.target;
      FragmentExtensions.runWithLock(fragment, new LanguageAction(fragment, 5));
   }

   @Override
   public void onItemSelected(int position) {
      switch (this.mode) {
         case 12: {
            FragmentEditAdjustments fragment = (FragmentEditAdjustments) this.target;
            DrawableManager manager = fragment.stateManager;
            // The selection is stored before the slider is read, because the slider value is
            // looked up by the stored selected index.
            manager.getState().selectedAdjustment = position;
            Slider slider = ((AdjustmentsBinding) fragment.binding).slider;
            Object value = manager.getState().adjustmentValues.get(manager.getState().selectedAdjustment);
            slider.setValue((Float) value);
            // Adjustments 4 and 5 need a bitmap of the preview image. It is captured once, the
            // first time either is chosen, and reused afterwards.
            if ((position == 4 || position == 5) && fragment.previewBitmap == null) {
               ImageFilterView previewImage = ((AdjustmentsBinding) fragment.binding).previewImage;
               fragment.previewBitmap = ViewExtensions.toBitmap(0, previewImage);
            }
            ListAdapterBase adapter = fragment.editAdapter;
            // The adapter is a late-initialised property, so selecting before it is set reports
            // "adapterEdit" as uninitialised.
            if (adapter == null) {
               LangUtils.throwUninitializedProperty("adapterEdit");
               throw null;
            }
            fragment.editTypes.getValue();
            adapter.setItems(EditTypeMapper.forIndex(position));
            return;
         }
         default: {
            FragmentEditText fragment = (FragmentEditText) this.target;
            fragment.colorRepository.getValue();
            ArrayList colors = ColorRepository.forIndex(position);
            if (!colors.isEmpty()) {
               Color color = (Color) colors.get(position);
               ArrayList textStickers = fragment.textStickers;
               // With text stickers present, the colour goes to the selected sticker only when
               // selectedIndex is in range. Otherwise the text editor is opened so there is
               // something to colour.
               if (!textStickers.isEmpty()) {
                  try {
                     int selected = fragment.selectedIndex;
                     if (selected != -1 && selected < textStickers.size() && !textStickers.isEmpty()) {
                        StickerEditor editor = fragment.getStickerEditor();
                        int colorValue = color.value;
                        StickerView stickerView = ((FragmentEditTextBinding) fragment.binding).stickerView;
                        editor.applyColor(colorValue, stickerView, (StickerItem) textStickers.get(fragment.selectedIndex));
                     }
                  } catch (IndexOutOfBoundsException e) {
                     Analytics.logError("fragmentEditText: applyColor: Catch: Index out of Bound!", e);
                     ErrorLogger.logException(e, fragment.getHostContext(), "applyColor", "catch");
                  }
               } else {
                  fragment.openTextEditor(0, null);
               }
               ListAdapterBase adapter = fragment.colorsAdapter;
               if (adapter == null) {
                  LangUtils.throwUninitializedProperty("adapterColors");
                  throw null;
               }
               adapter.setItems(colors);
            }
            // Marked as changed even when the colour list for this position is empty.
            fragment.stateManager.getState().hasChanges = true;
            return;
         }
      }
   }

   @Override
   public void onStickerDragFinished(StickerEntity sticker) {
      AppHelpers.logEvent(((FragmentCollageSticker) this.target).getHostContext(), "listener", "onStickerDragFinished", "called");
   }

   public boolean areContentsTheSame(int oldPosition, int newPosition) {
      DiffState state = (DiffState) this.target;
      Object oldItem = ((List) state.oldList).get(oldPosition);
      Object newItem = ((List) state.newList).get(newPosition);
      if (oldItem != null && newItem != null) {
         return ((DiffCallback) ((ListDiffer) state.differ).executor.diffCallback).areContentsTheSame(oldItem, newItem);
      }
      return oldItem == null && newItem == null;
   }

   @Override
   public void onLanguageUpdated() {
      ((ViewModelLanguage) ((FragmentLanguage) this.target).viewModel.getValue()).applyLanguage();
   }

   @Override
   public ConfigBuilder getConfig() {
      return (ConfigBuilder) this.target;
   }

   @Override
   public void onStickerTouchedDown(StickerEntity sticker, boolean first, boolean second) {
      AppHelpers.logEvent(((FragmentCollageSticker) this.target).getHostContext(), "listener", "onStickerTouchedDown", "called");
   }

   @Override
   public void onComplete(MediaView view) {
      NativeAdCallback callback = ((VideoHolder) this.target).adCallback;
      if (callback != null) {
         callback.onVideoComplete();
      }
   }

   @Override
   public void onEnterFullscreen(MediaView view) {
   }

   @Override
   public void onExitFullscreen(MediaView view) {
   }

   @Override
   public void onFullscreenBackground(MediaView view) {
   }

   @Override
   public void onFullscreenForeground(MediaView view) {
   }

   @Override
   public void onPause(MediaView view) {
   }

   @Override
   public void onPlay(MediaView view) {
   }

   @Override
   public void onSuccess(Object result) {
      ((ResultConsumer) ((ResultHolder) this.target).consumer).delegate.complete();
   }

   @Override
   public void onVolumeChange(MediaView view, float volume) {
   }

   @Override
   public UseCaseConfigBase getOptions() {
      return new StillCaptureConfig(MutableOptions.of((ConfigBuilder) this.target));
   }

   @Override
   public PendingTask handleAppSettings(Object value) {
      AppSettings settings = (AppSettings) value;
      com.google.firebase.crashlytics.internal.common.a controller = ((CrashlyticsHolder) this.target).reporter;
      if (settings == null) {
         Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
         return TaskHelpers.completed(null);
      }
      return TaskHelpers.whenAll(Arrays.asList(new PendingTask[]{controller.g(), controller.m.h(null, controller.e.a)}));
   }

   @Override
   public void onStickerAdded(StickerEntity sticker) {
      FragmentCollageSticker fragment = (FragmentCollageSticker) this.target;
      AppHelpers.logEvent(fragment.getHostContext(), "listener", "onStickerAdded", "called");
      StickerModel model = (StickerModel) sticker;
      ArrayList stickers = fragment.stickers;
      stickers.add(new StickerItem(fragment.getHostContext(), new StickerCallback(28)));
      int lastIndex = stickers.size() - 1;
      if (lastIndex != -1 && lastIndex < stickers.size() && !stickers.isEmpty()) {
         HashUtils.getFromEnd(1, stickers);
         ((StickerItem) stickers.get(lastIndex)).sticker = model;
      }
      ((CollageStickerBinding) fragment.binding).toolbar.getMenu().findItem(R.id.menu_item_done).setVisible(true);
   }

   @Override
   public int getEndAfterPadding() {
      RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
      return layoutManager.getHeight() - layoutManager.getPaddingBottom();
   }

   @Override
   public void onStickerDoubleTapped(StickerEntity sticker) {
      AppHelpers.logEvent(((FragmentCollageSticker) this.target).getHostContext(), "listener", "onStickerDoubleTapped", "called");
   }

   @Override
   public String toString() {
      switch (this.mode) {
         case 1:
            return "ResolvedFeatureGroup(features=" + (LinkedHashSet) this.target + ")";
         default:
            return super.toString();
      }
   }

   @Override
   public void onStickerDeleted(StickerEntity sticker) {
      FragmentCollageSticker fragment = (FragmentCollageSticker) this.target;
      AppHelpers.logEvent(fragment.getHostContext(), "listener", "onStickerDeleted", "called");
      ArrayList stickers = fragment.stickers;
      stickers.remove(fragment.selectedIndex);
      if (stickers.isEmpty()) {
         ((CollageStickerBinding) fragment.binding).toolbar.getMenu().findItem(R.id.menu_item_done).setVisible(false);
      }
   }

   /**
    * Turns the builder into an ImageCaptureImpl after filling in derived options and checking
    * flash settings. It returns null when the flash mode is invalid, or when screen flash is
    * missing.
    */
   public ImageCaptureImpl buildImageCapture() {
      ConfigBuilder config = (ConfigBuilder) this.target;
      Integer requestedFormat = (Integer) config.get(StillCaptureConfig.FLASH_MODE_OPTION_INTERNAL, null);
      // An explicit value under FLASH_MODE_OPTION_INTERNAL is copied to JPEG_QUALITY as is. Only
      // when it is absent does the capture mode choose the value.
      if (requestedFormat != null) {
         config.put(ImageCaptureOptions.JPEG_QUALITY, requestedFormat);
      } else {
         // Capture mode 2 sets 32; mode 3 sets 32 and a MAX_RESOLUTION of 256; mode 1 sets 4101
         // plus the HDR default range; any other mode, or none, sets 256.
         ConfigKey captureModeKey = StillCaptureConfig.CAPTURE_MODE;
         if (Objects.equals(config.get(captureModeKey, null), 2)) {
            config.put(ImageCaptureOptions.JPEG_QUALITY, 32);
         } else if (Objects.equals(config.get(captureModeKey, null), 3)) {
            config.put(ImageCaptureOptions.JPEG_QUALITY, 32);
            config.put(ImageCaptureOptions.MAX_RESOLUTION, 256);
         } else if (Objects.equals(config.get(captureModeKey, null), 1)) {
            config.put(ImageCaptureOptions.JPEG_QUALITY, 4101);
            config.put(ImageCaptureOptions.SECONDARY_FLAG, CaptureRanges.HDR_DEFAULT);
         } else {
            config.put(ImageCaptureOptions.JPEG_QUALITY, 256);
         }
      }

      StillCaptureConfig captureConfig = new StillCaptureConfig(MutableOptions.of(config));
      ImageCaptureUtil.applyDefaults(captureConfig);
      ImageCaptureImpl imageCapture = new ImageCaptureImpl(captureConfig);
      Size resolution = (Size) config.get(ImageCaptureUtil.TARGET_RESOLUTION, null);
      // With a target resolution of 4000x3000, the crop aspect ratio becomes a Rational built from
      // 4000 and 3000.
      if (resolution != null) {
         imageCapture.cropAspectRatio = new Rational(resolution.getWidth(), resolution.getHeight());
      }

      // An absent IO executor falls back to the default one, so only a null default would fail
      // this check.
      IoUtils.checkNotNullMessage((Executor) config.get(ExecutorOptions.IO_EXECUTOR, DefaultExecutors.defaultIo()), "The IO executor can't be null");
      ConfigKey flashModeKey = StillCaptureConfig.FLASH_MODE;
      // Flash checks run only when the option is present, and only after the capture object has
      // been built. Allowed values are 0, 1, 2 and 3.
      if (config.values.containsKey(flashModeKey)) {
         Integer flashMode = (Integer) config.getOption(flashModeKey);
         if (flashMode == null || flashMode.intValue() != 0 && flashMode.intValue() != 1 && flashMode.intValue() != 3
                 && flashMode.intValue() != 2) {
            ThrowHelper.invalidValue(flashMode, "The flash mode is not allowed to set: ");
            return null;
         }

         // Mode 3, screen flash, also needs a SCREEN_FLASH instance in the config. Without one,
         // the method warns and returns null instead of the capture.
         if (flashMode.intValue() == 3 && config.get(StillCaptureConfig.SCREEN_FLASH, null) == null) {
            Logger3.warn("A ScreenFlash instance is required for FLASH_MODE_SCREEN but was not found. If value from PreviewView.getScreenFlash() is set to ImageCapture.setScreenFlash(), ensure PreviewView.setScreenFlashWindow() is invoked first.");
            return null;
         }
      }

      return imageCapture;
   }

   @Override
   public View getChildAt(int index) {
      return ((RecyclerView.LayoutManager) this.target).getChildAt(index);
   }

   @Override
   public int getViewEnd(View view) {
      ViewGroup.MarginLayoutParams layoutParams = (MarginParams) view.getLayoutParams();
      return ((RecyclerView.LayoutManager) this.target).getDecoratedBottom(view) + layoutParams.bottomMargin;
   }

   public void checkItemChange(int oldPosition, int newPosition) {
      DiffState state = (DiffState) this.target;
      Object oldItem = ((List) state.oldList).get(oldPosition);
      Object newItem = ((List) state.newList).get(newPosition);
      if (oldItem != null && newItem != null) {
         ((DiffCallback) ((ListDiffer) state.differ).executor.diffCallback).getClass();
         return;
      }
      CoroutineIntrinsics.fail();
   }

   /**
    * Depth-first search over subsets of list from index onward. Each item is first included and
    * then excluded, and the first subset the camera accepts is returned. Example: [A, B] tries
    * {A,B}, {A}, {B}, {} in that order, so earlier items take priority. The cost doubles with each
    * item in the list.
    */
   public ResolveResult resolveFeatureGroup(FeatureGroupInput input, ArrayList list, int index, List selected) {
      if (index >= list.size()) {
         // At a leaf, the candidate is the input's feature set restricted to the selected items.
         LinkedHashSet features = CoroutineMarker.intersect((Set) input.features, selected);
         CoroutineMarker.log("DefaultFeatureGroupResolver",
                 "getFeatureListResolvedByPriority: features = " + features + ", useCases = " + (List) input.useCases);
         ArrayList types = new ArrayList<>(CollectionSizes.sizeOrDefault(features, 10));
         Iterator iterator = features.iterator();
         while (iterator.hasNext()) {
            types.add(((FeatureSupport) iterator.next()).getType());
         }

         Iterator typeIterator = CollectionUtils.distinct(CollectionUtils.copyOf(types)).iterator();
         while (typeIterator.hasNext()) {
            FeatureTypeInternal type = (FeatureTypeInternal) typeIterator.next();
            ArrayList sameType = new ArrayList<>();
            Iterator featureIterator = features.iterator();
            while (featureIterator.hasNext()) {
               Object feature = featureIterator.next();
               if (((FeatureSupport) feature).getType() == type) {
                  sameType.add(feature);
               }
            }
            // A group may hold only one feature of each type
            if (sameType.size() > 1) {
               return ResolveFailure.INSTANCE;
            }
         }

         // Each feature must report support for this camera and input before the combined group is
         // tried.
         CameraDetails camera = (CameraDetails) this.target;
         MultiModeDelegate group = new MultiModeDelegate(1, features);
         Iterator featureIterator = features.iterator();
         while (featureIterator.hasNext()) {
            FeatureSupport feature = (FeatureSupport) featureIterator.next();
            if (!feature.isSupported(camera, input)) {
               CoroutineMarker.log("CameraInfoInternal", feature + " is not supported.");
               return ResolveFailure.INSTANCE;
            }
         }

         // Binding errors from the combined check mean the group is rejected, not that the search
         // stops, so the next subset is still tried.
         try {
            AppHelpers.resolve(camera, input, group);
         } catch (IllegalArgumentException | CameraUseCaseAdapter$CameraException e) {
            String tag = CoroutineMarker.tagFor("CameraInfoInternal");
            if (CoroutineMarker.isLoggable(3, tag)) {
               Log.d(tag, "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e);
            }
            return ResolveFailure.INSTANCE;
         }
         // Wraps the accepted features in a mode-1 instance, the same kind toString prints as a
         // resolved group.
         return new ResolveSuccess(new MultiModeDelegate(1, features));
      }
      int nextIndex = index + 1;
      ResolveResult result = this.resolveFeatureGroup(input, list, nextIndex, CollectionUtils.plus(selected, list.get(index)));
      if (result instanceof ResolveSuccess) {
         return result;
      }
      // Retried without the item at index only when including it gave no success.
      return this.resolveFeatureGroup(input, list, nextIndex, selected);
   }

   /**
    * Leaves target null, so only methods that use mode alone, such as toString, work on this
    * instance.
    */
   public MultiModeDelegate(int mode, boolean unused) {
      this.mode = mode;
   }

   /**
    * Modes 17, 18 and 26 create the targets that the image-capture builder, the JPEG length check
    * and the digest update need. Any other mode gets an empty CopyOnWriteArrayList.
    */
   public MultiModeDelegate(int mode) {
      this.mode = mode;
      switch (mode) {
         case 17:
            this.target = ConfigBuilder.create();
            applyImageCaptureDefaults((ConfigBuilder) this.target);
            return;
         case 18:
            // The quirk lookup may return null, and then getSafeJpegLength always returns the full
            // array length.
            this.target = (LargeJpegImageQuirk) QuirkProvider.INSTANCE.getQuirk(LargeJpegImageQuirk.class);
            return;
         case 26:
            this.target = ByteBuffer.allocate(8);
            return;
         default:
            this.target = new CopyOnWriteArrayList<>();
            return;
      }
   }

   /**
    * The source is not stored, and only the holder becomes target, for onSuccess to complete.
    */
   public MultiModeDelegate(CallbackSource source, ResultHolder holder) {
      this.mode = 27;
      this.target = holder;
   }

   public MultiModeDelegate(EditText editText) {
      this.mode = 8;
      this.target = new TaggedHolder(editText);
   }

   /**
    * The name argument is not stored, and only the holder is kept, for handleAppSettings.
    */
   public MultiModeDelegate(CrashlyticsHolder holder, String name) {
      this.mode = 6;
      this.target = holder;
   }

   /**
    * General form, where the caller guarantees that target matches what mode's methods will cast
    * it to.
    */
   public MultiModeDelegate(int mode, Object target) {
      this.mode = mode;
      this.target = target;
   }
}
