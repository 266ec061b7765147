/*
 * Builds the three menu entries (make collage, collage templates, blank collage) and passes the
 * list to the view model's menuList.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.menu.presentation.viewModels

import menu.MenuItem
import minebex.photoeditor.layout.collagemaker.photo.grid.R

suspend fun fetchList(viewModel: ViewModelMenu, useAltIcons: Boolean) {
    // The flag changes only each entry's drawable, to the variant ending in _menu_0; ids 0 to 2
    // and the string resources are the same in both branches.
    val list = if (useAltIcons) {
        listOf(
            MenuItem(0, R.string.str_make_collage, R.drawable.ic_make_collage_menu_0),
            MenuItem(1, R.string.str_collage_templates, R.drawable.ic_collage_templates_menu_0),
            MenuItem(2, R.string.str_collage_blank, R.drawable.ic_collage_blank_menu_0)
        )
    } else {
        listOf(
            MenuItem(0, R.string.str_make_collage, R.drawable.ic_make_collage_menu),
            MenuItem(1, R.string.str_collage_templates, R.drawable.ic_collage_templates_menu),
            MenuItem(2, R.string.str_collage_blank, R.drawable.ic_collage_blank_menu)
        )
    }
    viewModel.menuList.i(list)
}
