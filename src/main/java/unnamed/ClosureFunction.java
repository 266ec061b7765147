/*
 * A script function that captures a scope. The constructor keeps parameter names as strings and
 * copies the statement list. call runs the body in a new child of the captured scope: arguments
 * are evaluated in the caller's scope and bound by position, and the first ReturnValue ends the
 * call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ClosureFunction extends NamedFunction {
    public final ArrayList paramNames;
    public final ArrayList body;
    public final Scope closureScope;

    /**
     * Copy constructor: the parameter and body lists become new lists holding the same elements,
     * but closureScope is the same Scope object, so a copy shares captured variables with its
     * source.
     */
    public ClosureFunction(ClosureFunction clos) {
        super(clos.name);

        ArrayList arrayList = clos.paramNames;

        ArrayList newParam = new ArrayList(arrayList.size());
        newParam.addAll(arrayList);
        this.paramNames = newParam;

        ArrayList arrayList1 = clos.body;

        ArrayList newBody = new ArrayList(arrayList1.size());
        newBody.addAll(arrayList1);
        this.body = newBody;
        this.closureScope = clos.closureScope;
    }

    public ClosureFunction(String name, ArrayList params, List statements, Scope scope) {
        super(name);

        this.paramNames = new ArrayList();
        this.closureScope = scope;

        if (!params.isEmpty()) {

            int size2 = params.size();
            int i = 0;

            while (i < size2) {
                Object param = params.get(i);
                i += 1;

                // Each parameter must be a ScriptValue, and its string form becomes the name.
                paramNames.add(((ScriptValue) param).asString());
            }
        }

        // The statements are copied, so later changes to the caller's list leave the body alone.
        this.body = new ArrayList(statements);
    }

    @Override // unnamed.ScriptValue
    public final ScriptValue copy() {
        ClosureFunction clos = new ClosureFunction(this);
        return clos;
    }

    @Override // unnamed.NamedFunction
    public final ScriptValue call(Scope parentScope, List args) {
        // A fresh child for each call keeps one call's locals out of the next, while the captured
        // scope stays readable.
        Scope scope = this.closureScope.createChild();
        Interpreter interpreter = (Interpreter) scope.interpreter;
        UndefinedValue undefined = ScriptValue.UNDEFINED;

        int i;
        ScriptValue smt;

        for (i = 0; i < this.paramNames.size(); i++) {

            // Example: with parameters (a, b) and one argument, b is bound to UNDEFINED. With
            // three arguments, the third is ignored and never evaluated.
            if (i < args.size()) {
                String paramName = (String) this.paramNames.get(i);
                ScriptValue smt2 = (ScriptValue) args.get(i);
                // Arguments use the caller's interpreter and scope, not the closure's.
                smt2 = ((Interpreter) parentScope.interpreter).evaluate(parentScope, smt2);
                scope.define(paramName, smt2);
            } else {
                scope.define((String) this.paramNames.get(i), undefined);
            }
        }

        ArrayList body = this.body;
        int size = body.size();
        int i2 = 0;

        while (i2 < size) {
            Object obj = body.get(i2);
            i2 += 1;

            smt = (ScriptValue) obj;
            ScriptValue value = interpreter.evaluate(scope, smt);
            // A PendingValue makes the same statement run a second time in the same scope. A
            // second PendingValue is not retried.
            if (value instanceof PendingValue) {
                value = interpreter.evaluate(scope, smt);
            }

            // The wrapped value is unwrapped before it is returned. A body that finishes without a
            // ReturnValue yields UNDEFINED.
            if (value instanceof ReturnValue) {
                ReturnValue returnVal = (ReturnValue) value;

                return returnVal.value;
            }
        }

        return undefined;
    }
}
