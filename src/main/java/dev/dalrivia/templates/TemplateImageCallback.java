/*
 * Receives the result of loading a template image for a TemplateView. On success it stores the
 * drawable and its aspect ratio on the view and starts follow-up work in the view's coroutine
 * scope. On failure it sends an error intent to the owning fragment's view model and logs the
 * path.
 */
package dev.dalrivia.templates;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.editorTemplate.ui.EditorTemplateFragment;

import unnamed.BitmapLoadListener;
import unnamed.CoroutineLauncher;
import unnamed.DismissListener;
import unnamed.TemplateErrorIntent;
import unnamed.TemplateListener;

public final class TemplateImageCallback implements BitmapLoadListener {

    public final TemplateView templateView;

    public TemplateImageCallback( TemplateView templateView ) {
        this.templateView = templateView;
    }

    @Override
    public void onSuccess( BitmapDrawable bitmapDrawable, Bitmap bitmap ) {
        bitmap.getClass();
        TemplateView templateView = this.templateView;
        templateView.imageDrawable = bitmapDrawable;
        // Width over height of the drawable, e.g. 1080x720 gives 1.5; a zero intrinsic height
        // yields Infinity or NaN rather than an exception.
        templateView.aspectRatio = ((float)bitmapDrawable.getIntrinsicWidth()) / ((float)bitmapDrawable.getIntrinsicHeight());
        CoroutineLauncher.launch(templateView.scope, null, null, new TemplateView$setImageFilePath$1$onSuccess$2(templateView, null), 3);
    }

    @Override
    public void onFailure( String imageUrl ) {
        TemplateListener templateListener = templateView.listener;
        if (templateListener != null) {
            // The listener must be a DismissListener whose owner is an EditorTemplateFragment, or
            // these casts throw ClassCastException.
            EditorTemplateFragment editorTemplateFragment = (EditorTemplateFragment) ((DismissListener) templateListener).owner;
            editorTemplateFragment.getViewModel().handleIntent(TemplateErrorIntent.INSTANCE);
        }
        // Logged even when no listener is set; concat throws NullPointerException if imageUrl is
        // null.
        Log.e("MyTag", "TemplateView: setImageFilePath: ".concat(imageUrl));
    }
}
