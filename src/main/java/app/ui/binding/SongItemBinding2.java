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
  public final TextView rankText;

  @NonNull
  public final AppCompatTextView ownerText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final AppCompatImageView moreButton;

  /**
   * Argument order differs from field order: moreButton comes first and artwork second. durationText and
   * rankText are both TextView, so passing them in the wrong order compiles but binds the
   * wrong views.
   */
  public SongItemBinding2(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatImageView moreButton, @NonNull RoundedImageView artwork, @NonNull TextView dot,
      @NonNull TextView durationText, @NonNull TextView rankText, @NonNull AppCompatTextView ownerText,
      @NonNull AppCompatTextView titleText) {
    this.root = root;
    this.artwork = artwork;
    this.rankText = rankText;
    this.ownerText = ownerText;
    this.titleText = titleText;
    this.durationText = durationText;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
