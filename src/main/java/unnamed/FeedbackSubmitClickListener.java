/*
 * Click handler for a feedback screen whose action depends on the kind given at construction: kind
 * 0 navigates back from the feedback screen, and any other kind submits the entered text.
 * Submission trims the input and passes it to the view model together with a callback that
 * launches the intent handed to it.
 */
package unnamed;

import android.content.Intent;
import android.text.Editable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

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
            ViewDataBinding binding = fragment.binding;
            FragmentFeedbackBinding feedbackBinding = (FragmentFeedbackBinding)binding;
            Editable text = feedbackBinding.feedbackInput.getText();
            // Surrounding whitespace is trimmed before the text is handed on.
            String feedback = String.valueOf(text != null ? StringsKt.trim(text) : null);
            // The built e-mail goes to the mail apps through the system chooser.
            Function1<Intent, Unit> callback = intent -> {
               fragment.startActivity(Intent.createChooser(intent, null));
               return Unit.INSTANCE;
            };
            // The fragment starts an activity only when the view model invokes this callback.
            fragment.getViewModel().onSubmitClick(feedback, callback);
      }
   }
}
