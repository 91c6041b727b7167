/*
 * Stores the root RelativeLayout and three of the views passed to its constructor, and returns the
 * root from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.db.chart.view.LineChartView;
import com.evlavia.player.ui.equalizer.AnalogController;
import com.evlavia.player.ui.equalizer.ViewEqualizerSeekbar;

public final class EqualizerBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final FrameLayout container;

  /**
   * Typed as a plain View, so any view passed in is accepted here.
   */
  @NonNull public final View divider;

  @NonNull public final ImageView logo;

  public EqualizerBinding(@NonNull RelativeLayout rootView,
      @NonNull AnalogController analogController, @NonNull AnalogController mAnalogController,
      @NonNull RelativeLayout mainView, @NonNull ImageView mgLogo,
      @NonNull FrameLayout container, @NonNull LinearLayout mgPreset,
      @NonNull TextView mgPresetText, @NonNull Spinner mgPresetSpinner,
      @NonNull SwitchCompat onOffButton, @NonNull LineChartView lineChartView,
      @NonNull View divider, @NonNull AppCompatImageView btnReset,
      @NonNull ViewEqualizerSeekbar viewEqualizerSeekbar) {
    // Of the fourteen arguments, only rootView, mgLogo, container and divider are written to
    // fields; mgLogo is kept under the name logo, and the other arguments can't be reached through
    // this binding.
    this.rootView = rootView;
    this.logo = mgLogo;
    this.container = container;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
