package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.data.repositories

import unnamed.OnBoardingFeature
import unnamed.OnBoardingPage

/**
 * The first-run content: the onboarding pages (GetListLambda) and the feature menu's entries
 * (GetFeatureListLambda), built from resource ids on each call.
 */
class NewUiRepository {

    suspend fun fetchPages(): List<OnBoardingPage> = GetListLambda(this).invokeSuspend()

    suspend fun fetch(): List<OnBoardingFeature> = GetFeatureListLambda(this).invokeSuspend()
}
