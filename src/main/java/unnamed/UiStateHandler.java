/*
 * Applies one value handed to a, together with a continuation, to a target that depends on kind:
 * an avatar, editor or premium screen, billing preferences, a camera pipe, a data store, a sliding
 * pane layout, a sessions object or a virtual camera. Each instance pairs one kind with its
 * matching target and sends every value to the same branch. Screen branches read a state object
 * and write text, visibility and enabled flags into the fragment's binding. Branches that call
 * suspending code pass back COROUTINE_SUSPENDED when that code suspends, so the caller can resume
 * through the continuation. Other paths return the value held in unit, except the paths that call
 * bs1.b() and return null.
 */
package unnamed;

import android.util.Log;
import android.view.animation.PathInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.sessions.SharedSessionRepositoryImpl$NotificationType;

import java.util.Collection;
import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.billing.dataSource.BillingDataSource;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.choosePhotos.ui.AvatarChoosePhotosFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.editorTemplate.ui.EditorTemplateFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.events.ui.BaseFragmentPremiumEvent;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumHome.ui.PremiumFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.ui.PremiumOfferFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumWeekly.ui.WeeklyPremiumFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.extensions.FragmentExtensions;

public final class UiStateHandler implements ua1 {
    /**
     * Picks the branch in a: 0 to 10 each have their own case, and any other number goes to the
     * weekly premium handler under default.
     */
    public final int kind;
    /**
     * Each branch casts this to a different type, so it must match kind; a mismatched pair fails
     * with ClassCastException on the first value.
     */
    public final Object target;

