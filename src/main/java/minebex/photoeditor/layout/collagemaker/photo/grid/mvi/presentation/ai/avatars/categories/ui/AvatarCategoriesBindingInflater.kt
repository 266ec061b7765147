/*
 * Supplies the layout binding for the avatar categories screen as a function value that the base
 * fragment calls with its inflater.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.categories.ui

import android.view.LayoutInflater
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentAvatarCategoriesBinding

internal object AvatarCategoriesBindingInflater : (LayoutInflater) -> FragmentAvatarCategoriesBinding {
    override fun invoke(inflater: LayoutInflater): FragmentAvatarCategoriesBinding {
        return FragmentAvatarCategoriesBinding.inflate(inflater)
    }
}
