package image;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Starts dragging a row, as when its drag handle is touched.
 */
public interface DragStarter {
    void onStartDrag(@NonNull RecyclerView.ViewHolder viewHolder);

    // The same under the name the playlist rows call.
    default void startDrag(@NonNull RecyclerView.ViewHolder viewHolder) {
        onStartDrag(viewHolder);
    }
}
