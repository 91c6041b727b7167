package base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over items; each row's holder shows the item at its position.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // View types: song rows use the default type, the show-more row its own.
    public static final int TYPE_SONG = 0;
    public static final int TYPE_SHOW_MORE = 1;

    public ArrayList<T> items = new ArrayList<>();

    public void setItems(List<? extends T> newItems) {
        items = new ArrayList<>(newItems);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHolder) {
            // A row past the items (a trailing extra row) is bound by its position alone.
            if (position < items.size()) {
                ((BaseViewHolder<?>) holder).bind(position, items.get(position));
            } else {
                ((BaseViewHolder<?>) holder).bind(position);
            }
        }
    }

    /** A row that shows nothing, for view types an adapter has no layout for. */
    public static BaseViewHolder<?> createViewHolder(BaseAdapter<?> adapter, ViewGroup parent, Integer viewType) {
        return new BaseViewHolder<Object>(new View(parent.getContext())) {
        };
    }

    /** The same with viewType left at its default (bit 1 of mask). */
    public static BaseViewHolder<?> createViewHolder(BaseAdapter<?> adapter, ViewGroup parent, Integer viewType, int mask, Object marker) {
        return createViewHolder(adapter, parent, (mask & 2) != 0 ? null : viewType);
    }

    public static BaseViewHolder<?> createViewHolder$default(BaseAdapter<?> adapter, ViewGroup parent, Integer viewType, int mask, Object marker) {
        return createViewHolder(adapter, parent, viewType, mask, marker);
    }
}
