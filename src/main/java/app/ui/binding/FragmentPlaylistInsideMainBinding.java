/*
 * Binds the playlist list layout: inflate creates the view tree, finds the RecyclerView
 * rcvPlaylist under it and fails at once if it is missing, and the constructor only stores the two
 * references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.player.R;

import com.evlavia.player.ui.NestedScrollableHost;

/**
 * The root is a NestedScrollableHost. getRoot returns that host, not the RecyclerView.
 */
public final class FragmentPlaylistInsideMainBinding implements ViewBinding {
  @NonNull public final NestedScrollableHost rootView;

  @NonNull public final RecyclerView rcvPlaylist;

  public FragmentPlaylistInsideMainBinding(@NonNull NestedScrollableHost rootView,
      @NonNull RecyclerView rcvPlaylist) {
    this.rootView = rootView;
    this.rcvPlaylist = rcvPlaylist;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates fragment_playlist_inside_main; the list is looked up by its id rcvPlaylist. */
  @NonNull
  public static FragmentPlaylistInsideMainBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params while this method
    // decides on attaching; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_playlist_inside_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    RecyclerView rcvPlaylist = ViewBindings.findChildViewById(root, R.id.rcvPlaylist);
    if (rcvPlaylist == null) {
      // A missing list throws here, naming the id, instead of failing later at first use.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.rcvPlaylist)));
    }
    // The cast requires the layout's root element to be a NestedScrollableHost; any other root
    // throws a ClassCastException.
    return new FragmentPlaylistInsideMainBinding((NestedScrollableHost) root, rcvPlaylist);
  }
}
