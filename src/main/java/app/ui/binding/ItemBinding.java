/*
 * Holds the views of one item layout: a cover image, title and subtitle texts, a bar view and four
 * action rows. The caller finds all of them and hands them to the constructor, which stores them
 * in final fields. getRoot returns the LinearLayoutCompat root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RoundedImageView imCover;

  @NonNull
  public final LinearLayoutCompat addNextPlayRow;

  @NonNull
  public final LinearLayoutCompat addToQueueRow;

  @NonNull
  public final LinearLayoutCompat playRow;

  @NonNull
  public final LinearLayoutCompat shuffleRow;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View viewBar;

  /**
   * The four action rows share one type, and so do the TextView parameters. Swapping two arguments
   * within either group compiles but binds the wrong views, so keep the argument order in step
   * with the call site.
   */
  public ItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull RoundedImageView imCover,
      @NonNull LinearLayoutCompat addNextPlayRow, @NonNull LinearLayoutCompat addToQueueRow,
      @NonNull LinearLayoutCompat playRow, @NonNull LinearLayoutCompat shuffleRow,
      @NonNull TextView removeText, @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull View viewBar) {
    this.rootView = rootView;
    this.imCover = imCover;
    this.addNextPlayRow = addNextPlayRow;
    this.addToQueueRow = addToQueueRow;
    this.playRow = playRow;
    this.shuffleRow = shuffleRow;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
