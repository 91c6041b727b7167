package music;

import java.util.Locale;

/**
 * Region that online search and suggestions ask for (the "gl" parameter): the device's country,
 * "US" when the locale names none.
 */
public final class ConstantsHolder {
    public static String countryCode = Locale.getDefault().getCountry().isEmpty() ? "US" : Locale.getDefault().getCountry();
    public static String defaultTitle = countryCode;
}
