/*
 * Wraps the four views of a row and returns the row layout from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A playlist row (adapter_playlist_vertical_item): more icon, cover and name.
 */
public final class ListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final TextView label;

  public ListItemBinding(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatImageView icon,
      @NonNull RoundedImageView cover,
      @NonNull TextView label) {
    // Parameters map one to one onto the fields of the same name, in the same order; nothing else
    // is done with them.
    this.root = root;
    this.icon = icon;
    this.cover = cover;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
