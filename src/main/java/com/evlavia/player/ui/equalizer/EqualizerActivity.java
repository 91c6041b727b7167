/*
 * Equalizer screen. inflateBinding builds an EqualizerBinding from fragment_equalizer and fails if
 * any required child view is absent, and onPostInit makes the logo close the screen. The view
 * model is not created at construction: viewModel is a Lazy that, on first getValue, runs
 * ViewModelInitializer, which resolves EqualizerViewModel through Koin. Within this class only
 * onDestroy reads viewModel.
 */
package com.evlavia.player.ui.equalizer;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ads.AdActivity;

import app.ui.binding.EqualizerBinding;

import com.db.chart.model.LineSet;

import com.db.chart.view.LineChartView;
import com.evlavia.player.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;

import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EqualizerActivity extends AdActivity {

    public static final Companion Companion = new Companion(null);
    /**
     * Static, so one value is shared by every instance and can be changed from anywhere; the hex
     * string is parsed once when the class loads.
     */
    public static int accentColor = Color.parseColor("#B24242");

    public final Lazy viewModel;

    @Override
    public void onPostInit() {
        ((EqualizerBinding) getBinding()).logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {

                EqualizerActivity.this.finish();

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calling getValue here creates the view model if nothing has yet; requireNonNull throws
        // if its state field has been set to null.
        Objects.requireNonNull(((EqualizerViewModel) viewModel.getValue()).state);
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root detached, so its layout params
        // come from no parent.
        View root = inflater.inflate(R.layout.fragment_equalizer, null, false);
        // i always holds the id of the view being looked up, because each step sets i before
        // searching; when a lookup returns null, the exception below names that view.
        int i = R.id.controller3D;
        AnalogController controller3D = (AnalogController) ViewBindings.findChildViewById(root, R.id.controller3D);
        if (controller3D != null) {
            i = R.id.controllerBass;
            AnalogController controllerBass = (AnalogController) ViewBindings.findChildViewById(root, R.id.controllerBass);
            if (controllerBass != null) {
                i = R.id.equalizer_action_container;
                RelativeLayout equalizerActionContainer = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.equalizer_action_container);
                if (equalizerActionContainer != null) {
                    i = R.id.equalizer_back_btn;
                    ImageView equalizerBackBtn = (ImageView) ViewBindings.findChildViewById(root, R.id.equalizer_back_btn);
                    if (equalizerBackBtn != null) {
                        i = R.id.equalizerBlocker;
                        FrameLayout equalizerBlocker = (FrameLayout) ViewBindings.findChildViewById(root, R.id.equalizerBlocker);
                        if (equalizerBlocker != null) {
                            i = R.id.equalizerContainer;
                            LinearLayout equalizerContainer = (LinearLayout) ViewBindings.findChildViewById(root, R.id.equalizerContainer);
                            if (equalizerContainer != null) {
                                i = R.id.equalizer_fragment_title;
                                TextView equalizerFragmentTitle = (TextView) ViewBindings.findChildViewById(root, R.id.equalizer_fragment_title);
                                if (equalizerFragmentTitle != null) {
                                    i = R.id.equalizer_preset_spinner;
                                    Spinner equalizerPresetSpinner = (Spinner) ViewBindings.findChildViewById(root, R.id.equalizer_preset_spinner);
                                    if (equalizerPresetSpinner != null) {
                                        i = R.id.equalizer_switch;
                                        SwitchCompat equalizerSwitch = (SwitchCompat) ViewBindings.findChildViewById(root, R.id.equalizer_switch);
                                        if (equalizerSwitch != null) {
                                            i = R.id.lineChart;
                                            LineChartView lineChart = (LineChartView) ViewBindings.findChildViewById(root, R.id.lineChart);
                                            if (lineChart != null) {
                                                i = R.id.showcase_view_equalizer;
                                                View showcaseViewEqualizer = ViewBindings.findChildViewById(root, R.id.showcase_view_equalizer);
                                                if (showcaseViewEqualizer != null) {
                                                    i = R.id.spinner_dropdown_icon;
                                                    AppCompatImageView spinnerDropdownIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.spinner_dropdown_icon);
                                                    if (spinnerDropdownIcon != null) {
                                                        i = R.id.viewEqualizerSeekbar;
                                                        ViewEqualizerSeekbar viewEqualizerSeekbar = (ViewEqualizerSeekbar) ViewBindings.findChildViewById(root, R.id.viewEqualizerSeekbar);
                                                        if (viewEqualizerSeekbar != null) {
                                                            // Reached only when all thirteen children were
                                                            // found; the root is cast to RelativeLayout, so the
                                                            // layout's root must be one.
                                                            return new EqualizerBinding((RelativeLayout) root, controller3D, controllerBass, equalizerActionContainer, equalizerBackBtn, equalizerBlocker, equalizerContainer, equalizerFragmentTitle, equalizerPresetSpinner, equalizerSwitch, lineChart, showcaseViewEqualizer, spinnerDropdownIcon, viewEqualizerSeekbar);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the recorded id into its full resource name; if the spinner lookup
        // failed, for example, the message ends with id/equalizer_preset_spinner.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void init() {

    }

    @Override
    public int getLayoutResId() {
        // The same layout that inflateBinding inflates.
        return R.layout.fragment_equalizer;
    }

    @Override
    public AppCompatImageView getBackgroundImage() {
        // Both image getters return null, so this screen supplies no background or overlay image
        // view.
        return null;
    }

    @Override
    public AppCompatImageView getOverlayImage() {
        return null;
    }

    public EqualizerActivity() {
        super();
        // LazyThreadSafetyMode.NONE skips locking, so the first getValue must not race another
        // thread. The initializer receives this activity, a null qualifier, null store and extras
        // producers, and an ActivityProvider as factoryProducer.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new ViewModelInitializer(this,
                        null,
                        null,
                        new ActivityProvider(this),
                        null)
                );
        new LineSet();
        new Paint();
    }


    /**
     * Empty holder for the static Companion field; that field is built with the marker
     * constructor.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
