/*
 * Plain sticker value with an id, image id and category; equality compares all three fields.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView

class Sticker(@JvmField val id: Int, @JvmField val imageId: Int, @JvmField val category: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (!(other is Sticker)) {
            return false
        }
        if (id == other.id && imageId == other.imageId && category == other.category) {
            return true
        }
        return false
    }

    // The selector flag is always false and still takes part in the hash.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + imageId.hashCode()
        result = 31 * result + category.hashCode()
        // The hash of false is the constant 1237, so every sticker gets the same offset and equal
        // stickers still hash alike; it matches the fixed selector=false text in toString.
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String {
        return ("Sticker(id=" + this.id) + ", imageId=" + this.imageId + ", category=" + this.category + ", selector=false)"
    }
}
