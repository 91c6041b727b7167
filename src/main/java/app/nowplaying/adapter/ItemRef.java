package app.nowplaying.adapter;

/**
 * An entry of the now-playing list; the songs are the entries.
 */
public interface ItemRef {
}
