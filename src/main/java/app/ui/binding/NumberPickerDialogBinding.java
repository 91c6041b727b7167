package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evlavia.player.widget.numberpicker.CustomNumberPicker;

/**
 * Binding for a dialog with hour and minute pickers, a title, a hint and OK and Cancel texts.
 */
public final class NumberPickerDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final CustomNumberPicker hourPicker;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final CustomNumberPicker minutePicker;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView titleText;

  /**
   * The argument named title is stored in titleText. okText, cancelText and hintText are all
   * TextView, so their order must match the call site exactly.
   */
  public NumberPickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomNumberPicker hourPicker, @NonNull CustomNumberPicker minutePicker,
      @NonNull LinearLayoutCompat minuteLayout, @NonNull TextView title,
      @NonNull TextView minuteOffsets, @NonNull TextView okText, @NonNull TextView cancelText,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.titleText = title;
    this.okText = okText;
    this.cancelText = cancelText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
