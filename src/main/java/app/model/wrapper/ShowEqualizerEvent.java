package app.model.wrapper;

/**
 * Go back to the previous song (posted by the player controls).
 */
public final class ShowEqualizerEvent {
}
