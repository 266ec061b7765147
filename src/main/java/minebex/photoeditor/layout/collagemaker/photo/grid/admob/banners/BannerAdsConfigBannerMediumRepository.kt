/*
 * Each invocation builds a new h1_2, always passing 5.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.admob.banners

import u.h1_2

val BannerAdsConfigBannerMediumRepository: () -> h1_2 = {
            h1_2(5)
        }
