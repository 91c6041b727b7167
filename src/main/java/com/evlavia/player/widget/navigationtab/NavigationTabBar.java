package com.evlavia.player.widget.navigationtab;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Bottom tab bar of the main screen. Its tabs come from the pager through TabLayoutMediator;
 * NavigationTabBarBehavior hides it while the list scrolls down.
 */
public class NavigationTabBar extends TabLayout {
    public NavigationTabBar(Context context) {
        super(context);
    }

    public NavigationTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Full height of the bar, the distance it moves down when hidden.
     */
    public int getBarHeight() {
        return getHeight();
    }
}
