/*
 * Collects helpers in the companion of an abstract component whose subclasses supply status,
 * readiness, activity and close callbacks. None of the companion helpers reads instance state, so
 * they are called on the class itself. They fall into a few groups: checks that throw on bad
 * input, task and resource plumbing (background logging, suspending on a PendingTask, closing),
 * view and device utilities, notification-delegation setup, and ad request checks and extras. In
 * several helpers the order of the checks decides which error or result a caller sees first.
 */
package unnamed

import android.content.ComponentCallbacks
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.util.TypedValue
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Subclasses must implement the four abstract callbacks; onCancelChanged may be left as its empty
 * default.
 */
abstract class CoreUtils : ManagedComponent {

    open fun onCancelChanged(z: Boolean) {}

    abstract fun onStatusChanged(status: Int)

    abstract fun isReady(): Boolean

    abstract fun setActive(active: Boolean)

    abstract fun onClose()

    companion object {

        val FLAG_NONE = 0
        val DEFAULT_FLAGS =  0

        // Zero passes; a negative value throws with the label and value in the message, so
        // checkNonNegative(-3, "timeout") reports "timeout (-3) must be >= 0".
        fun checkNonNegative(l : Long, str : String) {
            if (l < 0) {
                throw IllegalArgumentException(
                    "$str ($l) must be >= 0"
                )
            }
        }

        // The caller passes whether the exact result was reached; false throws
        // ArithmeticException, and true returns with no effect.
        fun checkRoundingNecessary(z : Boolean) {
            if (!z) {
                throw java.lang.ArithmeticException(
                    "mode was UNNECESSARY, but rounding was necessary"
                )
            } else {
                return
            }
        }

        fun logAsync(
            level: Level,
            executor: Executor,
            e: Exception?,
            str: String,
            vararg objArr: Any?
        ) {
            // The message, its arguments and the exception are packed into a LogAction here, on
            // the calling thread.
            val action = LogAction(level, e, str, objArr, 13, false)
            val threshold = LogDefaults.threshold
            // MeasurementContext.current() is read before the hop to the executor and handed to
            // ContextRunnable together with the action.
            val context = MeasurementContext.current()
            val ref = Ref.ObjectRef<Any?>()
            val runnable = ContextRunnable(12, ref, context, action)
            // logAsync returns as soon as the runnable is handed over; when and on which thread
            // the LogAction runs is up to the executor.
            executor.execute(runnable)
        }

        // A task that is already complete is answered without suspending; otherwise the coroutine
        // suspends until the task's completion listener fires.
        suspend fun awaitTask(task: PendingTask): Any? {
            if (task.isComplete()) {
                val t = task.getException()
                // The exception is checked before the canceled flag, so a task that failed and was
                // also canceled rethrows its own exception rather than a CancellationException.
                when {
                    // if it throw any exception
                    t != null -> throw t
                    task.canceled
                        -> throw CancellationException("Task $task was cancelled normally.")
                    else -> return task.getResult()
                }
            }

            // The listener runs on TaskExecutors.IMMEDIATE, and TaggedDelegate is the only holder
            // of the continuation, so it is what resumes the coroutine with the task's outcome.
            return suspendCancellableCoroutine<Any?> { continuation ->
                task.addOnCompleteListener(TaskExecutors.IMMEDIATE, TaggedDelegate(28, continuation))
            }
        }

        fun closeResource(resource : AutoCloseable ? , e : Throwable ?) {
            // A null resource is ignored.
            if (resource == null) {
                return
            } else if (e != null) {
                // With a pending exception e, any Throwable raised while closing is passed to
                // CommonUtils.addSuppressed with e instead of escaping, so e stays the error the
                // caller reports.
                try {
                    HashCombiner.close(resource)
                } catch (th : Throwable) {
                    CommonUtils.addSuppressed(e, th)
                }
            } else if (resource is AutoCloseable) {
                // Without a pending exception, close() runs directly and its failure propagates to
                // the caller.
                resource.close()
            } else if (resource is ExecutorService) {
                val executorService : ExecutorService = resource
                if ((executorService == ForkJoinPool.commonPool())) {
                    return
                } else {
                    var isInterrupt = false
                    val isTerminated = executorService.isTerminated
                    if (!isTerminated) {
                        executorService.shutdown()
                        var isTerminate = isTerminated
                        while (!isTerminate) {
                            try {
                                isTerminate = executorService.awaitTermination(1, TimeUnit.DAYS)
                            } catch (e : InterruptedException) {
                                if (!isInterrupt) {
                                    isInterrupt = true
                                    executorService.shutdownNow()
                                }
                            }
                        }
                        if (isInterrupt) {
                            Thread.currentThread().interrupt()
                        }
                    }
                }
            } else if (resource is TypedArray) {
                resource.recycle()
            } else if (resource is MediaMetadataRetriever) {
                resource.release()
            } else if (resource !is MediaDrm) {
                AudioConfigNoop.unsupported()
            } else {
                resource.release()
            }
        }

        fun dpToPx(context: Context, f: Float): Int {
            // Returns 0 when resources are null. Unit 1 is TypedValue.COMPLEX_UNIT_DIP. The 0.5 is
            // added after scaling and the result is truncated: 10f at density 2.0 gives 10 × 2
            // + 0.5 = 20.5, so 20.
            val resources = context.resources
            return if (resources == null) 0 else (TypedValue.applyDimension(
                1,
                f,
                resources.displayMetrics
            ) + 0.5f)
                .toInt()
        }

        // A component that implements KoinAware answers with its own koin; any other falls back to
        // the shared AnalyticsSource.instance, and when that is null Logger3.fail is called and,
        // if it returns, the result is null.
        fun getKoin2(componentCallBacks: ComponentCallbacks): a72? = when (componentCallBacks) {
            is KoinAware -> componentCallBacks.koin
            else -> AnalyticsSource.instance ?: run {
                Logger3.fail("KoinApplication has not been started")
                null
            }
        }

        fun initNotificationDelegation(context: Context) {

            val sharedPreferences = ScopeUtils.getPreferences(context)
            // Work happens only while the preference proxy_notification_initialized is false; once
            // it is true the call returns at once.
            if (!sharedPreferences.getBoolean("proxy_notification_initialized", false)) {

                 // Delegation defaults to true unless the manifest meta-data holds the key set to
                 // false: a missing package manager, missing meta-data, an absent key or
                 // NameNotFoundException all give true.
                 val isDefaultProxyEnabled =
                     try {
                         val applicationContext = context.applicationContext
                         val packageManager = applicationContext.packageManager
                         packageManager?.getApplicationInfo(
                             applicationContext.packageName, PackageManager.GET_META_DATA
                         )?.metaData?.let {
                             if (it.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                 it.getBoolean("firebase_messaging_notification_delegation_enabled")
                             } else {
                                 true
                             }
                         } ?: true
                     } catch (e: PackageManager.NameNotFoundException) {
                         true
                     }

                // On API 29 and above the task runs synchronously on the calling thread through
                // run(); below that, CommonUtils.forResult(null) is called and its result dropped,
                // so no task runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    val successfulStatus = ResultConsumer()
                     val type = NotificationDelegationTask(
                        context,
                        isDefaultProxyEnabled,
                        successfulStatus
                    )
                    type.run()
                } else {
                    CommonUtils.forResult(null)
                }
            }
        }

