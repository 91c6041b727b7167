/*
 * Holds a FrameLayout root with an inner FrameLayout, a RecyclerView and a TextView, and returns
 * the outer frame from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerFrameBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final FrameLayout contentContainer;

  @NonNull public final RecyclerView rcvDownloading;

  @NonNull public final TextView tvError;

  public RecyclerFrameBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull RecyclerView rcvDownloading,
      @NonNull TextView tvError) {
    // rootView and contentContainer are both FrameLayout, so only their position keeps them apart;
    // swapping them compiles and makes getRoot return the inner frame.
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.rcvDownloading = rcvDownloading;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
