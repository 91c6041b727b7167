/*
 * Compares the adapter's current download list with a newly emitted one for DiffUtil. Rows match
 * by id. A matched row counts as unchanged only when its status and downloaded bytes are also
 * equal. Entries are read with getOrNull, so an out-of-range position becomes null instead of
 * throwing.
 */
package app.download;

import androidx.recyclerview.widget.DiffUtil;

import download.DownloadItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class DownloadDiffCallback extends DiffUtil.Callback {
    public ArrayList<DownloadItem> newItems;
    public ArrayList<DownloadItem> oldItems;

    public DownloadDiffCallback(ArrayList<DownloadItem> newList, ArrayList<DownloadItem> oldList) {
        super();
        Intrinsics.checkNotNullParameter(newList, "newList");
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        this.newItems = newList;
        this.oldItems = oldList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // A null on either side yields false, so the row is rebound. Fields such as speed are not
        // compared, so a change in speed alone leaves the contents equal and the row is not
        // redrawn by this diff.
        DownloadItem oldItem = CollectionsKt.getOrNull(this.oldItems, oldItemPosition);
        DownloadItem newItem = CollectionsKt.getOrNull(this.newItems, newItemPosition);
        boolean changed = false;
        if (oldItem != null && newItem != null) {
            Intrinsics.checkNotNullParameter(newItem, "other");
            // id, status and downloaded bytes decide whether the row must be redrawn
            return !(newItem.id != oldItem.id || newItem.status != oldItem.status
                    || newItem.downloadedBytes != oldItem.downloadedBytes ? true : changed);
        }
        return false;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        DownloadItem newItem = CollectionsKt.getOrNull(this.newItems, newItemPosition);
        Integer newId = newItem != null ? Integer.valueOf(newItem.id) : null;
        DownloadItem oldItem = CollectionsKt.getOrNull(this.oldItems, oldItemPosition);
        // Ids are boxed before comparing: two null entries count as the same item, but a null
        // against a real id does not.
        return Intrinsics.areEqual(newId, oldItem != null ? Integer.valueOf(oldItem.id) : null);
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }
}
