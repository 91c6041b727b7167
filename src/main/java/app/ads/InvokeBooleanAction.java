/*
 * Adapts a no-argument function into a one-argument Boolean function: the Boolean is unboxed and
 * then ignored, and the wrapped action runs. A non-Boolean argument to invoke(Object) throws
 * ClassCastException, and a null one throws NullPointerException on unboxing.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InvokeBooleanAction extends Lambda implements Function1 {
    public final Function0 action;

    public InvokeBooleanAction(Function0 function0) {
        super(1);
        this.action = function0;
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean value) {
        this.action.invoke();
    }
}
