/*
 * Restarts activities, runs spring-animation frames, decides whether to show an app-open ad, loads
 * emoji font metadata and performs a set of small view, camera and fragment callbacks, all from
 * one Runnable. The constructor stores an integer kind and an untyped target, and run picks the
 * action from kind and casts target to the type that action expects. Every branch casts target
 * without checking, so the caller must pair each kind with a target of the right type, or run
 * throws ClassCastException. The instance keeps no state beyond these two fields; the branches
 * that continue later hand their follow-up work to a Handler, the Choreographer or the GL thread.
 */
package unnamed

import android.animation.ValueAnimator
import android.app.Activity
import android.opengl.GLSurfaceView
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import android.view.Choreographer

import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode
import androidx.fragment.app.Fragment

import com.bytedance.sdk.openadsdk.activity.single.TTAdActivity
import com.bytedance.sdk.openadsdk.activity.single.TTAppOpenAdActivity
import com.bytedance.sdk.openadsdk.activity.single.TTAppOpenAdTransActivity
import com.bytedance.sdk.openadsdk.activity.single.TTBaseActivity
import com.bytedance.sdk.openadsdk.activity.single.TTBaseLandingPageActivity
import com.bytedance.sdk.openadsdk.activity.single.TTBaseVideoActivity
import com.bytedance.sdk.openadsdk.activity.single.TTCeilingLandingPageActivity
import com.bytedance.sdk.openadsdk.activity.single.TTDelegateActivity
import com.bytedance.sdk.openadsdk.activity.single.TTFullScreenExpressVideoActivity
import com.bytedance.sdk.openadsdk.activity.single.TTFullScreenVideoActivity
import com.bytedance.sdk.openadsdk.activity.single.TTLandingPageActivity
import com.bytedance.sdk.openadsdk.activity.single.TTPlayableLandingPageActivity
import com.bytedance.sdk.openadsdk.activity.single.TTRewardExpressVideoActivity
import com.bytedance.sdk.openadsdk.activity.single.TTRewardVideoActivity
import com.bytedance.sdk.openadsdk.activity.single.TTVideoLandingPageActivity
import com.bytedance.sdk.openadsdk.activity.single.TTVideoLandingPageLink2Activity
import com.bytedance.sdk.openadsdk.activity.single.TTWebsiteActivity
import com.google.android.gms.ads.AdActivity
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.slider.Slider
import com.mbridge.msdk.config.component.asy.AsyCpt

import dev.pegasus.colorpickerview.ColorPickerView

import java.lang.reflect.Method
import java.nio.MappedByteBuffer
import java.util.AbstractMap

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.cartoon.FragmentCartoonResult
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.colorPop.FragmentColorPopResult
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.enhance.FragmentEnhanceResult
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.filters.FragmentFilters

