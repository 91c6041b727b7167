package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of one list row. The root is a LinearLayoutCompat, which getRoot returns.
 */
public final class ListItemBinding implements ViewBinding {
  @NonNull public final LinearLayoutCompat rootView;

  @NonNull public final AppCompatImageView iconImageView;

  @NonNull public final RoundedImageView imageView;

  @NonNull public final TextView textView;

  /**
   * Every argument is annotated non-null. Fields are only assigned here, never checked.
   */
  public ListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView iconImageView, @NonNull RoundedImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
