/*
 * Holds the views of a screen under a FrameLayout root: an edit text, three images, a banner
 * image, a RecyclerView and a text. The caller passes every view to the constructor, which stores
 * them, and getRoot returns the root.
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

public final class SearchResultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SquareHorizontalImageView banner;

  @NonNull
  public final ExtendedEditText editText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FrameLayout frameBottom;

  /**
   * The fields are declared imageOne, imageThree, imageTwo, but the constructor takes imageOne,
   * imageTwo, imageThree. All three are AppCompatImageView, so a swap compiles silently.
   */
  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final FrameLayout main;

  /**
   * rootView, frameBottom and main are all FrameLayout and appear in that order among the
   * arguments. Mixing them up compiles but binds the wrong frame.
   */
  public SearchResultBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat rootHolder, @NonNull ConstraintLayout frameTop,
      @NonNull ExtendedEditText editText, @NonNull FrameLayout frameBottom,
      @NonNull FrameLayout main, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull SquareHorizontalImageView banner, @NonNull RecyclerView listView,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.editText = editText;
    this.frameBottom = frameBottom;
    this.main = main;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.banner = banner;
    this.listView = listView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
