package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.ui.bottomSheet

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import unnamed.Analytics

/** What the locked-template sheet tells its owner: the user cancelled it. */
sealed class TemplatePremiumSheetCallback {
    object OnCancel : TemplatePremiumSheetCallback()
}

/** The screen a premium choice is made on, for the analytics log. */
enum class PremiumScreen { TempPagerPrem }

/** The fragment result of the locked-template sheet: 1 watch the rewarded ad, 2 weekly premium. */
const val TEMPLATE_PREMIUM_RESULT = "templatePremium"

/** The sheet's first choice: unlock the template with a rewarded ad. */
fun DialogFragment.oneclick(screen: PremiumScreen) = choose(screen, 1)

/** The sheet's second choice: weekly premium. */
fun DialogFragment.twoclick(screen: PremiumScreen) = choose(screen, 2)

private fun DialogFragment.choose(screen: PremiumScreen, choice: Int) {
    Analytics.logEvent("${screen.name}_$choice")
    parentFragmentManager.setFragmentResult(TEMPLATE_PREMIUM_RESULT, bundleOf(TEMPLATE_PREMIUM_RESULT to choice))
    dismissAllowingStateLoss()
}
