package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Holds button2 and button3, both LinearLayoutCompat, under a LinearLayoutCompat root; being the
 * same type, their argument order must match.
 */
public final class ThreeButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat button2;

  @NonNull
  public final LinearLayoutCompat button3;

  public ThreeButtonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat button2, @NonNull LinearLayoutCompat button3,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.button2 = button2;
    this.button3 = button3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
