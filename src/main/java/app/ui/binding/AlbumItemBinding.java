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
  @NonNull public final LinearLayoutCompat rootView;

  @NonNull public final RoundedImageView imageView;

  @NonNull public final AppCompatImageView moreImageView;

  @NonNull public final AppCompatImageView removeImageView;

  @NonNull public final AppCompatTextView starTextView;

  @NonNull public final AppCompatTextView subtitleTextView;

  @NonNull public final TextView titleTextView;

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
    this.rootView = rootView;
    this.imageView = imageView;
    this.moreImageView = moreImageView;
    this.removeImageView = removeImageView;
    this.starTextView = starTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
