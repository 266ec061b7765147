/*
 * Handles taps on the settings screen: each instance holds an action code and, when invoked,
 * navigates within the app, opens store, subscription or policy pages, shares the app, shows a
 * rating dialog or clears the app's data. Failures to launch an activity are caught and logged
 * through Analytics rather than thrown, and a missing context turns an action into a no-op.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.dashboard.settings.FragmentSetting;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogRating;

/**
 * Runs one settings action picked by the code given at construction. Every branch returns
 * Unit.INSTANCE; the inner premium check cannot be reached.
 */
public final class SettingsClickHandler implements Function0<Object> {
    /**
     * Codes 0 to 10 each select one branch of invoke; any other value opens the in-app language
     * screen.
     */
    public final int action;
    public final FragmentSetting fragment;

    public SettingsClickHandler(FragmentSetting fragmentSetting, int i) {
        this.action = i;
        this.fragment = fragmentSetting;
    }

    @Override
    public final Object invoke() {
        // The default destination is the feedback screen, used as is by code 5; code 0 replaces it
        // with a premium or subscribed destination.
        int i = R.id.action_fragmentDashboard_to_fragmentFeedback;
        Unit unit = Unit.INSTANCE;
        FragmentSetting navigator = this.fragment;
        switch (this.action) {
            case 0:
                // Code 0 goes to the weekly premium screen when shouldShowPremium is true,
                // otherwise to the subscribed screen.
                boolean showPremium = navigator.getDiComponent().getPrefs().shouldShowPremium();
                if (showPremium) {
                    i = R.id.action_global_weeklyPremiumFragment;
                } else {
                    if (showPremium) {
                        throw new NoWhenBranchMatchedException();
                    }
                    i = R.id.action_fragmentDashboard_to_fragmentSubscribed;
                }
                navigator.getMainActivity().getNavigator().navController.navigate(i);
                return unit;

            case 1:
                Context subscriptionContext = navigator.getContext();
                // getContext is null while the fragment is not attached, in which case nothing
                // opens.
                if (subscriptionContext != null) {
                    try {
                        // Opens the store's subscription management page filtered to this app's
                        // own package name.
                        navigator.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions?package=" + subscriptionContext.getPackageName())));
                        return unit;
                    }
                    catch (ActivityNotFoundException e) {
                        // Without a handler for the view intent, the failure is logged and the tap
                        // does nothing.
                        Analytics.logException("openSubscriptions", e);
                    }
                }
                return unit;

            case 2:
                // ActivityManager.clearApplicationUserData erases this app's own stored data on
                // the device.
                Object systemService = ((Context) navigator.contextProvider.getValue()).getSystemService("activity");
                ((ActivityManager) systemService).clearApplicationUserData();
                return unit;

            case 3:
                DialogRating rating = new DialogRating();
                RatingListener logEventUseCases = navigator.logEventUseCases;
                // getClass() throws NullPointerException if the listener field is null, before the
                // dialog receives it.
                logEventUseCases.getClass();
                rating.setListener(logEventUseCases);
                // Any exception from showing the dialog is swallowed, and the tap simply shows
                // nothing.
                try {
                    rating.show(navigator.getChildFragmentManager(), "dialog_rating");
                    return unit;
                }
                catch (Exception unused) {
                    return unit;
                }
            case 4:
                Context shareContext = navigator.getContext();
                if (shareContext != null) {
                    try {
                        // Builds a plain-text send intent with the app name as subject and this
                        // app's store link as text, shown through a chooser.
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.SUBJECT", shareContext.getResources().getString(R.string.app_name));
                        intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + shareContext.getPackageName());
                        intent.setType("text/plain");
                        shareContext.startActivity(Intent.createChooser(intent, "Share App..."));
                        return unit;
                    }
                    catch (ActivityNotFoundException e2) {
                        // Logged under the same tag that the privacy-policy branch uses.
                        Analytics.logException("***Rate App***", e2);
                    }
                }
                return unit;

            case 5:
                navigator.getMainActivity().getNavigator().navController.navigate(i);
                return unit;

            case 6:
                Context policyContext = navigator.getContext();
                if (policyContext != null) {
                    try {
                        String policyLink = policyContext.getResources().getString(R.string.privacy_policy_link);
                        // A link that is not a valid URL shows a short toast instead, and only
                        // when the fragment still has a view.
                        if (URLUtil.isValidUrl(policyLink)) {
                            Intent policyIntent = new Intent("android.intent.action.VIEW");
                            policyIntent.setData(Uri.parse(policyLink));
                            policyContext.startActivity(policyIntent);
                        }
                        else {
                            String invalidLinkMessage = policyContext.getResources().getString(R.string.invalid_link);
                            View view = navigator.getView();
                            if (view != null) {
                                Toast.makeText(view.getContext(), invalidLinkMessage, Toast.LENGTH_SHORT).show();
                            }
                        }
                        return unit;
                    }
                    catch (ActivityNotFoundException e3) {
                        Analytics.logException("***Rate App***", e3);
                        return unit;
                    }
                    catch (Exception e4) {
                        Analytics.logException("***Rate App***", e4);
                    }
                }
                return unit;

            case 7:
                // Codes 7 to 10 each open the store page of a different fixed package through
                // openStorePage.
                openStorePage(navigator, "com.music.audioplayer.playmp3music");
                return unit;

            case 8:
                openStorePage(navigator, "com.mobiletranstorapps.all.languages.translator.free.voice.translation");
                return unit;

            case 9:
                openStorePage(navigator, "com.mp3player.musicplayer.offlinemusicplayer.mp3music");
                return unit;

            case 10:
                openStorePage(navigator, "com.backgrounderaser.bg.remover.app");
                return unit;

            default:
                navigator.getMainActivity().getNavigator().navController.navigate(R.id.action_fragmentDashboard_to_fragmentInAppLanguage);
                return unit;
        }
    }

    /** Opens the Play Store page of the app packageName (the "our apps" rows). */
    private static void openStorePage(Fragment fragment, String packageName) {
        // A missing handler for the view intent is logged instead of propagating to the caller.
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            Analytics.logException("openStorePage", e);
        }
    }
}
