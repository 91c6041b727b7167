package app.reflect;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

/**
 * Makes reflective members accessible; the implementation is chosen by the
 * major Java version.
 */
public abstract class AccessHelper {

    /**
     * Picked once at class load: versions below 9 use the legacy helper, and 9 and later use the
     * modern one.
     */
    public static final AccessHelper instance = JavaVersion.getMajorJavaVersion() < 9
            ? new AccessHelperLegacy()
            : new AccessHelperModern();

    public abstract void setAccessible(AccessibleObject ao);
}
