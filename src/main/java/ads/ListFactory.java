/*
 * Factory handed to LazyKt.lazy in BaseActivity to build the empty list of pending launchIntent
 * results on first access. Each invoke returns a new ArrayList, and Lazy calls it at most once per
 * activity, so activities never share entries.
 */
package ads;

import android.content.Intent;

import java.util.ArrayList;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ListFactory extends Lambda<ArrayList<Triple<Integer, Function2<Integer, Intent, Unit>, Function1<Integer, Unit>>>> implements Function0<ArrayList<Triple<Integer, Function2<Integer, Intent, Unit>, Function1<Integer, Unit>>>> {
    public static final ListFactory INSTANCE = new ListFactory();

    public ListFactory() {
        super(0);
    }

    @Override
    public ArrayList<Triple<Integer, Function2<Integer, Intent, Unit>, Function1<Integer, Unit>>> invoke() {
        return new ArrayList<>();
    }
}
