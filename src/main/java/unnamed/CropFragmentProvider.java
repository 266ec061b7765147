package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogDiscard;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogProgress;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditCrop;

public final class CropFragmentProvider implements ValueProvider2 {
    public final FragmentEditCrop cropFragment;
    public final int index;

    public CropFragmentProvider(FragmentEditCrop cropFragment, int idx) {
        this.index = idx;
        this.cropFragment = cropFragment;
    }

    @Override
    public final Object get() {
        final int mode = this.index;
        FragmentEditCrop cropFrag = this.cropFragment;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                return new EditItemFactory(cropFrag.getHostContext());

            case 1:
                return new ListAdapter2(cropFrag.getHostContext());

            case 2: {
                LayoutInflater inflater2 = cropFrag.getLayoutInflater();
                BindingBase binding2 = cropFrag.binding;
                binding2.getClass();
                return inflater2.inflate(R.layout.recycler_view_horizontal_edit, ((FragmentEditCropBinding) binding2).editContainer, false);
            }
            case 3: {
                LayoutInflater inflater3 = cropFrag.getLayoutInflater();
                BindingBase binding3 = cropFrag.binding;
                binding3.getClass();
                return inflater3.inflate(R.layout.view_edit_perspective, ((FragmentEditCropBinding) binding3).editContainer, false);
            }
            case 4: {
                View layout = (View) cropFrag.horizontalEditView.getValue();
                int tag = RecyclerViewHorizontalEditBinding.SDK_INT;
                return (RecyclerViewHorizontalEditBinding) BindingInflater.INSTANCE.bind(R.layout.recycler_view_horizontal_edit, layout);
            }
            case 5: {
                View layout2 = (View) cropFrag.perspectiveView.getValue();
                int tag2 = ViewEditPerspectiveBinding.SDK_INT;
                return (ViewEditPerspectiveBinding) BindingInflater.INSTANCE.bind(R.layout.view_edit_perspective, layout2);
            }
            case 6: {
                DialogDiscard discardDlg = new DialogDiscard();
                discardDlg.discardListener = new DiscardListener(13, cropFrag);
                if (cropFrag.drawableManager.getEditState().hasChanges) {
                    if (!cropFrag.isDiscardDialogShowing) {
                        cropFrag.isDiscardDialogShowing = true;
                        discardDlg.showDialog(cropFrag.getChildFragmentManager(), "discard_dialog");
                    }
                } else {
                    ViewUtils.navigateBack(cropFrag, R.id.fragmentEditCrop);
                }
                return unit;
            }
            default: {
                DrawableManager drawableMgr = cropFrag.drawableManager;
                BindingBase binding = cropFrag.binding;
                binding.getClass();
                Bitmap cropped = ((FragmentEditCropBinding) binding).cropImageView.getCroppedImage();
                if (cropped != null) {
                    DialogProgress progressDlg = new DialogProgress();
                    progressDlg.progressListener = new MultiModeDelegate(13, cropFrag);
                    progressDlg.showDialog(cropFrag.getChildFragmentManager(), "dialog_progress");
                    drawableMgr.getDrawableHolder().createDrawableFromBitmap(cropped);
                    BitmapLiveData liveDrawable = drawableMgr.getDrawableHolder().getDrawableLiveData();
                    LifecycleOwner owner = cropFrag.getViewLifecycleOwner();
                    LambdaDispatcher observer = new LambdaDispatcher(9, cropFrag, progressDlg);
                    liveDrawable.observe(owner, new ObserverAdapter(11, observer));
                } else {
                    FirebaseAnalytics analytics = Analytics.firebaseAnalytics;
                    Analytics.recordException("FragmentEditCrop", new NullPointerException("FragmentEditCrop > onDoneClick > Result > isNull"));
                    ParametersBase.logError(cropFrag.getHostContext(), "onDoneClick", "Result", "is Null");
                    View rootView = cropFrag.getView();
                    if (rootView != null) {
                        HashUtils.showSnackbar(rootView, HashUtils.getString(R.string.error_found_while_saving_file, rootView), 0);
                    }
                }
                return unit;
            }
        }
    }
}
