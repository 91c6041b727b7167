/*
 * Holds a root layout, a RecyclerView, a material switch and a TextView, and returns the root from
 * getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchListBinding implements ViewBinding {
  @NonNull public final LinearLayoutCompat root;
  @NonNull public final RecyclerView list;
  @NonNull public final SwitchMaterial toggle;
  @NonNull public final TextView tvSuggestion;

  /**
   * Arguments are positional: root, rcvRecommend, switchAutoPlay, tvSuggestion.
   */
  public SwitchListBinding(@NonNull LinearLayoutCompat root,
      @NonNull RecyclerView list, @NonNull SwitchMaterial toggle,
      @NonNull TextView tvSuggestion) {
    // The distinct types catch most misordering, but SwitchMaterial descends from TextView, so a
    // switch passed as tvSuggestion would still compile.
    this.root = root;
    this.list = list;
    this.toggle = toggle;
    this.tvSuggestion = tvSuggestion;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
