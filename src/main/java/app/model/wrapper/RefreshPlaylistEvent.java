package app.model.wrapper;

/**
 * The queue was closed from the notification; Now Playing closes and the mini player hides.
 */
public final class RefreshPlaylistEvent {
}
