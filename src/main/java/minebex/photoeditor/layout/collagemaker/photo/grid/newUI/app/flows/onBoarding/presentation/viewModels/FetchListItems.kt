/*
 * Publishes the onboarding item for one page to the view model's LiveData, with the dark flag
 * choosing between two three-item lists that are rebuilt on each call.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.onBoarding.presentation.viewModels

import onboarding.OnBoardingItem

internal fun ViewModelOnBoarding.fetchListItems(dark: Boolean, index: Int) {
    // Both variants share titles and differ only in their images
    val list = when (dark) {
        true -> listOf(
            OnBoardingItem(0, 2132017237, 2131232101),
            OnBoardingItem(1, 2132017369, 2131232105),
            OnBoardingItem(2, 2132017233, 2131232103)
        )
        false -> listOf(
            OnBoardingItem(0, 2132017237, 2131232100),
            OnBoardingItem(1, 2132017369, 2131232104),
            OnBoardingItem(2, 2132017233, 2131232102)
        )
    }
    // Valid indices are 0 to 2, and any other index throws IndexOutOfBoundsException.
    onBoardingLiveData.value = list[index]
}
