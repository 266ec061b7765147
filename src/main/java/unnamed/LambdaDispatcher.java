/*
 * Packs many unrelated single-argument callbacks into one class. The constructor fixes a case
 * number and two captured objects, and invoke casts them and the argument to the types that case
 * expects. The cases cover several jobs: Koin startup, passing a completion outcome on to futures
 * or waiters, unregistering observers, handler callbacks and jobs once work ends, returning from
 * editor screens with a rendered drawable, reporting a filter save, turning an in-app update check
 * into a message, and one-shot change delivery. Any kind above 24, or below 0, runs the default
 * export callback. If kind and the captured types don't match, the casts throw ClassCastException
 * when invoked.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UnknownFormatConversionException;
import java.util.concurrent.CancellationException;

import org.koin.core.logger.Level;

import minebex.photoeditor.layout.collagemaker.photo.grid.App;
import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.viewModel.BannerEffectHandler;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.RecyclerViewItemFilter;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogProgress;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentOld;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageDraw;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageSticker;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageText;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditAdjustments;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditBackground;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditCrop;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditDraw;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditStickers;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditText;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.filters.FragmentFilters;

/**
 * Single-argument callback whose behaviour is selected by {@code kind}, working on the two captured objects.
 */
public final class LambdaDispatcher implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 24 each have their own branch; every other value
     * runs the default branch.
     */
    public final int kind;
    /**
     * First captured object. Its expected type depends on kind, e.g. the App for case 0 or the
     * editing fragment for cases 4 to 12.
     */
    public final Object owner;
    /**
     * Second captured object, cast per case. In the editor cases it is the progress dialog shown
     * while the drawable was rendered.
     */
    public final Object captured;

    /**
     * Stores the three values unchecked, so a wrong pairing of kind and objects only shows up when
     * invoke casts them.
     */
    public LambdaDispatcher(int kind, Object owner, Object captured) {
        this.kind = kind;
        this.owner = owner;
        this.captured = captured;
    }

    /**
     * Most cases return Unit.INSTANCE after side effects. Cases 15, 17, 18 and 21 can return null
     * or a computed value that the caller receives instead.
     */
    @Override
    public final Object invoke(Object obj) {
        Object output;
        // Only case 18 uses this, as a 0/1 flag for whether an update intent is attached.
        int updateAvailable = 0;
        switch (this.kind) {
            case 0:
                // Koin startup, where obj is the builder being configured. A console logger at
                // INFO is installed before any module is loaded, so the init message below goes
                // through it.
                App app = (App) this.owner;
                ComponentFactory componentFactory = (ComponentFactory) this.captured;
                KoinAppBuilder koinApplication = (KoinAppBuilder) obj;
                int sentinel = App.sentinel;
                Level level = Level.INFO;
                KoinLogger logger = new ConsoleLogger(0);
                logger.level = level;
                koinApplication.koin.logger = logger;
                if (level.compareTo(level) <= 0) {
                    koinApplication.koin.logger.log(level, "[init] declare Android Context");
                }
                // The context module is built by running ModuleFunction case 14 against a fresh
                // ModuleBuilder. It is loaded before the factory's definitions and before the
                // combined scopes and extras.
                ModuleFunction declaration = new ModuleFunction(14, app);
                ModuleBuilder moduleBuilder = new ModuleBuilder();
                declaration.invoke(moduleBuilder);
                koinApplication.koin.loadModules(AvatarListWrapper.singletonList(moduleBuilder));
                koinApplication.modules((List) componentFactory.definitions);
                // Scopes and extras are concatenated into one list, so both are passed in a single
                // call.
                org.koin.core.a.a(koinApplication, ListHelper.plus((List) componentFactory.scopes, (List) componentFactory.extras));
                return Unit.INSTANCE;
            case 1:
                // Passes on a completion outcome. A CancellationException goes to y and any other
                // throwable to d0. A null throwable means success, so Q receives the owner's
                // value.
                DeferredOwner sentinelElement = (DeferredOwner) this.owner;
                kotlinx.coroutines.b nextElement = (kotlinx.coroutines.b) this.captured;
                Throwable error = (Throwable) obj;
                if (error != null) {
                    if (error instanceof CancellationException) {
                        nextElement.y((CancellationException) error);
                    } else {
                        nextElement.d0(error);
                    }
                } else {
                    nextElement.Q(sentinelElement.getValue());
                }
                return Unit.INSTANCE;
            case 2:
                // Same three-way split as case 1, but into the future. Cancellation calls b, any
                // other failure calls c with the error, and success calls a with the result read
                // through d.
                androidx.concurrent.futures.b value = (androidx.concurrent.futures.b) this.owner;
                kotlinx.coroutines.b source = (kotlinx.coroutines.b) this.captured;
                Throwable futureError = (Throwable) obj;
                if (futureError != null) {
                    if (futureError instanceof CancellationException) {
                        value.b();
                    } else {
                        value.c(futureError);
                    }
                } else {
                    value.a(source.d());
                }
                return Unit.INSTANCE;
            case 3:
                // Completion cleanup: the collector is unregistered from the flow whatever the
                // throwable was, including null, which is ignored.
                FlowHolder flowStore = (FlowHolder) this.owner;
                FlowCollector collector = (FlowCollector) this.captured;
                Throwable flowError = (Throwable) obj;
                flowStore.flow.removeObserver(collector);
                return Unit.INSTANCE;
            case 4:
                // Editor return cases 4 to 12 share one pattern. Each stores the rendered drawable
                // (obj) in the shared state and clears the screen's editing flag where it has one.
                // Then it calls d(false, false) on the progress dialog and navigates back from
                // that screen's destination id.
                BaseFragmentOld fragment = (FragmentCollageDraw) this.owner;
                DialogFragment dialogFragment = (DialogProgress) this.captured;
                Drawable drawable = (Drawable) obj;
                fragment.state.collageState().editing = false;
                fragment.state.collageState().drawable = drawable;
                dialogFragment.d(false, false);
                ViewUtils.navigateBack(fragment, R.id.fragmentCollageDraw);
                return Unit.INSTANCE;
            case 5:
                BaseFragmentOld baseFragment = (FragmentCollageSticker) this.owner;
                DialogFragment dialog = (DialogProgress) this.captured;
                Drawable collageStickerDrawable = (Drawable) obj;
                baseFragment.state.collageState().editing = false;
                baseFragment.state.collageState().drawable = collageStickerDrawable;
                baseFragment.state.collageState().getClass();
                dialog.d(false, false);
                ViewUtils.navigateBack(baseFragment, R.id.fragmentCollageSticker);
                return Unit.INSTANCE;
            case 6:
                BaseFragmentOld collageTextFragment = (FragmentCollageText) this.owner;
                DialogFragment collageTextDialog = (DialogProgress) this.captured;
                Drawable collageTextDrawable = (Drawable) obj;
                collageTextFragment.state.collageState().editing = false;
                collageTextFragment.state.collageState().drawable = collageTextDrawable;
                collageTextDialog.d(false, false);
                ViewUtils.navigateBack(collageTextFragment, R.id.fragmentCollageText);
                return Unit.INSTANCE;
            case 7:
                BaseFragmentOld adjustmentsFragment = (FragmentEditAdjustments) this.owner;
                DialogFragment adjustmentsDialog = (DialogProgress) this.captured;
                Drawable adjustmentsDrawable = (Drawable) obj;
                adjustmentsFragment.state.editState().drawable = adjustmentsDrawable;
                adjustmentsDialog.d(false, false);
                ViewUtils.navigateBack(adjustmentsFragment, R.id.fragmentEditAdjustments);
                return Unit.INSTANCE;
            case 8:
                BaseFragmentOld backgroundFragment = (FragmentEditBackground) this.owner;
                DialogFragment backgroundDialog = (DialogProgress) this.captured;
                Drawable backgroundDrawable = (Drawable) obj;
                backgroundFragment.state.editState().drawable = backgroundDrawable;
                backgroundDialog.d(false, false);
                ViewUtils.navigateBack(backgroundFragment, R.id.fragmentEditBackground);
                return Unit.INSTANCE;
            case 9:
                BaseFragmentOld cropFragment = (FragmentEditCrop) this.owner;
                DialogFragment cropDialog = (DialogProgress) this.captured;
                Drawable cropDrawable = (Drawable) obj;
                cropFragment.state.editState().drawable = cropDrawable;
                // Crop alone also replaces originalDrawable, so both the working image and the
                // original image become the cropped result.
                cropFragment.state.editState().originalDrawable = cropDrawable;
                cropDialog.d(false, false);
                ViewUtils.navigateBack(cropFragment, R.id.fragmentEditCrop);
                return Unit.INSTANCE;
            case 10:
                BaseFragmentOld editDrawFragment = (FragmentEditDraw) this.owner;
                DialogFragment editDrawDialog = (DialogProgress) this.captured;
                Drawable editDrawDrawable = (Drawable) obj;
                editDrawFragment.state.editState().drawable = editDrawDrawable;
                editDrawDialog.d(false, false);
                ViewUtils.navigateBack(editDrawFragment, R.id.fragmentEditDraw);
                return Unit.INSTANCE;
            case 11:
                BaseFragmentOld stickersFragment = (FragmentEditStickers) this.owner;
                DialogFragment stickersDialog = (DialogProgress) this.captured;
                Drawable stickersDrawable = (Drawable) obj;
                // Sticker editing is switched off before the new drawable is stored; the text case
                // below clears textEditing after storing it.
                stickersFragment.state.editState().stickerEditing = false;
                stickersFragment.state.editState().drawable = stickersDrawable;
                stickersDialog.d(false, false);
                ViewUtils.navigateBack(stickersFragment, R.id.fragmentEditStickers);
                return Unit.INSTANCE;
            case 12:
                BaseFragmentOld editTextFragment = (FragmentEditText) this.owner;
                DialogFragment editTextDialog = (DialogProgress) this.captured;
                Drawable editTextDrawable = (Drawable) obj;
                editTextFragment.state.editState().drawable = editTextDrawable;
                editTextFragment.state.editState().textEditing = false;
                editTextDialog.d(false, false);
                ViewUtils.navigateBack(editTextFragment, R.id.fragmentEditText);
                return Unit.INSTANCE;
            case 13:
                // Filter save result, where obj is either the literal "failure" or the saved path.
                FragmentFilters filtersFragment = (FragmentFilters) this.owner;
                DialogFragment filtersDialog = (DialogProgress) this.captured;
                String path = (String) obj;
                RecyclerViewItemFilter recyclerViewItemFilter = filtersFragment.selectedFilter;
                // The selected filter is stored in the session even when the fragment is no longer
                // added. A null selection leaves the session filter as it was.
                if (recyclerViewItemFilter != null) {
                    SessionUseCase session = filtersFragment.mainViewModel().sessionUseCase();
                    session.filter = recyclerViewItemFilter;
                }
                // For a detached fragment all UI work is skipped, including the d call on the
                // dialog.
                if (filtersFragment.isAdded()) {
                    filtersDialog.d(false, false);
                    // On failure, the localized error text goes to a snackbar; nothing is shown
                    // when the fragment has no view.
                    if (Intrinsics.areEqual(path, "failure")) {
                        String string = filtersFragment.hostActivity().getResources().getString(R.string.something_went_wrong_try_again_later);
                        View view = filtersFragment.getView();
                        if (view != null) {
                            SnackbarUtil.showSnackbar(view, string, 0);
                        }
                    } else {
                        try {
                            // The follow-up task (DispatchTask case 10 with the path, inside
                            // RunnableWrapper case 2) runs 100 ms later on the main looper.
                            new Handler(Looper.getMainLooper()).postDelayed(new RunnableWrapper(2, new DispatchTask(10, filtersFragment, path)), 100);
                            // Formatting the path into the localized string can throw
                            // UnknownFormatConversionException. That is caught below, and since
                            // the task above was already posted, it still runs.
                            String savedMessage = filtersFragment.hostActivity().getResources().getString(R.string.saved_successfully_to_, path);
                            View view = filtersFragment.getView();
                            if (view != null) {
                                // Duration 0 is Toast.LENGTH_SHORT.
                                Toast.makeText(view.getContext(), savedMessage, 0).show();
                            }
                        } catch (UnknownFormatConversionException e) {
                            // Only the message changes here. The error is logged and reported with
                            // the current screen name, and an unformatted English message is shown
                            // in a snackbar instead.
                            Log.e("TAG_MyTag", "saveImage: UnknownFormatConversionException: ", e);
                            String screenName = AnalyticsHolder.getInstance().currentScreen();
                            FirebaseAnalytics analytics = AnalyticsLogger.analytics;
                            AnalyticsLogger.logError("FragmentFilters: onSaveClick: UnknownFormatConversionException - ".concat(screenName), e);
                            String fallbackMessage = "Saved Successfully to " + path;
                            View view = filtersFragment.getView();
                            if (view != null) {
                                SnackbarUtil.showSnackbar(view, fallbackMessage, 0);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 14:
                // Removes the pending trigger from the handler once the awaited work ends, whether
                // or not it failed.
                HandlerHolder handlerHolder = (HandlerHolder) this.owner;
                DeferredTask trigger = (DeferredTask) this.captured;
                Throwable handlerError = (Throwable) obj;
                handlerHolder.handler.removeCallbacks(trigger);
                return Unit.INSTANCE;
            case 15:
                // Preference update: writes the captured string under KEY_CURRENT in the
                // preferences passed in, then hands both to saveValue. Returns null rather than
                // Unit.
                PreferencesStore preferencesStore = (PreferencesStore) this.owner;
                String str = (String) this.captured;
                androidx.datastore.preferences.core.a update = (androidx.datastore.preferences.core.a) obj;
                update.c(PreferencesStore.KEY_CURRENT, str);
                preferencesStore.saveValue(update, str);
                return null;
            case 16:
                // Resets the result's start and end values to 0 on every call; the rest only
                // applies when node is a RootNode.
                TreeNode node = (TreeNode) this.owner;
                TreeWrapper treeWrapper = (TreeWrapper) this.captured;
                TreeResult lastNode = (TreeResult) obj;
                TreeState treeState = lastNode.state;
                treeState.startValue = 0;
                treeState.endValue = 0;
                if (node instanceof RootNode) {
                    int nodeMarker = TreeNode.NODE_MARKER;
                    // Walks the sequence generated from node with TreeComparator case 8. If it
                    // meets the parent of the host's current node, it stops and leaves targetId
                    // untouched. If the sequence runs out, targetId becomes the id of the start
                    // node found from the host's root, and inclusive is set.
                    Iterator it = TreeSequence.generate(new TreeComparator(8), node).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            int rootMarker = RootNode.ROOT_MARKER;
                            lastNode.targetId = TreeStateMapper.findStart(treeWrapper.host.rootNode()).startNode.id;
                            lastNode.inclusive = true;
                            break;
                        } else {
                            TreeNode next = (TreeNode) it.next();
                            TreeNode current = treeWrapper.host.currentNode();
                            if (Intrinsics.areEqual(next, current != null ? current.parent : null)) {
                                break;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 17:
                // Resolves the event's node against its key arguments and the request. A missing
                // node or a null resolution gives null. A result equal to the original node
                // returns the same event object, and any other node yields a new event with the
                // arguments bound to it.
                TreeResolver resolver = (TreeResolver) this.owner;
                ResolveRequest query = (ResolveRequest) this.captured;
                ResolveEvent resolveEvent = (ResolveEvent) obj;
                ResolveKey resolveKey = resolveEvent.key;
                TreeNode treeNode = resolveEvent.node;
                if (treeNode == null) {
                    treeNode = null;
                }
                if (treeNode != null) {
                    TreeNode resolved = resolver.resolve(treeNode, resolveKey.arguments(), query);
                    if (resolved == null) {
                        output = null;
                    } else if (resolved.equals(treeNode)) {
                        output = resolveEvent;
                    } else {
                        output = resolver.processor().createEvent(resolved, resolved.bind(resolveKey.arguments()));
                    }
                    return output;
                }
                output = null;
                return output;
            case 18:
                // The update info is stored first, then at most one message is reported. This
                // happens for install status 11 or availability 0 to 3; any other availability
                // value reports nothing.
                UpdateHolder updateHolder = (UpdateHolder) this.owner;
                UpdateCallback result = (UpdateCallback) this.captured;
                UpdateResult appUpdateInfo = (UpdateResult) obj;
                Unit unit = Unit.INSTANCE;
                updateHolder.updateInfo = appUpdateInfo;
                if (appUpdateInfo.installStatus == 11) {
                    // Status 11 completes the update right away and reports true with "Update
                    // Already Available", without looking at availability.
                    updateHolder.completeUpdate();
                    result.invoke(Boolean.TRUE, "Update Already Available");
                } else {
                    int availability = appUpdateInfo.availability;
                    // Availability 0 and 1 both report false, with different messages.
                    if (availability == 0) {
                        result.invoke(Boolean.FALSE, "Unknown Response");
                    } else if (availability != 1) {
                        if (availability != 2) {
                            if (availability == 3) {
                                result.invoke(Boolean.FALSE, "Update is in Progress. Please Wait");
                            }
                        } else {
                            // Inlined update options builder; both required flags are always set here
                            byte options = (byte) ((byte) (0 | 1) | 2);
                            if (options != 3) {
                                StringBuilder builder = new StringBuilder();
                                if ((options & 1) == 0) {
                                    builder.append(" appUpdateType");
                                }
                                if ((options & 2) == 0) {
                                    builder.append(" allowAssetPackDeletion");
                                }
                                ArgumentChecker.checkFailed("Missing required properties:".concat(builder.toString()));
                                return null;
                            }
                            // Availability 2 counts as available only when an update intent is
                            // attached; without one it reports false.
                            PendingIntent updateIntent = appUpdateInfo.updateIntent;
                            if ((updateIntent == null ? null : updateIntent) != null) {
                                updateAvailable = 1;
                            }
                            if (updateAvailable == 1) {
                                result.invoke(Boolean.TRUE, "Update Available");
                            } else {
                                if (updateAvailable != 0) {
                                    Failures.unreachable();
                                    return null;
                                }
                                result.invoke(Boolean.FALSE, "This type of update is not available.");
                            }
                        }
                    } else {
                        result.invoke(Boolean.FALSE, "No Updates Available");
                    }
                }
                return unit;
            case 19:
                // One-shot delivery. compareAndSet lets only the first change through while
                // pending is true and resets it to false. E.g. two changes in a row with pending
                // true deliver only the first; the second is dropped.
                ObservableFlag observableFlag = (ObservableFlag) this.owner;
                ValueObserver value2 = (ValueObserver) this.captured;
                Object changedValue = obj;
                if (observableFlag.pending.compareAndSet(true, false)) {
                    value2.onChanged(changedValue);
                }
                return Unit.INSTANCE;
            case 20:
                // Completes every waiter in the captured list with the same error, or with Unit on
                // success, then removes them all from the group's waiters.
                List list = (List) this.owner;
                JobGroup jobGroup = (JobGroup) this.captured;
                Throwable jobsError = (Throwable) obj;
                if (jobsError != null) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ((kotlinx.coroutines.b) iterator.next()).d0(jobsError);
                    }
                } else {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ((kotlinx.coroutines.b) iterator.next()).Q(Unit.INSTANCE);
                    }
                }
                // Only the removal is done under the group's lock; the waiters were completed
                // before it is taken.
                synchronized (jobGroup.lock) {
                    jobGroup.waiters.removeAll(list);
                }
                return Unit.INSTANCE;
            case 21:
                HashMap hashMap = (HashMap) this.owner;
                // Looks up the pair stored for this image. With an entry, p is called with the
                // config and both values, and its result is returned.
                CameraConfig config = (CameraConfig) this.captured;
                androidx.camera.core.f image = (androidx.camera.core.f) obj;
                ColorEntry colorEntry = (ColorEntry) hashMap.get(image);
                if (colorEntry != null) {
                    output = image.p(config, colorEntry.first, colorEntry.second);
                } else {
                    // A missing entry goes to requireFailed, and null is the output if that call
                    // returns.
                    ArgumentChecker.requireFailed("Required value was null.");
                    output = null;
                }
                return output;
            case 22:
                ResultSink resultSink = (ResultSink) this.owner;
                // Maps obj with the captured mapper and stores the mapped value in the sink.
                resultSink.setValue(((Mapper) this.captured).map(obj));
                return Unit.INSTANCE;
            case 23:
                BannerUseCase bannerUseCase = (BannerUseCase) this.owner;
                BannerEffectHandler setEffect = (BannerEffectHandler) this.captured;
                BannerState bannerState = (BannerState) obj;
                // The pending flag is cleared before the effect runs, so the effect already sees
                // the request as finished.
                bannerUseCase.requestPending = false;
                setEffect.invoke(bannerState);
                return Unit.INSTANCE;
            case 24:
                JobRegistry jobRegistry = (JobRegistry) this.owner;
                kotlinx.coroutines.f job = (kotlinx.coroutines.f) this.captured;
                Throwable registryError = (Throwable) obj;
                // Drops the finished job from the active set under the registry's lock, regardless
                // of the throwable.
                synchronized (jobRegistry.lock) {
                    jobRegistry.activeJobs.remove(job);
                }
                return Unit.INSTANCE;
            default:
                // Default branch for any other kind: clears pending, then passes the result
                // details to the callback.
                ExportNotifier exportNotifier = (ExportNotifier) this.owner;
                ResultCallback notify = (ResultCallback) this.captured;
                ResultValue2 details = (ResultValue2) obj;
                exportNotifier.pending = false;
                notify.invoke(details);
                return Unit.INSTANCE;
        }
    }
}
