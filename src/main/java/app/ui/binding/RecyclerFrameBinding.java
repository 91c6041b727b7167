package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a frame that contains a RecyclerView and a text view. Fields are final and assigned once.
 */
public final class RecyclerFrameBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final FrameLayout contentContainer;

  @NonNull public final RecyclerView itemsRecyclerView;

  @NonNull public final TextView itemsTextView;

  /**
   * Arguments are positional. The two FrameLayout parameters share a type, so passing them
   * reversed still compiles.
   */
  public RecyclerFrameBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull RecyclerView itemsRecyclerView,
      @NonNull TextView itemsTextView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.itemsRecyclerView = itemsRecyclerView;
    this.itemsTextView = itemsTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
