/*
 * Hands out one shared AdManagerHolder, created by the companion's getInstance on its first call
 * and returned unchanged afterwards; the public static field can also be assigned directly.
 */
package app.ads;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holder for a shared instance.
 */
public final class AdManagerHolder {
    /**
     * Starts null; made on first use.
     */
    public static AdManagerHolder instance;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {}
        public Companion(DefaultConstructorMarker marker) { this(); }

        public final AdManagerHolder getInstance() {
            if (instance == null) instance = new AdManagerHolder();
            return instance;
        }
    }
}
