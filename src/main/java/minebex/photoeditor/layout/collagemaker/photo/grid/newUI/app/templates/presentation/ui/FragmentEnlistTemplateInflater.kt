/*
 * Exposes the generated list binding's inflate function as a function value that
 * FragmentEnlistTemplate passes to BaseFragment.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.templates.presentation.ui

import android.view.LayoutInflater
import databinding.FragmentEnlistTemplateBinding

internal val FragmentEnlistTemplateInflater: (LayoutInflater) -> FragmentEnlistTemplateBinding = FragmentEnlistTemplateBinding::inflate
