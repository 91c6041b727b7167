/*
 * Holds the seven views of a song row, all passed in by the caller, and returns the
 * LinearLayoutCompat root from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class SongItemBinding3 implements ViewBinding {
  @NonNull public final LinearLayoutCompat rootView;
  @NonNull public final AppCompatImageView ivMore;
  @NonNull public final RoundedImageView ivThumbnail;
  @NonNull public final TextView tvDot;
  @NonNull public final TextView tvDuration;
  @NonNull public final AppCompatTextView tvOwner;
  @NonNull public final AppCompatTextView tvTitle;

  public SongItemBinding3(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivMore, @NonNull RoundedImageView ivThumbnail,
      @NonNull TextView tvDot, @NonNull TextView tvDuration,
      @NonNull AppCompatTextView tvOwner, @NonNull AppCompatTextView tvTitle) {
    // Parameters come in field order. tvDot and tvDuration are both TextView, and tvOwner and
    // tvTitle are both AppCompatTextView, which is itself a TextView, so mixing up any of these
    // four still compiles.
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivThumbnail = ivThumbnail;
    this.tvDot = tvDot;
    this.tvDuration = tvDuration;
    this.tvOwner = tvOwner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
