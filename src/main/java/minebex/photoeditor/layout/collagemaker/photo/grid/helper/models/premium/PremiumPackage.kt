/*
 * Holds one premium package's id, title, price text and button label.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.premium

data class PremiumPackage(val id: Int, val title: String, val price: String, val buttonText: String)
