package events;

/**
 * An ad was clicked.
 */
public final class AdClickedEvent {
}
