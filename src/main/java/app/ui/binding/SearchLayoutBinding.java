/*
 * Holds the views of a search screen under a FrameLayout root: a search field, back, clear and
 * background images, a RecyclerView, two texts, and ad and player frames. The caller finds every
 * view and passes it in. The constructor copies the references, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evlavia.player.widget.ExtendedEditText;
import com.evlavia.player.widget.SquareHorizontalImageView;

public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final FrameLayout frameAds;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivBackgroundForeground;

  @NonNull
  public final RecyclerView rcvDeviceSong;

  /**
   * framePlayer and frameAds share the root's FrameLayout type, so the compiler treats all three
   * as interchangeable.
   */
  @NonNull
  public final FrameLayout framePlayer;

  /**
   * ivClear has its own type, SquareHorizontalImageView, unlike the AppCompatImageView used by the
   * other iv fields.
   */
  @NonNull
  public final SquareHorizontalImageView ivClear;

  @NonNull
  public final ExtendedEditText edtSearch;

  @NonNull
  public final TextView tvPlayAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow layout order, not field order. Same-typed arguments such as ivBackground and
   * ivBackgroundForeground, or the two TextViews, compile when swapped but bind the wrong views.
   */
  public SearchLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat rootSearchView, @NonNull ConstraintLayout searchView,
      @NonNull ExtendedEditText edtSearch, @NonNull FrameLayout frameAds,
      @NonNull FrameLayout framePlayer, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivBackgroundForeground,
      @NonNull SquareHorizontalImageView ivClear, @NonNull RecyclerView rcvDeviceSong,
      @NonNull ConstraintLayout rootPlayList, @NonNull TextView tvPlayAll,
      @NonNull TextView tvTitle) {
    // The assignments follow the argument order rather than the field order. Each one only copies
    // a reference, so their order has no effect.
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.frameAds = frameAds;
    this.framePlayer = framePlayer;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivBackgroundForeground = ivBackgroundForeground;
    this.ivClear = ivClear;
    this.rcvDeviceSong = rcvDeviceSong;
    this.tvPlayAll = tvPlayAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
