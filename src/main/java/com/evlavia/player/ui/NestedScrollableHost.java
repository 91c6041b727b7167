/*
 * Hosts a single child inside a ViewPager2 and decides, during touch interception, whether that
 * child or the pager gets a drag. On ACTION_DOWN it records the start point and blocks ancestors
 * from intercepting. On ACTION_MOVE it compares the travel against the touch slop and releases or
 * keeps that block. This depends on the child's ability to scroll and the direction of the drag.
 * It never intercepts touches itself, only steering its ancestors.
 */
package com.evlavia.player.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

public final class NestedScrollableHost extends FrameLayout {
    /**
     * Scaled touch slop read from ViewConfiguration in both constructors; smaller movements never
     * change the decision.
     */
    public int touchSlop;
    /**
     * Set on ACTION_DOWN and used as the origin for every later ACTION_MOVE of the same gesture.
     */
    public float initialX;
    public float initialY;

    public NestedScrollableHost(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        Intrinsics.checkNotNullExpressionValue(viewConfiguration, "ViewConfiguration.get(context)");
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    /**
     * Only the first child is consulted; with no children, every scroll check answers false.
     */
    private final View getChild() {
        if (getChildCount() > 0) {
            return getChildAt(0);
        }
        return null;
    }

    private final ViewPager2 getParentViewPager() {
        ViewParent parent = getParent();
        View view = null;
        View current;
        // Walks up the parents until it finds a ViewPager2 or reaches a parent that is not a View,
        // in which case the result is null.
        for (current = parent instanceof View ? (View) parent : null; current != null && !(current instanceof ViewPager2); current = parent instanceof View ? (View) parent : null) {
            parent = current.getParent();
        }
        if (current instanceof ViewPager2) {
            view = current;
        }
        return (ViewPager2) view;
    }

    public final boolean canChildScroll(int orientation, float delta) {
        // The sign is flipped because a finger moving by a positive delta needs the content to
        // scroll the other way. For example, delta 1 asks canScroll(-1).
        int direction = -(int) Math.signum(delta);
        // 0 and 1 match ViewPager2's horizontal and vertical orientations; any other value throws.
        if (orientation == 0) {
            View child = getChild();
            if (child != null) {
                return child.canScrollHorizontally(direction);
            }
            return false;
        } else if (orientation != 1) {
            throw new IllegalArgumentException();
        } else {
            View child = getChild();
            if (child != null) {
                return child.canScrollVertically(direction);
            }
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        ViewPager2 parentViewPager = getParentViewPager();
        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();
            // When the child cannot scroll either way, nothing is changed and the pager handles
            // the gesture normally.
            if (canChildScroll(orientation, -1.0f) || canChildScroll(orientation, 1.0f)) {
                if (e.getAction() == 0) {
                    this.initialX = e.getX();
                    this.initialY = e.getY();
                    // Blocking at ACTION_DOWN keeps the ancestors from taking the gesture before
                    // its direction is known; the request travels up the whole parent chain.
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (e.getAction() == 2) {
                    float dx = e.getX() - this.initialX;
                    float dy = e.getY() - this.initialY;
                    boolean isVpHorizontal = orientation == 0;
                    float scaleY = 0.5f;
                    // Travel along the pager's axis is halved, favouring the cross axis. With a
                    // horizontal pager, dx 30 and dy 20 give 15 against 20, so the drag counts as
                    // vertical.
                    float scaledDx = Math.abs(dx) * (isVpHorizontal ? 0.5f : 1.0f);
                    if (isVpHorizontal) {
                        scaleY = 1.0f;
                    }
                    float scaledDy = Math.abs(dy) * scaleY;
                    int slop = this.touchSlop;
                    if (scaledDx > slop || scaledDy > slop) {
                        // True when the drag runs across the pager's axis, so the block is lifted
                        // and ancestors may intercept.
                        if (isVpHorizontal == (scaledDy > scaledDx)) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else if (canChildScroll(orientation, isVpHorizontal ? dx : dy)) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
            }
        }
        // The result always comes from FrameLayout, so this view only adjusts its ancestors'
        // interception.
        return super.onInterceptTouchEvent(e);
    }

    /**
     * Constructor used when inflating from a layout; it repeats the touch slop setup of the other
     * constructor.
     */
    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        Intrinsics.checkNotNullExpressionValue(viewConfiguration, "ViewConfiguration.get(context)");
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
    }
}
