/*
 * Holds one selectable layout entry for a list: an id, an image id, a TemplateItem and a mutable
 * selector flag that starts false. All four fields feed equals, hashCode and toString, so toggling
 * selector changes both equality and hash.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView;

import dev.dalrivia.pegasuscollage.models.TemplateItem;

public final class CollageLayout {

    public final int id;

    public final int imageId;

    public final TemplateItem templateItem;

    /**
     * Changing this after storing the object in a hash-based set or map leaves it filed under its
     * old hash.
     */
    public boolean selector;

    public CollageLayout(int id, int imageId, TemplateItem templateItem) {
        this.id = id;
        this.imageId = imageId;
        this.templateItem = templateItem;
        this.selector = false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CollageLayout)) return false;
        CollageLayout that = (CollageLayout) o;
        return id == that.id && imageId == that.imageId && templateItem.equals(that.templateItem) && selector == that.selector;
    }

    @Override
    public final int hashCode() {
        // For example, id=1, imageId=2, selector=false gives ((31+2)*31 + templateItem hash)*31 +
        // 1237; templateItem must be non-null.
        int result = Integer.hashCode(id) * 31;
        result = (result + Integer.hashCode(imageId)) * 31;
        result = (templateItem.hashCode() + result) * 31;
        return Boolean.hashCode(selector) + result;
    }

    @Override
    public final String toString() {
        boolean selector = this.selector;
        return new StringBuilder("CollageLayout(id=").append(this.id).append(", imageId=").append(this.imageId).append(", templateItem=")
                .append(this.templateItem).append(", selector=").append(selector).append(")").toString();
    }

}
