/*
 * Bundles many unrelated one-argument callbacks into a single Function1 so each can be passed
 * wherever a lambda is expected. The kind chosen at construction selects the branch, and target
 * holds the object that branch casts and acts on. Each call runs invoke, which picks an invokeN
 * method by kind; that method casts target and the argument to the types it expects, then reads or
 * changes target's state or returns a computed value. The class keeps no state of its own beyond
 * these two fields, so kind and target must be paired correctly: a mismatched target fails with a
 * ClassCastException at the first cast.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CaptureResult
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem

import androidx.core.content.FileProvider
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.fragment.FragmentNavigator

import java.io.File
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.CancellationException

import kotlin.Pair

import org.koin.core.definition.Kind

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.models.avatars.AvatarItem
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.categories.ui.pager.AvatarListFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.categories.viewModel.AvatarListViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.choosePhotos.ui.AvatarChoosePhotosFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.viewAll.ui.AvatarViewAllFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.viewAll.viewModel.AvatarViewAllViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.events.viewModel.PremiumEventViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.viewModel.PremiumOfferViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ToastHelper
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.CollageViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogProgress
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageDraw
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageSticker
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageText

/**
 * kind is fixed for the object's lifetime, so one instance always runs the same branch. Any value
 * outside 0 to 28, negative ones included, runs invoke29.
 */
class ModuleFunction(@JvmField val kind: Int, @JvmField val target: Any?) : Function1<Any?, Any?> {

    /**
     * Fixes kind at 17, so invoke routes to invoke17 with the mutex as target.
     */
    constructor(mutex: kotlinx.coroutines.sync.a, waiter: MutexWaiter) : this(17, mutex)

