/*
 * Packs one deferred action into a kind code and two untyped operands, and execute switches on
 * kind to cast the operands and run that action. The actions cover navigating between screens and
 * updating their UI, removing camera availability callbacks, HTTP/2 stream and settings handling,
 * building a JSON name map from SerialAlternativeNames annotations, trimming a navigation back
 * stack, checking camera stream use cases and supplying a camera executor. Two constructors fix
 * the kind (16 and 24) from typed arguments, and the general one relies on the caller to pair kind
 * with matching operands. Kind 21 builds and schedules a kind 22 task and passes it the merged
 * settings through a shared Ref.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.camera.camera2.pipe.internal.CameraPipeLifetime.ShutdownType
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.internal.JsonException
import okhttp3.internal.http2.ErrorCode
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.NavigationExtensions
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.processing.ui.AvatarProcessingFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.dashboard.home.FragmentHome
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.onBoarding.pager.FragmentOnBoardingDetail
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.projects.presentation.ui.FragmentProjectDetail
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.projects.presentation.ui.FragmentProjects
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.Picture
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.RecyclerViewItemFilter
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.PicturesViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.repositories.PictureRepository
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.cartoon.FragmentGalleryCartoon
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollage
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.colorPop.FragmentGalleryColorPop
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.enhance.FragmentGalleryEnhancer
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.filters.FragmentFilters
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.language.ViewModelLanguage
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.BottomSheetFilterPremium

/**
 * Implementing ValueProvider2 lets a caller hold any of these actions and run it later through
 * execute, which is how kind 21 queues a kind 22 task.
 */
class DispatchTask : ValueProvider2 {
    /**
     * Selects the branch of execute; values 0 to 27 have their own branches and any other value
     * falls to the language branch.
     */
    val kind: Int
    /**
     * Each branch casts state and target to the types it needs, so a task whose kind doesn't match
     * its operands throws ClassCastException only when executed.
     */
    val state: Any?
    val target: Any?

    constructor(entry: BackStackEntry?, navState: NavigationBackStackState?, navigator: FragmentNavigator?, fragment: Fragment?) {
        // Only the state and fragment are kept; kind 16 later marks every in-progress transition
        // of this state complete.
        this.kind = 16
        this.state = navState
        this.target = fragment
    }

    /**
     * The kind must match the operand types its branch casts to, e.g. kind 1 expects a String path
     * as state and an AvatarProcessingFragment as target.
     */
    constructor(kind: Int, state: Any?, target: Any?) {
        this.kind = kind
        this.state = state
        this.target = target
    }

    constructor(navState: NavigationBackStackState?, entry: BackStackEntry?, inclusive: Boolean) {
        // Sets up kind 24, which cuts the back stack held by navState at entry.
        this.kind = 24
        this.state = navState
        this.target = entry
    }

