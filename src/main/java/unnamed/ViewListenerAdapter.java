/*
 * Visitor that toggles the host's view state: mode 0 marks it active and then refreshes it, while
 * any other mode only marks it inactive. The visited value and the map are both ignored.
 */
package unnamed;

import java.util.Map;

public final class ViewListenerAdapter implements ValueVisitor {
    public final int mode;
    public final ListenerHost target;

    public ViewListenerAdapter(ListenerHost listenerHost, int i) {
        this.mode = i;
        this.target = listenerHost;
    }

    @Override
    public final void visit(Object unused, Map map) {
        ListenerHost listenerHost = this.target;
        switch (this.mode) {
            case 0:
                ViewStateHolder viewStateHolder = listenerHost.viewState;
                viewStateHolder.active = true;
                viewStateHolder.refresh();
                return;
            default:
                listenerHost.viewState.active = false;
                return;
        }
    }
}
