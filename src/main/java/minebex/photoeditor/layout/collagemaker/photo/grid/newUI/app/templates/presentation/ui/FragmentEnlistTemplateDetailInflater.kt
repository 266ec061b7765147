/*
 * Exposes the generated detail binding's inflate function as a plain function value that
 * FragmentEnlistTemplateDetail passes to BaseFragment.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.templates.presentation.ui

import android.view.LayoutInflater
import databinding.FragmentEnlistTemplateDetailBinding

internal val FragmentEnlistTemplateDetailInflater: (LayoutInflater) -> FragmentEnlistTemplateDetailBinding = FragmentEnlistTemplateDetailBinding::inflate
