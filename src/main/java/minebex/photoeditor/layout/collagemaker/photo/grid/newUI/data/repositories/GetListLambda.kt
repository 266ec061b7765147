/*
 * Supplies the three onboarding pages through a suspending function, each page built only from
 * resource ids.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.data.repositories

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import unnamed.OnBoardingPage

internal class GetListLambda(
    private val repository: NewUiRepository
) {

    /**
     * Each page sets either a drawable in imageRes or a raw animation in rawRes and leaves 0 in
     * the other; id 2 is the animated page. Ids run 1, 2, 0 in list order, so position and id
     * differ: index 0 holds id 1.
     */
    suspend fun invokeSuspend(): List<OnBoardingPage> = listOf(
        OnBoardingPage(
            id = 1,
            titleA = R.string.onboarding_title_2_a,
            titleB = R.string.onboarding_title_2_b,
            body = R.string.onboarding_body_2,
            imageRes = R.drawable.img_on_boarding_two,
            rawRes = 0
        ),
        OnBoardingPage(
            id = 2,
            titleA = R.string.onboarding_title_3_a,
            titleB = R.string.onboarding_title_3_b,
            body = R.string.onboarding_body_3,
            imageRes = 0,
            rawRes = R.raw.anim_on_boarding
        ),
        OnBoardingPage(
            id = 0,
            titleA = R.string.onboarding_title_1_a,
            titleB = R.string.onboarding_title_1_b,
            body = R.string.onboarding_body_1,
            imageRes = R.drawable.img_on_boarding_one,
            rawRes = 0
        )
    )

}
