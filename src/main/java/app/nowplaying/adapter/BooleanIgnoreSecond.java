/*
 * One-argument function that ignores its Boolean and returns Unit; its shared INSTANCE is passed
 * to showInterstitial by the play action of the recommended song menu.
 */
package app.nowplaying.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanIgnoreSecond extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final BooleanIgnoreSecond INSTANCE = new BooleanIgnoreSecond();

    public BooleanIgnoreSecond() {
        super(1);
    }

    @Override
    public Unit invoke(Boolean z) {
        return Unit.INSTANCE;
    }
}
