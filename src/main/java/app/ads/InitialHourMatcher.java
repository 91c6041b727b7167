/*
 * Same test as HourMatcher: true when the argument's int value equals the stored hour. The
 * AdRemoteConfig constructor builds one for hour 20.
 */
package app.ads;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/* Matches an hour equal to the expected one */
public final class InitialHourMatcher extends Lambda implements Function1 {

    public final int expected;

    public InitialHourMatcher(int expected) {
        super(1);
        this.expected = expected;
    }

    @Override
    public Object invoke(Object it) {
        return ((Number) it).intValue() == expected;
    }
}
