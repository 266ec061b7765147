/*
 * Dialog fragment base that builds its dialog around an inflated binding root, lets subclasses
 * wire views in setupViews, and on every start stretches the window to full screen with the shadow
 * colour resource as background. It mirrors BaseDialog except that it passes true to g and sizes
 * the window in onStart.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.base.MyDialogFragment;

import unnamed.BindingHolder;
import unnamed.DialogBuilder;
import unnamed.DialogParams;
import unnamed.ViewBindingFactory;

public abstract class BaseFragmentDialog<T extends BindingHolder> extends MyDialogFragment {
   public BindingHolder binding;

   public abstract void setupViews();

   @Override
   public final Dialog e() {
      BindingHolder inflated = ViewBindingFactory.inflate(0, this.getLayoutInflater(), (ViewGroup)null);
      this.binding = inflated;
      ViewParent parent = inflated.root.getParent();
      ViewGroup group = parent instanceof ViewGroup ? (ViewGroup)parent : null;
      if (group != null) {
         group.removeView(this.binding.root);
      }

      // setupViews comes after the binding is stored, so subclasses may use it directly;
      // onDestroyView nulls it again.
      this.g(true);
      this.setupViews();
      Context context = this.binding.root.getContext();
      DialogBuilder builder = new DialogBuilder(context);
      View root = this.binding.root;
      // The inflated binding root becomes the dialog's custom view
      DialogParams params = (DialogParams)builder.params;
      params.view = root;
      params.viewLayoutResId = 0;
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
      Dialog dialog = this.l;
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
