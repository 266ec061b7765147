/*
 * Implements many unrelated callback, factory and listener interfaces in one class, where the kind
 * fixed at construction decides what payload holds and so which overrides can run without a failed
 * cast. Each method casts payload to the one type it needs: a fragment for screen callbacks, a
 * deque pool for header parsers, a marked buffered stream for reset, a product list for billing, a
 * bid adapter for token callbacks, or camera state for error teardown. Callers must pair a kind
 * with the methods its payload supports. The two-argument constructor accepts any payload, while
 * the single-int constructor builds a default one.
 */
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
import java.io.InputStream
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.events.ui.BaseFragmentPremiumEvent
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.entrance.FragmentEntrance
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.extensions.FragmentExtensions
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.Sticker
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageText
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditBackground
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditStickers
import kotlin.jvm.internal.Ref.BooleanRef

// Shared implementation whose behaviour is selected by [kind].
class MultiRoleHolder : MenuHandler, Disposer, Cancellable, Runner, Listener, Supplier, Reporter,
    Sink, Consumer, Mapper, Closer, Callback, PAGBidCallback, Provider, Resettable, Closeable {

    /**
     * Created once and shared by every default ComponentGroup built by the one-argument
     * constructor.
     */
    companion object {
        @JvmField
        val POOL = BasicComponent(15)
    }

    /**
     * Fixed at construction; it picks the default payload and the branch taken in onCancel, get
     * and convert.
     */
    @JvmField
    val kind: Int
    /**
     * Mutable: setProductList replaces it with a product list, so its current type does not always
     * follow from kind.
     */
    @JvmField
    var payload: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        // Kinds 4, 5, 17 and 28 get dedicated fresh payloads; every other kind gets a
        // ComponentGroup holding DEFAULT and POOL.
        when (kind) {
            // Starts empty; release fills it with cleared parsers.
            4 -> payload = ArrayDeque<HeaderParser>(0)
            5 -> payload = Session.create()
            // Consumed by convert when kind is 17.
            17 -> payload = LoaderCache(22)
            28 -> payload = CopyOnWriteArrayList<Any?>()
            else -> {
                // read only; the value itself is not used
                val registryIndex = ComponentRegistry.INDEX
                // Order is DEFAULT first, then the shared POOL.
                val components = arrayOf<Component>(Components.DEFAULT, POOL)
                payload = ComponentGroup(28, components)
            }
        }
    }

    constructor(kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Sets only kind: payload stays null until assigned, and state is not kept.
     */
    constructor(p: Int, state: Boolean) {
        this.kind = p
    }

    /**
     * Marking before any read makes reset return to the very first byte, as long as no more than
     * the mark limit has been read since.
     */
    constructor(stream: InputStream, pool: BufferPool) {
        kind = 18
        val buffered = RecyclableBufferedInputStream(stream, pool)
        payload = buffered
        // 5 MB mark limit
        buffered.mark(5242880)
    }

    /**
     * Passes the timestamp and buffer on together with the outputs of the SharedHolder payload,
     * which must be a TrackSink array.
     */
    override fun dispatchEvents(p0: Long, p1: PacketBuffer) {
        CaptionUtil.consume(p0, p1, (payload as SharedHolder).outputs as Array<TrackSink>)
    }

    /**
     * Same action as pause: both close the premium screen held in payload.
     */
    override fun refresh() {
        (payload as BaseFragmentPremiumEvent).closeScreen()
    }

    override fun onResume() {}

    /**
     * Adds the drawable only while fewer than 20 stickers are present; with 20 already on the
     * view, e.g. a 21st pick, the limit message is shown instead.
     */
    override fun onStickerSelected(sticker: Sticker) {
        val fragment = payload as FragmentEditStickers
        if ((fragment.binding as StickersBinding).stickerView.getStickerCount() < 20) {
            val drawableSticker = DrawableSticker(fragment.hostContext().getDrawable(sticker.drawableRes))
            (fragment.binding as StickersBinding).stickerView.addSticker(drawableSticker)
            return
        }
        val context = fragment.context
        // Without a context the message is empty, yet the notice still appears when a view exists.
        val message = if (context != null) ViewTexts.stringFromContext(context, R.string.limit_reached) else ""
        val view = fragment.view
        if (view != null) {
            Notice.make(view, message, -1).show()
        }
    }

    /**
     * Succeeds only once setProductList has stored a product list in payload; with payload null it
     * calls Checks.fail and returns null.
     */
    fun buildPurchase(): ListenerHolder? {
        val products = payload as zzca<*>?
        return if (products != null) {
            ListenerHolder(this)
        } else {
            Checks.fail("Product list must be set to a non empty list.")
            null
        }
    }

    fun retryAd() {
        val fragment = payload as FragmentEntrance
        fragment.adCallback().onAdResponse()
    }

    /**
     * Synchronized because ArrayDeque is not thread-safe; data and header are cleared first so a
     * pooled parser keeps no reference to its last input.
     */
    @Synchronized
    fun release(parser: HeaderParser) {
        parser.data = null
        parser.header = null
        val pool = payload as ArrayDeque<HeaderParser>
        pool.offer(parser)
    }

    /**
     * Each MenuEntry provider, in list order, may consume the item, and the first returning true
     * ends the search; only if none does is the throttled listener consulted. A null holder.z
     * gives false.
     */
    override fun onMenuItemClick(menu: MenuModel, menuItem: MenuItem): Boolean {
        val holder = payload as ActionMenuView
        holder.z?.let { purchase ->
            val toolbar = (purchase as ListenerHolder).payload as Toolbar

            for (listener in toolbar.G.c as CopyOnWriteArrayList<MenuEntry>) {
                if (listener.provider.onItemSelected(menuItem)) {
                    return true
                }
            }
            toolbar.I?.let {
                val throttled = it as ThrottledClickListener
                // Clicks sooner than minInterval after the last accepted one are dropped, e.g.
                // with minInterval 500 a click 300 ms later returns false; the timestamp moves
                // only for accepted clicks.
                if (SystemClock.elapsedRealtime() - throttled.lastClickTime < throttled.minInterval) {
                    return false
                }
                val click = throttled.action as ItemAction
                click.invoke(menuItem)
                throttled.lastClickTime = SystemClock.elapsedRealtime()
                return true
            }

            return false
        }
        return false
    }

    /**
     * Distinct product types are gathered while skipping play_pass_subs, so a list may mix
     * play_pass_subs with one other type, while two others such as inapp and subs fail.
     */
    fun setProductList(list: ArrayList<*>) {
        if (!list.isEmpty()) {
            val types = HashSet<Any?>()
            val size = list.size
            var index = 0
            while (index < size) {
                val item = list[index]
                index++
                val product = item as ProductEntry
                if ("play_pass_subs" != product.productType) {
                    types.add(product.productType)
                }
            }
            if (types.size <= 1) {
                // Replaces whatever payload the constructor set.
                payload = zzca.p(list)
                return
            }
            Checks.fail("All products should be of the same product type.")
            return
        }
        // An empty list fails without touching payload.
        Checks.fail("Product list cannot be empty.")
    }

    /**
     * Does nothing while view.u is null.
     */
    override fun onPrepareMenu(menu: MenuModel) {
        val view = payload as ActionMenuView
        val menuBuilder = view.u ?: return
        menuBuilder.onMenuChanged(menu)
    }

    /**
     * Kind 11 only raises a shared flag that other holders of the same BooleanRef can read; kind
     * 12 shows a cancelled snackbar when the fragment still has a view; every other kind pops back
     * to the background editor.
     */
    override fun onCancel() {
        val action: () -> Unit = {
            when (kind) {
                11 -> (payload as BooleanRef).element = true
                12 -> {
                    val fragment = payload as FragmentCollageText
                    fragment.view?.let { view ->
                        ViewTexts.showSnackbar(view, ViewTexts.stringFromView(R.string.cancelled, view), 0)
                    }
                }
                else -> {
                    val fragment = payload as FragmentEditBackground
                    FragmentUtils.popBackTo(fragment, R.id.fragmentEditBackground)
                }
            }
        }

        action()
    }

    /**
     * Kind 10 returns the stored value after a null check; any other kind treats payload as
     * another Provider, calling it each time and wrapping the result in a new WrappedValue.
     */
    override fun get(): Any? {
        when (kind) {
            10 -> {
                val task = payload as ModuleState
                val result = task.value as ProvidedValue
                NullChecks.requireNonNull(result)
                return result
            }
            else -> {
                val providerSwap = payload as Provider
                val providerCheck = providerSwap.get() as SourceValue
                val result = WrappedValue(providerCheck)
                return result
            }
        }
    }

    override fun onClick() {
        val fragment = payload as BaseFragmentPremiumEvent
        FragmentExtensions.runSafely(fragment, FragmentAction(fragment, 3))
    }

    /**
     * Kind 17 wraps the cache built in the constructor; any other kind expects Resources in
     * payload and asks the registry, at conversion time, for its Uri to AssetFileDescriptor
     * loader.
     */
    override fun convert(registry: LoaderRegistry): Loader {
        when (kind) {
            17 -> {
                return CachedLoader(payload as LoaderCache)
            }
            else -> {
                return ResourceUriLoader(
                    payload as Resources,
                    registry.loaderFor(Uri::class.java, AssetFileDescriptor::class.java)
                )
            }
        }
    }

    /**
     * Pulls four executors, two listeners and the pool from the JobComponents payload and passes
     * them positionally, so the order in this call is what pairs each value with its parameter.
     */
    override fun build(): Any {
        val key = payload as JobComponents
        val advert = key.diskExecutor as TaskExecutor

        val attempt = key.sourceExecutor as TaskExecutor
        val templates = key.unlimitedExecutor as TaskExecutor
        val compress = key.animationExecutor as TaskExecutor

        val pause = key.jobListener as com.bumptech.glide.load.engine.b
        val sign = key.resourceListener as com.bumptech.glide.load.engine.b
        val template = key.pool as SharedHolder
        val liner = JobBuilder(advert, attempt, templates, compress, pause, sign, template)
        return liner
    }

    override fun clearCache() {
        (payload as RecyclableBufferedInputStream).d()
    }

    override fun pause() {
        (payload as BaseFragmentPremiumEvent).closeScreen()
    }

    override fun createSession(): Session {
        throw NullPointerException()
    }

    override fun onConnectionFailed(connectionFailedException: ConnectionResult) {
        val client = payload as ConnectionClient
        client.handleConnectionFailed(connectionFailedException)
    }

    /**
     * A RemoteException from the callback is logged and swallowed, so it does not reach the caller
     * of this method.
     */
    override fun onBiddingTokenCollected(value: String?) {
        val adapter = payload as BidCallbackAdapter

        try {
            (adapter.callback as BidCallback).prepareBid(value)
        } catch (cause: RemoteException) {
            AdLog.error("", cause)
        }
    }

    /**
     * Code and message from the SDK error are packed into a zze before the failure is reported; a
     * RemoteException is only logged, as on the success path.
     */
    override fun onBiddingTokenFailed(tokenError: PAGBidError) {
        val code = tokenError.getCode()
        val value = tokenError.getMessage()
        val adapter = payload as BidCallbackAdapter

        try {
            val adField = zze(code, value, "com.pangle.ads", null, null)
            (adapter.callback as BidCallback).onBidFailure(adField)
        } catch (reason: RemoteException) {
            AdLog.error("", reason)
        }
    }

    override fun onSuccess(p: Void?) {}

    /**
     * Rewinds to the mark set in the stream constructor and hands back the same stream for
     * rereading.
     */
    override fun reset(): Any {
        val source = payload as RecyclableBufferedInputStream
        source.reset()
        return source
    }

    /**
     * DelayedRunnable always runs on the main thread before the teardown below: directly when
     * already there, otherwise posted while the caller blocks on the latch given to
     * LatchedRunnable.
     */
    override fun onError(e: Throwable) {
        val checkContext = payload as CameraState

        val action = DelayedRunnable(5, checkContext)
        if (Threads.isMainThread()) {
            action.run()
        } else {
            val latch = CountDownLatch(1)
            val handler = Handler(Looper.getMainLooper())
            val goal = LatchedRunnable(28, action, latch)
            val result = handler.post(goal)

            // Handler.post returns false when the main looper is quitting, which fails this check.
            StateChecks.checkState("Unable to post to main thread", result)

            try {
                // Waits at most 30000 ms; a timeout throws, so the teardown below runs only after
                // the main-thread action has completed.
                val finished = latch.await(30000L, TimeUnit.MILLISECONDS)
                if (!finished) {
                    throw IllegalStateException("Timeout to wait main thread execution")
                }
            } catch (exchange: InterruptedException) {
                // Interruption is rethrown wrapped, which also skips the teardown.
                throw InterruptedRuntimeException(exchange)
            }
        }

        // With a camera present, a CameraStateTask goes to its runtime executor and the camera's
        // b() result becomes the pending shutdown; with none, the shutdown is
        // PendingResults.EMPTY.
        val delegate = checkContext.camera as androidx.camera.core.b?
        val future: PendingResult = if (delegate != null) {
            val runtime = delegate.n
            TaskUtils.submit(runtime.executor, CameraStateTask(5, checkContext))
            val associatedFactory = checkContext.camera as androidx.camera.core.b
            associatedFactory.b()
        } else {
            PendingResults.EMPTY
        }

        // Init, shutdown, instances and ids change together under the lock, so anyone reading them
        // under the same lock never sees a partial reset.
        synchronized(checkContext.lock) {
            checkContext.pendingInit = null
            checkContext.pendingShutdown = future
            (checkContext.instances as HashMap<*, *>).clear()
            (checkContext.activeIds as HashSet<*>).clear()
        }

        // Called after the lock is released, with both arguments null.
        checkContext.update(null, null)
    }
}
