/*
 * Holds the root, icon, list and title views found by the caller. The constructor stores them, and
 * getRoot returns the LinearLayoutCompat root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The add-to-playlist sheet (dialog_add_to_playlist): close icon, playlist list and title.
 */
public final class RecyclerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvTitle;

  /**
   * All four parameters have distinct types, so passing them out of order fails to compile instead
   * of binding the wrong views.
   */
  public RecyclerItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView icon,
      @NonNull RecyclerView list,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.list = list;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
