/*
 * Holds the views of one album row, handed in already found by the caller, and exposes the root
 * layout through getRoot.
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

public final class AlbumItemBinding implements ViewBinding {
  @NonNull public final LinearLayoutCompat root;

  @NonNull public final RoundedImageView thumbnail;

  @NonNull public final AppCompatImageView downloadButton;

  @NonNull public final AppCompatImageView moreButton;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final AppCompatTextView ownerText;

  @NonNull public final TextView durationText;

  /**
   * Arguments come in a different order from the fields: downloadView, moreView, thumbnailView,
   * dotView, durationView, ownerView, titleView. Several share a type, so swapping ownerView and
   * titleView still compiles but puts the owner text into titleText.
   */
  public AlbumItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView downloadView, @NonNull AppCompatImageView moreView,
      @NonNull RoundedImageView thumbnailView, @NonNull TextView dotView,
      @NonNull TextView durationView, @NonNull AppCompatTextView ownerView,
      @NonNull AppCompatTextView titleView) {
    this.root = rootView;
    this.thumbnail = thumbnailView;
    this.downloadButton = downloadView;
    this.moreButton = moreView;
    this.titleText = titleView;
    this.ownerText = ownerView;
    this.durationText = durationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
