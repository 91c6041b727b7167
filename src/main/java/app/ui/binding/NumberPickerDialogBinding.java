package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evlavia.player.widget.numberpicker.CustomNumberPicker;

/**
 * Binding for the alarm dialog: hour and minute pickers, a title, and save, cancel and turn-off texts.
 */
public final class NumberPickerDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final CustomNumberPicker numberPickerHour;

  @NonNull
  public final TextView tvTurnOff;

  @NonNull
  public final CustomNumberPicker numberMinute;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views of dialog_alarm in the layout's order. tvCancel, tvFake, tvSave, tvTitle and tvTurnOff
   * are all TextView, so their order must match the call site exactly.
   */
  public NumberPickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomNumberPicker numberMinute, @NonNull CustomNumberPicker numberPickerHour,
      @NonNull LinearLayoutCompat picker, @NonNull TextView tvCancel,
      @NonNull TextView tvFake, @NonNull TextView tvSave, @NonNull TextView tvTitle,
      @NonNull TextView tvTurnOff) {
    this.rootView = rootView;
    this.numberPickerHour = numberPickerHour;
    this.numberMinute = numberMinute;
    this.tvTitle = tvTitle;
    this.tvSave = tvSave;
    this.tvCancel = tvCancel;
    this.tvTurnOff = tvTurnOff;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
