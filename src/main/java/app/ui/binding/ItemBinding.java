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
  public final LinearLayoutCompat rootItem;

  @NonNull
  public final LinearLayoutCompat rootItem1;

  @NonNull
  public final LinearLayoutCompat rootItem2;

  @NonNull
  public final LinearLayoutCompat rootItem3;

  @NonNull
  public final TextView tvNameItem1;

  @NonNull
  public final TextView tvNameItem2;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Four LinearLayoutCompat rows and three TextViews are passed by position; swapping same-typed
   * arguments compiles and binds the wrong view.
   */
  public ItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull RoundedImageView imCover,
      @NonNull LinearLayoutCompat rootItem, @NonNull LinearLayoutCompat rootItem1,
      @NonNull LinearLayoutCompat rootItem2, @NonNull LinearLayoutCompat rootItem3,
      @NonNull TextView tvNameItem, @NonNull TextView tvNameItem1, @NonNull TextView tvNameItem2,
      @NonNull View view) {
    this.rootView = rootView;
    this.imCover = imCover;
    this.rootItem = rootItem;
    this.rootItem1 = rootItem1;
    this.rootItem2 = rootItem2;
    this.rootItem3 = rootItem3;
    this.tvNameItem1 = tvNameItem1;
    this.tvNameItem2 = tvNameItem2;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
