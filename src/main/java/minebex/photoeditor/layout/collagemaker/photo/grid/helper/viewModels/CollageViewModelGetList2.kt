/*
 * Converts the view model's picture source into a fresh list of each picture's file as a string,
 * first setting lastCall.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.viewModels

internal class CollageViewModelGetList2(
    private val viewModel: CollageViewModel
) {
    operator fun invoke(): ArrayList<String> {
        viewModel.lastCall = "getList"
        // A null source gives an empty list, never null.
        return viewModel.pictureSource?.let { arrayList ->
            arrayList.fold(ArrayList<String>()) { mergedArrayList, picture ->
                mergedArrayList.add(picture.file.toString())
                mergedArrayList
            }
        } ?: ArrayList()
    }
}
