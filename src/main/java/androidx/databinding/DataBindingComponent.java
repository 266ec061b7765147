package androidx.databinding;

/**
 * Written by hand in place of the interface the data-binding compiler generates for each app (no
 * code generation runs here). The app declares no instance binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
