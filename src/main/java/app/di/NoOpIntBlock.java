/*
 * Takes a Number, reads its int value, discards it and returns Unit; a non-Number argument throws
 * ClassCastException.
 */
package app.di;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class NoOpIntBlock extends Lambda implements Function1 {
    public static final NoOpIntBlock INSTANCE = new NoOpIntBlock();

    public NoOpIntBlock() {
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        ((Number)object).intValue();
        return Unit.INSTANCE;
    }
}
