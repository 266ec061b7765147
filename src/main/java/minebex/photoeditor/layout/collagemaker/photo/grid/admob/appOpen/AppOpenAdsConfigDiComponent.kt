/*
 * Each invocation of this function value creates a separate new DiComponent.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.admob.appOpen

import di.DiComponent

val AppOpenAdsConfigDiComponent: () -> DiComponent = { DiComponent() }
