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

/**
 * Holds direct references to the views of one inflated layout, so callers skip repeated lookups.
 * Every field is final and set once in the constructor.
 */
public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivIcon1;

  @NonNull
  public final RecyclerView rvSearchData;

  @NonNull
  public final FrameLayout searchViewFrame;

  @NonNull
  public final SquareHorizontalImageView sqAvatar;

  @NonNull
  public final ExtendedEditText textSearch;

  @NonNull
  public final TextView tvNamePlaylist;

  @NonNull
  public final TextView tvSizePlaylist;

  /**
   * Parameters follow layout order, not field order. Same-typed arguments such as ivIcon and
   * ivIcon1, or the two TextViews, compile when swapped but bind the wrong views.
   */
  public SearchLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat rootSearchView, @NonNull ConstraintLayout searchView,
      @NonNull ExtendedEditText textSearch, @NonNull FrameLayout container,
      @NonNull FrameLayout searchViewFrame, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivIcon1,
      @NonNull SquareHorizontalImageView sqAvatar, @NonNull RecyclerView rvSearchData,
      @NonNull ConstraintLayout rootPlayList, @NonNull TextView tvNamePlaylist,
      @NonNull TextView tvSizePlaylist) {
    this.rootView = rootView;
    this.textSearch = textSearch;
    this.container = container;
    this.searchViewFrame = searchViewFrame;
    this.btnBack = btnBack;
    this.ivIcon = ivIcon;
    this.ivIcon1 = ivIcon1;
    this.sqAvatar = sqAvatar;
    this.rvSearchData = rvSearchData;
    this.tvNamePlaylist = tvNamePlaylist;
    this.tvSizePlaylist = tvSizePlaylist;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the outer FrameLayout; attach this to a parent, not a child field.
    return rootView;
  }
}
