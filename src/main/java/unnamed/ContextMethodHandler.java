/*
 * Calls a reflected method with the Context and copies the returned array into the p0 message held
 * by a BuilderHolder, using one of two layouts chosen by kind. Kind 0 reads four Integers and two
 * nullable Booleans; any other kind reads two Longs. Every setter call is preceded by
 * holder.ensureMutable(), and all writes happen under the holder's lock. This keeps concurrent
 * handlers from interleaving their updates.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.p0;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ContextMethodHandler extends MethodHandlerBase {

    public final Context context;
    public final int kind;

    public ContextMethodHandler(final BuilderHolder holder, final HandlerArgs args, final Context context, final com.google.android.gms.internal.ads.y5 factory, int kind) {
        // Kind 1 selects the first string pair and factory slot 119; every other kind, including
        // 0, selects the second pair and slot 115.
        super(kind == 1 ? "H0YdM17mgrrozxD0WVa3M40/jGgbp6xsWEqC8q+HAngxqz5clYs9XrZGt0ruoMVC" : "uhXgNuGSyd8UZxNVLle6+R5FVDrGs3ztJxFRccM25tfzP1xuUPcwCU9TKSVvh2k9",
                kind == 1 ? "vTRbdp+bvCvcqmoB2mkwDXNuKnz+mZ0QzFSaQEl2hgg=" : "qKJ/azzJVrSI96ukKyGiETTBFTHn9OIRjLO/t8+zHyA=", holder, args, factory.a(kind == 1 ? 119 : 115));
        this.kind = kind;
        this.context = context;
    }


    @Override
    public final void invokeAndApply(Method method, BuilderHolder holder) throws IllegalAccessException, InvocationTargetException {
        switch (kind) {
            case 0:
                // A string receiver works because invoke ignores the receiver of a static method;
                // getClass on the result throws NullPointerException if the method returned null.
                Object[] values = (Object[]) method.invoke("", this.context);
                values.getClass();
                synchronized (holder) {
                    // Integer elements are widened to long; a Long at this index would throw
                    // ClassCastException.
                    long longValue = ((Integer) values[0]).intValue();
                    holder.ensureMutable();
                    p0 to = (p0) holder.instance;
                    to.W(longValue);
                    long longValue2 = ((Integer) values[1]).intValue();
                    holder.ensureMutable();
                    p0 to2 = (p0) holder.instance;
                    to2.F0(longValue2);
                    long longValue3 = ((Integer) values[2]).intValue();
                    holder.ensureMutable();
                    to = (p0) holder.instance;
                    to.G0(longValue3);
                    long longValue4 = ((Integer) values[3]).intValue();
                    holder.ensureMutable();
                    p0 message = (p0) holder.instance;
                    message.k0(longValue4);
                    Boolean flag = (Boolean) values[4];
                    // A null flag maps to 3, false to 1 and true to 2; for example, Boolean.TRUE
                    // leads to o0(2).
                    if (flag == null) {
                        holder.ensureMutable();
                        p0 message2 = (p0) holder.instance;
                        message2.o0(3);
                    } else {
                        int i = true != flag.booleanValue() ? 1 : 2;
                        holder.ensureMutable();
                        p0 message3 = (p0) holder.instance;
                        message3.o0(i);
                    }
                    Boolean flag2 = (Boolean) values[5];
                    if (flag2 != null) {
                        // The second flag uses the same encoding (true 2, false 1, null 3), but it
                        // is stored through setTriState rather than a p0 setter.
                        holder.setTriState(true == flag2.booleanValue() ? 2 : 1);
                        return;
                    } else {
                        holder.setTriState(3);
                        return;
                    }
                }
            default:
                Object[] longValues = (Object[]) method.invoke("", this.context);
                longValues.getClass();
                synchronized (holder) {
                    // The unboxing cast requires Long here; an Integer element throws
                    // ClassCastException.
                    long longValue5 = (Long) longValues[0];
                    holder.ensureMutable();
                    p0 to3 = (p0) holder.instance;
                    to3.E0(longValue5);
                    long longValue6 = (Long) longValues[1];
                    holder.ensureMutable();
                    p0 to4 = (p0) holder.instance;
                    to4.X(longValue6);
                    return;
                }
        }
    }
}
