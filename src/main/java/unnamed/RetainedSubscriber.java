/*
 * BaseInsetsImpl subclass whose one-argument constructor calls prepare on the given insets' impl
 * after the super constructor, with a no-op host attach.
 */
package unnamed;

public class RetainedSubscriber extends BaseInsetsImpl {
    public RetainedSubscriber(WindowInsets2 windowInsets2) {
        super(windowInsets2);
        windowInsets2.impl.prepare();
    }

    @Override
    public void onAttachHost(WindowInsets2 windowInsets2) {
    }

    @Override
    public void onBindItem(int i, InsetsValue insets) {
        // Passes straight to the superclass with the same index and insets.
        super.onBindItem(i, insets);
    }

    public RetainedSubscriber() {}
}
