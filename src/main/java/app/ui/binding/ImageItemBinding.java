/*
 * Holds a FrameLayout root and two image views, all passed in by the caller. getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.evlavia.player.widget.SquareRoundImageView;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SquareRoundImageView ivTheme;

  @NonNull
  public final AppCompatImageView ivSelected;

  /**
   * Parameter names differ from the fields they fill: imCover goes to ivTheme, and imCoverPlay
   * goes to ivSelected.
   */
  public ImageItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView imCoverPlay,
      @NonNull SquareRoundImageView imCover) {
    this.root = rootView;
    this.ivTheme = imCover;
    this.ivSelected = imCoverPlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
