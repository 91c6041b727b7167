/*
 * Binds the device-songs page. inflate builds fragment_add_playlist_offline against the optional
 * parent and adds it to that parent only when asked. The private constructor then finds the single
 * RecyclerView under the FrameLayout root, which getRoot returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.evlavia.player.R;

/**
 * Binding for fragment_add_playlist_offline: the device-songs page of the add-songs screen.
 */
public final class FragmentAddPlaylistOfflineBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RecyclerView rcvSongs;

    private FragmentAddPlaylistOfflineBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.rcvSongs = rootView.findViewById(R.id.rcvSongs);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddPlaylistOfflineBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the FrameLayout itself, which the cast below
        // needs, while the parent still supplies the layout params. A true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_add_playlist_offline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentAddPlaylistOfflineBinding((FrameLayout) root);
    }
}