    public UiStateHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object a(Object obj, uj0 continuation) {
        t24 unit = t24.a;
        switch (this.kind) {
            case 0:
                // Avatar photo picker. The count text shows selectedCount. Submit needs at least
                // one photo, and the add and clear buttons turn off at three: a count of 0
                // disables only Submit, 2 enables all three, and 3 leaves only Submit enabled.
                PhotoGenerationState photoGenerationState = (PhotoGenerationState) obj;
                AvatarChoosePhotosFragment avatarChoosePhotosFragment = (AvatarChoosePhotosFragment) this.target;
                t64 binding = avatarChoosePhotosFragment.binding;
                // getClass() on a null binding throws NullPointerException, so each of these calls
                // stops the handler before any view is touched once the binding is gone.
                binding.getClass();
                TextView countText = ((FragmentAvatarChoosePhotosBinding) binding).countText;
                countText.setText(avatarChoosePhotosFragment.getString(R.string.avatar_photos_count, Integer.valueOf(photoGenerationState.selectedCount())));
                t64 binding2 = avatarChoosePhotosFragment.binding;
                binding2.getClass();
                ((FragmentAvatarChoosePhotosBinding) binding2).submitButton.setEnabled(photoGenerationState.selectedCount() >= 1);
                t64 binding3 = avatarChoosePhotosFragment.binding;
                binding3.getClass();
                ((FragmentAvatarChoosePhotosBinding) binding3).addMoreButton.setEnabled(photoGenerationState.selectedCount() < 3);
                t64 binding4 = avatarChoosePhotosFragment.binding;
                binding4.getClass();
                ((FragmentAvatarChoosePhotosBinding) binding4).clearButton.setEnabled(photoGenerationState.selectedCount() < 3);
                t64 binding5 = avatarChoosePhotosFragment.binding;
                binding5.getClass();
                // Resolved once from the theme attribute colorPrimary and reused for the border
                // and label of every slot.
                int primaryColor = ThemeColors.getColor(android.R.attr.colorPrimary, ((FragmentAvatarChoosePhotosBinding) binding5).context);
                int i = 0;
                // Walks every entry in photos, null and empty ones included, so a slot whose path
                // is now empty is reset to its add-photo look instead of keeping an older image.
                for (Object obj2 : photoGenerationState.photos) {
                    int i2 = i + 1;
                    if (i < 0) {
                        xi7.t();
                        throw null;
                    }
                    String str = (String) obj2;
                    // The first two slots have their own views, every later photo goes to the third slot
                    t64 binding6 = avatarChoosePhotosFragment.binding;
                    MaterialCardView card = i != 0 ? i != 1 ? ((FragmentAvatarChoosePhotosBinding) binding6).cardThird : ((FragmentAvatarChoosePhotosBinding) binding6).cardSecond : ((FragmentAvatarChoosePhotosBinding) binding6).cardFirst;
                    t64 binding7 = avatarChoosePhotosFragment.binding;
                    MaterialTextView label = i != 0 ? i != 1 ? ((FragmentAvatarChoosePhotosBinding) binding7).labelThird : ((FragmentAvatarChoosePhotosBinding) binding7).labelSecond : ((FragmentAvatarChoosePhotosBinding) binding7).labelFirst;
                    t64 binding8 = avatarChoosePhotosFragment.binding;
                    AppCompatImageView image = i != 0 ? i != 1 ? ((FragmentAvatarChoosePhotosBinding) binding8).imageThird : ((FragmentAvatarChoosePhotosBinding) binding8).imageSecond : ((FragmentAvatarChoosePhotosBinding) binding8).imageFirst;
                    t64 binding9 = avatarChoosePhotosFragment.binding;
                    MaterialButton button = i != 0 ? i != 1 ? ((FragmentAvatarChoosePhotosBinding) binding9).buttonThird : ((FragmentAvatarChoosePhotosBinding) binding9).buttonSecond : ((FragmentAvatarChoosePhotosBinding) binding9).buttonFirst;
                    // A null or empty path counts as an unfilled slot: its image is cleared and
                    // hidden along with its button, and the label with the add icon is shown. A
                    // filled slot loads the image from the path and hides the label.
                    boolean z = str == null || str.length() == 0;
                    card.setStrokeColor(primaryColor);
                    label.setTextColor(primaryColor);
                    label.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_svg_avatar_choose_photo_add, 0, 0);
                    if (z) {
                        image.setImageDrawable(null);
                        ViewExtensions.hide(image);
                        ViewExtensions.hide(button);
                        ViewExtensions.show(label);
                    } else {
                        ImageExtensions.loadImage(image, str, null, 6);
                        ViewExtensions.show(image);
                        ViewExtensions.show(button);
                        ViewExtensions.hide(label);
                    }
                    i = i2;
                }
                return unit;
            case 1:
                // Premium event screen. A state with shouldClose set does nothing but close, and
                // adShown makes sure repeated close states call onCloseClick only once. Any other
                // state swaps the back handler and rebuilds the buttons and texts.
                PremiumEventUiState premiumEventUiState = (PremiumEventUiState) obj;
                BaseFragmentPremiumEvent baseFragmentPremiumEvent = (BaseFragmentPremiumEvent) this.target;
                boolean eventLoading = premiumEventUiState.isLoading;
                int eventTrialDays = premiumEventUiState.trialDays;
                String eventPrice = premiumEventUiState.weeklyPrice;
                String eventOfferLabel = premiumEventUiState.offerLabel;
                if (premiumEventUiState.shouldClose) {
                    if (!baseFragmentPremiumEvent.adShown) {
                        baseFragmentPremiumEvent.adShown = true;
                        baseFragmentPremiumEvent.onCloseClick();
                    }
                    return unit;
                } else {
                    PremiumEventViews views = baseFragmentPremiumEvent.getButtonsBinding();
                    // While loading, back presses go to a callback bound to this fragment. Once
                    // loading ends, a FeatureProvider(13) callback replaces it, so every new state
                    // sets the handler again.
                    if (eventLoading) {
                        FragmentExtensions.setOnBackPressed(baseFragmentPremiumEvent, new PremiumEventBackCallback(baseFragmentPremiumEvent, 0));
                    } else if (!eventLoading) {
                        FragmentExtensions.setOnBackPressed(baseFragmentPremiumEvent, new FeatureProvider(13));
                    } else {
                        bs1.b();
                        return null;
                    }
                    MaterialButton materialButton = (MaterialButton) views.loadingButton;
                    MaterialButton materialButton2 = (MaterialButton) views.actionButton;
                    MaterialTextView materialTextView = (MaterialTextView) views.freeAccessText;
                    TextView textView = (MaterialTextView) views.discountText;
                    TextView textView2 = (MaterialTextView) views.offerText;
                    TextView textView3 = (MaterialTextView) views.footerText;
                    // Visibility values are the View constants 0 (VISIBLE) and 8 (GONE). The
                    // loading button shows only while loading, and the free-access text, trial
                    // button and trial text show only when trialDays is above zero.
                    materialButton.setVisibility(eventLoading ? 0 : 8);
                    materialTextView.setVisibility(eventTrialDays > 0 ? 0 : 8);
                    ((MaterialButton) views.trialButton).setVisibility(eventTrialDays > 0 ? 0 : 8);
                    ((MaterialTextView) views.trialText).setVisibility(eventTrialDays > 0 ? 0 : 8);
                    // The discount text needs a non-empty price. The offer text also needs a
                    // non-null label, and a null label is written as "".
                    boolean priceEmpty = eventPrice == null || eventPrice.length() == 0;
                    textView.setVisibility((priceEmpty ? 1 : 0) == 0 ? 0 : 8);
                    textView2.setVisibility(!priceEmpty && eventOfferLabel != null ? 0 : 8);
                    textView.setText(baseFragmentPremiumEvent.getString(R.string.premium_event_then_off, (Integer) 40));
                    textView2.setText(eventOfferLabel == null ? "" : eventOfferLabel);
                    TextView textView4 = (MaterialTextView) views.titleText;
                    // The title is rewritten only when the view exists and getLayoutResId returns
                    // a non-zero id; that id is then used as a string resource formatted with 40
                    // and styled before display.
                    if (textView4 != null && baseFragmentPremiumEvent.getLayoutResId() != 0) {
                        String string = baseFragmentPremiumEvent.getString(baseFragmentPremiumEvent.getLayoutResId(), 40);
                        string.getClass();
                        textView4.setText(TextExtensions.styled(4, string));
                    }
                    // Price, free-access, footer and button texts change only when the price is
                    // non-empty; with an empty price they keep whatever the previous state set.
                    // Example: price "$3.99" with 7 trial days picks the trial footer and the
                    // try-free button text, while 0 days picks the short footer and Continue.
                    if (eventPrice != null && eventPrice.length() != 0) {
                        ((MaterialTextView) views.weeklyPriceText).setText(baseFragmentPremiumEvent.getString(R.string._weekly, eventPrice));
                        // Set from trialDays even when it is 0; the view is hidden by the
                        // visibility set above in that case.
                        materialTextView.setText(baseFragmentPremiumEvent.getString(R.string.unlimited_free_access_for__days, Integer.valueOf(eventTrialDays)));
                        boolean hasTrial = eventTrialDays > 0;
                        if (hasTrial) {
                            textView3.setText(baseFragmentPremiumEvent.getString(R.string.premium_footer_text_weekly_short_with_trail_end_month_text, eventPrice, Integer.valueOf(eventTrialDays)));
                            materialButton2.setText(baseFragmentPremiumEvent.getString(R.string.try_free__0, premiumEventUiState.trialLabel));
                        } else {
                            if (hasTrial) {
                                bs1.b();
                                return null;
                            }
                            textView3.setText(baseFragmentPremiumEvent.getString(R.string.premium_footer_text_weekly_short, eventPrice));
                            materialButton2.setText(baseFragmentPremiumEvent.getString(R.string._continue));
                        }
                    }
                    return unit;
                }
            case 2:
                // Purchase sync result. Success rewrites the free-user flag and billing type, an
                // error only logs its message, and loading changes nothing.
                Resource result = (Resource) obj;
                if (result instanceof ResourceSuccess) {
                    BillingDataSource billingDataSource = (BillingDataSource) this.target;
                    Object data = ((ResourceSuccess) result).data;
                    // hasPurchase and isEmpty are opposite readings of the same list; hasPurchase
                    // is used only in the final log line.
                    boolean hasPurchase = !((Collection) data).isEmpty();
                    List list = (List) data;
                    boolean isEmpty = list.isEmpty();
                    PreferencesStore preferencesStore = billingDataSource.scope;
                    // An empty list marks a free user and resets the billing type to "-".
                    if (isEmpty) {
                        preferencesStore.setFreeUser(true);
                        preferencesStore.setBillingType("-");
                        Log.d("TAG_BILLING", "BillingDataSource: syncPurchases: Success: hasPurchase=false");
                    } else {
                        preferencesStore.setFreeUser(false);
                        int index = 0;
                        // Every purchase whose productId is in either known id set writes its
                        // billing type, so with several matches the last one in list order wins.
                        // Purchases with other ids are only logged, and if none match, the stored
                        // type stays as it was.
                        for (Object obj3 : list) {
                            int next = index + 1;
                            if (index < 0) {
                                xi7.t();
                                throw null;
                            }
                            PurchaseInfo purchase = (PurchaseInfo) obj3;
                            Log.d("TAG_BILLING", "BillingDataSource: syncPurchases: " + index + ") " + purchase);
                            if (ProductIds.subscriptionProductIds.contains(purchase.productId) || ProductIds.inAppProductIds.contains(purchase.productId)) {
                                // Ordinal 0 uses oneTimeLabel and falls back to "Lifetime" when it
                                // is null; ordinal 1 uses subscriptionLabel. Any other ordinal
                                // calls bs1.b() and returns null, so later purchases in the list
                                // are never looked at.
                                int ordinal = purchase.type.ordinal();
                                String billingType;
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        bs1.b();
                                        return null;
                                    }
                                    billingType = purchase.subscriptionLabel;
                                } else {
                                    billingType = purchase.oneTimeLabel;
                                    if (billingType == null) {
                                        billingType = "Lifetime";
                                    }
                                }
                                preferencesStore.setBillingType(billingType);
                            }
                            index = next;
                        }
                        // Reads the stored type back, with "-" as the default and also as the
                        // fallback when getString yields null, only to log what the loop left.
                        String string2 = preferencesStore.scope.getString("billingType", "-");
                        if (string2 == null) {
                            string2 = "-";
                        }
                        Log.d("TAG_BILLING", "BillingDataSource: syncPurchases: Success: hasPurchase=" + hasPurchase + " type=" + string2);
                    }
                } else if (result instanceof ResourceError) {
                    // Logs the failure message and passes Log.e's return value to
                    // SharedFlowFactory.consume. This branch does not write the free-user flag or
                    // the billing type itself.
                    SharedFlowFactory.consume(Log.e("TAG_BILLING", "BillingDataSource: syncPurchases: Failed: ".concat(((ResourceError) result).message)));
                } else if (!(result instanceof ResourceLoading)) {
                    bs1.b();
                    return null;
                }
                return unit;
            case 3:
                // Camera pipe events: i70 and k70 are emitted into flow f, j70 makes a call on
                // pipe.h with unit, and any other event type is dropped.
                m70 event = (m70) obj;
                androidx.camera.camera2.pipe.compat.i pipe = (androidx.camera.camera2.pipe.compat.i) this.target;
                kotlinx.coroutines.flow.f flow = pipe.f;
                if (event instanceof i70) {
                    Object emitResult = flow.a(event, continuation);
                    // Returning the suspension marker hands control back so the coroutine can
                    // resume through continuation later; ignoring it would report this value as
                    // handled before the emit completed.
                    if (emitResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emitResult;
                    }
                } else if (event instanceof k70) {
                    Object emitResult = flow.a(event, continuation);
                    if (emitResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emitResult;
                    }
                } else if (event instanceof j70) {
                    // Only unit is passed, not the event, so for j70 nothing but the fact that it
                    // arrived is forwarded.
                    Object closeResult = pipe.h.a(unit, continuation);
                    if (closeResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return closeResult;
                    }
                }
                return unit;
            case 4:
                // Calls g with true only when store.h.d() does not return a q81, and passes back
                // the suspension marker if g suspends.
                androidx.datastore.core.e store = (androidx.datastore.core.e) this.target;
                if (!(store.h.d() instanceof q81)) {
                    Object updateResult = store.g(true, continuation);
                    if (updateResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return updateResult;
                    }
                }
                return unit;
            case 5:
                // Shows each of the two editor progress indicators exactly when its flag in the
                // state is true, and hides it otherwise.
                EditorTemplateUiState editorState = (EditorTemplateUiState) obj;
                EditorTemplateFragment editorTemplateFragment = (EditorTemplateFragment) this.target;
                t64 binding10 = editorTemplateFragment.binding;
                binding10.getClass();
                ((FragmentEditorTemplateBinding) binding10).progressFirst.setVisibility(editorState.showFirstProgress ? 0 : 8);
                t64 binding11 = editorTemplateFragment.binding;
                binding11.getClass();
                ((FragmentEditorTemplateBinding) binding11).progressSecond.setVisibility(editorState.showSecondProgress ? 0 : 8);
                return unit;
            case 6:
                // Fold-state update for a sliding pane layout. With no listener set, nothing
                // happens. Otherwise the state is written to the layout's v field, a 300 ms
                // transition using PathInterpolator(0.2, 0, 0, 1) goes to g04.a with the layout,
                // and requestLayout asks for a new layout pass.
                du1 foldState = (du1) obj;
                ih5 listener = ((ib1) this.target).d;
                Object transitionResult = null;
                if (listener != null) {
                    androidx.slidingpanelayout.widget.b paneLayout = (androidx.slidingpanelayout.widget.b) listener.b;
                    paneLayout.v = foldState;
                    // Animate the relayout caused by the new fold state
                    b04 transition = new pa0();
                    transition.c = 300L;
                    transition.d = new PathInterpolator(0.2F, 0.0F, 0.0F, 1.0F);
                    g04.a(paneLayout, transition);
                    paneLayout.requestLayout();
                    transitionResult = unit;
                }
                // transitionResult can only be null or unit here, never the suspension marker, so
                // this returns unit in both cases.
                return transitionResult == CoroutineSingletons.COROUTINE_SUSPENDED ? transitionResult : unit;
            case 7:
                // Premium screen with weekly and yearly plans. Back handling follows isLoading as
                // on the event screen, and then the save badge, both price rows, the radio icons
                // and the footer are rebuilt from the state.
                PremiumUiState premiumState = (PremiumUiState) obj;
                PremiumFragment premiumFragment = (PremiumFragment) this.target;
                boolean premiumLoading = premiumState.isLoading;
                boolean hasWeeklyTrial = premiumState.hasWeeklyTrial;
                int weeklyTrialDays = premiumState.weeklyTrialDays;
                boolean hasYearlyTrial = premiumState.hasYearlyTrial;
                int yearlyTrialDays = premiumState.yearlyTrialDays;
                String weeklyPrice = premiumState.weeklyPrice;
                String yearlyPrice = premiumState.yearlyPrice;
                if (premiumLoading) {
                    FragmentExtensions.setOnBackPressed(premiumFragment, new PremiumBackCallback(premiumFragment, 0));
                } else if (!premiumLoading) {
                    FragmentExtensions.setOnBackPressed(premiumFragment, new ServiceSupplier(16));
                } else {
                    bs1.b();
                    return null;
                }
                // Formats the badge with savePercent, so a state with 60 gives the save text for
                // 60.
                String string3 = premiumFragment.getString(R.string.save_, Integer.valueOf(premiumState.savePercent));
                t64 binding12 = premiumFragment.binding;
                binding12.getClass();
                ((FragmentPremiumBinding) binding12).planGroup.setVisibility(premiumState.isLoading ? 0 : 8);
                t64 binding13 = premiumFragment.binding;
                binding13.getClass();
                ((FragmentPremiumBinding) binding13).weeklyCheckbox.setVisibility(premiumState.showWeeklyCheckbox ? 0 : 8);
                t64 binding14 = premiumFragment.binding;
                binding14.getClass();
                ((FragmentPremiumBinding) binding14).weeklyCheckbox.setChecked(premiumState.weeklyCheckboxChecked);
                t64 binding15 = premiumFragment.binding;
                binding15.getClass();
                ((FragmentPremiumBinding) binding15).saveBadge.setText(string3);
                // With a yearly trial, the trial text is shown and the price row uses the
                // then-yearly wording. Without one, the trial text is hidden and the row shows the
                // plain per-year price.
                if (hasYearlyTrial) {
                    t64 binding16 = premiumFragment.binding;
                    binding16.getClass();
                    ViewExtensions.show(((FragmentPremiumBinding) binding16).yearlyTrialText);
                    String string4 = premiumFragment.getString(R.string._days_free_trial, Integer.valueOf(yearlyTrialDays));
                    t64 binding17 = premiumFragment.binding;
                    binding17.getClass();
                    ((FragmentPremiumBinding) binding17).yearlyTrialText.setText(string4);
                    t64 binding18 = premiumFragment.binding;
                    binding18.getClass();
                    ((FragmentPremiumBinding) binding18).yearlyPriceText.setText(premiumFragment.getString(R.string.premium_then_yearly, yearlyPrice));
                } else if (!hasYearlyTrial) {
                    t64 binding19 = premiumFragment.binding;
                    binding19.getClass();
                    ViewExtensions.hide(((FragmentPremiumBinding) binding19).yearlyTrialText);
                    String string5 = premiumFragment.getString(R.string._year, yearlyPrice);
                    t64 binding20 = premiumFragment.binding;
                    binding20.getClass();
                    ((FragmentPremiumBinding) binding20).yearlyPriceText.setText(string5);
                } else {
                    bs1.b();
                    return null;
                }
                // The weekly row follows the same rule with its own fields; for example,
                // weeklyTrialDays of 3 gives the days-free-trial text for 3 and the then-weekly
                // price wording.
                if (hasWeeklyTrial) {
                    t64 binding21 = premiumFragment.binding;
                    binding21.getClass();
                    ViewExtensions.show(((FragmentPremiumBinding) binding21).weeklyTrialText);
                    String string6 = premiumFragment.getString(R.string._days_free_trial, Integer.valueOf(weeklyTrialDays));
                    t64 binding22 = premiumFragment.binding;
                    binding22.getClass();
                    ((FragmentPremiumBinding) binding22).weeklyTrialText.setText(string6);
                    t64 binding23 = premiumFragment.binding;
                    binding23.getClass();
                    ((FragmentPremiumBinding) binding23).weeklyPriceText.setText(premiumFragment.getString(R.string.premium_then_weekly, weeklyPrice));
                } else {
                    if (hasWeeklyTrial) {
                        bs1.b();
                        return null;
                    }
                    t64 binding24 = premiumFragment.binding;
                    binding24.getClass();
                    ViewExtensions.hide(((FragmentPremiumBinding) binding24).weeklyTrialText);
                    String string7 = premiumFragment.getString(R.string._week, weeklyPrice);
                    t64 binding25 = premiumFragment.binding;
                    binding25.getClass();
                    ((FragmentPremiumBinding) binding25).weeklyPriceText.setText(string7);
                }
                t64 binding26 = premiumFragment.binding;
                binding26.getClass();
                TextView textView5 = ((FragmentPremiumBinding) binding26).footerText;
                // Ordinal 0 marks the weekly radio as selected and 1 marks the yearly one. The
                // footer then follows the selected plan's trial flag; weekly with a 3-day trial,
                // for example, formats premium_footer_text_weekly_with_trail with 3 and
                // weeklyPrice. Any other ordinal calls bs1.b() and returns null before the footer
                // is set.
                int ordinal = premiumState.selectedPlan.ordinal();
                String footerString;
                if (ordinal == 0) {
                    t64 binding27 = premiumFragment.binding;
                    binding27.getClass();
                    ((FragmentPremiumBinding) binding27).yearlyRadio.setImageResource(R.drawable.ic_svg_premium_un_selected);
                    t64 binding28 = premiumFragment.binding;
                    binding28.getClass();
                    ((FragmentPremiumBinding) binding28).weeklyRadio.setImageResource(R.drawable.ic_svg_premium_selected);
                    if (hasWeeklyTrial) {
                        footerString = premiumFragment.getString(R.string.premium_footer_text_weekly_with_trail, Integer.valueOf(weeklyTrialDays), weeklyPrice);
                    } else {
                        if (hasWeeklyTrial) {
                            bs1.b();
                            return null;
                        }
                        footerString = premiumFragment.getString(R.string.premium_footer_text_weekly, weeklyPrice);
                    }
                } else {
                    if (ordinal != 1) {
                        bs1.b();
                        return null;
                    }
                    t64 binding29 = premiumFragment.binding;
                    binding29.getClass();
                    ((FragmentPremiumBinding) binding29).yearlyRadio.setImageResource(R.drawable.ic_svg_premium_selected);
                    t64 binding30 = premiumFragment.binding;
                    binding30.getClass();
                    ((FragmentPremiumBinding) binding30).weeklyRadio.setImageResource(R.drawable.ic_svg_premium_un_selected);
                    if (hasYearlyTrial) {
                        footerString = premiumFragment.getString(R.string.premium_footer_text_yearly_with_trail, Integer.valueOf(yearlyTrialDays), yearlyPrice);
                    } else {
                        if (hasYearlyTrial) {
                            bs1.b();
                            return null;
                        }
                        footerString = premiumFragment.getString(R.string.premium_footer_text_yearly, yearlyPrice);
                    }
                }
                textView5.setText(footerString);
                return unit;
            case 8:
                // Monthly offer screen. Back handling follows isLoading, and the footer changes
                // only for a non-empty monthlyPrice. When hasTrial is set, it uses the trial
                // wording with price and trialDays.
                PremiumOfferUiState offerState = (PremiumOfferUiState) obj;
                PremiumOfferFragment premiumOfferFragment = (PremiumOfferFragment) this.target;
                boolean offerLoading = offerState.isLoading;
                int offerTrialDays = offerState.trialDays;
                if (offerLoading) {
                    FragmentExtensions.setOnBackPressed(premiumOfferFragment, new PremiumOfferBackCallback(premiumOfferFragment, 0));
                } else if (!offerLoading) {
                    FragmentExtensions.setOnBackPressed(premiumOfferFragment, new ServiceSupplier(17));
                } else {
                    bs1.b();
                    return null;
                }
                t64 binding31 = premiumOfferFragment.binding;
                binding31.getClass();
                ((FragmentPremiumOfferBinding) binding31).planGroup.setVisibility(offerState.isLoading ? 0 : 8);
                String offerPrice = offerState.monthlyPrice;
                if (offerPrice != null && offerPrice.length() != 0) {
                    t64 binding32 = premiumOfferFragment.binding;
                    binding32.getClass();
                    TextView footerView = ((FragmentPremiumOfferBinding) binding32).footerText;
                    boolean offerHasTrial = offerState.hasTrial;
                    String string8;
                    if (offerHasTrial) {
                        string8 = premiumOfferFragment.getString(R.string.premium_footer_text_monthly_short_with_trail, offerPrice, Integer.valueOf(offerTrialDays));
                    } else {
                        if (offerHasTrial) {
                            bs1.b();
                            return null;
                        }
                        string8 = premiumOfferFragment.getString(R.string.premium_footer_text_monthly_short, offerPrice);
                    }
                    footerView.setText(string8);
                }
                return unit;
            case 9:
                eh3 sessionState = (eh3) obj;
                // Session update. The state is stored in h first. If j is true, it is set to false
                // before b() is called, so later states do not call b() again until j is true once
                // more. Then e is called with the state's a_3.a and GENERAL, and its suspension
                // marker is passed back.
                com.google.firebase.sessions.d sessions = (com.google.firebase.sessions.d) this.target;
                // Throws NullPointerException on a null state before anything is stored.
                sessionState.getClass();
                sessions.h = sessionState;
                if (sessions.j) {
                    sessions.j = false;
                    sessions.b();
                }
                Object notifyResult = sessions.e(sessionState.a_3.a, SharedSessionRepositoryImpl$NotificationType.GENERAL, continuation);
                return notifyResult == CoroutineSingletons.COROUTINE_SUSPENDED ? notifyResult : unit;
            case 10:
                b70 cameraState = (b70) obj;
                ka4 virtualCamera = (ka4) this.target;
                // The lock on virtualCamera.e keeps the write to g and the call to b together
                // against any other code that holds the same lock.
                synchronized (virtualCamera.e) {
                    if (cameraState instanceof g70) {
                        // A g70 state is rebuilt: its payload is cast to u7 and wrapped in a new
                        // fa4, which is kept in g, and b receives a fresh g70 around that fa4.
                        // Every other state reaches b unchanged.
                        fa4 fa4Value = virtualCamera.g = new fa4((u7) ((g70) cameraState).a);
                        virtualCamera.b(new g70(fa4Value));
                    } else {
                        virtualCamera.b(cameraState);
                    }
                }
                return unit;
            default:
                // Weekly-only premium screen, reached by any kind outside 0 to 10. The trial views
                // follow hasTrial, and the trial, price and button texts change only when
                // weeklyPrice is non-empty.
                WeeklyPremiumUiState weeklyState = (WeeklyPremiumUiState) obj;
                WeeklyPremiumFragment weeklyPremiumFragment = (WeeklyPremiumFragment) this.target;
                boolean weeklyLoading = weeklyState.isLoading;
                boolean weeklyHasTrial = weeklyState.hasTrial;
                int weeklyPlanTrialDays = weeklyState.trialDays;
                String weeklyPlanPrice = weeklyState.weeklyPrice;
                // Starts true and is cleared only when weeklyPrice is non-null and non-empty, so a
                // null price and "" are treated alike.
                boolean weeklyPriceEmpty = true;
                if (weeklyLoading) {
                    FragmentExtensions.setOnBackPressed(weeklyPremiumFragment, new WeeklyPremiumBackCallback(weeklyPremiumFragment, 0));
                } else if (!weeklyLoading) {
                    FragmentExtensions.setOnBackPressed(weeklyPremiumFragment, new DefaultBackCallback(0));
                } else {
                    bs1.b();
                    return null;
                }
                t64 binding34 = weeklyPremiumFragment.binding;
                binding34.getClass();
                ((FragmentWeeklyPremiumBinding) binding34).planGroup.setVisibility(weeklyState.isLoading ? 0 : 8);
                t64 binding35 = weeklyPremiumFragment.binding;
                binding35.getClass();
                ((FragmentWeeklyPremiumBinding) binding35).trialText.setVisibility(weeklyHasTrial ? 0 : 8);
                t64 binding36 = weeklyPremiumFragment.binding;
                binding36.getClass();
                ((FragmentWeeklyPremiumBinding) binding36).trialFooter.setVisibility(weeklyHasTrial ? 0 : 8);
                t64 binding37 = weeklyPremiumFragment.binding;
                binding37.getClass();
                ((FragmentWeeklyPremiumBinding) binding37).weeklyTrialBadge.setVisibility(weeklyHasTrial ? 0 : 8);
                if (weeklyPlanPrice != null && weeklyPlanPrice.length() != 0) {
                    weeklyPriceEmpty = false;
                }
                if (!weeklyPriceEmpty) {
                    // Written even when hasTrial is false; trialText is hidden by the visibility
                    // set above in that case.
                    String string10 = weeklyPremiumFragment.getString(R.string.unlimited_free_access_for__days, Integer.valueOf(weeklyPlanTrialDays));
                    t64 binding38 = weeklyPremiumFragment.binding;
                    binding38.getClass();
                    ((FragmentWeeklyPremiumBinding) binding38).trialText.setText(string10);
                    // With a trial, the price text uses the trial footer with price and trialDays,
                    // and the button includes trialLabel; for example, "$4.99" with 3 days fills
                    // the trial footer with both. Without a trial, they show the short weekly
                    // footer and Continue.
                    if (weeklyHasTrial) {
                        t64 binding39 = weeklyPremiumFragment.binding;
                        binding39.getClass();
                        ((FragmentWeeklyPremiumBinding) binding39).priceText.setText(weeklyPremiumFragment.getString(R.string.premium_footer_text_weekly_short_with_trail_end_month_text, weeklyPlanPrice, Integer.valueOf(weeklyPlanTrialDays)));
                        t64 binding40 = weeklyPremiumFragment.binding;
                        binding40.getClass();
                        ((FragmentWeeklyPremiumBinding) binding40).tryFreeText.setText(weeklyPremiumFragment.getString(R.string.try_free__0, weeklyState.trialLabel));
                    } else {
                        if (weeklyHasTrial) {
                            bs1.b();
                            return null;
                        }
                        t64 binding41 = weeklyPremiumFragment.binding;
                        binding41.getClass();
                        ((FragmentWeeklyPremiumBinding) binding41).priceText.setText(weeklyPremiumFragment.getString(R.string.premium_footer_text_weekly_short, weeklyPlanPrice));
                        t64 binding42 = weeklyPremiumFragment.binding;
                        binding42.getClass();
                        ((FragmentWeeklyPremiumBinding) binding42).tryFreeText.setText(weeklyPremiumFragment.getString(R.string._continue));
                    }
                }
                return unit;
        }
    }
}
