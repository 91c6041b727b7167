/*
 * On every animation frame of the bar, recomputes the bottom margins of the behavior's bottom
 * layout and action button from the animated view's translationY. It stores the new values in the
 * behavior's fields, writes them into the layout params and requests layout. Either view is
 * skipped when it is null or lacks MarginLayoutParams.
 */
package app.navigation;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.evlavia.player.widget.navigationtab.NavigationTabBar;
import com.evlavia.player.widget.navigationtab.NavigationTabBarBehavior;

/**
 * Keeps the bottom margins of the layout and the action button in step with the bar while it animates.
 */
public class NavigationTabAnimListener implements ViewPropertyAnimatorUpdateListener {
  public final NavigationTabBarBehavior behavior;
  public final NavigationTabBar bar;

  public NavigationTabAnimListener(NavigationTabBarBehavior behavior, NavigationTabBar bar) {
    this.behavior = behavior;
    this.bar = bar;
  }

  @Override
  public void onAnimationUpdate(View view) {
    if (behavior.bottomLayout != null && behavior.bottomLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      // The margin equals the visible part of the bar: with height 56 and translationY 20 it is
      // 36, and at translationY 56 (fully moved down) it is 0.
      behavior.bottomLayoutMargin = bar.getBarHeight() - view.getTranslationY();
      ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) behavior.bottomLayout.getLayoutParams();
      margin.setMargins(margin.leftMargin, margin.topMargin, margin.rightMargin, (int) behavior.bottomLayoutMargin);
      // setMargins only changes the params object, so without requestLayout the new margin would
      // not take effect until some other layout pass.
      behavior.bottomLayout.requestLayout();
    }
    if (behavior.actionButton != null && behavior.actionButton.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) behavior.actionButton.getLayoutParams();
      // The button moves by the same translation from its base margin: base 72 and translationY 20
      // give 52, truncated to int by the cast below.
      behavior.actionButtonMargin = behavior.actionButtonBaseMargin - view.getTranslationY();
      margin.setMargins(margin.leftMargin, margin.topMargin, margin.rightMargin, (int) behavior.actionButtonMargin);
      behavior.actionButton.requestLayout();
    }
  }
}
