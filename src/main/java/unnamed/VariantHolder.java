/*
 * Holds three untyped slots whose meaning is set by the constructor that fills them, and kind
 * records which role an instance plays. Each method casts the slots to the types one particular
 * constructor stored, so a method works only on an instance built by its matching constructor; any
 * other instance gives a ClassCastException or a null dereference. The roles include key records,
 * URL query building, emoji span deletion and matching, Crashlytics-tagged GET requests,
 * Datatransport upload scheduling, ConstraintLayout measuring, caption and cue timelines, camera
 * zoom cropping, Glide header parsing and object pooling. Some methods write slots that later
 * calls read, such as setZoomRatio storing the crop that getCropRect returns.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.camera.camera2.impl.UseCaseCameraRequestControl$Type;
import androidx.constraintlayout.core.widgets.ConstraintWidget$DimensionBehaviour;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig$Flag;
import com.google.android.gms.internal.ads.h8;
import com.google.android.gms.internal.ads.zzbhr;
import com.google.android.gms.internal.ads.zziei;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.Adler32;

import javax.net.ssl.HttpsURLConnection;

import kotlin.Pair;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.RecyclerViewItem;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageLayout;

/**
 * Every interface method below reads primary, secondary and tertiary in the layout set by one
 * constructor. The kind field is read only by close(), which uses it to choose between the socket
 * case and the closable target case.
 */
