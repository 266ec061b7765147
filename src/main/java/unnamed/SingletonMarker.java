package unnamed;

public final class SingletonMarker extends MarkerBase {
    public static final SingletonMarker FIRST_MARKER;
    public static final SingletonMarker SECOND_MARKER;
    public static final SingletonMarker THIRD_MARKER;
    public static final SingletonMarker FOURTH_MARKER;

    static {
        FIRST_MARKER = new SingletonMarker();
        SECOND_MARKER = new SingletonMarker();
        THIRD_MARKER = new SingletonMarker();
        FOURTH_MARKER = new SingletonMarker();
    }
}
