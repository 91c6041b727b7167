/*
 * Holds the views of a settings-style screen under a FrameLayout root: a MaterialButton, an icon,
 * two seek bars, a switch, a label and a ViewPager2. The constructor only assigns fields, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SettingsBinding implements ViewBinding {
    @NonNull public final FrameLayout root;

    @NonNull public final MaterialButton button;

    @NonNull public final AppCompatImageView icon;

    @NonNull public final AppCompatSeekBar seekBarA;

    @NonNull public final AppCompatSeekBar seekBar;

    @NonNull public final SwitchMaterial toggle;

    @NonNull public final TextView label;

    @NonNull public final ViewPager2 pager;

    /**
     * Same-typed arguments must stay in order: seekBarA comes before seekBar, and label before
     * textSecondary. The LinearLayoutCompat slots run buttonPrimary, rowPrimary, rowSecondary.
     * Swapping any pair still compiles.
     */
    public SettingsBinding(@NonNull FrameLayout root, @NonNull LinearLayoutCompat buttonPrimary,
            @NonNull MaterialButton button, @NonNull AppCompatImageView icon,
            @NonNull LinearLayoutCompat rowPrimary, @NonNull LinearLayoutCompat rowSecondary,
            @NonNull AppCompatSeekBar seekBarA, @NonNull AppCompatSeekBar seekBar,
            @NonNull SwitchMaterial toggle, @NonNull TextView label, @NonNull TextView textSecondary,
            @NonNull ViewPager2 pager) {
        this.root = root;
        this.button = button;
        this.icon = icon;
        this.seekBarA = seekBarA;
        this.seekBar = seekBar;
        this.toggle = toggle;
        this.label = label;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