class SwitchRunnable: java.lang.Runnable {
    /**
     * Selects the branch in run; values 0 through 28 each have their own branch, and every other
     * value, negative ones included, takes the final else branch.
     */
    @JvmField
    val kind: Int
    /**
     * Object the chosen branch acts on; it is stored untyped and cast only inside run, so a target
     * of the wrong type for kind shows up only when the runnable executes.
     */
    @JvmField
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Does its work on whichever thread calls it; branches 0, 1 and 28 post further work to a
     * Handler, the Choreographer or a GL render thread, and the rest finish inline before
     * returning.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // A finishing activity is left alone. On API 28 and above recreate is always used.
                // Older releases may take a reflective relaunch path, which falls back to recreate
                // whenever a reflective member is absent, a field reads null or anything throws.
                val activity = target as Activity
                if (!activity.isFinishing) {
                    val handler: Handler = ActivityRestarter.mainHandler
                    // relaunchMethod may be null; it is invoked only on API 26 and 27, and the
                    // condition below has already routed those levels to recreate when it is null.
                    val method: Method? = ActivityRestarter.relaunchMethod
                    // sdkInt is reused further down as a 0/1 flag that says whether to invoke
                    // relaunchMethod.
                    var sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        // Because && binds tighter than ||, this reads as (API 26 or 27 without
                        // relaunchMethod) or (neither stop method found). Example: API 27 with
                        // relaunchMethod and performStopMethod present goes on to the reflective
                        // path, while API 24 with both stop methods null recreates here.
                        if ((sdkInt == 26 || sdkInt == 27) && method == null || ActivityRestarter.performStopMethod == null && ActivityRestarter.performStopLegacyMethod == null) {
                            activity.recreate()
                        } else {
                            try {
                                // A null token or a null activity thread drops through to the
                                // plain recreate after these checks.
                                val obj = ActivityRestarter.tokenField[activity]
                                if (obj != null) {
                                    val obj2 = ActivityRestarter.activityThreadField[activity]
                                    if (obj2 != null) {
                                        val application = activity.getApplication()
                                        // The callbacks object is bound to this activity and
                                        // registered on the application before the relaunch
                                        // starts; the finally block below posts its
                                        // unregistration, so it stays registered across the
                                        // relaunch call.
                                        val lifecycleCallbacks = LifecycleCallbacks(
                                            activity
                                        )
                                        application.registerActivityLifecycleCallbacks(
                                            lifecycleCallbacks
                                        )
                                        // Posted to the main handler, so it runs only after this
                                        // runnable returns, and it receives the callbacks and the
                                        // token read above.
                                        handler.post(
                                            DelayedRunnable(
                                                1,
                                                lifecycleCallbacks,
                                                obj
                                            )
                                        )
                                        // Maps API 26 and 27 to 1, which invokes relaunchMethod,
                                        // and every other level reaching this point to 0, which
                                        // uses recreate.
                                        if (sdkInt == 26 || sdkInt == 27) {
                                            sdkInt = 1
                                        } else {
                                            sdkInt = 0
                                        }
                                        try {
                                            if (sdkInt != 0) {
                                                // Called reflectively on the activity thread object
                                                // with nine arguments: the token first, int 0
                                                // fourth, false fifth, eighth and ninth, and null
                                                // elsewhere. The count and order must match
                                                // relaunchMethod's parameters or invoke throws, and
                                                // the outer catch then falls back to recreate.
                                                method!!.invoke(
                                                    obj2,
                                                    *arrayOf<Any?>(
                                                        obj,
                                                        null,
                                                        null,
                                                        Integer.valueOf(0),
                                                        java.lang.Boolean.FALSE,
                                                        null,
                                                        null,
                                                        java.lang.Boolean.FALSE,
                                                        java.lang.Boolean.FALSE
                                                    )
                                                )
                                            } else {
                                                // Levels below 26 still register the callbacks and
                                                // post both runnables, but restart through the
                                                // public recreate.
                                                activity.recreate()
                                            }
                                        } finally {
                                            // Posted from finally, so the callbacks are
                                            // unregistered whether the relaunch returned or threw;
                                            // being a plain post on the same handler, it runs
                                            // after the DelayedRunnable queued above.
                                            handler.post(
                                                UnregisterRunnable(
                                                    1,
                                                    application,
                                                    lifecycleCallbacks
                                                )
                                            )
                                        }
                                        return
                                    }
                                }
                                activity.recreate()
                                return
                            } catch (th: Throwable) {
                                // Reached by any failure while reading the fields or relaunching;
                                // when the failure came from invoke, the unregister runnable has
                                // already been posted by the finally block.
                                activity.recreate()
                            }
                        }
                    }
                }
                return
            }
            1 -> {
                // Advances every queued PropertyAnimation by one frame, compacts the list, then
                // posts the next frame while any animation remains, so the frame loop keeps itself
                // going until all animations settle.
                val frameScheduler = (target as FrameScheduler).schedulerRef.value as FrameScheduler
                val uptimeMillis = SystemClock.uptimeMillis()
                val arrayList = frameScheduler.animations
                // Two clock reads: uptimeMillis is the frame time stored into each animation, and
                // uptimeMillis2 decides whether a start delay has passed.
                val uptimeMillis2 = SystemClock.uptimeMillis()
                var i = 0
                // The index is advanced before the body so the continue below moves on; slots
                // nulled by finished animations are skipped, not removed, so indices stay valid
                // for the whole pass.
                while (i < arrayList.size) {
                    val propertyAnimation2 = arrayList[i] as PropertyAnimation?
                    i++
                    if (propertyAnimation2 != null) {
                        // A map entry means the animation was started with a delay. It stays
                        // paused while the stored time is at or after now and begins stepping once
                        // the time is strictly earlier: a start time of 1000 skips at 1000 and
                        // runs at 1001, when the entry is also removed.
                        val longValue = frameScheduler.delayedStartTimes[propertyAnimation2] as Long?
                        if (longValue != null) {
                            // still waiting for its start delay
                            if (longValue >= uptimeMillis2) {
                                continue
                            }
                            frameScheduler.delayedStartTimes.remove(propertyAnimation2)
                        }
                        val lastFrameTime = propertyAnimation2.lastFrameTime
                        // A zero lastFrameTime marks the first frame: it only records the time and
                        // reports the current position, so the first real step has a measured
                        // interval to use.
                        if (lastFrameTime == 0L) {
                            propertyAnimation2.lastFrameTime = uptimeMillis
                            propertyAnimation2.updatePosition(propertyAnimation2.position)
                        } else {
                            propertyAnimation2.lastFrameTime = uptimeMillis
                            val durationScale = FrameScheduler.getInstance().durationScale
                            // Elapsed time is divided by the duration scale, so a smaller scale
                            // gives a longer step: 16 ms at scale 0.5 becomes 32 ms, and at 2.0 it
                            // becomes 8 ms. A scale of exactly 0 uses Int.MAX_VALUE ms instead of
                            // dividing by zero.
                            val deltaT: Long =
                                if (durationScale == 0.0f) {
                                    Int.MAX_VALUE.toLong()
                                } else {
                                    ((uptimeMillis - lastFrameTime) / durationScale).toLong()
                                }
                            val isRestart = propertyAnimation2.restart
                            // Float.MAX_VALUE marks "no pending target" throughout this branch;
                            // any other value is a target change that has not been applied yet.
                            val pendingTarget = propertyAnimation2.pendingTarget
                            val z: Boolean
                            // A restart applies any pending target, jumps straight to the spring
                            // target, zeroes velocity and counts as settled, without stepping the
                            // spring.
                            if (isRestart) {
                                if (pendingTarget != Float.MAX_VALUE) {
                                    propertyAnimation2.spring.targetValue = pendingTarget.toDouble()
                                    propertyAnimation2.pendingTarget = Float.MAX_VALUE
                                }
                                propertyAnimation2.position = propertyAnimation2.spring.targetValue.toFloat()
                                propertyAnimation2.velocity = 0.0f
                                propertyAnimation2.restart = false
                                z = true
                            } else {
                                val currentSpring: Spring = propertyAnimation2.spring
                                val startPosition = propertyAnimation2.position
                                val startVelocity = propertyAnimation2.velocity
                                // With a target change pending, the interval is split in half: the
                                // first half steps toward the old target, the target is then
                                // replaced, and the second half continues from the midpoint state.
                                // Example: deltaT 33 gives two 16 ms steps, because integer
                                // division drops 1 ms.
                                if (pendingTarget != Float.MAX_VALUE) {
                                    val j2 = deltaT / 2
                                    val step: SpringState = currentSpring
                                        .step(startPosition, startVelocity, j2)
                                    val nextSpring: Spring = propertyAnimation2.spring
                                    nextSpring.targetValue = propertyAnimation2.pendingTarget.toDouble()
                                    propertyAnimation2.pendingTarget = Float.MAX_VALUE
                                    val step2 = nextSpring
                                        .step(step.value, step.velocity, j2)
                                    propertyAnimation2.position = step2.value
                                    propertyAnimation2.velocity = step2.velocity
                                } else {
                                    val step3 = currentSpring
                                        .step(startPosition, startVelocity, deltaT)
                                    propertyAnimation2.position = step3.value
                                    propertyAnimation2.velocity = step3.velocity
                                }
                                // Clamped to the range from minValue to maxValue before the settle
                                // test, so a spring overshooting a bound is judged at that bound.
                                propertyAnimation2.position =
                                    max(
                                        propertyAnimation2.position,
                                        propertyAnimation2.minValue
                                    )
                                propertyAnimation2.position =
                                    min(
                                        propertyAnimation2.position,
                                        propertyAnimation2.maxValue
                                    )
                                val position = propertyAnimation2.position
                                val velocity = propertyAnimation2.velocity
                                val spring: Spring = propertyAnimation2.spring
                                // Settled only when both the speed and the distance to the target
                                // are below the spring's thresholds. Example: with thresholds 0.1
                                // and 0.01, velocity 0.05 and distance 0.005 settle, while
                                // velocity 0.2 does not.
                                z =
                                    abs(velocity) < spring.velocityThreshold && abs(position - spring.targetValue.toFloat()) < spring.valueThreshold
                                // On settling, position snaps to the exact target and velocity to
                                // zero, so the last reported value is the target itself.
                                if (z) {
                                    propertyAnimation2.position = propertyAnimation2.spring.targetValue.toFloat()
                                    propertyAnimation2.velocity = 0.0f
                                }
                            }
                            // Clamped again because the restart and settle paths set position to
                            // the raw spring target, which may lie outside the bounds.
                            propertyAnimation2.position =
                                min(
                                    propertyAnimation2.position,
                                    propertyAnimation2.maxValue
                                )
                            propertyAnimation2.position =
                                max(
                                    propertyAnimation2.position,
                                    propertyAnimation2.minValue
                                )
                            // Each stepped frame reports its clamped position through
                            // updatePosition, the final frame included.
                            propertyAnimation2.updatePosition(propertyAnimation2.position)
                            // Finishing: the animation is marked inactive, taken out of the
                            // scheduler and reset, then its end actions run with the final
                            // position.
                            if (z) {
                                val actions2 = propertyAnimation2.actions
                                propertyAnimation2.active = false
                                val g2 = FrameScheduler.getInstance()
                                g2.delayedStartTimes.remove(propertyAnimation2)
                                val animations2 = g2.animations
                                val indexOf = animations2.indexOf(propertyAnimation2)
                                if (indexOf >= 0) {
                                    // The slot is set to null instead of removed so the outer
                                    // loop's index stays correct; listDirty tells the code after
                                    // the loop to compact the list.
                                    animations2[indexOf] = null
                                    g2.listDirty = true
                                }
                                // lastFrameTime goes back to 0 so a later start takes the
                                // first-frame path again.
                                propertyAnimation2.lastFrameTime = 0L
                                propertyAnimation2.running = false
                                var i2 = 0
                                // The size is re-read on each pass and null entries are skipped;
                                // they are removed by the reverse sweep that follows.
                                while (i2 < actions2.size) {
                                    if (actions2[i2] != null) {
                                        val actionEntry2: ActionEntry = actions2[i2] as ActionEntry
                                        val position2 = propertyAnimation2.position
                                        // Type 0 owners are cast to RefreshProgressBar; an action
                                        // of any other type is cast to TransitionEntry.
                                        if (actionEntry2.type == 0) {
                                            val refreshProgressBar2 = actionEntry2.owner as RefreshProgressBar
                                            val drawable = refreshProgressBar2.progressDrawable
                                            // Acts only when the progress drawable has reached
                                            // level 10000, the top of the Drawable level range.
                                            if (drawable != null && drawable.level == 10000) {
                                                val runnable = refreshProgressBar2.hideRunnable
                                                // When the bar is not visible (View.VISIBLE is 0),
                                                // its pending show is cancelled. When it is visible,
                                                // hiding waits until the bar has been up for
                                                // minShowTime: shown 300 ms ago with minShowTime
                                                // 500, the hide is posted 200 ms later; shown 600 ms
                                                // ago, it hides now.
                                                if (refreshProgressBar2.getVisibility() != 0) {
                                                    refreshProgressBar2.removeCallbacks(refreshProgressBar2.showRunnable)
                                                } else {
                                                    // Removing the hide callback first leaves at most
                                                    // one hide pending, even if one was posted earlier.
                                                    refreshProgressBar2.removeCallbacks(runnable)
                                                    val uptimeMillis3 = SystemClock.uptimeMillis() - refreshProgressBar2.startTime
                                                    val j3 = refreshProgressBar2.minShowTime.toLong()
                                                    if (uptimeMillis3 >= j3) {
                                                        runnable.run()
                                                    } else {
                                                        refreshProgressBar2.postDelayed(runnable, j3 - uptimeMillis3)
                                                    }
                                                }
                                            }
                                        } else {
                                            val transitionEntry2 =
                                                actionEntry2.owner as TransitionEntry
                                            val endEvent = TransitionEvent.END
                                            val transition = transitionEntry2.transition
                                            // A final position below 1 takes the seek-to-end path;
                                            // a position of 1 or more only dispatches END on the
                                            // transition itself.
                                            if (position2 < 1.0f) {
                                                val j4 = transition.totalDuration
                                                // The root transition's cloneParent is cleared for
                                                // the duration of the seek and is notified of END,
                                                // with true as the last argument, only after the
                                                // animators list has been cleared.
                                                val rootTransition =
                                                    transition.getRootTransition(0)
                                                val cloneParent = rootTransition.cloneParent
                                                rootTransition.cloneParent = null
                                                // Seeks in two calls, first from the stored
                                                // currentPlayTime and then to totalDuration; the
                                                // stored play time is then set to totalDuration, so
                                                // a later seek starts from the end.
                                                transition.setCurrentPlayTime(-1L, transitionEntry2.currentPlayTime)
                                                transition.setCurrentPlayTime(j4, -1L)
                                                transitionEntry2.currentPlayTime = j4
                                                // resetAction is optional and runs before the
                                                // animators list is cleared.
                                                val runnable2 = transitionEntry2.resetAction
                                                if (runnable2 != null) {
                                                    runnable2.run()
                                                }
                                                transition.animators.clear()
                                                if (cloneParent != null) {
                                                    cloneParent.notifyListeners(cloneParent, endEvent, true)
                                                }
                                            } else {
                                                // The transition dispatches END to itself with false
                                                // as the last argument.
                                                transition.dispatchEvent(
                                                    transition,
                                                    endEvent,
                                                    false
                                                )
                                            }
                                        }
                                    }
                                    i2++
                                }
                                // Swept in reverse so that removing an element never shifts an
                                // index still to be visited.
                                for (i3 in actions2.indices.reversed()) {
                                    if (actions2[i3] == null) {
                                        actions2.removeAt(i3)
                                    }
                                }
                            }
                        }
                    }
                }
                // Compaction waits until the full pass has ended, because removing inside the loop
                // would skip the element after each removed one.
                if (frameScheduler.listDirty) {
                    for (size in arrayList.indices.reversed()) {
                        if (arrayList[size] == null) {
                            arrayList.removeAt(size)
                        }
                    }
                    // On API 33 and above, once the list is empty, the duration-scale listener
                    // held by the scheduler is unregistered and its holder set to null.
                    if (arrayList.size == 0 && Build.VERSION.SDK_INT >= 33) {
                        val listenerHolder = frameScheduler.durationScaleHolder
                        ValueAnimator.unregisterDurationScaleChangeListener(
                            listenerHolder.value as DurationScaleListener?
                        )
                        listenerHolder.value = null
                    }
                    frameScheduler.listDirty = false
                }
                // The next frame is requested only while animations remain, by wrapping the
                // scheduler's frameRunnable in a frame callback; an empty list ends the loop here.
                if (arrayList.size > 0) {
                    val choreographerHolder = frameScheduler.choreographerHolder
                    val frameRunnable = frameScheduler.frameRunnable
                    (choreographerHolder.value as Choreographer).postFrameCallback(
                        FrameCallbackRunnable(
                            frameRunnable
                        )
                    )
                }
                return
            }
            2 -> {
                // Shows the app-open ad only if every gate passes, logging the reason and
                // returning at the first gate that fails. An unavailable ad is cleared and
                // reloaded only after all the state checks before it have passed.
                val appOpenManager: AppOpenAdManager = target as AppOpenAdManager
                Log.d("TAG_ADS", "AppOpen -> showAppOpen: called")
                if (appOpenManager.isShowingAd) {
                    Log.e("TAG_ADS", "AppOpen -> showAppOpen: Ad is already showing")
                    return
                }
                // An interstitial that is about to show blocks the app-open ad.
                if (appOpenManager.isInterstitialPending) {
                    Log.e(
                        "TAG_ADS",
                        "AppOpen -> showAppOpen: Can't show ad, interstitial is about to show"
                    )
                    return
                }
                // When the premium state says ads should not be shown, the branch returns before
                // any load or show.
                if (!(appOpenManager.services.value as ServiceLocator).premiumState().shouldShowAds()) {
                    Log.e("TAG_ADS", "AppOpen -> showAppOpen: Premium User")
                    return
                }
                val activity = appOpenManager.currentActivity
                if (activity == null) {
                    Log.e("TAG_ADS", "AppOpen -> showAppOpen: CurrentActivity is Null")
                    return
                }
                // The current activity counts as another ad if it is AdActivity or an instance of
                // any class in the two lists below; isInstance also matches subclasses.
                var anotherAdShowing = activity is AdActivity
                if (!anotherAdShowing) {
                    val adActivities = ListFactory.listOf(
                        arrayOf<Class<*>>(
                            TTAdActivity::class.java,
                            TTAppOpenAdActivity::class.java,
                            TTAppOpenAdTransActivity::class.java,
                            TTBaseActivity::class.java,
                            TTBaseLandingPageActivity::class.java,
                            TTBaseVideoActivity::class.java,
                            TTCeilingLandingPageActivity::class.java,
                            TTDelegateActivity::class.java,
                            TTFullScreenExpressVideoActivity::class.java,
                            TTFullScreenVideoActivity::class.java,
                            TTLandingPageActivity::class.java,
                            TTPlayableLandingPageActivity::class.java,
                            TTRewardExpressVideoActivity::class.java,
                            TTRewardVideoActivity::class.java,
                            TTVideoLandingPageActivity::class.java,
                            TTVideoLandingPageLink2Activity::class.java,
                            TTWebsiteActivity::class.java
                        )
                    )
                    if (!adActivities.isEmpty()) {
                        val iterator = adActivities.iterator()
                        while (iterator.hasNext()) {
                            if ((iterator.next() as Class<*>).isInstance(activity)) {
                                anotherAdShowing = true
                                break
                            }
                        }
                    }
                }
                if (!anotherAdShowing) {
                    // currentActivity is read again here; if it has become null, the second list
                    // is not checked.
                    val activity2 = appOpenManager.currentActivity
                    if (activity2 != null) {
                        val adActivities2 = ListFactory.listOf(
                            arrayOf<Class<*>>(
                                FullScreenAdActivity::class.java,
                                AdWebActivity::class.java,
                                AdVideoActivity::class.java
                            )
                        )
                        if (!adActivities2.isEmpty()) {
                            val iterator2 = adActivities2.iterator()
                            while (iterator2.hasNext()) {
                                if ((iterator2.next() as Class<*>).isInstance(
                                        activity2
                                    )
                                ) {
                                    anotherAdShowing = true
                                    break
                                }
                            }
                        }
                    }
                }
                if (anotherAdShowing) {
                    Log.e("TAG_ADS", "AppOpen -> showAppOpen: Another Ad is showing")
                    return
                }
                if (!appOpenManager.canShowOnScreen) {
                    Log.e("TAG_ADS", "AppOpen -> showAppOpen: Cannot show on this Screen")
                    return
                }
                // An unavailable ad is dropped and a new load is started; nothing is shown in this
                // run.
                if (!appOpenManager.isAdAvailable()) {
                    Log.e("TAG_ADS", "AppOpen -> showAppOpen: Ad is not available")
                    appOpenManager.appOpenAd = null
                    appOpenManager.loadAd()
                    return
                }
                val appOpenAd = appOpenManager.appOpenAd
                if (appOpenAd != null) {
                    // The content callback is attached to the ad before show is called and is
                    // bound to this manager.
                    appOpenAd.callbackHolder.callback = AppOpenContentCallback(appOpenManager)
                }
                // isShowingAd is set before show, so a later run arriving while the ad is up is
                // rejected by the first check.
                appOpenManager.isShowingAd = true
                val activity3 = appOpenManager.currentActivity
                if (activity3 != null && appOpenAd != null) {
                    appOpenAd.show(activity3)
                    return
                }
                return
            }
            3 -> {
                AsyCpt.f(target as AsyCpt)
                return
            }
            4 -> {
                CoroutineLauncher2.cancel((target as androidx.camera.camera2.pipe.compat.c).a_3, null)
                return
            }
            5 -> {
                val slider2 = target as Slider
                slider2.setActiveThumbIndex(-1)
                slider2.invalidate()
                return
            }
            6 -> {
                CoroutineLauncher2.cancel((target as androidx.camera.camera2.pipe.compat.k).f, null)
                return
            }
            7 -> {
                val runnable3 = target as Runnable
                // The priority is applied to the thread that runs this runnable and stays in
                // effect after runnable3 returns, so it also applies to whatever that thread runs
                // next.
                android.os.Process.setThreadPriority(-3)
                runnable3.run()
                return
            }
            8 -> {
                val cameraXManager2 = target as CameraXManager
                cameraXManager2.bindUseCases()
                return
            }
            9 -> {
                // Without a pending request this branch does nothing.
                val request = ((target as RequestHolder).holder as ResultHolder).request as PendingProcessingRequest?
                if (request != null) {
                    CoroutineMarker.d("ProcessingRequest", "onCaptureStarted: request ID = " + request.requestId)
                    val captureState = request.captureState
                    // The main-thread check runs before captureState is read or changed.
                    IntentUtils.checkMainThread()
                    // started is set once and never after completion, so a duplicate or late
                    // capture-start callback leaves the state unchanged.
                    if (!captureState.completed && !captureState.started) {
                        captureState.started = true
                    }
                }
                return
            }
            10 -> {
                val carouselLayoutManager2 = target as CarouselLayoutManager
                carouselLayoutManager2.v()
                return
            }
            11 -> {
                val searchController = target as SearchViewController
                searchController.setExpanded(true)
                return
            }
            12 -> {
                val colorPickerView2 = target as ColorPickerView
                ColorPickerView.t
                colorPickerView2.a(colorPickerView2.getColor())
                colorPickerView2.c(colorPickerView2.c)
                return
            }
            13 -> {
                val df = target as PendingRunnable
                val runnable4 = df.pendingAction
                if (runnable4 != null) {
                    runnable4.run()
                    // Cleared only after the action returns, so a successful action runs at most
                    // once; if the action throws, it stays set.
                    df.pendingAction = null as Runnable?
                }
                return
            }
            14 -> {
                ActionHolder.runPending(target as ActionHolder)
                return
            }
            15 -> {
                // The handle is read from the ref when this runs, not when it was posted, so
                // whichever handle the ref holds at that moment is released; an empty ref does
                // nothing.
                val objectRef2 = target as Ref.ObjectRef<*>
                val handle = objectRef2.element as ResourceHandle?
                if (handle != null) {
                    handle.release()
                }
                return
            }
            16 -> {
                val operationGroup = target as androidx.fragment.app.g
                if (androidx.fragment.app.u.L(2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed")
                }
                val list22 = operationGroup.c
                val size2 = list22.size
                var i7 = 0
                // The size is read once before the loop; each entry is cast to OperationEntry and
                // its operation is completed with this group as the argument.
                while (i7 < size2) {
                    val entry = list22[i7]
                    i7++
                    (entry as OperationEntry).operation.complete(operationGroup)
                }
                return
            }
            17 -> {
                (target as androidx.concurrent.futures.b)
                    .c(Exception("Failed to snapshot: OpenGLRenderer not ready."))
                return
            }
            18 -> {
                val imageSink2 = target as ImageSink
                imageSink2.close()
                return
            }
            19 -> {
                val deferredAction = target as DeferredAction
                // ready is set before dispatch is called, the same order as in the DelayedAction
                // branch.
                deferredAction.ready = true
                deferredAction.dispatch()
                return
            }
            20 -> {
                val dropdownController = target as DropdownMenuController
                // Both the end icon's checked state and popupShowing are taken from the popup's
                // current state, so they agree after it opens or closes.
                val showing = dropdownController.autoCompleteView.isPopupShowing
                dropdownController.setEndIconChecked(showing)
                dropdownController.popupShowing = showing
                return
            }
            21 -> {
                val delayedAction = target as DelayedAction
                delayedAction.ready = true
                delayedAction.dispatch()
                return
            }
            22 -> {
                // outputs may be null, in which case nothing is released; otherwise release is
                // called on every value in the map.
                val out2: AbstractMap<*, *>? = (target as ConfigHolder2).outputs as DualSurfaceProcessorNode.Out?
                if (out2 != null) {
                    val iterator3 = out2.values.iterator()
                    while (iterator3.hasNext()) {
                        (iterator3.next() as SurfaceProviderHolder).release()
                    }
                }
                return
            }
            23 -> {
                val fontLoader = target as FontLoader
                // A null callback, checked under the lock, means there is no receiver, so the font
                // is not fetched at all.
                synchronized(fontLoader.lock) {
                    if (fontLoader.callback == null) {
                        return
                    }
                }
                // Any failure from here on, including the non-OK result code thrown below, goes to
                // onFailed and then cleanup, so a failed load still reaches the callback and still
                // cleans up.
                try {
                    val fontInfo = fontLoader.fetchFont()
                    val resultCode = fontInfo.resultCode
                    if (resultCode == 2) {
                        synchronized(fontLoader.lock) {
                        }
                    }
                    // Any result code other than 0 is treated as a failure.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // Trace sections nest as buildTypeface, then createFromFontInfo, then
                    // MetadataRepo.create. Each beginSection is matched by exactly one endSection
                    // on both the normal and the throwing path, which keeps the trace section
                    // stack balanced.
                    val metadata = try {
                        TraceSupport.level
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = fontLoader.context
                        val fontInfos = arrayOf<FontInfo?>(fontInfo)
                        TypefaceCompatHolder.impl
                        Trace.beginSection(TraceNames.sectionName("TypefaceCompat.createFromFontInfo"))
                        val typeface = try {
                            TypefaceCompatHolder.impl.createFromFontInfo(context, fontInfos, 0)
                        } catch (th: Throwable) {
                            Trace.endSection()
                            throw th
                        }
                        Trace.endSection()
                        // The font file is memory-mapped from its uri; a null mapping or a null
                        // typeface fails the whole load.
                        val mappedByteBuffer2: MappedByteBuffer? = FontFiles.mapFile(fontLoader.context, fontInfo.uri)
                        if (mappedByteBuffer2 == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        val created = try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            // The result pairs the typeface with the metadata read from the mapped
                            // font file.
                            Subscription(typeface, MetadataReader.read(mappedByteBuffer2))
                        } catch (th: Throwable) {
                            TraceSupport.level
                            Trace.endSection()
                            throw th
                        }
                        Trace.endSection()
                        created
                    } catch (th: Throwable) {
                        TraceSupport.level
                        Trace.endSection()
                        throw th
                    }
                    Trace.endSection()
                    // The callback is read again under the lock, so the safe call skips a callback
                    // that was cleared while the font was loading.
                    synchronized(fontLoader.lock) {
                        fontLoader.callback?.onLoaded(metadata)
                    }
                    // cleanup runs on both the success and the failure path.
                    fontLoader.cleanup()
                    return
                } catch (th: Throwable) {
                    synchronized(fontLoader.lock) {
                        fontLoader.callback?.onFailed(th)
                    }
                    fontLoader.cleanup()
                    return
                }
            }
            24 -> {
                Fragment.b(target as Fragment)
                return
            }
            25 -> {
                val fragmentCartoonResult2 = target as FragmentCartoonResult
                // The compare overlay takes the size of the displayed result image, and the slider
                // runs from 0 to the image width, starting in the middle: a 1080-pixel-wide image
                // gives max 1080 and progress 540.
                if (fragmentCartoonResult2.isAdded) {
                    val cartoonBinding = fragmentCartoonResult2.binding as FragmentCartoonResultBinding
                    cartoonBinding.compareLayout.getLayoutParams().height = cartoonBinding.resultImage.getHeight()
                    cartoonBinding.compareLayout.getLayoutParams().width = cartoonBinding.resultImage.getWidth()
                    cartoonBinding.compareProgress.setMax(cartoonBinding.resultImage.getWidth())
                    cartoonBinding.compareProgress.setProgress(cartoonBinding.resultImage.getWidth() / 2)
                    return
                }
                return
            }
            26 -> {
                val fragmentColorPopResult2 = target as FragmentColorPopResult
                val popBinding = fragmentColorPopResult2.binding as PopResultBinding
                // The sizes come from the fragment's stored imageHeight and imageWidth values
                // instead of a view, cast through Number so any numeric type converts; the binding
                // is read again for each property.
                popBinding.compareLayout.getLayoutParams().height =
                    (fragmentColorPopResult2.imageHeight.value as Number).toInt()
                val popBinding2 = fragmentColorPopResult2.binding as PopResultBinding
                popBinding2.compareLayout.getLayoutParams().width = (fragmentColorPopResult2.imageWidth.value as Number).toInt()
                val popBinding3 = fragmentColorPopResult2.binding as PopResultBinding
                popBinding3.compareProgress.setMax((fragmentColorPopResult2.imageWidth.value as Number).toInt())
                val popBinding4 = fragmentColorPopResult2.binding as PopResultBinding
                popBinding4.compareProgress.setProgress((fragmentColorPopResult2.imageWidth.value as Number).toInt() / 2)
                return
            }
            27 -> {
                val fragmentEnhanceResult2 = target as FragmentEnhanceResult
                val enhanceBinding = fragmentEnhanceResult2.binding as FragmentEnhanceResultBinding
                // Same sizing as the cartoon result branch, taken from resultImage, but this
                // branch does not check isAdded.
                enhanceBinding.compareLayout.getLayoutParams().height = enhanceBinding.resultImage.getHeight()
                enhanceBinding.compareLayout.getLayoutParams().width = enhanceBinding.resultImage.getWidth()
                enhanceBinding.compareProgress.setMax(enhanceBinding.resultImage.getWidth())
                enhanceBinding.compareProgress.setProgress(enhanceBinding.resultImage.getWidth() / 2)
                return
            }
            28 -> {
                val fragmentFilters = target as FragmentFilters
                if (fragmentFilters.isAdded) {
                    // The filter work is queued onto the GLSurfaceView's render thread through
                    // queueEvent, wrapped in a QueuedEvent together with the view; nothing is
                    // queued once the fragment is no longer added.
                    val glSurfaceView: GLSurfaceView = (fragmentFilters.binding as FiltersBinding).glSurfaceView
                    val filterTask = FilterTask(fragmentFilters, 0)
                    glSurfaceView.queueEvent(QueuedEvent(5, glSurfaceView, filterTask, false))
                }
                return
            }
            else -> {
                val fragmentManager = target as androidx.fragment.app.u
                val listeners = fragmentManager.o
                val size = listeners.size
                var index = 0
                while (index < size) {
                    val listener = listeners[index]
                    index++
                    listener as FragmentListener
                }
                return
            }
        }
    }
}
