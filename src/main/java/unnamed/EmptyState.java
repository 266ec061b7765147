package unnamed;

public final class EmptyState extends UiState {

    /**
     * Single shared instance of this state.
     */
    public static final EmptyState INSTANCE = new EmptyState();
}
