/*
 * Runnable-style callback that, when invoked, publishes its fixed list as the languages LiveData
 * value.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.language

private class FetchLanguagesAction(
    private val language: ViewModelLanguage,
    private val list: List<Any?>
) : () -> Unit {

    override fun invoke() {
        language.languages.value = list
    }
}
