package unnamed;

public final class ListLayoutManager extends androidx.recyclerview.widget.l {
    public final ListItemRecyclerViewHorizontalEditBinding host;

    /**
     * The binding's root view goes to the superclass, while the whole binding stays reachable
     * through host.
     */
    public ListLayoutManager(ListItemRecyclerViewHorizontalEditBinding listItemRecyclerViewHorizontalEditBinding) {
        super(listItemRecyclerViewHorizontalEditBinding.root);
        this.host = listItemRecyclerViewHorizontalEditBinding;
    }
}
