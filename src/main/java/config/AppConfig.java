package config;

/**
 * Build settings. The app has no paid edition here, so it is never the pro version.
 */
public final class AppConfig {
    public static final Boolean isPro = Boolean.FALSE;

    private AppConfig() {
    }
}
