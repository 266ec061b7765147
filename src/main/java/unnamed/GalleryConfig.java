package unnamed;

/**
 * Limits of the picture picker, shared through the app's component (a Koin single): how many
 * pictures may be selected and how many items a list shows. A screen opening the picker sets
 * them; the picker restores 10 and 200 when it is destroyed.
 */
public final class GalleryConfig {
    public int maxSelection = 10;
    public int itemLimit = 200;
}
