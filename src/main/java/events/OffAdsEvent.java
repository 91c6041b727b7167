package events;

/**
 * Ads were turned off; screens remove their ad views.
 */
public final class OffAdsEvent {
}
