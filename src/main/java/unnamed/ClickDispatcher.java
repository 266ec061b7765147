/*
 * Routes clicks from many screens through one View.OnClickListener: the action code fixed at
 * construction selects a branch, and that branch casts the stored target to the type it expects
 * before acting on it. Branches reach into view models, bottom sheets, dialogs, the interstitial
 * ad manager, analytics and component views, and they share nothing beyond the two fields. A code
 * paired with a target of the wrong type fails with ClassCastException only when the click
 * happens.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.mbridge.msdk.config.dynamic.baseview.ComponentButton;
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView;
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.categories.ui.AvatarCategoriesFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.categories.viewModel.AvatarCategoriesViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.processing.ui.AvatarProcessingFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.processing.viewModel.AvatarProcessingViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.viewAll.ui.AvatarViewAllFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.viewAll.viewModel.AvatarViewAllViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.bottomSheet.BottomSheetNoInternet;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.language.FragmentLanguage;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.menu.FragmentMenu;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.onBoarding.pager.FragmentOnBoardingDetail;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.language.ViewModelLanguage;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.projects.presentation.bottomSheets.BottomSheetProjectDetail;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogProgress;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogProgressSafe;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogRating;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageLayout;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.gallery.FragmentExploreImage;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.gallery.FragmentSelectPictures;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.language.FragmentInAppLanguage;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the switch branch; codes 0 to 28 each have a case, and any other value falls to the
     * default.
     */
    public final int action;
    /**
     * Object the branch acts on; its runtime type must match what the branch for action casts it
     * to.
     */
    public final Object target;

    /**
     * Nothing here ties action to the target's type; the pairing is tested only by the cast inside
     * onClick.
     */
    public ClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Case labels are not in numeric order, so search for a code rather than scanning by
        // position.
        switch (action) {
            case 0:
                // Cases 0 to 2 fetch the fragment's lazily created view model and pass it a
                // singleton intent.
                Object obj0 = this.target;
                ((AvatarCategoriesViewModel) ((AvatarCategoriesFragment) obj0).viewModelLazy.getValue()).handleIntent(AvatarCategoryIntents.INSTANCE);
                break;
            case 1:
                Object obj1 = this.target;
                ((AvatarProcessingViewModel) ((AvatarProcessingFragment) obj1).viewModelLazy.getValue()).handleIntent(AvatarProcessingIntents.INSTANCE);
                break;
            case 2:
                Object obj2 = this.target;
                ((AvatarViewAllViewModel) ((AvatarViewAllFragment) obj2).viewModelLazy.getValue()).handleIntent(AvatarViewAllIntents.INSTANCE);
                break;
            case 3:
                Object obj3 = this.target;
                BottomSheetNoInternet bottom = (BottomSheetNoInternet) obj3;
                // The event is logged before the attachment check, so it is recorded even when the
                // sheet is no longer added.
                Analytics.logEvent("PREMIUM_NO_INTERNET_BUTTON");
                if (bottom.isAdded()) {
                    bottom.closeSheet();
                }
                break;
            case 4:
                Object obj4 = this.target;
                BottomSheetProjectDetail bsPD = (BottomSheetProjectDetail) obj4;
                // Unlike case 3, this sheet is closed with no attachment check.
                bsPD.closeSheet();
                break;
            case 5:
                Object obj5 = this.target;
                SearchBar bar = (SearchBar) obj5;
                EditText edt = bar.editText;
                // With no edit text the whole clear step is skipped, including onTextCleared.
                if (edt != null) {
                    // The Editable is read before the focus change and cleared afterwards through
                    // that same reference.
                    Editable text = edt.getText();
                    boolean focus = v.hasFocus();
                    // Focus moves to the edit text only when the clicked view held focus, and
                    // before the text is cleared.
                    if (focus) {
                        bar.editText.requestFocus();
                    }
                    if (text != null) {
                        text.clear();
                    }
                    // Runs after the clear, even when getText returned null.
                    bar.onTextCleared();
                }
                break;
            case 6:
                Object obj6 = this.target;
                ValueProvider2 provider = (ValueProvider2) obj6;
                provider.handleClick();
                break;
            case 19:
                Object obj19 = this.target;
                DialogProgress dialog = (DialogProgress) obj19;
                // Cases 19 and 20 cancel any pending work held by the dialog before calling
                // d(false, false); a null cancellable just skips the cancel.
                Cancellable2 cancellable = dialog.cancellable;
                if (cancellable != null) {
                    cancellable.cancel();
                }
                dialog.d(false, false);
                break;
            case 20:
                Object obj20 = this.target;
                DialogProgressSafe dialogSafe = (DialogProgressSafe) obj20;
                Cancellable3 cancellableSafe = dialogSafe.cancellable;
                if (cancellableSafe != null) {
                    cancellableSafe.cancel();
                }
                dialogSafe.d(false, false);
                break;
            case 21:
                Object obj21 = this.target;
                DialogRating ratingDialog = (DialogRating) obj21;
                RatingListener listener = ratingDialog.listener;
                // The current rating is delivered only when a listener is set; d(false, false)
                // runs either way.
                if (listener != null) {
                    listener.onRated(ratingDialog.rating);
                }
                ratingDialog.d(false, false);
                break;
            case 26:
                Object obj26 = this.target;
                FragmentLanguage language = (FragmentLanguage) obj26;
                // If the interstitial manager allows an ad, the splash ad is shown with a
                // MultiModeDelegate for this fragment; otherwise the language is applied straight
                // away.
                boolean allow = language.getSharedViewModel().getInterstitialManager().canShowAd();
                if (allow) {
                    language.getSharedViewModel().getInterstitialManager().showAd(language.getActivity(), InterAdKey.SPLASH, new MultiModeDelegate(15, language));
                } else if (!allow) {
                    ((ViewModelLanguage) language.viewModelLazy.getValue()).applyLanguage();
                } else {
                    CoroutineIntrinsics.noWhenBranchMatched();
                }
                break;
            case 27:
                Object obj27 = this.target;
                FragmentMenu menu = (FragmentMenu) obj27;
                // Logged before any decision, so every click is counted whether or not an ad
                // follows.
                Analytics.logEvent("MENU_CONTINUE_BUTTON");
                boolean showIds = menu.getSharedViewModel().getInterstitialManager().canShowAd();
                // Both must hold: with canShowAd true but the showAd flag false, the menu opens
                // the next screen instead; when canShowAd is false the flag is not read at all.
                boolean canShow = showIds && ((Boolean) menu.showAdLazy.getValue()).booleanValue();
                if (canShow) {
                    // Same splash ad path as case 26, but with a DiscardCallback for the menu.
                    menu.getSharedViewModel().getInterstitialManager().showAd(menu.getActivity(), InterAdKey.SPLASH, new DiscardCallback(15, menu));
                } else {
                    boolean stopLoading = !canShow;
                    if (stopLoading) {
                        menu.openNextScreen();
                    } else {
                        CoroutineIntrinsics.noWhenBranchMatched();
                    }
                }
                break;
            case 28:
                Object obj28 = this.target;
                FragmentOnBoardingDetail onDetail = (FragmentOnBoardingDetail) obj28;
                // Sets the shared onboarding page to this fragment's position value.
                onDetail.getSharedViewModel().getOnBoardingState().currentPage.setPage(((Number) onDetail.positionLazy.getValue()).intValue());
                break;
            // Cases 13, 18, 14, 17 and 7 pass the component and the clicked view to that component
            // class's static a.
            case 13:
                Object obj13 = this.target;
                ComponentLinearLayout linear = (ComponentLinearLayout) obj13;
                ComponentLinearLayout.a(linear, v);
                break;
            case 18:
                Object obj18 = this.target;
                ComponentWebView webView = (ComponentWebView) obj18;
                ComponentWebView.a(webView, v);
                break;
            case 14:
                Object obj14 = this.target;
                ComponentListView listView = (ComponentListView) obj14;
                ComponentListView.a(listView, v);
                break;
            case 17:
                Object obj17 = this.target;
                ComponentTextView textView = (ComponentTextView) obj17;
                ComponentTextView.a(textView, v);
                break;
            case 7:
                Object obj7 = this.target;
                ComponentButton button = (ComponentButton) obj7;
                ComponentButton.a(button, v);
                break;
            case 24:
                // Cases 24 and 25 close the given fragment through ViewUtils, using that
                // fragment's id resource.
                ViewUtils.closeFragment((FragmentExploreImage) this.target, R.id.fragmentExploreImage);
                break;
            // Cases 11, 8, 12, 15, 10, 9 and 16 follow the same pattern for the remaining
            // component views.
            case 11:
                Object obj11 = this.target;
                ComponentImageView imageView = (ComponentImageView) obj11;
                ComponentImageView.a(imageView, v);
                break;
            case 8:
                Object obj8 = this.target;
                ComponentFrameLayout frame = (ComponentFrameLayout) obj8;
                ComponentFrameLayout.a(frame, v);
                break;
            case 12:
                Object obj12 = this.target;
                ComponentInduceClickView induce = (ComponentInduceClickView) obj12;
                ComponentInduceClickView.a(induce, v);
                break;
            case 15:
                Object obj15 = this.target;
                ComponentRelativeLayout relative = (ComponentRelativeLayout) obj15;
                ComponentRelativeLayout.a(relative, v);
                break;
            case 10:
                Object obj10 = this.target;
                ComponentHorizontalScrollView scrollViewH = (ComponentHorizontalScrollView) obj10;
                ComponentHorizontalScrollView.a(scrollViewH, v);
                break;
            case 9:
                Object obj9 = this.target;
                ComponentGridView gridView = (ComponentGridView) obj9;
                ComponentGridView.a(gridView, v);
                break;
            case 16:
                Object obj16 = this.target;
                ComponentScrollView scrollView = (ComponentScrollView) obj16;
                ComponentScrollView.a(scrollView, v);
                break;
            case 25:
                ViewUtils.closeFragment((FragmentInAppLanguage) this.target, R.id.fragmentInAppLanguage);
                break;
            case 23:
                Object obj23 = this.target;
                FragmentCollageLayout collage = (FragmentCollageLayout) obj23;
                // The selected layout is read from the view model's current state and applied
                // before navigateTo(2).
                collage.applyLayout(collage.viewModel.currentState().selectedLayout);
                collage.navigateTo(2);
                break;
            case 22:
                Object obj22 = this.target;
                LongPressTracker tracker = (LongPressTracker) obj22;
                // Forwards the click to the tracker's own handling.
                tracker.handleClick();
                break;
            default:
                // Any code outside 0 to 28, such as 29 or -1, lands here, so its target must be a
                // FragmentSelectPictures.
                ViewUtils.closeFragment((FragmentSelectPictures) this.target, R.id.fragmentSelectPictures);
                break;
        }
    }
}
