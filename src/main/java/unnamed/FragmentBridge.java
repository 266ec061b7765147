/*
 * Concrete FragmentBridgeBase that only forwards the view model to its superclass.
 */
package unnamed;

public final class FragmentBridge extends FragmentBridgeBase {

    public FragmentBridge(BridgeViewModel viewModel) {
        super(viewModel);
    }

}
