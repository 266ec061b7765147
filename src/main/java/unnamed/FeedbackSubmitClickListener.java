package unnamed;

import android.text.Editable;
import android.view.View;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.feedback.FragmentFeedback;

public final class FeedbackSubmitClickListener implements View.OnClickListener {
   public final int kind;
   public final FragmentFeedback fragment;

   public FeedbackSubmitClickListener(FragmentFeedback fragmentFeedback, int i) {
      this.kind = i;
      this.fragment = fragmentFeedback;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      FragmentFeedback fragment = this.fragment;
      switch(kind) {
         case 0:
            ViewUtils.navigateBack(fragment, R.id.fragmentFeedback);
            break;
         default:
            ViewBinding binding = fragment.binding;
            FragmentFeedbackBinding feedbackBinding = (FragmentFeedbackBinding)binding;
            Editable text = feedbackBinding.feedbackInput.getText();
            String feedback = String.valueOf(text != null ? Strings.trim(text) : null);
            FeedbackFragmentCallback callback = new FeedbackFragmentCallback(fragment, 4);
            fragment.getViewModel().onSubmitClick(feedback, callback);
      }
   }
}
