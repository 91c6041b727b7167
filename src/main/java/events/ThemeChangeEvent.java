package events;

/**
 * The background theme was changed; open screens apply it.
 */
public final class ThemeChangeEvent {
}
