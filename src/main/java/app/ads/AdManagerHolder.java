package app.ads;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holder for a shared instance.
 */
public final class AdManagerHolder {
    /**
     * Starts null; this class never assigns it.
     */
    public static AdManagerHolder instance;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {}
        public Companion(DefaultConstructorMarker marker) { this(); }

        public final AdManagerHolder getInstance() {
            return instance;
        }
    }
}
