/*
 * Each invocation builds a fresh BannerCollapsibleTopRepository; separate calls get distinct
 * instances.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.admob.banners

import repository.BannerCollapsibleTopRepository

val BannerAdsConfigBannerCollapsibleTopRepository: () -> BannerCollapsibleTopRepository =
    { BannerCollapsibleTopRepository() }
