/*
 * Shows one Picture taken from the fragment arguments in a full-screen, untitled dialog with a
 * transparent window and close, edit, share and delete buttons. The view binding and a Context are
 * built lazily once and kept for the fragment's life, so each dialog creation reuses the same root
 * view. The picture's file path goes to PegasusBitmapUtils with a DialogDismissListener that
 * receives a failed load. The result launcher is registered in the constructor because AndroidX rejects
 * registration once the fragment is created.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Lazy;
import kotlin.LazyKt;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.Picture;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.PegasusBitmapUtils;

import unnamed.ClickUtils;
import unnamed.DialogDismissListener;
import unnamed.DialogImageAction;
import unnamed.DialogImageBinding;
import unnamed.DialogImageClickListener;
import unnamed.LauncherCallback;

public final class DialogImage extends DialogFragment {
   public Picture picture;
   public boolean imageLoaded;
   public boolean isDismissed;
   /**
    * Both lazies use Kotlin's default synchronized mode, so every call to binding() and
    * resolveContext() returns the same object.
    */
   public final Lazy<Object> binding$delegate;
   public final Lazy<Object> contextLazy$delegate;
   public final ActivityResultLauncher<IntentSenderRequest> pickerLauncher;

   public DialogImage() {
      this.binding$delegate = LazyKt.lazy(new DialogImageAction(this, 0));
      this.contextLazy$delegate = LazyKt.lazy(new DialogImageAction(this, 1));
      ActivityResultLauncher<IntentSenderRequest> launcher = this.registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new LauncherCallback(18, this));

      this.pickerLauncher = launcher;
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      // The binding outlives any single dialog, so its root may still sit in an earlier dialog;
      // setContentView below would throw if it kept that parent.
      if (this.binding().root.getParent() != null) {
         ViewParent parent = this.binding().root.getParent();

         ((ViewGroup) parent).removeView(this.binding().root);
      }

      Picture picture;
      // From API 33 the compat helper reads the parcelable; below that the deprecated lookup under
      // the "picture" key is used. Missing arguments give a null picture in both branches.
      if (Build.VERSION.SDK_INT >= 33) {
         Bundle arguments = this.getArguments();
         if (arguments != null) {
            picture = arguments.getParcelable("picture", Picture.class);
         } else {
            picture = null;
         }
      } else {
         Bundle arguments = this.getArguments();
         if (arguments != null) {
            picture = (Picture) arguments.getParcelable("picture");
         } else {
            picture = null;
         }
      }

      this.picture = picture;
      // With no picture nothing is loaded and the "something went wrong" string is shown; the
      // buttons are wired either way.
      if (picture != null) {
         PegasusBitmapUtils.getBitmapFromFilePath(this, picture.file.toString(), new DialogDismissListener(9, this));
      } else {
         // The fragment has no view while its dialog is built, so the message waits for the
         // dialog's content to be shown.
         View root = this.binding().root;
         root.post(() -> Snackbar.make(root, root.getContext().getString(R.string.something_went_wrong_try_again_later), Snackbar.LENGTH_LONG).show());
      }

      this.binding().closeButton.setOnClickListener(new DialogImageClickListener(this, 0));
      View editButton = this.binding().editButton;
      DialogImageAction editAction = new DialogImageAction(this, 2);
      // Edit and share are debounced by 500 ms, while close and delete get plain
      // DialogImageClickListener instances told apart by their second argument.
      ClickUtils.setOnSafeClickListener(editButton, 500L, editAction);
      View shareButton = this.binding().shareButton;
      DialogImageAction shareAction = new DialogImageAction(this, 3);
      ClickUtils.setOnSafeClickListener(shareButton, 500L, shareAction);
      this.binding().deleteButton.setOnClickListener(new DialogImageClickListener(this, 1));
      Dialog dialog = new Dialog(this.binding().root.getContext());
      // Feature 1 is FEATURE_NO_TITLE, which must be requested before setContentView or the
      // framework throws.
      dialog.requestWindowFeature(1);
      dialog.setContentView(this.binding().root);
      Window window = dialog.getWindow();
      if (window != null) {
         window.setBackgroundDrawable(new ColorDrawable(0));
      }

      Window layoutWindow = dialog.getWindow();
      if (layoutWindow != null) {
         layoutWindow.setLayout(-1, -1);
      }

      return dialog;
   }

   public final DialogImageBinding binding() {
      return (DialogImageBinding)this.binding$delegate.getValue();
   }

   public final Context resolveContext() {
      return (Context)this.contextLazy$delegate.getValue();
   }
}
