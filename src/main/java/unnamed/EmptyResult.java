/*
 * Stateless AvatarGalleryIntent exposed through one shared INSTANCE, carrying no data.
 */
package unnamed;

public final class EmptyResult implements AvatarGalleryIntent {

   public static final EmptyResult INSTANCE = new EmptyResult();
}
