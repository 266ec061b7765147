/*
 * Bottom sheet that lists a picture's name, date, size, format and folder, each through a
 * localized format string. The binding is created lazily and serves as the root view. The five
 * text fields are filled once the view exists. If a localized string has a bad conversion, all
 * fields are refilled with plain English labels. Dismissing the sheet always notifies the
 * DismissListener given to the constructor.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.util.Locale;
import java.util.UnknownFormatConversionException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.Picture;

import unnamed.Analytics;
import unnamed.DismissListener;
import unnamed.BottomSheetImageDetailsBinding;

public final class BottomSheetImageDetails extends BottomSheetDialogFragment {
    public final Picture picture;
    public final DismissListener dismissListener;
    /**
     * Lazy holder for the binding, so onCreateView and onViewCreated share the same instance.
     */
    public final Lazy<BottomSheetImageDetailsBinding> bindingLazy;

    public BottomSheetImageDetails(Picture picture, DismissListener dismissListener) {
        this.picture = picture;
        this.dismissListener = dismissListener;
        this.bindingLazy = LazyKt.lazy(() -> BottomSheetImageDetailsBinding.inflate(getLayoutInflater()));
    }

    /**
     * The framework's re-creation after a rotation or a restored process: the picture is not
     * kept, so the sheet closes itself once its view exists.
     */
    public BottomSheetImageDetails() {
        this(null, () -> { });
    }

    public final BottomSheetImageDetailsBinding getBinding() {
        return (BottomSheetImageDetailsBinding) this.bindingLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The lazily built binding supplies the root view, so no inflater or container is used
        // here.
        ConstraintLayout constraintLayout = getBinding().root;
        return constraintLayout;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The base dismissal runs first, and the listener is called on every dismissal.
        super.onDismiss(dialogInterface);
        this.dismissListener.onDismissed();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (this.picture == null) {
            dismissAllowingStateLoss();
            return;
        }
        // All five fields are formatted with the default locale. Each string resource is expected
        // to hold a single placeholder.
        try {
            Resources resources = getBinding().root.getContext().getResources();
            File file = this.picture.file;
            // The name shown is fileName with "." plus the file's extension removed. For example,
            // "beach.jpg" with extension "jpg" becomes "beach".
            getBinding().nameText.setText(String.format(Locale.getDefault(), resources.getString(R.string.name), StringsKt.removeSuffix(this.picture.fileName, "." + FilesKt.getExtension(file))));
            getBinding().dateText.setText(String.format(Locale.getDefault(), resources.getString(R.string.date), this.picture.dateModified));
            getBinding().sizeText.setText(String.format(Locale.getDefault(), resources.getString(R.string.size), this.picture.sizeText));
            getBinding().formatText.setText(String.format(Locale.getDefault(), resources.getString(R.string.format), FilesKt.getExtension(file)));
            // The location shown is the file's parent directory path.
            getBinding().locationText.setText(String.format(Locale.getDefault(), resources.getString(R.string.location), file.getParent()));
        } catch (UnknownFormatConversionException e) {
            Analytics.logError("BottomSheetImageDetails: UnknownFormatConversionException -", e);
            // Same name trimming as the formatted path, with a fixed "Name " prefix instead of the
            // resource string.
            String nameLine = "Name ".concat(StringsKt.removeSuffix(this.picture.fileName, "." + FilesKt.getExtension(this.picture.file)));
            String dateLine = "Date " + this.picture.dateModified;
            String sizeLine = "Size " + this.picture.sizeText;
            String formatLine = "Format ".concat(FilesKt.getExtension(this.picture.file));
            String locationLine = "Location " + this.picture.file.getParent();
            getBinding().nameText.setText(nameLine);
            getBinding().dateText.setText(dateLine);
            getBinding().sizeText.setText(sizeLine);
            getBinding().formatText.setText(formatLine);
            getBinding().locationText.setText(locationLine);
        }
    }
}
