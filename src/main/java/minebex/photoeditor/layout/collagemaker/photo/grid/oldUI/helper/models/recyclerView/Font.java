/*
 * Holds a selectable font entry with an id, a title, a font type string and a mutable selector
 * flag that starts false. All four fields drive equals and hashCode, so flipping selector changes
 * both.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView;

public final class Font {

    public final int id;

    public final String title;
    public final String fontType;

    public boolean selector;

    public Font(int id, String title, String fontType) {
        this.id = id;
        this.title = title;
        this.fontType = fontType;
        this.selector = false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Font)) return false;
        Font that = (Font) o;
        // title and fontType must be non-null, since equals and hashCode call methods on them
        // directly.
        return id == that.id && title.equals(that.title) && fontType.equals(that.fontType) && selector == that.selector;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(id) * 31;
        result = (result + title.hashCode()) * 31;
        result = (result + fontType.hashCode()) * 31;
        return Boolean.hashCode(selector) + result;
    }

    @Override
    public final String toString() {
        return "Font(id=" + id + ", title=" + title + ", fontType=" + fontType + ", selector=" + selector + ")";
    }
}
