/*
 * Builder on o1_2 seeded with n0_2.p(); both constructors do the same, because the FormatUtilsKt
 * argument is never read.
 */
package measurement;

import com.google.android.gms.internal.measurement.n0_2;
import com.google.android.gms.internal.measurement.o1_2;
import app.util2.FormatUtilsKt;

public final class EventBundleBuilder extends o1_2<n0_2, EventBundleBuilder> {
    public EventBundleBuilder() {
        super(n0_2.p());
    }

    public EventBundleBuilder(FormatUtilsKt marker) {
        super(n0_2.p());
    }
}
