package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Holds a switch and a RecyclerView under a LinearLayoutCompat root, which getRoot returns.
 */
public final class SwitchListBinding implements ViewBinding {
  @NonNull public final LinearLayoutCompat rootView;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final SwitchMaterial switchButton;

  /**
   * Arguments are positional: root, list, switch, then a text view.
   */
  public SwitchListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwitchMaterial switchButton,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
