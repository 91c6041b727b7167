/*
 * Holds the views of a screen under a FrameLayout root: a search field, a cover image, a toolbar,
 * two RecyclerViews, two title texts and several icon frames and images. The caller supplies every
 * view to the constructor, which copies them into final fields. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evlavia.player.widget.ExtendedEditText;
import com.evlavia.player.widget.SquareHorizontalImageView;

public final class PlaylistBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView album;

  @NonNull
  public final RecyclerView called;

  @NonNull
  public final ExtendedEditText callsearch;

  @NonNull
  public final FrameLayout fromScan;

  /**
   * iconA is a FrameLayout, while iconB to iconD are image views, so iconA cannot be handled like
   * the others.
   */
  @NonNull
  public final FrameLayout iconA;

  @NonNull
  public final AppCompatImageView iconB;

  @NonNull
  public final AppCompatImageView iconC;

  @NonNull
  public final AppCompatImageView iconD;

  @NonNull
  public final SquareHorizontalImageView imCover;

  @NonNull
  public final CardView rootHolder;

  @NonNull
  public final LinearLayoutCompat toolbar;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvNameTitle1;

  @NonNull
  public final FrameLayout view;

  /**
   * The first four FrameLayout arguments (rootView, fromScan, view, iconA) share a type. So do
   * iconB to iconD, the two RecyclerViews and the two TextViews. Any swap within one of these
   * groups compiles but binds the wrong view.
   */
  public PlaylistBinding2(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull CardView rootHolder,
      @NonNull ExtendedEditText callsearch, @NonNull FrameLayout fromScan,
      @NonNull FrameLayout view, @NonNull FrameLayout iconA, @NonNull AppCompatImageView iconB,
      @NonNull AppCompatImageView iconC, @NonNull AppCompatImageView iconD,
      @NonNull SquareHorizontalImageView imCover, @NonNull LinearLayoutCompat toolbar,
      @NonNull RecyclerView called, @NonNull RecyclerView album, @NonNull TextView tvNameTitle,
      @NonNull TextView tvNameTitle1) {
    this.rootView = rootView;
    // The arguments pass called before album. Only which argument fills which field matters here,
    // not the order of the assignments.
    this.album = album;
    this.called = called;
    this.callsearch = callsearch;
    this.fromScan = fromScan;
    this.iconA = iconA;
    this.iconB = iconB;
    this.iconC = iconC;
    this.iconD = iconD;
    this.imCover = imCover;
    this.rootHolder = rootHolder;
    this.toolbar = toolbar;
    this.tvNameTitle = tvNameTitle;
    this.tvNameTitle1 = tvNameTitle1;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
