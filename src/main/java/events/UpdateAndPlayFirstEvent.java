package events;

/**
 * The now-playing queue was replaced; the player reloads it and plays its first song.
 */
public final class UpdateAndPlayFirstEvent {
}