        // Each device test needs the manufacturer or brand to match and then the device code, all
        // compared ignoring case, so brand "HUAWEI" with device "hwane" passes while the same
        // device code under another brand does not.
        fun isHuawei(): Boolean = (Build.MANUFACTURER.equals("Huawei", ignoreCase = true) ||
                Build.BRAND.equals("Huawei", ignoreCase = true)) && Build.DEVICE.equals("HWANE", ignoreCase = true)

        fun isNokia(): Boolean = (Build.MANUFACTURER.equals("Nokia", ignoreCase = true) ||
                Build.BRAND.equals("Nokia", ignoreCase = true)) && (
                Build.DEVICE.equals("B2N", ignoreCase = true) || Build.DEVICE.equals(
            "B2N_sprout",
            ignoreCase = true
        )
                        )

        fun isOnePlus6(): Boolean = (Build.MANUFACTURER.equals("OnePlus", ignoreCase = true) ||
                Build.BRAND.equals("OnePlus", ignoreCase = true)) && Build.DEVICE.equals("OnePlus6", ignoreCase = true)

        fun isOnePlus6T(): Boolean = (Build.MANUFACTURER.equals("OnePlus", ignoreCase = true) ||
                Build.BRAND.equals("OnePlus", ignoreCase = true)) && Build.DEVICE.equals("OnePlus6T", ignoreCase = true)

        fun isRedmiJoyeuse(): Boolean = (Build.MANUFACTURER.equals("Redmi", ignoreCase = true) ||
                Build.BRAND.equals("Redmi", ignoreCase = true)) && Build.DEVICE.equals("joyeuse", ignoreCase = true)

