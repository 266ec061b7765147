/*
 * Passes the items of PremiumListData(3) to the view model's liveData via i.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.premium.presentation.viewModels

import premium.PremiumListData

internal suspend fun ViewModelPremiumFirstTimeFetchList1(viewModel: ViewModelPremiumFirstTime) {
    viewModel.liveData.i(PremiumListData(3).items)
}
