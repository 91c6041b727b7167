package music;

import java.util.Locale;

/**
 * Region that online search and suggestions ask for (the "gl" parameter): the device's country,
 * "US" when the locale names none.
 */
public final class ConstantsHolder {
    public static String countryCode = Locale.getDefault().getCountry().isEmpty() ? "US" : Locale.getDefault().getCountry();
    public static String defaultTitle = countryCode;

    /** The one setting for the online hosts: the system property "online.server" (e.g. http://127.0.0.1:8089). */
    public static final String SERVER_PROPERTY = "online.server";

    /** The url with its scheme and host replaced by the "online.server" setting; unchanged when it is not set. */
    public static String host(String url) {
        String server = System.getProperty(SERVER_PROPERTY, "");
        if (server.isEmpty()) return url;
        int path = url.indexOf('/', url.indexOf("//") + 2);
        return server + (path < 0 ? "" : url.substring(path));
    }
}
