package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evlavia.player.ui.NestedScrollableHost;

/**
 * The root is a NestedScrollableHost. getRoot returns that host, not the RecyclerView.
 */
public final class NestedListBinding2 implements ViewBinding {
  @NonNull public final NestedScrollableHost rootView;

  @NonNull public final RecyclerView recyclerView;

  public NestedListBinding2(@NonNull NestedScrollableHost rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
