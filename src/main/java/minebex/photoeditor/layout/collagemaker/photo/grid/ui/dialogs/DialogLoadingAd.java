/*
 * Defines a dialog on BaseDialog built from the dialog_loading_ad layout; the constructor passes
 * that layout id, and setupViews adds nothing.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs;

import databinding.DialogLoadingAdBinding;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs.base.BaseDialog;

public final class DialogLoadingAd extends BaseDialog<DialogLoadingAdBinding> {
    public DialogLoadingAd() {
        super(R.layout.dialog_loading_ad);
    }

    // The loading layout needs no setup.
    @Override
    public final void setupViews() {
    }
}
