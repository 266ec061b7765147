/*
 * Each invocation builds a fresh BannerCollapsibleBottomRepository; separate calls get distinct
 * instances.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.admob.banners

import repository.BannerCollapsibleBottomRepository

val BannerAdsConfigBannerCollapsibleBottomRepository: () -> BannerCollapsibleBottomRepository =
    { BannerCollapsibleBottomRepository() }
