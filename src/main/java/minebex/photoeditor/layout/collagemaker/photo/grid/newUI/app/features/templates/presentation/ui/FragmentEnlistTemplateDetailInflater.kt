/*
 * A singleton LayoutInflater-to-binding function that BaseFragment's constructor takes, so
 * FragmentEnlistTemplateDetail passes this object instead of a lambda.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.features.templates.presentation.ui

import android.view.LayoutInflater
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentEnlistTemplateDetailBinding

internal object FragmentEnlistTemplateDetailInflater : Function1<LayoutInflater, FragmentEnlistTemplateDetailBinding> {
    override fun invoke(inflater: LayoutInflater): FragmentEnlistTemplateDetailBinding {
        return FragmentEnlistTemplateDetailBinding.inflate(inflater)
    }
}
