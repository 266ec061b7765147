/*
 * Handles results for an enhance screen, choosing behaviour by the kind number given at
 * construction. Kind 0 treats the argument as a Boolean and toggles the progress indicator. Any
 * other kind treats it as the result path, closes the progress dialog, then either shows an error
 * or navigates onward with both the source and result paths.
 */
package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.enhance.FragmentEnhance;

public final class EnhanceFragmentCallback implements Function1<Object, Unit> {
   /**
    * The argument's type must match the kind, or the cast in invoke throws ClassCastException.
    */
   public final int kind;
   public final FragmentEnhance fragment;

   public EnhanceFragmentCallback(FragmentEnhance fragmentEnhance, int i) {
      this.kind = i;
      this.fragment = fragmentEnhance;
   }

   @Override
   public final Unit invoke(Object obj) {
      int kind = this.kind;
      Unit result = Unit.INSTANCE;
      FragmentEnhance fragment = this.fragment;
      switch(kind) {
         case 0:
            Boolean flag = (Boolean)obj;
            fragment.setProgressShown(flag);
            return result;
         default:
            String resultPath = (String)obj;
            boolean failed = false;
            // Dismissed before branching so the dialog closes on both success and failure.
            ViewUtilsKt.dismissIfShown(fragment.getProgressDialog());
            // A missing result path means the enhancement failed.
            if (resultPath == null) {
               failed = true;
            }

            if (failed) {
               View view = fragment.getView();
               // The snackbar needs a view to attach to, so it is skipped when getView returns
               // null.
               if (view != null) {
                  String message = view.getContext().getString(R.string.something_went_wrong_try_again_later);
                  Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
               }

               Object binding = fragment.binding;
               FragmentEnhanceBinding enhanceBinding = (FragmentEnhanceBinding)binding;
               View errorView = enhanceBinding.errorView;
               errorView.setVisibility(View.VISIBLE);
            } else {
               EnhanceArgs args = fragment.getArgs();
               String imagePath = args.imagePath;
               // Navigation also needs the source image path; without it nothing happens and no
               // error is shown.
               if (imagePath != null) {
                  ViewUtils.navigate(fragment, R.id.fragmentEnhance, new EnhanceNavDirections(imagePath, resultPath));
               }
            }

            return result;
      }
   }
}
