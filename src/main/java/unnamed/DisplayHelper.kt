/*
 * Groups unrelated helpers behind one class: instances implement stream, byte-range and JSON point
 * hooks, while the companion holds static utilities. Each instance carries only its type number.
 * Its count is fixed at 1, its data class is InputStream, and its close, copy and wrap methods act
 * only on their arguments. The companion computes full window bounds for an activity and prepares
 * parent directories. It also keeps a process-wide multiple-ads flag that is combined with a
 * reflected adapter setting, and it installs throttled click listeners. The AdManager singleton is
 * created lazily under a class lock.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.DisplayCutout
import android.view.View
import com.airbnb.lottie.parser.moshi.JsonReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.file.Files
import java.nio.file.attribute.FileAttribute
import java.util.Objects

/**
 * Of the shown members, only dataClass reads type; the shared instances in the companion differ
 * only by this number.
 */
class DisplayHelper(val type: Int) : Countable, ByteSource, ValueParser, Converter, Resource, Releasable {

    override val count: Int
        get() = 1

    /**
     * Type 19 and every other value both yield InputStream, so the switch never changes the
     * result.
     */
    override val dataClass: Class<InputStream>
        get() = when (type) {
            19 -> InputStream::class.java
            else -> InputStream::class.java
        }

    override fun close2(stream: InputStream) {
        stream.close()
    }

    override fun release() {
    }

    /**
     * Double-checked locking: the unlocked read skips the lock once AdManager.instance is set, and
     * the second read inside the lock stops two racing threads from building two managers. If the
     * resolved application object is null, requireNonNull throws.
     */
    fun getManager(context: Context): AdManager =
        AdManager.instance ?: synchronized(DisplayHelper::class.java) {
            AdManager.instance ?: AdManager(Objects.requireNonNull(ApplicationResolver.resolve(context))).also {
                AdManager.instance = it
            }
        }

    override fun openStream(file: File): InputStream = FileInputStream(file)

    /**
     * Copies length bytes starting at offset into a fresh array. System.arraycopy throws
     * IndexOutOfBoundsException when offset + length passes bytes.size, as with offset 6 and
     * length 5 on 10 bytes, and a negative length fails earlier at allocation.
     */
    override fun copyRange(offset: Int, length: Int, bytes: ByteArray): ByteArray {
        val result = ByteArray(length)
        System.arraycopy(bytes, offset, result, 0, length)
        return result
    }

    override fun wrapBytes(bytes: ByteArray): ByteArrayInputStream = ByteArrayInputStream(bytes)

    override fun onSetup(composition: Composition) {
    }

    /**
     * Arrays and objects both go to KeyframeParser.parseValue. A bare number starts an inline
     * pair, so with scale 2 the tokens 3 and 4 give PointF(6, 8), and any trailing values are
     * skipped. Any other token is reported through UpdateHelper and yields null.
     */
    override fun parsePoint(reader: JsonReader, scale: Float): Any? {
        val token: JsonReader.Token = reader.peek()
        if (token == JsonReader.Token.BEGIN_ARRAY) {
            return KeyframeParser.parseValue(reader, scale)
        }
        if (token != JsonReader.Token.BEGIN_OBJECT) {
            if (token != JsonReader.Token.NUMBER) {
                UpdateHelper.unexpectedToken(token, "Cannot convert json to point. Next token is ")
                return null
            }
            val point = PointF(reader.nextDouble().toFloat() * scale, reader.nextDouble().toFloat() * scale)
            while (reader.hasNext()) {
                reader.skipValue()
            }
            return point
        }
        return KeyframeParser.parseValue(reader, scale)
    }

    override fun onEvent(i: Int, composition: Composition, graph: androidx.camera.camera2.pipe.graph.a) {
    }

