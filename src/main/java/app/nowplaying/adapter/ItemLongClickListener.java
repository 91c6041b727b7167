/*
 * Long-press handler for a now-playing row that acts only while the adapter is in single-selection
 * mode. It marks the bound song selected, switches the adapter to multi-selection mode and sends
 * onListChanged the adapter's selected songs in list order. In multi-selection mode a long press
 * changes nothing.
 */
package app.nowplaying.adapter;

import android.view.View;
import app.music.library.Song;
import com.evlavia.player.ui.displaybase.SelectionMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

// Switches the list into multi-selection mode, selecting the long-pressed item.
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final NowPlayingAdapter.SongViewHolder holder;
    public final ItemRef item;

    public ItemLongClickListener(NowPlayingAdapter.SongViewHolder holder, ItemRef item, int position) {
        this.holder = holder;
        this.item = item;
    }


    @Override
    public final boolean onLongClick(View view) {
        if (this.holder.adapter.selectionMode == SelectionMode.SINGLE) {
            // The bound item must be a Song at runtime, or this cast throws.
            Song item = (Song) this.item;
            // Marked before the list is rebuilt below, so the long-pressed song is included in
            // what onListChanged receives.
            item.setSelected(true);
            holder.adapter.setSelectionMode(SelectionMode.MULTI);
            NowPlayingAdapter adapter = holder.adapter;
            Function1 function1 = adapter.onListChanged;
            if (function1!= null) {
                List list = adapter.items;
                ArrayList linkedList = new ArrayList();
                for (Object obj : CollectionsKt.filterIsInstance(list, Song.class)) {
                    if (((Song) obj).isSelected()) {
                        linkedList.add(obj);
                    }
                }
                Unit unit = (Unit) function1.invoke(linkedList);
            }
        }

        // Returns true in both modes, so the long press counts as consumed even when nothing
        // changed.
        return true;
    }
}
