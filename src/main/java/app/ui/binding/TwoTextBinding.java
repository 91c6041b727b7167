/*
 * Wraps a LinearLayoutCompat row that has two TextViews but keeps only the second as textView.
 * getRoot returns the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;
  @NonNull
  public final TextView textView;

  /**
   * textOne is dropped, so only the label passed second can be changed through this object.
   */
  public TwoTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView textOne, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
