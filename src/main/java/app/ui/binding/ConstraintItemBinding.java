package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a ConstraintLayout item. getRoot returns that layout.
 */
public final class ConstraintItemBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView artistTextView;

  @NonNull public final LinearLayoutCompat centerLayout;

  @NonNull public final LinearLayoutCompat estrellasLayout;

  @NonNull public final AppCompatImageView imageOne;

  @NonNull public final AppCompatImageView imageTwo;

  @NonNull public final LinearLayoutCompat locationLayout;

  @NonNull public final TextView starTextView;

  @NonNull public final TextView timeTextView;

  /**
   * Takes fifteen positional arguments, many sharing a type: three LinearLayoutCompat, four
   * AppCompatImageView and six TextView. Putting two of the same type in each other's place
   * compiles but binds the wrong view.
   */
  public ConstraintItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat centerLayout, @NonNull LinearLayoutCompat estrellasLayout,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull AppCompatImageView locationIcon, @NonNull AppCompatImageView timeIcon,
      @NonNull LinearLayoutCompat locationLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView artistTextView, @NonNull TextView genderTextView,
      @NonNull TextView locationTextView, @NonNull TextView starTextView,
      @NonNull TextView timeTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.artistTextView = artistTextView;
    this.centerLayout = centerLayout;
    this.estrellasLayout = estrellasLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.locationLayout = locationLayout;
    this.starTextView = starTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
