/*
 * Stateless AvatarGalleryIntent with no fields, shared through one static instance.
 */
package unnamed;

public final class EmptyStyle implements AvatarGalleryIntent
{
    public static final EmptyStyle INSTANCE;
    
    static {
        INSTANCE = new EmptyStyle();
    }
}
