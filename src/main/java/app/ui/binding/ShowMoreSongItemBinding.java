/*
 * Inflates a row that holds one required TextView and attaches it to the parent if asked. It then
 * checks that the text view exists before building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.player.R;

public final class ShowMoreSongItemBinding implements ViewBinding {
    @NonNull public final RelativeLayout root;

    @NonNull public final TextView showMore;

    public ShowMoreSongItemBinding(@NonNull RelativeLayout root, @NonNull TextView showMore) {
        this.root = root;
        this.showMore = showMore;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ShowMoreSongItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToParent false gives the root the parent's
        // LayoutParams. inflate then returns the row itself rather than the parent, so the lookup
        // below runs on the row.
        View root = inflater.inflate(R.layout.adapter_show_more_song_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        TextView showMore = ViewBindings.findChildViewById(root, R.id.tvShowMore);
        if (showMore == null) {
            String missingId = root.getResources().getResourceName(R.id.tvShowMore);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast assumes the layout's top view is a RelativeLayout.
        return new ShowMoreSongItemBinding((RelativeLayout) root, showMore);
    }
}