    companion object {
        val TYPE_NONE = 0
        val TYPE_1 = DisplayHelper(1)
        val TYPE_10 = DisplayHelper(10)
        val TYPE_11 = DisplayHelper(11)
        val TYPE_12 = DisplayHelper(12)
        val TYPE_13 = DisplayHelper(13)
        val TYPE_14 = DisplayHelper(14)
        val TYPE_15 = DisplayHelper(15)
        val TYPE_16 = DisplayHelper(16)
        val TYPE_4 = DisplayHelper(4)
        val TYPE_5 = DisplayHelper(5)
        val TYPE_6 = DisplayHelper(6)
        val TYPE_7 = DisplayHelper(7)
        val TYPE_9 = DisplayHelper(9)

        // Reads the window bounds through hidden configuration fields and widens them by the navigation bar and display cutout.
        fun getDisplayBounds(activity: Activity): Rect {
            // Starts from the window bounds in multi-window mode, or from the app bounds
            // otherwise. If any of the four reflective steps fails, the default display's rect
            // size is used instead.
            val displayBounds = Rect()
            val configuration: Configuration = activity.getResources().getConfiguration()
            try {
                val configurationWindowConfiguration: Field = Configuration::class.java.getDeclaredField("windowConfiguration")
                configurationWindowConfiguration.setAccessible(true)
                val windowConfiguration: Any = configurationWindowConfiguration.get(configuration)
                if (activity.isInMultiWindowMode()) {
                    val windowConfigurationGetBounds: Method = windowConfiguration.javaClass.getDeclaredMethod("getBounds")
                    displayBounds.set(windowConfigurationGetBounds.invoke(windowConfiguration) as Rect)
                } else {
                    val windowConfigurationGetAppBounds: Method = windowConfiguration.javaClass.getDeclaredMethod("getAppBounds")
                    displayBounds.set(windowConfigurationGetAppBounds.invoke(windowConfiguration) as Rect)
                }
            } catch (e: NoSuchFieldException) {
                Log.w("er2", e)
                activity.getWindowManager().getDefaultDisplay().getRectSize(displayBounds)
            } catch (e: NoSuchMethodException) {
                Log.w("er2", e)
                activity.getWindowManager().getDefaultDisplay().getRectSize(displayBounds)
            } catch (e: IllegalAccessException) {
                Log.w("er2", e)
                activity.getWindowManager().getDefaultDisplay().getRectSize(displayBounds)
            } catch (e: InvocationTargetException) {
                Log.w("er2", e)
                activity.getWindowManager().getDefaultDisplay().getRectSize(displayBounds)
            }
            val defaultDisplay: Display = activity.getWindowManager().getDefaultDisplay()
            val outDisplaySize = Point()
            // The real size covers the whole panel including system bars, and it is the target the
            // bounds are widened toward.
            defaultDisplay.getRealSize(outDisplaySize)
            // The navigation bar is added back on one side only, chosen by which edge then meets
            // the real size. With bottom 2200, a 140 px bar and a real height of 2340, bottom
            // becomes 2340. Failing that, the right edge is tried the same way, and last a left
            // edge equal to the bar height moves to 0. A missing dimen leaves the bar height at 0.
            if (!activity.isInMultiWindowMode()) {
                val navBarResourceId: Resources = activity.getResources()
                val navBarIdentifier: Int = navBarResourceId.getIdentifier("navigation_bar_height", "dimen", "android")
                var navBarHeight = 0
                if (navBarIdentifier > 0) {
                    navBarHeight = navBarResourceId.getDimensionPixelSize(navBarIdentifier)
                }
                val bottom: Int = displayBounds.bottom + navBarHeight
                if (bottom == outDisplaySize.y) {
                    displayBounds.bottom = bottom
                } else {
                    val right: Int = displayBounds.right + navBarHeight
                    if (right == outDisplaySize.x) {
                        displayBounds.right = right
                    } else {
                        if (displayBounds.left == navBarHeight) {
                            displayBounds.left = 0
                        }
                    }
                }
            }
            // Once the bounds span the real size in both directions, no cutout correction is
            // needed.
            if ((displayBounds.width() >= outDisplaySize.x) && (displayBounds.height() >= outDisplaySize.y)) {
                return displayBounds
            }
            var getDisplayInfoMethodName = "getDisplayInfo"
            var getDisplayInfoClassName = "android.view.DisplayInfo"
            var displayCutout: DisplayCutout? = null
            var outDisplayInfoVar: Any
            // Multi-window bounds are returned without any cutout adjustment.
            if (activity.isInMultiWindowMode()) {
                return displayBounds
            } else {
                try {
                    val getDisplayMethodParameterClasses = arrayOfNulls<Class<*>>(1)
                    val getDisplayInfoConstructor = arrayOfNulls<Any>(1)
                    // Builds a DisplayInfo, fills it through Display.getDisplayInfo and reads its
                    // displayCutout field. Any reflective failure is logged and leaves the cutout
                    // null, so the bounds are returned as they stand.
                    val outDisplayInfoClass: Class<*> = Class.forName(getDisplayInfoClassName)
                    val outDisplayInfoConstructor: Constructor<*> = outDisplayInfoClass.getConstructor()
                    outDisplayInfoConstructor.setAccessible(true)
                    outDisplayInfoVar = outDisplayInfoConstructor.newInstance()
                    getDisplayMethodParameterClasses[0] = outDisplayInfoVar.javaClass
                    getDisplayInfoConstructor[0] = outDisplayInfoVar
                    val getDisplayInfoMethod: Method = defaultDisplay.javaClass.getDeclaredMethod(getDisplayInfoMethodName, *getDisplayMethodParameterClasses)
                    getDisplayInfoMethod.setAccessible(true)
                    getDisplayInfoMethod.invoke(defaultDisplay, *getDisplayInfoConstructor)
                    val displayInfoCutoutVar: Field = outDisplayInfoVar.javaClass.getDeclaredField("displayCutout")
                    displayInfoCutoutVar.setAccessible(true)
                    val potentialDisplayCutout: Any? = displayInfoCutoutVar.get(outDisplayInfoVar)
                    if (potentialDisplayCutout is DisplayCutout) {
                        displayCutout = potentialDisplayCutout
                    }
                } catch (e: ClassNotFoundException) {
                    Log.w("er2", e)
                } catch (e: NoSuchMethodException) {
                    Log.w("er2", e)
                } catch (e: NoSuchFieldException) {
                    Log.w("er2", e)
                } catch (e: IllegalAccessException) {
                    Log.w("er2", e)
                } catch (e: InvocationTargetException) {
                    Log.w("er2", e)
                } catch (e: InstantiationException) {
                    Log.w("er2", e)
                }
                // Each edge whose gap to the screen edge equals that side's safe inset is pushed
                // out to the edge; for example, top 80 with a safe top inset of 80 becomes 0.
                // Edges with any other gap are left alone.
                if (displayCutout != null) {
                    if (displayBounds.left == displayCutout.getSafeInsetLeft()) {
                        displayBounds.left = 0
                    }
                    if (outDisplaySize.x - displayBounds.right == displayCutout.getSafeInsetRight()) {
                        displayBounds.right += displayCutout.getSafeInsetRight()
                    }
                    if (displayBounds.top == displayCutout.getSafeInsetTop()) {
                        displayBounds.top = 0
                    }
                    if (outDisplaySize.y - displayBounds.bottom == displayCutout.getSafeInsetBottom()) {
                        displayBounds.bottom += displayCutout.getSafeInsetBottom()
                    }
                }
                return displayBounds
            }
        }

        /**
         * Returns quietly when the file has no parent. A regular file in the way is deleted only
         * when it is named firebaseSessions, and if that delete fails the method logs and stops.
         */
        fun ensureParentDirectory(file: File) {
            val parentFile = file.parentFile ?: return

            if (parentFile.exists() && !parentFile.isDirectory) {
                if ("firebaseSessions" == parentFile.name) {
                    if (!parentFile.delete()) {
                        Logger.logFailure(parentFile, "Failed to delete conflicting file: ")
                        return
                    }
                }
            }

            // On API 26 and later, Files.createDirectories builds missing ancestors, and any
            // failure, including a differently named file occupying the path, surfaces as
            // IOException. Older releases use mkdirs and only log, and a directory that exists
            // after mkdirs fails counts as success.
            if (!parentFile.isDirectory) {
                if (Build.VERSION.SDK_INT >= 26) {
                    try {
                        Files.createDirectories(parentFile.toPath(), *arrayOfNulls<FileAttribute<*>>(0))
                    } catch (e: Exception) {
                        throw IOException("Failed to create directory: $parentFile", e)
                    }
                } else {
                    if (!parentFile.mkdirs() && !parentFile.isDirectory) {
                        Logger.logFailure(parentFile, "Failed to create directory: ")
                    }
                }
            }
        }


        // ============ Multiple Ads Per Ad Unit Restriction Methods ============

        var multipleAdsEnabled: Boolean = false

        /**
         * Sets the multiple-ads-per-ad-unit flag when the bundle holds "true" for it.
         */
        fun readMultipleAdsFlag(bundle: Bundle) {
            // Only the exact string true sets the flag. Any other value, a missing key, or a
            // non-string value that getString returns as null leaves the flag unchanged, and
            // nothing here clears it once set.
            if (bundle.containsKey("enable_multiple_ads_per_unit")) {
                val enabled = bundle.getString("enable_multiple_ads_per_unit")
                if ("true" == enabled) {
                    multipleAdsEnabled = true
                }
            }
        }

        /**
         * Returns true when the Mintegral adapter setting restricts multiple ads per ad unit,
         * or when the "enable_multiple_ads_per_unit" flag has been set.
         */
        fun isMultipleAdsRestricted(): Boolean {
            var restricted = false
            // Each listed reflective failure is swallowed and leaves restricted false, so the
            // answer then rests on the stored flag alone.
            try {
                val settingsClass = Class.forName("com.google.android.gms.ads.internal.adaptersettings.AdapterSettings")
                val getInstance = settingsClass.getDeclaredMethod("getInstance")
                getInstance.isAccessible = true
                val settingsInstance = getInstance.invoke(null)
                val getBoolean = settingsInstance.javaClass.getDeclaredMethod("getBoolean", String::class.java, Boolean::class.javaPrimitiveType)
                getBoolean.isAccessible = true
                restricted = getBoolean.invoke(settingsInstance, "adapter:mintegral_android_restrict_multiple_ads", false) as Boolean
            } catch (e: ClassNotFoundException) {
            } catch (e: NoSuchMethodException) {
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            } catch (e: NullPointerException) {
            }
            return restricted || multipleAdsEnabled
        }


        /**
         * Replaces any click listener already on the view; delayMs and action are passed to
         * ThrottledClickListener together with a fixed 0.
         */
        fun setDebouncedClickListener(view: View, delayMs: Long, action: ClickAction) {
            view.setOnClickListener(ThrottledClickListener(delayMs, action, 0))
        }
    }
}
