/*
 * Handles three kinds of clicks on FragmentSubscribed, selected by the type given at construction.
 * Type 0 navigates back from this screen, and type 1 opens the store's subscription page for this
 * app's package. Any other value opens the terms-and-conditions link from resources. When no
 * activity can handle a view intent, the failure is logged under a fixed tag instead of crashing
 * the click.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.premium.FragmentSubscribed;

public final class SubscribedClickListener
implements View.OnClickListener {
    public final int type;
    public final FragmentSubscribed fragment;

    public SubscribedClickListener(FragmentSubscribed fragmentSubscribed, int n) {
        this.type = n;
        this.fragment = fragmentSubscribed;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Fragment fragment = this.fragment;
        switch (type) {
            case 0:
                ViewUtils.navigateBack(fragment, R.id.fragmentSubscribed);
                return;
            case 1: {
                Context context = fragment.getContext();
                // Without a context there is no package name, and nothing happens.
                if (context != null) {
                    try {
                        // The package name is appended to the subscriptions address so the store
                        // page targets this app.
                        fragment.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/account/subscriptions?package="
                                + context.getPackageName())));
                    } catch (ActivityNotFoundException activityNotFoundException) {
                        // Only ActivityNotFoundException is caught, which covers devices with no
                        // app for the link.
                        Analytics.logException("openSubscriptions", activityNotFoundException);
                    }
                }
                return;
            }
            default:
                try {
                    String string = fragment.getResources().getString(R.string.terms_and_conditions_link);
                    string.getClass();
                    // The resource link is checked with URLUtil.isValidUrl first. An invalid
                    // string shows a short toast instead of starting an activity.
                    if (URLUtil.isValidUrl(string)) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        Uri uri = Uri.parse(string);
                        uri.getClass();
                        intent.setData(uri);
                        fragment.startActivity(intent);
                    } else {
                        String message = fragment.getResources().getString(R.string.invalid_link);
                        message.getClass();
                        View fragmentView = fragment.getView();
                        // The toast needs a view's context, so with no view the invalid link goes
                        // unreported.
                        if (fragmentView != null) {
                            Toast.makeText(fragmentView.getContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (ActivityNotFoundException activityNotFoundException) {
                    Analytics.logException("*** Terms And Conditions ***", activityNotFoundException);
                }
                return;
        }
    }
}
