package com.evlavia.player.ui.equalizer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The equalizer screen's knob view (3D and bass controllers). */
public class AnalogController extends View {
    public AnalogController(Context context) {
        super(context);
    }

    public AnalogController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
