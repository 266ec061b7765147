/*
 * Keeps four picture lists and a list of selected pictures in memory. Each list is paired with an
 * ObservableValue that is given CollectionsKt.toList of the backing list whenever that list is
 * replaced. getListByType and setListByType address the four lists by an integer type: 0 all, 1
 * camera, 2 download, 3 second download. updateList removes one picture, matched by file name and
 * creation time, from every non-empty list and republishes each list it changed; failures are
 * logged and reported, not thrown. removeSelectedPicture runs its work as an async job and hands
 * the outcome to a callback from a coroutine on the main dispatcher.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.repositories;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.Picture;

import kotlin.jvm.internal.Intrinsics;

import unnamed.Analytics;

/**
 * Repository for managing and accessing selected pictures and various picture lists.
 * Publishes list changes to observers.
 */
public final class PicturesRepository {
    /**
     * updateList rewrites this list in place through an alias, so the object referenced here stays
     * the same.
     */
    public final ArrayList<Picture> selectedPictures = new ArrayList<>();
    public final MutableLiveData<List<Picture>> selectedPicturesLiveData = new MutableLiveData<>();

    public final MutableLiveData<Integer> allPicturesFlow = new MutableLiveData<>();
    public final MutableLiveData<Integer> cameraPicturesFlow = new MutableLiveData<>();
    public final MutableLiveData<Integer> downloadPicturesFlow = new MutableLiveData<>();
    public final MutableLiveData<Integer> secondDownloadPicturesFlow = new MutableLiveData<>();

    public final MutableLiveData<List<Picture>> allPicturesLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<Picture>> cameraPicturesLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<Picture>> downloadPicturesLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<Picture>> secondDownloadPicturesLiveData = new MutableLiveData<>();

    /**
     * The backing lists are final and are only cleared and refilled by setListByType, so code
     * holding a reference sees the later contents.
     */
    public final ArrayList<Picture> allPictures = new ArrayList<>();
    public final ArrayList<Picture> cameraPictures = new ArrayList<>();
    public final ArrayList<Picture> downloadPictures = new ArrayList<>();
    public final ArrayList<Picture> secondDownloadPictures = new ArrayList<>();

    public final void updateList(Picture picture) {
        // Not a copy: this is the same object as selectedPictures, so the clear and addAll at the
        // end of the selected branch change the field itself.
        ArrayList copyOfSelected = selectedPictures;

        long dateCreated = picture.exactDateCreated;
        String fileName = picture.fileName;

        // part and usedArrayList record how far the current branch got, and the catch block puts
        // both into the error report. For example, a failure while copying the camera list reports
        // "cameraPictureList: Before-1:".
        int part = 0;
        String usedArrayList = "enter";

        try {
            // Update allPictures
            if (!CollectionsKt.toList(allPictures).isEmpty()) {
                part = 0;
                usedArrayList = "allPictureList";
                List<Picture> listOfAllImages = getListByType(0);
                part = 1;

                // Every element passes through Picture.copyOf on its way into the new list. The
                // new list's capacity comes from CollectionsKt.collectionSizeOrDefault, with 10 as the
                // fallback.
                ArrayList<Picture> copyOfAllImages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listOfAllImages, 10));
                for (Picture item : listOfAllImages) {
                    copyOfAllImages.add(Picture.copyOf(item));
                }
                part = 2;

                // The search matches on fileName and exactDateCreated only, and the index it finds
                // is used just as a found flag.
                int indexToBeRemoved = -1;
                for (int i = 0; i < listOfAllImages.size(); i++) {
                    Picture item = listOfAllImages.get(i);
                    if (Intrinsics.areEqual(item.fileName, fileName) && item.exactDateCreated == dateCreated) {
                        indexToBeRemoved = i;
                        break;
                    }
                }

                if (indexToBeRemoved != -1) {
                    // ArrayList.remove(Object) drops the first element that equals picture under
                    // Picture.equals. The whole list then goes to setListByType, which replaces
                    // allPictures and notifies its observer.
                    copyOfAllImages.remove(picture);
                    setListByType(0, copyOfAllImages);
                }
            }

