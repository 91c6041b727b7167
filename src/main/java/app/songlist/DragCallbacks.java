/*
 * Receives ItemTouchCallback's moves at each step, once at drop, and swipes.
 */
package app.songlist;

public interface DragCallbacks {
    boolean onMove(int oldPosition, int newPosition);

    void onMoved(int oldPosition, int newPosition);

    void onSwiped(int adapterPosition);
}
