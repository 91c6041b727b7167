/*
 * Inflates the device list layout and wraps its NestedScrollableHost root and its RecyclerView.
 * inflate is the entry point: it looks up the list by id and throws when the layout lacks it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.player.R;
import com.evlavia.player.ui.NestedScrollableHost;

/**
 * Binding for the nested device track list panel.
 */
public final class DeviceListBinding implements ViewBinding {
  @NonNull
  public final NestedScrollableHost rootView;
  @NonNull
  public final RecyclerView recyclerView;

  public DeviceListBinding(@NonNull NestedScrollableHost rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, then added by hand below only when attachToParent is true.
    // In that case parent must be non-null, because addView is called on it.
    View rootView = inflater.inflate(R.layout.fragment_devicelist_inside_main, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.rcvSongList;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        // Leaves the labelled block without returning, so control falls through to building the
        // error message from the id's resource name.
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollableHost; any other root type throws
      // ClassCastException here.
      return new DeviceListBinding((NestedScrollableHost) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
