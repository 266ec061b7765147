/*
 * Copies the headline, subheadline, badge, footer and price text from the repository holder's
 * lazyState into the home view model's LiveData with postValue, so it can run off the main thread.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.home.presentation.viewModels

internal fun ViewModelHome.fetchList() {
    headline.postValue(repository.holder.lazyState.value.headlineText)
    subheadline.postValue(repository.holder.lazyState.value.subheadlineText)
    badge.postValue(repository.holder.lazyState.value.badgeText)
    footer.postValue(repository.holder.lazyState.value.footerText)
    price.postValue(repository.holder.lazyState.value.priceText)
}
