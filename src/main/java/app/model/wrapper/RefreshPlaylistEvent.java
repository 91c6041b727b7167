package app.model.wrapper;

/**
 * Stop the music and release the queue (the notification's stop, the queue's remove all or its
 * last song removed, the sleep timer, the mini player's close): the service empties the queue,
 * Now Playing closes and the mini player hides. StopMusicEvent is another name for it.
 */
public final class RefreshPlaylistEvent {
}