            // Update cameraPictures
            if (!CollectionsKt.toList(cameraPictures).isEmpty()) {
                part = 0;
                usedArrayList = "cameraPictureList";
                List<Picture> listOfCameraPictures = getListByType(1);
                part = 1;

                ArrayList<Picture> copyOfCameraPictures = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listOfCameraPictures, 10));
                for (Picture item : listOfCameraPictures) {
                    copyOfCameraPictures.add(Picture.copyOf(item));
                }
                part = 2;

                int indexToBeRemoved = -1;
                for (int i = 0; i < listOfCameraPictures.size(); i++) {
                    Picture item = listOfCameraPictures.get(i);
                    if (Intrinsics.areEqual(item.fileName, fileName) && item.exactDateCreated == dateCreated) {
                        indexToBeRemoved = i;
                        break;
                    }
                }

                if (indexToBeRemoved != -1) {
                    copyOfCameraPictures.remove(picture);
                    setListByType(1, copyOfCameraPictures);
                }
            }

            // Update downloadPictures
            if (!CollectionsKt.toList(downloadPictures).isEmpty()) {
                part = 0;
                usedArrayList = "downloadPictureList";
                List<Picture> listOfDownloadedPictures = getListByType(2);
                part = 1;

                ArrayList<Picture> copyOfDownloadPictures = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listOfDownloadedPictures, 10));
                for (Picture item : listOfDownloadedPictures) {
                    copyOfDownloadPictures.add(Picture.copyOf(item));
                }
                part = 2;

                int indexToBeRemoved = -1;
                for (int i = 0; i < listOfDownloadedPictures.size(); i++) {
                    Picture item = listOfDownloadedPictures.get(i);
                    if (Intrinsics.areEqual(item.fileName, fileName) && item.exactDateCreated == dateCreated) {
                        indexToBeRemoved = i;
                        break;
                    }
                }

                if (indexToBeRemoved != -1) {
                    copyOfDownloadPictures.remove(picture);
                    setListByType(2, copyOfDownloadPictures);
                }
                usedArrayList = "downloadPictureList";
            }

            // Update secondDownloadPictures
            if (!CollectionsKt.toList(secondDownloadPictures).isEmpty()) {
                part = 0;
                // This list reports under the same label as the download list, so an error report
                // does not tell types 2 and 3 apart.
                usedArrayList = "downloadPictureList";
                List<Picture> listOfDownloadedPictures = getListByType(3);
                part = 1;

                ArrayList<Picture> copyOfDownloadPictures = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listOfDownloadedPictures, 10));
                for (Picture item : listOfDownloadedPictures) {
                    copyOfDownloadPictures.add(Picture.copyOf(item));
                }
                part = 2;

                int indexToBeRemoved = -1;
                for (int i = 0; i < listOfDownloadedPictures.size(); i++) {
                    Picture item = listOfDownloadedPictures.get(i);
                    if (Intrinsics.areEqual(item.fileName, fileName) && item.exactDateCreated == dateCreated) {
                        indexToBeRemoved = i;
                        break;
                    }
                }

                if (indexToBeRemoved != -1) {
                    copyOfDownloadPictures.remove(picture);
                    setListByType(3, copyOfDownloadPictures);
                }
                part = 2;
                usedArrayList = "downloadPictureList";
            }

            // Update selectedPictures list
            if (!CollectionsKt.toList(copyOfSelected).isEmpty()) {
                part = 0;
                usedArrayList = "selectedList";
                List<Picture> listOfSelectedPictures = CollectionsKt.toList(copyOfSelected);
                part = 1;

                ArrayList<Picture> copyOfSelectedPictures = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listOfSelectedPictures, 10));
                for (Picture item : listOfSelectedPictures) {
                    copyOfSelectedPictures.add(Picture.copyOf(item));
                }
                part = 2;

                int indexToBeRemoved = -1;
                for (int i = 0; i < listOfSelectedPictures.size(); i++) {
                    Picture item = listOfSelectedPictures.get(i);
                    if (Intrinsics.areEqual(item.fileName, fileName) && item.exactDateCreated == dateCreated) {
                        indexToBeRemoved = i;
                        break;
                    }
                }

                if (indexToBeRemoved != -1) {
                    copyOfSelectedPictures.remove(picture);
                    // The new list goes to observers first; after that, the field's contents are
                    // replaced in place from that same list.
                    selectedPicturesLiveData.setValue(copyOfSelectedPictures);
                    copyOfSelected.clear();
                    copyOfSelected.addAll(copyOfSelectedPictures);
                }
            }
        } catch (Exception exception) {
            Log.d("TAG_MyTag", "updateList: " + exception);
            Analytics.logError("Picture Repository: updateList: " + usedArrayList + ": Before-" + part + ":", exception);
        }
    }

    /**
     * Any type outside 0 to 3 is ignored, which leaves every list and observer untouched. Contents
     * are cleared and refilled rather than reassigned because the fields are final.
     */
    public final void setListByType(int type, ArrayList list) {
        if (type == 0) {
            allPictures.clear();
            allPictures.addAll(list);
            allPicturesLiveData.setValue(CollectionsKt.toList(allPictures));
        } else if (type == 1) {
            cameraPictures.clear();
            cameraPictures.addAll(list);
            cameraPicturesLiveData.setValue(CollectionsKt.toList(cameraPictures));
        } else if (type == 2) {
            downloadPictures.clear();
            downloadPictures.addAll(list);
            downloadPicturesLiveData.setValue(CollectionsKt.toList(downloadPictures));
        } else if (type == 3) {
            secondDownloadPictures.clear();
            secondDownloadPictures.addAll(list);
            secondDownloadPicturesLiveData.setValue(CollectionsKt.toList(secondDownloadPictures));
        }
    }

    /**
     * Any type other than 0 to 3 falls back to the all-pictures list, whereas setListByType
     * ignores such a type.
     */
    public final List<Picture> getListByType(int type) {
        if (type == 0) {
            return CollectionsKt.toList(allPictures);
        } else if (type == 1) {
            return CollectionsKt.toList(cameraPictures);
        } else if (type == 2) {
            return CollectionsKt.toList(downloadPictures);
        } else if (type != 3) {
            return CollectionsKt.toList(allPictures);
        }
        return CollectionsKt.toList(secondDownloadPictures);
    }

    public final void removeSelectedPicture(Picture picture, Function0<Unit> callback) {
        // Starts the removal as an async job on the main dispatcher: the picture leaves each
        // backing list (matched by Picture.equals) without notifying; the callback, which
        // republishes, is reached on the main thread once the job completes.
        Deferred<Unit> async = BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            allPictures.remove(picture);
            cameraPictures.remove(picture);
            downloadPictures.remove(picture);
            secondDownloadPictures.remove(picture);
            return Unit.INSTANCE;
        });
        async.invokeOnCompletion(cause -> {
            new Handler(Looper.getMainLooper()).post(callback::invoke);
            return Unit.INSTANCE;
        });
    }
}
