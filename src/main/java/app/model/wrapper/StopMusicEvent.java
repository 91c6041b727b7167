package app.model.wrapper;

/**
 * Stop the music (the sleep timer fired).
 */
public final class StopMusicEvent {
}
