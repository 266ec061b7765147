/*
 * Wraps many small deferred jobs in one Runnable, chosen by type, which read arg1 and arg2 with a
 * per-type meaning. The jobs cover GL filter work, releasing surfaces and resources, passing
 * results or errors to sinks and listeners, and finishing a scheduled job. They also cover upload
 * and latch handshakes, and the image-capture callback chain. Three capture types (15 to 17) check
 * that they run on the main thread. They then re-post follow-up work as new RunnableTask instances
 * (types 24 and 25) or as PostviewTask jobs on the capture handle's executor.
 */
package unnamed

import android.app.job.JobParameters
import android.app.job.JobService
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.opengl.GLSurfaceView
import android.view.Surface
import android.view.View
import android.widget.LinearLayout
import androidx.camera.core.ImageCaptureException
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.button.MaterialButton
import com.mbridge.msdk.config.component.load.LoadCpt
import com.mbridge.msdk.config.component.style.StyleCpt
import com.mbridge.msdk.out.strategy.component.NativeComponentStrategy
import com.tiktok.appevents.TTAppEventLogger
import dev.dalrivia.camera.CaptureListener
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.PicturesViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseConsistentFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.filters.FragmentFilters

// Runs one deferred task, chosen by type, with its two arguments.
class RunnableTask(
    @JvmField val type: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?
) : Runnable {
    /**
     * Each branch casts its arguments, so a mismatched type throws a ClassCastException.
     */
    override fun run() {
        when (type) {
            0 -> {
                // The filter work is queued onto the GLSurfaceView's rendering thread, not run on
                // the caller's thread.
                val fragment: BaseConsistentFragment = arg1 as FragmentFilters
                val model = arg2 as PicturesViewModel
                val surfaceView: GLSurfaceView = (fragment.viewBinding as FiltersBinding).glSurfaceView
                val task = FilterTask(25, model)
                surfaceView.queueEvent(GlQueuedTask(5, surfaceView, task, false))
            }
            1 -> (arg1 as PendingContinuation).resumeOn(arg2 as TaskDispatcher)
            2 -> {
                // The first object is released before the second, and a null second object is
                // skipped.
                val first = arg1 as Releasable
                val second = arg2 as Releasable?
                first.release()
                second?.release()
            }
            3 -> {
                val computation = arg1 as Computation
                val sink = arg2 as ResultSink
                // Only an Exception goes to the sink; an Error propagates out of run.
                try {
                    sink.setResult(computation.compute())
                } catch (e: Exception) {
                    sink.setException(e)
                }
            }
            4 -> {
                val service: JobService = arg1 as JobInfoSchedulerService
                val parameters = arg2 as JobParameters
                // Passing false tells the scheduler that the job should not be rescheduled.
                service.jobFinished(parameters, false)
            }
            5 -> {
                val trackedKeys = arg1 as TrackedKeys?
                val tracker = arg2 as KeyTracker
                val set: MutableSet<Any?> = HashSet<Any?>()
                if (trackedKeys != null) {
                    set.addAll(trackedKeys.keys as LinkedHashSet<*>)
                }
                tracker.delegate as NoOpDelegate
            }
            6 -> {
                val subscription = arg1 as ValueSubscription
                val observer = arg2 as ValueObserver
                // When the source has no current box, the observer is not called.
                val box = (subscription.source as ValueSource).current() as ValueBox?
                if (box != null) {
                    observer.onValue(box.value)
                }
            }
            7 -> {
                val entry = arg1 as Map.Entry<*, *>
                val box = arg2 as ValueBox
                // For this type the observer is the map entry's key, and the value comes from the
                // box.
                val observer = entry.key as ValueObserver
                observer.onValue(box.value)
            }
            8 -> LoadCpt.f(arg1 as LoadCpt, arg2 as String?)
            9 -> {
                val button = arg1 as MaterialButton
                val runnable = arg2 as Runnable
                // The runnable runs first. Saved layout params are then restored and cleared only
                // if present, and a layout pass is always requested.
                runnable.run()
                val params: LinearLayout.LayoutParams? = button.D
                if (params != null) {
                    button.layoutParams = params
                    button.D = null
                    button.A = -2.1474836E9f
                }
                button.requestLayout()
            }
            10 -> {
                val result = arg1 as LoadResult?
                (arg2 as LoadCallback).onLoaded(result)
            }
            11 -> {
                val surface = arg1 as Surface
                val texture = arg2 as SurfaceTexture
                // The surface is released before its texture.
                surface.release()
                texture.release()
            }
            12 -> NativeComponentStrategy.a(arg1 as NativeComponentStrategy, arg2 as Exception?)
            13 -> (arg1 as SurfaceRequestHandler).onSurfaceRequested(arg2 as SurfaceOrder?)
            14 -> {
                val view = arg1 as androidx.camera.view.c
                val request = arg2 as SurfaceOrder?
                view.a.l.a(request)
            }
            15 -> {
                val job = arg1 as CaptureJob
                val bitmap = arg2 as Bitmap?
                CameraUtils.debug("ProcessingRequest", "onPostviewBitmapAvailable: request ID = " + job.requestId)
                val callbacks = job.callbacks
                ThreadChecks.assertMainThread()
                // An aborted request drops the bitmap; otherwise it reaches the handle's executor.
                if (!callbacks.aborted) {
                    val handle = callbacks.handle
                    handle.executor.execute(PostviewTask(6, handle, bitmap))
                }
            }
            16 -> {
                val job = arg1 as CaptureJob
                val output = arg2 as SavedOutput?
                CameraUtils.debug("ProcessingRequest", "onFinalResult(OutputFileResults): request ID = " + job.requestId)
                val callbacks = job.callbacks
                ThreadChecks.assertMainThread()
                if (!callbacks.aborted) {
                    // The final result is accepted only after the capture future is done;
                    // otherwise checkState fails.
                    Checks.checkState(
                        "onImageCaptured() must be called before onFinalResult()",
                        callbacks.captureFuture.isDone
                    )
                    callbacks.finish()
                    val handle = callbacks.handle
                    // Type 25 of this class later calls the listener's onSaved on the handle's
                    // executor.
                    handle.executor.execute(RunnableTask(25, handle, output))
                }
            }
            17 -> {
                val job = arg1 as CaptureJob
                val error = arg2 as ImageCaptureException?
                CameraUtils.warn("ProcessingRequest", "onProcessFailure: request ID = " + job.requestId, error)
                val callbacks = job.callbacks
                ThreadChecks.assertMainThread()
                if (!callbacks.aborted) {
                    Checks.checkState(
                        "onImageCaptured() must be called before onFinalResult()",
                        callbacks.captureFuture.isDone
                    )
                    callbacks.finish()
                    ThreadChecks.assertMainThread()
                    val handle = callbacks.handle
                    // Type 24 of this class delivers the error to the listener on the handle's
                    // executor.
                    handle.executor.execute(RunnableTask(24, handle, error))
                }
            }
            18 -> {
                val trigger = arg1 as UploadTrigger
                val latch = arg2 as CountDownLatch
                // The upload runs at the highest priority. Its failures are swallowed so that the
                // latch below is always counted down and no waiter is left blocked.
                try {
                    val transport = trigger.transport
                    val priority = Priority.HIGHEST
                    val target = (transport.target as TransportTarget).withPriority(priority)
                    TransportHub.getInstance().uploader.upload(target, 1)
                } catch (e: Exception) {
                    // Upload failures are ignored; the latch is released either way.
                }
                latch.countDown()
            }
            19 -> (arg1 as FontReceiver).onFontLoaded(arg2 as Typeface?)
            20 -> StyleCpt.f(arg1 as StyleCpt, arg2 as View?)
            21 -> {
                // The consumer is read from the AtomicReference when this runs, so whichever
                // consumer was set last receives the event.
                val source = arg1 as StateSource?
                ((arg2 as AtomicReference<*>).get() as StateConsumer).accept(StateEvent(source))
            }
            22 -> TTAppEventLogger.i(arg1 as TTAppEventLogger, arg2 as TTAppEventLogger.FlushReason?)
            23 -> {
                val queue = arg1 as CaptureQueue
                val callbacks = arg2 as CaptureCallbacks
                // Removes these callbacks from the queue's pending collection.
                queue.pending.remove(callbacks)
            }
            24 -> {
                val handle = arg1 as CaptureHandle
                val error = arg2 as ImageCaptureException?
                handle.listener.onError(error)
            }
            25 -> {
                val handle = arg1 as CaptureHandle
                val output = arg2 as SavedOutput?
                val listener: CaptureListener = handle.listener
                // A null output throws a NullPointerException before the listener is called.
                Objects.requireNonNull(output)
                listener.onSaved(output)
            }
            26 -> {
                val owner = arg1 as SurfaceOwner
                val request = arg2 as SurfaceOrder?
                val pending = owner.pendingRequest
                // The pending request is cleared only if it is the very same instance, compared by
                // reference. The completer is then completed and nulled, so a repeated run skips
                // it.
                if (pending != null && pending === request) {
                    owner.pendingRequest = null
                    owner.pendingSurface = null
                }
                val completer = owner.completer
                if (completer != null) {
                    completer.complete()
                    owner.completer = null
                }
            }
            27 -> {
                val first = arg1 as Ref.ObjectRef<*>
                val second = arg2 as Ref.ObjectRef<*>
                // Both elements are read when this runs, so any jobs assigned to the refs after
                // construction are the ones cancelled.
                JobCancellation.cancel(first.element as CancellableJob?, null)
                JobCancellation.cancel(second.element as CancellableJob?, null)
            }
            28 -> {
                val task = arg1 as PendingTask
                val latch = arg2 as CountDownLatch
                // The finally block counts the latch down even when the task throws, while the
                // exception still propagates.
                try {
                    task.run()
                } finally {
                    latch.countDown()
                }
            }
            else -> {
                // Any type not matched above, including values outside 0 to 28, writes the entry's
                // key and value.
                val writer = arg1 as EntryWriter
                val entry = arg2 as KeyValue
                writer.write(entry.key, entry.value)
            }
        }
    }
}
