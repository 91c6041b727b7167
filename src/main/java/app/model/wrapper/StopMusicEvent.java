package app.model.wrapper;

/**
 * Stop the music: another name for RefreshPlaylistEvent, which the callers post and handle.
 */
public final class StopMusicEvent {
}
