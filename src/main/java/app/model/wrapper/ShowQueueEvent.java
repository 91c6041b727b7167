package app.model.wrapper;

/**
 * Go on to the next song (posted by the player controls).
 */
public final class ShowQueueEvent {
}
