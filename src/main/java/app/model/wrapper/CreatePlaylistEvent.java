package app.model.wrapper;

/**
 * A playlist was created; the main screen's playlist tab reloads its list.
 */
public final class CreatePlaylistEvent {
}
