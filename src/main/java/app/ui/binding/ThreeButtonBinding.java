/*
 * Holds a root container, two action rows and a remove text, all found by the caller. getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * The rows of the now-playing options sheet under a LinearLayoutCompat root.
 */
public final class ThreeButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat lnMultiSelect;

  @NonNull
  public final LinearLayoutCompat lnRemoveAll;

  @NonNull
  public final TextView tvRemove;

  /**
   * rootView, lnMultiSelect and lnRemoveAll are all LinearLayoutCompat, so the compiler cannot
   * catch these three being passed in the wrong order.
   */
  public ThreeButtonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat lnMultiSelect, @NonNull LinearLayoutCompat lnRemoveAll,
      @NonNull TextView tvRemove) {
    this.rootView = rootView;
    this.lnMultiSelect = lnMultiSelect;
    this.lnRemoveAll = lnRemoveAll;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
