package app.model.wrapper;

/**
 * The sleep timer was set (enabled) or turned off; the alarm icons follow it.
 */
public final class PlaybackStateEvent {
    public final boolean enabled;

    public PlaybackStateEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