public final class VariantHolder
    implements KeySerialization,
        SocketConnection,
        CueTimeline,
        ObjectPool,
        LifecycleListener,
        ImageStreamReader,
        ObservableState,
        ResultCallback,
        ValueProvider,
        RatioSelectionListener,
        CompletionListener,
        ZoomHandler,
        StartableTask {
  public static final Object lock = new Object();
  /**
   * Role tag fixed at construction: some constructors take it as an argument and others hard-code
   * it, e.g. 3 for socket connections and 25 for cue timelines.
   */
  public final int kind;
  /**
   * Generic slot whose type depends on the constructor, e.g. the request URL for kind 11, the cue
   * list for kind 25, or the scroll callback for kind 22.
   */
  public Object primary;
  public Object secondary;
  public Object tertiary;

  /**
   * Kind 26 stores the caption formats in primary, an equally sized TrackOutput array that
   * createCaptionTracks fills later in secondary, and an SEI message queue in tertiary. Every
   * other kind reads items as Mask objects and builds two lists aligned by index: primary holds a
   * shape animation for each mask path and secondary an opacity animation, so entry i of both
   * lists belongs to mask i.
   */
  public VariantHolder(List items, int kind) {
    this.kind = kind;
    switch (kind) {
      case 26:
        this.primary = items;
        this.secondary = new TrackOutput[items.size()];
        this.tertiary = new SeiMessageQueue(new SeiConsumer(29, this));
        return;
      default:
        this.tertiary = items;
        this.primary = new ArrayList<>(items.size());
        this.secondary = new ArrayList<>(items.size());
        for (int i = 0; i < items.size(); i++) {
          AnimatableShapeValue maskPath = ((Mask) items.get(i)).maskPath;
          ((ArrayList) this.primary).add(new ShapeKeyframeAnimation((List) maskPath.keyframes));
          AnimatableIntegerValue opacity = ((Mask) items.get(i)).opacity;
          ((ArrayList) this.secondary).add(opacity.createAnimation());
        }
        return;
    }
  }

  /**
   * Key record form with kind 0: secondary is the proto passed in, primary the bytes
   * AsciiBytes.fromPrintable built from it, and tertiary the decoded prefix type.
   */
  public VariantHolder(h8 secondary, ImmutableBytes primary, OutputPrefixType tertiary) {
    this.kind = 0;
    this.secondary = secondary;
    this.primary = primary;
    this.tertiary = tertiary;
  }

  /**
   * Turns the prefix type into a number from 2 to 7 and assembles a proto through the builder. It
   * then parses that proto back with fromProto, so creating a record and loading one share one
   * path. A prefix type that is not listed throws GeneralSecurityException with its name.
   */
  public static VariantHolder create(String typeUrl,
                                     OutputPrefixType outputPrefixType,
                                     zziei value) throws GeneralSecurityException {
    ProtoBuilder builder = h8.B();
    // copyOnWrite is called before every write through builder.instance; keep that pairing when
    // adding writes.
    builder.copyOnWrite();
    ((h8) builder.instance).D(typeUrl);
    int enumValue;
    // UNKNOWN_PREFIX=2, TINK=3, LEGACY=4, RAW=5, CRUNCHY=6, WITH_ID_REQUIREMENT=7. fromProto
    // subtracts 2 and maps 0..5 back in this same order, so the two tables must change together.
    if (outputPrefixType == OutputPrefixType.UNKNOWN_PREFIX) {
      enumValue = 2;
    } else if (outputPrefixType == OutputPrefixType.TINK) {
      enumValue = 3;
    } else if (outputPrefixType == OutputPrefixType.LEGACY) {
      enumValue = 4;
    } else if (outputPrefixType == OutputPrefixType.RAW) {
      enumValue = 5;
    } else if (outputPrefixType == OutputPrefixType.CRUNCHY) {
      enumValue = 6;
    } else if (outputPrefixType == OutputPrefixType.WITH_ID_REQUIREMENT) {
      enumValue = 7;
    } else {
      throw new GeneralSecurityException(
          "Unknown OutputPrefixType ".concat(outputPrefixType.name));
    }
    builder.copyOnWrite();
    ((h8) builder.instance).G(enumValue);
    builder.copyOnWrite();
    ((h8) builder.instance).E(value);
    h8 protoKey = (h8) builder.build();
    return fromProto(protoKey);
  }

  /**
   * Reverses the numbering used by create: a stored 3 gives index 1 and TINK. A value outside 2..7
   * throws GeneralSecurityException quoting the shifted index, so a stored 9 is reported as 7.
   */
  public static VariantHolder fromProto(h8 protoKey)
      throws GeneralSecurityException {
    ImmutableBytes protoKeyData = AsciiBytes.fromPrintable(protoKey.y());
    int index = protoKey.F() - 2;
    OutputPrefixType outputPrefixType;
    if (index == 0) {
      outputPrefixType = OutputPrefixType.UNKNOWN_PREFIX;
    } else if (index == 1) {
      outputPrefixType = OutputPrefixType.TINK;
    } else if (index == 2) {
      outputPrefixType = OutputPrefixType.LEGACY;
    } else if (index == 3) {
      outputPrefixType = OutputPrefixType.RAW;
    } else if (index == 4) {
      outputPrefixType = OutputPrefixType.CRUNCHY;
    } else if (index == 5) {
      outputPrefixType = OutputPrefixType.WITH_ID_REQUIREMENT;
    } else {
      throw new GeneralSecurityException("Unknown OutputPrefixType ".concat(Integer.toString(index)));
    }

    return new VariantHolder(protoKey, protoKeyData, outputPrefixType);
  }

  /**
   * Hashes this app's installed package file in 16 KiB chunks and returns the digest as lowercase
   * hex. An absent or unreadable file, a read error, an unsupported operation or an unavailable
   * algorithm each yield an empty string instead of an exception.
   */
  public static String getApkDigest(Context context) {
    String sourceApk = context.getPackageResourcePath();
    File apk = new File(sourceApk);
    if (!apk.exists() || !apk.canRead()) {
      return "";
    }

    try {
      try (FileInputStream fis = new FileInputStream(apk)) {
        byte[] buf = new byte[16384];
        MessageDigest digest = MessageDigest.getInstance("SHA256");
        // A read may return fewer bytes than the buffer holds, so only the first n bytes of each
        // read go into the digest.
        int n = fis.read(buf);
        while (n != -1) {
          digest.update(buf, 0, n);
          n = fis.read(buf);
        }
        BaseEncoder encoder = BaseEncoder.HEX.withLowerCase();
        byte[] hash = digest.digest();
        return encoder.encode(hash.length, hash);
      }
    } catch (UnsupportedOperationException | IOException | NoSuchAlgorithmException ex) {
      return "";
    }
  }

  /**
   * Joins params as key=value pairs separated by '&', URL-encoding values in UTF-8 but leaving
   * keys as they are; a null value becomes an empty value. The map must hold at least one entry,
   * because the first next() runs without a hasNext check and throws NoSuchElementException on an
   * empty map. Pair order follows HashMap iteration.
   */
  public static String appendQuery(String url, HashMap<String, String> params)
      throws UnsupportedEncodingException {
    StringBuilder keyValueUrl = new StringBuilder();
    Iterator<Map.Entry<String, String>> iterUrlParams = params.entrySet().iterator();

    Map.Entry<String, String> firstParam = iterUrlParams.next();
    keyValueUrl.append(firstParam.getKey()).append("=").append(firstParam.getValue() == null
        ? ""
        : URLEncoder.encode(firstParam.getValue(), "UTF-8"));

    while (iterUrlParams.hasNext()) {
      Map.Entry<String, String> keyValue = iterUrlParams.next();
      keyValueUrl.append("&")
          .append(keyValue.getKey())
          .append("=")
          .append(keyValue.getValue() == null
              ? ""
              : URLEncoder.encode(keyValue.getValue(), "UTF-8"));
    }

    String params2 = keyValueUrl.toString();
    if (params2.isEmpty()) {
      return url;
    } else if (url.contains("?")) {
      return url + (url.endsWith("&") ? params2 : "&" + params2);
    } else {
      return url + "?" + params2;
    }
  }

  /**
   * Deletes the text around a collapsed cursor when that range touches an emoji span, widening the
   * range so each such span is removed whole. The deletion runs inside a batch edit on ic. It
   * returns false and deletes nothing for null text, negative lengths, a missing or non-collapsed
   * selection, a range that would split a surrogate pair in code-point mode, or a range with no
   * span in it.
   */
  public static boolean deleteSpanAtCursor(EditorConnection ic,
                                           Editable text,
                                           int beforeLength,
                                           int afterLength,
                                           boolean inCodePoints) {
    if (text != null && beforeLength >= 0 && afterLength >= 0) {
      int start = Selection.getSelectionStart(text);
      int selEnd = Selection.getSelectionEnd(text);
      if (start != -1 && selEnd != -1 && start == selEnd) {
        int end;
        if (inCodePoints) {
          // Walk back by code points, rejecting broken surrogate pairs.
          int remainingBefore = Math.max(beforeLength, 0);
          // Trace: with a surrogate pair at indices 1 and 2 of "a??b", a cursor at 3 and
          // beforeLength 1, the walk meets the low surrogate at 2 and then the high surrogate at
          // 1. It counts them as one code point and stops with start at 1.
          int length = text.length();
          findStart:
          {
            if (start >= 0 && length >= start && remainingBefore >= 0) {
              invalidStart:
              while (true) {
                // Set after a low surrogate is met while walking backwards; the next char must
                // then be a high surrogate, otherwise the range is rejected with start -1.
                boolean pendingLowSurrogate = false;
                while (true) {
                  if (remainingBefore == 0) {
                    break findStart;
                  }
                  // Running past index 0 clamps start to 0 when the text has fewer code points
                  // than requested, unless a low surrogate is still waiting for its partner.
                  if (--start < 0) {
                    if (pendingLowSurrogate) {
                      break invalidStart;
                    }
                    start = 0;
                    break findStart;
                  }
                  char c = text.charAt(start);
                  if (pendingLowSurrogate) {
                    if (!Character.isHighSurrogate(c)) {
                      break invalidStart;
                    }
                    remainingBefore--;
                    break;
                  }
                  if (!Character.isSurrogate(c)) {
                    remainingBefore--;
                    continue;
                  }
                  // A high surrogate met first while walking backwards has no low surrogate after
                  // it inside the range, so the cursor sits after an unpaired or split pair and
                  // the range is rejected.
                  if (Character.isHighSurrogate(c)) {
                    break invalidStart;
                  }
                  pendingLowSurrogate = true;
                }
              }
            }
            // Reached after an invalid pair or out-of-range input; start -1 makes the method
            // return false.
            start = -1;
          }

          // Walk forward by code points, rejecting broken surrogate pairs.
          int remainingAfter = Math.max(afterLength, 0);
          end = text.length();
          findEnd:
          {
            if (selEnd >= 0 && end >= selEnd && remainingAfter >= 0) {
              invalidEnd:
              while (true) {
                // Mirrors the backward walk: a high surrogate must be followed by a low one.
                // selEnd advances past each accepted char, so it ends one past the last counted
                // code point.
                boolean pendingHighSurrogate = false;
                while (true) {
                  if (remainingAfter == 0) {
                    end = selEnd;
                    break findEnd;
                  }
                  // Reaching the end of the text before remainingAfter hits zero leaves end at
                  // text.length(), which clamps the range, unless a high surrogate is left
                  // unpaired.
                  if (selEnd >= end) {
                    if (pendingHighSurrogate) {
                      break invalidEnd;
                    }
                    break findEnd;
                  }
                  char c = text.charAt(selEnd);
                  if (pendingHighSurrogate) {
                    if (!Character.isLowSurrogate(c)) {
                      break invalidEnd;
                    }
                    remainingAfter--;
                    selEnd++;
                    break;
                  }
                  if (!Character.isSurrogate(c)) {
                    remainingAfter--;
                    selEnd++;
                    continue;
                  }
                  if (Character.isLowSurrogate(c)) {
                    break invalidEnd;
                  }
                  selEnd++;
                  pendingHighSurrogate = true;
                }
              }
            }
            end = -1;
          }

          if (start == -1 || end == -1) {
            return false;
          }
        } else {
          // Char mode only clamps: a cursor at 5 with beforeLength 10 and afterLength 2 in a
          // 6-char text gives the range 0..6.
          start = Math.max(start - beforeLength, 0);
          end = Math.min(selEnd + afterLength, text.length());
        }

        // Each span touching [start, end] widens the range to its own bounds, so a span that is
        // only partly inside the range is still deleted in full.
        EmojiSpanMarker[] spans = text.getSpans(start, end, EmojiSpanMarker.class);
        if (spans != null && spans.length > 0) {
          for (EmojiSpanMarker span : spans) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            start = Math.min(spanStart, start);
            end = Math.max(spanEnd, end);
          }

          int deleteStart = Math.max(start, 0);
          int deleteEnd = Math.min(end, text.length());
          ic.beginBatchEdit();
          text.delete(deleteStart, deleteEnd);
          ic.endBatchEdit();
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Handles a delete key pressed with no modifier keys and a collapsed cursor. It removes the
   * first emoji span the cursor touches in the delete direction, or one the cursor sits strictly
   * inside. Example: for span 2..4 and cursor 4, backspace (forwardDelete false) deletes 2..4,
   * while forward delete only matches a span that starts at 4. Returns false when nothing was
   * deleted.
   */
  public static boolean deleteSpanOnKey(Editable text, KeyEvent event, boolean forwardDelete) {
    if (KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
      int selStart = Selection.getSelectionStart(text);
      int selEnd = Selection.getSelectionEnd(text);
      if (selStart != -1 && selEnd != -1 && selStart == selEnd) {
        EmojiSpanMarker[] spans = text.getSpans(selStart, selEnd, EmojiSpanMarker.class);
        if (spans != null && spans.length > 0) {
          for (EmojiSpanMarker span : spans) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            if (forwardDelete && spanStart == selStart
                || !forwardDelete && spanEnd == selStart
                || selStart > spanStart && selStart < spanEnd) {
              text.delete(spanStart, spanEnd);
              return true;
            }
          }
        }
      }
    }

    return false;
  }

  /**
   * Builds the URL from primary and the query map in secondary, sends the headers that putProperty
   * collected in tertiary, and reads the whole body as UTF-8 text in 8 KiB chunks. Connecting and
   * reading each time out after 10 seconds. The finally block closes the stream and disconnects
   * even when reading throws, so the caller sees only the exception.
   */
  public ResultHolder executeGetRequest() throws IOException {
    com.google.firebase.crashlytics.internal.concurrency.a.b();
    HttpsURLConnection urlConnection = null;
    InputStream responseStream = null;
    try {
      String url = appendQuery((String) this.primary, (HashMap<String, String>) this.secondary);
      String logString = "GET Request URL: ".concat(url);
      // Level 2 is Log.VERBOSE, so the full URL with its query is logged only when verbose logging
      // is enabled for this tag.
      if (Log.isLoggable("FirebaseCrashlytics", 2)) {
        Log.v("FirebaseCrashlytics", logString, null);
      }

      urlConnection = (HttpsURLConnection) new URL(url).openConnection();
      urlConnection.setReadTimeout(10000);
      urlConnection.setConnectTimeout(10000);
      urlConnection.setRequestMethod("GET");
      for (Map.Entry<String, String> entry : ((HashMap<String, String>) this.tertiary).entrySet()) {
        urlConnection.addRequestProperty(entry.getKey(), entry.getValue());
      }
      urlConnection.connect();
      int responseCode = urlConnection.getResponseCode();
      // HttpURLConnection throws from getInputStream for error status codes, so those surface as
      // an IOException rather than as a result with a body.
      responseStream = urlConnection.getInputStream();

      String body = null;
      if (responseStream != null) {
        Reader jsonReader = new BufferedReader(new InputStreamReader(responseStream, "UTF-8"));
        char[] buf = new char[8192];
        StringBuilder result = new StringBuilder();
        int read;
        while ((read = jsonReader.read(buf)) != -1) {
          result.append(buf, 0, read);
        }
        body = result.toString();
      }

      return new ResultHolder(responseCode, body, 6);
    } finally {
      if (responseStream != null) {
        responseStream.close();
      }
      if (urlConnection != null) {
        urlConnection.disconnect();
      }
    }
  }

  @Override
  public void onCompleted(CompletionEvent event) {
    // Completion callback for one scheduled entry: it removes key from the registry's pending map
    // while holding that map's lock, then cancels the scheduled future without interrupting it if
    // it is already running.
    PendingRegistry registry = (PendingRegistry) this.primary;
    String key = (String) this.secondary;
    Future future = (ScheduledFuture) this.tertiary;
    PendingMap pending = registry.pending;
    synchronized (pending) {
      pending.remove(key);
    }
    future.cancel(false);
  }

  /**
   * Checks whether the paint can draw the code units from start to end and caches the answer in
   * cacheFlags: low-bit value 0 means not yet checked, 1 means no glyph and 2 means a glyph is
   * present, while bit 4 is kept as it was. Later calls for the same data skip the paint lookup.
   * Returns true only when the cached value is 2.
   */
  public boolean hasGlyphCached(CharSequence text, int start, int end, EmojiData data) {
    // The two low bits cache whether the font can draw this emoji.
    if ((data.cacheFlags & 3) == 0) {
      GlyphChecker checker = (GlyphChecker) this.tertiary;
      MetadataTable metadata = data.getMetadata();
      int offset = metadata.offsetOf(8);
      if (offset != 0) {
        ((ByteBuffer) metadata.buffer).getShort(offset + metadata.position);
      }

      // The StringBuilder is kept per thread and reset before each use, so concurrent callers
      // never share a buffer and no builder is allocated per check.
      ThreadLocal builders = GlyphChecker.STRING_BUILDER;
      if (builders.get() == null) {
        builders.set(new StringBuilder());
      }

      StringBuilder b = (StringBuilder) builders.get();
      b.setLength(0);

      while (start < end) {
        b.append(text.charAt(start));
        ++start;
      }

      boolean hasGlyph = checker.paint.hasGlyph(b.toString());
      int otherFlags = data.cacheFlags & 4;
      // Example: flags 4 with a glyph present become 6, and 6 & 3 == 2 makes the method return
      // true; without a glyph they become 5.
      data.cacheFlags = hasGlyph ? otherFlags | 2 : otherFlags | 1;
    }

    return (data.cacheFlags & 3) == 2;
  }

  public void putProperty(String key, String value) {
    ((HashMap) this.tertiary).put(key, value);
  }

  /**
   * Loads the widget's behaviours and current size into the shared Measurement in secondary, calls
   * the measurer, then writes the measured size, baseline flag and baseline distance back onto the
   * widget. The same Measurement object is reused on every call, so each input field is
   * overwritten here first. Returns whether the measurer asked for a solver pass.
   */
  public boolean measureWidget(int measureStrategy, Measurer measurer, LayoutWidget widget) {
    Measurement measurement = (Measurement) this.secondary;
    ConstraintWidget$DimensionBehaviour[] dimensionBehaviors = widget.dimensionBehaviors;
    int[] matchConstraintDefaults = widget.resolvedMatchConstraintDefault;
    measurement.horizontalBehavior = dimensionBehaviors[0];
    measurement.verticalBehavior = dimensionBehaviors[1];
    measurement.horizontalDimension = widget.getWidth();
    measurement.verticalDimension = widget.getHeight();
    measurement.measuredNeedsSolverPass = false;
    measurement.measureStrategy = measureStrategy;
    ConstraintWidget$DimensionBehaviour horizontalBehavior = measurement.horizontalBehavior;
    ConstraintWidget$DimensionBehaviour matchConstraint = ConstraintWidget$DimensionBehaviour.MATCH_CONSTRAINT;
    boolean horizontalMatch = horizontalBehavior == matchConstraint;
    boolean verticalMatch = measurement.verticalBehavior == matchConstraint;
    // A ratio applies only to a side set to MATCH_CONSTRAINT, and only when dimensionRatio is
    // positive.
    boolean horizontalUseRatio = horizontalMatch && widget.dimensionRatio > 0.0F;
    boolean verticalUseRatio = verticalMatch && widget.dimensionRatio > 0.0F;
    ConstraintWidget$DimensionBehaviour fixed = ConstraintWidget$DimensionBehaviour.FIXED;
    // 4 marks a ratio that has already been resolved for that side.
    if (horizontalUseRatio && matchConstraintDefaults[0] == 4) {
      measurement.horizontalBehavior = fixed;
    }
    if (verticalUseRatio && matchConstraintDefaults[1] == 4) {
      measurement.verticalBehavior = fixed;
    }
    measurer.measure(widget, measurement);
    widget.setWidth(measurement.measuredWidth);
    widget.setHeight(measurement.measuredHeight);
    widget.hasBaseline = measurement.measuredHasBaseline;
    widget.setBaselineDistance(measurement.measuredBaseline);
    // measureStrategy is reset to 0 after each use, so a later reader of the shared Measurement
    // does not see the strategy from this call.
    measurement.measureStrategy = 0;
    return measurement.measuredNeedsSolverPass;
  }

  /**
   * Tracks the first two pointers and passes their averaged movement to the callback in primary;
   * lastX and lastY are the float[2] arrays from the kind 22 constructor. A second pointer going
   * down only records start points, so the first delta is measured from there. Example: dx0 = 4
   * and dx1 = 6 give dx = 5, while dx0 = 4 and dx1 = -2 give 0.
   */
  public void trackTwoPointerScroll(MotionEvent event) {
    float[] lastY = (float[]) this.tertiary;
    float[] lastX = (float[]) this.secondary;
    int pointerCount = event.getPointerCount();
    if (pointerCount != 1) {
      int action = event.getActionMasked();
      float x0 = event.getX(0);
      float x1 = event.getX(1);
      float y0 = event.getY(0);
      float y1 = event.getY(1);
      // 5 = pointer down, 2 = move, 6 = pointer up
      if (action == 5 && pointerCount == 2) {
        lastX[0] = x0;
        lastX[1] = x1;
        lastY[0] = y0;
        lastY[1] = y1;
        return;
      }
      // Action 5 reaches this branch only with more than two pointers; the first two are still the
      // ones tracked, by index.
      if (action == 2 || action == 6 || action == 5) {
        float dx0 = x0 - lastX[0];
        float dx1 = x1 - lastX[1];
        // Only scroll when both pointers move in the same direction.
        float dx = dx0 > 0.0F && dx1 > 0.0F || dx0 < 0.0F && dx1 < 0.0F ? (dx0 + dx1) / 2.0F : 0.0F;
        lastX[0] = x0;
        lastX[1] = x1;
        float dy0 = y0 - lastY[0];
        float dy1 = y1 - lastY[1];
        float dy = dy0 > 0.0F && dy1 > 0.0F || dy0 < 0.0F && dy1 < 0.0F ? (dy0 + dy1) / 2.0F : 0.0F;
        lastY[0] = y0;
        lastY[1] = y1;
        ((BiFunction2) this.primary).invoke(dx, dy);
      }
    }
  }

  /**
   * Matches emoji sequences in charSequence between start and end against the code-point tree in
   * the metadata repository. Each match goes to callback until maxEmojis matches are found or the
   * callback returns false. On action 1 the scan restarts one code point after the sequence start;
   * on action 3 the match covers lastSequenceStart..start and the current code point, not yet
   * consumed, begins the next sequence. When emitUnsupportedEmojis is false, sequences the font
   * can already draw are skipped. Returns the callback's getResult.
   */
  public Object iterateEmojiSequences(CharSequence charSequence,
                                      int start,
                                      int end,
                                      int maxEmojis,
                                      boolean emitUnsupportedEmojis,
                                      EmojiCallback callback) {
    EmojiStateMachine emojiTracker =
        new EmojiStateMachine((EmojiNode) ((Subscription) this.secondary).content);
    // start must be a valid index into charSequence, because the first code point is read before
    // any bound check.
    int codepoint = Character.codePointAt(charSequence, start);
    int emojiCount = 0;
    boolean shouldContinue = true;

    nextSequence:
    while (true) {
      int lastSequenceStart = start;
      while (start < end && emojiCount < maxEmojis && shouldContinue) {
        EmojiNode next = (EmojiNode) ((EmojiNode) emojiTracker.currentNode).children.get(codepoint);
        // 1 = no emoji here, 2 = keep reading, 3 = emoji sequence found
        int action;
        // Outside state 2 a match can begin only when the current code point has a child node;
        // otherwise the tracker resets.
        if (emojiTracker.state != 2) {
          if (next == null) {
            emojiTracker.reset();
            action = 1;
          } else {
            emojiTracker.state = 2;
            emojiTracker.currentNode = next;
            emojiTracker.currentDepth = 1;
            action = 2;
          }
        } else if (next != null) {
          emojiTracker.currentNode = next;
          emojiTracker.currentDepth++;
          action = 2;
        } else if (codepoint == 65038) {
          // text presentation selector
          emojiTracker.reset();
          action = 1;
        } else if (codepoint != 65039) {
          EmojiNode current = (EmojiNode) emojiTracker.currentNode;
          if (current.data != null) {
            // A match of a single code point is reported only when it prefers emoji presentation;
            // longer matches are reported regardless.
            if (emojiTracker.currentDepth == 1) {
              if (!emojiTracker.prefersEmojiPresentation()) {
                emojiTracker.reset();
                action = 1;
              } else {
                emojiTracker.flushNode = (EmojiNode) emojiTracker.currentNode;
                emojiTracker.reset();
                action = 3;
              }
            } else {
              emojiTracker.flushNode = current;
              emojiTracker.reset();
              action = 3;
            }
          } else {
            emojiTracker.reset();
            action = 1;
          }
        } else {
          // emoji presentation selector
          action = 2;
        }

        emojiTracker.lastCodepoint = codepoint;
        if (action != 1) {
          if (action != 2) {
            if (action != 3) {
              continue;
            }
            // When the font already draws this sequence it is skipped and does not count toward
            // maxEmojis.
            if (!emitUnsupportedEmojis
                && hasGlyphCached(charSequence, lastSequenceStart, start,
                                  ((EmojiNode) emojiTracker.flushNode).data)) {
              continue nextSequence;
            }
            shouldContinue = callback.handleEmoji(charSequence, lastSequenceStart, start,
                                                  ((EmojiNode) emojiTracker.flushNode).data);
            emojiCount++;
            continue nextSequence;
          }
          start = Character.charCount(codepoint) + start;
          if (start < end) {
            codepoint = Character.codePointAt(charSequence, start);
          }
          continue;
        }
        // Restarts one code point after the start of the failed sequence, not at the current
        // position, so a match that begins inside the rejected run can still be found.
        start = Character.charCount(Character.codePointAt(charSequence, lastSequenceStart)) + lastSequenceStart;
        if (start < end) {
          codepoint = Character.codePointAt(charSequence, start);
        }
        continue nextSequence;
      }

      // Handles a sequence still open when the input ends; it is reported under the same depth,
      // presentation, count and glyph rules as inside the loop.
      if (emojiTracker.state == 2
          && ((EmojiNode) emojiTracker.currentNode).data != null
          && (emojiTracker.currentDepth > 1 || emojiTracker.prefersEmojiPresentation())
          && emojiCount < maxEmojis
          && shouldContinue
          && (emitUnsupportedEmojis
              || !hasGlyphCached(charSequence, lastSequenceStart, start,
                                 ((EmojiNode) emojiTracker.currentNode).data))) {
        callback.handleEmoji(charSequence, lastSequenceStart, start,
                             ((EmojiNode) emojiTracker.currentNode).data);
      }

      return callback.getResult();
    }
  }

  @Override
  public void onLevel(int level) {
  }

  /**
   * Schedules a JobScheduler job for JobInfoSchedulerService whose id is an Adler32 checksum of
   * the package name, backend name, 4-byte priority value and extras, so the same upload context
   * maps to the same id. Unless force is set, a pending job with that id and an attempt number at
   * least as high makes this call do nothing. The delay comes from the config together with the
   * backend's next_request_ms row.
   */
  public void scheduleUpload(PriorityJob job, int attemptNumber, boolean force) {
    UploadScheduleConfig scheduleConfig = (UploadScheduleConfig) this.tertiary;
    Context context = (Context) this.primary;
    ComponentName component = new ComponentName(context, JobInfoSchedulerService.class);
    JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
    Adler32 adler32 = new Adler32();
    adler32.update(context.getPackageName().getBytes(Charset.forName("UTF-8")));
    String backendName = job.backendName;
    adler32.update(backendName.getBytes(Charset.forName("UTF-8")));
    ByteBuffer buffer = ByteBuffer.allocate(4);
    Priority priority = job.priority;
    adler32.update(buffer.putInt(PriorityCodes.toValue(priority)).array());
    byte[] extras = job.extras;
    if (extras != null) {
      adler32.update(extras);
    }

    // The unsigned 32-bit checksum is narrowed to int, so values above Integer.MAX_VALUE become
    // negative ids, e.g. 0xFFFFFFFF becomes -1.
    int jobId = (int) adler32.getValue();
    if (!force) {
      for (JobInfo jobInfo : jobScheduler.getAllPendingJobs()) {
        // A job without an attemptNumber extra reads as 0.
        int previousAttempts = jobInfo.getExtras().getInt("attemptNumber");
        if (jobInfo.getId() == jobId) {
          if (previousAttempts >= attemptNumber) {
            FutureUtils.debug("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", job);
            return;
          }
          // A matching id with fewer attempts falls through to be scheduled again; JobScheduler
          // replaces a pending job that has the same id.
          break;
        }
      }
    }

    Cursor query = ((EventStore) this.secondary).getDatabase()
        .rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
            new String[]{backendName, String.valueOf(PriorityCodes.toValue(priority))});

    // When the backend has no row the timestamp stays 0. The cursor is closed in finally even when
    // reading from it fails.
    Long timestamp;
    try {
      if (query.moveToNext()) {
        timestamp = query.getLong(0);
      } else {
        timestamp = 0L;
      }
    } finally {
      query.close();
    }

    long nextRequestMs = timestamp;
    JobInfo.Builder builder = new JobInfo.Builder(jobId, component);
    builder.setMinimumLatency(scheduleConfig.getScheduleDelay(priority, nextRequestMs, attemptNumber));
    Set flags = ((PriorityConfig) scheduleConfig.configs.get(priority)).flags;
    if (flags.contains(SchedulerConfig$Flag.NETWORK_UNMETERED)) {
      // 2 is JobInfo.NETWORK_TYPE_UNMETERED and 1 is NETWORK_TYPE_ANY, so uploads without the
      // unmetered flag still need some network.
      builder.setRequiredNetworkType(2);
    } else {
      builder.setRequiredNetworkType(1);
    }

    if (flags.contains(SchedulerConfig$Flag.DEVICE_CHARGING)) {
      builder.setRequiresCharging(true);
    }

    if (flags.contains(SchedulerConfig$Flag.DEVICE_IDLE)) {
      builder.setRequiresDeviceIdle(true);
    }

    // The extras record the attempt, backend, priority and Base64 extras; a later call reads
    // attemptNumber from them to compare against the pending job.
    PersistableBundle bundle = new PersistableBundle();
    bundle.putInt("attemptNumber", attemptNumber);
    bundle.putString("backendName", backendName);
    bundle.putInt("priority", PriorityCodes.toValue(priority));
    if (extras != null) {
      bundle.putString("extras", Base64.encodeToString(extras, 0));
    }

    builder.setExtras(bundle);
    // getScheduleDelay is evaluated again here to fill the debug log line.
    Object[] objects = {job, jobId, scheduleConfig.getScheduleDelay(priority, nextRequestMs, attemptNumber),
        timestamp, attemptNumber};
    String logTag = FutureUtils.tagFor("JobInfoScheduler");
    if (Log.isLoggable(logTag, 3)) {
      Log.d(logTag, String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
          objects));
    }

    jobScheduler.schedule(builder.build());
  }

  /**
   * Zeroes the layout's minimum width and height while the new size is set, then restores them
   * with negative values replaced by 0, so a minWidth of -5 comes back as 0. The container in
   * tertiary then receives the pass number and lays out its children; it need not be the same
   * object as layout.
   */
  public void applyWidgetSize(WidgetContainer layout, int pass, int width, int height) {
    int oldMinWidth = layout.minWidth;
    int oldMinHeight = layout.minHeight;
    layout.minWidth = 0;
    layout.minHeight = 0;
    layout.setWidth(width);
    layout.setHeight(height);
    if (oldMinWidth < 0) {
      layout.minWidth = 0;
    } else {
      layout.minWidth = oldMinWidth;
    }

    if (oldMinHeight < 0) {
      layout.minHeight = 0;
    } else {
      layout.minHeight = oldMinHeight;
    }

    WidgetContainer container = (WidgetContainer) this.tertiary;
    container.pass = pass;
    container.layoutChildren();
  }

  /**
   * Clears the list in primary and refills it with each child that has MATCH_CONSTRAINT on either
   * axis, then marks the dependency graph's measures as invalid.
   */
  public void collectConstrainedWidgets(WidgetContainer layout) {
    ArrayList variableDimensionsWidgets = (ArrayList) this.primary;
    variableDimensionsWidgets.clear();
    int numWidgets = layout.children.size();

    for (int i = 0; i < numWidgets; ++i) {
      LayoutWidget widget = (LayoutWidget) layout.children.get(i);
      ConstraintWidget$DimensionBehaviour[] behaviors = widget.dimensionBehaviors;
      ConstraintWidget$DimensionBehaviour matchConstraint = ConstraintWidget$DimensionBehaviour.MATCH_CONSTRAINT;
      if (behaviors[0] == matchConstraint || behaviors[1] == matchConstraint) {
        variableDimensionsWidgets.add(widget);
      }
    }

    layout.dependencyGraph.invalidMeasures = true;
  }

  /**
   * Creates one output track per caption format, in list order, and stores it at the same index of
   * the secondary array. Only the CEA-608 and CEA-708 MIME types pass the argument check; any
   * other throws. A format without an id takes the generator's current format id. Each track's
   * format uses the container MIME type video/mp2t and copies the caption format's selection
   * flags, language, accessibility channel and initialization data.
   */
  public void createCaptionTracks(ExtractorOutput extractorOutput,
                                  TrackIdGenerator trackIdGenerator) {
    for (int i = 0; i < ((TrackOutput[]) this.secondary).length; ++i) {
      // A new id is generated for each caption so every track is registered under its own id;
      // checkInitialized runs before trackId is read.
      trackIdGenerator.generateNewId();
      trackIdGenerator.checkInitialized();
      TrackOutput output = extractorOutput.track(trackIdGenerator.trackId, 3);
      FormatHolder captionFormat = (FormatHolder) ((List) this.primary).get(i);
      String containerMimeType = captionFormat.sampleMimeType;
      boolean isCaptionMimeType = "application/cea-608".equals(containerMimeType)
          || "application/cea-708".equals(containerMimeType);
      Assertions.checkArgument(isCaptionMimeType, "Invalid closed caption MIME type provided: %s", containerMimeType);
      String formatId = captionFormat.id;
      if (formatId == null) {
        trackIdGenerator.checkInitialized();
        formatId = trackIdGenerator.formatId;
      }

      com.google.android.gms.internal.ads.tb formatBuilder = new com.google.android.gms.internal.ads.tb();
      formatBuilder.a = formatId;
      formatBuilder.c("video/mp2t");
      formatBuilder.d(containerMimeType);
      formatBuilder.e = captionFormat.selectionFlags;
      formatBuilder.d = captionFormat.language;
      formatBuilder.M = captionFormat.accessibilityChannel;
      formatBuilder.q = captionFormat.initializationData;
      output.format(new FormatHolder(formatBuilder));
      ((TrackOutput[]) this.secondary)[i] = output;
    }
  }

  /**
   * Returns the cues whose [start, end) interval contains timeUs. Cues with an explicit line are
   * returned unchanged. Cues with an unset line are sorted by CUE_ORDER and copied with lines -1,
   * -2 and so on, so three active unset-line cues get -1, -2 and -3 in sorted order.
   */
  @Override
  public ArrayList getSubtitlesAt(long timeUs) {
    ArrayList<SubtitleCue> foreground = new ArrayList<>();
    ArrayList<TimedCue> background = new ArrayList<>();

    for (int i = 0; i < ((List) this.primary).size(); ++i) {
      long[] times = (long[]) this.secondary;
      // Times are interleaved: the start of cue i sits at 2i and its end at 2i+1 of the unsorted
      // secondary array.
      int index = i + i;
      if (times[index] <= timeUs && timeUs < times[index + 1]) {
        TimedCue cueInfo = (TimedCue) ((List) this.primary).get(i);
        SubtitleCue cue = cueInfo.cue;
        // An unset line (-Float.MAX_VALUE) means the cue gets stacked below.
        if (cue.line == -3.4028235E38F) {
          background.add(cueInfo);
        } else {
          foreground.add(cue);
        }
      }
    }

    Collections.sort(background, SortComparator.CUE_ORDER);

    for (int i = 0; i < background.size(); ++i) {
      SubtitleCue cue = background.get(i).cue;
      foreground.add(new SubtitleCue(cue.text, cue.textAlignment, cue.multiRowAlignment, cue.bitmap,
          -1 - i, 1, cue.lineAnchor, cue.position, cue.positionAnchor, cue.textSizeType,
          cue.textSize, cue.size, cue.bitmapHeight, cue.windowColor, cue.shearDegrees, cue.verticalType));
    }

    return foreground;
  }

  /**
   * Kind 3 only: returns the source wrapper the constructor built from the connection's content
   * stream.
   */
  @Override
  public ByteSource getSource() {
    return (SocketByteSource) this.secondary;
  }

  /**
   * While holding the factory lock it resets the load attempt count, marks a different previous
   * engine as destroyable, and installs the engine from primary as the current one. When the cache
   * flag is on and a cache exists, the output stream in secondary is finished and its bytes are
   * passed to the cache.
   */
  @Override
  public void onEngineLoaded(Object obj) {
    JsEngineHandle javascriptEngine = (JsEngineHandle) obj;
    AdLog.debug("loadNewJavascriptEngine (success): Trying to acquire lock");
    JsEngineFactory javascriptEngineFactory = (JsEngineFactory) this.tertiary;
    synchronized (javascriptEngineFactory.lock) {
      AdLog.debug("loadNewJavascriptEngine (success): Lock acquired");
      javascriptEngineFactory.loadAttempts = 0;
      JsEngine currentEngine = javascriptEngineFactory.current;
      if (currentEngine != null && (JsEngine) this.primary != currentEngine) {
        AdLog.debug("New JS engine is loaded, marking previous one as destroyable.");
        javascriptEngineFactory.current.markDestroyable();
      }

      javascriptEngineFactory.current = (JsEngine) this.primary;
      if ((Boolean) AdFlags.CACHE_ENGINE.get()) {
        com.google.android.gms.internal.ads.h4 cache = javascriptEngineFactory.cache;
        if (cache != null) {
          ByteOutput outputStream = (ByteOutput) this.secondary;
          outputStream.finish(true);
          cache.b(outputStream.toByteArray());
        }
      }
    }

    AdLog.debug("loadNewJavascriptEngine (success): Lock released");
  }

  /**
   * Counts the sorted time array, which holds two entries per cue, so three cues give 6.
   */
  @Override
  public int size() {
    return ((long[]) this.tertiary).length;
  }

  /**
   * Reads the camera's maximum digital zoom and uses 1.0 when the key is absent. A value within
   * two ulps of zero is treated as invalid and also replaced by 1.0 after a warning, so this
   * method never returns 0.
   */
  @Override
  public float getMaxZoomRatio() {
    ComponentContainer container = ((ComponentHost) this.primary).container;
    CameraCharacteristics.Key<Float> key = CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM;
    Object fallback = 1.0F;
    Object value = ((CameraInfoMap) container).get(key);
    Float maxZoomRatio = (Float) (value != null ? value : fallback);
    float maxZoomValue = maxZoomRatio;
    // Example: a reported 0.0 fails this test and becomes 1.0, while 8.0 is returned unchanged.
    if (Math.abs(maxZoomValue) < Math.ulp(Math.abs(maxZoomValue)) * 2.0) {
      if (FeatureFlags.isWarnEnabled()) {
        Log.w("CXCP", "Invalid max zoom ratio of " + maxZoomRatio + " detected, defaulting to 1.0f");
      }
      return 1.0F;
    }
    return maxZoomRatio;
  }

  /**
   * Returns an object to the pool: a Poolable is first marked released, then passed to the reset
   * handler in secondary. The pool in tertiary decides whether to keep it, and its answer is
   * returned.
   */
  @Override
  public boolean release(Object instance) {
    if (instance instanceof Poolable) {
      ((Poolable) instance).getStateVerifier().isReleased = true;
    }

    ((ResetHandler) this.secondary).reset(instance);
    return ((Pool) this.tertiary).release(instance);
  }

  /**
   * Registers observer with its executor in the map in secondary while holding the map's lock. The
   * first observer added to an empty map triggers an ObserverTask built with 1 on the main-thread
   * executor; later observers get a PairedTask run on their own executor. Adding an observer
   * already present replaces its executor and does not count as a first registration.
   */
  @Override
  public void addObserver(Executor executor, StateObserver observer) {
    synchronized ((HashMap) this.secondary) {
      boolean wasEmpty = ((HashMap) this.secondary).isEmpty();
      ((HashMap) this.secondary).put(observer, executor);
      if (wasEmpty) {
        ScheduledExecutorService mainExecutor = AtomicOps.mainThreadExecutor();
        mainExecutor.execute(new ObserverTask(this, 1));
      } else {
        executor.execute(new PairedTask(6, this, observer));
      }
    }
  }

  /**
   * Resolves all three providers on each call and builds a new instance from them, so nothing is
   * cached between calls.
   */
  @Override
  public Object get() {
    SettingsContext settingsContext = (SettingsContext) ((ValueProvider) this.primary).get();
    SettingsDispatcher settingsDispatcher = (SettingsDispatcher) ((ValueProvider) this.secondary).get();
    SettingsStore settingsStore = (SettingsStore) ((ValueProvider) this.tertiary).get();
    return new com.google.firebase.sessions.settings.c(settingsContext, settingsDispatcher, settingsStore);
  }

  @Override
  public float getMinZoomRatio() {
    return 1.0F;
  }

  /**
   * Tries each header parser in list order over a fresh stream opened on the file descriptor and
   * returns the first orientation other than -1, or -1 when no parser reports one. The streams
   * draw on the byte pool. The finally block calls d() on the stream and a() on the rewinder even
   * when the parser throws.
   */
  @Override
  public int getImageOrientation() {
    ArrayList parsers = (ArrayList) this.secondary;
    com.bumptech.glide.load.data.a rewinder = (com.bumptech.glide.load.data.a) this.tertiary;
    BytePool byteArrayPool = (BytePool) this.primary;
    int parsersSize = parsers.size();

    for (int index = 0; index < parsersSize; ++index) {
      HeaderParser parser = (HeaderParser) parsers.get(index);
      com.bumptech.glide.load.resource.bitmap.a is = null;

      int orientation;
      try {
        is = new com.bumptech.glide.load.resource.bitmap.a(
            new FileInputStream(rewinder.a().getFileDescriptor()), byteArrayPool);
        orientation = parser.getOrientation(is, byteArrayPool);
      } finally {
        if (is != null) {
          is.d();
        }

        rewinder.a();
      }

      if (orientation != -1) {
        return orientation;
      }
    }

    return -1;
  }

  /**
   * Records the chosen ratio index in the collage state, rewrites the collage view's dimension
   * ratio in a constraint set cloned from the main layout, applies it and requests layout. It then
   * posts a refresh to the main looper, resizes the frame overlay to the view's current width and
   * height, and marks the chosen item selected before resubmitting the list to the adapter.
   */
  @Override
  public void onRatioSelected(int position) {
    CollageState state = (CollageState) this.primary;
    state.aspectRatioIndex = position;
    FragmentCollageLayout fragment = (FragmentCollageLayout) this.secondary;
    LayoutConstraints constraints = new LayoutConstraints();
    ConstraintLayout layout = (ConstraintLayout) ((CollageLayoutBinding) fragment.binding).root
        .findViewById(R.id.cl_main_Collage_Layout);
    constraints.cloneFrom(layout);
    int viewId = ((CollageLayoutBinding) fragment.binding).collageView.getId();
    AspectRatioViewModel ratioViewModel = (AspectRatioViewModel) fragment.aspectRatioViewModel.getValue();
    CollageController controller = fragment.collageController;
    int selectedIndex = controller.getState().aspectRatioIndex;
    String ratio = ((RecyclerViewItem) ratioViewModel.getItems(selectedIndex, true)
        .get(controller.getState().aspectRatioIndex)).ratio;
    constraints.getConstraint(viewId).layout.dimensionRatio = ratio;
    constraints.applyTo(layout);
    layout.setConstraintSet(null);
    layout.requestLayout();
    LayoutRefresh refresh = new LayoutRefresh(fragment, 0);
    new Handler(Looper.getMainLooper()).postDelayed(new RunnableWrapper(2, refresh), 0L);
    FrameViewModel frameViewModel = (FrameViewModel) fragment.frameViewModel.getValue();
    int width = ((CollageLayoutBinding) fragment.binding).collageView.getWidth();
    int height = ((CollageLayoutBinding) fragment.binding).collageView.getHeight();
    GridOverlayView overlay = frameViewModel.overlay;
    if (overlay != null) {
      overlay.frameWidth = width;
      overlay.frameHeight = height;
      overlay.invalidate();
    }
    AspectRatioViewModel viewModel = (AspectRatioViewModel) this.tertiary;
    ArrayList items = viewModel.getItems(state.aspectRatioIndex, false);
    // Only an index inside the rebuilt list is marked; position -1, or an index at or past the
    // end, leaves the adapter untouched.
    if (position != -1 && position < items.size() && !items.isEmpty()) {
      ((RecyclerViewItem) items.get(position)).isSelected = true;
      fragment.aspectRatioAdapter.submitItems(items);
    }
  }

  /**
   * Takes an instance from the pool in tertiary or, when the pool returns null, creates one with
   * the factory in primary and logs the creation at verbose level. A Poolable result is marked not
   * released, which pairs with release.
   */
  @Override
  public Object acquire() {
    Object result = ((Pool) this.tertiary).acquire();
    if (result == null) {
      result = ((PoolFactory) this.primary).create();
      if (Log.isLoggable("FactoryPools", 2)) {
        Log.v("FactoryPools", "Created new " + String.valueOf(result.getClass()));
      }
    }

    if (result instanceof Poolable) {
      ((Poolable) result).getStateVerifier().isReleased = false;
    }

    return result;
  }

  /**
   * Loads at most once per task: the started flag is set under the task's lock before the request
   * is checked, so a second call does nothing even when the first found no request. The load
   * callable is submitted on one executor, and the listener that ties the response future to it is
   * added on another.
   */
  @Override
  public void start() {
    AdLoadTask task = (AdLoadTask) this.tertiary;
    synchronized (task.lock) {
      if (!task.started) {
        task.started = true;
        AdRequestSource request = (AdRequestSource) task.request;
        if (request == null) {
          return;
        }

        ListeningExecutor executor = com.google.android.gms.internal.ads.z2.a;
        zzbhr adConfig = (zzbhr) this.primary;
        ForwardingFuture adResponse = (AdResponseFuture) this.secondary;
        ListenableTask loadTask = executor.submit(new AdLoadCallable(this, request, adConfig, adResponse, 6, false));
        QueuedEvent listener = new QueuedEvent(14, adResponse, loadTask);
        ListeningExecutor callbackExecutor = com.google.android.gms.internal.ads.z2.h;
        adResponse.delegate.addListener(listener, callbackExecutor);
      }
    }
  }

  /**
   * Returns the crop stored by the last setZoomRatio, or the sensor's active array when no zoom
   * has been applied yet.
   */
  @Override
  public Rect getCropRect() {
    Rect cropRect = (Rect) this.secondary;
    if (cropRect == null) {
      return (Rect) this.tertiary;
    }
    return cropRect;
  }

  /**
   * Decodes from the file descriptor the rewinder holds. On API 34, when a hardware bitmap is
   * requested and allowed, it decodes to ARGB_8888, copies the result into a hardware bitmap and
   * recycles the software one. The finally block puts HARDWARE back into options, so the caller's
   * options end unchanged. A failed decode returns null.
   */
  @Override
  public Bitmap decodeBitmap(BitmapFactory.Options options) {
    FileDescriptor fileDescriptor =
        ((com.bumptech.glide.load.data.a) this.tertiary).a().getFileDescriptor();
    Bitmap softwareBitmap = null;
    // On API 34 hardware bitmaps are decoded in software first and then copied.
    if (Build.VERSION.SDK_INT == 34 && StackMarker.isHardwareRequested(options)
        && FutureUtils.canDecodeHardware(this)) {
      // This branch relies on options still asking for HARDWARE, and checkState enforces that
      // before the config is swapped.
      Checks.checkState("", options.inPreferredConfig == Bitmap.Config.HARDWARE);
      options.inPreferredConfig = Bitmap.Config.ARGB_8888;
      try {
        softwareBitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
        if (softwareBitmap == null) {
          return null;
        }
        return FutureUtils.copyToHardware(softwareBitmap);
      } finally {
        if (softwareBitmap != null) {
          softwareBitmap.recycle();
        }
        options.inPreferredConfig = Bitmap.Config.HARDWARE;
      }
    }
    return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
  }

  /**
   * Uses the same parser loop as getImageOrientation, but returns true as soon as any parser's
   * hasJpegMpf reports true, and false after every parser declines.
   */
  @Override
  public boolean hasTransparency()
      throws DefaultImageHeaderParser$Reader$EndOfFileException {
    ArrayList parsers = (ArrayList) this.secondary;
    com.bumptech.glide.load.data.a rewinder = (com.bumptech.glide.load.data.a) this.tertiary;
    BytePool byteArrayPool = (BytePool) this.primary;
    int parsersSize = parsers.size();

    for (int index = 0; index < parsersSize; ++index) {
      HeaderParser parser = (HeaderParser) parsers.get(index);
      com.bumptech.glide.load.resource.bitmap.a is = null;

      boolean hasJpegMpf;
      try {
        is = new com.bumptech.glide.load.resource.bitmap.a(
            new FileInputStream(rewinder.a().getFileDescriptor()), byteArrayPool);
        hasJpegMpf = parser.hasJpegMpf(is, byteArrayPool);
      } finally {
        if (is != null) {
          is.d();
        }

        rewinder.a();
      }

      if (hasJpegMpf) {
        return true;
      }
    }

    return false;
  }

  @Override
  public void stopGrowingBuffers() {
  }

  /**
   * onSuccess and onError both clear the same field on tertiary; onError also replays the deferred
   * calls.
   */
  @Override
  public void onSuccess(Object result) {
    Void ignored = (Void) result;
    ((androidx.camera.view.a) this.tertiary).e = null;
  }

  /**
   * Asks the request control to submit requests for the single crop-region key and returns its
   * Deferred.
   */
  @Override
  public Deferred buildCropRequest(CaptureRequestControl requestControl) {
    List keys = AndroidUtils.singletonList(CaptureRequest.SCALER_CROP_REGION);
    UseCaseCameraRequestControl$Type type = UseCaseCameraRequestControl$Type.SESSION_CONFIG;
    return requestControl.submitRequests(keys);
  }

  @Override
  public ByteSink getSink() {
    return (SocketByteSink) this.tertiary;
  }

  /**
   * Computes a centred crop of the active array for zoomRatio, stores it in secondary for
   * getCropRect and submits it as SCALER_CROP_REGION. Example: a 4000x3000 array at zoom 2 gives a
   * 2000x1500 crop with left 1000 and top 750, i.e. Rect(1000, 750, 3000, 2250). A ratio near zero
   * becomes 1.0, which selects the full array. The crop is placed from origin (0, 0) using only
   * the array's width and height.
   */
  @Override
  public Deferred setZoomRatio(float zoomRatio, CaptureRequestControl requestControl) {
    Rect sensorRect = (Rect) this.tertiary;
    // Any |zoomRatio| below two ulps, including 0, counts as zero here.
    if (Math.abs(zoomRatio) < Math.ulp(Math.abs(zoomRatio)) * 2.0) {
      if (FeatureFlags.isWarnEnabled()) {
        Log.w("CXCP", "ZoomCompat: Invalid zoom ratio of 0.0f passed in, defaulting to 1.0f");
      }
      zoomRatio = 1.0F;
    }

    float newWidth = sensorRect.width() / zoomRatio;
    float newHeight = sensorRect.height() / zoomRatio;
    float left = (sensorRect.width() - newWidth) / 2.0F;
    float top = (sensorRect.height() - newHeight) / 2.0F;
    // Float bounds are truncated toward zero: a width of 1001 at zoom 2 gives newWidth 500.5 and
    // left 250.25, hence left 250 and right 750, a crop 500 wide.
    Rect cropRect = new Rect((int) left, (int) top, (int) (left + newWidth), (int) (top + newHeight));
    this.secondary = cropRect;
    CaptureRequest.Key key = CaptureRequest.SCALER_CROP_REGION;
    return CaptureRequestControl.withDefaultOptions(requestControl,
        kotlin.collections.a.N(new Pair<>(key, cropRect)));
  }

  /**
   * Removes observer while holding the map's lock. When this leaves the map empty, an ObserverTask
   * built with 0 runs on the main-thread executor, the counterpart of the first-registration task
   * in addObserver. Removing an observer from a map that is already empty also triggers it.
   */
  @Override
  public void removeObserver(StateObserver observer) {
    synchronized ((HashMap) this.secondary) {
      ((HashMap) this.secondary).remove(observer);
      if (((HashMap) this.secondary).isEmpty()) {
        ScheduledExecutorService mainExecutor = AtomicOps.mainThreadExecutor();
        mainExecutor.execute(new ObserverTask(this, 0));
      }
    }
  }

  /**
   * Uses the same parser loop, returning the first type other than UNKNOWN, or UNKNOWN when no
   * parser identifies the file.
   */
  @Override
  public ImageHeaderParser$ImageType getImageType() {
    ArrayList parsers = (ArrayList) this.secondary;
    com.bumptech.glide.load.data.a rewinder = (com.bumptech.glide.load.data.a) this.tertiary;
    BytePool byteArrayPool = (BytePool) this.primary;
    int parsersSize = parsers.size();

    for (int index = 0; index < parsersSize; ++index) {
      HeaderParser parser = (HeaderParser) parsers.get(index);
      com.bumptech.glide.load.resource.bitmap.a is = null;

      ImageHeaderParser$ImageType type;
      try {
        is = new com.bumptech.glide.load.resource.bitmap.a(
            new FileInputStream(rewinder.a().getFileDescriptor()), byteArrayPool);
        type = parser.getType(is);
      } finally {
        if (is != null) {
          is.d();
        }

        rewinder.a();
      }

      if (type != ImageHeaderParser$ImageType.UNKNOWN) {
        return type;
      }
    }

    return ImageHeaderParser$ImageType.UNKNOWN;
  }

  /**
   * Kind 3 closes the socket behind the connection; every other kind closes the target in
   * secondary unless it is already closed. Any Throwable, checked or not, is rethrown unchanged
   * through rethrowUnchecked.
   */
  public void close() {
    try {
      switch (kind) {
        case 3:
          ((Socket) ((Subscription) this.primary).handle).close();
          return;
        default:
          ClosableTarget target = (ClosableTarget) this.secondary;
          if (!target.closed) {
            target.close();
          }
          return;
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Clears the same field as onSuccess, then passes each deferred call in primary, in order, to
   * the config in secondary and empties the list. The list size is read once before the loop
   * starts.
   */
  @Override
  public void onError(Throwable error) {
    ((androidx.camera.view.a) this.tertiary).e = null;
    ArrayList deferredCalls = (ArrayList) this.primary;
    if (!deferredCalls.isEmpty()) {
      int size = deferredCalls.size();
      int i = 0;
      while (i < size) {
        Object item = deferredCalls.get(i);
        i++;
        DeferredCall call = (DeferredCall) item;
        ((CameraConfig) this.secondary).enqueue(call);
      }

      deferredCalls.clear();
    }
  }

  /**
   * Links one output edge to its consumer. Output settings are built from the consumer's
   * resolution and the entry's crop, rotation and mirroring, and the camera is passed only when
   * the consumer node has a camera transform. This must run on the main thread, and each edge may
   * be linked only once; a second link fails the check. The consumer's surface future is
   * transformed, and its completion is handled on the main-thread executor.
   */
  public void linkOutputEdge(SurfaceProviderHolder consumerNode, Map.Entry entry) {
    SurfaceProviderHolder outputEdge = (SurfaceProviderHolder) entry.getValue();
    FeatureFlags.debug("SurfaceProcessorNode", "     -> outputEdge = " + outputEdge);
    Size inputSize = consumerNode.streamSpec.resolution;
    Rect outputCrop = ((OutputConfig) entry.getKey()).cropRect;
    CameraInternalRef camera = consumerNode.hasCameraTransform ? (CameraInternalRef) this.secondary : null;
    int rotationDegrees = ((OutputConfig) entry.getKey()).rotationDegrees;
    boolean mirroring = ((OutputConfig) entry.getKey()).mirroring;
    SuccessCallback outputSettings =
        new SuccessCallback(inputSize, outputCrop, camera, rotationDegrees, mirroring);
    int format = ((OutputConfig) entry.getKey()).format;
    IntentUtils.checkMainThread();
    outputEdge.checkNotClosed();
    IoUtils.checkCondition("Consumer can only be linked once.", !outputEdge.consumerLinked);
    outputEdge.consumerLinked = true;
    SurfaceConsumer consumer = outputEdge.consumer;
    FutureHandle surfaceFuture = FutureUtils.transformAsync(consumer.getSurfaceFuture(),
        new SurfaceToFutureFunction(outputEdge, consumer, format, outputSettings, null),
        AtomicOps.mainThreadExecutor());
    StickerSelectListener stickerSelectListener =
        new StickerSelectListener(29, this, outputEdge, false);
    ScheduledExecutorService mainExecutor = AtomicOps.mainThreadExecutor();
    surfaceFuture.addListener(new CallbackRunner(0, surfaceFuture, stickerSelectListener), mainExecutor);
  }

  /**
   * Reads the sorted time array; index must be in 0..size()-1 or an assertion fails. With sorted
   * times 0, 2, 3, 5, getLongAt(2) returns 3.
   */
  @Override
  public long getLongAt(int index) {
    Assertions.check(index >= 0);
    long[] times = (long[]) this.tertiary;
    Assertions.check(index < times.length);
    return times[index];
  }

  /**
   * Generic constructor whose first argument goes to tertiary, not primary, followed by primary
   * and then secondary.
   */
  public VariantHolder(Object tertiary, Object primary, Object secondary, int kind, boolean marker) {
    this.kind = kind;
    this.tertiary = tertiary;
    this.primary = primary;
    this.secondary = secondary;
  }

  /**
   * Kind 27 stores the localizer in secondary and the info provider in tertiary; primary holds the
   * value returned for a ContextTask on this instance and the given executor.
   */
  public VariantHolder(Context context, Executor executor,
                       com.google.android.gms.internal.ads.d0 placeInfoProvider,
                       PlaceLocalizer placeLocalizer) {
    this.kind = 27;
    this.secondary = placeLocalizer;
    this.tertiary = placeInfoProvider;
    this.primary = com.google.android.gms.internal.ads.a6.x(new ContextTask(0, this, context), executor);
  }

  /**
   * Kind 25: primary is an unmodifiable copy of the cues, secondary holds their start and end
   * times interleaved in cue order for getSubtitlesAt, and tertiary holds a sorted copy of those
   * times for size and getLongAt. Example: cues [0,5] and [2,3] give secondary 0,5,2,3 and
   * tertiary 0,2,3,5.
   */
  public VariantHolder(ArrayList cuesList) {
    this.kind = 25;
    this.primary = Collections.unmodifiableList(new ArrayList<>(cuesList));
    int size = cuesList.size();
    this.secondary = new long[size + size];

    // Start and end times are stored pairwise.
    for (int i = 0; i < cuesList.size(); ++i) {
      TimedCue cue = (TimedCue) cuesList.get(i);
      long[] times = (long[]) this.secondary;
      int index = i + i;
      times[index] = cue.startTimeUs;
      times[index + 1] = cue.endTimeUs;
    }

    long[] times = (long[]) this.secondary;
    // The array is copied before sorting so that secondary keeps its pairwise layout.
    long[] sortedTimes = Arrays.copyOf(times, times.length);
    this.tertiary = sortedTimes;
    Arrays.sort(sortedTimes);
  }

  /**
   * Kind 22: the float[2] arrays in secondary and tertiary hold the last x and y of the two
   * tracked pointers.
   */
  public VariantHolder(BiFunction2 scrollCallback) {
    this.kind = 22;
    this.primary = scrollCallback;
    this.secondary = new float[2];
    this.tertiary = new float[2];
  }

  /**
   * Kind 21 keeps the given matrix and callback and a new Matrix in tertiary; for this kind
   * close() closes the callback in secondary.
   */
  public VariantHolder(Matrix matrix, ClosableTarget callback) {
    this.kind = 21;
    this.primary = matrix;
    this.secondary = callback;
    this.tertiary = new Matrix();
  }

  /**
   * Kind 9 leaves secondary null and puts a new ListenerSet in tertiary.
   */
  public VariantHolder(EventSource source) {
    this.kind = 9;
    this.primary = source;
    this.tertiary = new ListenerSet();
  }

  /**
   * Generic constructor that takes kind first and then fills primary, secondary and tertiary in
   * that order.
   */
  public VariantHolder(int kind, Object primary, Object secondary, Object tertiary) {
    this.kind = kind;
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
  }

  /**
   * Kind 1: a non-empty url without a trailing slash gains one, so "images" becomes "images/".
   * primary holds the application context only when the callback is a View, and null otherwise.
   */
  public VariantHolder(Drawable.Callback callback,
                       String url,
                       Map variables) {
    this.kind = 1;
    if (!TextUtils.isEmpty(url) && url.charAt(url.length() - 1) != '/') {
      url = url + '/';
    }

    this.secondary = url;
    this.tertiary = variables;
    if (!(callback instanceof View)) {
      this.primary = null;
    } else {
      this.primary = ((View) callback).getContext().getApplicationContext();
    }
  }

  /**
   * Kind 3 wraps the connection's content stream as the source and its extra as the sink, which
   * getSource and getSink return; close() closes the socket in connection.handle.
   */
  public VariantHolder(Subscription connection) {
    this.kind = 3;
    this.primary = connection;
    SourceStream source = (SourceStream) connection.content;
    this.secondary = new SocketByteSource(source);
    SinkStream sink = (SinkStream) connection.extra;
    this.tertiary = new SocketByteSink(sink);
  }

  /**
   * Kind 19: secondary is a channel created with the argument 1, and tertiary is a state flow that
   * starts at NullState.INSTANCE.
   */
  public VariantHolder(StateReceiver receiver) {
    this.kind = 19;
    this.primary = receiver;
    this.secondary = FlowFactory.channel(1);
    this.tertiary = FlowFactory.stateFlow(NullState.INSTANCE);
  }

  /**
   * Kind 11 setup for executeGetRequest: the URL and the query map, plus an empty header map that
   * putProperty fills.
   */
  public VariantHolder(String primary, HashMap secondary) {
    this.kind = 11;
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = new HashMap<>();
  }

  /**
   * Kind 23 leaves all three slots null; any other kind gets a StateHolder and the observer map
   * that addObserver and removeObserver lock on.
   */
  public VariantHolder(int kind) {
    this.kind = kind;
    switch (kind) {
      case 23:
        return;
      default:
        this.primary = new StateHolder();
        this.secondary = new HashMap<>();
        return;
    }
  }

  /**
   * Kind 2 for layout measuring: the list that collectConstrainedWidgets refills, the Measurement
   * that measureWidget reuses, and the container that applyWidgetSize lays out.
   */
  public VariantHolder(WidgetContainer container) {
    this.kind = 2;
    this.primary = new ArrayList<>();
    this.secondary = new Measurement();
    this.tertiary = container;
  }

  /**
   * Kind 5 for zoom: tertiary caches the sensor's active array rectangle, which setZoomRatio crops
   * and getCropRect falls back to; secondary stays null until the first zoom.
   */
  public VariantHolder(ComponentHost host) {
    this.kind = 5;
    this.primary = host;
    ComponentContainer container = host.container;
    CameraCharacteristics.Key<Rect> key = CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE;
    Object activeArray = ((CameraInfoMap) container).get(key);
    this.tertiary = (Rect) activeArray;
  }

  /**
   * Kind 20 for linkOutputEdge, which passes secondary as the camera when a consumer needs the
   * camera transform.
   */
  public VariantHolder(CameraInternalRef camera, SurfaceProcessorRef processor) {
    this.kind = 20;
    this.secondary = camera;
    this.primary = processor;
  }

  /**
   * Kind 7 for emoji matching. Each extra sequence, given as code points, becomes a String and
   * runs through iterateEmojiSequences with at most one match and unsupported emojis included, so
   * hasGlyphCached is never consulted for these sequences.
   */
  public VariantHolder(Subscription metadataRepo, EmojiConfig config, GlyphChecker glyphChecker, Set emojiSequences) {
    this.kind = 7;
    this.primary = config;
    this.secondary = metadataRepo;
    this.tertiary = glyphChecker;
    if (!emojiSequences.isEmpty()) {
      for (int[] codepoints : (Set<int[]>) emojiSequences) {
        String sequence = new String(codepoints, 0, codepoints.length);
        SequenceCallback callback = new SequenceCallback(sequence, 2);
        iterateEmojiSequences(sequence, 0, sequence.length(), 1, true, callback);
      }
    }
  }

  /**
   * Kind 12 for the Glide header and decode methods: byteArrayPool must not be null, and tertiary
   * wraps the descriptor as the rewinder that the parser loops and decodeBitmap read from.
   */
  public VariantHolder(ParcelFileDescriptor descriptor, ArrayList parsers, BytePool byteArrayPool) {
    this.kind = 12;
    Checks.checkNotNull(byteArrayPool, "Argument must not be null");
    this.primary = byteArrayPool;
    this.secondary = parsers;
    this.tertiary = new com.bumptech.glide.load.data.a(descriptor);
  }

  /**
   * Throws thrown unchanged while the compiler infers T as an unchecked type, so checked
   * exceptions leave close() without a throws clause. The RuntimeException return type only lets
   * callers write throw rethrowUnchecked(...).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
