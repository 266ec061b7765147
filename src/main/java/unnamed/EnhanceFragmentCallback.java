package unnamed;

import android.view.View;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogProgress;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.enhance.FragmentEnhance;

public final class EnhanceFragmentCallback implements ValueTransformer {
   public final int kind;
   public final FragmentEnhance fragment;

   public EnhanceFragmentCallback(FragmentEnhance fragmentEnhance, int i) {
      this.kind = i;
      this.fragment = fragmentEnhance;
   }

   @Override
   public final Object invoke(Object obj) {
      int kind = this.kind;
      Unit result = Unit.INSTANCE;
      FragmentEnhance fragment = this.fragment;
      switch(kind) {
         case 0:
            Boolean flag = (Boolean)obj;
            fragment.observedFlag = flag;
            return result;
         default:
            String resultPath = (String)obj;
            boolean failed = false;
            DialogHelper.dismiss((DialogProgress)fragment.progressDialog.getValue());
            // A missing result path means the enhancement failed.
            if (resultPath == null) {
               failed = true;
            }

            if (failed) {
               View view = fragment.getView();
               if (view != null) {
                  String message = HashUtils.getString(R.string.something_went_wrong_try_again_later, view);
                  HashUtils.showMessage(view, message, 0);
               }

               ViewBinding binding = fragment.binding;
               FragmentEnhanceBinding enhanceBinding = (FragmentEnhanceBinding)binding;
               View errorView = enhanceBinding.errorView;
               errorView.setVisibility(0);
            } else if (!failed) {
               EnhanceArgs args = (EnhanceArgs)fragment.args.getValue();
               String imagePath = args.imagePath;
               if (imagePath != null) {
                  ViewUtils.navigate(fragment, R.id.fragmentEnhance, new EnhanceNavDirections(imagePath, resultPath));
               }
            } else {
               BranchErrors.noWhenBranchMatched();
               result = null;
            }

            return result;
      }
   }
}
