package io.gresse.hugo.vumeterlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cc.a_2;

/**
 * Stand-in for io.gresse.hugo.vumeterlibrary.VuMeterView (library not served), with the members the
 * app sets directly: L the bars, b their number, y the state (0 paused, 1 stopped, 2 playing),
 * C the view height and e the bars' top padding; c() builds the bars.
 */
public class VuMeterView extends View {
    public a_2[] L;
    public int b = 3;
    public int y = 2;
    public float C;
    public float e;

    public VuMeterView(Context context) {
        super(context);
    }

    public VuMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VuMeterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void c() {
        L = new a_2[b];
        for (int i = 0; i < b; i++) {
            L[i] = new a_2();
        }
    }
}
