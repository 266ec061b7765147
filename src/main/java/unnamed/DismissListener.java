package unnamed;

/** Told when a sheet or dialog has been dismissed. */
public interface DismissListener {
    void onDismissed();
}
