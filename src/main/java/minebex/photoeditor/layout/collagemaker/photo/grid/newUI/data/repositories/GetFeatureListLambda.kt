/*
 * Supplies the fixed set of onboarding feature entries through a suspending function that callers
 * run from a coroutine. Each entry holds only resource ids from R, so whoever renders it resolves
 * the icon and the text.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.data.repositories

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import unnamed.OnBoardingFeature

/**
 * Built with the onboarding repository implementation, but its output depends only on the
 * constants below, so every call returns equal content.
 */
internal class GetFeatureListLambda(
    private val repository: NewUiRepository
) {
    /**
     * Builds a new list of eight features on each call, with ids 0 through 7 in list order. Each
     * feature pairs a menu drawable with the title and description strings numbered to match, and
     * ends with false.
     */
    suspend fun invokeSuspend(): List<OnBoardingFeature> = listOf(
        OnBoardingFeature(
            0,
            R.drawable.ic_svg_menu_ai_headshot,
            R.string.onboarding_title_b_1,
            R.string.onboarding_description_b_1,
            false
        ),
        OnBoardingFeature(
            1,
            R.drawable.ic_svg_menu_ai_avatar,
            R.string.onboarding_title_b_2,
            R.string.onboarding_description_b_2,
            false
        ),
        OnBoardingFeature(
            2,
            R.drawable.ic_svg_menu_ai_enhancer,
            R.string.onboarding_title_b_3,
            R.string.onboarding_description_b_3,
            false
        ),
        OnBoardingFeature(
            3,
            R.drawable.ic_svg_menu_ai_3d_cartoon,
            R.string.onboarding_title_b_4,
            R.string.onboarding_description_b_4,
            false
        ),
        OnBoardingFeature(
            4,
            R.drawable.ic_svg_menu_ai_color_pop,
            R.string.onboarding_title_b_5,
            R.string.onboarding_description_b_5,
            false
        ),
        OnBoardingFeature(
            5,
            R.drawable.ic_svg_menu_filters,
            R.string.onboarding_title_b_6,
            R.string.onboarding_description_b_6,
            false
        ),
        OnBoardingFeature(
            6,
            R.drawable.ic_svg_menu_edit,
            R.string.onboarding_title_b_7,
            R.string.onboarding_description_b_7,
            false
        ),
        OnBoardingFeature(
            7,
            R.drawable.ic_svg_menu_trending_template,
            R.string.onboarding_title_b_8,
            R.string.onboarding_description_b_8,
            false
        )
    )
}
