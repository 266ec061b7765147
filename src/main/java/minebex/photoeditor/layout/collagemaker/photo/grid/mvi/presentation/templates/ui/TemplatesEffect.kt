package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import minebex.photoeditor.layout.collagemaker.photo.grid.R

/** One-off answers of TemplatesViewModel to the templates screen. */
sealed class TemplatesEffect {
    object Back : TemplatesEffect()
    object OpenPremium : TemplatesEffect()
}

/** Directions from the templates screen (safe-args form, written by hand). */
object TemplatesFragmentDirections {
    fun toPremiumFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_weeklyPremiumFragment)
}