    override fun execute(): Any? {
        // Most branches run for their side effects and yield Unit; kinds 23, 25, 26 and 27 and the
        // fallback return a value (a name map, the handlePicture result, a Boolean, an Executor,
        // the applyLanguages result).
        return when (kind) {
            0 -> {
                (state as TaggedLambda).invoke(target as androidx.camera.camera2.pipe.compat.a)
                Unit
            }
            1 -> {
                // Kinds 1, 5, 10 and 11 to 13 each carry a path String and hand it to a Directions
                // object for navigation.
                val resultPath = state as String
                val fragment = target as AvatarProcessingFragment
                Log.d("TAG_MyTag", "AvatarProcessingFragment: navigateToResult: called")
                NavigationExtensions.navigateSafe(fragment, R.id.avatarProcessingFragment, AvatarResultDirections(resultPath))
                Unit
            }
            // Kinds 2 to 4 each call unregisterAvailabilityCallback with target; kinds 2 and 4
            // call it on a CameraManager and differ only in the type target is cast to.
            2 -> {
                (state as CameraManager).unregisterAvailabilityCallback(target as CameraAvailabilityCallback)
                Unit
            }
            3 -> {
                (state as androidx.camera.camera2.pipe.compat.i).c.unregisterAvailabilityCallback(target as CameraAvailabilityListener)
                Unit
            }
            4 -> {
                (state as CameraManager).unregisterAvailabilityCallback(target as CameraAvailabilityListener)
                Unit
            }
            5 -> {
                val fragment = state as FragmentCollage
                val path = target as String
                if (!fragment.isVisible) {
                    ViewUtils.navigateFrom(fragment, R.id.fragmentCollage, CollageDirections(path))
                } else {
                    ViewUtils.navigateFrom(fragment, R.id.fragmentCollage, CollageDirections(path))
                }
                Unit
            }
            6 -> {
                val fragment = state as Fragment
                val action = target as ValueProvider2
                // The action runs only while the fragment is attached; otherwise nothing happens.
                if (fragment.isAdded) {
                    action.execute()
                }
                Unit
            }
            7 -> {
                val fragment = state as Fragment
                val callback = target as BooleanCallback
                // Pop back to the avatar home only while the result screen is the current destination
                val popped = if (fragment.isAdded && NavigationExtensions.isCurrentDestination(fragment, R.id.avatarResultFragment)) {
                    NavHelpers.findNavController(fragment).controller.popBackStack(R.id.avatarHomeFragment, false)
                } else {
                    false
                }
                // The callback always fires: true only when popBackStack removed entries down to
                // the avatar home, which stays because inclusive is false, and false when the
                // fragment is detached or another screen is current.
                callback.invoke(popped)
                Unit
            }
            8 -> {
                val fragment = state as FragmentFilters
                val preview = target as FilterPreview
                val item: RecyclerViewItemFilter? = fragment.selectedFilter
                // With no selected filter nothing is applied and no UI changes.
                if (item != null) {
                    val filterId = item.id
                    preview.filterView.applyFilter(item.filter)
                    var showPremium = true
                    // showPremium stays true only if the user is free, the filter is premium and
                    // its id isn't among the unlocked ids; e.g. a free user picking a premium
                    // filter already unlocked gets no paywall, so the done item shows and the
                    // overlay is GONE (8), while a paywall hides done and makes the overlay
                    // VISIBLE (0).
                    if (!fragment.sharedViewModel().billing().isFreeUser() || !item.isPremium ||
                        CollectionHelpers.toSet(fragment.sharedViewModel().unlockedFilters().ids).contains(filterId)
                    ) {
                        showPremium = false
                    }
                    (fragment.binding as ActivityFiltersBinding).toolbar.menu.findItem(R.id.menu_item_done).isVisible = !showPremium
                    (fragment.binding as ActivityFiltersBinding).premiumOverlay.visibility = if (!showPremium) 8 else 0
                    if (showPremium) {
                        // onUnlock is assigned before the sheet is shown, so an unlock from this
                        // sheet reaches FilterUnlockCallback with this filter's id.
                        val premiumSheet = fragment.premiumSheet
                        val sheet = premiumSheet.value as BottomSheetFilterPremium
                        sheet.onUnlock = FilterUnlockCallback(fragment, filterId)
                        SheetHelpers.showSheet(
                            premiumSheet.value as BottomSheetFilterPremium,
                            fragment,
                            fragment.premiumSheetKey,
                            FiltersAction(fragment, 4)
                        )
                    }
                }
                Unit
            }
            9 -> {
                val bitmap = state as Bitmap?
                val fragment = target as FragmentFilters
                // A null bitmap leaves the user on this screen with an error snackbar, shown only
                // if the fragment still has a view.
                if (bitmap == null) {
                    val v = fragment.view
                    if (v != null) {
                        HashUtils.showSnackbar(v, HashUtils.getString(R.string.something_went_wrong_try_again_later, v), 0)
                    }
                } else {
                    // The drawable is stored in the shared view model before navigateUp, so the
                    // holder already has it when this screen leaves.
                    val context = fragment.fragmentContext()
                    val bitmapDrawable = BitmapDrawable(context.resources, bitmap)
                    fragment.sharedViewModel().imageHolder().drawable = bitmapDrawable
                    ViewUtils.navigateUp(fragment, R.id.fragmentFilters)
                }
                Unit
            }
            10 -> {
                val fragment = state as FragmentFilters
                val path = target as String
                if (!fragment.isVisible) {
                    ViewUtils.navigateFrom(fragment, R.id.fragmentFilters, FiltersDirections(path))
                } else {
                    ViewUtils.navigateFrom(fragment, R.id.fragmentFilters, FiltersDirections(path))
                }
                Unit
            }
            11 -> {
                val fragmentGalleryCartoon = state as FragmentGalleryCartoon
                val sourcePath = target as String
                // The snackbar needs the view to exist, but navigation runs either way; kinds 12
                // and 13 follow the same steps for their own screens.
                val v2 = fragmentGalleryCartoon.view
                if (v2 != null) {
                    HashUtils.showSnackbar(v2, HashUtils.getString(R.string.ad_earned, v2), 0)
                }
                ViewUtils.navigateFrom(fragmentGalleryCartoon, R.id.fragmentGalleryCartoon, CartoonDirections(sourcePath))
                Unit
            }
            12 -> {
                val fragmentColorPop = state as FragmentGalleryColorPop
                val sourcePath = target as String
                val v3 = fragmentColorPop.view
                if (v3 != null) {
                    HashUtils.showSnackbar(v3, HashUtils.getString(R.string.ad_earned, v3), 0)
                }
                ViewUtils.navigateFrom(fragmentColorPop, R.id.fragmentGalleryColorPop, ColorPopDirections(sourcePath))
                Unit
            }
            13 -> {
                val fragmentEnhancer = state as FragmentGalleryEnhancer
                val sourcePath = target as String
                val v4 = fragmentEnhancer.view
                if (v4 != null) {
                    HashUtils.showSnackbar(v4, HashUtils.getString(R.string.ad_earned, v4), 0)
                }
                ViewUtils.navigateFrom(fragmentEnhancer, R.id.fragmentGalleryEnhancer, EnhancerDirections(sourcePath))
                Unit
            }
            14 -> {
                val fragment = state as FragmentHome
                // target must be a Pair of Numbers, e.g. Pair(1, 3) sets primaryIndex 1 and
                // secondaryIndex 3; updateSelection runs only after both are written.
                val indices = target as Pair<*, *>
                fragment.homeViewModel().tabState().primaryIndex = (indices.first as Number).toInt()
                fragment.homeViewModel().tabState().secondaryIndex = (indices.second as Number).toInt()
                fragment.updateSelection()
                Unit
            }
            15 -> {
                val fragment = state as FragmentHome
                val action = target as ValueProvider2
                // The action runs only if home is visible and is the current back stack
                // destination; an action arriving while another screen is on top is dropped.
                if (fragment.isVisible) {
                    val entry = NavHelpers.findNavController(fragment).controller.currentEntry()
                    if (entry != null && entry.destination.id == R.id.fragmentHome) {
                        action.execute()
                    }
                }
                Unit
            }
            16 -> {
                val navState = state as NavigationBackStackState
                val fragment = target as Fragment
                // Every entry with a transition in progress is marked complete; the loop doesn't
                // filter by fragment.
                for (entry in navState.transitionsInProgress.source.value as Iterable<*>) {
                    if (FragmentNavigator.n()) {
                        Log.v(
                            "FragmentNavigator",
                            "Marking transition complete for entry $entry due to fragment $fragment viewmodel being cleared"
                        )
                    }
                    navState.markTransitionComplete(entry as BackStackEntry)
                }
                Unit
            }
            17 -> {
                val fragmentOnBoardingDetail = state as FragmentOnBoardingDetail
                val page = target as OnBoardingPage
                (fragmentOnBoardingDetail.binding as FragmentOnBoardingDetailBinding).animationView.setAnimation(page.animation)
                Unit
            }
            18 -> {
                val fragmentProjectDetail = state as FragmentProjectDetail
                val uri = target as Uri
                // The single Uri is wrapped in a one-item list so kinds 18 and 19 share the same
                // deleteImagesLowerDevice call.
                fragmentProjectDetail.projectsViewModel().deleteImagesLowerDevice(ListHelpers.singleItemList(uri))
                Unit
            }
            19 -> {
                val fragmentProjects = state as FragmentProjects
                @Suppress("UNCHECKED_CAST")
                val uris = target as List<Uri>
                fragmentProjects.projectsViewModel().deleteImagesLowerDevice(uris)
                Unit
            }
            20 -> {
                val connection = state as PeerConnection
                val stream = target as PeerStream
                // Only an IOException from the listener is handled: it is logged and the stream is
                // closed with PROTOCOL_ERROR; a failure while closing is dropped, and other
                // exceptions propagate.
                try {
                    connection.listener.onStream(stream)
                } catch (e: IOException) {
                    PlatformLogger.current.log(4, "Http2Connection.Listener failure for " + connection.connectionName, e)
                    try {
                        stream.close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                Unit
            }
            21 -> {
                val reader = state as SettingsReader
                val settings = target as PeerSettings
                // ref carries the merged settings out of the synchronized block and into the kind
                // 22 task scheduled below, which reads it later on the settings queue.
                val ref: Ref.ObjectRef<Any?> = Ref.ObjectRef()
                val connection = reader.connection as PeerConnection
                var streamsToNotify: Array<PeerStream>? = null
                var delta = 0L
                // Locks are taken writer first, then connection; the ack is written after the
                // connection lock is released while the writer lock is still held.
                synchronized(connection.writer) {
                    synchronized(connection) {
                        val previous = connection.peerSettings
                        // Merge the current peer settings with the newly received ones
                        val merged = PeerSettings()
                        // Each of the 10 slots is copied when its bit is set, previous values
                        // first and new ones second, so a new value overwrites an old one; e.g.
                        // previous sets slots 4 and 7 and settings sets 7, giving slot 4 from
                        // previous and slot 7 from settings.
                        for (i in 0 until 10) {
                            if (((1 shl i) and previous.set) != 0) {
                                merged.put(i, previous.values[i])
                            }
                        }
                        for (i in 0 until 10) {
                            if (((1 shl i) and settings.set) != 0) {
                                merged.put(i, settings.values[i])
                            }
                        }
                        ref.element = merged
                        // delta is the change in initial window size, e.g. 1000 before and 1500
                        // after gives 500; streams are collected only when it is non-zero and some
                        // exist.
                        delta = merged.initialWindowSize().toLong() - previous.initialWindowSize()
                        if (delta != 0L && connection.streams.isNotEmpty()) {
                            streamsToNotify = connection.streams.values.toTypedArray()
                        }
                        // peerSettings is replaced before the ack is written, and the listener is
                        // notified through the queue rather than called under the locks.
                        connection.peerSettings = ref.element as PeerSettings
                        TaskQueues.schedule(
                            connection.settingsQueue,
                            connection.connectionName + " onSettings",
                            DispatchTask(22, connection, ref)
                        )
                    }
                    try {
                        // Failing to write the ack closes the whole connection with
                        // PROTOCOL_ERROR.
                        connection.writer.applyAndAckSettings(ref.element as PeerSettings)
                    } catch (e2: IOException) {
                        connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e2)
                    }
                }
                val streams = streamsToNotify
                if (streams != null) {
                    // Each collected stream's write limit moves by delta under that stream's own
                    // lock, outside the connection lock; waiters are woken only when the window
                    // grew, since a smaller limit can't let a blocked writer continue.
                    for (stream in streams) {
                        synchronized(stream) {
                            stream.writeBytesMaximum += delta
                            if (delta > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                Unit
            }
            22 -> {
                val connection = state as PeerConnection
                val ref = target as Ref.ObjectRef<*>
                // ref.element is the merged PeerSettings that kind 21 stored before scheduling
                // this task.
                connection.listener.onSettings(connection, ref.element as PeerSettings)
                Unit
            }
            23 -> {
                val descriptor = state as ElementDescriptor
                val json = target as JsonFormat
                // Maps each alternative name to the index of the element declaring it, in the
                // order the names are met.
                val namesMap: MutableMap<String, Int> = LinkedHashMap()
                @Suppress("UNUSED_VARIABLE")
                val module = json.module
                JsonValidation.validate(json, descriptor)
                val count = descriptor.elementsCount()
                for (i in 0 until count) {
                    val annotations = descriptor.elementAnnotations(i)
                    val matching = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is SerialAlternativeNames) {
                            matching.add(annotation)
                        }
                    }
                    // An element contributes names only when exactly one SerialAlternativeNames
                    // annotation is found; none or several leave it out.
                    val alternativeNames = (if (matching.size == 1) matching[0] else null) as SerialAlternativeNames?
                    if (alternativeNames != null) {
                        val names = alternativeNames.names
                        if (names != null) {
                            for (name in names) {
                                val entity = if (descriptor.kind() == DescriptorKinds.ENUM) "enum value" else "property"
                                // A name already in the map throws, naming both elements; e.g.
                                // element 0 declares "a" and "b" and element 2 declares "b", so
                                // the exception is raised while handling element 2.
                                if (namesMap.containsKey(name)) {
                                    throw JsonException(
                                        "The suggested name '$name' for $entity ${descriptor.elementName(i)} is already one of the names for $entity " +
                                            "${descriptor.elementName((kotlin.collections.a.L(name, namesMap) as Number).toInt())} in $descriptor"
                                    )
                                }
                                namesMap[name] = i
                            }
                        }
                    }
                }
                // namesMap itself is returned only when at least one name was recorded.
                if (namesMap.isEmpty()) kotlin.collections.a.K() else namesMap
            }
            24 -> {
                val navState = state as NavigationBackStackState
                val entry = target as BackStackEntry
                // The back stack is read and replaced while holding navState.lock.
                synchronized(navState.lock) {
                    val backStack = navState.backStack
                    // Keep every entry above the given one
                    val remaining = ArrayList<Any?>()
                    // Entries are copied from the front until entry is met, so entry and
                    // everything after it are dropped; e.g. [A, B, C, D] with entry C leaves [A,
                    // B], and an entry not in the stack keeps all of them.
                    for (item in backStack.value as Iterable<*>) {
                        if ((item as BackStackEntry) == entry) {
                            break
                        }
                        remaining.add(item)
                    }
                    backStack.j(null, remaining)
                }
                Unit
            }
            25 -> PicturesViewModel.handlePicture(state as PictureRepository, target as Picture)
            26 -> {
                val support = state as StreamUseCaseSupport
                val configs = target as List<*>
                @Suppress("UNUSED_VARIABLE")
                val defaults = StreamUseCaseDefaults.instance
                val metadata = support.metadata
                // Gives true only on API 33 or later when the camera reports a non-empty set of
                // stream use cases and every config's use case is in it, so an empty configs list
                // then also gives true; all other cases give false.
                if (Build.VERSION.SDK_INT >= 33) {
                    val key = CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES
                    val useCases = (metadata as CameraMetadataImpl).get(key) as LongArray?
                    if (useCases != null && useCases.isNotEmpty()) {
                        val supported = HashSet<Any?>()
                        for (useCase in useCases) {
                            supported.add(useCase)
                        }
                        for (config in configs) {
                            if (!supported.contains((config as OutputStreamConfig).streamUseCase.value)) {
                                return false
                            }
                        }
                        return true
                    }
                }
                false
            }
            27 -> {
                val configHolder = state as CameraPipeConfigHolder
                val lifetime = target as androidx.camera.camera2.pipe.internal.b
                // A configured executor is returned as is; otherwise a new single-thread pool is
                // created, and only that new pool is registered with lifetime under
                // ShutdownType.THREAD.
                var cameraExecutor: Executor? = (configHolder.threadConfig as CameraThreadConfig).cameraExecutor
                if (cameraExecutor == null) {
                    val threadFactory = ThreadFactories.named(ThreadFactories.DEFAULT, "CXCP-Camera-E")
                    val executorService = Executors.newFixedThreadPool(1, PriorityThreadFactory(-3, threadFactory))
                    cameraExecutor = executorService
                    lifetime.a(ShutdownType.THREAD, ShutdownAction(28, executorService))
                }
                cameraExecutor
            }
            else -> ViewModelLanguage.applyLanguages(state as ViewModelLanguage, target as List<*>)
        }
    }
}