        // Beyond brand and device, the upper-cased model is given to wp3.P together with "SM-A057"
        // as a third condition.
        fun isSamsungA05s(): Boolean = (Build.MANUFACTURER.equals("Samsung", ignoreCase = true) ||
                Build.BRAND.equals("Samsung", ignoreCase = true)) &&
                Build.DEVICE.equals("a05s", ignoreCase = true) &&
                wp3.P(Build.MODEL.uppercase(), "SM-A057", false)

        // This and isSamsungOn7 also require API 27 (O_MR1) or higher; the same device on API 26
        // returns false.
        fun isSamsungJ7(): Boolean =
            (Build.MANUFACTURER.equals("Samsung", ignoreCase = true) || Build.BRAND.equals(
                "Samsung",
                ignoreCase = true
            )) &&
                    Build.DEVICE.equals("J7XELTE", ignoreCase = true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1

        fun isSamsungOn7(): Boolean =
            (Build.MANUFACTURER.equals("Samsung", ignoreCase = true) || Build.BRAND.equals(
                "Samsung",
                ignoreCase = true
            )) &&
                    Build.DEVICE.equals("ON7XELTE", ignoreCase = true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1

        // Any one of the three device codes counts as a match.
        fun isSamsungQ4(): Boolean = (Build.MANUFACTURER.equals(
                "Samsung",
                ignoreCase = true
            ) || Build.BRAND.equals("Samsung", ignoreCase = true)) &&
                (Build.DEVICE.equals("q4q", ignoreCase = true) || Build.DEVICE.equals(
                    "SCG16",
                    ignoreCase = true
                ) || Build.DEVICE.equals("SC-55C", ignoreCase = true))

        // Glide.with(view) ties the request to the lifecycle of the view's host, and the same
        // ImageLoadOptions defaults are applied here and in loadShapeableImage.
        fun loadImageIntoView(imageFilterView: ImageFilterView, drawableId: Int): Unit {
            Glide.with(imageFilterView).load(drawableId).D(ImageLoadOptions.defaults()).into(imageFilterView)
        }

        fun loadShapeableImage(shapeableImageView: ShapeableImageView, drawableId: Int): Unit {
            Glide.with(shapeableImageView).load(drawableId).D(ImageLoadOptions.defaults()).into(shapeableImageView)
        }

        fun validateAdIds(adUnitId: String?, placementId: String?): Status2? {
            // TextUtils.isEmpty treats null and "" alike, so both fail; the ad unit ID is checked
            // first, only the first failure is returned with code 101 and logged at error level
            // under zw7, and null means both IDs are present.
            if (TextUtils.isEmpty(adUnitId)) {
                val status =  CommonUtils.createAdError(
                    101,
                    "Missing or invalid ad Unit ID configured for this ad source instance in the AdMob or Ad Manager UI."
                )
                Log.e("zw7", status.toString())
                return status
            }
            if (TextUtils.isEmpty(placementId)) {
                val status = CommonUtils.createAdError(
                    101,
                    "Missing or invalid Placement ID configured for this ad source instance in the AdMob or Ad Manager UI."
                )
                Log.e("zw7", status.toString())
                return status
            }
            return null
        }

        fun validateBiddingIds(
            adUnitId: String?,
            placementId: String?,
            biddingSignal: String?
        ): Status2? {

            // ID problems win: a request missing both the ad unit ID and the signal gets the 101
            // ad-unit error, and the 103 signal error, logged at warning level, is reached only
            // when both IDs are present.
            val status = validateAdIds(adUnitId, placementId)
            if (status != null) {
                return status
            }
            if (TextUtils.isEmpty(biddingSignal)) {
                val status = CommonUtils.createAdError(
                    103,
                    "Missing or invalid Mintegral bidding signal in this ad request."
                )
                Log.w("zw7", status.toString())
                return status
            }
            return null
        }

        val ZERO_HANDLER = DefaultHandler(0)

       val TIMEOUT_STEPS : Array<TimeoutStep> = arrayOf(TimeoutStep(120000000000L),  TimeoutStep(300000000000L))

        val RETRY_POLICY = RetryPolicy(21)

        // Only the first two pairs are read.
        fun buildBundle(vararg pairs: Pair<String, Long>) = Bundle().apply {
            // When the LONG_EXTRAS_ENABLED flag is off, the bundle comes back empty.
            if (AdsComponents.instance.flags
                    .get(ConfigKeys.LONG_EXTRAS_ENABLED) as Boolean) {
                for (i in 0 until 2) {
                    // Pairs with an empty key or a value of zero or less are skipped: ("a", 0) and
                    // ("b", 5) yield a bundle holding only b=5.
                    if (!TextUtils.isEmpty(pairs[i].first) && pairs[i].second > 0)
                        this.putLong(pairs[i].first, pairs[i].second)
                }
            }
        }
    }

}
