/*
 * Re-applies the action button's bottom margin whenever the view it is registered on changes
 * layout, reading the bar's current translationY. This keeps the button offset correctly outside
 * animations; the bottom layout is left alone here.
 */
package app.navigation;

import android.view.View;
import android.view.ViewGroup;

import com.evlavia.player.widget.navigationtab.NavigationTabBar;
import com.evlavia.player.widget.navigationtab.NavigationTabBarBehavior;

public class NavigationTabLayoutListener implements View.OnLayoutChangeListener {
  public final NavigationTabBarBehavior behavior;
  public final NavigationTabBar bar;

  public NavigationTabLayoutListener(NavigationTabBarBehavior behavior, NavigationTabBar bar) {
    this.behavior = behavior;
    this.bar = bar;
  }

  @Override
  public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    if (behavior.actionButton != null && behavior.actionButton.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      // Same formula as the animation listener but reads the bar itself rather than the animated
      // view; base 72 with the bar at translation 0 keeps the margin at 72.
      behavior.actionButtonMargin = behavior.actionButtonBaseMargin - bar.getTranslationY();
      ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) behavior.actionButton.getLayoutParams();
      margin.setMargins(margin.leftMargin, margin.topMargin, margin.rightMargin, (int) behavior.actionButtonMargin);
      behavior.actionButton.requestLayout();
    }
  }
}
