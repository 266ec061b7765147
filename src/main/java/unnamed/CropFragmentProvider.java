/*
 * One Function0 serves as many crop-screen lambdas. The index stored at construction picks, on
 * every invoke, what to build or which action to run. Each case works on the shared
 * FragmentEditCrop's binding, lazies and edit session. The view cases build but do not attach, the
 * binding cases read the fragment's lazies, and the button cases return Unit.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogDiscard;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditCrop;

/**
 * The crop screen's lazies and buttons by index: 0 the tool items, 1 the strips' palette, 2 the
 * aspect-ratio strip's view, 3 the straighten wheel's view, 4 and 5 their bindings, 6 Cancel
 * (asks first when there are changes), default Apply: the cropped picture becomes the session
 * picture and the editor shows it.
 */
public final class CropFragmentProvider implements Function0<Object> {
    public final FragmentEditCrop cropFragment;
    /**
     * The index is fixed per instance, so each lazy or click listener needs its own provider.
     */
    public final int index;

    public CropFragmentProvider(FragmentEditCrop cropFragment, int idx) {
        this.index = idx;
        this.cropFragment = cropFragment;
    }

    @Override
    public final Object invoke() {
        final int mode = this.index;
        FragmentEditCrop cropFrag = this.cropFragment;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                return new EditItemFactory(cropFrag.requireContext());

            case 1:
                return new ColorPaletteHelper(cropFrag.requireContext());

            case 2:
                // The view is inflated against editContainer for layout params but with
                // attachToRoot false, so it is not added there yet.
                return cropFrag.getLayoutInflater().inflate(R.layout.recycler_view_horizontal_edit, cropFrag.binding.editContainer, false);

            case 3:
                return cropFrag.getLayoutInflater().inflate(R.layout.view_edit_perspective, cropFrag.binding.editContainer, false);

            case 4:
                // Reading customViewLazy here forces that lazy, which inflates the view if it has
                // not been inflated yet.
                return (RecyclerViewHorizontalEditBinding) DataBindingUtil.bind((View) cropFrag.customViewLazy.getValue());

            case 5:
                return (ViewEditPerspectiveBinding) DataBindingUtil.bind((View) cropFrag.unusedLazy.getValue());

            case 6: {
                DialogDiscard discardDlg = new DialogDiscard();
                // Confirm leaves the crop screen (DiscardListener case 13).
                discardDlg.setCallback(() -> {
                    ViewUtils.navigateBack(cropFrag, R.id.fragmentEditCrop);
                    return unit;
                });
                // The prompt appears only when the session reports unsaved changes.
                if (cropFrag.editSession.getState().hasChanges) {
                    // The tag lookup keeps repeated taps from stacking a second discard dialog.
                    if (cropFrag.getChildFragmentManager().findFragmentByTag("discard_dialog") == null) {
                        cropFrag.isDiscardDialogShowing = true;
                        discardDlg.show(cropFrag.getChildFragmentManager(), "discard_dialog");
                    }
                } else {
                    // With nothing changed, the screen is left at once and no dialog is shown.
                    ViewUtils.navigateBack(cropFrag, R.id.fragmentEditCrop);
                }
                return unit;
            }
            default: {
                DrawableManager drawableMgr = cropFrag.editSession;
                FragmentEditCropBinding binding = cropFrag.binding;
                // The crop view can return null. In that case the session is left untouched and
                // the user stays on the screen.
                Bitmap cropped = binding.cropImageView.getCroppedImage();
                if (cropped != null) {
                    // The cropped picture, as a drawable, is the session picture now; the editor
                    // shows it (LambdaDispatcher case 9).
                    drawableMgr.getState().bitmap = cropped;
                    // Both the bitmap and its drawable are replaced, so the session's two copies
                    // show the same cropped picture.
                    drawableMgr.getState().drawable = BitmapUtils.toDrawable(cropFrag.requireContext(), cropped);
                    ViewUtils.navigateBack(cropFrag, R.id.fragmentEditCrop);
                } else {
                    Analytics.logException("FragmentEditCrop", new NullPointerException("FragmentEditCrop > onDoneClick > Result > isNull"));
                    View rootView = cropFrag.getView();
                    // getView is null once the fragment's view is gone, and then the snackbar is
                    // skipped.
                    if (rootView != null) {
                        Snackbar.make(rootView, rootView.getResources().getString(R.string.error_found_while_saving_file), Snackbar.LENGTH_LONG).show();
                    }
                }
                return unit;
            }
        }
    }
}
