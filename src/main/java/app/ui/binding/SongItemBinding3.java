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
 * Holds the views of one song row. Fields are final and set once.
 */
public final class SongItemBinding3 implements ViewBinding {
  @NonNull public final LinearLayoutCompat rootView;

  @NonNull public final AppCompatTextView artistTextView;

  @NonNull public final AppCompatImageView batteryImageView;

  @NonNull public final RoundedImageView imageView;

  @NonNull public final AppCompatTextView subtitleTextView;

  @NonNull public final TextView titleTextView;

  /**
   * Parameter order does not follow field order. The two AppCompatTextView parameters come last,
   * subtitle before artist, so swapping them compiles and shows text in the wrong view.
   */
  public SongItemBinding3(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView batteryImageView, @NonNull RoundedImageView imageView,
      @NonNull TextView numberTextView, @NonNull TextView titleTextView,
      @NonNull AppCompatTextView subtitleTextView, @NonNull AppCompatTextView artistTextView) {
    this.rootView = rootView;
    this.artistTextView = artistTextView;
    this.batteryImageView = batteryImageView;
    this.imageView = imageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
