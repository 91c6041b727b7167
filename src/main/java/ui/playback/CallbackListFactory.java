/*
 * Function0 that returns a new empty ArrayList on each call; its single instance seeds
 * BaseViewBindingFragment's lazy callbacks list.
 */
package ui.playback;

import java.util.ArrayList;

public final class CallbackListFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final CallbackListFactory INSTANCE = new CallbackListFactory();

    public Object invoke() {
        return new ArrayList();
    }

    public CallbackListFactory() {
        super(0);
    }
}
