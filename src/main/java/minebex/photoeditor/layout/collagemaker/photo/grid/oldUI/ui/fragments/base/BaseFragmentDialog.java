/*
 * Dialog fragment base that builds its dialog around an inflated binding root, lets subclasses
 * wire views in setupViews, and on every start stretches the window to full screen with the shadow
 * colour resource as background. It mirrors BaseDialog except that it stays cancelable and sizes
 * the window in onStart.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.base.MyDialogFragment;

public abstract class BaseFragmentDialog<T extends ViewDataBinding> extends MyDialogFragment {
   public final int layoutId;
   public ViewDataBinding binding;

   public BaseFragmentDialog(int layoutId) {
      this.layoutId = layoutId;
   }

   public abstract void setupViews();

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      ViewDataBinding inflated = DataBindingUtil.inflate(this.getLayoutInflater(), this.layoutId, (ViewGroup)null, false);
      this.binding = inflated;
      ViewParent parent = inflated.getRoot().getParent();
      ViewGroup group = parent instanceof ViewGroup ? (ViewGroup)parent : null;
      if (group != null) {
         group.removeView(this.binding.getRoot());
      }

      // setupViews comes after the binding is stored, so subclasses may use it directly;
      // onDestroyView nulls it again.
      this.setCancelable(true);
      this.setupViews();
      Context context = this.binding.getRoot().getContext();
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
      View root = this.binding.getRoot();
      // The inflated binding root becomes the dialog's custom view
      builder.setView(root);
      return builder.create();
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      this.binding = null;
   }

   @Override
   public final void onStart() {
      super.onStart();
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // -1 is MATCH_PARENT for width and height; since this runs on each onStart, size and
            // background are reapplied whenever the dialog starts again.
            window.setLayout(-1, -1);
            window.setBackgroundDrawableResource(R.color.shadow_color_home_offer_dialog);
         }

      }
   }
}
