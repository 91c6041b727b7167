/*
 * Click handler for one row of the now-playing list, built with the row's view holder, the item
 * bound to it and the position captured when it was created. In multi-selection mode it flips the
 * selected flag of every adapter item that has the clicked song's id, refreshes each flipped row
 * and then sends the adapter's onListChanged callback the songs now selected. In any other mode it
 * forwards the stored position and item to onItemClick.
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
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// In multi-selection mode toggles the clicked item, otherwise reports the click.
public final class ItemClickListener extends Lambda implements Function1 {
    public final NowPlayingAdapter.SongViewHolder holder;
    public final ItemRef item;
    public final int position;

    public ItemClickListener(NowPlayingAdapter.SongViewHolder holder, ItemRef item, int position) {
        super(1);
        this.holder = holder;
        this.item = item;
        this.position = position;
    }


    @Override
    public Object invoke(Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        NowPlayingAdapter adapter = holder.adapter;
        if (adapter.selectionMode == SelectionMode.MULTI) {

            // In multi mode the bound item must be a Song at runtime, or this cast throws
            // ClassCastException.
            Song song = (Song) this.item;
            int i = 0;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(song,"item");
            // Matches by id rather than by reference, so every Song that shares the clicked id is
            // toggled; non-Song items are skipped but still counted. For items [header, song 4,
            // song 9] and a click on song 9, only index 2 is flipped and refreshed.
            for (Object item : adapter.items) {
                Song itemToUpdate = item instanceof Song ? (Song) item : null;
                if (itemToUpdate != null && song.getId() == itemToUpdate.getId()) {
                    itemToUpdate.setSelected(!(itemToUpdate.isSelected()));
                    // Unit is sent as a non-null payload, so the rebind receives a payload rather
                    // than a plain full change.
                    holder.adapter.notifyItemChanged(i, Unit.INSTANCE);
                }
                  // i advances for every iterated adapter item, giving the index passed to
                  // notifyItemChanged.
                  i++;
            }

            NowPlayingAdapter adapter2 = holder.adapter;
            Function1 function2 = adapter2.onListChanged;
            if (function2!= null) {
                List list = adapter2.items;
                ArrayList linkedList2 = new ArrayList();
                // Rebuilds the selection from scratch after the toggles, keeping adapter order and
                // leaving out non-Song items.
                for (Object obj : CollectionsKt.filterIsInstance(list, Song.class)) {
                    if (((Song) obj).isSelected()) {
                        linkedList2.add(obj);
                    }
                }
                function2.invoke(linkedList2);
            }
        } else {
            Function2 function3 = adapter.onItemClick;
            if (function3 != null) {
                // Uses the position stored at construction rather than the holder's current one;
                // the callback's return value is thrown away.
                Unit unit3 = (Unit) function3.invoke(position, item);
            }
        }
        return Unit.INSTANCE;

    }
}
