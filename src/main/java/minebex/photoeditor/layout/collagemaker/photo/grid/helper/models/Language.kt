package minebex.photoeditor.layout.collagemaker.photo.grid.helper.models

/**
 * isSelected is mutable and part of equals and hashCode, so toggling it changes equality.
 */
data class Language(
    val id: Int,
    val flagIcon: Int,
    val languageCode: String,
    val languageName: String,
    val languageTranslation: String,
    var isSelected: Boolean
)
