package app.songlist;

/**
 * A row that reacts when a drag or swipe picks it up and when it is let go.
 */
public interface ViewLifecycle {
    void onItemSelected();

    void onItemClear();
}
