package unnamed

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

/** The views every seasonal premium layout has, in its binding's order; a layout without a ribbon passes null. */
data class PremiumEventViews(
    val btnClose: MaterialButton,
    val shimmer: ShimmerFrameLayout,
    val btnWeeklyPrice: MaterialButton,
    val btnMonthlyPrice: MaterialButton,
    val tvNoPaymentNow: MaterialTextView,
    val tvBody: MaterialTextView,
    val tvSubtitleOffer: MaterialTextView,
    val tvRibbon: MaterialTextView?,
    val tvOldPrice: MaterialTextView,
    val tvNewPrice: MaterialTextView,
    val tvFooter: MaterialTextView,
    val btnPolicy: MaterialButton,
)
