/*
 * Shows the subscription status screen. A premium flag is read from a lazy delegate and decides
 * three things: whether the untrial view is visible, which title string is used, and which body
 * string is used. For users who are not premium, the body is formatted with the billing type saved
 * in shared preferences under "billingType". The title and body are applied to the binding
 * together, and then listeners are attached to the back, untrial and manage views.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.premium;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentStable;

import unnamed.FragmentSubscribedBinding;
import unnamed.SubscribedClickListener;

public final class FragmentSubscribed extends BaseFragmentStable<FragmentSubscribedBinding> {
    /**
     * Lazy holder for the premium flag. Every read casts its value to Boolean, so the delegate
     * must yield a non-null Boolean. The flag is the stored billing-required state (true until a
     * purchase is synced): a buyer, the only user the settings card sends here, reads false and
     * gets the plan and the manage link.
     */
    public final Lazy<Boolean> isPremium$delegate;

    public FragmentSubscribed() {
        super(R.layout.fragment_subscribed);
        this.isPremium$delegate = LazyKt.lazy(() -> editSession().getPrefs().isBillingRequired());
    }

    @Override
    public final void setupViews() {
        View untrial = ((FragmentSubscribedBinding) this.binding).untrial;
        // XOR with true negates the flag. Non-premium gives 0 (View.VISIBLE) and premium gives 8
        // (View.GONE), so the untrial view appears only for users who are not premium.
        untrial.setVisibility(((Boolean) this.isPremium$delegate.getValue()).booleanValue() ^ true ? 0 : 8);
        // Body default. It stays empty when there is no context or a lookup returns null, so
        // setText never receives null.
        String str = "";
        String title;
        if (((Boolean) this.isPremium$delegate.getValue()).booleanValue()) {
            Context context = getContext();
            Resources resources;
            // If any step of the context, resources and string chain is null, the title becomes ""
            // instead of staying unassigned.
            if (context == null || (resources = context.getResources()) == null
                    || (title = resources.getString(R.string.pro_title_two)) == null) {
                title = "";
            }
        } else if (((Boolean) this.isPremium$delegate.getValue()).booleanValue()) {
            throw new NoWhenBranchMatchedException();
        } else {
            Context context = getContext();
            Resources resources;
            // The non-premium title uses pro_title_one, with the same empty fallback as the
            // premium path.
            if (context == null || (resources = context.getResources()) == null
                    || (title = resources.getString(R.string.pro_title_one)) == null) {
                title = "";
            }
        }
        if (((Boolean) this.isPremium$delegate.getValue()).booleanValue()) {
            Context context = getContext();
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    String string = resources.getString(R.string.pro_body_two);
                    if (string != null) {
                        str = string;
                    }
                }
            }
        } else if (((Boolean) this.isPremium$delegate.getValue()).booleanValue()) {
            throw new NoWhenBranchMatchedException();
        } else {
            Context context2 = getContext();
            // The stored billing type fills the placeholder of pro_body_one. For example, a stored
            // "monthly" is inserted into that string. A missing key gives "-", and the null check
            // keeps "-" when the call still returns null.
            // The app's preferences (the program reaches them as getMainActivity().getPrefs()).
            String billingType = editSession().getPrefs().sharedPreferences.getString("billingType", "-");
            if (billingType == null) {
                billingType = "-";
            }
            if (context2 != null) {
                Resources resources2 = context2.getResources();
                if (resources2 != null) {
                    String string2 = resources2.getString(R.string.pro_body_one, billingType);
                    if (string2 != null) {
                        str = string2;
                    }
                }
            }
        }
        ((FragmentSubscribedBinding) this.binding).title.setText(title);
        ((FragmentSubscribedBinding) this.binding).body.setText(str);
        ((FragmentSubscribedBinding) this.binding).backButton.setOnClickListener(new SubscribedClickListener(this, 0));
        ((FragmentSubscribedBinding) this.binding).untrial.setOnClickListener(new SubscribedClickListener(this, 1));
        ((FragmentSubscribedBinding) this.binding).manageButton.setOnClickListener(new SubscribedClickListener(this, 2));
    }
}
