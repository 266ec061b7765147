/*
 * One class serves many unrelated callback and factory interfaces through a single payload field.
 * Its type is set by the constructor and kind. Each method casts payload to the type it needs, so
 * an instance answers correctly only for the interfaces its payload matches; any other call throws
 * ClassCastException. A few methods, such as onCancelled, get and createLoader, also branch on
 * kind. The stream constructor pairs with rewindAndGet and cleanup, and setProductList must come
 * before build.
 */
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package unnamed

import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.impl.utils.InterruptedRuntimeException
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.bytedance.sdk.openadsdk.api.init.PAGBidCallback
import com.bytedance.sdk.openadsdk.api.init.PAGBidError
import com.google.android.gms.ads.internal.client.zze
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.internal.play_billing.zzca
import kotlin.jvm.internal.Ref
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.events.ui.BaseFragmentPremiumEvent
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.entrance.FragmentEntrance
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.extensions.FragmentExtensions
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.Sticker
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageText
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditBackground
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditStickers
import java.io.InputStream
import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class ProductHolder : MenuCallback, ObjectFactory, StreamRewinder, LoaderFactory, SeiConsumer,
    ConnectionFailedCallback, SuccessListener, ResultCallback, CancelCallback, PremiumEventCallback,
    StickerSelectCallback, ClosedCallback, PAGBidCallback, Function0Holder, ListSource, InstanceProvider {

    /**
     * Fixed at construction. It picks the default payload, and it picks the branch in onCancelled,
     * get and createLoader.
     */
    @JvmField val kind: Int
    @JvmField var payload: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        // Kind 4 gives the empty deque that release fills. Kind 17 gives the LoaderConfig that
        // createLoader reads for kind 17. Every unlisted kind gets a PartGroup built on the shared
        // DEFAULT_PART.
        payload = when (kind) {
            4 -> ArrayDeque<Any?>(0)
            5 -> ValueList.empty()
            17 -> LoaderConfig(22)
            28 -> CopyOnWriteArrayList<Any?>()
            else -> PartGroup(28, arrayOf<Part>(Parts.BASE, DEFAULT_PART))
        }
    }

    /**
     * Leaves payload null. The Boolean only selects this overload.
     */
    constructor(kind: Int, other: Boolean) {
        this.kind = kind
    }

    constructor(kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
    }

    constructor(inputStream: InputStream, pool: BufferPool) {
        kind = 18
        val bufferedStream = RecyclableBufferedInputStream(inputStream, pool)
        this.payload = bufferedStream
        // The mark lets rewindAndGet return to the start as long as no more than 5,242,880 bytes
        // have been read since.
        bufferedStream.mark(5 * 1024 * 1024)
    }

    override fun consume(timeUs: Long, latestTrackFragment: ParsableBuffer) {
        SeiDispatcher.dispatchBuffers(
            timeUs, latestTrackFragment, (this.payload as VariantHolder).outputs as Array<TrackSink>
        )
    }

    override fun onDismissed() {
        (this.payload as BaseFragmentPremiumEvent).onCloseClick()
    }

    override fun onOpened() {
    }

    override fun onStickerClick(sticker: Sticker) {
        val fragment = payload as FragmentEditStickers
        // Below 20 stickers the drawable is added. At 20 or more, a limit message is shown
        // instead. For example, a count of 19 adds a twentieth sticker, and a count of 20 shows
        // the message.
        if ((fragment.binding as FragmentEditStickersBinding).stickerView.getStickerCount() < 20) {
            val drawableSticker = DrawableSticker(fragment.requireContext().getDrawable(sticker.drawableRes))
            (fragment.binding as FragmentEditStickersBinding).stickerView.addSticker(drawableSticker)
            return
        }
        val context = fragment.context
        // A detached fragment gets empty text, and with no view nothing is shown.
        val text = if (context != null) SnackbarUtil.getText(context, R.string.limit_reached) else ""
        fragment.view?.let {
            SnackbarCompat.make(it, text, -1).show()
        }
    }

    /**
     * Returns an intent only after setProductList has stored a list. Otherwise it reports through
     * ArgumentChecker and returns null.
     */
    fun build(): ProductListIntent? {
        if ((payload as zzca<*>?) != null) {
            return ProductListIntent(this)
        }
        ArgumentChecker.illegalArgument("Product list must be set to a non empty list.")
        return null
    }

    fun notifyAdResponse() {
        (payload as FragmentEntrance).viewModel.onAdResponse()
    }

    /**
     * Clears data and callback so pooled objects keep no references. It is synchronized because
     * several callers may share the deque.
     */
    @Synchronized
    fun release(locationContext: NavigateEffect) {
        locationContext.data = null
        locationContext.callback = null
        (payload as ArrayDeque<NavigateEffect>).offer(locationContext)
    }

    /**
     * Registered menu providers are tried first, in list order. The first one that returns true
     * ends dispatch, and the user listener is not called.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val listener = (payload as ActionMenuView).mOnMenuItemClickListener
        if (listener != null) {
            // First give priority to checking our toolbar listeners
            val toolbar = (listener as ProductListIntent).payload as Toolbar
            for (entry in toolbar.mMenuHostHelper.mMenuProviders as CopyOnWriteArrayList<MenuProviderEntry>) {
                if (entry.provider.onMenuItemSelected(item)) {
                    return true
                }
            }
            // Then any user listeners, ignoring clicks that come too quickly
            val myListener = toolbar.mOnMenuItemClickListener ?: return false
            val debounced = myListener as DebouncedMenuClickListener
            // Clicks inside the interval are dropped without updating lastClickTime. For example,
            // with an interval of 500 and a click 300 ms after the last accepted one, the method
            // returns false.
            if (SystemClock.elapsedRealtime() - debounced.lastClickTime < debounced.interval) {
                return false
            }
            (debounced.action as UnaryFunction).invoke(item)
            // This is recorded only after the action returns, so a throwing action does not start
            // a new interval.
            debounced.lastClickTime = SystemClock.elapsedRealtime()
            return true
        }
        return false
    }

    /**
     * Rejects an empty list and mixed types. "play_pass_subs" entries are left out of the check,
     * so [inapp, inapp, play_pass_subs] gives the set {inapp} and is stored, while [inapp, subs]
     * gives two types and is rejected.
     */
    fun setProductList(list: ArrayList<*>) {
        if (!list.isEmpty()) {
            val productIds = HashSet<Any?>()
            for (product in list) {
                if ("play_pass_subs" != (product as ProductEntry).productType) {
                    productIds.add(product.productType)
                }
            }
            if (productIds.size <= 1) {
                payload = zzca.p(list)
            } else {
                ArgumentChecker.illegalArgument("All products should be of the same product type.")
            }
        } else {
            ArgumentChecker.illegalArgument("Product list cannot be empty.")
        }
    }

    /**
     * Kind 11 sets a flag, kind 12 shows a cancelled message if the fragment has a view, and every
     * other kind navigates back from the background editor.
     */
    override fun onCancelled() {
        when (kind) {
            11 -> (payload as Ref.BooleanRef).element = true
            12 -> (payload as FragmentCollageText).view?.let {
                SnackbarUtil.show(it, SnackbarUtil.getViewText(R.string.cancelled, it), 0)
            }
            else -> ViewUtils.navigateBack(payload as FragmentEditBackground, R.id.fragmentEditBackground)
        }
    }

    /**
     * Kind 10 returns the module value after a not-null check. Any other kind asks a nested holder
     * for its value and wraps it in FunctionHolder3.
     */
    override fun get(): Any? {
        when (kind) {
            10 -> {
                val value = (payload as ProvidedModule).value as ModuleValue
                ResourceUtils.checkNotNull(value)
                return value
            }
            else -> {
                val dependency = (payload as Function0Holder).get() as Dependency
                return FunctionHolder3(dependency)
            }
        }
    }

    override fun onConfirm() {
        val fragment = payload as BaseFragmentPremiumEvent
        FragmentExtensions.runSafely(fragment, FragmentAction(fragment, 3))
    }

    /**
     * Kind 17 ignores the factory. Other kinds decode from the Resources payload through a Uri to
     * AssetFileDescriptor loader built by the factory.
     */
    override fun createLoader(factory: OutputSink): RequestLoader {
        return when (kind) {
            17 -> NoopRequest(payload as LoaderConfig)
            else -> DecodeRequest(
                payload as Resources,
                factory.build(Uri::class.java, AssetFileDescriptor::class.java)
            )
        }
    }

    override fun create(): Any {
        val query = payload as ProductQuery
        return EngineLoad(
            query.diskCacheExecutor as TaskExecutor,
            query.sourceExecutor as TaskExecutor,
            query.sourceUnlimitedExecutor as TaskExecutor,
            query.animationExecutor as TaskExecutor,
            query.jobListener as com.bumptech.glide.load.engine.b,
            query.resourceListener as com.bumptech.glide.load.engine.b,
            query.pool as VariantHolder
        )
    }

    override fun cleanup() {
        (payload as RecyclableBufferedInputStream).d()
    }

    override fun onClosed() {
        (payload as BaseFragmentPremiumEvent).onCloseClick()
    }

    override fun currentList(): ValueList {
        throw NullPointerException()
    }

    override fun onConnectionFailed(result: ConnectionResult) {
        (this.payload as ConnectionFailureListener).onConnectionFailed(result)
    }

    override fun onBiddingTokenCollected(token: String) {
        // A RemoteException is logged and not rethrown, so the bidding SDK never sees delivery
        // errors. The failure path does the same.
        val delegate = payload as TaggedDelegate
        try {
            (delegate.callback as SignalCallback).onSuccess(token)
        } catch (e: RemoteException) {
            AdLog.error("", e)
        }
    }

    override fun onBiddingTokenFailed(pAGBidError: PAGBidError) {
        val code = pAGBidError.code
        val message = pAGBidError.message
        val delegate = payload as TaggedDelegate
        try {
            (delegate.callback as SignalCallback).onFailure(zze(code, message, "com.pangle.ads", null, null))
        } catch (e: RemoteException) {
            AdLog.error("", e)
        }
    }

    override fun onSuccess(result: Any?) {
    }

    /**
     * Resets to the mark from the stream constructor and returns the same stream object.
     */
    override fun rewindAndGet(): Any {
        val bufferedStream = this.payload as RecyclableBufferedInputStream
        bufferedStream.reset()
        return bufferedStream
    }

    override fun onFailure(e: Throwable) {
        val values = payload as CameraBinder
        val pk = BinderTask(5, values)
        // BinderTask must run on the main thread. Off the main thread, this method posts the task
        // and blocks for up to 30 seconds. A timeout or an interrupt throws before any of the
        // teardown below runs.
        if (IntentUtils.isMainThread()) {
            pk.run()
        } else {
            val latch = CountDownLatch(1)
            MainThreadChecks.checkState(
                "Unable to post to main thread",
                Handler(Looper.getMainLooper()).post(LatchedTask(28, pk, latch))
            )
            try {
                if (!latch.await(30000L, TimeUnit.MILLISECONDS)) {
                    throw IllegalStateException("Timeout to wait main thread execution")
                }
            } catch (e1: InterruptedException) {
                throw InterruptedRuntimeException(e1)
            }
        }

        val surface = values.surface as androidx.camera.core.b?
        val releaseResult: PendingResult
        // With a surface present, CameraTask runs when its session future completes and the
        // release result comes from the surface. Without one, the release counts as already done.
        if (surface != null) {
            val session = surface.n
            FutureUtils.onComplete(session.future, CameraTask(5, values))
            releaseResult = (values.surface as androidx.camera.core.b).b()
        } else {
            releaseResult = ImmediateResult.DONE
        }

        // These fields are reset together under values.lock, so other holders of the lock see the
        // session, the release result and both collections change at once.
        synchronized(values.lock) {
            values.session = null
            values.releaseResult = releaseResult
            (values.pendingRequests as HashMap<*, *>).clear()
            (values.activeKeys as HashSet<*>).clear()
        }

        // update runs after the lock is released.
        values.update(null, null)
    }

    /**
     * Does nothing when no builder callback is set.
     */
    override fun onMenuModeChange(menu: MenuModel) {
        (this.payload as ActionMenuView).mMenuBuilderCallback?.onMenuModeChange(menu)
    }

    companion object {
        /**
         * Every default-built instance's PartGroup uses this one shared part.
         */
        @JvmField
        val DEFAULT_PART = IndexedPart(15)
    }
}
