/*
 * After a two-second wait, sets the premium state with true once, and only for non-premium users
 * with both flags on.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.dashboard.presentation.viewModel

import kotlinx.coroutines.delay

internal suspend fun navigatePremium(
    viewModel: ViewModelDashboard,
    isDashboardNativeOn: Boolean,
    isPremium: Boolean,
    isRemoteConfigOn: Boolean,
) {
    delay(2000)
    when {
        isPremium -> return
        viewModel.hasNavigated -> return
        !isRemoteConfigOn -> return
        !isDashboardNativeOn -> return
        else -> {
            // Set before the state change, so later calls return early after their own wait.
            viewModel.hasNavigated = true
            viewModel.premiumState.i(true)
        }
    }
}
