/*
 * Holds a song row's views, including its rounded thumbnail, as public final fields under a
 * RelativeLayout root. Nothing is looked up here, so whoever builds it must find each view and
 * pass it to the constructor in order, and getRoot hands back that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A song row (adapter_song_item), in the order of its ids; icon is ivLocationFile.
 */
public final class CompactSongItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RoundedImageView ivThumbnail;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewPinCenter;

  /**
   * Two AppCompatImageViews come first, icon then ivMore, and four TextViews follow as author,
   * dot, duration, title. Swapping arguments of the same type still compiles and gives the fields
   * the wrong views.
   */
  public CompactSongItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView ivMore,
      @NonNull RoundedImageView ivThumbnail,
      @NonNull TextView tvAuthor,
      @NonNull TextView tvDot,
      @NonNull TextView tvDuration,
      @NonNull TextView tvTitle,
      @NonNull View viewPinCenter) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivMore = ivMore;
    this.ivThumbnail = ivThumbnail;
    this.tvAuthor = tvAuthor;
    this.tvDot = tvDot;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.viewPinCenter = viewPinCenter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
