/*
 * Bottom sheet with two actions for the now-playing list: multi-select and remove-all.
 * onCreateView binds the layout into a ThreeButtonBinding. onViewCreated expands the sheet and
 * attaches MultiSelectListener and RemoveAllListener, each of which runs its matching callback
 * field and then dismisses the sheet. Callers assign the callbacks, and either one may be left
 * null.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evlavia.player.R;

import app.ui.binding.ThreeButtonBinding;
import app.extensions.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NowPlayingOptionsDialog extends BottomSheetDialogFragment {
    /**
     * Run by MultiSelectListener on tap; when it is null, the tap only closes the sheet.
     */
    public Function0<Unit> onMultiSelect;
    public ThreeButtonBinding viewBinding;
    /**
     * Run by RemoveAllListener on tap; when it is null, the tap only closes the sheet.
     */
    public Function0<Unit> onRemoveAll;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_option_nowplaying, container, false);
        int id = R.id.lnMultiSelect;
        // All three children must be found, in this order, before the binding is built; the root
        // must also be a LinearLayoutCompat for the cast below.
        LinearLayoutCompat lnMultiSelect = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.lnMultiSelect);
        if (lnMultiSelect != null) {
            id = R.id.lnRemoveAll;
            LinearLayoutCompat lnRemoveAll = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.lnRemoveAll);
            if (lnRemoveAll != null) {
                id = R.id.tvRemove;
                TextView tvRemove = (TextView) ViewBindings.findChildViewById(view, R.id.tvRemove);
                if (tvRemove != null) {
                    LinearLayoutCompat root = (LinearLayoutCompat) view;
                    viewBinding = new ThreeButtonBinding(root, lnMultiSelect, lnRemoveAll, tvRemove);
                    return root;
                }
            }
        }
        // id holds the first required child view that was not found
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        BottomSheetBehavior<FrameLayout> behavior;
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        // Expansion is skipped unless the dialog is a BottomSheetDialog that has a behavior.
        BottomSheetDialog bottomDialog = !(dialog instanceof BottomSheetDialog) ? null : (BottomSheetDialog) dialog;
        if (bottomDialog != null && (behavior = bottomDialog.getBehavior()) != null) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        // This reads viewBinding, so it relies on onCreateView having already bound the views.
        ViewUtils.setClickListener(viewBinding.lnMultiSelect, new MultiSelectListener(this));
        ViewUtils.setClickListener(viewBinding.lnRemoveAll, new RemoveAllListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
