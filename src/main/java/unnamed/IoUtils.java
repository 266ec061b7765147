/*
 * Collects static precondition checks, close-with-suppression, descriptor and composite-node
 * helpers, environment tests and Glide image-loading shortcuts, beside an abstract base with empty
 * start and stop hooks. Each check method returns quietly when its condition holds and otherwise
 * hands a message to NullChecks, Checks or Assertions. The loaders all load into the given view,
 * most with the default transition from ImageTransitions and some with the bg_glide placeholder.
 * Subclasses supply copyWith and create, both working on EncodedData.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.widget.EditText;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.google.android.material.imageview.ShapeableImageView;

import java.io.Closeable;
import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

public abstract class IoUtils implements LifecycleAware, LifecycleHook {
   /**
    * Shared zero-length result of toArray for null or empty input.
    */
   public static final ElementDescriptor[] EMPTY_DESCRIPTORS = new ElementDescriptor[0];
   public static final ObjectListPool listPool = new ObjectListPool(16);
   public static final ObjectArrayPool arrayPool = new ObjectArrayPool(16);

   /**
    * The builder capacity is the digit count of the index plus 9, the length of "at index "; index
    * 12 reserves 11 characters.
    */
   public static void checkElementNotNull(int index, Object element) {
      if (element != null) {
         return;
      } else {
         NullChecks.fail(StringHelpers.concat(index, "at index ", new StringBuilder(String.valueOf(index).length() + 9)));
      }
   }

   public static void checkReturnNotNull(@Nullable Object o) {
      if (o != null) {
         return;
      } else {
         NullChecks.fail("Cannot return null from a non-@Nullable @Provides method");
      }
   }

   /**
    * Checks only the first size entries, so the failure reports the lowest null index; a size
    * above elements.length ends in ArrayIndexOutOfBoundsException.
    */
   public static void checkElementsNotNull(int size, Object[] elements) {
      for (int index = 0; index < size; index++) {
         checkElementNotNull(index, elements[index]);
      }
   }

   /**
    * The message uses the class's canonical name; for a class without one, such as an anonymous
    * class, String.valueOf turns the null into "null must be set".
    */
   public static void checkFieldSet(@Nullable Object o, Class<?> clazz) {
      if (o != null) {
         return;
      } else {
         Checks.failState(String.valueOf(clazz.getCanonicalName()).concat(" must be set"));
      }
   }

   public static void checkStateMessage(String message, boolean condition) {
      if (!condition) {
         Checks.failCheck(message);
      }
   }

   public static void checkTrue(boolean state) {
      if (!state) {
         Assertions.fail();
      }
   }

   /**
    * Both bounds are inclusive: with assetValue 0 and assetCount 3, a value of 5 throws "name is
    * out of range of [0, 3] (too high)" and -1 throws the "too low" form.
    */
   public static void checkRange(int value, int assetValue, int assetCount, String valueName) {
      if (value < assetValue) {
         Locale locale = Locale.US;
         valueName = new StringBuilder(valueName).append(" is out of range of [").append(assetValue).append(", ").append(assetCount).append("] (too low)").toString();
         throw new IllegalArgumentException(valueName);
      } else if (value > assetCount) {
         Locale locale = Locale.US;
         valueName = new StringBuilder(valueName).append(" is out of range of [").append(assetValue).append(", ").append(assetCount).append("] (too high)").toString();
         throw new IllegalArgumentException(valueName);
      }
   }

   public static void checkNonNegative(int value) {
      if (value < 0) {
         Assertions.fail();
      }
   }

   public static void checkNotNullMessage(@Nullable Object reference, String errorMessage) {
      if (reference == null) {
         NullChecks.fail(errorMessage);
      }
   }

   public static void checkCondition(String message, boolean condition) {
      if (!condition) {
         Checks.failState(message);
      }
   }

   /**
    * Without a cause, a close failure propagates unchecked; with a cause, it is attached to the
    * cause as suppressed so the original error stays primary. A null closeable does nothing.
    */
   public static void closeWithSuppressed(@Nullable Closeable closeable, @Nullable Throwable cause) {
      try {
         if (closeable != null) {
            if (cause == null) {
               closeable.close();
            } else {
               try {
                  closeable.close();
               } catch (Throwable suppressed) {
                  ThrowableHelpers.addSuppressed(cause, suppressed);
               }
            }
         }
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(@NonNull Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Returns the descriptor's own set when it implements ElementNameCache; otherwise builds a new
    * set, in which repeated element names collapse to one entry.
    */
   public static Set elementNames(ElementDescriptor descriptor) {
      if (descriptor instanceof ElementNameCache) {
         return ((ElementNameCache) descriptor).elementNames();
      }
      HashSet names = new HashSet<>(descriptor.getElementCount());
      int count = descriptor.getElementCount();
      for (int i = 0; i < count; i++) {
         names.add(descriptor.getElementName(i));
      }
      return names;
   }

   /**
    * Null and empty lists both yield EMPTY_DESCRIPTORS, so the result is never null; a non-empty
    * list is copied into a new array.
    */
   public static ElementDescriptor[] toArray(@Nullable List list) {
      List nonEmpty;
      if (list != null) {
         nonEmpty = list;
         if (list.isEmpty()) {
            nonEmpty = null;
         }
      } else {
         nonEmpty = null;
      }

      if (nonEmpty != null) {
         ElementDescriptor[] descriptors = (ElementDescriptor[]) nonEmpty.toArray(new ElementDescriptor[0]);
         if (descriptors != null) {
            return descriptors;
         }
      }

      return EMPTY_DESCRIPTORS;
   }

   /**
    * From API 31 the check looks at the fingerprint and hardware strings; earlier releases check
    * only whether the device name starts with generic.
    */
   public static boolean isEmulator() {
      if (Build.VERSION.SDK_INT >= 31) {
         return Build.FINGERPRINT.contains("generic") || Build.FINGERPRINT.contains("emulator") || Build.HARDWARE.contains("ranchu");
      } else {
         return Build.DEVICE.startsWith("generic");
      }
   }

   public static boolean hasInputType(@NonNull EditText editText) {
      boolean hasType;
      if (editText.getInputType() != 0) {
         hasType = true;
      } else {
         hasType = false;
      }

      return hasType;
   }

   /**
    * True only for content URIs whose authority is exactly media; null gives false.
    */
   public static boolean isMediaUri(@Nullable Uri uri) {
      boolean isMedia;
      if (uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority())) {
         isMedia = true;
      } else {
         isMedia = false;
      }

      return isMedia;
   }

   /**
    * Starts the request from the view's application context rather than from the view, and applies
    * the default transition.
    */
   public static final void loadResourceInto(@NonNull ImageFilterView view, @DrawableRes int resId) {
      com.bumptech.glide.a.c(view.getContext().getApplicationContext()).loadResource(resId).transition(ImageTransitions.defaultTransition()).into(view);
   }

   public static final void loadFileInto(@NonNull ShapeableImageView view, @NonNull File file) {
      com.bumptech.glide.a.c(view.getContext().getApplicationContext()).asType(Drawable.class).load(file).transition(ImageTransitions.defaultTransition()).into(view);
   }

   /**
    * Same request as loadResourceInto but without the default transition.
    */
   public static final void loadResource(@NonNull ImageFilterView view, @DrawableRes int resId) {
      com.bumptech.glide.a.c(view.getContext().getApplicationContext()).loadResource(resId).into(view);
   }

   public static final void loadResourceWithPlaceholder(@NonNull ShapeableImageView view, @DrawableRes int resId) {
      ((ImageRequestBuilder) com.bumptech.glide.a.c(view.getContext().getApplicationContext()).loadResource(resId).placeholder(R.drawable.bg_glide)).transition(ImageTransitions.defaultTransition()).into(view);
   }

   /**
    * Starts the request from the view itself and loads the file by the path string that
    * String.valueOf produces.
    */
   public static final void loadFileWithPlaceholder(@NonNull ShapeableImageView view, @NonNull File file) {
      ImageRequestManager requests = com.bumptech.glide.a.d(view);
      String path = String.valueOf(file);
      ((ImageRequestBuilder) requests.asType(Drawable.class).load(path).placeholder(R.drawable.bg_glide)).transition(ImageTransitions.defaultTransition()).into(view);
   }

   public static final void loadUrlWithPlaceholder(@NonNull ShapeableImageView imageView, @NonNull String url) {
      ((ImageRequestBuilder) com.bumptech.glide.a.d(imageView).asType(Drawable.class).load(url).placeholder(R.drawable.bg_glide)).transition(ImageTransitions.defaultTransition()).into(imageView);
   }

   public static final void loadUriInto(@NonNull ImageFilterView view, @NonNull Uri uri) {
      com.bumptech.glide.a.c(view.getContext().getApplicationContext()).loadUri(uri).transition(ImageTransitions.defaultTransition()).into(view);
   }

   /**
    * Combines the nodes mapped to keys. With no node, null keys or an empty array return null, one
    * key returns the mapped node itself, and several keys return a new CompositeNode holding each
    * mapped node; keys {"a","b"} add map.get("a") and then map.get("b"). With a node, each mapped
    * node is added to it and the same node is returned. Keys missing from the map give null
    * lookups, which are returned or added as they are.
    */
   @Nullable
   public static CompositeNode mergeNodes(@Nullable CompositeNode node, @Nullable String[] keys, Map nodesByKey) {
      int count;
      int index;
      if (node == null) {
         if (keys == null) {
            return null;
         } else {
            count = keys.length;
            if (count == 1) {
               return (CompositeNode) nodesByKey.get(keys[0]);
            } else if (count > 1) {
               node = new CompositeNode();

               for (index = 0; index < count; index++) {
                  node.add((CompositeNode) nodesByKey.get(keys[index]));
               }

               return node;
            } else {
               return node;
            }
         }
      } else if (keys != null && keys.length == 1) {
         node.add((CompositeNode) nodesByKey.get(keys[0]));
         return node;
      } else {
         if (keys != null) {
            count = keys.length;
            if (count > 1) {
               for (index = 0; index < count; index++) {
                  node.add((CompositeNode) nodesByKey.get(keys[index]));
               }
            }
         }

         return node;
      }
   }

   /**
    * Start and stop do nothing unless a subclass overrides them.
    */
   @Override
   public void onStart() {
   }

   @Override
   public void onStop() {
   }

   @NonNull
   public abstract IoUtils copyWith(@NonNull EncodedData data, Object value);

   @Nullable
   public abstract Object create(@NonNull EncodedData data);
}
