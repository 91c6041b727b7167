package app.events;

/**
 * The daily limit of ad clicks was reached; ads stop showing.
 */
public final class AdLimitReachedEvent {
}
