/*
 * Picks the stack getter once, when the class loads, and exposes it as STACK_GETTER.
 */
package unnamed;

public abstract class StackGetterLoader {
    public static final String[] STACK_GETTER_CLASS_NAMES = {"com.google.common.flogger.util.StackWalkerStackGetter",
            "com.google.common.flogger.util.JavaLangAccessStackGetter"};
    public static final BaseStackGetter STACK_GETTER;

    // Uses the first stack getter that can be loaded, else falls back to the base one.
    static {
        BaseStackGetter stackGetter = null;
        for (final String className : STACK_GETTER_CLASS_NAMES) {
            try {
                // Any Throwable, such as a missing class, a class of the wrong type or a failing
                // constructor, moves on to the next name in order.
                stackGetter = Class.forName(className).asSubclass(BaseStackGetter.class).getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                stackGetter = null;
            }
            if (stackGetter != null) {
                break;
            }
        }
        if (stackGetter == null) {
            stackGetter = new BaseStackGetter();
        }
        STACK_GETTER = stackGetter;
    }
}
