/*
 * Applies one of six helpers on f to two arguments after casting both to Comparable; the operator
 * type fixed at construction picks the helper, so an instance always runs the same one.
 */
package unnamed;

import java.util.function.BiFunction;

public final class ComparisonOperator implements BiFunction {
    /**
     * Values 0 to 4 each select their own case, and any other value falls to the default helper.
     */
    public final int operatorType;

    public ComparisonOperator(int i) {
        this.operatorType = i;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        int i = this.operatorType;
        // An argument that is not Comparable throws ClassCastException here, before any helper
        // runs.
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        switch (i) {
            case 0:
                return com.mbridge.msdk.config.component.common.express.operator.f.j(comparable, comparable2);
            case 1:
                return com.mbridge.msdk.config.component.common.express.operator.f.i(comparable, comparable2);
            case 2:
                return com.mbridge.msdk.config.component.common.express.operator.f.k(comparable, comparable2);
            case 3:
                return com.mbridge.msdk.config.component.common.express.operator.f.g(comparable, comparable2);
            case 4:
                return com.mbridge.msdk.config.component.common.express.operator.f.h(comparable, comparable2);
            default:
                return com.mbridge.msdk.config.component.common.express.operator.f.l(comparable, comparable2);
        }
    }
}
