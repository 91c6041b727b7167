package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class SongItemBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final RoundedImageView artwork;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatTextView indexText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView thumbImage;

  /**
   * Argument order differs from field order: thumbImage comes first and artwork second. titleText and
   * artistText are both TextView, so passing them in the wrong order compiles but binds the
   * wrong views.
   */
  public SongItemBinding2(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatImageView thumbImage, @NonNull RoundedImageView artwork, @NonNull TextView menu,
      @NonNull TextView titleText, @NonNull TextView artistText, @NonNull AppCompatTextView durationText,
      @NonNull AppCompatTextView indexText) {
    this.root = root;
    this.artwork = artwork;
    this.artistText = artistText;
    this.durationText = durationText;
    this.indexText = indexText;
    this.titleText = titleText;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
