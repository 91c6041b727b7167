// Stand-in for a Google Play services internal (reads a string resource by name); the library is not served.
package resources;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceStrings {
    private ResourceStrings() {
    }

    /** The app's string resource of that name, or the fallback when it has none. */
    public static String getString(String name, Resources resources, String fallback) {
        int id = resources.getIdentifier(name, "string", "com.evlavia.player");
        return id != 0 ? resources.getString(id) : fallback;
    }

    /** No Firebase project is configured, so there is no default app id. */
    public static String getDefaultAppId(Context context) {
        return null;
    }
}
