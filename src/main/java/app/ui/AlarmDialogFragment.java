/*
 * Bottom sheet for setting or turning off the timer that pauses music. onCreateView binds the
 * layout's views into a NumberPickerDialogBinding. onViewCreated, which depends on that binding,
 * expands the sheet, writes the title with the time left until the stored pause time, and sets up
 * the hour and minute pickers. Its buttons are handled by AlarmTurnOffListener,
 * AlarmCancelListener and AlarmConfirmHandler, and each of them is given this fragment.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evlavia.player.R;
import com.evlavia.player.basemodules.sharepreference.PreferenceStore;
import com.evlavia.player.widget.numberpicker.CustomNumberPicker;

import kotlin.math.MathKt;
import app.ui.binding.NumberPickerDialogBinding;
import app.extensions.ViewUtils;

public final class AlarmDialogFragment extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView and read by onViewCreated; it stays null until the view has been
     * created.
     */
    public NumberPickerDialogBinding viewBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lookups are nested in a fixed order, and all eight children must exist before the
        // binding is built and the root is returned.
        View view = inflater.inflate(R.layout.dialog_alarm, container, false);
        int id = R.id.numberMinute;
        CustomNumberPicker numberMinute = (CustomNumberPicker) ViewBindings.findChildViewById(view, R.id.numberMinute);
        if (numberMinute != null) {
            id = R.id.numberPickerHour;
            CustomNumberPicker numberPickerHour = (CustomNumberPicker) ViewBindings.findChildViewById(view,
                    R.id.numberPickerHour);
            if (numberPickerHour != null) {
                id = R.id.picker;
                LinearLayoutCompat picker = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.picker);
                if (picker != null) {
                    id = R.id.tvCancel;
                    TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
                    if (tvCancel != null) {
                        id = R.id.tvFake;
                        TextView tvFake = (TextView) ViewBindings.findChildViewById(view, R.id.tvFake);
                        if (tvFake != null) {
                            id = R.id.tvSave;
                            TextView tvSave = (TextView) ViewBindings.findChildViewById(view, R.id.tvSave);
                            if (tvSave != null) {
                                id = R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                if (tvTitle != null) {
                                    id = R.id.tvTurnOff;
                                    TextView tvTurnOff = (TextView) ViewBindings.findChildViewById(view, R.id.tvTurnOff);
                                    if (tvTurnOff != null) {
                                        // The cast assumes the layout's root element is a
                                        // ConstraintLayout; any other root type fails here with a
                                        // ClassCastException.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        viewBinding = new NumberPickerDialogBinding(root, numberMinute, numberPickerHour,
                                                picker, tvCancel, tvFake, tvSave, tvTitle, tvTurnOff);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first required child view that was not found
        String resourceName = view.getResources().getResourceName(id);
        // A missing child makes creation fail outright instead of returning a partly bound view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        BottomSheetBehavior<FrameLayout> behavior;
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        // Only a BottomSheetDialog has a behavior to adjust, so any other dialog, or none at all,
        // skips the expansion.
        BottomSheetDialog bottomDialog = !(dialog instanceof BottomSheetDialog) ? null : (BottomSheetDialog) dialog;
        if (bottomDialog != null && (behavior = bottomDialog.getBehavior()) != null) {
            // Opens the sheet fully so the pickers and buttons show without dragging.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        ViewUtils.setClickListener(viewBinding.tvTurnOff, new AlarmTurnOffListener(this));
        PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
        // Seconds from now until the stored pause time. This goes negative once that time has
        // passed, or once the turn-off handler has stored 0.
        float duration = ((float) (preferenceStore.getAlarmPauseMusic() - System.currentTimeMillis())) / 1000.0f;
        // Converted to whole minutes by MathKt.roundToInt. For 7500 s the input is 125.0.
        int totalTimeRemaining = MathKt.roundToInt(duration / 60.0f);
        final String hour = getString(R.string.alarm_hour);
        final String minute = getString(R.string.alarm_minute);
        // Splits the whole minutes into hours and leftover minutes: 125 gives 2 hours and 5
        // minutes.
        int hours = totalTimeRemaining / 60;
        int minutes = totalTimeRemaining % 60;
        // Remaining time until the alarm, appended to the title while an alarm is pending
        String time = "";
        // Nothing is appended when less than half a minute remains or the time has passed, because
        // rounding then gives 0 or less. With 2 hours and 5 minutes the suffix is the remaining
        // text followed by (2 hour 5 minute), built from the hour and minute strings. 2 hours and
        // 0 minutes gives (2 hour), and 0 hours and 5 minutes gives (5 minute).
        if (0 < totalTimeRemaining) {
            String remaining = ' ' + getString(R.string.alarm_remaining_1);
            remaining = hours > 0 ? remaining + "(" + hours + ' ' + hour : remaining + "(" + minutes + ' ' + minute;
            if (hours > 0 && minutes > 0) {
                remaining = remaining + ' ' + minutes + ' ' + minute;
            }
            time = remaining + ')';
        }
        viewBinding.tvTitle.setText(getString(R.string.alarm_title) + time);
        // The turn-off button is shown only while the stored pause time lies in the future.
        ViewUtils.setVisibility(viewBinding.tvTurnOff, preferenceStore.getAlarmPauseMusic() > System.currentTimeMillis(), 4);
        // The minute picker spans 0 to 60 and the hour picker spans 0 to 23, so the pickers open
        // at 0 hours and 1 minute.
        viewBinding.numberMinute.setMaxValue(60);
        viewBinding.numberMinute.setMinValue(0);
        viewBinding.numberMinute.setValue(1);
        viewBinding.numberPickerHour.setMaxValue(23);
        viewBinding.numberPickerHour.setMinValue(0);
        viewBinding.numberPickerHour.setValue(0);
        ViewUtils.setClickListener(viewBinding.tvCancel, new AlarmCancelListener(this));
        ViewUtils.setClickListener(viewBinding.tvSave, new AlarmConfirmHandler(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
