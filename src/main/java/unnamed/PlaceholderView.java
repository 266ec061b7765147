/*
 * ViewComponent subclass that declares no members, so it behaves exactly like its base.
 */
package unnamed;

public final class PlaceholderView extends ViewComponent {
}
