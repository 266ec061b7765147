package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models

/**
 * isSelected is mutable and part of equals and hashCode, so toggling it changes equality.
 */
data class Language(
    val id: Int,
    val flagIcon: Int,
    val code: String,
    val name: String,
    val languageTranslation: String,
    var isSelected: Boolean
) {
    companion object {
        /** A separate entry, so marking the copy leaves the catalog's entry as it is. */
        @JvmStatic
        fun copyOf(language: Language): Language = language.copy()
    }
}
