package com.evlavia.player.widget.navigationtab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import app.navigation.NavigationTabAnimListener;
import app.navigation.NavigationTabLayoutListener;
import app.navigation.ScrollAwareBehavior;

/**
 * Hide-on-scroll behaviour of the bottom tab bar, set on it in the layout. bottomLayout (the
 * mini-player frame) and actionButton, when set, keep their bottom margins above the bar.
 */
public class NavigationTabBarBehavior extends ScrollAwareBehavior<NavigationTabBar> {
    public NavigationTabBar bar;
    public View bottomLayout;
    public float bottomLayoutMargin;
    public View actionButton;
    public float actionButtonMargin;
    public float actionButtonBaseMargin;
    public ViewPropertyAnimatorCompat animator;
    public boolean hidden;

    public NavigationTabBarBehavior() {
        super();
    }

    public NavigationTabBarBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, NavigationTabBar child, int layoutDirection) {
        // Lays the bar out first: on the first layout it has its height then, so the margins are set
        // once and then follow the bar.
        parent.onLayoutChild(child, layoutDirection);
        if (this.bar == null) {
            this.bar = child;
            child.addOnLayoutChangeListener(new NavigationTabLayoutListener(this, child));
            new NavigationTabAnimListener(this, child).onAnimationUpdate(child);
        }
        return true;
    }

    @Override
    public boolean onFling() {
        return false;
    }

    @Override
    public void onScroll() {
        // Pulling past the top of the list brings the bar back.
        if (this.scrollOffset < 0) {
            show();
        }
    }

    @Override
    public void onPreScroll() {
        if (this.preScrollOffset > 0) {
            hide();
        } else if (this.preScrollOffset < 0) {
            show();
        }
    }

    public final void hide() {
        if (!this.hidden && this.bar != null) {
            this.hidden = true;
            animateTo(this.bar.getBarHeight());
        }
    }

    public final void show() {
        if (this.hidden && this.bar != null) {
            this.hidden = false;
            animateTo(0f);
        }
    }

    public final void animateTo(float translationY) {
        if (this.animator == null) {
            this.animator = ViewCompat.animate(this.bar);
            this.animator.setDuration(300L);
            this.animator.setUpdateListener(new NavigationTabAnimListener(this, this.bar));
        } else {
            this.animator.cancel();
        }
        this.animator.translationY(translationY).start();
    }
}
