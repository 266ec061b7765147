/*
 * Holds a selectable color entry made of an id, a color id and a mutable selector flag that starts
 * false; all three fields drive equals and hashCode.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView;

public final class Color {

    public final int id;

    public final int colorId;

    public boolean selector;

    public Color(int id, int colorId) {
        this.id = id;
        this.colorId = colorId;
        this.selector = false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Color)) return false;
        Color that = (Color) o;
        return id == that.id && colorId == that.colorId && selector == that.selector;
    }

    @Override
    public final int hashCode() {
        // For example, id=1, colorId=5, selector=false gives 31, then (31+5)*31 = 1116, then 1116
        // + 1237 = 2353; a true selector adds 1231 instead.
        int result = Integer.hashCode(id) * 31;
        result = (result + Integer.hashCode(colorId)) * 31;
        return Boolean.hashCode(selector) + result;
    }

    @Override
    public final String toString() {
        boolean selector = this.selector;
        return "Color(id=" + id + ", colorId=" + colorId + ", selector=" + selector + ")";
    }

}
