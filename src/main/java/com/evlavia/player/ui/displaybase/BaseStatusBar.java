/*
 * A view whose height follows the system status bar height, so placing it in a layout reserves
 * that space. Applying insets refreshes the stored height, and measuring reads it, so the view
 * measures 0 tall until insets have been applied once.
 */
package com.evlavia.player.ui.displaybase;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BaseStatusBar extends View {

    public int statusBarHeight;

    public BaseStatusBar(Context context) {
        this(context, null);
    }

    // Default-argument constructor: bit 2 of the mask means the attribute set was omitted.
    public BaseStatusBar(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    public BaseStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public final int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name; an id of 0 means no such
        // resource, and the method then returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        int version = Build.VERSION.SDK_INT;
        statusBarHeight = getStatusBarHeight();
        // On API 30 and later the CONSUMED constant is returned, and on older versions
        // consumeSystemWindowInsets is used, so insets stop at this view either way.
        WindowInsets onApplyWindowInsets = version >= 30 ? WindowInsets.CONSUMED : insets.consumeSystemWindowInsets();
        return onApplyWindowInsets;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width takes the parent's offered size whatever the measure mode is.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), statusBarHeight);
    }

}
