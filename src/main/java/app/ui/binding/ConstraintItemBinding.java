/*
 * Keeps references to fifteen views of a panel built on a ConstraintLayout root, including a
 * RecyclerView and three LinearLayoutCompat containers, and returns that root from getRoot. It
 * only stores views; it sets no adapter, listener or text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ConstraintItemBinding implements ViewBinding {
  /**
   * Root of the binding; getRoot hands it out as a plain View.
   */
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final LinearLayoutCompat actionBar;
  @NonNull public final LinearLayoutCompat actionBarMulti;
  @NonNull public final AppCompatImageView cbSelectAll;
  @NonNull public final AppCompatImageView ivAlarm;
  @NonNull public final AppCompatImageView ivBack;
  @NonNull public final AppCompatImageView ivMore;
  @NonNull public final LinearLayoutCompat lnOptionWhenMulti;
  /**
   * The panel's only list view; its items come from whatever adapter callers set on it.
   */
  @NonNull public final RecyclerView rcvListNowPlaying;
  @NonNull public final TextView tvAddToPlaylist;
  @NonNull public final TextView tvBackSingleMode;
  @NonNull public final TextView tvCountSelected;
  @NonNull public final TextView tvDelete;
  @NonNull public final TextView tvDownload;
  @NonNull public final TextView tvTitle;

  /**
   * The views of the queue panel (view_now_playing_list), in the order of their ids.
   */
  public ConstraintItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat actionBar, @NonNull LinearLayoutCompat actionBarMulti,
      @NonNull AppCompatImageView cbSelectAll, @NonNull AppCompatImageView ivAlarm,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivMore,
      @NonNull LinearLayoutCompat lnOptionWhenMulti, @NonNull RecyclerView rcvListNowPlaying,
      @NonNull TextView tvAddToPlaylist, @NonNull TextView tvBackSingleMode,
      @NonNull TextView tvCountSelected, @NonNull TextView tvDelete,
      @NonNull TextView tvDownload, @NonNull TextView tvTitle) {
    // Each argument goes to the field of the same name, so parameter order is field order. Runs of
    // same-typed parameters (three LinearLayoutCompat, four AppCompatImageView, six TextView) mean
    // a swap such as tvDelete with tvDownload compiles and binds the wrong view.
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionBarMulti = actionBarMulti;
    this.cbSelectAll = cbSelectAll;
    this.ivAlarm = ivAlarm;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.lnOptionWhenMulti = lnOptionWhenMulti;
    this.rcvListNowPlaying = rcvListNowPlaying;
    this.tvAddToPlaylist = tvAddToPlaylist;
    this.tvBackSingleMode = tvBackSingleMode;
    this.tvCountSelected = tvCountSelected;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