    /**
     * Dispatches only on kind; the argument is passed on unchecked, and each branch does its own
     * cast of it.
     */
    override fun invoke(p: Any?): Any? {
        return when (kind) {
        0 -> invoke0(p)
        1 -> invoke1(p)
        2 -> invoke2(p)
        3 -> invoke3(p)
        4 -> invoke4(p)
        5 -> invoke5(p)
        6 -> invoke6(p)
        7 -> invoke7(p)
        8 -> invoke8(p)
        9 -> invoke9(p)
        10 -> invoke10(p)
        11 -> invoke11(p)
        12 -> invoke12(p)
        13 -> invoke13(p)
        14 -> invoke14(p)
        15 -> invoke15(p)
        16 -> invoke16(p)
        17 -> invoke17(p)
        18 -> invoke18(p)
        19 -> invoke19(p)
        20 -> invoke20(p)
        21 -> invoke21(p)
        22 -> invoke22(p)
        23 -> invoke23(p)
        24 -> invoke24(p)
        25 -> invoke25(p)
        26 -> invoke26(p)
        27 -> invoke27(p)
        28 -> invoke28(p)
        else -> invoke29(p)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke0(p: Any?): Any? {
        // Formats one element for a collection's string form.
        val collection = target as BaseCollection
        // Compares by identity, so a collection that contains itself prints a placeholder instead
        // of recursing into its own toString.
        return if (p === collection) "(this Collection)" else p.toString()
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke1(p: Any?): Any? {
        val list = target as CameraHolder

        // A true value starts a camera capture; false tells the holder's callback about the
        // denial.
        val show = p as Boolean
        if (show) {
            // With no context, the call returns without doing anything and without touching
            // currentPath.
            val context = (list.host as AvatarChoosePhotosFragment).context ?: return Unit
            // The timestamp makes each capture target a new file in the app cache, so a later
            // capture does not overwrite an earlier one.
            val file = File(context.cacheDir, "avatar_camera_${System.currentTimeMillis()}.jpg")
            // The path is recorded on the holder before the camera starts. If no camera app is
            // found, it is cleared again, so the holder never keeps a path for a capture that did
            // not start.
            list.currentPath = file.absolutePath
            // The authority is the package name plus ".fileprovider". It must match the provider
            // declared for this app, or getUriForFile throws.
            val authority = "${context.packageName}.fileprovider"
            val uri = FileProvider.getUriForFile(context, authority, file)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, uri)
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            // Lists the activities that can handle the implicit capture intent. An empty result
            // means there is nowhere to send it.
            val cameraApps = context.packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            if (cameraApps.isEmpty()) {
                list.currentPath = null
                LogUtils.showMessage(context, R.string.no_camera_title)
            } else {
                // A FileProvider content URI is writable only by apps that are granted access, so
                // each candidate camera package gets write permission before launch.
                cameraApps.forEach { resolveInfo ->
                    context.grantUriPermission(
                        resolveInfo.activityInfo.packageName,
                        uri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                }
                val launcher = list.output as ActivityLauncher
                launcher.launch(intent, null)
            }
        } else if (!show) {
            val callback = list.handler as SheetCallback
            callback.onDenied()
        }

        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke2(p: Any?): Any? {
        // Turns a tap on an avatar in the list into an OnItemClick intent for the list view model.
        val fragment = target as AvatarListFragment
        val avatarItem = p as AvatarItem
        val viewModel =
            fragment.viewModel.value as AvatarListViewModel

        viewModel.handleIntent(
            AvatarListUiIntent.OnItemClick(avatarItem)
        )

        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke3(p: Any?): Any? {
        val fragment = target as AvatarViewAllFragment
        val avatar = p as AvatarItem
        // The view model is read from the fragment's adapter holder and forwarded the tapped
        // avatar as an OnItemClick intent.
        val viewModel = fragment.adapter.value as AvatarViewAllViewModel

        viewModel.handleIntent(
            AvatarViewAllIntent.OnItemClick(avatar)
        )

        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke4(p: Any?): Any? {
        val activity = target as ActivityHolder

        // Only a true value does anything; false leaves the ad state and the system bars as they
        // are.
        val isAdDismissed = p as Boolean
        if (isAdDismissed) {
            Log.i(
                "TAG_MyTag",
                "BaseActivity: AdDismissed (appOpen/Inter)"
            )
            (activity.appViewModel().adState.value as AdStateHolder).isAdShowing.update(false)

            // After an ad closes, the ad-showing flag is cleared first, then the system bars are
            // configured again.
            activity.window.apply {
                val newInsetsHelper = InsetsHelper(decorView)
                // Cases are checked from newest API level down, so the first match wins. For
                // example, API 33 fails the Vanilla Ice Cream check and picks
                // WindowControllerApi30, while API 28 picks WindowControllerApi26.
                val windowInsetsController: WindowController = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ->
                        WindowControllerApi35(this, newInsetsHelper)

                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                        WindowControllerApi30(this, newInsetsHelper)

                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ->
                        WindowControllerApi26(this, newInsetsHelper)

                    else ->
                        WindowControllerApi21(this, newInsetsHelper)
                }
                // Behavior is configured before hide is called, so the hide runs with that
                // behavior already in place.
                windowInsetsController.configureBehavior()
                windowInsetsController.hide(1)
            }
        }

        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke5(p: Any?): Any? {
        val source = target as EventSource
        // This test uses identity, not equals, so it is true only when the event carries this
        // exact source instance.
        return (p as CameraEvent).source === source
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke6(p: Any?): Any? {
        val holder = target as androidx.concurrent.futures.b
        // A null throwable is the success path. A CancellationException is routed to its own call,
        // apart from every other failure, which passes the throwable on.
        val throwable = p as Throwable?

        if (throwable != null) {
            if (throwable is CancellationException) {
                holder.b()
            } else {
                holder.c(throwable)
            }
        } else {
            holder.a(null)
        }

        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke7(p: Any?): Any? {
        val holder = target as SessionHolder
        val exception = p as CorruptionException

        // The corruption is logged, not rethrown.
        Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception)
        // Returns a new record built from the generator's output with the other two fields null,
        // so the caller gets a usable value instead of the exception.
        return SessionRecord(holder.generator.generate(null), null, null)
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke8(p: Any?): Any? {
        val fragment = target as FragmentCollageDraw
        // A null menu item does nothing. Ids other than undo, redo and done fall through the when
        // with no effect.
        val menuItem = p as MenuItem?

        val drawView = fragment.drawingView().history
        menuItem?.let {
            val itemId = menuItem.itemId
            when {
                itemId == R.id.menu_item_undo -> drawView.undo()
                itemId == R.id.menu_item_redo -> drawView.redo()
                itemId == R.id.menu_item_done -> {
                    val collageViewModel = fragment.viewModelProvider
                    // The drawing is exported to read its size before anything else. A zero or
                    // negative dimension cannot make a bitmap, so that case takes the error path.
                    val height = fragment.drawingView().exportBitmap().height
                    val width = fragment.drawingView().exportBitmap().width
                    if (height > 0 && width > 0) {
                        // The progress dialog is shown only once the size is valid. Its cancel
                        // action is bound to this fragment.
                        val dialogProgress = DialogProgress()
                        dialogProgress.cancelAction = InsetsHelper(12, fragment)
                        dialogProgress.show(fragment.childFragmentManager, "dialog_progress")

                        // Conversion starts before the observer is attached. The observer is bound
                        // to the view lifecycle, so it stops receiving results once the fragment's
                        // view is destroyed.
                        collageViewModel.get().createDrawableFromBitmap(fragment.drawingView().exportBitmap())
                        collageViewModel.get().drawableLiveData.observe(
                            fragment.viewLifecycleOwner,
                            ObserverAdapter(6, DrawResultHandler(4, fragment, dialogProgress))
                        )
                    } else {
                        // On a bad size the error is logged with both dimensions, the user sees a
                        // toast, and the draw screen is closed.
                        AnalyticsLogger.logException(
                            "FragmentCollageDraw: onDoneClick",
                            IllegalArgumentException("Attempt to create bitmap: height ($height) & width ($width) must be > 0")
                        )
                        ToastHelper.showToast(fragment, R.string.something_went_wrong_try_again_later)
                        ToastHelper.closeScreen(fragment, R.id.fragmentCollageDraw)
                    }
                }
            }
        }

        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke9(p: Any?): Any? {
        val fragment = target as FragmentCollageSticker
        val menuItem = p as MenuItem?

        if (menuItem != null && menuItem.itemId == R.id.menu_item_done) {
            // The frame's laid-out size is checked first. For example, a frame that has not been
            // measured yet reports 0 and is sent to the error path.
            val height = (fragment.binding as CollageStickerBinding).frameLayout.height
            val width = (fragment.binding as CollageStickerBinding).frameLayout.width
            if (height > 0 && width > 0) {
                (fragment.binding as CollageStickerBinding).stickerView.setHandlesVisible(false)
                val dialogProgress = DialogProgress()
                dialogProgress.cancelAction = ProgressCancelAction(11, fragment)
                dialogProgress.show(fragment.childFragmentManager, "dialog_progress")
                val collageViewModel: CollageViewModel = fragment.viewModelProvider.get()
                val frameLayout = (fragment.binding as CollageStickerBinding).frameLayout

                // Bitmap creation starts before the observer is attached. The result handler gets
                // the view model, the fragment and the dialog so it can use the result and then
                // dismiss the progress.
                collageViewModel.createBitmapFromView(frameLayout)
                collageViewModel.bitmapLiveData.observe(
                    fragment.viewLifecycleOwner,
                    LiveDataObserver(4, BitmapResultHandler(3, collageViewModel, fragment, dialogProgress))
                )
            } else {
                // On failure no dialog has been shown yet, so only logging, a toast and closing
                // the sticker screen are needed.
                AnalyticsLogger.logException(
                    "FragmentCollageSticker: onDoneClick",
                    IllegalArgumentException("Attempt to create bitmap: height ($height) & width ($width) must be > 0")
                )
                ToastHelper.showToast(fragment, R.string.something_went_wrong_try_again_later)
                ToastHelper.closeScreen(fragment, R.id.fragmentCollageSticker)
            }
        }

        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke10(p: Any?): Any? {
        val fragment = target as FragmentCollageText
        val menuItem = p as MenuItem?

        val stickers = fragment.stickerHistory
        menuItem?.let {
            when (menuItem.itemId) {
                R.id.menu_item_undo -> {
                    // Undo needs a selected sticker. Without one, the attempt is only logged to
                    // analytics.
                    if ((fragment.binding as CollageTextBinding).stickerView.currentSticker == null) {
                        Analytics.log(fragment.analyticsTag(),
                            "undo",
                            "Elvis",
                            "No Sticker has been selected"
                        )
                    } else if (fragment.selectedIndex != -1 && fragment.selectedIndex < stickers.size && stickers.isNotEmpty()) {
                        (stickers[fragment.selectedIndex] as StickerItem).undo()
                        val stickerView = (fragment.binding as CollageTextBinding).stickerView
                        (stickerView.currentSticker as EditableTextSticker).updateLayout()
                        stickerView.invalidate()
                        fragment.updateHistoryButtons()
                    }
                }

                R.id.menu_item_redo -> {
                    // Redo follows the same guards as undo: no selected sticker only logs, and an
                    // out-of-range index does nothing.
                    if ((fragment.binding as CollageTextBinding).stickerView.currentSticker == null) {
                        Analytics.log(fragment.analyticsTag(),
                            "redo",
                            "Elvis",
                            "No Sticker has been selected"
                        )
                    } else if (fragment.selectedIndex != -1 && fragment.selectedIndex < stickers.size && stickers.isNotEmpty()) {
                        (stickers[fragment.selectedIndex] as StickerItem).redo()
                        val stickerView = (fragment.binding as CollageTextBinding).stickerView
                        (stickerView.currentSticker as EditableTextSticker).updateLayout()
                        stickerView.invalidate()
                        fragment.updateHistoryButtons()
                    }
                }

                // Handles are hidden before the capture, so they are not drawn into the bitmap.
                R.id.menu_item_done -> {
                    (fragment.binding as CollageTextBinding).stickerView.setHandlesVisible(false)
                    val dialogProgress = DialogProgress()
                    dialogProgress.cancelAction = ProgressCancelCallback(12, fragment)
                    // Here the dialog is shown before the size check, unlike the sticker screen.
                    // The failure branch therefore has to close it before closing the screen.
                    dialogProgress.show(fragment.childFragmentManager, "dialog_progress")
                    val collageViewModel: CollageViewModel = fragment.viewModelProvider.get()

                    val height = (fragment.binding as CollageTextBinding).containerFrame.height
                    val width = (fragment.binding as CollageTextBinding).containerFrame.width
                    if (height <= 0 || width <= 0) {
                        AnalyticsLogger.logException(
                            "FragmentCollageText: onDoneClick",
                            IllegalArgumentException("Attempt to create bitmap: height ($height) & width ($width) must be > 0")
                        )
                        // Closes the already shown progress dialog so it does not stay up after
                        // the screen closes.
                        dialogProgress.close(false, false)
                        ToastHelper.showToast(fragment, R.string.something_went_wrong_try_again_later)
                        ToastHelper.closeScreen(fragment, R.id.fragmentCollageText)
                    } else {

                        collageViewModel.createBitmapFromView(
                            (fragment.binding as CollageTextBinding).containerFrame
                        )

                        // The handler gets the dialog it must dismiss once the bitmap arrives.
                        collageViewModel.bitmapLiveData.observe(
                            fragment.viewLifecycleOwner,
                            LiveDataObserver(5, BitmapResultHandler(4, collageViewModel, fragment, dialogProgress))
                        )
                    }
                }
            }
        }

        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke11(p: Any?): Any? {
        val nav = target as FragmentNavigator
        val parser = p as ListItem
        // Wraps the navigator and the list item into a ListenerNode of kind 1 and returns it,
        // without calling either one.
        return ListenerNode(1, nav, parser)
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke12(p: Any?): Any? {
        val folderName = target as String
        val path = p as Pair<*, *>
        // Matches by equals on the pair's first value, so a different string with the same text
        // still counts as a match.
        return path.first == folderName
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke13(p: Any?): Any? {
        val store = target as PreferencesStore
        val preferences = p as MutablePreferences
        // The count key holds a Long, not a Set, so the loop below leaves it alone and only the
        // final step writes or removes it.
        val countKey = PreferencesStore.countKey
        var count = 0L
        // Keeps only today's entry in each stored set and counts the sets that still have one
        for ((key, value) in preferences.asMap()) {
            if (value is Set<*>) {
                // Today's date is formatted through the store, so only entries whose stored form
                // equals that string are kept.
                val now = store.formatDate(System.currentTimeMillis())
                if (value.contains(now)) {
                    val localSet = HashSet<Any>(1)
                    localSet.add(now)
                    // Worked example: three sets, two containing today. Each of those two becomes
                    // a one-element set of today, the third key is removed, and count ends at 2.
                    preferences[key as Preferences.Key<Set<Any>>] = Collections.unmodifiableSet(localSet)
                    count++
                } else {
                    preferences.remove(key)
                }
            }
        }
        // A zero count removes the key, so no 0 is ever stored.
        if (count == 0L) {
            preferences.remove(countKey)
        } else {
            preferences[countKey] = count
        }
        // All changes go straight into the passed MutablePreferences.
        return null
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke14(p: Any?): Any? {
        val context = target as Context

        val moduleDSL = p as ModuleBuilder
        // An Application context is registered so it resolves as Application and as Context. Any
        // other context is registered only as Context.
        if (context is Application) {
            val definition = ContextProvider(context, 0)
            val qualifier = MockAnalyticsLogger.rootQualifier
            val definitionKind = Kind.Singleton
            // A singleton definition under the root qualifier, so every lookup gets the same
            // instance.
            val instanceDefinition = InstanceDefinition(
                qualifier,
                Application::class,
                null,
                definition,
                definitionKind
            )
            val factory = SingletonFactory(instanceDefinition)
            moduleDSL.addFactory(factory)
            // Also expose the application instance under the Context type
            val contextClass = Context::class
            // Adding Context as a secondary type, together with the mapping below, lets a Context
            // lookup reach the same factory as an Application lookup.
            instanceDefinition.secondaryTypes.add(contextClass)
            // The mapping key joins the Context type's full name and the root qualifier with ':'
            // separators, so it sits beside the Application entry.
            val mappingKey = StringBuilder(ClassNames.fullName(contextClass))
                .append(':')
                .append("")
                .append(':')
                .append(qualifier)
                .toString()
            moduleDSL.mappings.put(mappingKey, factory)
        } else {
            // Flag 1 is used here instead of 0. No secondary type or extra mapping is added, so
            // this context cannot be found as Application.
            val definition = ContextProvider(context, 1)
            moduleDSL.addFactory(
                SingletonFactory(
                    InstanceDefinition(MockAnalyticsLogger.rootQualifier, Context::class, null, definition, Kind.Singleton)
                )
            )
        }

        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke15(p: Any?): Any? {
        val holder = target as androidx.camera.core.b
        // Ignores its argument and returns the target's m field.
        return holder.m
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke16(p: Any?): Any? {
        val holder = target as CameraFrameHolder

        // The id may be null; it is passed through to findById unchanged.
        return holder.findById(p as Int?)
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke17(p: Any?): Any? {
        val mutex = target as kotlinx.coroutines.sync.a

        // Ignores the argument; the target's g is called with null on every invocation.
        mutex.g(null)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke18(p: Any?): Any? {
        val updateHolder = target as UpdateHolder
        val result = p as UpdateResult

        // 4: installed, 6: cancelled by the user, 11: downloaded and ready to complete
        when (result.installStatus) {
            4 -> {
                // The listener is nullable, so the outcome is dropped when none is set. This
                // applies to every notifying branch.
                val listener = updateHolder.listener as UpdateCallback?
                listener?.invoke(true, "Updated Successfully")
            }

            6 -> {
                val listener = updateHolder.listener as UpdateCallback?
                listener?.invoke(false, "Cancelled by User")
            }

            // The listener is not notified here. Success is reported only once a status of 4
            // arrives.
            11 -> updateHolder.completeUpdate()

            // 1: pending, 2: downloading, 3: installing; the update is still in progress.
            1, 2, 3 -> Unit

            else -> {
                val listener = updateHolder.listener as UpdateCallback?
                listener?.invoke(false, "Failed to Update")
            }
        }

        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke19(p: Any?): Any? {
        val storeKey = target as StickerLookup

        val index = p as Int
        // Builds "name: label" for one index. The same index is used for the names list and the
        // element lookup, so both must have the same range.
        return "${storeKey.names[index]}: ${storeKey.elementAt(index).label()}"
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke20(p: Any?): Any? {
        val viewModel = target as PremiumEventViewModel

        // The error text may be null; it is forwarded to the view model's static handler, and that
        // handler's result is returned.
        val localException = p as String?
        return PremiumEventViewModel.logFetchError(viewModel, localException)
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke21(p: Any?): Any? {
        val viewModel = target as PremiumOfferViewModel

        // The message, possibly null, goes to the static failure handler, and that handler's
        // result is returned.
        val errorMsg = p as String?
        return PremiumOfferViewModel.onFetchDataFailure(viewModel, errorMsg)
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke22(p: Any?): Any? {
        val buffer = target as androidx.camera.camera2.pipe.core.b
        // Appends the argument unchanged to the end of the target's e collection, with no cast, so
        // null goes in too.
        buffer.e.addLast(p)

        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke23(p: Any?): Any? {
        val job: kotlinx.coroutines.f = target as kotlinx.coroutines.b

        // The argument is ignored; the job's Q is always called with Unit.
        job.Q(Unit)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke24(p: Any?): Any? {
        val holder = target as JobHolder

        // Same as the branch above, but the job is reached through a holder field.
        holder.job.Q(Unit)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke25(p: Any?): Any? {
        val holder = target as androidx.camera.camera2.pipe.compat.o

        val action = p as androidx.camera.camera2.pipe.compat.a
        val channelHolder = holder.e
        // The action is wrapped in a CameraCallback and handed to the channel held by the target's
        // e field.
        val listener = CameraCallback(action)
        (channelHolder.host as kotlinx.coroutines.channels.a).j(listener)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke26(p: Any?): Any? {
        val holder = target as CameraHolder

        (holder.output as QueueHolder).addLast(p)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke27(p: Any?): Any? {
        val manager = target as RemoteConfigManager2

        val shouldFetch = p as Boolean
        // Refresh runs only for true; false does nothing.
        if (shouldFetch) {
            manager.refresh()
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke28(p: Any?): Any? {
        val requirements = target as Map<CaptureResult.Key<*>, List<*>>
        val result = p as CueInfo

        // True only when every required key's value in the result appears in that key's allowed
        // list. An empty map returns true. For example, two keys where one value is missing from
        // its list gives false.
        return requirements.all { (key, value) ->
            CollectionUtils.containsElement(value, result.get(key))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke29(p: Any?): Any? {
        val localMatcher = target as FeatureProvider

        // Ignores the argument and returns whatever the provider supplies. This branch also
        // handles every kind not matched earlier.
        return localMatcher.provide()
    }

}
