package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of one album row. Fields are final and assigned once.
 */
public final class AlbumItemBinding implements ViewBinding {
  @NonNull public final LinearLayoutCompat root;

  @NonNull public final RoundedImageView cover;

  @NonNull public final AppCompatImageView icon;

  @NonNull public final AppCompatImageView badge;

  @NonNull public final AppCompatTextView caption;

  @NonNull public final AppCompatTextView subtitle;

  @NonNull public final TextView title;

  /**
   * Takes two AppCompatImageView, two TextView and two AppCompatTextView parameters. A swap within
   * a pair compiles but binds the wrong view, so the order must match the declared parameters
   * exactly.
   */
  public AlbumItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView moreImageView, @NonNull AppCompatImageView removeImageView,
      @NonNull RoundedImageView imageView, @NonNull TextView positionTextView,
      @NonNull TextView titleTextView, @NonNull AppCompatTextView subtitleTextView,
      @NonNull AppCompatTextView starTextView) {
    this.root = rootView;
    this.cover = imageView;
    this.icon = moreImageView;
    this.badge = removeImageView;
    this.caption = starTextView;
    this.subtitle = subtitleTextView;
    this.title = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
