/*
 * Each invocation creates a new DiComponent; separate calls never share one.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.admob.banners

import di.DiComponent

val BannerAdsConfigDiComponent: () -> DiComponent = { DiComponent() }
