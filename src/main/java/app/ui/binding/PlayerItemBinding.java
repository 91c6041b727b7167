/*
 * Holds twelve view references for a screen rooted in a RelativeLayout, among them a rounded cover
 * inside a FrameLayout, several image buttons, three text views and two plain shadow views, and
 * returns the root from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class PlayerItemBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final AppCompatImageView backgroundImageView;

  @NonNull public final AppCompatImageView favoriteButton;

  @NonNull public final FrameLayout imageContainer;

  @NonNull public final View imageContainerDepthFrontShadow;

  @NonNull public final RoundedImageView imageView;

  @NonNull public final TextView nameTextView;

  @NonNull public final AppCompatImageView shuffleButton;

  @NonNull public final TextView titleTextView;

  @NonNull public final TextView totalTextView;

  @NonNull public final AppCompatImageView updateButton;

  @NonNull public final View updateButtonDepthFrontShadow;

  public PlayerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backgroundImageView,
      @NonNull AppCompatImageView favoriteButton, @NonNull AppCompatImageView shuffleButton,
      @NonNull View imageContainerDepthFrontShadow, @NonNull AppCompatImageView updateButton,
      @NonNull RoundedImageView imageView, @NonNull FrameLayout imageContainer,
      @NonNull LinearLayoutCompat labelsContainer, @NonNull TextView nameTextView,
      @NonNull TextView artistTextView, @NonNull TextView totalTextView,
      @NonNull TextView titleTextView, @NonNull View updateButtonDepthFrontShadow) {
    // Argument order differs from the field order: backgroundImageView, favoriteButton,
    // shuffleButton, imageContainerDepthFrontShadow, updateButton, imageView, imageContainer,
    // labelsContainer, nameTextView, artistTextView, totalTextView, titleTextView,
    // updateButtonDepthFrontShadow. Among the four TextView arguments, titleTextView comes after
    // totalTextView, so passing title before total compiles but shows each text in the other's
    // view. The two shadow arguments are plain View, fifth and last, and accept any view.
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.favoriteButton = favoriteButton;
    this.imageContainer = imageContainer;
    this.imageContainerDepthFrontShadow = imageContainerDepthFrontShadow;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
    this.shuffleButton = shuffleButton;
    this.titleTextView = titleTextView;
    this.totalTextView = totalTextView;
    this.updateButton = updateButton;
    this.updateButtonDepthFrontShadow = updateButtonDepthFrontShadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
