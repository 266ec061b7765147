/*
 * Builds the screen's view binding by hand. It inflates fragment_premium_new_year without a parent
 * and looks up each required child by ID. It then passes the root, cast to NestedScrollView, and
 * the views it found, in order, to the FragmentPremiumNewYearBinding constructor. The object is
 * itself the (LayoutInflater) -> binding function that the fragment hands to BaseFragment.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.premium.newYear

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.VideoView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentPremiumNewYearBinding

internal object FragmentPremiumNewYearInflater :
    (LayoutInflater) -> FragmentPremiumNewYearBinding {
    override fun invoke(inflater: LayoutInflater): FragmentPremiumNewYearBinding {
        // A null parent with attachToRoot false returns the inflated root unattached, so the
        // fragment can place it itself.
        val root = inflater.inflate(R.layout.fragment_premium_new_year, null, false)

        // Fails on the first required child view that is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val llPurchasePremium = requireChild<LinearLayout>(R.id.ll_purchase_Premium)
        val mbClosePremiumNewYear = requireChild<MaterialButton>(R.id.mbClosePremiumNewYear)
        val mbFooterPremiumNewYear = requireChild<MaterialButton>(R.id.mbFooterPremiumNewYear)
        val mcvWeeklyPremiumNewYear = requireChild<MaterialCardView>(R.id.mcvWeeklyPremiumNewYear)
        val mcvYearlyPremiumNewYear = requireChild<MaterialCardView>(R.id.mcvYearlyPremiumNewYear)
        val mtvActionPremiumNewYear = requireChild<MaterialTextView>(R.id.mtvActionPremiumNewYear)
        // Body and title are checked for presence but not kept, because the binding constructor
        // takes no argument for them.
        requireChild<MaterialTextView>(R.id.mtvBodyPremiumNewYear)
        val mtvFreeTrialPremiumNewYear = requireChild<MaterialTextView>(R.id.mtvFreeTrialPremiumNewYear)
        val mtvPriceWeeklyPremiumNewYear = requireChild<MaterialTextView>(R.id.mtvPriceWeeklyPremiumNewYear)
        val mtvPriceYearlyPremiumNewYear = requireChild<MaterialTextView>(R.id.mtvPriceYearlyPremiumNewYear)
        requireChild<MaterialTextView>(R.id.mtvTitlePremiumNewYear)
        val rcvListPremiumNewYear = requireChild<RecyclerView>(R.id.rcvListPremiumNewYear)
        // The lookup order decides which missing ID is reported; with both the action text and the
        // video absent, the error names mtvActionPremiumNewYear, since the lookup throws on the
        // first miss.
        val vvPremiumNewYear = requireChild<VideoView>(R.id.vvPremiumNewYear)

        // The cast throws ClassCastException if the layout root is not a NestedScrollView, and the
        // arguments are positional, so their order must match the constructor's parameter order.
        return FragmentPremiumNewYearBinding(
            root as NestedScrollView,
            llPurchasePremium,
            mbClosePremiumNewYear,
            mbFooterPremiumNewYear,
            mcvWeeklyPremiumNewYear,
            mcvYearlyPremiumNewYear,
            mtvActionPremiumNewYear,
            mtvFreeTrialPremiumNewYear,
            mtvPriceWeeklyPremiumNewYear,
            mtvPriceYearlyPremiumNewYear,
            rcvListPremiumNewYear,
            vvPremiumNewYear,
        )
    }
}
